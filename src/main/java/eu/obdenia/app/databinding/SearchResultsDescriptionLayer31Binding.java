/*
 * Holds direct references to the six required views of layout
 * search_results_description_layer_3_1, with a FrameLayout as root. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which resolves every id and constructs the instance only when none is missing. Because
 * each field is assigned once from a non-null lookup, an instance is never partly bound.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer31Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final AppCompatImageView line1Image;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer31Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull AppCompatImageView line1Image,
      @NonNull TextView line1Text, @NonNull RelativeLayout line2, @NonNull TextView line2Text,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Image = line1Image;
    this.line1Text = line1Text;
    this.line2 = line2;
    this.line2Text = line2Text;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer31Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching happens below,
    // so bind still receives that root.
    View root = inflater.inflate(R.layout.search_results_description_layer_3_1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer31Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_image;
      // The generic lookup result is cast to AppCompatImageView on assignment, so the view at
      // line_1_image must be that class or a subclass; a plain ImageView there would throw
      // ClassCastException.
      AppCompatImageView line1Image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      return new SearchResultsDescriptionLayer31Binding((FrameLayout) rootView, line1, line1Image,
          line1Text, line2, line2Text, mainItemLayout);
    }
    // id still holds the lookup that broke out, for example R.id.line_2 when line_1, line_1_image
    // and line_1_text were found but line_2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
