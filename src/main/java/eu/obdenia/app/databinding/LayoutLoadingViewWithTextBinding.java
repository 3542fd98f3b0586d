/*
 * Binds the layout_loading_view_with_text layout, whose top view is a FrameLayout. inflate creates
 * the layout and passes its top view to bind. bind looks up guideline2 below the root and reuses
 * the root itself as loadingViewWithTextLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class LayoutLoadingViewWithTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout loadingViewWithTextLayout;

  private LayoutLoadingViewWithTextBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline2, @NonNull FrameLayout loadingViewWithTextLayout) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.loadingViewWithTextLayout = loadingViewWithTextLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout itself as the returned view. If attachToParent is true, the view
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_loading_view_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewWithTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout loadingViewWithTextLayout = (FrameLayout) rootView;

      return new LayoutLoadingViewWithTextBinding((FrameLayout) rootView, guideline2,
          loadingViewWithTextLayout);
    }
    // Only guideline2 can be missing, so the message here always ends with id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
