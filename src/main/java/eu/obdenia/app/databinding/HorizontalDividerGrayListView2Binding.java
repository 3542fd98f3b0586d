/*
 * Binds the horizontal_divider_gray_list_view_2 layout to a class with its FrameLayout root and
 * divider_view child as fields. Inflation and binding run in sequence: inflate builds the view
 * tree, and bind resolves divider_view inside it and then calls the private constructor, which is
 * the only way an instance is created.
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

/**
 * A view binding that provides direct reference to inflated views in the horizontal_divider_gray_list_view_2 layout.
 */
public final class HorizontalDividerGrayListView2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  private HorizontalDividerGrayListView2Binding(@NonNull FrameLayout rootView,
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
  public static HorizontalDividerGrayListView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalDividerGrayListView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_divider_gray_list_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalDividerGrayListView2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new HorizontalDividerGrayListView2Binding((FrameLayout) rootView, dividerView);
    }
    // Reached only after the break, with id still set to divider_view's ID. getResourceName
    // converts it to a readable resource name for the NullPointerException message, so a layout
    // without that ID fails here rather than later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
