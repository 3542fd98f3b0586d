/*
 * Binds the vertical_divider_gray_list_view layout, a FrameLayout root around a single plain View,
 * to a typed holder. inflate produces the tree, and bind checks for divider_view before wrapping
 * it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class VerticalDividerGrayListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * dividerView is typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  private VerticalDividerGrayListViewBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDividerGrayListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalDividerGrayListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true the root is added
    // with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.vertical_divider_gray_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalDividerGrayListViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new VerticalDividerGrayListViewBinding((FrameLayout) rootView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
