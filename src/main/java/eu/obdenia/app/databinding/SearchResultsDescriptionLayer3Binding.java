/*
 * Collects the five required child views of layout search_results_description_layer_3 under a
 * FrameLayout root into final public fields. The inflate overloads build the tree and pass its
 * root to bind. bind finds the ids one after another, and the first one absent stops the search
 * and becomes a NullPointerException naming it, so the private constructor only ever receives
 * non-null views.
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

public final class SearchResultsDescriptionLayer3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final ImageView line1Image;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer3Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull ImageView line1Image, @NonNull TextView line1Text,
      @NonNull RelativeLayout line2, @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Image = line1Image;
    this.line1Text = line1Text;
    this.line2 = line2;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer3Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.search_results_description_layer_3, parent, false);
    if (attachToParent) {
      // Done only on request, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer3Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_image;
      // Here line_1_image only needs to be an ImageView or a subclass, since the lookup result is
      // cast to that type on assignment.
      ImageView line1Image = ViewBindings.findChildViewById(rootView, id);
      if (line1Image == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; the child views were already checked non-null above.
      return new SearchResultsDescriptionLayer3Binding((FrameLayout) rootView, line1, line1Image,
          line1Text, line2, mainItemLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
