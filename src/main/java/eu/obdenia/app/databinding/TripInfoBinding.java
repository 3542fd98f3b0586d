/*
 * Binds the trip_info layout, whose content is inflated straight into a parent given by the
 * caller, so that parent serves as the binding's root. inflate attaches the content and then runs
 * bind on the parent. bind looks up two image views, a rating bar and seven text views by ID,
 * stops at the first that is missing and throws a NullPointerException naming it. When all ten are
 * found, the private constructor stores them in final public fields that stay fixed for the
 * binding's life.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class TripInfoBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent or view was passed to bind, not a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconNonRefundable;

  /**
   * The only lookup using the R.id.ratingBar ID, which must refer to a RatingBar or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteCarrier;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtStopFrom;

  @NonNull
  public final TextView txtStopTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  private TripInfoBinding(@NonNull View rootView, @NonNull ImageView iconInfo,
      @NonNull ImageView iconNonRefundable, @NonNull RatingBar ratingBar,
      @NonNull TextView txtPrice, @NonNull TextView txtRouteCarrier,
      @NonNull TextView txtRouteName, @NonNull TextView txtStopFrom, @NonNull TextView txtStopTo,
      @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.iconNonRefundable = iconNonRefundable;
    this.ratingBar = ratingBar;
    this.txtPrice = txtPrice;
    this.txtRouteCarrier = txtRouteCarrier;
    this.txtRouteName = txtRouteName;
    this.txtStopFrom = txtStopFrom;
    this.txtStopTo = txtStopTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is added to parent itself, so a parent is required; the explicit check fails at
    // once with the message "parent" instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a parent attaches the content, and its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.trip_info, parent);
    // Passing parent means getRoot later returns the caller's own view group.
    return TripInfoBinding.bind(parent);
  }

  @NonNull
  public static TripInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.icon_info;
      // Each lookup returns the type of the variable it is assigned to; a wrong view class under
      // an ID throws ClassCastException rather than reaching the missing-view message.
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_non_refundable;
      ImageView iconNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (iconNonRefundable == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_route_carrier;
      TextView txtRouteCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteCarrier == null) {
        break missingId;
      }

      id = R.id.txt_route_name;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.txt_stop_from;
      TextView txtStopFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtStopFrom == null) {
        break missingId;
      }

      id = R.id.txt_stop_to;
      TextView txtStopTo = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. No cast is applied to rootView, so
      // the root may be of any view class.
      return new TripInfoBinding(rootView, iconInfo, iconNonRefundable, ratingBar, txtPrice,
          txtRouteCarrier, txtRouteName, txtStopFrom, txtStopTo, txtTimeFrom, txtTimeTo);
    }
    // id is the first missing ID in order from icon_info to txt_time_to. For example, a layout
    // lacking txt_price and txt_time_to reports only txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
