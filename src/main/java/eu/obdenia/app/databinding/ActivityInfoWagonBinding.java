/*
 * Holds typed references to the views of the activity_info_wagon layout under a RelativeLayout
 * root. The views include a top bar with a back button and title, a photo RecyclerView, several
 * TextViews and a divider. inflate creates the hierarchy and delegates to bind. bind checks
 * thirteen child ids in a fixed order and builds the binding only when all of them are present, so
 * every public field is non-null. The binding performs no further lookups; callers read the fields
 * directly after construction.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityInfoWagonBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot exposes it as RelativeLayout, a type that bind guarantees with its
   * cast.
   */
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
   * btnBack is a TextView, separate from backLeftButton; both are required by bind.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * In this layout loadingView is a ScrollView, so callers get ScrollView methods on it, not the
   * LinearLayout type the same field name has in the comments binding.
   */
  @NonNull
  public final ScrollView loadingView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeFree;

  @NonNull
  public final View vDividerTop;

  /**
   * Private so that only bind, after its null checks, can construct an instance.
   */
  private ActivityInfoWagonBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull AppCompatImageView backLeftButtonImage, @NonNull TextView baseViewTitleTop,
      @NonNull View baseViewTopBarBackgroundColor, @NonNull RelativeLayout baseViewTopBarLayout,
      @NonNull FrameLayout bottomPartLayout, @NonNull TextView btnBack,
      @NonNull ScrollView loadingView, @NonNull RecyclerView rvPhoto, @NonNull TextView tvInfo,
      @NonNull TextView tvType, @NonNull TextView tvTypeFree, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.rvPhoto = rvPhoto;
    this.tvInfo = tvInfo;
    this.tvType = tvType;
    this.tvTypeFree = tvTypeFree;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation: the root is neither attached nor given parent-derived layout parameters.
   */
  @NonNull
  public static ActivityInfoWagonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityInfoWagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; if it attached, it would
    // return the parent, and bind would then search the wrong subtree.
    View root = inflater.inflate(R.layout.activity_info_wagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches within rootView's subtree. The first id that cannot be found ends the
   * search, and bind throws instead of returning.
   */
  @NonNull
  public static ActivityInfoWagonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break is the only way to reach the exception below, because
    // the block's last statement returns.
    missingId: {
      // id is updated before every lookup so the error path can name exactly which view was
      // missing.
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

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ScrollView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeFree;
      TextView tvTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFree == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type makes this throw
      // ClassCastException even though all children were found.
      return new ActivityInfoWagonBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, btnBack, loadingView, rvPhoto, tvInfo, tvType,
          tvTypeFree, vDividerTop);
    }
    // Example: if vDividerTop is absent, id is R.id.vDividerTop, and its full resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
