/*
 * Gives typed access to the views of the activity_stations layout. inflate builds the tree from
 * the resource and calls bind, and bind finds each required child by id and passes them to the
 * private constructor. One child, top_layer_divider, is an included layout: bind wraps it in its
 * own binding object instead of storing the bare view. Every field refers into the single tree
 * under rootView, so changes made through any field show up in that tree. The first missing id
 * ends binding with an exception.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityStationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the binding of the included divider layout, not the View found under top_layer_divider.
   * Reach that layout's views through this object.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final TextView topLayerLayoutTitle2;

  @NonNull
  public final LinearLayout topLayerMedium;

  /**
   * Private, so instances come only from bind, which supplies every argument only after its lookup
   * succeeded.
   */
  private ActivityStationsBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull NestedScrollView baseViewMiddleScroll,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull RecyclerView rvList, @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
      @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutDeparture,
      @NonNull TextView topLayerLayoutTitle, @NonNull TextView topLayerLayoutTitle2,
      @NonNull LinearLayout topLayerMedium) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.rvList = rvList;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerLayoutTitle2 = topLayerLayoutTitle2;
    this.topLayerMedium = topLayerMedium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML cannot be resolved and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call, so the returned view is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_stations, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one missing view is
    // reported even when several are absent. For example, if rv_list and top_layer_medium were
    // both missing, id would be left at R.id.rv_list.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_middle_scroll;
      NestedScrollView baseViewMiddleScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseViewMiddleScroll == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_layer_divider;
      // Looked up as a plain View because it is only the root of the included layout; its typed
      // children are resolved by the call below.
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow it. Any check it makes happens inside
      // that call, not through the id variable of this method.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title_2;
      TextView topLayerLayoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle2 == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      LinearLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all the lookups have passed.
      return new ActivityStationsBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, rvList, binding_topLayerDivider,
          topLayerLayoutArrival, topLayerLayoutDeparture, topLayerLayoutTitle,
          topLayerLayoutTitle2, topLayerMedium);
    }
    // The exception carries the entry name, such as one ending in "id/rv_list", taken from the id
    // that was left in place at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
