/*
 * Binds the intro_tab_2_view layout, giving typed fields for fourteen child views under a
 * FrameLayout root: two buttons, four image views, three text views, four relative layouts and one
 * linear layout. Either inflate overload builds the tree and passes it to bind. bind alone
 * resolves the children, in a fixed order, and calls the private constructor only once all
 * fourteen are found; otherwise it throws with the ID of the first absent view.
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
 * A view binding that provides direct reference to inflated views in the intro_tab_2_view layout.
 */
public final class IntroTab2ViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose FrameLayout return type narrows the
   * ViewBinding contract.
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
  public final AppCompatImageView middleLine1;

  @NonNull
  public final AppCompatImageView middleLine2;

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
   * Called only from bind after every lookup has succeeded. Its parameter order must stay in step
   * with the argument list there, since several parameters share a type and a swap would still
   * compile.
   */
  private IntroTab2ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull RelativeLayout bottomPartLayout,
      @NonNull TextView bottomPartText, @NonNull LinearLayout introBallsIndicator,
      @NonNull Button introBottomButtonGo, @NonNull AppCompatImageView middleLine1,
      @NonNull AppCompatImageView middleLine2, @NonNull RelativeLayout middlePartLayout,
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
    this.middleLine1 = middleLine1;
    this.middleLine2 = middleLine2;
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
  public static IntroTab2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root's layout_ attributes yield
    // no LayoutParams until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. Attaching is the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_tab_2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroTab2ViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the view that failed. For
      // example, with back_left_button present and back_left_button_image missing, id is
      // R.id.back_left_button_image on exit and the other twelve lookups never run.
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      // The view is found at any depth below rootView. The assignment to AppCompatImageView throws
      // ClassCastException if the view with this ID is of another type.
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

      // middle_line_1 and middle_line_2 are looked up separately; if both are missing, only
      // middle_line_1 is reported, since the search stops at the first gap.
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

      // This is the final lookup; passing this check means all fourteen children are non-null.
      id = R.id.view_bottom_image;
      AppCompatImageView viewBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of intro_tab_2_view is not a FrameLayout.
      return new IntroTab2ViewBinding((FrameLayout) rootView, backLeftButton, backLeftButtonImage,
          bottomPartLayout, bottomPartText, introBallsIndicator, introBottomButtonGo, middleLine1,
          middleLine2, middlePartLayout, middlePartLayoutRoundedPart, skipIntroText, titleIntro,
          topPartLayout, viewBottomImage);
    }
    // getResourceName turns the numeric id into a readable resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
