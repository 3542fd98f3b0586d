/*
 * Wraps the activity_select_wagon layout in a typed holder of its views. inflate builds the view
 * tree from the layout resource and passes the root to bind. bind looks up each required child by
 * id and hands them all to the private constructor, which stores them in final fields. Because the
 * constructor is reachable only through bind, a returned instance has every field set. If a
 * required child is absent, binding stops with an exception that names its resource entry.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class ActivitySelectWagonBinding implements ViewBinding {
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
   * findChildViewById returns its result cast to the declared type, so a layout entry under this
   * id that is not a LoadingView makes bind throw ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button shareRightButton;

  @NonNull
  public final AppCompatImageView shareRightButtonImage;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so the caller must attach
   * both before it can show any rows.
   */
  @NonNull
  public final RecyclerView trainWagons;

  private ActivitySelectWagonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull LoadingView loadingView, @NonNull Button shareRightButton,
      @NonNull AppCompatImageView shareRightButtonImage, @NonNull RecyclerView trainWagons) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.loadingView = loadingView;
    this.shareRightButton = shareRightButton;
    this.shareRightButtonImage = shareRightButtonImage;
    this.trainWagons = trainWagons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWagonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to resolve the root's layout_ attributes
    // against, so the root's own size and margins from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout parameters. Attaching is done by hand
    // below so that bind always gets the inflated root, not the parent that inflate returns when
    // asked to attach.
    View root = inflater.inflate(R.layout.activity_select_wagon, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWagonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // A failed lookup breaks out past the return, with id still holding the failing id, and all
    // later lookups are skipped. For example, if back_left_button is found but
    // back_left_button_image is not, id is left at R.id.back_left_button_image.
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

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.share_right_button;
      Button shareRightButton = ViewBindings.findChildViewById(rootView, id);
      if (shareRightButton == null) {
        break missingId;
      }

      id = R.id.share_right_button_image;
      AppCompatImageView shareRightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (shareRightButtonImage == null) {
        break missingId;
      }

      id = R.id.trainWagons;
      RecyclerView trainWagons = ViewBindings.findChildViewById(rootView, id);
      if (trainWagons == null) {
        break missingId;
      }

      // The root is cast without a check: a root that is not a RelativeLayout throws
      // ClassCastException here, even after every child was found.
      return new ActivitySelectWagonBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, loadingView, shareRightButton,
          shareRightButtonImage, trainWagons);
    }
    // getResourceName turns the int into a "package:type/entry" name, so the message shows the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
