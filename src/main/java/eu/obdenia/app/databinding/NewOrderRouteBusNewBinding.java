/*
 * Binds btn_discount and txt_price from the new_order_route_bus_new layout, which is inflated
 * straight into a required parent. inflate attaches the content and then binds the parent itself,
 * so the root is the caller's container. bind checks the two IDs in order and throws naming the
 * first one missing, or returns a binding with both fields set.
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
public final class NewOrderRouteBusNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PopupMenuButton btnDiscount;

  @NonNull
  public final TextView txtPrice;

  private NewOrderRouteBusNewBinding(@NonNull View rootView, @NonNull PopupMenuButton btnDiscount,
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
  public static NewOrderRouteBusNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, where the @NonNull annotation has no effect, with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent; the inflater's return value is unused because binding runs
    // against parent.
    inflater.inflate(R.layout.new_order_route_bus_new, parent);
    // Since bind searches all of parent, any view already there under btn_discount or txt_price
    // may be bound instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static NewOrderRouteBusNewBinding bind(@NonNull View rootView) {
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

      return new NewOrderRouteBusNewBinding(rootView, btnDiscount, txtPrice);
    }
    // Example: if txt_price is the missing view, id was set to R.id.txt_price just before the
    // failed lookup, so the message ends in id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
