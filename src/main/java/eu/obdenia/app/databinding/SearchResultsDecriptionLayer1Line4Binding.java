/*
 * Binds one description line, an image and a text inside a RelativeLayout root. bind looks up
 * line_image and then line_text, and it builds the binding only if both are found. If one is
 * absent, it throws a NullPointerException with the resource name of the first missing one.
 * inflate inflates the layout and then calls bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDecriptionLayer1Line4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final TextView lineText;

  private SearchResultsDecriptionLayer1Line4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lineImage, @NonNull TextView lineText) {
    this.rootView = rootView;
    this.lineImage = lineImage;
    this.lineText = lineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDecriptionLayer1Line4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDecriptionLayer1Line4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root view itself comes back; the addView below attaches it
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_decription_layer_1_line_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDecriptionLayer1Line4Binding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.line_image;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.line_text;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new SearchResultsDecriptionLayer1Line4Binding((RelativeLayout) rootView, lineImage,
          lineText);
    }
    // Example: with line_image present and line_text absent, id equals R.id.line_text when the
    // block is left, so the message names line_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
