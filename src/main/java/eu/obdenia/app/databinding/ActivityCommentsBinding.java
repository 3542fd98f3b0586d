/*
 * Holds typed references to the views of the activity_comments layout, whose root is a
 * ConstraintLayout. Instances are created in one of two ways: inflate builds the layout and then
 * delegates to bind, or bind is called directly on a view that is already inflated. bind resolves
 * fourteen child ids once, in a fixed order, and hands them with the root to the private
 * constructor. Every public field is therefore non-null from construction on. Fields are final and
 * never looked up again, so they keep pointing at the views found at bind time even if the
 * hierarchy changes later.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot with the narrower
   * ConstraintLayout type, which bind obtains by casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final LinearLayout languages;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final CardView rvWrapper;

  /**
   * The four checkable text views below each have their own id. bind requires all four, so a
   * layout that lacks any one of them fails the whole bind.
   */
  @NonNull
  public final CheckableTextView tvLangAll;

  @NonNull
  public final CheckableTextView tvLangAllText;

  @NonNull
  public final CheckableTextView tvLangCurrent;

  @NonNull
  public final CheckableTextView tvLangCurrentText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores them.
   */
  private ActivityCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull FrameLayout bottomPartLayout, @NonNull LinearLayout languages,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView rvComments,
      @NonNull CardView rvWrapper, @NonNull CheckableTextView tvLangAll,
      @NonNull CheckableTextView tvLangAllText, @NonNull CheckableTextView tvLangCurrent,
      @NonNull CheckableTextView tvLangCurrentText) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.languages = languages;
    this.loadingView = loadingView;
    this.rvComments = rvComments;
    this.rvWrapper = rvWrapper;
    this.tvLangAll = tvLangAll;
    this.tvLangAllText = tvLangAllText;
    this.tvLangCurrent = tvLangCurrent;
    this.tvLangCurrentText = tvLangCurrentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters; attaching is done by hand
   * afterwards. parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id within the root's subtree and stops at the first one that is not found, so
   * only that one is reported even if several are absent.
   */
  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and success returns from
    // inside. Reaching the code after the block therefore always means a view was missing.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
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

      id = R.id.languages;
      LinearLayout languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvWrapper;
      CardView rvWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rvWrapper == null) {
        break missingId;
      }

      id = R.id.tvLangAll;
      CheckableTextView tvLangAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLangAll == null) {
        break missingId;
      }

      id = R.id.tvLangAllText;
      CheckableTextView tvLangAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvLangAllText == null) {
        break missingId;
      }

      id = R.id.tvLangCurrent;
      CheckableTextView tvLangCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLangCurrent == null) {
        break missingId;
      }

      id = R.id.tvLangCurrentText;
      CheckableTextView tvLangCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (tvLangCurrentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, for
      // example a view inflated from another layout.
      return new ActivityCommentsBinding((ConstraintLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, languages, loadingView, rvComments, rvWrapper,
          tvLangAll, tvLangAllText, tvLangCurrent, tvLangCurrentText);
    }
    // Example: if the layout lacks the languages view, id still equals R.id.languages, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than by returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
