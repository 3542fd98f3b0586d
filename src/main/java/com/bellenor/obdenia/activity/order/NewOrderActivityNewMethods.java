/*
 * Static helpers for the new-order screen. They build one price per passenger from the chosen
 * tariffs and sum a price list, print a total on the pay button, and check one passenger's form
 * fields. They also finish the screen once the order request returns. validate marks faulty fields
 * on the passenger view as a side effect and returns its findings as two strings.
 * requestTaskNewOrderCompleted saves the new order locally, opens the orders screen and closes the
 * calling activity.
 */
package com.bellenor.obdenia.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.bellenor.obdenia.activity.account.AccountActivityChangePassengerView;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.WebViewPdfActivityNew;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CalendarEvents;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.view.NewOrderPassengerNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import md.svs.app.R;

import org.joda.time.DateTime;

public class NewOrderActivityNewMethods {


    /**
     * Builds one price per passenger, in thousandths of the currency unit, by indexing passenger
     * i's discount list with selectedTariffs.get(i). The loop runs over discountsForAllPassengers,
     * so selectedTariffs needs at least as many entries, and each chosen index must exist in that
     * passenger's list.
     */
    static ArrayList<Integer> formArrayForTotalPrice(ArrayList<Integer> selectedTariffs, ArrayList<ArrayList<ApiGetDiscount.ApiDiscountInfo>> discountsForAllPassengers) {

        ArrayList<Integer> tariffsChosenByUserPrices = new ArrayList<Integer>();

        for (int i = 0; i < discountsForAllPassengers.size(); i++) {
            int choosenTarif = selectedTariffs.get(i);
            // A chosen tariff priced at zero falls back to the first tariff: if index 2 costs 0
            // and index 0 costs 15000, the passenger contributes 15000.
            if (discountsForAllPassengers.get(i).get(choosenTarif).getPriceE3() == 0) choosenTarif = 0;
            tariffsChosenByUserPrices.add(discountsForAllPassengers.get(i).get(choosenTarif).getPriceE3());
        }

        return tariffsChosenByUserPrices;
    }

    /**
     * Writes the reserve label and the formatted total onto the pay button, and returns the total
     * in whole units, e.g. 125500 becomes 125.5.
     */
    static double recalculateTotalPriceForButton(int totalPriceE3,
                                                         Context context,
                                                         String totalPriceCurrencyIso,
                                                         CommonBlueButton btnPay
                                                         ) {
        String totalPriceStr = "";

        // With no currency code or a zero total the price part stays empty, so the button shows
        // just the label followed by a space.
        if (!TextUtils.isEmpty(totalPriceCurrencyIso) && totalPriceE3 != 0)
            totalPriceStr = ApiUtils.printIntE3WithThousandsSpaceDivider(totalPriceE3) + " " + totalPriceCurrencyIso;

        // The price span is styled through CommonUtils with the factor 1.2 and the button's
        // current text color, so it keeps the button's color.
        int totalPriceStrColor = btnPay.getButton().getCurrentTextColor();
        String buyNow = context.getString(R.string.order_reserve_order);
        final SpannableString spannableStr = CommonUtils.getSpannableColoredSizedString(totalPriceStr, 1.2f, totalPriceStrColor);

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buyNow);
        builder.append(" ");
        builder.append(spannableStr);

        btnPay.getButton().setText(builder);

        // Dividing by 1000.0 keeps the fraction; integer division would turn 125500 into 125.
        return totalPriceE3 / 1000.0;
    }

    private static int sumPrice(OrderBillet orderBillet) {
        return (int) orderBillet.getTotalPrice();
    }

    /**
     *      Opens the PDF link for the user in WebViewPdfActivityNew.
     */

    public static void openWebViewWithLink(Activity activity, Context context, String linkForPdf) {

        // context only supplies the application context for the intent. The link travels under the
        // extra key LINK_TO_PDF, and the result comes back to activity with request code
        // WebViewPdfActivityNew.PDF_ACTIVITY_VIEW.
        Intent intent = new Intent(context.getApplicationContext(), WebViewPdfActivityNew.class);
        intent.putExtra("LINK_TO_PDF", linkForPdf);
        activity.startActivityForResult(intent,
                WebViewPdfActivityNew.PDF_ACTIVITY_VIEW);
    }

    /**
     * An empty list gives 0, a null element throws on unboxing, and totals past Integer.MAX_VALUE
     * wrap around because the sum is a plain int.
     */
    public static int sumOfIntegersInArray(ArrayList<Integer> arrayList) {
        int result = 0;
        for (int i : arrayList) {
            result = result + i;
        }
        return result;
    }

    /**
     * Finishes without calling setResult, so an activity waiting for a result receives
     * RESULT_CANCELED.
     */
    static void backButtonAction(Activity activity, OrderBillet orderBillet) {
        activity.finish();
    }

    /**
     * Handles the reply to the new-order request for the screen noan. A valid result is cast to
     * ApiNewOrderResult, which supplies the id, security value, total price and trips. Status and
     * reservation deadline come from apiOrder, and the current time is passed alongside.
     */
    static void requestTaskNewOrderCompleted(final NewOrderActivityNew noan,
                                                     final GlobalContext global,
                                                     TaskInterfaces.ITaskResult result,
                                                     ApiGetOrder.ApiOrder apiOrder, OrderResponse orderResponse, boolean isCalendarChecked) {
            if (result.isValidResult()) {
                ApiNewOrder.ApiNewOrderResult newOrderResult = (ApiNewOrder.ApiNewOrderResult) result;
                DateTime reservedUntil = apiOrder.getReservationUntilPlusMin();
                DateTime now = new DateTime();
                String orderStatus = apiOrder.getStatus();
                final OrderInfo orderInfo = new OrderInfo(newOrderResult.getOrderId(),
                        newOrderResult.getSecurity(),
                        newOrderResult.getPriceTotal(),
                        newOrderResult.getTrips(),
                        orderStatus,
                        reservedUntil,
                        now, "bonus_eur", "bonus_eur_pay");
                // The calendar event is built from the same orderInfo that is then stored and
                // handed to the orders screen.
                if (isCalendarChecked) CalendarEvents.setCalendarEventByOrderInfo(noan, orderInfo);
                noan.hideLoader();
                // The order is saved locally before the orders screen starts with it. RESULT_OK is
                // set before finish so the activity that opened this screen sees success.
                global.getLocalOrdersDb().add(orderInfo);
                noan.startActivity(OrdersActivity.createIntent(noan, orderInfo, true, orderResponse));
                noan.setResult(Activity.RESULT_OK);
                noan.finish();
            } else {
                // On failure the screen stays open, and the error goes through the dialogs
                // fragment.
                noan.hideLoader();
                noan.getDialogsFragment().showErrorMsg(global, result, false);
            }
    }

    /**
     * Returns the list position of the passenger whose getUniqueId equals the given id; when
     * nothing matches it returns the list size, one past the last index.
     */
    public static int getPassengeNumberInArrayById(List<NewOrderPassengerNew> newOrderPassengerArrayList, String uniquePassengerId) {
        int passNumberInList=0;
        for (NewOrderPassengerNew passenger : newOrderPassengerArrayList) {
            if (passenger.getUniqueId().equals(uniquePassengerId)) break;
            passNumberInList++;
        }
        return passNumberInList;
    }

    /**
     * Letters never count. The result is true when value holds at least one digit or one of the
     * listed punctuation marks: 'Anna2' and 'Anna-Maria' give true, 'Anna' gives false. Spaces and
     * apostrophes are not in the set.
     */
    public static boolean hasSpecialCharsAndLetters(String value) {
        Pattern patternDigits = Pattern.compile("[0-9]");
        Pattern patternSymbols = Pattern.compile("[;:.,/!@#$%&*()_+=|<>?{}\\[\\]~-]");
        Matcher matchDigits = patternDigits.matcher(value);
        Matcher matchSymbols = patternSymbols.matcher(value);

        return matchDigits.find() || matchSymbols.find();
    }

    /**
     * True when value has any character other than a Latin letter a to z in either case or a
     * space. 'Ioana' gives false, 'Ioana2' and 'José' give true, and an empty string gives false.
     */
    public static boolean notOnlyEnglishChars(String value){
        Pattern patternSymbols = Pattern.compile("[^a-z ]", Pattern.CASE_INSENSITIVE);
        Matcher matchSymbols = patternSymbols.matcher(value);
        return matchSymbols.find();
    }

    /**
     * Checks one passenger's form, highlights each faulty field and returns two strings. Index 0
     * is SOME_EMPTY_FIELDS when a visible field is empty or the gender check fails, otherwise
     * empty. Index 1 is the gathered message, where a bare line break stands for a failure that
     * has no text of its own, so any failure leaves it non-empty.
     */
    public static ArrayList<String> validate(Context contextFragment, NewOrderPassengerNew passengerToValidate) {

        boolean hasSpecialCharMoreEdittext = false;
        boolean emptyEditText = false;
        ArrayList<String> errorsFound = new ArrayList<>(Arrays.asList("",""));

        StringBuilder errorMsgs = new StringBuilder();
        String errorForSpecialChars = contextFragment.getString(R.string.order_validate_special_symbols_or_digits);

        passengerToValidate.editName.highlightIfEmpty();
        passengerToValidate.editMiddlename.highlightIfEmpty();
        passengerToValidate.editSurname.highlightIfEmpty();

        boolean temp = false;
        // Name and surname are scanned for digits and symbols whether or not they are shown; the
        // middle name is scanned only when visible.
        if(hasSpecialCharsAndLetters(passengerToValidate.editName.getTextETF().toString())){
            temp = true;
            passengerToValidate.editName.highlightError();
        }

        if(hasSpecialCharsAndLetters(passengerToValidate.editSurname.getTextETF().toString())){
            temp = true;
            passengerToValidate.editSurname.highlightError();
        }

        if(passengerToValidate.editMiddlename.isVisible()) {
            if (hasSpecialCharsAndLetters(passengerToValidate.editMiddlename.getTextETF().toString())) {
                temp = true;
                passengerToValidate.editMiddlename.highlightError();
            }
        }

        hasSpecialCharMoreEdittext = temp;

        /*Create conditions for valid/not valid validation*/

        boolean passportBirthCertifitateNoValidation = (passengerToValidate.documentTypeETF.getVisibility() != View.VISIBLE) ||
                (passengerToValidate.docType == ApiEnums.ApiDocType.TRAVEL_PASSPORT) ||
                (passengerToValidate.docType == ApiEnums.ApiDocType.INTERNAL_PASSPORT) ||
                (passengerToValidate.docType == ApiEnums.ApiDocType.BIRTH_CERTIFICATE);

        // A bare line break goes in whenever the document-type field is visible and the type is
        // none of the three listed, which makes the message non-empty. The digit and symbol text
        // is added only for passengers not limited to Latin letters, and only for travel passports
        // and birth certificates.
        if (!passportBirthCertifitateNoValidation) errorMsgs.append(CommonUtils.NEW_LINE);

        /*End of Create conditions for valid/not valid validation*/

        if (!passengerToValidate.onlyEnglish && hasSpecialCharMoreEdittext && (passengerToValidate.docType == ApiEnums.ApiDocType.TRAVEL_PASSPORT || passengerToValidate.docType == ApiEnums.ApiDocType.BIRTH_CERTIFICATE)) errorMsgs.append(contextFragment.getString(R.string.order_validate_special_symbols_or_digits)).append(CommonUtils.NEW_LINE);

        // For passengers limited to Latin letters, the earlier digit and symbol flag is replaced.
        // A visible name field fails if it is empty or holds anything but Latin letters and
        // spaces.
        if (passengerToValidate.onlyEnglish){
            boolean temp1 = false;
            if(((notOnlyEnglishChars(passengerToValidate.editName.getTextETF().toString()))
                    || (passengerToValidate.editName.isEmptyETF())) && passengerToValidate.editName.isVisible()){
                temp1 = true;
                passengerToValidate.editName.highlightError();
            }
            if(((notOnlyEnglishChars(passengerToValidate.editSurname.getTextETF().toString())) || (passengerToValidate.editSurname.isEmptyETF())) && passengerToValidate.editSurname.isVisible()) {
                temp1 = true;
                passengerToValidate.editSurname.highlightError();
            }
            if(((notOnlyEnglishChars(passengerToValidate.editMiddlename.getTextETF().toString()))
                    || (passengerToValidate.editMiddlename.isEmptyETF())) && passengerToValidate.editMiddlename.isVisible()){
                temp1 = true;
                passengerToValidate.editMiddlename.highlightError();
            }
            hasSpecialCharMoreEdittext = temp1;
        }

        if (passengerToValidate.onlyEnglish && hasSpecialCharMoreEdittext){
            errorMsgs.append(contextFragment.getString(R.string.order_validate_special_symbols_or_digits)).append(CommonUtils.NEW_LINE);
        }
        /*Internal passport validation*/
        if(passengerToValidate.docType == ApiEnums.ApiDocType.INTERNAL_PASSPORT && passengerToValidate.documentTypeETF.isVisible()) {
            // Internal-passport names must use the citizenship country's alphabet: RU allows
            // Russian Cyrillic letters and spaces, and UA allows Ukrainian Cyrillic letters,
            // apostrophe variants and spaces. Empty or hidden fields are skipped, and other
            // country codes get no check.
            String firstNameString = String.valueOf(passengerToValidate.editName.getTextETF()).trim();
            String lastNameString = String.valueOf(passengerToValidate.editSurname.getTextETF()).trim();
            String middleNameString = String.valueOf(passengerToValidate.editMiddlename.getTextETF()).trim();
            boolean isForeignPassportInvalid = false;


            switch (passengerToValidate.citizenship.countryCode) {
                case "RU":
                    if (!firstNameString.matches("[а-яА-ЯёЁ ]+") && !firstNameString.isEmpty() && passengerToValidate.editName.isVisible()) {
                        isForeignPassportInvalid = true;
                        passengerToValidate.editName.highlightError();
                    }
                    if (!lastNameString.matches("[а-яА-ЯёЁ ]+") && !lastNameString.isEmpty() && passengerToValidate.editSurname.isVisible()) {
                        isForeignPassportInvalid = true;
                        passengerToValidate.editSurname.highlightError();
                    }
                    if (!middleNameString.matches("[а-яА-ЯёЁ ]+") && !middleNameString.isEmpty() && passengerToValidate.editMiddlename.isVisible()) {
                        isForeignPassportInvalid = true;
                        passengerToValidate.editMiddlename.highlightError();
                    }
                    break;
                case "UA":
                    if (!firstNameString.matches("[А-ЩЬЮЯҐЄІЇа-щьюяґєії'`’ʼ ]+") && !firstNameString.isEmpty() && passengerToValidate.editName.isVisible()) {
                        isForeignPassportInvalid = true;
                        passengerToValidate.editName.highlightError();
                    }
                    if (!lastNameString.matches("[А-ЩЬЮЯҐЄІЇа-щьюяґєії'`’ʼ ]+") && !lastNameString.isEmpty() && passengerToValidate.editSurname.isVisible()) {
                        isForeignPassportInvalid = true;
                        passengerToValidate.editSurname.highlightError();
                    }
                    if (!middleNameString.matches("[А-ЩЬЮЯҐЄІЇа-щьюяґєії'`’ʼ ]+") && !middleNameString.isEmpty() && passengerToValidate.editMiddlename.isVisible()) {
                        isForeignPassportInvalid = true;
                        passengerToValidate.editMiddlename.highlightError();
                    }
                    break;
            }
            // One message covers all three fields, however many of them failed.
            if (isForeignPassportInvalid) {
                errorMsgs.append(contextFragment.getString(R.string.error_internal_document_contains_foreigner_letters)).append(CommonUtils.NEW_LINE);
            }
        }
        /*End of Internal passport validation*/

        /*Birthday validation*/
        if (passengerToValidate.btnBirthDay.isVisible()) {
            // MIN_VALUE_DATE_MIDNIGHT_UTC serves as the value of a birthday that was never picked.
            if (passengerToValidate.birthDay.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC)) {
                errorMsgs.append(CommonUtils.NEW_LINE);
                passengerToValidate.btnBirthDay.highlightIfEmpty();
            }
        }
        /*End of Birthday validation*/

        /*Document validation*/
        if (passengerToValidate.documentTypeETF.isVisible()) {
            // Each visible, empty document field adds only a line break, with no text, and gets
            // the empty highlight.
            if (passengerToValidate.documentTypeETF.isEmptyETF()) {
                errorMsgs.append(CommonUtils.NEW_LINE);
                passengerToValidate.documentTypeETF.highlightIfEmpty();
            }
        }
        if (passengerToValidate.documentNumberETF.isVisible()) {
            if (passengerToValidate.documentNumberETF.isEmptyETF()) {
                errorMsgs.append(CommonUtils.NEW_LINE);
                passengerToValidate.documentNumberETF.highlightIfEmpty();
            }
        }
        if (passengerToValidate.btnDocExpireDate.isVisible()) {
            if (passengerToValidate.btnDocExpireDate.isEmptyETF()) {
                errorMsgs.append(CommonUtils.NEW_LINE);
                passengerToValidate.btnDocExpireDate.highlightIfEmpty();
            }
        }
        if (passengerToValidate.citizenETF.isVisible()) {
            if (passengerToValidate.citizenETF.isEmptyETF()) {
                errorMsgs.append(CommonUtils.NEW_LINE);
                passengerToValidate.citizenETF.highlightIfEmpty();
            }
        }
        /* End Document validation*/

        ApiEnums.ApiGender apiGender = AccountActivityChangePassengerView.radioButtonToGender(passengerToValidate.genderRButton.getChosenItem());
        // Any mapping result other than FEMALE or MALE counts as an empty field as well as a
        // highlighted error.
        if (passengerToValidate.genderRButton.isVisible()) {
            if (apiGender != ApiEnums.ApiGender.FEMALE &&
                    apiGender != ApiEnums.ApiGender.MALE) {

                passengerToValidate.genderRButton.highlightError();

                errorMsgs.append(CommonUtils.NEW_LINE);
                emptyEditText = true;
            }
        }
        // The empty flag is OR-ed over all eight fields regardless of the checks above, and a
        // hidden empty field never sets it.
        emptyEditText |= passengerToValidate.editName.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.editSurname.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.editMiddlename.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.citizenETF.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.btnDocExpireDate.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.documentNumberETF.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.documentTypeETF.isVisibleAndEmpty();
        emptyEditText |= passengerToValidate.btnBirthDay.isVisibleAndEmpty();

        errorsFound.set(0, (emptyEditText ? "SOME_EMPTY_FIELDS" : ""));
        errorsFound.set(1, errorMsgs.toString());
        return errorsFound;

    }

}
