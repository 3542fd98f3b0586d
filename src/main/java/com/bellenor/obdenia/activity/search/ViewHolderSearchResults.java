/*
 * Binds one search-result row in a RecyclerView, plus a second set of the same views inside
 * airBackLayout that is filled the same way for a return leg. The constructor looks up every child
 * view once. The setItem… and setTransfers… instance methods then pass the right set of views to
 * public static helpers, so one body of logic fills both legs. Each helper first resets what it
 * touches (visibility, removeAllViews, text), because a recycled holder would otherwise keep the
 * previous row's state. setTransfersIconsMethod chooses between carrier, multi-carrier, air and
 * mixed-transport panels, and setTransfersSchedule builds the transfer timeline, whose expanded
 * state is kept on the transfers data object rather than on the holder.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bellenor.obdenia.activity.comments.CommentsActivity;
import com.bellenor.obdenia.activity.comments.CommentsPopupKt;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.gson.Gson;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * View references are cached once here so binding does no lookups. Fields without the Back suffix
 * belong to the primary leg. Back fields point at views under airBackLayout that carry the same
 * resource ids.
 */
public class ViewHolderSearchResults extends RecyclerView.ViewHolder {
    /**
     * The row's main click target. setButtonTag and setButtonOnClickListener give it the same tag
     * and listener as the details and avia views.
     */
    LinearLayout button;

    RelativeLayout itemHeaderLayout;
    /**
     * Header line: start date text, trip duration with its icon, and bonus amount with its icon.
     */
    TextView itemHeaderStartTime, itemHeaderDuration, itemHeaderBonuses;
    ImageView itemHeaderDurationImage, itemHeaderBonusesImage;

    RelativeLayout itemTimeLinesLayout;
    /**
     * Time-line section: departure and arrival times, a fixed set of alert icons, station names
     * and addresses, and a container that setTransfersSchedule refills with transfer rows.
     */
    TextView itemTimeLinesDeparture, itemTimeLinesArrival;
    ImageView itemTimeLinesAlertPrinted, itemTimeLinesAlertNonRefundable, itemTimeLinesAlertEticket, itemTimeLinesAlertHandBag,
            itemTimeLinesAlertBaggage, itemTimeLinesAlertOnboardPayment;
    TextView itemDeparturePoint, itemDepartureAddress, itemArrivalPoint, itemArrivalAddress;
    LinearLayout itemTransfersLinearLayout;

    /**
     * Transfers section, passed whole to setTransfersIconsMethod as the view whose click listener
     * it may set or clear.
     */
    RelativeLayout itemTransfersLayout;
    LinearLayout itemTransfersIconLayout;
    RatingBar itemTransfersRateLayout;
    LinearLayout itemTransfersCarrierLayout, itemTransfersMultipleLayout;
    TextView itemTransfersDetailsLayout;
    /**
     * Air or mixed-transport panel shown in place of the rating and carrier views. Only the
     * primary leg keeps it as a field; the return leg's copy is looked up inside
     * setTransfersIconsBack on each call.
     */
    View aviaLayout;


    /**
     * Bottom section: promotion label and icon filled by setPromo, and the price text filled by
     * setPrice.
     */
    RelativeLayout itemBottomLayout;
    TextView itemBottomPromoText;
    ImageView itemBottomPromoImage;
    TextView itemBottomPriceText;

    /**
     * Holds the whole return-leg copy of the row. This class only ever sets it to visible, in
     * setAirBackLayoutVisible, and never back to gone.
     */
    LinearLayout airBackLayout;
    RelativeLayout itemHeaderLayoutBack;
    /**
     * Return-leg counterparts of the fields above, in the same order and filled by the same static
     * helpers.
     */
    TextView itemHeaderStartTimeBack, itemHeaderDurationBack, itemHeaderBonusesBack;
    ImageView itemHeaderDurationImageBack, itemHeaderBonusesImageBack;
    RelativeLayout itemTimeLinesLayoutBack;
    TextView itemTimeLinesDepartureBack, itemTimeLinesArrivalBack;
    ImageView itemTimeLinesAlertPrintedBack, itemTimeLinesAlertNonRefundableBack, itemTimeLinesAlertEticketBack, itemTimeLinesAlertHandBagBack,
            itemTimeLinesAlertBaggageBack, itemTimeLinesAlertOnboardPaymentBack;
    TextView itemDeparturePointBack, itemDepartureAddressBack, itemArrivalPointBack, itemArrivalAddressBack;
    LinearLayout itemTransfersLinearLayoutBack;

    RelativeLayout itemTransfersLayoutBack;
    LinearLayout itemTransfersIconLayoutBack;
    RatingBar itemTransfersRateLayoutBack;
    LinearLayout itemTransfersCarrierLayoutBack, itemTransfersMultipleLayoutBack;
    TextView itemTransfersDetailsLayoutBack;


    /**
     * Drawable names resolved at runtime through CommonUtils.getDrawableByNameOrDefault, not
     * R.drawable ids, so renaming a drawable is not caught at compile time.
     */
    public static final String PROMO_IMAGE_1 = "ic_promo_icon_new";
    public static final String PROMO_IMAGE_2 = "ic_recomend_icon_new";
    public static final String PROMO_IMAGE_3 = "ic_mobile_icon_new";



    /**
     * Each section is found first, and its children are then searched inside that section. The
     * return-leg views reuse the same ids, so searching them from itemView instead of from
     * airBackLayout could return the primary-leg view with that id.
     */
    public ViewHolderSearchResults(View itemView) {
        super(itemView);
        // The main clickable container; it receives both the tag and the first listener.
        button = itemView.findViewById(R.id.main_item_layout_click);

        // Header children are looked up inside the header section, not inside itemView.
        itemHeaderLayout = itemView.findViewById(R.id.search_results_list_item_line_1);
        itemHeaderStartTime = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_1);
        itemHeaderDuration = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_2);
        itemHeaderDurationImage = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_2_image);
        itemHeaderBonuses = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_3);
        itemHeaderBonusesImage = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_3_image);

        // Time-line children, including the container that setTransfersSchedule clears and refills
        // on every bind.
        itemTimeLinesLayout = itemView.findViewById(R.id.search_results_list_item_line_2);
        itemTimeLinesDeparture = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_1_1);
        itemTimeLinesArrival = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_1_2);
        itemTimeLinesAlertPrinted = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
        itemTimeLinesAlertNonRefundable = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
        itemTimeLinesAlertEticket = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
        itemTimeLinesAlertHandBag = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
        itemTimeLinesAlertBaggage = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
        itemTimeLinesAlertOnboardPayment = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_7);
        itemDeparturePoint = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
        itemDepartureAddress = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_2);
        itemArrivalPoint = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
        itemArrivalAddress = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_3_2);
        itemTransfersLinearLayout = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_2);

        // Transfers children; aviaLayout is found here as well, because the air panel sits inside
        // this section.
        itemTransfersLayout = itemView.findViewById(R.id.search_results_list_item_line_3);
        itemTransfersIconLayout = itemTransfersLayout.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
        itemTransfersRateLayout = itemTransfersLayout.findViewById(R.id.ratingBar);
        itemTransfersCarrierLayout = itemTransfersLayout.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
        itemTransfersMultipleLayout = itemTransfersLayout.findViewById(R.id.multiple);
        itemTransfersDetailsLayout = itemTransfersLayout.findViewById(R.id.details);
        aviaLayout = itemTransfersLayout.findViewById(R.id.avia);
        // The details link starts visible. setTransfersIconsMethod can hide it later, in the air
        // case.
        itemTransfersDetailsLayout.setVisibility(View.VISIBLE);

        // Bottom section with the promotion and price views.
        itemBottomLayout = itemView.findViewById(R.id.search_results_list_item_line_4);
        itemBottomPromoText = itemBottomLayout.findViewById(R.id.search_res_item_line_3_elem_2_2_1);
        itemBottomPromoImage = itemBottomLayout.findViewById(R.id.search_res_item_line_3_elem_1_1);
        itemBottomPriceText = itemBottomLayout.findViewById(R.id.search_res_item_line_3_elem_2_1);

        // Root of the return-leg copy. All lookups below are scoped to it, so they reach the
        // second instance of each id.
        airBackLayout = itemView.findViewById(R.id.search_results_list_item_air_back_layout);

        // Return-leg header, found under airBackLayout.
        itemHeaderLayoutBack = airBackLayout.findViewById(R.id.search_results_list_item_line_1);
        itemHeaderStartTimeBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_1);
        itemHeaderDurationBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_2);
        itemHeaderDurationImageBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_2_image);
        itemHeaderBonusesBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_3);
        itemHeaderBonusesImageBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_3_image);

        // Return-leg time line, same ids as the primary one.
        itemTimeLinesLayoutBack = airBackLayout.findViewById(R.id.search_results_list_item_line_2);
        itemTimeLinesDepartureBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_1_1);
        itemTimeLinesArrivalBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_1_2);
        itemTimeLinesAlertPrintedBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
        itemTimeLinesAlertNonRefundableBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
        itemTimeLinesAlertEticketBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
        itemTimeLinesAlertHandBagBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
        itemTimeLinesAlertBaggageBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
        itemTimeLinesAlertOnboardPaymentBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_7);
        itemDeparturePointBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
        itemDepartureAddressBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_1_2);
        itemArrivalPointBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
        itemArrivalAddressBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_3_2);
        itemTransfersLinearLayoutBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_2);

        // Return-leg transfers section. No separate avia field is kept for it;
        // setTransfersIconsBack finds it by id when it binds.
        itemTransfersLayoutBack = airBackLayout.findViewById(R.id.search_results_list_item_line_3);
        itemTransfersIconLayoutBack = itemTransfersLayoutBack.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
        itemTransfersRateLayoutBack = itemTransfersLayoutBack.findViewById(R.id.ratingBar);
        itemTransfersCarrierLayoutBack = itemTransfersLayoutBack.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
        itemTransfersMultipleLayoutBack = itemTransfersLayoutBack.findViewById(R.id.multiple);
        itemTransfersDetailsLayoutBack = itemTransfersLayoutBack.findViewById(R.id.details);
        // The return-leg details link starts visible, like the primary one.
        itemTransfersDetailsLayoutBack.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the same tagged object on all five click targets, so a shared handler can read the
     * row's data with getTag(key) whichever of them was tapped.
     */
    public void setButtonTag(int key, Object tagObject) {
        button.setTag(key, tagObject);
        itemBottomLayout.setTag(key, tagObject);
        itemTransfersDetailsLayout.setTag(key, tagObject);
        aviaLayout.setTag(key, tagObject);
        itemTransfersDetailsLayoutBack.setTag(key, tagObject);
    }

    /**
     * listener goes to the row, both details links and the avia panel; listener2 goes only to the
     * bottom price area. setTransfersIconsMethod sets or clears listeners on the transfers section
     * itself, which is a different view from these.
     */
    public void setButtonOnClickListener(View.OnClickListener listener, View.OnClickListener listener2) {
        button.setOnClickListener(listener);
        itemTransfersDetailsLayout.setOnClickListener(listener);
        itemTransfersDetailsLayoutBack.setOnClickListener(listener);
        aviaLayout.setOnClickListener(listener);

        itemBottomLayout.setOnClickListener(listener2);
    }

    /**
     * Fills the bottom section. The alerts object is passed to setPromo because it is the fallback
     * when the promo code matches none of the known values.
     */
    public void setItemBottom(Context context, SearchResultsItemClass sric) {
        setPromo(context,
                sric.getRecommendPromo(),
                itemBottomPromoText,
                itemBottomPromoImage,
                sric.getAlerts());

        // Passes the start, maximum and old prices together with transport type and the seat-price
        // flag; setPrice uses all of them to choose the text format.
        setPrice(context,
                sric.getStartPrice(),
                sric.getMaxPrice(),
                sric.getOldPrice(),
                itemBottomPriceText,
                sric.getTransportType(),
                sric.getDifferentPricesForSeats());
    }

    /**
     * Binds the primary leg's carrier area. itemTransfersLayout is passed as the clickable view,
     * so any comments listener attached there covers the whole transfers line.
     */
    public void setTransfersIcons(Context context, SearchResultsItemClass sric) {
        SearchResultsItemClass.SearchResultsItemTransfersClass transfersClass = sric.getTransfers();
        setTransfersIconsMethod(context, itemTransfersLayout, itemTransfersIconLayout, itemTransfersRateLayout, itemTransfersCarrierLayout,
                itemTransfersMultipleLayout, itemTransfersDetailsLayout, aviaLayout, transfersClass, true);
    }

    /**
     * A null sric leaves the return-leg carrier views untouched. The return leg's avia panel is
     * found by id here because no field holds it.
     */
    public void setTransfersIconsBack(Context context, SearchResultsItemClass sric) {
        if (sric != null) {
            SearchResultsItemClass.SearchResultsItemTransfersClass transfersClass = sric.getTransfers();
            setTransfersIconsMethod(context, itemTransfersLayoutBack, itemTransfersIconLayoutBack, itemTransfersRateLayoutBack, itemTransfersCarrierLayoutBack,
                    itemTransfersMultipleLayoutBack, itemTransfersDetailsLayoutBack, itemTransfersLayoutBack.findViewById(R.id.avia), transfersClass, true);
        }
    }


    /**
     * The start date feeds both the departure time and the start-time column of every transfer row
     * built by setTransfersSchedule.
     */
    public void setItemTimeLines(Context context, SearchResultsItemClass sric) {
        setDepartureArrivalTime(context,
                sric.getStartDate(),
                sric.getArrivingDate(),
                itemTimeLinesDeparture,
                itemTimeLinesArrival);

        // Alert icons are reset and shown again from this row's alerts, so icons from a recycled
        // row do not carry over.
        setTimeLineAlerts(sric.getAlerts(),
                itemTimeLinesAlertPrinted,
                itemTimeLinesAlertNonRefundable,
                itemTimeLinesAlertEticket,
                itemTimeLinesAlertHandBag,
                itemTimeLinesAlertBaggage,
                itemTimeLinesAlertOnboardPayment
        );

        // Station names and addresses come from the transfers object, not from sric directly.
        setDepartureArrivalPoints(sric.getTransfers(), itemDeparturePoint, itemDepartureAddress, itemArrivalPoint, itemArrivalAddress);

        setTransfersSchedule(context, sric.getStartDate(), sric.getTransfers(), itemTransfersLinearLayout, true);
        // Serializes the transfers object to JSON with Gson on every bind just to write it to the
        // debug log.
        Log.d("jfgkjf", "tr " + new Gson().toJson(sric.getTransfers()));
    }

    /**
     * Same sequence as setItemTimeLines but against the return-leg views. A null sric skips all of
     * it and leaves the views as they were.
     */
    public void setItemTimeLinesBack(Context context, SearchResultsItemClass sric) {
        if (sric != null) {
            setDepartureArrivalTime(context,
                    sric.getStartDate(),
                    sric.getArrivingDate(),
                    itemTimeLinesDepartureBack,
                    itemTimeLinesArrivalBack);

            setTimeLineAlerts(sric.getAlerts(),
                    itemTimeLinesAlertPrintedBack,
                    itemTimeLinesAlertNonRefundableBack,
                    itemTimeLinesAlertEticketBack,
                    itemTimeLinesAlertHandBagBack,
                    itemTimeLinesAlertBaggageBack,
                    itemTimeLinesAlertOnboardPaymentBack
            );

            setDepartureArrivalPoints(sric.getTransfers(), itemDeparturePointBack, itemDepartureAddressBack, itemArrivalPointBack, itemArrivalAddressBack);

            setTransfersSchedule(context, sric.getStartDate(), sric.getTransfers(), itemTransfersLinearLayoutBack, true);
        }
    }


    /**
     * Fills the duration, start date (or open-date text) and bonuses in the primary header.
     */
    public void setItemHeader(Context context, SearchResultsItemClass sric) {
        setDuration(context,
                sric.getDuration(),
                itemHeaderDuration,
                itemHeaderDurationImage);


        // isOpenDate and openDays are read as fields. When isOpenDate is true the start date is
        // not used for the header text.
        setItemHeaderStartDate(context,
                sric.getStartDate(),
                itemHeaderStartTime, sric.isOpenDate, sric.openDays);

        // setBonuses hides the icon when the amount is exactly 0 or the build is in CUSTOM_MODE.
        setBonuses(sric.getBonusesEur(),
                itemHeaderBonuses,
                itemHeaderBonusesImage);
    }

    /**
     * The only place this class changes airBackLayout's visibility.
     */
    public void setAirBackLayoutVisible() {
        airBackLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other Back methods, this one runs with a null sric and clears the header: a null
     * duration hides the duration views, open date is treated as false, and bonuses become 0,
     * which hides the bonus icon. openDays stays null and is only used as that null fallback.
     */
    public void setItemHeaderBack(Context context, SearchResultsItemClass sric) {
        String openDays = null;
        // Any exception thrown while filling the duration is printed and ignored, so the start
        // date and bonuses are still set.
        try {
            setDuration(context,
                    sric != null ? sric.getDuration() : null,
                    itemHeaderDurationBack,
                    itemHeaderDurationImageBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a null sric a null start date is passed to the date formatter, because the
        // open-date flag falls back to false.
        setItemHeaderStartDate(context, sric != null ? sric.getStartDate() : null,
                itemHeaderStartTimeBack, sric != null ? sric.isOpenDate : false, sric != null ? sric.openDays : openDays);

        // 0 is the value that makes setBonuses hide the icon and show empty text.
        setBonuses(sric != null ? sric.getBonusesEur() : 0,
                itemHeaderBonusesBack,
                itemHeaderBonusesImageBack);
    }



    /**
     * Both views are hidden first, then the chain picks the text and icon. Codes 1, 4, 5 and 7
     * show the recommendation title, with PROMO_IMAGE_2 for 1 and PROMO_IMAGE_1 for the others.
     * Codes 2 and 6 show the hot title with PROMO_IMAGE_1, and code 3 shows the mobile title with
     * PROMO_IMAGE_3. Any other code falls through to the onboard check, and sriac is dereferenced
     * only in that case.
     */
    public static void setPromo(Context context, int promo, TextView promoText, ImageView promoImage, SearchResultsItemClass.SearchResultsItemAlertsClass sriac) {
        Log.d("ORDER_KNOW", "recommendPromo " + promo);
        // Reset first, because a recycled row may still show the previous item's promotion.
        promoText.setVisibility(View.GONE);
        promoImage.setVisibility(View.GONE);
        // Example: promo 0 skips every branch, and the onboard flag alone decides whether any text
        // appears.
        if (promo == 7) {
            promoText.setVisibility(View.VISIBLE);
            promoText.setText(R.string.search_results_recommendation_title);
            promoImage.setVisibility(View.VISIBLE);
            //рекомендованый
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_1));
        } else if (promo == 4) {
            promoText.setVisibility(View.VISIBLE);
            promoText.setText(R.string.search_results_recommendation_title);
            promoImage.setVisibility(View.VISIBLE);
            //рекомендованый
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_1));
        } else if (promo == 5) {
            promoText.setVisibility(View.VISIBLE);
            promoText.setText(R.string.search_results_recommendation_title);
            promoImage.setVisibility(View.VISIBLE);
            //рекомендованый
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_1));
        } else if (promo == 6) {
            promoText.setText(R.string.search_results_hot_title);
            promoText.setVisibility(View.VISIBLE);
            promoImage.setVisibility(View.VISIBLE);
            //горящий
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_1));
        } else if (promo == 1) {
            promoText.setVisibility(View.VISIBLE);
            promoText.setText(R.string.search_results_recommendation_title);
            promoImage.setVisibility(View.VISIBLE);
            //рекомендованый
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_2));
        } else if (promo == 2) {
            promoText.setText(R.string.search_results_hot_title);
            promoText.setVisibility(View.VISIBLE);
            promoImage.setVisibility(View.VISIBLE);
            //горящий
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_1));
        } else if (promo == 3) {
            promoText.setText(R.string.search_results_mobile_title);
            promoText.setVisibility(View.VISIBLE);
            promoImage.setVisibility(View.VISIBLE);
            //только в мобиле
            promoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, PROMO_IMAGE_3));
        } else if (sriac.onboard) {
            // Onboard-payment text is shown without an icon; the image stays hidden from the reset
            // above.
            promoText.setText(R.string.payment_onboard_enable);
            promoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a strictly positive duration is shown. isLongerThan(ZERO) rejects both zero and
     * negative values, and a null skips the check entirely. The text is written in both cases, so
     * a hidden view is left with an empty string instead of the previous row's value.
     */
    public static void setDuration(Context context, Duration duration, TextView durationText, ImageView durationImage) {
        String valueText = "";
        if (duration != null && duration.isLongerThan(Duration.ZERO)) {
            // Result is the localized pretext, a space, then the hours-and-minutes string from
            // TimeAndDistanceUtils with its third argument set to true.
            valueText = context.getString(R.string.search_results_duration_pretext) + " " + TimeAndDistanceUtils.getDurationToStringHM(context, duration, true);
            durationText.setVisibility(View.VISIBLE);
            durationImage.setVisibility(View.VISIBLE);
            ColourUtilsKt.handleIconLight(durationImage, context);
        } else {
            durationText.setVisibility(View.GONE);
            durationImage.setVisibility(View.GONE);
        }
        // Runs after both branches, so the hidden case also clears any old text.
        durationText.setText(valueText);
    }

    /**
     * The TextView parameter named itemHeaderDuration receives the header start-time view from
     * both callers. For a fixed date the formatted date is capitalized and then passed through
     * deleteLastSpecialCharInString. For an open date the openDays string is shown as is and
     * startDate is ignored.
     */
    public static void setItemHeaderStartDate(Context context, DateTime startDate, TextView itemHeaderDuration, boolean isOpenDate, String openDays) {
        String valueText;
        if (!isOpenDate) {
            // Order matters: the date is formatted first, then capitalized, then trimmed by
            // CommonUtils.
            valueText = CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(context, startDate)));
            itemHeaderDuration.setText(valueText);
        } else {
            // Open-date rows show the caller's openDays text instead of a date.
            valueText = openDays;
            itemHeaderDuration.setText(valueText);
        }
    }

    /**
     * Rebuilds the transfer rows inside itemInLayout. There are three modes: one placeholder row
     * when the change is unknown and there are no items; with isOldLayout, a collapsed summary row
     * plus three hidden detail rows per transfer; otherwise, one compact duration row per
     * transfer. The trip start time is formatted once and placed in the first column of every
     * inflated row.
     */
    public static void setTransfersSchedule(Context context, DateTime dateTime, SearchResultsItemClass.SearchResultsItemTransfersClass transfers, LinearLayout itemInLayout, boolean isOldLayout) {
        String startTimeString = TimeAndDistanceUtils.getTimeToString(context, dateTime);
        // Clears the rows from a previous bind; without this a recycled holder would stack new
        // rows under old ones.
        itemInLayout.removeAllViews();

        // Placeholder case: the data says a change exists but lists no transfer items, so a single
        // row with the unknown-transfer text is shown.
        if (transfers.changeNotInfo && transfers.getTransferItemArray().size() == 0) {
            // Inflated with attachToRoot false so the container's layout params are applied; it is
            // attached explicitly with addView below.
            View oneLayout = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_point_line, itemInLayout, false);

            String changePoint = context.getString(R.string.trip_detail_trans_unknown);

            View transfer_image = oneLayout.findViewById(R.id.transfer_image);
            View transfer_image_2 = oneLayout.findViewById(R.id.transfer_image_2);
            // Swaps the regular transfer icon for the alternate one in the layout to mark the
            // unknown change.
            transfer_image.setVisibility(View.GONE);
            transfer_image_2.setVisibility(View.VISIBLE);


            TextView search_res_item_line_2_elem_1_1 = oneLayout.findViewById(R.id.search_res_item_line_2_elem_1_1);
            search_res_item_line_2_elem_1_1.setText(startTimeString);

            TextView transfer_text = oneLayout.findViewById(R.id.transfer_text);
            transfer_text.setText(changePoint);
            // setTextSize with a bare float uses scaled pixels, so this is 10sp.
            transfer_text.setTextSize(10);


            itemInLayout.addView(oneLayout);
        } else {
            if (isOldLayout) {
                // Collects every detail row built in the loop. The summary's click lambda captures
                // this list, and because clicks only happen after the loop ends, rows added in
                // later iterations are included too.
                List<View> viewArrayList = new ArrayList<>();
                for (int i = 0; i < transfers.getTransferItemArray().size(); i++) {
                    // The summary row is built once, at the first transfer, so it sits above all
                    // the detail rows.
                    if (i == 0) {
                        View oneLayout = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_point_line_first, itemInLayout, false);
                        TextView search_res_item_line_2_elem_1_1 = oneLayout.findViewById(R.id.search_res_item_line_2_elem_1_1);
                        search_res_item_line_2_elem_1_1.setText(startTimeString);
                        int resIcon;
                        int resBg;
                        int resIconToTransfer;
                        int resTextColor, resTextColorStationChange;
                        String changeStation = "";

                        // Views of the summary row: the transfer icon, the transfer-count label
                        // and the station-change label.
                        ImageView imageView = oneLayout.findViewById(R.id.transfer_image);

                        TextView transfer_text_2 = oneLayout.findViewById(R.id.transfer_text_2);
                        TextView transfer_text_1 = oneLayout.findViewById(R.id.transfer_text_1);

                        // Aggregates one change type for the summary. The value keeps being
                        // replaced while it is "" or "manual" and stops changing at anything else.
                        // Example: types manual, auto, manual give manual after the first item,
                        // auto after the second, and stay auto.
                        String changeType = "";
                        try {
                            for (int j = 0; j < transfers.getTransferItemArray().size(); j++) {
                                String transferChangeType = transfers.getTransferItemArray().get(j).getChangeType();
                                if (Objects.equals(changeType, "") ||
                                        Objects.equals(changeType, "manual")) {
                                    changeType = transferChangeType;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Maps the aggregated type to icon, background and text colours: manual
                        // gets the green set with white text, auto the yellow set with black text,
                        // anything else a gray icon with no background.
                        switch (changeType) {
                            case "manual": {
                                resIcon = R.drawable.ic_transfers_circle_green;
                                resBg = R.drawable.ic_transfers_bg_green;
                                resIconToTransfer = R.drawable.ic_station_change_w;

                                resTextColor = R.color.white;
                                resTextColorStationChange = R.color.white;

                                break;
                            }
                            case "auto": {
                                resIcon = R.drawable.ic_transfers_circle_yellow;
                                resBg = R.drawable.ic_transfers_bg_yellow;
                                resIconToTransfer = R.drawable.ic_station_change;

                                resTextColor = R.color.black;
                                resTextColorStationChange = R.color.black;

                                break;
                            }
                            default: {
                                resIcon = R.drawable.ic_transfers_circle_gray;
                                // A background resource of 0 removes any background, so unknown
                                // types show plain text.
                                resBg = 0;
                                resIconToTransfer = R.drawable.ic_station_change;

                                resTextColor = R.color.black;
                                resTextColorStationChange = R.color.black;
                            }
                        }

                        // Applies the chosen resources to both labels; the station-change label
                        // also gets its start-side compound icon.
                        imageView.setImageResource(resIcon);
                        transfer_text_1.setBackgroundResource(resBg);
                        transfer_text_1.setTextColor(ContextCompat.getColor(context, resTextColor));

                        transfer_text_2.setBackgroundResource(resBg);
                        transfer_text_2.setCompoundDrawablesWithIntrinsicBounds(resIconToTransfer, 0, 0, 0);
                        transfer_text_2.setTextColor(ContextCompat.getColor(context, resTextColorStationChange));

                        // The count is passed twice: once to select the plural form and once as
                        // the format argument. Example: 2 transfers select the form for 2 and
                        // print 2.
                        transfer_text_1.setText(context.getResources().getQuantityString(R.plurals.trip_transfers_qty, transfers.getTransferItemArray().size(), transfers.getTransferItemArray().size()));

                        // Takes the first non-null change-station value from the items. Example:
                        // null, "0", "1" yields "0", because later items are ignored once a value
                        // is found.
                        try {
                            for (int j = 0; j < transfers.getTransferItemArray().size(); j++) {
                                String changeSt = transfers.getTransferItemArray().get(j).getChangeStation();
                                if (Objects.equals(changeStation, "") && changeSt != null) {
                                    changeStation = changeSt;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only the exact string "1" shows the station-change label.
                        if (Objects.equals(changeStation, "1")) {
                            transfer_text_2.setVisibility(View.VISIBLE);
                        } else {
                            transfer_text_2.setVisibility(View.GONE);
                        }


                        TextView transfer_text_3 = oneLayout.findViewById(R.id.transfer_text_3);
                        // OR-ing the flag adds an underline while keeping the paint flags already
                        // set.
                        transfer_text_3.setPaintFlags(transfer_text_3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        // Expanding writes isExpanded on the transfers data object, so a later
                        // bind of the same data skips the summary and shows the details directly.
                        // It then hides the summary and reveals every collected detail row.
                        transfer_text_3.setOnClickListener(view -> {
                            transfers.isExpanded = true;
                            oneLayout.setVisibility(View.GONE);
                            for (int j = 0; j < viewArrayList.size(); j++) {
                                viewArrayList.get(j).setVisibility(View.VISIBLE);
                            }
                        });


                        // A transfer list that was already expanded hides the summary right away.
                        if (transfers.isExpanded) {
                            oneLayout.setVisibility(View.GONE);
                        }


                        // Added before the first transfer's detail rows, so it sits at the top of
                        // the container.
                        itemInLayout.addView(oneLayout);
                    }

                    // Each transfer adds three rows in order: arrival at the change point (dateIn,
                    // pointIn, addressIn), the change duration, and departure (dateOut, pointOut,
                    // addressOut).
                    View oneLayout = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_point_line_rich, itemInLayout, false);
                    TextView search_res_item_line_2_elem_1_1 = oneLayout.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView transfer_text_3 = oneLayout.findViewById(R.id.search_res_item_line_2_elem_1_2);
                    TextView transfer_cc_1 = oneLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
                    TextView transfer_cc_2 = oneLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_2);

                    // The first column of each detail row shows the trip start time, not the
                    // transfer's own time.
                    search_res_item_line_2_elem_1_1.setText(startTimeString);

                    // If formatting dateIn fails, the error is printed and the field is left empty
                    // instead of aborting the whole bind.
                    try {
                        transfer_text_3.setText(TimeAndDistanceUtils.getTimeToString(context, transfers.getTransferItemArray().get(i).getDateIn()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        transfer_text_3.setText("");
                    }
                    transfer_cc_1.setText(transfers.getTransferItemArray().get(i).getPointIn());
                    transfer_cc_2.setText(transfers.getTransferItemArray().get(i).getAddressIn());

                    // Middle row: shows how long the change takes, using the same colour mapping
                    // as the summary but without a station icon.
                    View oneLayoutTransfer = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_point_line_duration, itemInLayout, false);
                    TextView transfer_text_two_ch1 = oneLayoutTransfer.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView transfer_text_two_ch2 = oneLayoutTransfer.findViewById(R.id.transfer_text_1);
                    ImageView transfer_text_two_img = oneLayoutTransfer.findViewById(R.id.transfer_image);

                    transfer_text_two_ch1.setText(startTimeString);

                    // Uses this transfer's own change type, unlike the summary, which aggregates
                    // across all items.
                    String changeType = "";
                    try {
                        changeType = transfers.getTransferItemArray().get(i).getChangeType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int resIcon;
                    int resBg;
                    int resTextColor;

                    // Same manual, auto and default mapping as the summary, without the
                    // station-change icon.
                    switch (changeType) {
                        case "manual": {
                            resIcon = R.drawable.ic_transfers_circle_green;
                            resBg = R.drawable.ic_transfers_bg_green;

                            resTextColor = R.color.white;

                            break;
                        }
                        case "auto": {
                            resIcon = R.drawable.ic_transfers_circle_yellow;
                            resBg = R.drawable.ic_transfers_bg_yellow;

                            resTextColor = R.color.black;

                            break;
                        }
                        default: {
                            resIcon = R.drawable.ic_transfers_circle_gray;
                            resBg = 0;

                            resTextColor = R.color.black;
                        }
                    }

                    transfer_text_two_img.setImageResource(resIcon);
                    transfer_text_two_ch2.setBackgroundResource(resBg);
                    transfer_text_two_ch2.setTextColor(ContextCompat.getColor(context, resTextColor));


                    // getDuration gives the fallback text; a positive getChangeDuration replaces
                    // it. Example: a change duration of 0 keeps the getDuration text.
                    Duration durationTransfer = transfers.getTransferItemArray().get(i).getDuration();

                    String transfers_duration_transfer = context.getString(R.string.search_results_duration_transfer);
                    String durationInText = TimeAndDistanceUtils.getDurationToStringHM(context, durationTransfer, true);
                    if (transfers.getTransferItemArray().get(i).getChangeDuration() > 0) {
                        durationInText = TimeAndDistanceUtils.getDurationToStringHM(context, transfers.getTransferItemArray().get(i).getChangeDuration(), true);
                    }

                    // Text is the localized transfer-duration label, a space, then the duration.
                    transfer_text_two_ch2.setText(transfers_duration_transfer + " " + durationInText);

                    // Departure row, filled the same way as the arrival row but from the Out
                    // fields.
                    View oneLayoutOut = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_point_line_rich, itemInLayout, false);
                    TextView search_res_item_line_2_elem_1_1_OUT = oneLayoutOut.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView transfer_text_3_OUT = oneLayoutOut.findViewById(R.id.search_res_item_line_2_elem_1_2);
                    TextView transfer_cc_1_OUT = oneLayoutOut.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
                    TextView transfer_cc_2_OUT = oneLayoutOut.findViewById(R.id.search_res_item_line_2_elem_2_1_2);

                    search_res_item_line_2_elem_1_1_OUT.setText(startTimeString);

                    try {
                        // A failed dateOut format prints the error and leaves the field empty,
                        // like the arrival row.
                        transfer_text_3_OUT.setText(TimeAndDistanceUtils.getTimeToString(context, transfers.getTransferItemArray().get(i).getDateOut()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        transfer_text_3_OUT.setText("");
                    }
                    transfer_cc_1_OUT.setText(transfers.getTransferItemArray().get(i).getPointOut());
                    transfer_cc_2_OUT.setText(transfers.getTransferItemArray().get(i).getAddressOut());
                    // All three rows follow isExpanded, so a collapsed list shows only the
                    // summary.
                    if (transfers.isExpanded) {
                        oneLayout.setVisibility(View.VISIBLE);
                        oneLayoutTransfer.setVisibility(View.VISIBLE);
                        oneLayoutOut.setVisibility(View.VISIBLE);
                    } else {
                        oneLayout.setVisibility(View.GONE);
                        oneLayoutTransfer.setVisibility(View.GONE);
                        oneLayoutOut.setVisibility(View.GONE);
                    }
                    // Registered for the summary's click handler in the same order they are added
                    // to the container.
                    viewArrayList.add(oneLayout);
                    viewArrayList.add(oneLayoutTransfer);
                    viewArrayList.add(oneLayoutOut);

                    itemInLayout.addView(oneLayout);
                    itemInLayout.addView(oneLayoutTransfer);
                    itemInLayout.addView(oneLayoutOut);
                }
            } else {
                // Compact mode: one duration row per transfer, with no summary, no arrival or
                // departure rows, and no expansion.
                for (int i = 0; i < transfers.getTransferItemArray().size(); i++) {

                    View oneLayoutTransfer = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_point_line_duration, itemInLayout, false);
                    TextView transfer_text_two_ch1 = oneLayoutTransfer.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView transfer_text_two_ch2 = oneLayoutTransfer.findViewById(R.id.transfer_text_1);
                    ImageView transfer_text_two_img = oneLayoutTransfer.findViewById(R.id.transfer_image);

                    transfer_text_two_ch1.setText(startTimeString);
                    // Compact rows have a fixed gray icon and no background, whatever the change
                    // type.
                    transfer_text_two_img.setImageResource(R.drawable.ic_transfers_circle_gray);
                    transfer_text_two_ch2.setBackgroundResource(0);
                    // The text colour is a fixed literal rather than a colour resource.
                    transfer_text_two_ch2.setTextColor(Color.parseColor("#858a8e"));


                    Duration durationTransfer = transfers.getTransferItemArray().get(i).getDuration();

                    String transfers_duration_transfer = context.getString(R.string.search_results_duration_transfer);
                    String durationInText = TimeAndDistanceUtils.getDurationToStringHM(context, durationTransfer, true);
                    if (transfers.getTransferItemArray().get(i).getChangeDuration() > 0) {
                        durationInText = TimeAndDistanceUtils.getDurationToStringHM(context, transfers.getTransferItemArray().get(i).getChangeDuration(), true);
                    }

                    // The arrival point is appended after the duration, so one line names both how
                    // long the change takes and where it happens.
                    transfer_text_two_ch2.setText(transfers_duration_transfer + " " + durationInText + " " + transfers.getTransferItemArray().get(i).getPointIn());
                    itemInLayout.addView(oneLayoutTransfer);
                }
            }
        }
    }

    /**
     * Fills the carrier area of one leg. The three containers are cleared first. Then either the
     * one-carrier branch (rating, transport icon, carrier name or logo) or the several-carriers
     * branch (icons joined by plus signs) runs. After that, an air leg replaces everything with
     * the avia panel, mixed transport reuses that panel without rating or logos, and the remaining
     * case hides it.
     */
    public static void setTransfersIconsMethod(Context context, View clickable, LinearLayout itemTransfersIconLayout, RatingBar itemTransfersRateLayout, LinearLayout itemTransfersCarrierLayout, LinearLayout itemTransfersMultipleLayout, TextView itemTransfersDetailsLayout, View aviaLayout, SearchResultsItemClass.SearchResultsItemTransfersClass transfers, boolean isOldLayout) {
        // Clears icons left by a previous bind before anything is added.
        itemTransfersIconLayout.removeAllViews();
        itemTransfersCarrierLayout.removeAllViews();
        itemTransfersMultipleLayout.removeAllViews();

        boolean isAir = false;

        // Small icons for the one-carrier and single-type cases; the map below holds the
        // front-facing icons used in lists. AIR uses the same drawable in both. A type missing
        // from a map gives a null name to getDrawableByNameOrDefault.
        Map<ApiEnums.ApiTrans, String> iconNamesInList = new HashMap<>();
        iconNamesInList.put(ApiEnums.ApiTrans.BUS, "search_result_item_bus");
        iconNamesInList.put(ApiEnums.ApiTrans.TRAIN, "search_result_item_train");
        iconNamesInList.put(ApiEnums.ApiTrans.AIR, "search_result_item_plane");

        Map<ApiEnums.ApiTrans, String> iconNamesInListBig = new HashMap<>();
        iconNamesInListBig.put(ApiEnums.ApiTrans.BUS, "ic_bus_front");
        iconNamesInListBig.put(ApiEnums.ApiTrans.TRAIN, "ic_train_front");
        iconNamesInListBig.put(ApiEnums.ApiTrans.AIR, "search_result_item_plane");

        Log.e("okh3", "transfers.getCarriersArray() " + transfers.getCarriersArray());
        Log.e("okh3", "transfers.getCarrierIdsArray() " + transfers.getCarrierIdsArray());
        Log.e("okh3", "transfers.getCarriersRatingArray() " + transfers.getCarriersRatingArray());
        Log.e("okh3", "transfers.getTransportCarrierTypesArray() " + transfers.getTransportCarrierTypesArray());

        // Counts entries, not distinct types. Example: BUS, BUS gives true. A null list gives
        // false, thanks to the null check.
        boolean multipleTranspoT = transfers.getTransportTypesArray() != null && transfers.getTransportTypesArray().size() > 1;

        // One carrier: either a single carrier name, or every carrier id equal. Example: ids 12
        // and 12 with two carrier names still take this branch.
        if (transfers.getCarriersArray().size() == 1 || transfers.getCarrierIdsArray().stream().distinct().count() == 1) {
            // The first carrier's rating. A non-numeric or null string leaves 0f, because
            // parseFloat throws and the exception is ignored.
            String ratingString = transfers.getCarriersRatingArray().get(0);
            float ratingValue = 0f;
            try {
                ratingValue = Float.parseFloat(ratingString);
            } catch (Exception e) {
            }

            // The leg's own transport type decides the rating, the carrier text or logo, and the
            // air flag here. The per-leg type lists are used only for the icons.
            ApiEnums.ApiTrans transportType = transfers.getTransportType();

            // An air carrier sets the flag that later hides this branch's views and shows the avia
            // panel.
            if (transportType == ApiEnums.ApiTrans.AIR) {
                isAir = true;
            }

            if (transportType == ApiEnums.ApiTrans.BUS ||
                    transportType == ApiEnums.ApiTrans.TRAIN ||
                    transportType == ApiEnums.ApiTrans.AIR
            ) {
                // The rating shows in both modes. Only outside CUSTOM_MODE does tapping clickable
                // open CommentsActivity for the first carrier id; in CUSTOM_MODE the listener
                // already on clickable is left as it was.
                if (BuildConfig.CUSTOM_MODE) {
                    itemTransfersRateLayout.setVisibility(View.VISIBLE);
                    itemTransfersRateLayout.setRating(ratingValue);
                } else {
                    itemTransfersRateLayout.setVisibility(View.VISIBLE);
                    itemTransfersRateLayout.setRating(ratingValue);
                    clickable.setOnClickListener(view -> {
                        context.startActivity(CommentsActivity.Companion.createIntent(context, transfers.getCarrierIdsArray().get(0)));
                    });
                }
            } else {
                // Other transport types get no rating and no click handler.
                clickable.setOnClickListener(null);
                itemTransfersRateLayout.setVisibility(View.GONE);
            }

            // Switches from the several-carriers layout to the one-carrier layout.
            itemTransfersIconLayout.setVisibility(View.VISIBLE);
            itemTransfersCarrierLayout.setVisibility(View.VISIBLE);
            itemTransfersMultipleLayout.setVisibility(View.GONE);

            // The else below is reached only when there is one carrier name, the carrier ids are
            // not all equal, and the type list does not have exactly one entry, because a single
            // distinct id already passed the outer check.
            if (transfers.getTransportTypesArray().size() == 1 || transfers.getCarrierIdsArray().stream().distinct().count() == 1) {
                // Single icon from the small map, 32dp high, using the first transport type entry.
                ApiEnums.ApiTrans transportType0 = transfers.getTransportTypesArray().get(0);

                View itemTrans0 = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);

                // The cast assumes imageFrame sits in a LinearLayout. Weight 0 with wrap_content
                // makes the frame take its own width instead of sharing space.
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemTrans0.findViewById(R.id.imageFrame).getLayoutParams();
                llp.weight = 0;
                llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // dpToPx converts 32dp to pixels for the current screen density.
                llp.height = CommentsPopupKt.dpToPx(32);

                ImageView imageView = itemTrans0.findViewById(R.id.icon_image);

                imageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                        iconNamesInList.get(transportType0)
                ));
                ColourUtilsKt.handleIcon(imageView, context);

                itemTransfersIconLayout.addView(itemTrans0);
            } else {
                // One front icon per carrier transport type, with a plus icon between neighbours.
                for (int h = 0; h < transfers.getTransportCarrierTypesArray().size(); h++) {
                    ApiEnums.ApiTrans transportType0 = transfers.getTransportCarrierTypesArray().get(h);
                    View itemTrans0 = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);

                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemTrans0.findViewById(R.id.imageFrame).getLayoutParams();
                    llp.weight = 0;
                    llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    ImageView imageView = itemTrans0.findViewById(R.id.icon_image);

                    // Uses the front-facing map, unlike the single-icon case above.
                    imageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                            iconNamesInListBig.get(transportType0)
                    ));

                    ColourUtilsKt.handleIcon(imageView, context);
                    itemTransfersIconLayout.addView(itemTrans0);
                    // A plus is added only before another icon. Example: 3 types produce icon,
                    // plus, icon, plus, icon, which is 5 views.
                    if (h < transfers.getTransportCarrierTypesArray().size() - 1) {
                        View itemTrans1 = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);

                        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) itemTrans1.findViewById(R.id.imageFrame).getLayoutParams();
                        llp1.weight = 0;
                        llp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                        ImageView imageView1 = itemTrans1.findViewById(R.id.icon_image);
                        imageView1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                                "ic_plus_front"
                        ));
                        itemTransfersIconLayout.addView(itemTrans1);
                    }
                }
            }
            //**** carrier *****//
            if (transportType == ApiEnums.ApiTrans.BUS ||
                    transportType == ApiEnums.ApiTrans.TRAIN

            ) {
                // Bus and train show the first carrier's name as text. The font size is converted
                // from the dimension's pixels back to dp. Example: 20px at density 2.0 becomes
                // 10dp.
                View itemCarrierLayout = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_text_layout, itemTransfersCarrierLayout, false);
                TextView imageView1 = itemCarrierLayout.findViewById(R.id.icon_text);
                imageView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen.text_size_micro_minus) / context.getResources().getDisplayMetrics().density);
                imageView1.setText(transfers.getCarriersArray().get(0));
                itemTransfersCarrierLayout.addView(itemCarrierLayout);
            } else {
                // Other types show a carrier logo loaded with Glide, keyed by the first carrier
                // code, scaled with FitCenter and capped at 32dp high. A fallback drawable from
                // assets is given to Glide.
                View itemCarrierLayout = LayoutInflater.from(context).inflate(R.layout.search_results_item_transfer_icon_layout, itemTransfersCarrierLayout, false);
                ImageView imageView2 = (ImageView) itemCarrierLayout.findViewById(R.id.icon_image);
                imageView2.setMaxHeight(CommentsPopupKt.dpToPx(32));
                Glide.with(imageView2)
                        .load("https://logos.example/images/air/logo_250x90/" +
                                transfers.getCarriersCodeArray().get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(context, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(imageView2);
                itemTransfersCarrierLayout.addView(itemCarrierLayout);
            }

        } else {

            // Several carriers: the one-carrier views are hidden and the click handler removed.
            // The list of carrier transport types is indexed in step with the carriers list, so it
            // needs at least as many entries.
            clickable.setOnClickListener(null);
            itemTransfersIconLayout.setVisibility(View.GONE);
            itemTransfersRateLayout.setVisibility(View.GONE);
            itemTransfersCarrierLayout.setVisibility(View.GONE);
            itemTransfersMultipleLayout.setVisibility(View.VISIBLE);


            for (int i = 0; i < transfers.getCarriersArray().size(); i++) {
                ApiEnums.ApiTrans transportType = transfers.getTransportCarrierTypesArray().get(i);

                // Any air carrier in the list makes the avia panel replace these icons below.
                if (transportType == ApiEnums.ApiTrans.AIR) {
                    isAir = true;
                }

                // The icon layout is passed only so the inflater can build LinearLayout params;
                // the view is actually added to the multiple layout.
                View itemTrans = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);

                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemTrans.findViewById(R.id.imageFrame).getLayoutParams();
                llp.weight = 0;
                llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                ImageView imageView = itemTrans.findViewById(R.id.icon_image);
                imageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                        iconNamesInListBig.get(transportType)
                ));
                ColourUtilsKt.handleIcon(imageView, context);

                itemTransfersMultipleLayout.addView(itemTrans);

                // Plus icons go between carriers, never after the last one.
                if (i < transfers.getCarriersArray().size() - 1) {
                    View itemPlus = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);

                    LinearLayout.LayoutParams llp2 = (LinearLayout.LayoutParams) itemPlus.findViewById(R.id.imageFrame).getLayoutParams();
                    llp2.weight = 0;
                    llp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    ImageView imageView2 = itemPlus.findViewById(R.id.icon_image);
                    imageView2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                            "ic_plus_front"
                    ));

                    itemTransfersMultipleLayout.addView(itemPlus);
                }
            }
        }

        // The air override runs after either branch. It hides the rating, icon, carrier, multiple
        // and details views and rebuilds the avia panel from the transfer lists.
        if (isAir) {
            clickable.setOnClickListener(null);
            itemTransfersIconLayout.setVisibility(View.GONE);
            itemTransfersRateLayout.setVisibility(View.GONE);
            itemTransfersCarrierLayout.setVisibility(View.GONE);
            itemTransfersMultipleLayout.setVisibility(View.GONE);
            itemTransfersDetailsLayout.setVisibility(View.GONE);

            // The air case is the only one that shows the avia panel while hiding details; the
            // mixed-transport case keeps details visible.
            aviaLayout.setVisibility(View.VISIBLE);

            TextView avia_carriers = aviaLayout.findViewById(R.id.avia_carriers);
            TextView avia_more = aviaLayout.findViewById(R.id.avia_more);
            ImageView avia_logo = aviaLayout.findViewById(R.id.avia_logo);
            ImageView avia_logo_2 = aviaLayout.findViewById(R.id.avia_logo_2);
            LinearLayout avia_icons = aviaLayout.findViewById(R.id.avia_icons);
            RatingBar aviaLayoutRateLayout = aviaLayout.findViewById(R.id.avia_ratingBar);

            // Clears icons from a previous bind of this panel.
            avia_icons.removeAllViews();

            // The rating comes again from the first carrier. A parse failure leaves 0f.
            String ratingString = transfers.getCarriersRatingArray().get(0);
            float ratingValue = 0f;
            try {
                ratingValue = Float.parseFloat(ratingString);
            } catch (Exception e) {
            }

            // In CUSTOM_MODE the panel has no rating. Otherwise the rating bar itself, not
            // clickable (which was just cleared), opens CommentsActivity for the first carrier id.
            if (BuildConfig.CUSTOM_MODE) {
                aviaLayoutRateLayout.setVisibility(View.GONE);
                aviaLayoutRateLayout.setOnClickListener(null);
            } else {
                aviaLayoutRateLayout.setVisibility(View.VISIBLE);
                aviaLayoutRateLayout.setRating(ratingValue);
                aviaLayoutRateLayout.setOnClickListener(v -> {
                    context.startActivity(CommentsActivity.Companion.createIntent(context, transfers.getCarrierIdsArray().get(0)));
                });
            }

            // With one transport type entry, one small icon and the first carrier name are enough.
            if (transfers.getTransportTypesArray().size() == 1) {
                ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(0);

                // The panel uses the _2 icon layout rather than the one used in the transfers
                // section.
                View itemTrans = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);

                LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) itemTrans.findViewById(R.id.imageFrame).getLayoutParams();
                llp1.weight = 0;
                llp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                ImageView itemTransImg = itemTrans.findViewById(R.id.icon_image);
                itemTransImg.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                        iconNamesInList.get(transportType)
                ));

                avia_icons.addView(itemTrans);

                avia_carriers.setText(transfers.getCarriersArray().get(0));
            } else {
                // Distinct carrier names joined with " + ", in first-seen order. Example: A, B, A
                // gives "A + B".
                StringBuilder stringBuilder = new StringBuilder();

                List<String> carriersInList = transfers.getCarriersArray().stream().distinct().collect(Collectors.toList());

                for (int j = 0; j < carriersInList.size(); j++) {
                    stringBuilder.append(carriersInList.get(j));
                    if (j < carriersInList.size() - 1) {
                        stringBuilder.append(" + ");
                    }
                }

                // one icon per run of the same transport type, separated by plus icons
                ApiEnums.ApiTrans lastTrans = null;
                for (int h = 0; h < transfers.getTransportCarrierTypesArray().size(); h++) {
                    ApiEnums.ApiTrans transportType = transfers.getTransportCarrierTypesArray().get(h);
                    // Example: AIR, AIR, BUS, AIR draws AIR, plus, BUS, plus, AIR, because the
                    // second AIR is part of the same run. No plus is drawn before the first icon,
                    // since h is 0 there.
                    if (transportType != lastTrans) {

                        if (h > 0) {
                            View itemTransPlus = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);

                            LinearLayout.LayoutParams llpPlus = (LinearLayout.LayoutParams) itemTransPlus.findViewById(R.id.imageFrame).getLayoutParams();
                            llpPlus.weight = 0;
                            llpPlus.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                            ImageView itemTransImgPlus = itemTransPlus.findViewById(R.id.icon_image);
                            itemTransImgPlus.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                                    "ic_plus_front"
                            ));

                            avia_icons.addView(itemTransPlus);
                        }

                        View itemTrans = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);

                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemTrans.findViewById(R.id.imageFrame).getLayoutParams();
                        llp.weight = 0;
                        llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                        ImageView itemTransImg = itemTrans.findViewById(R.id.icon_image);
                        itemTransImg.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                                iconNamesInListBig.get(transportType)
                        ));

                        avia_icons.addView(itemTrans);
                    }
                    // Updated on every pass, so a run is compared against the entry just before
                    // it, not against the first entry of the run.
                    lastTrans = transportType;
                }

                // Shows the joined names built above.
                avia_carriers.setText(stringBuilder.toString());
            }

            // Distinct codes pick the logo layout: none hides the logos and the counter; one or
            // two show that many logos; more show the first logo plus a "+ N" counter.
            List<String> codes = transfers.getCarriersCodeArray().stream().distinct().collect(Collectors.toList());

            if (codes.size() == 0) {
                avia_logo.setVisibility(View.GONE);
                avia_logo_2.setVisibility(View.GONE);
                avia_more.setVisibility(View.GONE);
            } else if (codes.size() == 1) {
                avia_logo.setVisibility(View.VISIBLE);
                avia_logo_2.setVisibility(View.GONE);
                avia_more.setVisibility(View.GONE);

                // Clears any background left by a previous bind before Glide sets the image.
                avia_logo.setBackgroundResource(0);

                Glide.with(avia_logo)
                        .load("https://logos.example/images/air/logo_250x90/" +
                                codes.get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(context, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(avia_logo);
            } else if (codes.size() == 2) {
                avia_logo.setVisibility(View.VISIBLE);
                avia_logo_2.setVisibility(View.VISIBLE);

                // Both images and backgrounds are cleared first, so a recycled view does not show
                // a previous row's logo while the new one loads.
                avia_logo.setImageResource(0);
                avia_logo.setBackgroundResource(0);
                avia_logo_2.setImageResource(0);
                avia_logo_2.setBackgroundResource(0);

                avia_more.setVisibility(View.GONE);

                // Two logos, in the order the codes first appear.
                Glide.with(avia_logo)
                        .load("https://logos.example/images/air/logo_250x90/" +
                                codes.get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(context, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(avia_logo);
                Glide.with(avia_logo_2)
                        .load("https://logos.example/images/air/logo_250x90/" +
                                codes.get(1) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(context, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(avia_logo_2);
            } else {
                // Three or more codes: only the first logo is shown, and the counter stands for
                // the rest.
                avia_logo.setVisibility(View.VISIBLE);
                avia_logo_2.setVisibility(View.GONE);
                avia_more.setVisibility(View.VISIBLE);

                avia_logo.setImageResource(0);
                avia_logo.setBackgroundResource(0);

                Glide.with(avia_logo)
                        .load("https://logos.example/images/air/logo_250x90/" +
                                codes.get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(context, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(avia_logo);

                // Example: 4 distinct codes give "+ 3".
                avia_more.setText("+ " + (codes.size() - 1));

            }
        } else if (multipleTranspoT) {
            // Mixed transport without air: the avia panel is reused only for icons and carrier
            // names, and the details link stays visible alongside it.
            clickable.setOnClickListener(null);
            itemTransfersIconLayout.setVisibility(View.GONE);
            itemTransfersRateLayout.setVisibility(View.GONE);
            itemTransfersCarrierLayout.setVisibility(View.GONE);
            itemTransfersMultipleLayout.setVisibility(View.GONE);
            itemTransfersDetailsLayout.setVisibility(View.VISIBLE);
            aviaLayout.setVisibility(View.VISIBLE);

            TextView avia_carriers = aviaLayout.findViewById(R.id.avia_carriers);
            TextView avia_more = aviaLayout.findViewById(R.id.avia_more);
            ImageView avia_logo = aviaLayout.findViewById(R.id.avia_logo);
            ImageView avia_logo_2 = aviaLayout.findViewById(R.id.avia_logo_2);
            LinearLayout avia_icons = aviaLayout.findViewById(R.id.avia_icons);
            RatingBar aviaLayoutRateLayout = aviaLayout.findViewById(R.id.avia_ratingBar);

            // Clears old icons and removes the rating bar's listener, because the air case may
            // have set one on this same view.
            avia_icons.removeAllViews();
            aviaLayoutRateLayout.setOnClickListener(null);
            aviaLayoutRateLayout.setVisibility(View.GONE);

            // With one type entry, one small icon and the first carrier name are shown.
            if (transfers.getTransportTypesArray().size() == 1) {
                ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(0);
                View itemTrans = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);

                LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) itemTrans.findViewById(R.id.imageFrame).getLayoutParams();
                llp1.weight = 0;
                llp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                ImageView itemTransImg = itemTrans.findViewById(R.id.icon_image);
                itemTransImg.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                        iconNamesInList.get(transportType)
                ));
                avia_icons.addView(itemTrans);

                // A name that is null or contains the text "null" hides the label instead.
                if (transfers.getCarriersArray().get(0) != null && !transfers.getCarriersArray().get(0).contains("null")) {
                    avia_carriers.setText(transfers.getCarriersArray().get(0));
                    avia_carriers.setVisibility(View.VISIBLE);
                } else {
                    avia_carriers.setVisibility(View.GONE);
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();

                List<String> carriersInList = transfers.getCarriersArray().stream().distinct().collect(Collectors.toList());

                // Joins distinct names with ", ", skipping null names and names that contain
                // "null". The separator goes before each name after the first, so no trailing
                // comma appears. Example: A, null, B gives "A, B".
                for (int j = 0; j < carriersInList.size(); j++) {

                    if (carriersInList.get(j) != null && !carriersInList.get(j).contains("null")) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(carriersInList.get(j));
                    }

                }

                // Every type entry gets its own icon, with no merging of runs as in the air case.
                // Example: BUS, BUS draws BUS, plus, BUS.
                for (int h = 0; h < transfers.getTransportTypesArray().size(); h++) {
                    ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(h);
                    if (h > 0) {
                        View itemTransPlus = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);

                        LinearLayout.LayoutParams llpPlus = (LinearLayout.LayoutParams) itemTransPlus.findViewById(R.id.imageFrame).getLayoutParams();
                        llpPlus.weight = 0;
                        llpPlus.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                        ImageView itemTransImgPlus = itemTransPlus.findViewById(R.id.icon_image);
                        itemTransImgPlus.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                                "ic_plus_front"
                        ));

                        avia_icons.addView(itemTransPlus);
                    }

                    View itemTrans = LayoutInflater.from(context).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);

                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemTrans.findViewById(R.id.imageFrame).getLayoutParams();
                    llp.weight = 0;
                    llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    ImageView itemTransImg = itemTrans.findViewById(R.id.icon_image);
                    itemTransImg.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context,
                            iconNamesInListBig.get(transportType)
                    ));
                    avia_icons.addView(itemTrans);
                }

                // If every name was skipped, the label is hidden rather than left empty.
                if (!stringBuilder.toString().isEmpty()) {
                    avia_carriers.setText(stringBuilder.toString());
                    avia_carriers.setVisibility(View.VISIBLE);
                } else {
                    avia_carriers.setVisibility(View.GONE);
                }
            }

            // Logos and the counter are never shown in the mixed-transport case.
            avia_logo.setVisibility(View.GONE);
            avia_logo_2.setVisibility(View.GONE);
            avia_more.setVisibility(View.GONE);
        } else {
            // A single plain-transport leg: the avia panel is hidden and details are shown.
            aviaLayout.setVisibility(View.GONE);
            itemTransfersDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing or non-positive start price shows the no-price text. Otherwise dp2 and dpOld are
     * also read, so both must be non-null whenever dp has a price. The old price uses dp's
     * currency, not its own.
     */
    public static void setPrice(Context context, ApiGetRoutes.ApiPrice dp, ApiGetRoutes.ApiPrice dp2, ApiGetRoutes.ApiPrice dpOld, TextView textView, ApiEnums.ApiTrans transportType, boolean differentPricesForSeats) {
        if (dp != null && dp.getPriceE3() > 0) {
            // Trains, and any leg with different prices per seat, get the "from" prefix.
            String pretext = transportType == ApiEnums.ApiTrans.TRAIN || differentPricesForSeats ? context.getString(R.string.search_results_item_bottom_prices_from) + " " : "";
            String dpString = ApiUtils.printIntE3WithThousandsSpaceDivider(dp.getPriceE3());
            String dp2String = ApiUtils.printIntE3WithThousandsSpaceDivider(dp2.getPriceE3());
            String currency = dp.getCurrency();
            String strikethroughsPrice = ApiUtils.printIntE3WithThousandsSpaceDivider(dpOld.getPriceE3()) + " " + currency;

            String out = pretext + dpString + " " + currency;
            // A bus with different seat prices shows a min-max range and drops the prefix.
            if (transportType == ApiEnums.ApiTrans.BUS && differentPricesForSeats) {
                out = dpString + "-" + dp2String + " " + currency;
            }
            textView.setText(out);

            // The old price is added only when it is positive and differs from the current one.
            if (dpOld.getPriceE3() > 0 && dpOld.getPriceE3() != dp.getPriceE3()) {
                String outStrike = out + context.getString(R.string.space) + strikethroughsPrice;

                SpannableString btn_xStrike = new SpannableString(outStrike);
                // Both spans are measured from the end of the string, so they cover exactly the
                // old-price part whatever the separator's length. Example: a 16-character string
                // ending in a 6-character old price gets spans over 10 to 16, drawn at 70% size
                // and struck through.
                btn_xStrike.setSpan(new RelativeSizeSpan(0.7f), outStrike.length() - strikethroughsPrice.length(), outStrike.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                btn_xStrike.setSpan(new StrikethroughSpan(), outStrike.length() - strikethroughsPrice.length(), outStrike.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(btn_xStrike);
            }
        } else {
            // Covers a null dp and a price of 0 or less.
            textView.setText(context.getString(R.string.search_results_item_bottom_no_price));
        }
    }

    /**
     * In CUSTOM_MODE bonuses are never shown. Otherwise only an amount of exactly 0 hides the
     * icon, and the text is the amount cast to int, which truncates toward zero. Example: 12.9
     * shows "12", and 0.4 shows "0" with the icon visible.
     */
    public static void setBonuses(float bonuses, TextView itemHeaderBonuses, ImageView itemHeaderBonusesImage) {
        if (BuildConfig.CUSTOM_MODE) {
            itemHeaderBonusesImage.setVisibility(View.GONE);
            itemHeaderBonuses.setText("");
        } else {
            String valueText = "";
            // Exact float comparison, so only 0 counts as no bonus.
            if (bonuses == 0) {
                itemHeaderBonusesImage.setVisibility(View.GONE);
            } else {
                // The cast truncates, so -3.5 shows "-3".
                valueText = "" + (int) bonuses;
                itemHeaderBonusesImage.setVisibility(View.VISIBLE);
            }
            itemHeaderBonuses.setText(valueText);
        }
    }

    /**
     * transfers must be non-null. The four strings are copied to their views unchanged.
     */
    public static void setDepartureArrivalPoints(SearchResultsItemClass.SearchResultsItemTransfersClass transfers, TextView itemDeparturePoint, TextView itemDepartureAddress, TextView itemArrivalPoint, TextView itemArrivalAddress) {
        itemDeparturePoint.setText(transfers.getStartStationPoint());
        itemDepartureAddress.setText(transfers.getStartStationAddress());
        itemArrivalPoint.setText(transfers.getEndStationPoint());
        itemArrivalAddress.setText(transfers.getEndStationAddress());
    }

    /**
     * Both times are formatted by TimeAndDistanceUtils in the context's locale rules and set
     * without further checks.
     */
    public static void setDepartureArrivalTime(Context context, DateTime start, DateTime end, TextView itemDeparture, TextView itemArrival) {
        String startTimeString = TimeAndDistanceUtils.getTimeToString(context, start);
        String endTimeString = TimeAndDistanceUtils.getTimeToString(context, end);
        itemDeparture.setText(startTimeString);
        itemArrival.setText(endTimeString);
    }

    public static void setTimeLineAlerts(SearchResultsItemClass.SearchResultsItemAlertsClass alerts, ImageView itemTimeLinesAlertPrinted, ImageView itemTimeLinesAlertNonRefundable,
                                         ImageView itemTimeLinesAlertEticket, ImageView itemTimeLinesAlertHandBag,
                                         ImageView itemTimeLinesAlertBaggage, ImageView itemTimeLinesAlertOnboardPayment) {
        // The non-refundable icon is shown for either a non-refundable fare or a border alert.
        boolean nonRefundable = alerts.isNonRefundable() || alerts.isBorder();
        boolean isNeedsPrinted = alerts.isNeedsPrinted();

        String exchangeTicket = alerts.getExchangeTicket();
        boolean hasHandBag = alerts.hasHandBag();
        boolean isHasBaggage = alerts.hasBaggage();
        boolean onboard = alerts.canOnboard();

        // All icons are hidden first so that only this row's flags decide what shows.
        itemTimeLinesAlertPrinted.setVisibility(View.GONE);
        itemTimeLinesAlertNonRefundable.setVisibility(View.GONE);
        itemTimeLinesAlertEticket.setVisibility(View.GONE);
        itemTimeLinesAlertHandBag.setVisibility(View.GONE);
        itemTimeLinesAlertBaggage.setVisibility(View.GONE);
        itemTimeLinesAlertOnboardPayment.setVisibility(View.GONE);

        if (nonRefundable) {
            itemTimeLinesAlertNonRefundable.setVisibility(View.VISIBLE);
        }

        if (isNeedsPrinted) {
            itemTimeLinesAlertPrinted.setVisibility(View.VISIBLE);
        }

        // exchangeTicket must be non-null, because equals is called on it. The e-ticket icon is
        // shown only for the exact string "0".
        if (exchangeTicket.equals("0")) {
            itemTimeLinesAlertEticket.setVisibility(View.VISIBLE);
        }

        if (hasHandBag) {
            itemTimeLinesAlertHandBag.setVisibility(View.VISIBLE);
        }

        if (isHasBaggage) {
            itemTimeLinesAlertBaggage.setVisibility(View.VISIBLE);
        }

        if (onboard) {
            itemTimeLinesAlertOnboardPayment.setVisibility(View.VISIBLE);
        }

        // Checked last, so the adapter-wide flag hides the printed icon even when isNeedsPrinted
        // is true.
        if (SearchResultAdapterMethods.INVISIBLE_PRINTER) {
            itemTimeLinesAlertPrinted.setVisibility(View.GONE);
        }
    }
}
