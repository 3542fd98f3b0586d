/*
 * Gives typed access to one order_detail_ticket row: a RelativeLayout root with an icon and five
 * text views for the name, description, price, seat and seat caption. Both inflate overloads end
 * in bind, which checks the six ids in the same order as the fields and only then builds the
 * object, so every field of a returned binding refers to a view that was found. The root comes
 * back through getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderDetailTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSeat;

  @NonNull
  public final TextView txtSeatCaption;

  private OrderDetailTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView txtDesc, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtSeat, @NonNull TextView txtSeatCaption) {
    this.rootView = rootView;
    this.icon = icon;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSeat = txtSeat;
    this.txtSeatCaption = txtSeatCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout params taken from a parent; the three-argument
    // form covers the case where a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the row's own RelativeLayout, which bind
    // casts. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. If icon and txt_price were both absent, the exception
      // would name icon, the first one checked.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_seat;
      TextView txtSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSeat == null) {
        break missingId;
      }

      id = R.id.txt_seat_caption;
      TextView txtSeatCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatCaption == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new OrderDetailTicketBinding((RelativeLayout) rootView, icon, txtDesc, txtName,
          txtPrice, txtSeat, txtSeatCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
