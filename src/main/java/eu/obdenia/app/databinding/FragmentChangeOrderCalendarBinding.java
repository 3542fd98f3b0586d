/*
 * Binds the views of the fragment_change_order_calendar layout to typed final fields, so callers
 * use direct references instead of repeated id lookups. Either inflate overload builds the view
 * tree from that layout and passes its root to bind. bind looks up seven child views by id in a
 * fixed order and stops at the first one it cannot find. Only when all seven are found does it
 * call the private constructor, so every field of a returned instance is non-null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class FragmentChangeOrderCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  /**
   * The found view is cast to the declared CustomRecyclerView when it is assigned. A different
   * widget under this id therefore fails with ClassCastException rather than being caught by the
   * null check.
   */
  @NonNull
  public final CustomRecyclerView rvCalendar;

  private FragmentChangeOrderCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull CustomRecyclerView rvCalendar) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here, so the inflater returns the layout's own root, which
    // bind needs. A non-null parent still lets the inflater build matching layout params, and the
    // next step does the attaching.
    View root = inflater.inflate(R.layout.fragment_change_order_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the first absent id.
    // The return inside this block is reached only when all seven views exist.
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

      id = R.id.rvCalendar;
      CustomRecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      return new FragmentChangeOrderCalendarBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, rvCalendar);
    }
    // getResourceName gives the full package:type/entry form, so an absent list reads as ending in
    // id/rvCalendar instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
