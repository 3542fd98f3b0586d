/*
 * Looks up the child views of one order row once, when the row is inflated, so
 * ArrayAdapterForOrders can rebind them for any order without searching the view tree again.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import md.svs.app.R;

public class ViewHolderForOrders extends RecyclerView.ViewHolder {

    public ConstraintLayout mainItemLayout;
    public TextView orderNumber;
    /**
     * Badge container for the to-pay or open-date marker; the adapter sets it to VISIBLE or
     * INVISIBLE and changes its background on each bind.
     */
    public LinearLayout ordersToPayLayout;
    /**
     * Cleared and refilled with one inflated orders_trip_item_layout view per trip leg on each
     * bind.
     */
    public LinearLayout layoutForTripItems;
    public ImageView orders_to_pay_image;
    public TextView orders_to_pay_text;
    public TextView trip_date;
    public TextView order_date;
    /**
     * Its text and colour are set from the trimmed status code.
     */
    public TextView orders_status;

    public ViewHolderForOrders(View view) {
        super(view);
        this.mainItemLayout = (ConstraintLayout) view.findViewById(R.id.main_item_layout);
        this.orderNumber = (TextView) view.findViewById(R.id.order_number);
        this.ordersToPayLayout = view.findViewById(R.id.orders_to_pay_layout);
        this.layoutForTripItems = view.findViewById(R.id.linear_layout_for_trip_items);
        this.orders_to_pay_image = view.findViewById(R.id.orders_to_pay_image);
        this.orders_to_pay_text = view.findViewById(R.id.orders_to_pay_text);
        this.trip_date = view.findViewById(R.id.trip_date);
        this.order_date = view.findViewById(R.id.order_date);
        this.orders_status = view.findViewById(R.id.orders_status);
    }
}
