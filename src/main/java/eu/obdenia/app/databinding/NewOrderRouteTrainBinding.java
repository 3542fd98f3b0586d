/*
 * Binds txt_price and txt_route_name2 from the new_order_route_train layout, inflated directly
 * into a required parent. inflate attaches the content and then binds the parent itself, so
 * getRoot returns the caller's container. bind checks the IDs in that order and throws naming the
 * first missing one.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

@SuppressWarnings("unchecked")
public final class NewOrderRouteTrainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteName2;

  private NewOrderRouteTrainBinding(@NonNull View rootView, @NonNull TextView txtPrice,
      @NonNull TextView txtRouteName2) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtRouteName2 = txtRouteName2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is {@code null}.
   */
  @NonNull
  public static NewOrderRouteTrainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here, since the @NonNull annotation is not enforced when the method
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the content to parent itself, so the returned
    // view is not kept.
    inflater.inflate(R.layout.new_order_route_train, parent);
    // Binding runs over everything parent already holds, so a view from earlier content with a
    // matching ID may be picked up.
    return bind(parent);
  }

  @NonNull
  public static NewOrderRouteTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_route_name2;
      TextView txtRouteName2 = ViewBindings.findChildViewById(rootView, R.id.txt_route_name2);
      if (txtRouteName2 == null) {
        break missingId;
      }

      return new NewOrderRouteTrainBinding(rootView, txtPrice, txtRouteName2);
    }
    // Example: parent with txt_price but no txt_route_name2 passes the first check, breaks at the
    // second with id equal to R.id.txt_route_name2, and the message ends in id/txt_route_name2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
