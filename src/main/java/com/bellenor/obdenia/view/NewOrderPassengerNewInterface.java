package com.bellenor.obdenia.view;

import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.WagonService;

import java.util.List;

import kotlin.Pair;

/**
 * What a route block of the order form asks of its passenger block, which passes it on to the
 * activity.
 */
public interface NewOrderPassengerNewInterface {
    void discountIsChangedTo(int i, int selectedIndex);
    void chooseService(String uniqueId, WagonService serviceType);
    void chooseDiscount(String uniqueId, String passengerInfo, List<ApiGetDiscount.ApiDiscountInfo> discounts, int selectedIndex);
    void deleteLuggage(String uniqueId, int routeIndex, int selectedLuggage);
    void chooseLuggage(String uniqueId, String passengerInfoPrefix, List<ApiGetDiscount.ApiLuggageInfo> luggages, List<Pair<Integer, Integer>> selectedLuggageIndexes, int selectedIndex);
}
