/*
 * Binds the route-name and price text views of the new_order_trip_and_price layout, whose root is
 * a RelativeLayout. The inflate overloads build the tree detached, add it to parent only on
 * request, and pass the root to bind. bind finds txt_price, then txt_route_name, and either
 * returns the binding or throws naming the first ID not found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

@SuppressWarnings("unchecked")
public final class NewOrderTripAndPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteName;

  private NewOrderTripAndPriceBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtPrice,
      @NonNull TextView txtRouteName) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtRouteName = txtRouteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderTripAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderTripAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the layout's own RelativeLayout;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.new_order_trip_and_price, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderTripAndPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_route_name;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, R.id.txt_route_name);
      if (txtRouteName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here, after both lookups succeeded.
      return new NewOrderTripAndPriceBinding((RelativeLayout) rootView, txtPrice, txtRouteName);
    }
    // Example: a root missing txt_route_name leaves id at R.id.txt_route_name, so the message is
    // the prefix followed by a name ending in id/txt_route_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
