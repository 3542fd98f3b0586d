/*
 * Wraps the base_activity_detail_with_map_scroll_view layout, whose root is a CustomScrollView.
 * scrollView and getRoot return that same root object, while contentFrame and scrollViewHeader are
 * found by id inside it. The inflate overloads route through bind, which throws when either child
 * is missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.CustomScrollView;

import eu.obdenia.app.R;

public final class BaseActivityDetailWithMapScrollViewBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final View scrollViewHeader;

  private BaseActivityDetailWithMapScrollViewBinding(@NonNull CustomScrollView rootView,
      @NonNull LinearLayout contentFrame, @NonNull CustomScrollView scrollView,
      @NonNull View scrollViewHeader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.scrollViewHeader = scrollViewHeader;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then attaches by hand if asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_activity_detail_with_map_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityDetailWithMapScrollViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception names the child that was absent.
    int id;
    missingId: {
      id = R.id.content_frame;
      LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root doubles as scrollView, so no id lookup is needed. A root that is not a
      // CustomScrollView throws ClassCastException here, before scroll_view_header is looked up.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      id = R.id.scroll_view_header;
      View scrollViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHeader == null) {
        break missingId;
      }

      return new BaseActivityDetailWithMapScrollViewBinding((CustomScrollView) rootView,
          contentFrame, scrollView, scrollViewHeader);
    }
    // Reached only when content_frame or scroll_view_header was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
