/*
 * Wraps the base_activity_detail_with_map_scroll_view_new layout, whose root RelativeLayout is
 * also exposed as contentFrame, so both fields refer to one view. The inflate overloads pass the
 * inflated root to bind, which performs no child lookups.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class BaseActivityDetailWithMapScrollViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  private BaseActivityDetailWithMapScrollViewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it. Attachment then happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_activity_detail_with_map_scroll_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewNewBinding bind(@NonNull View rootView) {
    // Nothing else here would dereference the root before the casts, so a null root is rejected
    // explicitly with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame is the root itself. A root of any type other than RelativeLayout throws
    // ClassCastException at this cast.
    RelativeLayout contentFrame = (RelativeLayout) rootView;

    return new BaseActivityDetailWithMapScrollViewNewBinding((RelativeLayout) rootView,
        contentFrame);
  }
}
