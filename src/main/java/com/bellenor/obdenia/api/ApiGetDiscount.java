/*
 * Models discount and luggage entries and the get_discount call, which asks for the discounts of
 * one interval in a given language and optional currency. ApiGetDiscountParam fills the post
 * parameters and turns the server's XML into an ApiGetDiscountResult, which takes the first item
 * element, then its first discounts element, and turns each item child into an ApiDiscountInfo
 * held in an immutable list. ApiDiscountInfo and ApiLuggageInfo can also be built from other model
 * objects, taking a fallback currency when theirs is null, with prices converted by
 * ApiUtils.getIntE3. Every class is written with save and rebuilt via CREATOR from an
 * ApiDataInput, and each reads its fields in the exact order save writes them.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetDiscount {

    /**
     * One discount option: an id, a name, a price and a maximum price in E3 form, and a currency.
     */
    public static class ApiDiscountInfo extends ApiParcelable implements java.io.Serializable {


        public static final ApiCreator<ApiDiscountInfo> CREATOR = new ApiCreator<ApiGetDiscount.ApiDiscountInfo>() {
            @Override
            public ApiDiscountInfo[] newArray(int size) {
                return new ApiDiscountInfo[size];
            }

            @Override
            public ApiDiscountInfo create(ApiDataInput source) {
                return new ApiDiscountInfo(source);
            }
        };

        private final String discountId;
        private final String name;
        private final int priceE3;
        private final int maxPriceE3;
        private final String currency;

        /**
         * Builds the entry from one discount item element, reading its discount_id, discount_name,
         * discount_price, discount_price_max and discount_currency children.
         */
        ApiDiscountInfo(Element discountXml){
            discountId = ApiUtils.getString(discountXml, "discount_id");
            name = ApiUtils.getString(discountXml, "discount_name");
            priceE3 = ApiUtils.getIntE3(discountXml, "discount_price");
            maxPriceE3 = ApiUtils.getIntE3(discountXml, "discount_price_max");
            currency = ApiUtils.getString(discountXml, "discount_currency");
        }

        /**
         * Reads string, string, int, int, string, the same order save writes, so the two must stay
         * in step.
         */
        ApiDiscountInfo(ApiDataInput source){
            discountId = source.readString();
            name = source.readString();
            priceE3 = source.readInt();
            maxPriceE3 = source.readInt();
            currency = source.readString();

        }

        /**
         * Makes an entry that has no server id: the id is the literal "none", and the maximum
         * equals the price, so priceE3 5000 gives maxPriceE3 5000.
         */
        public ApiDiscountInfo(String name, int priceE3, String currency) {

            this.discountId = "none";
            this.name = name;
            this.priceE3 = priceE3;
            this.maxPriceE3 = priceE3;
            this.currency = currency;
        }

        /**
         * The discount's own currency wins; the currency argument is used only when the discount
         * reports none.
         */
        public ApiDiscountInfo(Discount discount, String currency) {
            discountId = discount.getDiscountId();
            name = discount.getDiscountName();
            priceE3 = ApiUtils.getIntE3(discount.getDiscountPrice());
            maxPriceE3 = ApiUtils.getIntE3(discount.getDiscountPriceMax());
            this.currency = discount.getDiscountCurrency() != null ? discount.getDiscountCurrency() : currency;
        }

        /**
         * Unlike the Discount constructor, priceE3 comes from the route discount's actual price,
         * while the maximum still comes from its maximum discount price.
         */
        public ApiDiscountInfo(RouteDiscount routeDiscount, String currency) {
            discountId =routeDiscount.getDiscountId();
            name = routeDiscount.getDiscountName();
            priceE3 = ApiUtils.getIntE3(routeDiscount.getActualPrice());
            maxPriceE3 = ApiUtils.getIntE3(routeDiscount.getDiscountPriceMax());
            this.currency = routeDiscount.getCurrency() != null ? routeDiscount.getCurrency() : currency;
        }

        /**
         * The flags argument is not used; the field order here defines the stream layout that the
         * ApiDataInput constructor reads back.
         */
        public void save(ApiDataOutput dest, int flags) {
            dest.write(discountId);
            dest.write(name);
            dest.write(priceE3);
            dest.write(maxPriceE3);
            dest.write(currency);
        }

        public String getDiscountId() { return discountId;}
        public String getName() { return name;}
        public String getCurrency() {return currency;}
        public int getPriceE3() { return priceE3;}
        public int getMaxPriceE3() {return maxPriceE3;}






    }
    /**
     * One luggage option with its limits, size, weight, price in E3 form and currency; dimensions
     * and weight are kept as the strings they arrive as.
     */
    public static class ApiLuggageInfo extends ApiParcelable implements java.io.Serializable {

        public static final ApiCreator<ApiLuggageInfo> CREATOR = new ApiCreator<ApiGetDiscount.ApiLuggageInfo>() {
            @Override
            public ApiLuggageInfo[] newArray(int size) {
                return new ApiLuggageInfo[size];
            }

            @Override
            public ApiLuggageInfo create(ApiDataInput source) {
                return new ApiLuggageInfo(source);
            }
        };

        private final int baggageId;
        private final int maxInBus;
        private final int maxPerPerson;
        private final String baggageTypeId;
        private final String baggageType;
        private final String baggageTitle;
        private final String length;
        private final String width;
        private final String height;
        private final String kg;
        private final int priceE3;
        private final String currency;







        /**
         * The three numeric ids and limits are 0 when the item reports null, so 0 also stands for
         * an absent value; the currency falls back to the argument when the item has none.
         */
        public ApiLuggageInfo(LuggageItem luggageItem, String currency) {
            this.baggageId =luggageItem.getBaggageId() != null ? luggageItem.getBaggageId().intValue() : 0;
            this.maxInBus = luggageItem.getMaxInBus() != null ? luggageItem.getMaxInBus().intValue() : 0;
            this.maxPerPerson = luggageItem.getMaxPerPerson() != null ? luggageItem.getMaxPerPerson().intValue() : 0;
            this.baggageTypeId = luggageItem.getBaggageTypeId();
            this.baggageType = luggageItem.getBaggageType();
            this.baggageTitle = luggageItem.getBaggageTitle();
            this.length = luggageItem.getLength();
            this.width = luggageItem.getWidth();
            this.height = luggageItem.getHeight();
            this.kg = luggageItem.getKg();
            this.priceE3 = ApiUtils.getIntE3(luggageItem.getPrice());
            this.currency = luggageItem.getCurrency() != null ? luggageItem.getCurrency(): currency;

        }

        /**
         * Builds an entry from ordered baggage, where only the ticket id is known as a number: it
         * is parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException. The
         * limits are set to 0, the type id to "0", and a null currency becomes an empty string.
         */
        public ApiLuggageInfo(OrderResponse.OrderBaggage orderBaggage) {
            this.baggageId =orderBaggage.getBaggageTicketId() != null ? Integer.parseInt(orderBaggage.getBaggageTicketId()) : 0;
            this.maxInBus = 0;
            this.maxPerPerson = 0;
            this.baggageTypeId = "0";
            this.baggageType = orderBaggage.getBaggageType();
            this.baggageTitle = orderBaggage.getBaggageTitle();
            this.length = orderBaggage.getLength();
            this.width = orderBaggage.getWidth();
            this.height = orderBaggage.getHeight();
            this.kg = orderBaggage.getKg();
            this.priceE3 = ApiUtils.getIntE3(orderBaggage.getPrice());
            this.currency = orderBaggage.getCurrency() != null ? orderBaggage.getCurrency(): "";
        }

        /**
         * Reads three ints, eight strings, one int and one string, which mirrors the order in
         * save.
         */
        ApiLuggageInfo(ApiDataInput source) {

            baggageId = source.readInt();
            maxInBus = source.readInt();
            maxPerPerson = source.readInt();
            baggageTypeId = source.readString();
            baggageType = source.readString();
            baggageTitle = source.readString();
            length = source.readString();
            width = source.readString();
            height = source.readString();
            kg = source.readString();
            priceE3 = source.readInt();
            currency = source.readString();

        }

        /**
         * The flags argument is not used; reordering these writes would break the ApiDataInput
         * constructor.
         */
        public void save(ApiDataOutput dest, int flags) {
            dest.write(baggageId);
            dest.write(maxInBus);
            dest.write(maxPerPerson);
            dest.write(baggageTypeId);
            dest.write(baggageType);
            dest.write(baggageTitle);
            dest.write(length);
            dest.write(width);
            dest.write(height);
            dest.write(kg);
            dest.write(priceE3);
            dest.write(currency);

        }



        public int getBaggageId() {
            return baggageId;
        }

        public int getMaxInBus() {
            return maxInBus;
        }

        public int getMaxPerPerson() {
            return maxPerPerson;
        }

        public String getBaggageTypeId() {
            return baggageTypeId;
        }

        public String getBaggageType() {
            return this.baggageType;
        }

        public String getBaggageTitle() {
            return this.baggageTitle;
        }

        public String getLength() {
            return this.length;
        }

        public String getWidth() {
            return this.width;
        }

        public String getHeight() {
            return this.height;
        }

        public String getKg() {
            return  this.kg;
        }

        public String getCurrency() {
            return this.currency;
        }

        public int getPriceE3() {
            return priceE3;
        }


    }



    /**
     * Request for the discounts of one interval; all three values are also written by save so the
     * param can be rebuilt.
     */
    public static class ApiGetDiscountParam extends ApiBase.ApiParam {

        public static final ApiCreator<ApiGetDiscountParam> CREATOR = new ApiCreator<ApiGetDiscountParam>() {
            @Override
            public ApiGetDiscountParam[] newArray(int size) {
                return new ApiGetDiscountParam[size];
            }

            @Override
            public ApiGetDiscountParam create(ApiDataInput source) {
                return new ApiGetDiscountParam(source);
            }
        };

        private final String lang;
        private final String intervalId;
        private final String currency;


        public ApiGetDiscountParam(String lang, String intervalId, String currency) {
            this.lang = lang;
            this.intervalId = intervalId;
            this.currency = currency;

        }

        ApiGetDiscountParam(ApiDataInput source) {
            lang = source.readString();
            intervalId = source.readString();
            currency = source.readString();

        }

        @Override
        public void save(ApiDataOutput dest, int step) {
            dest.write(lang);
            dest.write(intervalId);
            dest.write(currency);
        }



        /**
         * lang and interval_id are always put, but currency is added only when non-empty, so an
         * empty string leaves it out; currency must not be null, as isEmpty is called on it.
         */
        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
            params.put("lang", lang);
            params.put("interval_id", intervalId);
            if (!currency.isEmpty())
                params.put("currency", currency);

        }

        @Override
        protected String getFuncName() {
            return "get_discount";
        }

        @Override
        protected ApiGetDiscountResult createResult(ITaskContext context, Document data) {
            return new ApiGetDiscountResult(this, data);
        }

        @Override
        public ApiGetDiscountResult createErrorResult(ITaskError error) {
            return new ApiGetDiscountResult(this, error);
        }
    }

    public static class ApiGetDiscountResult extends ApiBase.ApiResult<ApiGetDiscountParam> {
        public static final ApiCreator<ApiGetDiscountResult> CREATOR = new ApiCreator<ApiGetDiscountResult>() {
            @Override
            public ApiGetDiscountResult[] newArray(int size) {
                return new ApiGetDiscountResult[size];
            }

            @Override
            public ApiGetDiscountResult create(ApiDataInput source) {
                return new ApiGetDiscountResult(source);
            }
        };

        private final ImmutableList<ApiDiscountInfo> discounts;









        /**
         * Error results hold a null discount list rather than an empty one.
         */
        ApiGetDiscountResult(ApiGetDiscountParam params, ITaskError error) {
            super(params, error);

            discounts = null;

        }

        /**
         * Only valid documents are walked, and only the first item element and its first discounts
         * element are read; any further ones are ignored.
         */
        ApiGetDiscountResult(ApiGetDiscountParam params, Document doc) {
            super(params, doc);

            if (isValidResult()) {

                ImmutableList.Builder<ApiDiscountInfo> discountsBuilder = ImmutableList.builder();

                Element itemXml = ApiUtils.getChildElems(doc, "item").get(0);
                Element discountsXml = ApiUtils.getChildElems(itemXml, "discounts").get(0);
                // Each item child of discounts becomes one ApiDiscountInfo, in document order.
                for (Element discountXml : ApiUtils.getChildElems(discountsXml, "item")) {
                    discountsBuilder.add(new ApiDiscountInfo(discountXml));
                }
                discounts = discountsBuilder.build();
            } else {
                discounts = null;
            }
        }

        /**
         * The list is read only when super(source) restored a valid result, matching the
         * conditional write in save.
         */
        ApiGetDiscountResult(ApiDataInput source) {
            super(source);

            if (isValidResult()) {

                // Pairs with writeWithNames in save; the two must be used together to keep the
                // stream readable.
                discounts = source.readImmutableListWithNames();
            } else {

                discounts = null;
            }
        }

        @Override
        public void save(ApiDataOutput dest, int flags) {
            super.save(dest, flags);
            if (isValidResult())
                dest.writeWithNames(discounts, flags);
        }

        /**
         * Returns null for error or invalid results, so callers need a null check before
         * iterating.
         */
        public ImmutableList<ApiDiscountInfo> getDiscounts() {return discounts; }

    }
}
