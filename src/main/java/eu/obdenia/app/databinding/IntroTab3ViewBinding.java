/*
 * Binds the views of the intro_tab_3_view layout to typed fields so callers can reach them without
 * their own lookups. A caller either calls inflate, which inflates the layout, optionally attaches
 * it to a parent and passes the root to bind, or calls bind directly on a view tree inflated
 * elsewhere. bind looks up each required child by resource id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores the found views in final fields; getRoot
 * returns the FrameLayout that holds them all.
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
 * Instances come only from bind after all lookups succeed, so every field refers to a view in the
 * live tree and none is reassigned later; the fields hold references to those views, not copies.
 */
public final class IntroTab3ViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding; bind fills it by casting the
   * view it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backLeftButton;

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
  public final TextView line0DurationBonus;

  @NonNull
  public final TextView line0DurationTime;

  @NonNull
  public final TextView line0TextTime;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line1Text2;

  @NonNull
  public final TextView line1TextTime;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final TextView line2Text2;

  @NonNull
  public final TextView line2TextTime;

  @NonNull
  public final AppCompatImageView middleLine1;

  @NonNull
  public final AppCompatImageView middleLine2;

  @NonNull
  public final AppCompatImageView middleLine3;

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
   * Private so that bind is the only way to build an instance; it runs no checks of its own and
   * relies on bind having already rejected every null.
   */
  private IntroTab3ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull RelativeLayout bottomPartLayout,
      @NonNull TextView bottomPartText, @NonNull LinearLayout introBallsIndicator,
      @NonNull Button introBottomButtonGo, @NonNull TextView line0DurationBonus,
      @NonNull TextView line0DurationTime, @NonNull TextView line0TextTime,
      @NonNull TextView line1Text, @NonNull TextView line1Text2, @NonNull TextView line1TextTime,
      @NonNull TextView line2Text, @NonNull TextView line2Text2, @NonNull TextView line2TextTime,
      @NonNull AppCompatImageView middleLine1, @NonNull AppCompatImageView middleLine2,
      @NonNull AppCompatImageView middleLine3, @NonNull RelativeLayout middlePartLayout,
      @NonNull RelativeLayout middlePartLayoutRoundedPart, @NonNull TextView skipIntroText,
      @NonNull TextView titleIntro, @NonNull RelativeLayout topPartLayout,
      @NonNull AppCompatImageView viewBottomImage) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.bottomPartLayout = bottomPartLayout;
    this.bottomPartText = bottomPartText;
    this.introBallsIndicator = introBallsIndicator;
    this.introBottomButtonGo = introBottomButtonGo;
    this.line0DurationBonus = line0DurationBonus;
    this.line0DurationTime = line0DurationTime;
    this.line0TextTime = line0TextTime;
    this.line1Text = line1Text;
    this.line1Text2 = line1Text2;
    this.line1TextTime = line1TextTime;
    this.line2Text = line2Text;
    this.line2Text2 = line2Text2;
    this.line2TextTime = line2TextTime;
    this.middleLine1 = middleLine1;
    this.middleLine2 = middleLine2;
    this.middleLine3 = middleLine3;
    this.middlePartLayout = middlePartLayout;
    this.middlePartLayoutRoundedPart = middlePartLayoutRoundedPart;
    this.skipIntroText = skipIntroText;
    this.titleIntro = titleIntro;
    this.topPartLayout = topPartLayout;
    this.viewBottomImage = viewBottomImage;
  }

  /**
   * Returns the view handed to bind (or produced by inflate), which is the top of the tree
   * containing every field's view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params against, so the root's own
   * layout attributes are not applied and the caller must give params when adding the root to a
   * container.
   */
  @NonNull
  public static IntroTab3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent while still returning the inflated root rather than the parent, which is the
    // view bind must search; attaching is then done by hand.
    View root = inflater.inflate(R.layout.intro_tab_3_view, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw NullPointerException, so
    // a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * A view found under the right id but of another class fails the assignment to its typed local
   * with ClassCastException, and a root that is not a FrameLayout fails the cast at the
   * constructor call. Only the first missing id is reported: if title_intro and view_bottom_image
   * are both absent, the message names title_intro, because the lookups run in the order written.
   */
  @NonNull
  public static IntroTab3ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below, so
    // the code after the block runs only after a failed lookup.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none carries it; the view's expected type comes from the declared local.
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

      id = R.id.line_0_duration_bonus;
      TextView line0DurationBonus = ViewBindings.findChildViewById(rootView, id);
      if (line0DurationBonus == null) {
        break missingId;
      }

      id = R.id.line_0_duration_time;
      TextView line0DurationTime = ViewBindings.findChildViewById(rootView, id);
      if (line0DurationTime == null) {
        break missingId;
      }

      id = R.id.line_0_text_time;
      TextView line0TextTime = ViewBindings.findChildViewById(rootView, id);
      if (line0TextTime == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line_1_text_2;
      TextView line1Text2 = ViewBindings.findChildViewById(rootView, id);
      if (line1Text2 == null) {
        break missingId;
      }

      id = R.id.line_1_text_time;
      TextView line1TextTime = ViewBindings.findChildViewById(rootView, id);
      if (line1TextTime == null) {
        break missingId;
      }

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.line_2_text_2;
      TextView line2Text2 = ViewBindings.findChildViewById(rootView, id);
      if (line2Text2 == null) {
        break missingId;
      }

      id = R.id.line_2_text_time;
      TextView line2TextTime = ViewBindings.findChildViewById(rootView, id);
      if (line2TextTime == null) {
        break missingId;
      }

      id = R.id.middle_line_1;
      AppCompatImageView middleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (middleLine1 == null) {
        break missingId;
      }

      id = R.id.middle_line_2;
      AppCompatImageView middleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (middleLine2 == null) {
        break missingId;
      }

      id = R.id.middle_line_3;
      AppCompatImageView middleLine3 = ViewBindings.findChildViewById(rootView, id);
      if (middleLine3 == null) {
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
      AppCompatImageView viewBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomImage == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets the constructor's
      // parameters be marked NonNull.
      return new IntroTab3ViewBinding((FrameLayout) rootView, backLeftButton, backLeftButtonImage,
          bottomPartLayout, bottomPartText, introBallsIndicator, introBottomButtonGo,
          line0DurationBonus, line0DurationTime, line0TextTime, line1Text, line1Text2,
          line1TextTime, line2Text, line2Text2, line2TextTime, middleLine1, middleLine2,
          middleLine3, middlePartLayout, middlePartLayoutRoundedPart, skipIntroText, titleIntro,
          topPartLayout, viewBottomImage);
    }
    // id still holds the value of the failed lookup, because each step assigns id before
    // searching; getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
