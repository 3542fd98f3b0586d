package com.bellenor.obdenia.activity.order;

import com.bellenor.obdenia.api.ApiGetDiscount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries a route's discounts with their prices to DiscountsActivity as one intent extra.
 */
public class DiscountsWrapper implements Serializable {
    private final ArrayList<ApiGetDiscount.ApiDiscountInfo> list;

    public DiscountsWrapper(List<ApiGetDiscount.ApiDiscountInfo> list) {
        this.list = new ArrayList<>(list);
    }

    public List<ApiGetDiscount.ApiDiscountInfo> getList() {
        return list;
    }
}
