/*
 * Holds typed references to the views of the intro_tab_4_view layout. They are found either
 * through inflate, which inflates the layout, optionally attaches it to a parent and passes the
 * root to bind, or through bind on an existing view tree. bind looks each id up in turn and throws
 * naming the first missing one; otherwise it builds the object through the private constructor,
 * and getRoot returns the FrameLayout root.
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
 * Only bind creates instances, and only after every lookup has succeeded, so each public field
 * refers to a view found in the bound tree.
 */
public final class IntroTab4ViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backLeftButton;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under back_left_button_image is
   * accepted here, while view_bottom_image must be an AppCompatImageView.
   */
  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final RelativeLayout bottomPartLayout;

  @NonNull
  public final TextView bottomPartText;

  @NonNull
  public final LinearLayout introBallsIndicator;

  @NonNull
  public final Button introBottomButtonGo;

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
   * Private and unchecked; bind has already rejected every null before calling it.
   */
  private IntroTab4ViewBinding(@NonNull FrameLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull RelativeLayout bottomPartLayout,
      @NonNull TextView bottomPartText, @NonNull LinearLayout introBallsIndicator,
      @NonNull Button introBottomButtonGo, @NonNull RelativeLayout middlePartLayout,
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
    this.middlePartLayout = middlePartLayout;
    this.middlePartLayoutRoundedPart = middlePartLayoutRoundedPart;
    this.skipIntroText = skipIntroText;
    this.titleIntro = titleIntro;
    this.topPartLayout = topPartLayout;
    this.viewBottomImage = viewBottomImage;
  }

  /**
   * Returns the FrameLayout that bind received, the root under which all the fields' views were
   * found.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroTab4ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroTab4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attachToRoot
    // is false so the returned view is the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.intro_tab_4_view, parent, false);
    // Attaching by hand requires a non-null parent; a true flag with a null parent ends in
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and the first null ends them, so later ids are not checked. A
   * view of the wrong class under a known id fails its typed assignment with ClassCastException,
   * and a non-FrameLayout root fails the cast at the constructor call.
   */
  @NonNull
  public static IntroTab4ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and reaches the throw, so the throw runs
    // only after a failed lookup.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      // findChildViewById returns null when no view beneath rootView has the id, which the check
      // below turns into a jump to the throw.
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all lookups returned non-null views.
      return new IntroTab4ViewBinding((FrameLayout) rootView, backLeftButton, backLeftButtonImage,
          bottomPartLayout, bottomPartText, introBallsIndicator, introBottomButtonGo,
          middlePartLayout, middlePartLayoutRoundedPart, skipIntroText, titleIntro, topPartLayout,
          viewBottomImage);
    }
    // id still holds the id that failed, since each step sets it before searching; getResourceName
    // turns it into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
