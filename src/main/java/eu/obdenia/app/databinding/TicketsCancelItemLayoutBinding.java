/*
 * Turns the tickets_cancel_item_layout view tree into a binding with fourteen typed child fields
 * under a LinearLayout root: nine TextViews, four RelativeLayouts and one ImageView. inflate
 * builds the tree and hands it to bind. bind resolves each child by ID in a fixed order and builds
 * the binding only when all fourteen are present; otherwise it throws an exception naming the
 * first missing ID. The fields are public and final, so callers read and change the views
 * directly, and the binding holds no other state.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class TicketsCancelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountToRefund;

  @NonNull
  public final RelativeLayout amountToRefundLayout;

  @NonNull
  public final TextView nonRefundableAmount;

  @NonNull
  public final RelativeLayout nonRefundableAmountLayout;

  @NonNull
  public final TextView nonRefundableAmountTitle;

  /**
   * Held as a RelativeLayout, so whatever view carries order_was_paid_button must be a
   * RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout orderWasPaidButton;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerNameTitle;

  @NonNull
  public final TextView passengerSeat;

  /**
   * An ImageView, unlike the TextView and RelativeLayout fields around it; the same type rule
   * applies when bind assigns it.
   */
  @NonNull
  public final ImageView ticketCancelButton;

  @NonNull
  public final TextView ticketNumberText;

  @NonNull
  public final TextView ticketWasCanceled;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RelativeLayout totalPriceLayout;

  private TicketsCancelItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountToRefund, @NonNull RelativeLayout amountToRefundLayout,
      @NonNull TextView nonRefundableAmount, @NonNull RelativeLayout nonRefundableAmountLayout,
      @NonNull TextView nonRefundableAmountTitle, @NonNull RelativeLayout orderWasPaidButton,
      @NonNull TextView passengerName, @NonNull TextView passengerNameTitle,
      @NonNull TextView passengerSeat, @NonNull ImageView ticketCancelButton,
      @NonNull TextView ticketNumberText, @NonNull TextView ticketWasCanceled,
      @NonNull TextView totalPrice, @NonNull RelativeLayout totalPriceLayout) {
    this.rootView = rootView;
    this.amountToRefund = amountToRefund;
    this.amountToRefundLayout = amountToRefundLayout;
    this.nonRefundableAmount = nonRefundableAmount;
    this.nonRefundableAmountLayout = nonRefundableAmountLayout;
    this.nonRefundableAmountTitle = nonRefundableAmountTitle;
    this.orderWasPaidButton = orderWasPaidButton;
    this.passengerName = passengerName;
    this.passengerNameTitle = passengerNameTitle;
    this.passengerSeat = passengerSeat;
    this.ticketCancelButton = ticketCancelButton;
    this.ticketNumberText = ticketNumberText;
    this.ticketWasCanceled = ticketWasCanceled;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsCancelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsCancelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach flag stays false so the call returns the
    // item's own LinearLayout root, and the item is added by hand below when asked. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.tickets_cancel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsCancelItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The lookup order decides which ID the exception names when several are missing. With both
    // passenger_name and total_price absent, the break happens at passenger_name, and total_price
    // is never looked up.
    missingId: {
      id = R.id.amount_to_refund;
      TextView amountToRefund = ViewBindings.findChildViewById(rootView, id);
      if (amountToRefund == null) {
        break missingId;
      }

      id = R.id.amount_to_refund_layout;
      // The found view is cast to RelativeLayout on assignment, so an ID bound to a different view
      // class throws ClassCastException here instead of breaking out.
      RelativeLayout amountToRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountToRefundLayout == null) {
        break missingId;
      }

      id = R.id.non_refundable_amount;
      TextView nonRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (nonRefundableAmount == null) {
        break missingId;
      }

      id = R.id.non_refundable_amount_layout;
      RelativeLayout nonRefundableAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonRefundableAmountLayout == null) {
        break missingId;
      }

      id = R.id.non_refundable_amount_title;
      TextView nonRefundableAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (nonRefundableAmountTitle == null) {
        break missingId;
      }

      id = R.id.order_was_paid_button;
      RelativeLayout orderWasPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (orderWasPaidButton == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_name_title;
      TextView passengerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameTitle == null) {
        break missingId;
      }

      id = R.id.passenger_seat;
      TextView passengerSeat = ViewBindings.findChildViewById(rootView, id);
      if (passengerSeat == null) {
        break missingId;
      }

      id = R.id.ticket_cancel_button;
      ImageView ticketCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketCancelButton == null) {
        break missingId;
      }

      id = R.id.ticket_number_text;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      id = R.id.ticket_was_canceled;
      TextView ticketWasCanceled = ViewBindings.findChildViewById(rootView, id);
      if (ticketWasCanceled == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_layout;
      RelativeLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; returning here skips the exception
      // code after the block.
      return new TicketsCancelItemLayoutBinding((LinearLayout) rootView, amountToRefund,
          amountToRefundLayout, nonRefundableAmount, nonRefundableAmountLayout,
          nonRefundableAmountTitle, orderWasPaidButton, passengerName, passengerNameTitle,
          passengerSeat, ticketCancelButton, ticketNumberText, ticketWasCanceled, totalPrice,
          totalPriceLayout);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a name
    // of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
