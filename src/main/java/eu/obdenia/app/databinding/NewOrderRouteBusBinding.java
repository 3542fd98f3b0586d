/*
 * Binds the discount control and price text of the new_order_route_bus layout, whose content is
 * inflated directly into a required parent. inflate attaches the layout to the parent and binds
 * the parent itself, so getRoot returns the caller's container. bind looks up btn_discount, then
 * txt_price, and throws naming the first one missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

@SuppressWarnings("unchecked")
public final class NewOrderRouteBusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PopupMenuButton btnDiscount;

  @NonNull
  public final TextView txtPrice;

  private NewOrderRouteBusBinding(@NonNull View rootView, @NonNull PopupMenuButton btnDiscount,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnDiscount = btnDiscount;
    this.txtPrice = txtPrice;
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
  public static NewOrderRouteBusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; the returned view is ignored because the binding is
    // built on parent.
    inflater.inflate(R.layout.new_order_route_bus, parent);
    // Lookups then cover everything in parent, so after a second inflate into the same parent a
    // lookup may return a view from the earlier one.
    return bind(parent);
  }

  @NonNull
  public static NewOrderRouteBusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_discount;
      PopupMenuButton btnDiscount = ViewBindings.findChildViewById(rootView, R.id.btn_discount);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      return new NewOrderRouteBusBinding(rootView, btnDiscount, txtPrice);
    }
    // Example: a parent holding txt_price but no btn_discount breaks out at the first check with
    // id equal to R.id.btn_discount, and the message ends in id/btn_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
