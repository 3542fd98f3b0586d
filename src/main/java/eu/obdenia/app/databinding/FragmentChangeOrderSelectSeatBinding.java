/*
 * Connects the fragment_change_order_select_seat layout to code. inflate builds the view tree and
 * passes its root to bind, which finds twenty required descendants by ID in a fixed order. bind
 * hands them, with the root cast to RelativeLayout, to the private constructor, and the resulting
 * object holds only final references read through its public fields and getRoot. The first six
 * IDs, from back_left_button to bottom_part_layout, are the same ones the other change-order
 * bindings look up, so this layout must also carry that top bar and bottom area.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class FragmentChangeOrderSelectSeatBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final RelativeLayout changeContent;

  @NonNull
  public final RelativeLayout changeLoad;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final AppCompatImageView directionTitleArrow;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView seatPlan;

  @NonNull
  public final TextView tvBack;

  /**
   * tvFloor1 and tvFloor2 share the type CheckableTextView, so only their position in the
   * constructor call tells them apart.
   */
  @NonNull
  public final CheckableTextView tvFloor1;

  @NonNull
  public final CheckableTextView tvFloor2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout vButtons;

  @NonNull
  public final LinearLayout vDirection;

  @NonNull
  public final LinearLayout vFloorsSelector;

  /**
   * Takes the root plus twenty views positionally. Several neighbours share a type:
   * directionTitle1 and directionTitle2, tvFloor1 and tvFloor2, and vButtons, vDirection and
   * vFloorsSelector. Swapping two of these arguments still compiles but binds the wrong view to a
   * field.
   */
  private FragmentChangeOrderSelectSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull ImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull RelativeLayout changeContent, @NonNull RelativeLayout changeLoad,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull AppCompatImageView directionTitleArrow, @NonNull LoadingView loadingView,
      @NonNull RecyclerView seatPlan, @NonNull TextView tvBack, @NonNull CheckableTextView tvFloor1,
      @NonNull CheckableTextView tvFloor2, @NonNull TextView tvNext,
      @NonNull LinearLayout vButtons, @NonNull LinearLayout vDirection,
      @NonNull LinearLayout vFloorsSelector) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.changeContent = changeContent;
    this.changeLoad = changeLoad;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.loadingView = loadingView;
    this.seatPlan = seatPlan;
    this.tvBack = tvBack;
    this.tvFloor1 = tvFloor1;
    this.tvFloor2 = tvFloor2;
    this.tvNext = tvNext;
    this.vButtons = vButtons;
    this.vDirection = vDirection;
    this.vFloorsSelector = vFloorsSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderSelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to supply layout params; use the
    // three-argument overload when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot is kept false because with true it would return the parent
    // rather than the layout root that bind needs; the parent is only used to create matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_change_order_select_seat, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderSelectSeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID about to be looked up, so any break exits with id
    // naming the first missing view and skips all later lookups. Example: if changeLoad is absent,
    // the seven lookups up to changeContent succeed, id is R.id.changeLoad at the break, and
    // direction_title_1 onward is never searched.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById is generic, so assigning its result to Button inserts a cast; a view
      // with this ID but an unrelated type fails here with ClassCastException rather than through
      // the missing-view path below.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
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

      // changeContent and changeLoad are both RelativeLayout and are looked up one after the
      // other; a layout missing either stops binding before the direction views are searched.
      id = R.id.changeContent;
      RelativeLayout changeContent = ViewBindings.findChildViewById(rootView, id);
      if (changeContent == null) {
        break missingId;
      }

      id = R.id.changeLoad;
      RelativeLayout changeLoad = ViewBindings.findChildViewById(rootView, id);
      if (changeLoad == null) {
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

      id = R.id.seat_plan;
      RecyclerView seatPlan = ViewBindings.findChildViewById(rootView, id);
      if (seatPlan == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vButtons;
      LinearLayout vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      id = R.id.vDirection;
      LinearLayout vDirection = ViewBindings.findChildViewById(rootView, id);
      if (vDirection == null) {
        break missingId;
      }

      id = R.id.vFloorsSelector;
      LinearLayout vFloorsSelector = ViewBindings.findChildViewById(rootView, id);
      if (vFloorsSelector == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentChangeOrderSelectSeatBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor, baseViewTopBarLayout,
          bottomPartLayout, changeContent, changeLoad, directionTitle1, directionTitle2,
          directionTitleArrow, loadingView, seatPlan, tvBack, tvFloor1, tvFloor2, tvNext, vButtons,
          vDirection, vFloorsSelector);
    }
    // Reached only through a break; getResourceName maps the numeric ID to its full resource name
    // so the exception message identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
