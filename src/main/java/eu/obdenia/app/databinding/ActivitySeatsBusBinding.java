/*
 * Gives typed, final references to the views of the activity_seats_bus layout so callers need no
 * repeated id lookups. Either inflate overload builds the view tree from that layout, can add it
 * to a parent, and then hands the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind searches the root for every required id in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name; otherwise it passes all
 * found views to the private constructor. The divider entry is wrapped in its own nested binding
 * instead of being stored as a view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding reflects the view tree as it was when bind ran, and views added or replaced later are
 * not picked up.
 */
public final class ActivitySeatsBusBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  /**
   * Typed as plain View, so only View methods such as setBackgroundColor work on it without a
   * cast.
   */
  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final ConstraintLayout bottomButton;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final Button buttonOnboard;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final AppCompatImageView directionTitleArrow;

  @NonNull
  public final TextView infoAboutChangeOfBusType;

  @NonNull
  public final LoadingView loadingView;

  /**
   * One of two RecyclerViews in this layout. The binding sets no adapter or layout manager on
   * either, so the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView seatCount;

  @NonNull
  public final RecyclerView seatPlan;

  @NonNull
  public final Button shareRightButton;

  @NonNull
  public final AppCompatImageView shareRightButtonImage;

  /**
   * A nested binding, not a view: bind finds the view with id top_layer_divider and passes it to
   * HorizontalDividerGrayListViewBinding.bind, so the divider's own children are reached through
   * this object.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutArrivalBtn;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutDepartureBtn;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final RelativeLayout topLayerMedium;

  /**
   * tvFloor1 and tvFloor2 are CheckableTextView fields. bind only finds them and sets no checked
   * state, so any starting state comes from the layout or the caller.
   */
  @NonNull
  public final CheckableTextView tvFloor1;

  @NonNull
  public final CheckableTextView tvFloor2;

  @NonNull
  public final TextView txtInfoAboutSeats;

  @NonNull
  public final LinearLayout vCount;

  @NonNull
  public final LinearLayout vFloorsSelector;

  /**
   * Stores each found view and is called from bind alone. Ten parameters share the TextView type,
   * so swapping two of them still compiles but wires a field to the wrong view. Keep the argument
   * order matched to the field list.
   */
  private ActivitySeatsBusBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull NestedScrollView baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull ConstraintLayout bottomButton,
      @NonNull FrameLayout bottomPartLayout, @NonNull CommonBlueButton buttonMidView,
      @NonNull Button buttonOnboard, @NonNull TextView directionTitle1,
      @NonNull TextView directionTitle2, @NonNull AppCompatImageView directionTitleArrow,
      @NonNull TextView infoAboutChangeOfBusType, @NonNull LoadingView loadingView,
      @NonNull RecyclerView seatCount, @NonNull RecyclerView seatPlan, @NonNull Button shareRightButton,
      @NonNull AppCompatImageView shareRightButtonImage,
      @NonNull HorizontalDividerGrayListViewBinding topLayerDivider, @NonNull TextView topLayerLayoutArrival,
      @NonNull TextView topLayerLayoutArrivalBtn, @NonNull TextView topLayerLayoutDeparture,
      @NonNull TextView topLayerLayoutDepartureBtn, @NonNull TextView topLayerLayoutTitle,
      @NonNull RelativeLayout topLayerMedium, @NonNull CheckableTextView tvFloor1,
      @NonNull CheckableTextView tvFloor2, @NonNull TextView txtInfoAboutSeats,
      @NonNull LinearLayout vCount, @NonNull LinearLayout vFloorsSelector) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomButton = bottomButton;
    this.bottomPartLayout = bottomPartLayout;
    this.buttonMidView = buttonMidView;
    this.buttonOnboard = buttonOnboard;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.infoAboutChangeOfBusType = infoAboutChangeOfBusType;
    this.loadingView = loadingView;
    this.seatCount = seatCount;
    this.seatPlan = seatPlan;
    this.shareRightButton = shareRightButton;
    this.shareRightButtonImage = shareRightButtonImage;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutArrivalBtn = topLayerLayoutArrivalBtn;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutDepartureBtn = topLayerLayoutDepartureBtn;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerMedium = topLayerMedium;
    this.tvFloor1 = tvFloor1;
    this.tvFloor2 = tvFloor2;
    this.txtInfoAboutSeats = txtInfoAboutSeats;
    this.vCount = vCount;
    this.vFloorsSelector = vFloorsSelector;
  }

  /**
   * Returns the RelativeLayout that bind received, for setContentView or for adding to a
   * container. Every call returns the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The layout root's layout_* attributes then have no parent to
   * resolve against, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivitySeatsBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatsBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. The inflater's
    // own attach flag stays false so that inflate returns the layout's root rather than the
    // parent, and attaching is done below with addView. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_seats_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout's own root, whether or not that root was just added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root. Each child is searched for under it, and the final cast
   * to RelativeLayout throws ClassCastException for any other root type. A view that exists under
   * an id but has a different class than the local variable expects also throws ClassCastException
   * at that assignment, not the missing-view error.
   */
  @NonNull
  public static ActivitySeatsBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters only for the error: of the 31 lookups, the first absent id in this sequence is
    // the one reported. Example: if back_left_button exists but back_left_button_image does not,
    // the break fires at the second check with id equal to R.id.back_left_button_image, and the
    // message names that resource.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bottom_button;
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.button_onboard;
      Button buttonOnboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboard == null) {
        break missingId;
      }

      id = R.id.direction_title_1;
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      AppCompatImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.info_about_change_of_bus_type;
      TextView infoAboutChangeOfBusType = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutChangeOfBusType == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.seat_count;
      RecyclerView seatCount = ViewBindings.findChildViewById(rootView, id);
      if (seatCount == null) {
        break missingId;
      }

      id = R.id.seat_plan;
      RecyclerView seatPlan = ViewBindings.findChildViewById(rootView, id);
      if (seatPlan == null) {
        break missingId;
      }

      id = R.id.share_right_button;
      Button shareRightButton = ViewBindings.findChildViewById(rootView, id);
      if (shareRightButton == null) {
        break missingId;
      }

      id = R.id.share_right_button_image;
      AppCompatImageView shareRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (shareRightButtonImage == null) {
        break missingId;
      }

      id = R.id.top_layer_divider;
      // Looked up as a plain View because it is only handed to the nested bind on the next step. A
      // null here reports top_layer_divider like any other missing view.
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out before the remaining ids below are
      // checked.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_arrival_btn;
      TextView topLayerLayoutArrivalBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrivalBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure_btn;
      TextView topLayerLayoutDepartureBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDepartureBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      RelativeLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.tvFloor1;
      CheckableTextView tvFloor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor1 == null) {
        break missingId;
      }

      id = R.id.tvFloor2;
      CheckableTextView tvFloor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor2 == null) {
        break missingId;
      }

      id = R.id.txt_info_about_seats;
      TextView txtInfoAboutSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoAboutSeats == null) {
        break missingId;
      }

      id = R.id.vCount;
      LinearLayout vCount = ViewBindings.findChildViewById(rootView, id);
      if (vCount == null) {
        break missingId;
      }

      id = R.id.vFloorsSelector;
      LinearLayout vFloorsSelector = ViewBindings.findChildViewById(rootView, id);
      if (vFloorsSelector == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. This cast is where a root that is not a
      // RelativeLayout fails.
      return new ActivitySeatsBusBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomButton, bottomPartLayout,
          buttonMidView, buttonOnboard, directionTitle1, directionTitle2, directionTitleArrow,
          infoAboutChangeOfBusType, loadingView, seatCount, seatPlan, shareRightButton,
          shareRightButtonImage, binding_topLayerDivider, topLayerLayoutArrival,
          topLayerLayoutArrivalBtn, topLayerLayoutDeparture, topLayerLayoutDepartureBtn,
          topLayerLayoutTitle, topLayerMedium, tvFloor1, tvFloor2, txtInfoAboutSeats, vCount,
          vFloorsSelector);
    }
    // Turns the numeric id left by the break into its full resource name, so the error message
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
