/*
 * Gives direct access to the four required children of layout search_results_description_layer_5
 * under a FrameLayout root. inflate builds the tree and calls bind, and bind may also be called on
 * an existing tree. bind resolves the ids in sequence and constructs the object only when all four
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final LinearLayout line2LinearLayout;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Private so instances come only from bind, with every view already checked non-null.
   */
  private SearchResultsDescriptionLayer5Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2,
      @NonNull LinearLayout line2LinearLayout, @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line2LinearLayout = line2LinearLayout;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed on to bind; attaching,
    // if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.search_results_description_layer_5, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer5Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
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

      id = R.id.line_2_linear_layout;
      // Cast to LinearLayout on assignment; a view with this id of another type throws
      // ClassCastException instead of reaching the break.
      LinearLayout line2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (line2LinearLayout == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new SearchResultsDescriptionLayer5Binding((FrameLayout) rootView, line1, line2,
          line2LinearLayout, mainItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
