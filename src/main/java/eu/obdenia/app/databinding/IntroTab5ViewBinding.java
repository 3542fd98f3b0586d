/*
 * Binds the views of the intro_tab_5_view layout to typed public fields. inflate inflates the
 * layout with the given parent for layout params, attaches it by hand when asked and passes the
 * root to bind; bind can also be called directly on an already inflated tree. bind searches for
 * each required id in a fixed order and throws naming the first one it cannot find; when all are
 * found it builds the object through the private constructor, and getRoot returns the FrameLayout
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Instances exist only after bind found every view, so each field refers to a view in the bound
 * tree and none is reassigned.
 */
public final class IntroTab5ViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backLeftButton;

  /**
   * Here back_left_button_image must be an AppCompatImageView, while view_bottom_image below is
   * declared as a plain ImageView and accepts any ImageView subclass.
   */
  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final RelativeLayout bottomPartLayout;

  @NonNull
  public final TextView bottomPartText;

  @NonNull
  public final LinearLayout introBallsIndicator;

  @NonNull
  public final Button introBottomButtonGo;

  @NonNull
  public final TextView introMiddleTitle0;

  @NonNull
  public final TextView lable1;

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
  public final ImageView viewBottomImage;

  /**
   * Private so bind is the only caller; it does no checks and depends on bind having rejected
   * every null.
   */
  private IntroTab5ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull RelativeLayout bottomPartLayout,
      @NonNull TextView bottomPartText, @NonNull LinearLayout introBallsIndicator,
      @NonNull Button introBottomButtonGo, @NonNull TextView introMiddleTitle0,
      @NonNull TextView lable1, @NonNull TextView lable3, @NonNull RelativeLayout middlePartLayout,
      @NonNull RelativeLayout middlePartLayoutRoundedPart, @NonNull TextView skipIntroText,
      @NonNull TextView titleIntro, @NonNull RelativeLayout topPartLayout,
      @NonNull ImageView viewBottomImage) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.bottomPartLayout = bottomPartLayout;
    this.bottomPartText = bottomPartText;
    this.introBallsIndicator = introBallsIndicator;
    this.introBottomButtonGo = introBottomButtonGo;
    this.introMiddleTitle0 = introMiddleTitle0;
    this.lable1 = lable1;
    this.lable3 = lable3;
    this.middlePartLayout = middlePartLayout;
    this.middlePartLayoutRoundedPart = middlePartLayoutRoundedPart;
    this.skipIntroText = skipIntroText;
    this.titleIntro = titleIntro;
    this.topPartLayout = topPartLayout;
    this.viewBottomImage = viewBottomImage;
  }

  /**
   * Returns the view bind received, cast to FrameLayout, under which all the fields' views were
   * found.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout attributes cannot be turned into layout params, so a caller
   * adding the root later must give params itself.
   */
  @NonNull
  public static IntroTab5ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab5ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns this layout's root rather than the parent,
    // the view bind has to search; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.intro_tab_5_view, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Checks run in the order written and stop at the first null, so only that id is reported: if
   * lable_1 and title_intro are both missing, the message names lable_1. A view of the wrong class
   * under a known id fails its typed assignment with ClassCastException, and a root that is not a
   * FrameLayout fails the cast at the constructor call.
   */
  @NonNull
  public static IntroTab5ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, which
    // therefore runs only after a failed lookup.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the id; the expected type comes from the declared local.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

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

      id = R.id.intro_middle_title_0;
      TextView introMiddleTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (introMiddleTitle0 == null) {
        break missingId;
      }

      id = R.id.lable_1;
      TextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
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

      id = R.id.view_bottom_image;
      ImageView viewBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomImage == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, which is what allows the constructor's
      // parameters to be NonNull.
      return new IntroTab5ViewBinding((FrameLayout) rootView, backLeftButton, backLeftButtonImage,
          bottomPartLayout, bottomPartText, introBallsIndicator, introBottomButtonGo,
          introMiddleTitle0, lable1, lable3, middlePartLayout, middlePartLayoutRoundedPart,
          skipIntroText, titleIntro, topPartLayout, viewBottomImage);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
