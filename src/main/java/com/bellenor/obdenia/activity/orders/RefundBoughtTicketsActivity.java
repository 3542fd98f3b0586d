/*
 * Lists the tickets of a paid order, showing the refund amounts for each, and cancels either one
 * ticket or the whole order once the user confirms in an alert. A delete click or the cancel-all
 * button opens an alert. Its confirmation arrives in onActivityResult, which calls the view
 * model's cancelTickets, and the observed result then redraws the list or closes the screen. The
 * ticket id and security code chosen on click are kept in fields until the alert answer comes
 * back. onCreate must read the order and ticket extras before createTickets runs, because each
 * row's seat text uses the order's first route.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.CancelTicketsResponse;
import com.bellenor.obdenia.api.GetTicketResponse;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CalendarEvents;

import java.util.List;
import java.util.Objects;

import md.svs.app.R;

public class RefundBoughtTicketsActivity extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    /**
     * Parceled order from "ORDER_DATA_TAG". Its first route's transport formats every seat, and
     * its status becomes "cancel" once the whole order is cancelled.
     */
    private ApiGetOrder.ApiOrder order;
    /**
     * Supplies the order id and security code for the cancel-all request, and the stored status
     * that updateOrderStatusInDb compares against.
     */
    private OrderInfo orderInfo;
    /**
     * Tickets from the "ORDER_TICKETS" extra. oneTicketWasCanceled changes their statuses in
     * place, and createTickets redraws from this list.
     */
    private List<GetTicketResponse.TicketItem> ticketsArray;
    /**
     * Request code given to the alert and matched again in onActivityResult to tell a
     * single-ticket confirmation from a cancel-all one.
     */
    public static int CANCEL_ONE_TICKET_ALERT = 222;
    /**
     * Set by a row's delete click and read only when the alert is confirmed, so only the most
     * recently clicked ticket is cancelled.
     */
    private String ticketIdToDelete;
    private String securityCodeToDelete;
    public static int CANCEL_ALL_TICKETS_ALERT = 5557;
    public static int INFO_ALERT_WITH_REFUND = 777;
    private LinearLayout ticketsLinearLayout;
    /**
     * Becomes true when one ticket is cancelled while others remain "buy", so exitActivity can
     * tell the caller the order changed.
     */
    boolean oneTicketWasCanceled = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, RefundBoughtTicketsActivity.class);
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
    }

    /**
     * A result is set only after a partial cancel; otherwise the screen finishes without setting
     * one, and the caller receives Android's default RESULT_CANCELED.
     */
    public void exitActivity() {
        if (oneTicketWasCanceled) {
            Intent result = new Intent();
            result.putExtra("ONE_TICKET_WAS_CANCELED", true);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Rebuilds every row from ticketsArray; removeAllViews first lets it run again after a cancel
     * without duplicating rows.
     */
    public void createTickets() {
        ticketsLinearLayout.removeAllViews();
        if (ticketsArray == null) {
            return;
        }
        for (int i = 0; i < ticketsArray.size(); i++) {
            GetTicketResponse.TicketItem currentTicket = ticketsArray.get(i);
            LinearLayout ticketView = (LinearLayout) getLayoutInflater().inflate(R.layout.tickets_cancel_item_layout, ticketsLinearLayout, false);
            TextView numberTicket = ticketView.findViewById(R.id.ticket_number_text);
            numberTicket.setText(getString(R.string.order_cancel_dialog_number) + " " + currentTicket.getTicket_id());
            ImageView deleteButton = ticketView.findViewById(R.id.ticket_cancel_button);
            TextView passengerNameTextView = ticketView.findViewById(R.id.passenger_name);
            passengerNameTextView.setText(String.format("%s %s", currentTicket.getSurname(), currentTicket.getName()));
            // Every ticket's seat is formatted with the transport of route 0, so the order must be
            // present and have at least one route.
            String textSeat = getString(R.string.order_detail_seat) + " " + ApiUtils.getSeatSpanned(order.getRoutes().get(0).getTrip().getTrans(), currentTicket.getSeat());
            TextView seatTextView = ticketView.findViewById(R.id.passenger_seat);
            seatTextView.setText(textSeat);
            TextView totalPriceTicket = ticketView.findViewById(R.id.total_price);
            TextView nonRefundableAmount = ticketView.findViewById(R.id.non_refundable_amount);
            TextView moneyBackIfCancel = ticketView.findViewById(R.id.amount_to_refund);
            // Only tickets whose status is exactly "buy" get amounts and a working delete button.
            // Any other status, including "cancel" set locally by oneTicketWasCanceled, gets the
            // greyed, cancelled look.
            if (Objects.equals(currentTicket.getTicket_status(), "buy")) {
                totalPriceTicket.setText(String.format("%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(currentTicket.getPriceE3()), currentTicket.getCurrency()));
                nonRefundableAmount.setText(String.format("%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(currentTicket.getMoneyNoBackIfCancelE3()), currentTicket.getCurrency()));
                moneyBackIfCancel.setText(String.format("%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(currentTicket.getMoneyBackIfCancel()), currentTicket.getCurrency()));
                // The lambda captures this row's ticket and copies its id and security code into
                // fields, because the alert answer arrives later in onActivityResult.
                deleteButton.setOnClickListener(view -> {
                    ticketIdToDelete = currentTicket.getTicket_id();
                    securityCodeToDelete = currentTicket.getSecurity();
                    openHorizontalButtonsAlert(this, CANCEL_ONE_TICKET_ALERT,
                            (getString(R.string.cancel_one_ticket_alert_title) + currentTicket.getTicket_id()));
                });
            } else {
                // INVISIBLE keeps the button, refund and total layouts taking up their space,
                // while GONE removes the non-refundable rows entirely.
                deleteButton.setVisibility(View.INVISIBLE);
                ticketView.findViewById(R.id.amount_to_refund_layout).setVisibility(View.INVISIBLE);
                ticketView.findViewById(R.id.non_refundable_amount_title).setVisibility(View.GONE);
                ticketView.findViewById(R.id.non_refundable_amount).setVisibility(View.GONE);
                (ticketView.findViewById(R.id.ticket_was_canceled)).setVisibility(View.VISIBLE);
                ticketView.findViewById(R.id.total_price_layout).setVisibility(View.INVISIBLE);
                int colorFromRes = getColorFromRes(R.color.gray_text);
                TextView passengerNameTitle = ticketView.findViewById(R.id.passenger_name_title);
                passengerNameTitle.setTextColor(colorFromRes);
                numberTicket.setTextColor(colorFromRes);
                passengerNameTextView.setTextColor(colorFromRes);
                seatTextView.setTextColor(colorFromRes);
            }
            ticketsLinearLayout.addView(ticketView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        middlePartView = LayoutInflater.from(this).inflate(R.layout.cancel_paid_tickets_activity_layout, null, false);
        setMidContentView(middlePartView);
        setActivityTitle(getString(R.string.cancel_paid_tickets_title));

        ticketsLinearLayout = middlePartView.findViewById(R.id.trips_layout_main);

        // Both extras are read before createTickets is called, since the seat text needs order.
        order = getIntent().getParcelableExtra("ORDER_DATA_TAG");
        orderInfo = getIntent().getParcelableExtra("ORDER_INFO");

        CommonBlueButton cancelAllTicketsButton = middlePartView.findViewById(R.id.cancel_all_tickets_button);

        GetTicketResponse orderInfoResponse = (GetTicketResponse) getIntent().getSerializableExtra("ORDER_TICKETS");
        // A null item list leaves the screen empty, because createTickets returns early after
        // clearing the layout.
        ticketsArray = orderInfoResponse.getItemsList();

        createTickets();

        cancelAllTicketsButton.setButtonListener(view -> openHorizontalButtonsAlert(this,
                CANCEL_ALL_TICKETS_ALERT, getString(R.string.cancel_all_tickets_alert_title)));


        setListenerBackLeftButton(view -> exitActivity());

        // Loading shows a non-cancellable progress dialog; both Error and Success hide it.
        getViewModel().getCancelTicketsResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                Objects.requireNonNull(getDialogsFragment()).showProgressDialog(getString(R.string.order_prompt_cancel_order_progress), false);
            } else if (result instanceof ResultEntity.Error) {
                if (getDialogsFragment() != null) getDialogsFragment().hideProgressDialog();
            } else if (result instanceof ResultEntity.Success) {
                if (getDialogsFragment() != null) getDialogsFragment().hideProgressDialog();
                CancelTicketsResponse response = ((ResultEntity.Success<CancelTicketsResponse>) result).getData();
                if (response.isValid()) {
                    if (response.getPriceTotalSafe() != 0) {
                        String money_withdrawn_from_card = getString(R.string.order_cancelled_paid) + " " +
                                response.getCurrency() + " " + ApiUtils.printIntE3WithThousandsSpaceDivider((int) response.getPriceTotalSafe()) + "\n";
                    }
                    // The screen changes only when some money-back value is non-zero and the
                    // response marks an order or ticket as cancelled. For example, moneyBackTotal
                    // 0 and moneyBack 0 leaves the list as it was.
                    if ((response.getMoneyBackTotalSafe() != 0 || response.getMoneyBackSafe() != 0) && (response.isCancelOrder() || response.isCanceledTicket())) {
                        //Delete event from calendar
                        if (order != null) {
                            CalendarEvents.deleteCalendarEventByUniqueId(this, order.getOrderId());
                        }

                        // A whole-order cancel closes the screen; otherwise only the ticket id
                        // from the response is marked as cancelled.
                        if (response.isCancelOrder()) {
                            actionAfterAllTicketsCanceled();
                        } else {
                            oneTicketWasCanceled(response.getTicketId());
                        }
                    }
                } else {
                    // An invalid response shows its error description, and the list is left
                    // unchanged.
                    getDialogsFragment().showErrorMsg(response.getErrorDesc(), false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (requestCode == CANCEL_ONE_TICKET_ALERT) {
                    if (Objects.requireNonNull(extras).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                        getViewModel().cancelTickets("", ticketIdToDelete, securityCodeToDelete);
                    }
                } else if (requestCode == CANCEL_ALL_TICKETS_ALERT) {
                    if (Objects.requireNonNull(extras).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                        getViewModel().cancelTickets(orderInfo.getOrderId(), "", orderInfo.getSecurity());
                    }
                }
            }
        }
    }

    @Override
    public void onTaskCompleted(final String taskId, TaskInterfaces.ITaskResult result, Bundle tag) {
    }

    /**
     * Marks the order "cancel", writes the status to the local database, returns RESULT_OK with
     * both changed and cancelled flags, and closes the screen.
     */
    public void actionAfterAllTicketsCanceled() {
        Intent intent = new Intent();
        order.setStatus("cancel");
        updateOrderStatusInDb(order.getOrderId(), order.getStatus());
        intent.putExtra("ORDER_WAS_CHANGED", true);
        intent.putExtra("ORDER_WAS_CANCELED", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void updateOrderStatusInDb(final String orderId, final String newStatus) {
        // The database write is skipped when orderInfo already holds the new status.
        if (orderInfo.getStatus().equals(newStatus)) {
            return;
        }
        GC.getLocalOrdersDb().changeStatusOfOrderWithId(orderId, newStatus);
    }

    /**
     * In one pass, marks the matching ticket "cancel" and counts the tickets still "buy". Example:
     * three "buy" tickets, one cancelled, gives 2, so the list is redrawn; cancelling the last
     * remaining one gives 0, so the whole order is treated as cancelled.
     */
    public void oneTicketWasCanceled(final String ticketId) {
        int activeTickets = 0;
        for (GetTicketResponse.TicketItem ticket : ticketsArray) {
            if (ticket.getTicket_id().equals(ticketId)) {
                ticket.setTicket_status("cancel");
            }
            if (ticket.getTicket_status().equals("buy")) {
                activeTickets = activeTickets + 1;
            }
        }
        if (activeTickets > 0) {
            oneTicketWasCanceled = true;
            createTickets();
        } else {
            actionAfterAllTicketsCanceled();
        }
    }
}
