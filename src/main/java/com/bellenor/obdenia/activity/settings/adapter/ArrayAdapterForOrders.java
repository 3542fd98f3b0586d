/*
 * Binds order rows to a RecyclerView. The order keys come from idArray in display order. Every
 * shown value is looked up by that key in the parallel maps given to the constructor: order
 * number, dates, raw status, badge selector, and the from/to lists of trip legs. A tap on a row
 * sends that row's key back through AdapterInterface.listViewButtonClick with action 0. Both
 * trip-leg maps need an entry for every key, since their lists are iterated directly.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import md.svs.app.R;

public class ArrayAdapterForOrders extends RecyclerView.Adapter<ViewHolderForOrders> {
    private final AdapterInterface settingsActivityNewTest;
    private final Context context;
    /**
     * Order keys in display order, so position n shows idArray.get(n); every map below is keyed by
     * these strings.
     */
    private final ArrayList<String> idArray;
    private final HashMap<String, SpannableString> textDictionary;
    /**
     * Badge selector per key, compared with OrdersActivity.ORDER_IMAGE_TO_PAY and
     * ORDER_IMAGE_OPEN_DATE; a missing entry becomes an empty string and hides the badge.
     */
    protected HashMap<String, String> additionalImagesDictionary;
    /**
     * From-station texts per key, one per trip leg; index i pairs with index i of
     * additionalArrayArray2, so that list must be at least as long.
     */
    private final HashMap<String, ArrayList<SpannableString>> additionalArrayArray1;
    private final HashMap<String, ArrayList<SpannableString>> additionalArrayArray2;
    HashMap<String, SpannableString> additionalArray1;
    /**
     * Order date text per key.
     */
    HashMap<String, SpannableString> additionalArray2;
    /**
     * Raw status code per key; it is trimmed and matched against reserve, reserve_ok, buy and
     * cancel.
     */
    HashMap<String, SpannableString> additionalArray1_2;
    /**
     * Trip date text per key.
     */
    HashMap<String, SpannableString> additionalArray2_2;
    /**
     * Drawable names resolved at bind time through CommonUtils.getDrawableByNameOrDefault: blue
     * for the open-date badge, green for the to-pay badge.
     */
    public static String BLUE_BACKGROUND="blue_background_rounded_left_bottom_right_top";
    public static String GREEN_BACKGROUND="green_background_ripple_rounded_left_bottom_right_top";

    public ArrayAdapterForOrders(AdapterInterface settingsActivityNewTest, Context context, ArrayList<String> idArray,
                                 HashMap<String, SpannableString> textDictionary,
                                 HashMap<String, SpannableString> additionalArray1,
                                 HashMap<String, SpannableString> additionalArray2,
                                 HashMap<String, SpannableString> additionalArray1_2,
                                 HashMap<String, SpannableString> additionalArray2_2,
                                 HashMap<String, String> additionalImagesDictionary,
                                 HashMap<String, ArrayList<SpannableString>> additionalArrayArray1,
                                 HashMap<String, ArrayList<SpannableString>> additionalArrayArray2) {
        this.settingsActivityNewTest = settingsActivityNewTest;
        this.context = context;
        this.idArray = idArray;
        this.textDictionary = textDictionary;
        this.additionalImagesDictionary = additionalImagesDictionary;
        this.additionalArrayArray1 = additionalArrayArray1;
        this.additionalArrayArray2 = additionalArrayArray2;
        this.additionalArray1 = additionalArray1;
        this.additionalArray2 = additionalArray2;
        this.additionalArray1_2 = additionalArray1_2;
        this.additionalArray2_2 = additionalArray2_2;
    }

    @Override
    public ViewHolderForOrders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_for_orders, parent, false);
        return new ViewHolderForOrders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderForOrders orders, int position) {
        // Background and enabled state are reset on every bind because holders are reused across
        // rows.
        orders.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context,
                "white_background_rounded"));
        orders.mainItemLayout.setEnabled(true);
        // The key is stored on the view as a tag, so the listener reads the key of whatever row
        // the holder currently shows at click time.
        orders.mainItemLayout.setTag(R.id.BUTTON_TAG,
                idArray.get(position));
        orders.mainItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsActivityNewTest.listViewButtonClick((String)v.getTag(R.id.BUTTON_TAG),
                        0);
            }
        });
        orders.orderNumber.setText(textDictionary.get(idArray.get(position)));
        orders.trip_date.setText(additionalArray2_2.get(idArray.get(position)));
        orders.order_date.setText(additionalArray2.get(idArray.get(position)));
        // String.valueOf turns a missing entry into the text "null", which matches no status, so
        // the label is set to "". In that case the text colour is not set here and keeps the value
        // from the holder's previous bind.
        String orderStatus = String.valueOf(additionalArray1_2.get(idArray.get(position)));
        String statusText;

        if (orderStatus.trim().equals("reserve") || orderStatus.trim().equals("reserve_ok")) {
            statusText = context.getString(R.string.booking_status_reserved_new);
            orders.orders_status.setTextColor(ContextCompat.getColor(context, R.color.intro_button_color));
        }
        else if (orderStatus.trim().equals("buy")) {
            statusText = context.getString(R.string.booking_status_paid_new);
            orders.orders_status.setTextColor(ContextCompat.getColor(context, R.color.text_green));
        }
        else if (orderStatus.trim().equals("cancel")) {
            statusText = context.getString(R.string.booking_status_canceled_new);
            orders.orders_status.setTextColor(ContextCompat.getColor(context, R.color.list_ipu_txt_color_red));
        }
        else statusText = "";

        orders.orders_status.setText(statusText);

        // Picks the badge. To-pay gets the pay icon on green. Open-date gets the calendar on blue
        // unless the status is cancel. Anything else sets the badge to INVISIBLE, so it is hidden
        // but still takes its layout space.
        if (CommonUtils.getStringOrEmpty(
                additionalImagesDictionary.get(idArray.get(position))).equals(
                OrdersActivity.ORDER_IMAGE_TO_PAY)) {
            orders.ordersToPayLayout.setVisibility(View.VISIBLE);
            orders.ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context,
                    GREEN_BACKGROUND));
            orders.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.
                    get().getAndroidContext(), R.drawable.orders_status_to_pay));
            orders.orders_to_pay_text.setText(R.string.order_pay);
        } else if (CommonUtils.getStringOrEmpty(
                additionalImagesDictionary.get(idArray.get(position))).equals(
                OrdersActivity.ORDER_IMAGE_OPEN_DATE) && !orderStatus.trim().equals("cancel")) {
            orders.ordersToPayLayout.setVisibility(View.VISIBLE);
            orders.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.
                    get().getAndroidContext(), R.drawable.calendar_image));
            orders.ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context,
                    BLUE_BACKGROUND));
            orders.orders_to_pay_text.setText(R.string.open_date_text);
        }
        else {
            orders.ordersToPayLayout.setVisibility(View.INVISIBLE);
        }
        ArrayList<SpannableString> fromList = additionalArrayArray1.get(idArray.get(position));
        ArrayList<SpannableString> toList = additionalArrayArray2.get(idArray.get(position));


        // The leg container is reused with the holder, so the leg views from the previous bind are
        // removed first; without this, legs would pile up.
        orders.layoutForTripItems.removeAllViews();
        for (int i = 0; i < fromList.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.orders_trip_item_layout,
                    orders.layoutForTripItems, false);
            TextView order_from = view.findViewById(R.id.order_from);
            TextView order_to = view.findViewById(R.id.order_to);
            View divider = view.findViewById(R.id.way_back_divider);


            order_from.setText(fromList.get(i));
            order_to.setText(toList.get(i));


            // Only legs before the last one show their divider. For example, with 2 legs, index 0
            // shows it and index 1 keeps the visibility it was inflated with.
            if (i < fromList.size() - 1) {
                divider.setVisibility(View.VISIBLE);
            }
            orders.layoutForTripItems.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        // One row per key, so every key needs entries in the maps read during bind.
        return idArray.size();
    }
}
