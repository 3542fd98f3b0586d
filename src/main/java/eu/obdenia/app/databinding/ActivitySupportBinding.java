/*
 * Binds the views of the activity_support layout to typed final fields. inflate builds the tree
 * from the resource and passes its root to bind. bind finds each required child by id and gives
 * them to the private constructor, or throws naming the first id it cannot find. Most of the bound
 * children are TextViews, which the caller fills in or wires with listeners. vCall is held only as
 * a plain View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivitySupportBinding implements ViewBinding {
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
  public final LinearLayout topLayerMedium;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvMessenger;

  @NonNull
  public final TextView tvOnlineChat;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvViber;

  /**
   * Typed as plain View, so only View methods are available without a cast by the caller.
   */
  @NonNull
  public final View vCall;

  /**
   * Reached only from bind, so no field is ever left null.
   */
  private ActivitySupportBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull NestedScrollView baseViewMiddleScroll,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull LinearLayout topLayerMedium, @NonNull TextView tvCall, @NonNull TextView tvFaq,
      @NonNull TextView tvMessenger, @NonNull TextView tvOnlineChat, @NonNull TextView tvTelegram,
      @NonNull TextView tvViber, @NonNull View vCall) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.topLayerMedium = topLayerMedium;
    this.tvCall = tvCall;
    this.tvFaq = tvFaq;
    this.tvMessenger = tvMessenger;
    this.tvOnlineChat = tvOnlineChat;
    this.tvTelegram = tvTelegram;
    this.tvViber = tvViber;
    this.vCall = vCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // The lookups are checked one after another, and the first null breaks out with id still set
    // to that lookup's id. For example, if every view up to tvFaq is found but tvMessenger is
    // missing, the loop stops at R.id.tvMessenger and tvOnlineChat onward are never searched.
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

      id = R.id.top_layer_medium;
      LinearLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvMessenger;
      TextView tvMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvMessenger == null) {
        break missingId;
      }

      id = R.id.tvOnlineChat;
      TextView tvOnlineChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineChat == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tvViber;
      TextView tvViber = ViewBindings.findChildViewById(rootView, id);
      if (tvViber == null) {
        break missingId;
      }

      id = R.id.vCall;
      // The result is stored as View without a cast, so any view class under this id is accepted.
      View vCall = ViewBindings.findChildViewById(rootView, id);
      if (vCall == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException if it is not.
      return new ActivitySupportBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, topLayerMedium, tvCall, tvFaq, tvMessenger,
          tvOnlineChat, tvTelegram, tvViber, vCall);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
