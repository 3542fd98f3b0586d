/*
 * Gives typed, direct references to a fixed set of child views in the base_new_view layout, whose
 * root is a MotionLayout, so callers can reach them without repeated lookups. Control enters
 * through either inflate overload, which inflates R.layout.base_new_view and hands the new tree to
 * bind; bind can also be called on its own with a view tree that is already inflated. bind looks
 * up each id in a fixed order, stops at the first one that is absent and throws naming it, and
 * otherwise passes all found views to the private constructor. Every field is final, so the
 * references are fixed once an instance exists.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; getRoot narrows the
 * return type to MotionLayout so callers can use motion APIs without a cast.
 */
public final class BaseNewViewBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed only through getRoot; bind does not search
   * for it but casts the view it was given.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from the view bind found
   * under the matching id. It is never null on a constructed instance, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final LinearLayout baseViewBottomBarLayout;

  @NonNull
  public final RelativeLayout baseViewButton1;

  @NonNull
  public final ImageView baseViewButton1Image;

  @NonNull
  public final RelativeLayout baseViewButton2;

  @NonNull
  public final ImageView baseViewButton2Image;

  @NonNull
  public final RelativeLayout baseViewButton3;

  @NonNull
  public final ImageView baseViewButton3Image;

  @NonNull
  public final RelativeLayout baseViewButton4;

  @NonNull
  public final ImageView baseViewButton4Image;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final ImageView baseViewTopLogo;

  @NonNull
  public final FrameLayout bottomAttachmentLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final View fakeViewToBlockTouches;

  @NonNull
  public final Button infoRightButton;

  @NonNull
  public final Button infoRightButton2;

  @NonNull
  public final ImageView infoRightButtonImage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUk;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final TextView lable4;

  /**
   * Typed as the loading indicator class from the com.wang.avi library, so the element with this
   * id must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final View middlePartLayoutBottomBlank;

  @NonNull
  public final FrameLayout middlePartLayoutForContent;

  @NonNull
  public final RelativeLayout middlePartLayoutRoot;

  @NonNull
  public final TextView middlePartLayoutTitle;

  @NonNull
  public final View middlePartLayoutTopBlank;

  @NonNull
  public final View middlePartLayoutTopBlankSmall;

  @NonNull
  public final LinearLayout superBaseViewBottomBarLayout;

  @NonNull
  public final ImageView supportRightButtonImage;

  /**
   * Declared as an AppCompatImageView, not as a container, so bind's typed lookup requires the
   * element with id top_part_layout to be an image view of that class.
   */
  @NonNull
  public final AppCompatImageView topPartLayout;

  @NonNull
  public final RelativeLayout topPartLayoutBg;

  @NonNull
  public final AppCompatImageView topPartLayoutLogo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ConstraintLayout ukLayout;

  @NonNull
  public final TextView upAction;

  @NonNull
  public final AppCompatImageView upClose;

  @NonNull
  public final TextView upDesc;

  @NonNull
  public final RelativeLayout upMain;

  @NonNull
  public final TextView upTitle;

  @NonNull
  public final View vBlue;

  @NonNull
  public final View vYellow;

  @NonNull
  public final RelativeLayout wrapperPr;

  /**
   * Private, so instances come only from bind, which has already found every argument; arguments
   * arrive in field order and are stored without further checks.
   */
  private BaseNewViewBinding(@NonNull MotionLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull LinearLayout baseViewBottomBarLayout,
      @NonNull RelativeLayout baseViewButton1, @NonNull ImageView baseViewButton1Image,
      @NonNull RelativeLayout baseViewButton2, @NonNull ImageView baseViewButton2Image,
      @NonNull RelativeLayout baseViewButton3, @NonNull ImageView baseViewButton3Image,
      @NonNull RelativeLayout baseViewButton4, @NonNull ImageView baseViewButton4Image,
      @NonNull NestedScrollView baseViewMiddleScroll, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull ImageView baseViewTopLogo, @NonNull FrameLayout bottomAttachmentLayout,
      @NonNull FrameLayout bottomPartLayout, @NonNull View fakeViewToBlockTouches,
      @NonNull Button infoRightButton, @NonNull Button infoRightButton2,
      @NonNull ImageView infoRightButtonImage, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivUk, @NonNull TextView lable1, @NonNull TextView lable2,
      @NonNull TextView lable3, @NonNull TextView lable4,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull View middlePartLayoutBottomBlank,
      @NonNull FrameLayout middlePartLayoutForContent, @NonNull RelativeLayout middlePartLayoutRoot,
      @NonNull TextView middlePartLayoutTitle, @NonNull View middlePartLayoutTopBlank,
      @NonNull View middlePartLayoutTopBlankSmall,
      @NonNull LinearLayout superBaseViewBottomBarLayout,
      @NonNull ImageView supportRightButtonImage, @NonNull AppCompatImageView topPartLayout,
      @NonNull RelativeLayout topPartLayoutBg, @NonNull AppCompatImageView topPartLayoutLogo,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull ConstraintLayout ukLayout, @NonNull TextView upAction,
      @NonNull AppCompatImageView upClose, @NonNull TextView upDesc,
      @NonNull RelativeLayout upMain, @NonNull TextView upTitle, @NonNull View vBlue,
      @NonNull View vYellow, @NonNull RelativeLayout wrapperPr) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewBottomBarLayout = baseViewBottomBarLayout;
    this.baseViewButton1 = baseViewButton1;
    this.baseViewButton1Image = baseViewButton1Image;
    this.baseViewButton2 = baseViewButton2;
    this.baseViewButton2Image = baseViewButton2Image;
    this.baseViewButton3 = baseViewButton3;
    this.baseViewButton3Image = baseViewButton3Image;
    this.baseViewButton4 = baseViewButton4;
    this.baseViewButton4Image = baseViewButton4Image;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.baseViewTopLogo = baseViewTopLogo;
    this.bottomAttachmentLayout = bottomAttachmentLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.fakeViewToBlockTouches = fakeViewToBlockTouches;
    this.infoRightButton = infoRightButton;
    this.infoRightButton2 = infoRightButton2;
    this.infoRightButtonImage = infoRightButtonImage;
    this.ivClose = ivClose;
    this.ivUk = ivUk;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.lable4 = lable4;
    this.loadingView = loadingView;
    this.middlePartLayoutBottomBlank = middlePartLayoutBottomBlank;
    this.middlePartLayoutForContent = middlePartLayoutForContent;
    this.middlePartLayoutRoot = middlePartLayoutRoot;
    this.middlePartLayoutTitle = middlePartLayoutTitle;
    this.middlePartLayoutTopBlank = middlePartLayoutTopBlank;
    this.middlePartLayoutTopBlankSmall = middlePartLayoutTopBlankSmall;
    this.superBaseViewBottomBarLayout = superBaseViewBottomBarLayout;
    this.supportRightButtonImage = supportRightButtonImage;
    this.topPartLayout = topPartLayout;
    this.topPartLayoutBg = topPartLayoutBg;
    this.topPartLayoutLogo = topPartLayoutLogo;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.ukLayout = ukLayout;
    this.upAction = upAction;
    this.upClose = upClose;
    this.upDesc = upDesc;
    this.upMain = upMain;
    this.upTitle = upTitle;
    this.vBlue = vBlue;
    this.vYellow = vYellow;
    this.wrapperPr = wrapperPr;
  }

  /**
   * Returns the same MotionLayout on every call; when inflate did not attach it, the caller must
   * place this view in a hierarchy itself.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static BaseNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two-step inflate: the parent is passed only so the inflater can build layout params for the
   * root from the parent's type, and the root is then attached by hand if requested.
   */
  @NonNull
  public static BaseNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater returns the parent rather than the inflated
    // view when it attaches, and bind needs the inflated MotionLayout itself.
    View root = inflater.inflate(R.layout.base_new_view, parent, false);
    // attachToParent true requires a non-null parent for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every id lookup against the new tree, so a layout that lacks any expected id fails
    // here, before the caller ever holds a binding.
    return bind(root);
  }

  /**
   * Looks up each id among rootView's descendants in declaration order. The first absent id aborts
   * the labeled block and is reported, so when several views are missing only the earliest in this
   * order is named. rootView must itself be a MotionLayout for the final cast to succeed.
   */
  @NonNull
  public static BaseNewViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name after the block.
    int id;
    // The block's last statement returns, so control can leave it only through a break; reaching
    // the code after the block therefore always means a lookup returned null.
    missingId: {
      id = R.id.back_left_button;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. The declared type is enforced by a cast at assignment, so
      // an element of the wrong type throws ClassCastException rather than yielding null.
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_bottom_bar_layout;
      LinearLayout baseViewBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.base_view_button_1;
      RelativeLayout baseViewButton1 = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton1 == null) {
        break missingId;
      }

      id = R.id.base_view_button_1_image;
      ImageView baseViewButton1Image = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton1Image == null) {
        break missingId;
      }

      id = R.id.base_view_button_2;
      RelativeLayout baseViewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton2 == null) {
        break missingId;
      }

      id = R.id.base_view_button_2_image;
      ImageView baseViewButton2Image = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton2Image == null) {
        break missingId;
      }

      id = R.id.base_view_button_3;
      RelativeLayout baseViewButton3 = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton3 == null) {
        break missingId;
      }

      id = R.id.base_view_button_3_image;
      ImageView baseViewButton3Image = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton3Image == null) {
        break missingId;
      }

      id = R.id.base_view_button_4;
      RelativeLayout baseViewButton4 = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton4 == null) {
        break missingId;
      }

      id = R.id.base_view_button_4_image;
      ImageView baseViewButton4Image = ViewBindings.findChildViewById(rootView, id);
      if (baseViewButton4Image == null) {
        break missingId;
      }

      // NestedScrollView comes from androidx.core; the element under this id must be it or a
      // subclass.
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
      // Typed as plain View, so an element of any type under this id passes; only its presence is
      // checked.
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.base_view_top_logo;
      ImageView baseViewTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopLogo == null) {
        break missingId;
      }

      id = R.id.bottom_attachment_layout;
      FrameLayout bottomAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.fake_view_to_block_touches;
      View fakeViewToBlockTouches = ViewBindings.findChildViewById(rootView, id);
      if (fakeViewToBlockTouches == null) {
        break missingId;
      }

      id = R.id.info_right_button;
      Button infoRightButton = ViewBindings.findChildViewById(rootView, id);
      if (infoRightButton == null) {
        break missingId;
      }

      id = R.id.info_right_button_2;
      Button infoRightButton2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRightButton2 == null) {
        break missingId;
      }

      id = R.id.info_right_button_image;
      ImageView infoRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (infoRightButtonImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUk;
      AppCompatImageView ivUk = ViewBindings.findChildViewById(rootView, id);
      if (ivUk == null) {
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

      id = R.id.lable_4;
      TextView lable4 = ViewBindings.findChildViewById(rootView, id);
      if (lable4 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_bottom_blank;
      View middlePartLayoutBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutBottomBlank == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_for_content;
      FrameLayout middlePartLayoutForContent = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutForContent == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_root;
      RelativeLayout middlePartLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutRoot == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_title;
      TextView middlePartLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutTitle == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_top_blank;
      View middlePartLayoutTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutTopBlank == null) {
        break missingId;
      }

      id = R.id.middle_part_layout_top_blank_small;
      View middlePartLayoutTopBlankSmall = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayoutTopBlankSmall == null) {
        break missingId;
      }

      id = R.id.super_base_view_bottom_bar_layout;
      LinearLayout superBaseViewBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (superBaseViewBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.support_right_button_image;
      ImageView supportRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (supportRightButtonImage == null) {
        break missingId;
      }

      id = R.id.top_part_layout;
      AppCompatImageView topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      id = R.id.top_part_layout_bg;
      RelativeLayout topPartLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayoutBg == null) {
        break missingId;
      }

      id = R.id.top_part_layout_logo;
      AppCompatImageView topPartLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayoutLogo == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.uk_layout;
      // A MotionLayout would also satisfy this lookup, since MotionLayout extends
      // ConstraintLayout.
      ConstraintLayout ukLayout = ViewBindings.findChildViewById(rootView, id);
      if (ukLayout == null) {
        break missingId;
      }

      id = R.id.upAction;
      TextView upAction = ViewBindings.findChildViewById(rootView, id);
      if (upAction == null) {
        break missingId;
      }

      id = R.id.upClose;
      AppCompatImageView upClose = ViewBindings.findChildViewById(rootView, id);
      if (upClose == null) {
        break missingId;
      }

      id = R.id.upDesc;
      TextView upDesc = ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      id = R.id.upMain;
      RelativeLayout upMain = ViewBindings.findChildViewById(rootView, id);
      if (upMain == null) {
        break missingId;
      }

      id = R.id.upTitle;
      TextView upTitle = ViewBindings.findChildViewById(rootView, id);
      if (upTitle == null) {
        break missingId;
      }

      id = R.id.vBlue;
      View vBlue = ViewBindings.findChildViewById(rootView, id);
      if (vBlue == null) {
        break missingId;
      }

      id = R.id.vYellow;
      View vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id resolved.
      id = R.id.wrapper_pr;
      RelativeLayout wrapperPr = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPr == null) {
        break missingId;
      }

      // The cast relies on rootView being a MotionLayout; inflate ensures that only if
      // base_new_view's root element is one. Arguments follow the constructor's parameter order
      // exactly, and because many share a type, such as the TextViews, swapping two would still
      // compile but would bind the wrong views.
      return new BaseNewViewBinding((MotionLayout) rootView, backLeftButton, backLeftButtonImage,
          baseViewBottomBarLayout, baseViewButton1, baseViewButton1Image, baseViewButton2,
          baseViewButton2Image, baseViewButton3, baseViewButton3Image, baseViewButton4,
          baseViewButton4Image, baseViewMiddleScroll, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, baseViewTopLogo, bottomAttachmentLayout, bottomPartLayout,
          fakeViewToBlockTouches, infoRightButton, infoRightButton2, infoRightButtonImage, ivClose,
          ivUk, lable1, lable2, lable3, lable4, loadingView, middlePartLayoutBottomBlank,
          middlePartLayoutForContent, middlePartLayoutRoot, middlePartLayoutTitle,
          middlePartLayoutTopBlank, middlePartLayoutTopBlankSmall, superBaseViewBottomBarLayout,
          supportRightButtonImage, topPartLayout, topPartLayoutBg, topPartLayoutLogo, tvText,
          tvTitle, tvTitle2, ukLayout, upAction, upClose, upDesc, upMain, upTitle, vBlue, vYellow,
          wrapperPr);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/wrapper_pr when the last lookup failed. It throws Resources.NotFoundException instead if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so neither bind nor the inflate overloads declare it,
    // and it propagates to whichever caller tried to build the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
