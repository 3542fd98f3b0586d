/*
 * Models one cell of a seat plan and builds the Android view that draws it. The cell's data is its
 * number, state, price, currency, type, gender, provision and icon. createView branches on
 * seatType. Seat types get a styled seat layout, where setSeatHands, setSeatGender and the state
 * switch set the hands, the gender mark, the price and the background. The other types inflate
 * fixed layouts. createView reads the fields when it is called and keeps no reference to the view
 * it returns, so a later setState or setter changes only views built afterwards.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.Objects;

import md.svs.app.R;

public class SeatClass {

    /**
     * Setting 0 here hides the price on the next createView, because a zero price is treated like
     * a seat with no price to show.
     */
    public void setPriceOfSeat(double priceOfSeat) {
        this.priceOfSeat = priceOfSeat;
    }

    public boolean isToShowPriceCurrency() {
        return toShowPriceCurrency;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    /**
     * Seat layout kinds for createView: 0 to 2 draw a seat, and only 1 and 2 get hand images.
     * Wall, door, service and empty space inflate their own layouts, and any value not listed
     * falls to the default empty-space layout.
     */
    public static final int SEAT_TYPE_DEFAULT = 0;
    public static final int SEAT_TYPE_UP = 1;
    public static final int SEAT_TYPE_DOWN = 2;
    public static final int SEAT_TYPE_WALL = 3;
    public static final int SEAT_TYPE_SERVICE = 4;
    public static final int SEAT_TYPE_EMPTY_SPACE = 5;
    public static final int SEAT_TYPE_DOOR = 6;

    /**
     * Drawable resource names, looked up by name through CommonUtils.getDrawableByNameOrDefault
     * rather than by R.drawable id.
     */
    public static final String MALE_IMAGE = "seat_gender_male";
    public static final String FEMALE_IMAGE = "seat_gender_female";


    /**
     * Gender codes matched with Objects.equals in the static setSeatGender. Any other value, the
     * empty undefined code included, leaves the gender image visible with whatever image the
     * layout gives it.
     */
    public static final String SEAT_GENDER_FEMALE = "F";
    public static final String SEAT_GENDER_MALE = "M";
    public static final String SEAT_GENDER_UNDEFINED = "";

    /**
     * Null is reported as "", the same value as SEAT_GENDER_UNDEFINED, so callers can compare
     * without a null check.
     */
    public String getSeatGender() {
        return seatGender == null ? "" : seatGender;
    }

    public void setSeatGender(String seatGender) {
        this.seatGender = seatGender;
    }

    private String seatGender;
    private int seatType;
    /**
     * Drawn only when toShowPriceCurrency is true and the price is non-zero. It is cast to int
     * before formatting, so 149.99 is shown from 149.
     */
    public double priceOfSeat;
    private final String currencyOfSeat;
    private final String number;
    public boolean toShowPriceCurrency;
    private final String seatProvision;
    private final String seatType2;
    private final String icon;

    /**
     * Like the other string getters here, this maps a null constructor argument to "". getNumber,
     * getCurrencyOfSeat and getIcon return the raw value, null included.
     */
    public String getSeatProvision() {
        return seatProvision == null ? "" : seatProvision;
    }

    public String getSeatType2() {
        return seatType2 == null ? "" : seatType2;
    }

    /**
     * Seat states. Only STATE_UNAVAILABLE disables the seat button, so a state value outside these
     * three still counts as enabled.
     */
    static final int STATE_UNAVAILABLE = 0;
    static final int STATE_AVAIL = 1;
    static final int STATE_SELECTED = 2;

    private int state;

    /**
     * Stores every argument as given, with no validation. createView calls number.trim(), so a
     * seat-type cell needs a non-null number.
     */
    SeatClass(String number, int state, double priceOfSeat, String currencyOfSeat, boolean toShowPriceCurrency, int seatType, String seatGender, String seatProvision, String seatType2, String icon) {
        this.number = number;
        this.state = state;
        this.priceOfSeat = priceOfSeat;
        this.currencyOfSeat = currencyOfSeat;
        this.toShowPriceCurrency = toShowPriceCurrency;
        this.seatType = seatType;
        this.seatGender = seatGender;
        this.seatProvision = seatProvision;
        this.seatType2 = seatType2;
        this.icon = icon;
    }

    public int getSeatType() {
        return seatType;
    }

    public void setToShowPriceCurrency(boolean toShowPriceCurrency) {
        this.toShowPriceCurrency = toShowPriceCurrency;
    }

    public double getPriceOfSeat() {
        return priceOfSeat;
    }

    public String getCurrencyOfSeat() {
        return currencyOfSeat;
    }

    public String getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }

    int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Drives the seat button's enabled flag in createView. It returns true for both available and
     * selected seats.
     */
    boolean isEnabled() {
        return state != STATE_UNAVAILABLE;
    }

    /**
     * Each call inflates with tableRow as parent and attachToRoot false. The row therefore
     * supplies layout params, but the caller must add the returned view itself.
     */
    public View createView(Context context, LayoutInflater inflater, TableRow tableRow) {

        View rowView;

        switch (seatType) {
            case SEAT_TYPE_UP:
            case SEAT_TYPE_DOWN:
            case SEAT_TYPE_DEFAULT:
                rowView = inflater.inflate(R.layout.seat_plan_view_seat_new_new,
                        tableRow, false);
                RelativeLayout seatRelativeLayout = rowView.findViewById(R.id.seat_background_layout);
                ImageView handsImage = rowView.findViewById(R.id.seat_hand_image);
                ImageButton seatButton = rowView.findViewById(R.id.seatButton);
                TextView seatNumberTextView = rowView.findViewById(R.id.seatNumber);
                TextView seatNumberSmallLeftTextView = rowView.findViewById(R.id.seatNumberSmallLeft);
                TextView seatPriceTextView = rowView.findViewById(R.id.seatPrice);
                TextView seatCurrencyTextView = rowView.findViewById(R.id.seatCurrency);
                ImageView genderImageView = rowView.findViewById(R.id.genderTypeImage);

                Log.d("seats sss", "number " + number + ", gen " + seatGender);
                seatNumberTextView.setText(number);
                seatNumberSmallLeftTextView.setText(number);
                seatButton.setEnabled(isEnabled());


                // A blank number makes a placeholder cell. The root is INVISIBLE so it still takes
                // its table space, and its children are GONE. It returns before the hand, gender
                // and state styling run.
                if (number.trim().isEmpty() || " ".equals(number)) {
                    rowView.setVisibility(View.INVISIBLE);
                    seatRelativeLayout.setVisibility(View.GONE);
                    handsImage.setVisibility(View.GONE);
                    seatButton.setVisibility(View.GONE);
                    seatNumberTextView.setVisibility(View.GONE);
                    seatNumberSmallLeftTextView.setVisibility(View.GONE);
                    seatPriceTextView.setVisibility(View.GONE);
                    seatCurrencyTextView.setVisibility(View.GONE);
                    genderImageView.setVisibility(View.GONE);

                    Log.e("Null seat", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    return rowView;
                }

                // Hands and gender are set before the state switch. Both depend only on seatType
                // and state, not on the price branch below.
                setSeatHands(context, handsImage, seatType, state);
                setSeatGender(context, genderImageView, seatGender, state);

                // A state outside the three cases leaves the texts, colours and background as the
                // inflated layout defines them.
                switch (state) {
                    case STATE_UNAVAILABLE:
                        seatNumberSmallLeftTextView.setVisibility(View.GONE);
                        seatPriceTextView.setVisibility(View.GONE);
                        seatCurrencyTextView.setVisibility(View.GONE);
                        seatNumberTextView.setVisibility(View.VISIBLE);
                        seatNumberTextView.setTextColor(ContextCompat.getColor(context, R.color.text_black_light));
                        seatRelativeLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "gray_background_rounded"));
                        break;
                    case STATE_AVAIL:
                        // The price replaces the centred number with a small left-hand number plus
                        // price and currency. For example, price 250.7 with the flag set shows the
                        // text from printIntE3(250). Price 0 or the flag off keeps only the
                        // centred number.
                        if (!toShowPriceCurrency || priceOfSeat == 0) {
                            hidePriceOnSeat(seatNumberSmallLeftTextView, seatPriceTextView, seatCurrencyTextView, seatNumberTextView);
                        } else {
                            seatNumberSmallLeftTextView.setVisibility(View.VISIBLE);
                            seatPriceTextView.setVisibility(View.VISIBLE);
                            seatCurrencyTextView.setVisibility(View.VISIBLE);
                            seatPriceTextView.setText(ApiUtils.printIntE3((int) priceOfSeat));
                            seatCurrencyTextView.setText(currencyOfSeat);
                            seatNumberTextView.setVisibility(View.GONE);
                        }
                        // The white colour is set in both branches, even when the centred number
                        // view is gone.
                        seatNumberTextView.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                        seatRelativeLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "green_background_ripple_for_seat"));
                        break;
                    // Same price logic as an available seat, with a different background to mark
                    // the selection.
                    case STATE_SELECTED:
                        if (!toShowPriceCurrency || priceOfSeat == 0) {
                            hidePriceOnSeat(seatNumberSmallLeftTextView, seatPriceTextView, seatCurrencyTextView, seatNumberTextView);
                        } else {
                            seatNumberSmallLeftTextView.setVisibility(View.VISIBLE);
                            seatPriceTextView.setVisibility(View.VISIBLE);
                            seatCurrencyTextView.setVisibility(View.VISIBLE);
                            seatPriceTextView.setText(ApiUtils.printIntE3((int) priceOfSeat));
                            seatCurrencyTextView.setText(currencyOfSeat);
                            seatNumberTextView.setVisibility(View.GONE);
                        }
                        seatNumberTextView.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                        seatRelativeLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "blue_background_ripple"));
                        break;
                }
                break;
            // The tag carries the icon by string concatenation, so a null icon gives the tag
            // "empty null". The service_icon view is looked up but no image is loaded into it.
            case SEAT_TYPE_EMPTY_SPACE:
                Log.e("ORDER_KNOW", "empty icon " + icon);
                rowView = inflater.inflate(R.layout.seat_plan_view_seat_empty_space,
                        tableRow, false);
                ImageView serviceIcon = rowView.findViewById(R.id.service_icon);
                rowView.setTag("empty " + icon);
                break;
            case SEAT_TYPE_WALL:
                rowView = inflater.inflate(R.layout.seat_plan_view_seat_wall,
                        tableRow, false);
                break;
            case SEAT_TYPE_DOOR:
                rowView = inflater.inflate(R.layout.seat_plan_view_seat_door,
                        tableRow, false);
                break;
            case SEAT_TYPE_SERVICE:
                // Glide loads the icon into service_icon asynchronously, so the image may appear
                // after the view is returned. The tag records "service " plus the icon value.
                if (icon != null) {
                    Log.e("ORDER_KNOW", "service icon " + icon);
                    rowView = inflater.inflate(R.layout.seat_plan_view_seat_service,
                            tableRow, false);

                    serviceIcon = rowView.findViewById(R.id.service_icon);
                    Glide.with(context).load(icon).into(serviceIcon);
                    rowView.setTag("service " + icon);
                    break;

                }
                // a service seat without an icon falls through to an empty space
            default:

                rowView =
                        inflater.inflate(R.layout.seat_plan_view_seat_empty_space,
                                tableRow, false);
                break;
        }
        return rowView;
    }

    /**
     * Shows a hand image for SEAT_TYPE_UP and SEAT_TYPE_DOWN only: gray for unavailable seats,
     * white otherwise. Up anchors it to the parent's top and down to the bottom. Each branch
     * removes the opposite RelativeLayout rule before adding its own, so the image is never
     * aligned to both edges. For other seat types the hand image keeps its layout visibility.
     */
    private static void setSeatHands(Context context, ImageView handImageView, int seatType, int state) {

        if (state == STATE_UNAVAILABLE) {

            if (seatType == SEAT_TYPE_UP) {
                handImageView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handImageView.getLayoutParams();
                Drawable drawable = CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_gray_up");
                handImageView.setImageDrawable(drawable);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // Setting the params back triggers a new layout with the changed alignment rules.
                handImageView.setLayoutParams(layoutParams);
            } else if (seatType == SEAT_TYPE_DOWN) {
                handImageView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handImageView.getLayoutParams();
                Drawable drawable = CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_gray_down");
                handImageView.setImageDrawable(drawable);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                handImageView.setLayoutParams(layoutParams);
            }

        } else {
            if (seatType == SEAT_TYPE_UP) {
                handImageView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handImageView.getLayoutParams();
                Drawable drawable = CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_white_up");
                handImageView.setImageDrawable(drawable);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                handImageView.setLayoutParams(layoutParams);
            } else if (seatType == SEAT_TYPE_DOWN) {
                handImageView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handImageView.getLayoutParams();
                Drawable drawable = CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_white_down");
                handImageView.setImageDrawable(drawable);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                handImageView.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * An unavailable seat always hides the gender mark. For other states the mark is made visible,
     * and an image is set only for the F and M codes.
     */
    private static void setSeatGender(Context context, ImageView genderImageView, String gender, int state) {

        if (state == STATE_UNAVAILABLE) {
            genderImageView.setVisibility(View.GONE);
        } else {
            genderImageView.setVisibility(View.VISIBLE);
            if (Objects.equals(gender, SEAT_GENDER_FEMALE)) {
                genderImageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, FEMALE_IMAGE));
            } else if (Objects.equals(gender, SEAT_GENDER_MALE)) {
                genderImageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, MALE_IMAGE));
            }
        }

    }

    /**
     * Restores the number-only look: the small number, price and currency go, and the centred
     * number shows. Nothing in the object is read, so the result depends only on the views passed
     * in.
     */
    public void hidePriceOnSeat(TextView seatNumberSmallLeftTextView, TextView seatPriceTextView, TextView seatCurrencyTextView, TextView seatNumberTextView) {
        seatNumberSmallLeftTextView.setVisibility(View.GONE);
        seatPriceTextView.setVisibility(View.GONE);
        seatCurrencyTextView.setVisibility(View.GONE);
        seatNumberTextView.setVisibility(View.VISIBLE);
    }

}
