/*
 * Holds typed references to the fj_result_activity layout: a FrameLayout root with a ListView, a
 * LoadingView, a CheckBox, two ImageViews and three LinearLayouts. The three-argument inflate
 * creates the tree detached, optionally adds it to parent, and passes the root to bind. bind
 * resolves all eight children by id in declaration order. A binding is returned only when every
 * child exists and has the expected type; otherwise bind throws before building anything.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class FjResultActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dateArrow;

  /**
   * Bound through the platform id android.R.id.list rather than an app id, so the layout must
   * declare that id on this ListView.
   */
  @NonNull
  public final ListView list;

  /**
   * LoadingView is imported from a view package outside android.widget, and the view with id
   * loading_view must be that class.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView priceArrow;

  @NonNull
  public final CheckBox sortByChange;

  @NonNull
  public final LinearLayout sortByPrice;

  @NonNull
  public final LinearLayout sortByTime;

  @NonNull
  public final LinearLayout sortingParams;

  private FjResultActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView dateArrow,
      @NonNull ListView list, @NonNull LoadingView loadingView, @NonNull ImageView priceArrow,
      @NonNull CheckBox sortByChange, @NonNull LinearLayout sortByPrice,
      @NonNull LinearLayout sortByTime, @NonNull LinearLayout sortingParams) {
    this.rootView = rootView;
    this.dateArrow = dateArrow;
    this.list = list;
    this.loadingView = loadingView;
    this.priceArrow = priceArrow;
    this.sortByChange = sortByChange;
    this.sortByPrice = sortByPrice;
    this.sortByTime = sortByTime;
    this.sortingParams = sortingParams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FjResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FjResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root takes layout params from parent without being
    // added; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fj_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FjResultActivityBinding bind(@NonNull View rootView) {
    // dateArrow and priceArrow use camel-case ids, unlike the underscore ids of the other
    // children, and the lookup must match the layout's spelling exactly.
    ImageView dateArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dateArrow);
    if (dateArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.dateArrow)));
    }

    // With the platform id, getResourceName below yields a name in the android package rather than
    // the app's.
    ListView list = (ListView) ViewBindings.findChildViewById(rootView, android.R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(android.R.id.list)));
    }

    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView,
        R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.loading_view)));
    }

    ImageView priceArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.priceArrow);
    if (priceArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.priceArrow)));
    }

    // sortByChange is a CheckBox while the other two sort controls are LinearLayouts, and the
    // casts must match these types in the layout.
    CheckBox sortByChange = (CheckBox) ViewBindings.findChildViewById(rootView,
        R.id.sort_by_change);
    if (sortByChange == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sort_by_change)));
    }

    LinearLayout sortByPrice = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.sort_by_price);
    if (sortByPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sort_by_price)));
    }

    LinearLayout sortByTime = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.sort_by_time);
    if (sortByTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sort_by_time)));
    }

    // sortingParams is checked last, so it is reported missing only when the seven earlier lookups
    // all succeeded.
    LinearLayout sortingParams = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.sorting_params);
    if (sortingParams == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sorting_params)));
    }

    // The root is cast to FrameLayout for getRoot's return type; a different root class throws
    // ClassCastException here, after all children were found.
    return new FjResultActivityBinding((FrameLayout) rootView, dateArrow, list, loadingView,
        priceArrow, sortByChange, sortByPrice, sortByTime, sortingParams);
  }
}
