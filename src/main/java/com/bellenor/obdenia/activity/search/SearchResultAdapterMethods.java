/*
 * Static binders for three rows of a search result item: the header with date, duration and
 * bonuses; the time line with times, alerts, stations and the transfer schedule; and the transport
 * icon row. Each method finds its row by id inside the given item view. It then passes the row's
 * child views and the item's data to static methods of ViewHolderSearchResults. The public static
 * flags act as global display switches; of these, only INVISIBLE_BONUSES_MOVED_DURATION is read
 * here.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import md.svs.app.R;

public class SearchResultAdapterMethods
{
    public static boolean INVISIBLE_PRINTER_AND_TICKET = true;
    public static boolean INVISIBLE_PRINTER = true;
    public static boolean INVISIBLE_BONUSES_MOVED_DURATION = true;

    /**
     * Resets the row height from a dimension resource on every bind, then fills the row. The
     * bonuses views are filled first and hidden afterwards when INVISIBLE_BONUSES_MOVED_DURATION
     * is true.
     */
    public static void setItemHeader(Context context, View v, SearchResultsItemClass item)
    {

        //PARENT VIEW
        RelativeLayout rootL = v.findViewById(R.id.search_results_list_item_line_1);
        int height = context.getResources().getDimensionPixelSize(R.dimen.search_results_line_1_h_1);
        rootL.getLayoutParams().height = height;

        //DATE
        TextView date = rootL.findViewById(R.id.search_res_item_line_1_elem_1);
        TextView time = rootL.findViewById(R.id.search_res_item_line_1_elem_2);
        ImageView timeIcon = rootL.findViewById(R.id.search_res_item_line_1_elem_2_image);


        //BONUSES
        TextView bonuses = rootL.findViewById(R.id.search_res_item_line_1_elem_3);
        ImageView bonusesIcon = rootL.findViewById(R.id.search_res_item_line_1_elem_3_image);

        ViewHolderSearchResults.setDuration(context, item.getDuration(), time, timeIcon);
        ViewHolderSearchResults.setItemHeaderStartDate(context, item.getStartDate(), date, item.isOpenDate, item.openDays);
        ViewHolderSearchResults.setBonuses(item.getBonusesEur(), bonuses, bonusesIcon);

        if (INVISIBLE_BONUSES_MOVED_DURATION){
            //HIDE BONUSES, MOVE DURATION TO THE RIGHT
            rootL.findViewById(R.id.search_res_item_line_1_elem_3_image).setVisibility(View.GONE);
            rootL.findViewById(R.id.search_res_item_line_1_elem_3).setVisibility(View.GONE);

            // With bonuses gone, the duration view is pinned to the right edge. removeRule exists
            // only from API 17, so on older devices CENTER_IN_PARENT stays set alongside
            // ALIGN_PARENT_RIGHT.
            RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) time.getLayoutParams();
            if (Build.VERSION.SDK_INT >= 17)
                lay.removeRule(RelativeLayout.CENTER_IN_PARENT);
            lay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // Reassigning the params makes the view apply the changed rules.
            time.setLayoutParams(lay);
        }
    }

    public static void setItemTimeLines(Context context, View v, SearchResultsItemClass item, boolean showTransfers)
    {

        //PARENT VIEW
        RelativeLayout rootL = v.findViewById(R.id.search_results_list_item_line_2);

        //TIME
        TextView startTime = rootL.findViewById(R.id.search_res_item_line_2_elem_1_1);
        TextView arrivTime = rootL.findViewById(R.id.search_res_item_line_2_elem_1_2);

        //ALERTS
        ImageView failed = rootL.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
        ImageView notWorking = rootL.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
        ImageView largeBaggage = rootL.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
        ImageView wheelChair = rootL.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
        ImageView disabled = rootL.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
        ImageView plug = rootL.findViewById(R.id.search_res_item_line_2_elem_3_image_7);

        //STATIONS
        TextView startSt = rootL.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
        TextView arrivSt = rootL.findViewById(R.id.search_res_item_line_2_elem_2_1_2);
        TextView transStFrom = rootL.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
        TextView transStTo = rootL.findViewById(R.id.search_res_item_line_2_elem_2_3_2);


        //TRANSFERS
        LinearLayout linL3 = rootL.findViewById(R.id.search_res_item_line_2_elem_2_2);

        ViewHolderSearchResults.setDepartureArrivalTime(context, item.getStartDate(), item.getArrivingDate(), startTime, arrivTime);
        ViewHolderSearchResults.setTimeLineAlerts(item.getAlerts(), failed, notWorking, largeBaggage, wheelChair, disabled, plug);
        ViewHolderSearchResults.setDepartureArrivalPoints(item.getTransfers(), startSt, arrivSt, transStFrom, transStTo);
        // Expansion is stored on the item's transfers object, so it is set before
        // setTransfersSchedule receives those transfers. This code only ever sets it to true, so
        // an item once shown expanded keeps that flag on later binds.
        if (showTransfers)
            item.getTransfers().isExpanded = true;

        ViewHolderSearchResults.setTransfersSchedule(context, item.getStartDate(), item.getTransfers(), linL3, showTransfers);
    }

    /**
     * isBack marks the return leg. In that case the divider, which is looked up from the whole
     * item view rather than this row, is hidden.
     */
    public static void setTransfersIcons(Context context, View v, SearchResultsItemClass item, boolean isBack)
    {
        //PARENT VIEW
        RelativeLayout rootL = v.findViewById(R.id.search_results_list_item_line_3);

        //ICONS
        LinearLayout icons = rootL.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
        RatingBar rating = rootL.findViewById(R.id.ratingBar);
        LinearLayout geographicView = rootL.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
        //DETAILS
        LinearLayout multipleTickets = rootL.findViewById(R.id.multiple);
        TextView details = rootL.findViewById(R.id.details);
        View avia = rootL.findViewById(R.id.avia);

        if (isBack)
            v.findViewById(R.id.search_results_list_item_line_3_divider).setVisibility(View.GONE);


        ViewHolderSearchResults.setTransfersIconsMethod(context, rootL, icons, rating, geographicView, multipleTickets, details, avia, item.getTransfers(), false);

    }
}
