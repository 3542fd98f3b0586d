/*
 * Wraps the view tree of layout search_results_description_layer_2 in an object with one final
 * field per required child view, so callers reach those views without their own lookups. Either
 * inflate overload creates the tree and hands its root to bind, or a caller passes an existing
 * root to bind directly. bind resolves all nine child ids and calls the private constructor only
 * after that, so a returned instance never holds a null view. A missing id ends binding with a
 * NullPointerException naming that id, and a root that is not a FrameLayout fails the cast in
 * bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final RelativeLayout line4;

  @NonNull
  public final TextView line40Text;

  @NonNull
  public final TextView line41Text;

  @NonNull
  public final TextView line42Text;

  @NonNull
  public final ImageView line4Image;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull RelativeLayout line4, @NonNull TextView line40Text, @NonNull TextView line41Text,
      @NonNull TextView line42Text, @NonNull ImageView line4Image,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line40Text = line40Text;
    this.line41Text = line41Text;
    this.line42Text = line42Text;
    this.line4Image = line4Image;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.search_results_description_layer_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Worked case: if line_1 and line_2 resolve but line_3 does not, the break leaves id at
    // R.id.line_3, the remaining six lookups are skipped and the exception names line_3.
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      RelativeLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_4_0_text;
      TextView line40Text = ViewBindings.findChildViewById(rootView, id);
      if (line40Text == null) {
        break missingId;
      }

      id = R.id.line_4_1_text;
      TextView line41Text = ViewBindings.findChildViewById(rootView, id);
      if (line41Text == null) {
        break missingId;
      }

      id = R.id.line_4_2_text;
      TextView line42Text = ViewBindings.findChildViewById(rootView, id);
      if (line42Text == null) {
        break missingId;
      }

      id = R.id.line_4_image;
      ImageView line4Image = ViewBindings.findChildViewById(rootView, id);
      if (line4Image == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SearchResultsDescriptionLayer2Binding((FrameLayout) rootView, line1, line2, line3,
          line4, line40Text, line41Text, line42Text, line4Image, mainItemLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
