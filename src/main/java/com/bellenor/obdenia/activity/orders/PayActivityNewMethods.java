/*
 * Static helpers for the payment screen: they extract currency and pay-system values from
 * payment-variant URLs, group pay systems by payment type for one currency, choose which currency
 * to use, format the remaining reservation time and map icon URLs to cache file names.
 * getSortedOutCurrency and sortPaySystemsByPayType both work on a map keyed by currency code, and
 * toFindAllAvailableCurrencies gathers the codes that openCurrencyChoice hands to the currency
 * picker.
 */
package com.bellenor.obdenia.activity.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.SHA1;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Period;

public class PayActivityNewMethods {

    private final static String TAG = "PayActivityNewMethods";




    /**
     * Returns the value of the first "currency=" parameter. For
     * "pay?system=card&currency=EUR&lang=en" it returns "EUR", and for "pay?currency=&x=1" it
     * returns "". The URL must contain "currency=", otherwise substring(-1) throws.
     */
    static String getCurrencyFromURL(String url) {
        String a;
        String b;
        a = url.substring(url.indexOf("currency="));
        if (a.contains("&")) {
            b = a.split("&").length > 0 ? a.split("&")[0] : "";
        } else b = a;
        return b.split("=").length > 1 ? b.split("=")[1].trim() : "";
    }

    /**
     * Same parsing as getCurrencyFromURL for the first "system=" parameter:
     * "pay?system=payu&currency=EUR" gives "payu"; the URL must contain "system=".
     */
    static String getPaySystemFromURL(String url) {
        String a;
        String b;
        a = url.substring(url.indexOf("system="));
        if (a.contains("&")) {
            b = a.split("&").length > 0 ? a.split("&")[0] : "";
        } else b = a;
        return b.split("=").length > 1 ? b.split("=")[1].trim() : "";
    }

    /**
     * Collects each distinct currency found in the variant URLs of clones of the given pay
     * systems; the map drops duplicates, so two EUR variants give one "EUR". The result follows
     * HashMap iteration order, not input order, and every variant URL must contain "currency=".
     */
    static ArrayList<String> toFindAllAvailableCurrencies(Iterable<? extends ApiGetOrder.ApiPaySystem> paySystems) {

        HashMap<String, String> records = new HashMap<>();
        ArrayList<String> currencies = new ArrayList<>();
        for (ApiGetOrder.ApiPaySystem item1 : paySystems) {

            ApiGetOrder.ApiPaySystem clonedPaySystem = item1.getCloneOfApyPaySystem();
            for (int j = 0; j < clonedPaySystem.getPayVariants().size(); j++) {

                String currency = getCurrencyFromURL(clonedPaySystem.getPayVariants().get(j).getUrl());
                String cur = records.get(currency);
                if (cur == null) records.put(currency, currency);

            }
        }

        for (Map.Entry<String, String> map : records.entrySet()) {
            currencies.add(map.getValue());
        }
        return currencies;
    }

    /**
     * The chosen currency comes back through the calling activity's onActivityResult with request
     * code CURRENCY_ACTIVITY_FOR_PAYMENT.
     */
    static void openCurrencyChoice(ArrayList<String> currencies, String chosenTag, Activity activity) {
        Intent intent = SettingsActivityCurrencyNewForPayment.createIntent(activity);
        intent.putExtra(SettingsActivityCurrencyNewForPayment.CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT, currencies);
        intent.putExtra(SettingsActivityCurrencyNewForPayment.CHOSEN_TAG, chosenTag);
        activity.startActivityForResult(intent, SettingsActivityCurrencyNewForPayment.CURRENCY_ACTIVITY_FOR_PAYMENT);
    }

    /**
     * Appends to allTypes one list of the pay systems under useCurrency whose type matches index
     * i: 0 card, 1 emoney, 2 banking, anything else in_bus. Each pay variant becomes its own clone
     * holding just that variant, so a system with three variants yields three entries. If
     * useCurrency has no entry, the exception is logged and an empty list is still appended, so
     * allTypes gains one list per call.
     */
    static void sortPaySystemsByPayType(HashMap<String, List<ApiGetOrder.ApiPaySystem>> paySystems, ArrayList<List<ApiGetOrder.ApiPaySystem>> allTypes, int i, String useCurrency) {

        List<ApiGetOrder.ApiPaySystem> sortedPaySystemsNew = new ArrayList<>();
        String s ="";
        if (i == 0) {
            s = "card";
        } else if (i == 1) {
            s = "emoney";
        } else if (i == 2) {
            s = "banking";
        } else {
            s = "in_bus";
        }
        try {
            for (int j = 0; j < Objects.requireNonNull(paySystems.get(useCurrency)).size(); j++) {

                ApiGetOrder.ApiPaySystem item = Objects.requireNonNull(paySystems
                .get(useCurrency))
                .get(j);

                if (item.getType_pay().equals(s)) {
                    for (int z = 0; z < item.getPayVariants().size(); z++) {
                        ApiGetOrder.ApiPayVariant payVar = item.getPayVariants().get(z);
                        ImmutableList.Builder<ApiGetOrder.ApiPayVariant> betBuilder1 = ImmutableList.builder();
                        ApiGetOrder.ApiPaySystem clon = item.getCloneOfApyPaySystem();
                        // For banking variants whose URL has system=payu, the clone takes the
                        // variant's icon instead of the system's.
                        if (("banking").equals(item.getType_pay()) && ("payu").equals(getPaySystemFromURL(payVar.getUrl()))) {
                            clon.setIconUrl(payVar.getIcon());
                        }
                        betBuilder1.add(payVar);
                        clon.setPayVariants(betBuilder1.build());
                        // With UKR_ONLY_ONE_CARD set, card variants in UAH are limited to the
                        // first one found.
                        if (PayActivityNew.UKR_ONLY_ONE_CARD && s.equals("card") && useCurrency.equals("UAH")) {
                            if (sortedPaySystemsNew.size() < 1) sortedPaySystemsNew.add(clon);
                        } else
                            sortedPaySystemsNew.add(clon);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("okh", "payment", e);
        }
        allTypes.add(sortedPaySystemsNew);
    }

    /**
     * Builds "pay_ic_" plus the SHA1.encode result of the whole source string, adding .png, .jpg
     * or .gif only when the source ends with one; "a/logo.png" gives "pay_ic_<hash>.png", while
     * "a/logo.svg" gets no extension. Returns null if encoding throws.
     */
    public static String getCodedFileName(String sourceFileName) {
        String codedFileName = null;
        try {
            codedFileName = "pay_ic_";
            codedFileName += SHA1.encode(sourceFileName);
            if (sourceFileName.endsWith(".png")) {
                codedFileName += ".png";
            } else if (sourceFileName.endsWith(".jpg")) {
                codedFileName += ".jpg";
            } else if (sourceFileName.endsWith(".gif")) {
                codedFileName += ".gif";
            }
        } catch (Exception e) {
            Log.e(TAG, "getCodedFileName: ", e);
            return null;
        }
        return codedFileName;
    }

    /**
     * Returns the cache path an icon would have, without checking that it exists; null when path
     * is null or the name cannot be built.
     */
    public static File getFileNamedInCache( File path, String iconUrl) {
        if( path == null) return null;
        File file = null;
        try {
            String fileName = getCodedFileName( iconUrl);
            file = new File( path, fileName);
        } catch (Exception e) {
            Log.e(TAG, "getFileNamedInCache: ", e);
        }
        return file;
    }

    /**
     * Unlike getFileNamedInCache, returns a file only if the directory listing contains the coded
     * name; a null directory, a failed listing or no match gives null.
     */
    public static File tryGetIconFileNew(File cacheDir, String iconUrl) {
        if( cacheDir == null) return null;
        try {
            String codedFileName = getCodedFileName( iconUrl);
            for( File fileInCache: Objects.requireNonNull(cacheDir.listFiles()))
            {
                if( fileInCache.getName().equals( codedFileName)) {
                    return fileInCache;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "tryGetIconFileNew: ", e);
        }
        return null;
    }

    static String getTimeLeftForPayment(GlobalContext globCon, Context context, ApiGetOrder.ApiOrder order) {
        DateTime dateTo;

        dateTo = order.getReservationUntilPlusMin();
        DateTime from = new DateTime(DateTimeZone.getDefault());
        Duration duration = new Duration(from, dateTo);  // from the current time to the reservation expiry
        // Only hours, minutes and seconds of the normalized period are shown, each zero-padded: 1
        // h 5 min 9 s left gives "01 <h> 05 <min> 09 <s>" with the localized abbreviations.
        Period p = duration.toPeriod().normalizedStandard();

        String hh =String.format(globCon.getCurrentLocale(), "%02d", p.getHours());
        String hh1 = context.getString(R.string.hour_abbrev_new);
        String mm =String.format(globCon.getCurrentLocale(), "%02d", p.getMinutes());
        String mm1 = context.getString(R.string.minute_abbrev);
        String ss =String.format(globCon.getCurrentLocale(), "%02d", p.getSeconds());
        String ss1 = context.getString(R.string.second_abbrev_new);
        Log.d("PayActivityNew", ">>>>>>>>>>>>>>>>>>>>>getTimeLeftForPayment() called >>>>"+hh+" "+hh1+" "+mm+" "+mm1+" "+ss+" "+ss1);

        return hh+" "+hh1+" "+mm+" "+mm1+" "+ss+" "+ss1;
    }

    /**
     * Prefers the order's own currency when payments has an entry for it, then the first present
     * of RUB, CZK, EUR, UAH, PLN; a USD order with EUR and UAH entries gives EUR. Returns null
     * when none is present.
     */
    public static String getSortedOutCurrency(HashMap<String, List<ApiGetOrder.ApiPaySystem>> payments, String priceTotal_currency) {
        String useCurrency = null;
        if( payments.get(priceTotal_currency) != null) useCurrency = priceTotal_currency;
        else if( payments.get("RUB")!=null) useCurrency ="RUB";
        else if( payments.get("CZK")!=null) useCurrency ="CZK";
        else if( payments.get("EUR")!=null) useCurrency ="EUR";
        else if( payments.get("UAH")!=null) useCurrency ="UAH";
        else if( payments.get("PLN")!=null) useCurrency ="PLN";
        return useCurrency;
    }

    /**
     * True only when the currencies differ, an email is present and either currency is RUB, UAH or
     * BYN: a RUB price paid in EUR gives true, EUR paid in CZK gives false. priceTotal_currency
     * must be non-null.
     */
    static public boolean isNecessaryRegulation(String priceTotal_currency, String useCurrency, boolean emailEmpty) {

        return !priceTotal_currency.equals(useCurrency) && !emailEmpty
                &&("RUB".equals(priceTotal_currency) || "UAH".equals(priceTotal_currency) || "BYN".equals(priceTotal_currency) ||
                        "RUB".equals(useCurrency)||"UAH".equals(useCurrency)|| "BYN".equals(useCurrency));
     }
}
