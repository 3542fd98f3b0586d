/*
 * Shows a list of discounts handed over by the caller and returns the picked one as an activity
 * result. onCreate reads the discount list, wrapped in DiscountsWrapper, and the route index from
 * the starting intent. It fills the base class's row id, text and additional-info maps from that
 * list, then sets up the list adapter. On a click, the row id loses its prefix and the discount's
 * index in the list is looked up. These, with the route index and field id, go back in the same
 * intent before the activity finishes.
 */
package com.bellenor.obdenia.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.view.NewOrderRouteNew;

import java.util.ArrayList;
import java.util.List;

import md.svs.app.R;

public class DiscountsActivity extends SettingsActivityBaseClass {


    public static final int CHOOSE_DISCOUNTS_ACTIVITY = 20002;
    public static final String CHOOSE_DISCOUNTS_RESULT_ID = "CHOOSE_DISCOUNTS_RESULT_ID";
    public static final int CHOOSE_LUGGAGE_ACTIVITY = 20003;
    /**
     * This prefix is prepended to each discount id to form row ids and removed again in
     * listViewButtonClick.
     */
    public static String DISCOUNTS_PREFIX = "DISCOUNTS_PREFIX";

    public static String DISCOUNT_INDEX_TAG = "DISCOUNT_INDEX_TAG";
    public static String PRICES_WITH_DISCOUNTS = "PRICES_WITH_DISCOUNTS";
    public static String ROUTE_INDEX_TAG = "ROUTE_INDEX_TAG";
    int routeIndex = 0;
    List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts;


    public static Intent createIntent(Context context) {
        return new Intent(context, DiscountsActivity.class);
    }

    /**
     * Row i's id is read back with idArray.get(i), which matches the discount just added only when
     * idArray starts empty. A price shows only when the currency is non-empty and priceE3 is
     * non-zero; otherwise the extra info is blank.
     */
    public void createSettingsArrays() {
        for (int i = 0; i < pricesWithDiscounts.size(); i++) {
            ApiGetDiscount.ApiDiscountInfo discountInfo = pricesWithDiscounts.get(i);
            idArray.add(DISCOUNTS_PREFIX + discountInfo.getDiscountId());
            textDictionary.put(idArray.get(i), SpannableString.valueOf(discountInfo.getName()));
            int priceE3 = discountInfo.getPriceE3();
            String currency = discountInfo.getCurrency();

            String price = !TextUtils.isEmpty(currency) ?
                    ApiUtils.printIntE3WithThousandsSpaceDivider(priceE3) + " " + currency : "";
            if(priceE3 == 0) {
                price = "";
            }
            additionalInfoDict.put(idArray.get(i), SpannableString.valueOf(price));
        }
        // The filtered list starts as a copy of all row ids.
        filteredIdArray = new ArrayList<>(idArray);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.order_passenger_disoounts_title));
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideRightSocialButton(true);
        showSmallTopBlank(true);
        // The caller must put a DiscountsWrapper under PRICES_WITH_DISCOUNTS, or the cast or
        // getList fails. The route index defaults to 0.
        pricesWithDiscounts = ((DiscountsWrapper) getIntent().getSerializableExtra(PRICES_WITH_DISCOUNTS)).getList();
        routeIndex = getIntent().getIntExtra(ROUTE_INDEX_TAG, 0);
        // This runs after the list is read and before setArrayAdapter, so the arrays are filled
        // when the adapter is set.
        createSettingsArrays();
        toUseTextInsteadImage = true;
        setArrayAdapter();

        hideSearchField();
        setListViewOrSearchTitle(getStringFromRes(R.string.order_passenger_disoounts_header));

        button4Active();
    }


    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus();
        // After the base class resizes, the middle scroll view is returned to the top.
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

    @Override
    public void listViewButtonClick(String idWithPrefix, int index) {

        // The starting intent is reused as the result, so its original extras, including the
        // discount list, go back along with the new ones.
        Intent intent = getIntent();

        // replace removes every occurrence of the prefix. Ids built in createSettingsArrays carry
        // it once, at the start.
        String id = idWithPrefix.replace(DISCOUNTS_PREFIX, "");
        intent.putExtra(CHOOSE_DISCOUNTS_RESULT_ID, id);
        int indexOfDiscountById = NewOrderRouteNew.getIndexOfDiscountById(id, pricesWithDiscounts);
        intent.putExtra(DISCOUNT_INDEX_TAG, indexOfDiscountById);
        intent.putExtra(FIELD_ID_TAG, fieldIdTag);
        intent.putExtra(ROUTE_INDEX_TAG, routeIndex);

        setResult(Activity.RESULT_OK, intent);
        finish();


    }
}
