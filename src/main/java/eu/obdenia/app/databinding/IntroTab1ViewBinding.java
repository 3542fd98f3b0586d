/*
 * Binds the intro_tab_1_view layout, giving typed fields for fourteen child views (buttons, text
 * views, relative and linear layouts and an image view) under a FrameLayout root. Instances only
 * come from bind, which resolves every child by ID in a fixed order and then calls the private
 * constructor, so each field is non-null after construction. inflate builds the view tree first
 * and optionally adds it to a parent before handing it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * A view binding that provides direct reference to inflated views in the intro_tab_1_view layout.
 */
public final class IntroTab1ViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final RelativeLayout bottomPartLayout;

  @NonNull
  public final TextView bottomPartText;

  @NonNull
  public final LinearLayout introBallsIndicator;

  @NonNull
  public final Button introBottomButtonGo;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final RelativeLayout middlePartLayout;

  @NonNull
  public final RelativeLayout middlePartLayoutRoundedPart;

  @NonNull
  public final TextView skipIntroText;

  @NonNull
  public final TextView titleIntro;

  @NonNull
  public final RelativeLayout topPartLayout;

  @NonNull
  public final AppCompatImageView viewBottomImage;

  /**
   * Private, so the only path to an instance is bind, which checks every argument for null first.
   * The argument order here must match the call in bind.
   */
  private IntroTab1ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull RelativeLayout bottomPartLayout, @NonNull TextView bottomPartText,
      @NonNull LinearLayout introBallsIndicator, @NonNull Button introBottomButtonGo,
      @NonNull TextView lable1, @NonNull TextView lable2, @NonNull TextView lable3,
      @NonNull RelativeLayout middlePartLayout, @NonNull RelativeLayout middlePartLayoutRoundedPart,
      @NonNull TextView skipIntroText, @NonNull TextView titleIntro,
      @NonNull RelativeLayout topPartLayout, @NonNull AppCompatImageView viewBottomImage) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.bottomPartLayout = bottomPartLayout;
    this.bottomPartText = bottomPartText;
    this.introBallsIndicator = introBallsIndicator;
    this.introBottomButtonGo = introBottomButtonGo;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.middlePartLayout = middlePartLayout;
    this.middlePartLayoutRoundedPart = middlePartLayoutRoundedPart;
    this.skipIntroText = skipIntroText;
    this.titleIntro = titleIntro;
    this.topPartLayout = topPartLayout;
    this.viewBottomImage = viewBottomImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroTab1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab1ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only provides layout parameters and attaching
    // happens below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.intro_tab_1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroTab1ViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // Lookups run in declaration order, each setting id first, and the first null result breaks
      // out, skipping all later lookups. For example, if back_left_button and bottom_part_layout
      // exist but bottom_part_text does not, id holds R.id.bottom_part_text when the block exits
      // and the remaining eleven views are never searched.
      id = R.id.back_left_button;
      // Each local is typed as its field's class, so a view with this ID but another type throws
      // ClassCastException instead of breaking out.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      // The search reaches descendants at any depth, so the views found need not be direct
      // children of the root.
      id = R.id.bottom_part_layout;
      RelativeLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_text;
      TextView bottomPartText = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartText == null) {
        break missingId;
      }

      id = R.id.intro_balls_indicator;
      LinearLayout introBallsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (introBallsIndicator == null) {
        break missingId;
      }

      id = R.id.intro_bottom_button_go;
      Button introBottomButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (introBottomButtonGo == null) {
        break missingId;
      }

      id = R.id.lable_1;
      TextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable_2;
      TextView lable2 = ViewBindings.findChildViewById(rootView, id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable_3;
      TextView lable3 = ViewBindings.findChildViewById(rootView, id);
      if (lable3 == null) {
        break missingId;
      }

      id = R.id.middle_part_layout;
      RelativeLayout middlePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayout == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_rounded_part;
      RelativeLayout middlePartLayoutRoundedPart = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutRoundedPart == null) {
        break missingId;
      }

      id = R.id.skip_intro_text;
      TextView skipIntroText = ViewBindings.findChildViewById(rootView, id);
      if (skipIntroText == null) {
        break missingId;
      }

      id = R.id.title_intro;
      TextView titleIntro = ViewBindings.findChildViewById(rootView, id);
      if (titleIntro == null) {
        break missingId;
      }

      id = R.id.top_part_layout;
      RelativeLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all fourteen children were found.
      id = R.id.view_bottom_image;
      AppCompatImageView viewBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new IntroTab1ViewBinding((FrameLayout) rootView, backLeftButton, bottomPartLayout,
          bottomPartText, introBallsIndicator, introBottomButtonGo, lable1, lable2, lable3,
          middlePartLayout, middlePartLayoutRoundedPart, skipIntroText, titleIntro, topPartLayout,
          viewBottomImage);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
