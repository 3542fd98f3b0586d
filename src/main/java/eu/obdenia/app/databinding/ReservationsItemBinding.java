/*
 * Binds one reservations_item row to its LinearLayout root and two text views, one for the order
 * number and one for the price. inflate creates the row from the layout and passes its root to
 * bind. bind looks up both children under that root and builds the binding only when both are
 * present. Otherwise it throws a NullPointerException naming the first absent view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Provides access to a validated binding for the reservations_item layout file.
 */
public final class ReservationsItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; the bind cast fails if the layout's root element is of
   * a different type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtPrice;

  private ReservationsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.txtOrderNumber = txtOrderNumber;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.reservations_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return ReservationsItemBinding.bind(root);
  }

  @NonNull
  public static ReservationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order number is checked before the price, so if both are absent the error names
      // txt_order_number.
      id = R.id.txt_order_number;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ReservationsItemBinding((LinearLayout) rootView, txtOrderNumber, txtPrice);
    }
    // The message names the first missing view, for example "eu.obdenia.app:id/txt_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
