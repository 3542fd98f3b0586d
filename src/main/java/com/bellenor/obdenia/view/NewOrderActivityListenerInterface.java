/*
 * Callbacks an order-form host implements so that field views can open pickers for date, luggage,
 * citizenship, document type, passenger, discount and service, and can report a changed discount.
 * Every method except discountIsChangedTo passes a tag that identifies the requesting field.
 */
package com.bellenor.obdenia.view;

import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.utils.CountryUtils;

import java.util.List;

import kotlin.Pair;

public interface NewOrderActivityListenerInterface {
    void NewOrderActivityFieldDatePickerPressed(int type, String tag, String id, long date);
    void deleteLuggage(String tag, int max, int cnt);
    void chooseLuggage(String tag, String json, List<ApiGetDiscount.ApiLuggageInfo> luggageInfos, List<Pair<Integer,Integer>> luggageCounts, int cnt);
    void chooseCitizenship(CountryUtils.Country country, String tag);
    void chooseDocType(String tag, String s);
    void selectMyPassenger(String tag);
    void chooseDiscount(String tag, String json, List<ApiGetDiscount.ApiDiscountInfo> apiDiscountInfos, int cnt);

    void discountIsChangedTo(int cnt, int DiscountId);

    void chooseService(String tag, WagonService service);
}
