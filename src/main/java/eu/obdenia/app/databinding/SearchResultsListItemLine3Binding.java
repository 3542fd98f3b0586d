/*
 * Gives typed access to fourteen required child views of one search_results_list_item_line_3
 * layout tree rooted in a RelativeLayout, among them two RatingBars and the views named avia.
 * inflate builds the tree and calls bind, bind finds each id in a fixed order and throws on the
 * first missing one, and only after all are found does the private constructor store the
 * references. No state is kept beyond these final fields, which all point into the tree returned
 * by getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLine3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout avia;

  @NonNull
  public final TextView aviaCarriers;

  @NonNull
  public final LinearLayout aviaIcons;

  @NonNull
  public final AppCompatImageView aviaLogo;

  @NonNull
  public final AppCompatImageView aviaLogo2;

  @NonNull
  public final TextView aviaMore;

  /**
   * One of two separate RatingBar fields, found under R.id.avia_ratingBar and R.id.ratingBar; both
   * must be present for bind to succeed.
   */
  @NonNull
  public final RatingBar aviaRatingBar;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout multiple;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final FrameLayout ratingBarLayout;

  @NonNull
  public final LinearLayout searchResultsListItemLine3LinearLayout1;

  @NonNull
  public final LinearLayout searchResultsListItemLine3LinearLayout3;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Reached only from bind, after all fourteen lookups succeeded; the argument order matches the
   * order of those lookups.
   */
  private SearchResultsListItemLine3Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout avia, @NonNull TextView aviaCarriers,
      @NonNull LinearLayout aviaIcons, @NonNull AppCompatImageView aviaLogo,
      @NonNull AppCompatImageView aviaLogo2, @NonNull TextView aviaMore,
      @NonNull RatingBar aviaRatingBar, @NonNull TextView details, @NonNull LinearLayout multiple,
      @NonNull RatingBar ratingBar, @NonNull FrameLayout ratingBarLayout,
      @NonNull LinearLayout searchResultsListItemLine3LinearLayout1,
      @NonNull LinearLayout searchResultsListItemLine3LinearLayout3,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.avia = avia;
    this.aviaCarriers = aviaCarriers;
    this.aviaIcons = aviaIcons;
    this.aviaLogo = aviaLogo;
    this.aviaLogo2 = aviaLogo2;
    this.aviaMore = aviaMore;
    this.aviaRatingBar = aviaRatingBar;
    this.details = details;
    this.multiple = multiple;
    this.ratingBar = ratingBar;
    this.ratingBarLayout = ratingBarLayout;
    this.searchResultsListItemLine3LinearLayout1 = searchResultsListItemLine3LinearLayout1;
    this.searchResultsListItemLine3LinearLayout3 = searchResultsListItemLine3LinearLayout3;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind gets the layout root rather
    // than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_list_item_line_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If avia_logo is found but avia_logo_2 is not, id still holds R.id.avia_logo_2 at the break
    // and the message names that view; the later ids are never checked.
    missingId: {
      id = R.id.avia;
      // The result is cast to the local's type, so a view of another class at this id throws
      // ClassCastException rather than being reported as missing.
      ConstraintLayout avia = ViewBindings.findChildViewById(rootView, id);
      if (avia == null) {
        break missingId;
      }

      id = R.id.avia_carriers;
      TextView aviaCarriers = ViewBindings.findChildViewById(rootView, id);
      if (aviaCarriers == null) {
        break missingId;
      }

      id = R.id.avia_icons;
      LinearLayout aviaIcons = ViewBindings.findChildViewById(rootView, id);
      if (aviaIcons == null) {
        break missingId;
      }

      id = R.id.avia_logo;
      AppCompatImageView aviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (aviaLogo == null) {
        break missingId;
      }

      id = R.id.avia_logo_2;
      AppCompatImageView aviaLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (aviaLogo2 == null) {
        break missingId;
      }

      id = R.id.avia_more;
      TextView aviaMore = ViewBindings.findChildViewById(rootView, id);
      if (aviaMore == null) {
        break missingId;
      }

      // Mixed-case ids such as avia_ratingBar and ratingBar_layout must match the layout's ids
      // exactly, while the Java field names drop the underscores.
      id = R.id.avia_ratingBar;
      RatingBar aviaRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (aviaRatingBar == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.multiple;
      LinearLayout multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar_layout;
      FrameLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_3_linear_layout_1;
      LinearLayout searchResultsListItemLine3LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_3_linear_layout_3;
      LinearLayout searchResultsListItemLine3LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3LinearLayout3 == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown after all children were found.
      return new SearchResultsListItemLine3Binding((RelativeLayout) rootView, avia, aviaCarriers,
          aviaIcons, aviaLogo, aviaLogo2, aviaMore, aviaRatingBar, details, multiple, ratingBar,
          ratingBarLayout, searchResultsListItemLine3LinearLayout1,
          searchResultsListItemLine3LinearLayout3, wrapper);
    }
    // getResourceName yields the full id name, so the exception text names the first missing view
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
