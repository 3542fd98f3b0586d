/*
 * Wraps the order_detail_ticket_new tree: a RelativeLayout root holding a RecyclerView for
 * luggage, a passenger info container, and text views for the ticket number, name, price and seat.
 * inflate builds the tree without letting the inflater attach it, then bind checks the six ids in
 * order and constructs the binding only when all are present. A missing id ends in a
 * NullPointerException whose message carries that id's resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderDetailTicketNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the RecyclerView itself is bound here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView luggageInfo;

  @NonNull
  public final RelativeLayout passengerInfoLayout;

  @NonNull
  public final TextView ticketNumberText;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSeat;

  private OrderDetailTicketNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView luggageInfo, @NonNull RelativeLayout passengerInfoLayout,
      @NonNull TextView ticketNumberText, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtSeat) {
    this.rootView = rootView;
    this.luggageInfo = luggageInfo;
    this.passengerInfoLayout = passengerInfoLayout;
    this.ticketNumberText = ticketNumberText;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSeat = txtSeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailTicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root that bind
    // expects, while still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.order_detail_ticket_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailTicketNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in a fixed order starting with luggageInfo, and id always holds the one
      // being checked, which is what the error path reports.
      id = R.id.luggageInfo;
      RecyclerView luggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (luggageInfo == null) {
        break missingId;
      }

      id = R.id.passenger_info_layout;
      RelativeLayout passengerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoLayout == null) {
        break missingId;
      }

      id = R.id.ticket_number_text;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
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

      // Reached only with all six views non-null. The root must be a RelativeLayout for the cast
      // to succeed.
      return new OrderDetailTicketNewBinding((RelativeLayout) rootView, luggageInfo,
          passengerInfoLayout, ticketNumberText, txtName, txtPrice, txtSeat);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
