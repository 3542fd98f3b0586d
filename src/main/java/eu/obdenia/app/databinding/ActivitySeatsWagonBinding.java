/*
 * Binds the activity_seats_wagon layout to typed final fields, using the same inflate-then-bind
 * flow as the bus seat binding. inflate creates the tree and can attach it to a parent. bind
 * searches the root for each required id and throws with the resource name of the first one it
 * cannot find. This layout has no nested binding and no floor selector. Instead it adds a third
 * RecyclerView and two image views, wagonBack and wagonForward.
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
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

/**
 * Built only by bind through the private constructor. The fields never change afterwards, so if a
 * view in the tree is replaced later, the binding still points at the old one.
 */
public final class ActivitySeatsWagonBinding implements ViewBinding {
  /**
   * The root view, cast to RelativeLayout in bind and returned by getRoot.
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
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView seatCount;

  @NonNull
  public final RecyclerView seatPlan;

  @NonNull
  public final Button shareRightButton;

  @NonNull
  public final AppCompatImageView shareRightButtonImage;

  /**
   * The third RecyclerView in this layout, alongside seatCount and seatPlan. This class gives none
   * of them an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView trainChooseVagonLayoutRecycler;

  @NonNull
  public final TextView txtInfoAboutSeats;

  @NonNull
  public final LinearLayout vCount;

  /**
   * wagonBack and wagonForward are image views with no click handling set here, so the caller must
   * attach any listener.
   */
  @NonNull
  public final AppCompatImageView wagonBack;

  @NonNull
  public final AppCompatImageView wagonForward;

  /**
   * Parameter order mirrors both the field list and the argument list in bind. There are five
   * AppCompatImageView and three RecyclerView parameters, so swapping two of the same type still
   * compiles but wires a field to the wrong view.
   */
  private ActivitySeatsWagonBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull NestedScrollView baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull ConstraintLayout bottomButton,
      @NonNull FrameLayout bottomPartLayout, @NonNull CommonBlueButton buttonMidView,
      @NonNull Button buttonOnboard, @NonNull TextView directionTitle1,
      @NonNull TextView directionTitle2, @NonNull AppCompatImageView directionTitleArrow,
      @NonNull LoadingView loadingView, @NonNull RecyclerView seatCount,
      @NonNull RecyclerView seatPlan, @NonNull Button shareRightButton,
      @NonNull AppCompatImageView shareRightButtonImage,
      @NonNull RecyclerView trainChooseVagonLayoutRecycler, @NonNull TextView txtInfoAboutSeats,
      @NonNull LinearLayout vCount, @NonNull AppCompatImageView wagonBack,
      @NonNull AppCompatImageView wagonForward) {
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
    this.loadingView = loadingView;
    this.seatCount = seatCount;
    this.seatPlan = seatPlan;
    this.shareRightButton = shareRightButton;
    this.shareRightButtonImage = shareRightButtonImage;
    this.trainChooseVagonLayoutRecycler = trainChooseVagonLayoutRecycler;
    this.txtInfoAboutSeats = txtInfoAboutSeats;
    this.vCount = vCount;
    this.wagonBack = wagonBack;
    this.wagonForward = wagonForward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_*
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static ActivitySeatsWagonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatsWagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that the returned view is the layout's root. When
    // attachToParent is true, addView attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_seats_wagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root of this layout: lookups search under rootView, and the closing cast throws
   * ClassCastException if the root is not a RelativeLayout. A view found under an id but of the
   * wrong class throws ClassCastException at its assignment instead of the missing-view error.
   */
  @NonNull
  public static ActivitySeatsWagonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Of the 23 lookups, the first absent id in this order is the one reported. For example, if
    // every view through train_choose_vagon_layout_recycler exists but txt_info_about_seats is
    // missing, the message names txt_info_about_seats.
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

      id = R.id.train_choose_vagon_layout_recycler;
      RecyclerView trainChooseVagonLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trainChooseVagonLayoutRecycler == null) {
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

      // wagonBack and wagonForward are checked last, so if both are missing, only wagonBack is
      // named in the error.
      id = R.id.wagonBack;
      AppCompatImageView wagonBack = ViewBindings.findChildViewById(rootView, id);
      if (wagonBack == null) {
        break missingId;
      }

      id = R.id.wagonForward;
      AppCompatImageView wagonForward = ViewBindings.findChildViewById(rootView, id);
      if (wagonForward == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null.
      return new ActivitySeatsWagonBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomButton, bottomPartLayout,
          buttonMidView, buttonOnboard, directionTitle1, directionTitle2, directionTitleArrow,
          loadingView, seatCount, seatPlan, shareRightButton, shareRightButtonImage,
          trainChooseVagonLayoutRecycler, txtInfoAboutSeats, vCount, wagonBack, wagonForward);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that catches this failure must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
