/*
 * Wraps the base_activity_detail_with_map layout: a root FrameLayout holding a content parent, a
 * handle button, header frames with a map placeholder, a loaded-content frame, a map header
 * overlay, a scroll content frame and a vertical sliding page. Both inflate overloads hand the
 * inflated root to bind. bind looks up the nine children one by one and builds the holder only
 * when all are present; otherwise it throws, naming the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.base.BaseActivityDetailWithMap;
import com.bellenor.obdenia.lib.view.BoundedFrameLayout;
import com.bellenor.obdenia.lib.view.BoundedLinearLayout;
import com.bellenor.obdenia.view.MapHeaderOverlay;
import com.bellenor.obdenia.view.VerticalSlidingPage;

import eu.obdenia.app.R;

public final class BaseActivityDetailWithMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final ImageButton handle;

  @NonNull
  public final LinearLayout headerFrame;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View headerFrameMapPlaceholder;

  @NonNull
  public final BoundedLinearLayout headerFrameParent;

  @NonNull
  public final BaseActivityDetailWithMap.CustomFrameLayout loadedView;

  @NonNull
  public final MapHeaderOverlay mapHeaderOverlay;

  @NonNull
  public final BoundedFrameLayout scrollContentFrame;

  @NonNull
  public final VerticalSlidingPage verticalSlidingPage;

  /**
   * Private; bind supplies all nine children, each already confirmed non-null.
   */
  private BaseActivityDetailWithMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentParent, @NonNull ImageButton handle,
      @NonNull LinearLayout headerFrame, @NonNull View headerFrameMapPlaceholder,
      @NonNull BoundedLinearLayout headerFrameParent,
      @NonNull BaseActivityDetailWithMap.CustomFrameLayout loadedView,
      @NonNull MapHeaderOverlay mapHeaderOverlay, @NonNull BoundedFrameLayout scrollContentFrame,
      @NonNull VerticalSlidingPage verticalSlidingPage) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.handle = handle;
    this.headerFrame = headerFrame;
    this.headerFrameMapPlaceholder = headerFrameMapPlaceholder;
    this.headerFrameParent = headerFrameParent;
    this.loadedView = loadedView;
    this.mapHeaderOverlay = mapHeaderOverlay;
    this.scrollContentFrame = scrollContentFrame;
    this.verticalSlidingPage = verticalSlidingPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityDetailWithMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityDetailWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, while a given parent
    // still shapes its layout params. Attaching follows only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.base_activity_detail_with_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityDetailWithMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure message always names the step that
    // broke. For example, a layout missing only vertical_sliding_page passes eight lookups and
    // reports that id.
    int id;
    missingId: {
      id = R.id.content_parent;
      FrameLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageButton handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_frame;
      LinearLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.header_frame_map_placeholder;
      View headerFrameMapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameMapPlaceholder == null) {
        break missingId;
      }

      id = R.id.header_frame_parent;
      BoundedLinearLayout headerFrameParent = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameParent == null) {
        break missingId;
      }

      id = R.id.loaded_view;
      // Typed lookups like this one throw ClassCastException if the id exists on a view of another
      // class; only an absent id leads to the missing-view exception.
      BaseActivityDetailWithMap.CustomFrameLayout loadedView = ViewBindings.findChildViewById(rootView, id);
      if (loadedView == null) {
        break missingId;
      }

      id = R.id.map_header_overlay;
      MapHeaderOverlay mapHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapHeaderOverlay == null) {
        break missingId;
      }

      id = R.id.scroll_content_frame;
      BoundedFrameLayout scrollContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentFrame == null) {
        break missingId;
      }

      id = R.id.vertical_sliding_page;
      VerticalSlidingPage verticalSlidingPage = ViewBindings.findChildViewById(rootView, id);
      if (verticalSlidingPage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws after all lookups have
      // succeeded.
      return new BaseActivityDetailWithMapBinding((FrameLayout) rootView, contentParent, handle,
          headerFrame, headerFrameMapPlaceholder, headerFrameParent, loadedView, mapHeaderOverlay,
          scrollContentFrame, verticalSlidingPage);
    }
    // getResourceName yields the full package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
