/*
 * A passenger entry form for a new order. setRouteData drives it: unless earlier data is kept, it
 * resets the form and fills the first passenger from the stored user info. It then builds one
 * NewOrderRouteNew child per route and shows only the fields and train extras those routes ask
 * for. Taps on the date, citizenship and document-type fields go to the listener, and the picked
 * values come back through the public setters, which store both the field text and the typed
 * values birthDay, citizenship, docType and docExpireDate. createApiNewOrderPassenger reads them
 * back, and SavedState parcels the typed values across view recreation.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.AccountActivityChangePassengerView;
import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods;
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice;
import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Every listener call carries uniqueId, so the activity can send a picker result back to the right
 * passenger through the setters below.
 */
public class NewOrderPassengerNew extends LinearLayout implements NewOrderPassengerNewInterface {
    private final NewOrderActivityListenerInterface listener;
    private final String uniqueId;

    private final LinearLayout routesLayer;
    private final TextView headerTextLeft;

    public final EditTextSpecialHint editName;
    public final EditTextSpecialHint editSurname;
    public final EditTextSpecialHint editMiddlename;
    public final EditTextSpecialHint btnBirthDay;
    public final EditTextSpecialHint citizenETF;
    public final EditTextSpecialHint documentTypeETF;
    public final EditTextSpecialHint documentNumberETF;
    public final CustomDoubleRadioButton genderRButton;
    public final EditTextSpecialHint btnDocExpireDate;

    private final RelativeLayout chbBedclothesLayout;
    private final CheckBoxCustomed chbBedclothes;
    private final RelativeLayout chbTrainBaggageLayout;
    private final CheckBoxCustomed chbTrainBaggage;
    private final RelativeLayout chbAnimalLayout;
    private final CheckBoxCustomed chbAnimal;
    private final RelativeLayout chbEquipmentLayout;
    private final CheckBoxCustomed chbEquipment;

    /**
     * The MIN_VALUE sentinel means "no date": setBirthDate shows it as empty text, and
     * createApiNewOrderPassenger sends it when the field is hidden.
     */
    public DateTime birthDay = TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
    /**
     * Starts as the first country for the current locale. It can be null after a state restore,
     * which is why createApiNewOrderPassenger and citizenshipNeedMiddleName check for null.
     */
    public CountryUtils.Country citizenship;
    public ApiEnums.ApiDocType docType = ApiEnums.ApiDocType.UNDEFINED;
    public DateTime docExpireDate = TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;

    /**
     * Must be true for the bedclothes row to appear on train routes whose bedclothes flag is "1".
     */
    public boolean testilkaNewDesignWithBedClothes = true;

    /**
     * Accumulated with OR over every route in setRouteData, and only clearState sets it back to
     * false.
     */
    public boolean onlyEnglish;

    private boolean isChild;

    /**
     * Kept in the same order as routesData, so the selectedIndex arguments below are route
     * positions in that list.
     */
    private final ArrayList<NewOrderRouteNew> newOrderRoutes = new ArrayList<>();

    /**
     * Holds the last route processed by setRouteData, and checkCitizenShip reads its middle-name
     * flag.
     */
    private NewOrderRouteNew.NewOrderRouteData data;

    boolean isRoundTrip = false;

    String seatGender = "";

    /**
     * Added to the passenger position to make the id string of the route children: position 2
     * gives "10002".
     */
    public static final int NEW_ORDER_PASSENGER_PREFIX = 10000;

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setIsRoundTrip (boolean isRoundTrip) {
        this.isRoundTrip = isRoundTrip;
    }

    public String getSeatGender() {
        return seatGender;
    }

    public void setSeatGender(String seatGender) {
        this.seatGender = seatGender;
    }

    /**
     * The inflate call attaches the layout to this view, which is why the later findViewById calls
     * on this find its children.
     */
    public NewOrderPassengerNew(Context context, NewOrderActivityListenerInterface listener, String uniqueId)
    {
        super(context);
        this.listener = listener;
        this.uniqueId = uniqueId;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) inflater.inflate(R.layout.new_order_passenger_new, this, true);

        routesLayer = mainLayout.findViewById(R.id.routes_layer);

        headerTextLeft = findViewById(R.id.header_text_left);
        TextView headerTextRight = findViewById(R.id.header_text_right);
        headerTextRight.setOnClickListener(v -> this.listener.selectMyPassenger(this.uniqueId));

        editName = findViewById(R.id.edit_name);
        editSurname = findViewById(R.id.edit_surname);
        editMiddlename = findViewById(R.id.edit_middlename);

        btnBirthDay = findViewById(R.id.btn_birth_day);
        btnBirthDay.setButtonListener(v -> onBirthFieldPressed());
        citizenETF = findViewById(R.id.citizenship_etf);
        citizenETF.setButtonListener(v -> this.listener.chooseCitizenship(citizenship, this.uniqueId));
        documentTypeETF = findViewById(R.id.document_type_etf);
        // docType.getId() is used as an index into documentsEnum, so every doc type id, UNDEFINED
        // included, must be a valid position in that array.
        documentTypeETF.setButtonListener(v -> this.listener.chooseDocType(AccountActivityInsideOffice.documentsEnum[docType.getId()].getText(context), this.uniqueId));

        documentNumberETF = findViewById(R.id.document_number_etr);

        genderRButton = findViewById(R.id.gender_radio_button);
        genderRButton.setNoneSelected();

        btnDocExpireDate = findViewById(R.id.btn_doc_expire_date);
        btnDocExpireDate.setButtonListener(v-> onDocExpFieldPressed());

        chbBedclothesLayout = findViewById(R.id.chb_bedclothes_line_layout);
        // Each checkbox row contains a child with the same id, so each lookup is scoped to its own
        // row layout rather than the whole view.
        chbBedclothes = chbBedclothesLayout.findViewById(R.id.checkBoxCustomed);

        chbTrainBaggageLayout = findViewById(R.id.chb_train_baggage_line_layout);
        chbTrainBaggage = chbTrainBaggageLayout.findViewById(R.id.checkBoxCustomed);

        chbAnimalLayout = findViewById(R.id.chb_animal_line_layout);
        chbAnimal = chbAnimalLayout.findViewById(R.id.checkBoxAnimal);

        chbEquipmentLayout = findViewById(R.id.chb_equipment_line_layout);
        chbEquipment = chbEquipmentLayout.findViewById(R.id.checkBoxEquipment);

        // get(0) assumes the country list for the locale is not empty.
        citizenship = CountryUtils.getCountries(context, GlobalContext.get().getCurrentLocale()).get(0);
    }

    private static boolean canUseOnlyEnglish(ApiGetRoutes.IApiRoute apiRoute)
    {
        return apiRoute.noCyrillic();
    }

    /**
     * selectedIndex is the route position in newOrderRoutes, and the route child does the actual
     * lookup by routeId.
     */
    public ApiGetDiscount.ApiDiscountInfo setDiscountById(String routeId, int selectedIndex) {
        return newOrderRoutes.get(selectedIndex).setDiscountById(routeId);
    }

    public List<ApiGetDiscount.ApiLuggageInfo> setLuggageById(int selectedIndex) {
        return newOrderRoutes.get(selectedIndex).setLuggageById();
    }

    /**
     * If the field already has a dd-mm-yyyy text, it is converted for the picker. Otherwise the
     * picker opens at "01-01-2000". The last argument is 0 here.
     */
    private void onBirthFieldPressed(){
        String date =
                (btnBirthDay.getTextETF() != null && !btnBirthDay.getTextETF().isEmpty())?
                    TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(btnBirthDay.getTextETF())):
                        "01-01-2000";
        listener.NewOrderActivityFieldDatePickerPressed(NewOrderActivityNew.NEWORDER_PASSENGER_VIEW_BIRTH_PICKER, date, uniqueId, 0);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    private void onDocExpFieldPressed(){
        String date = (btnDocExpireDate.getTextETF() != null && !btnDocExpireDate.getTextETF().isEmpty())?
                TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(btnDocExpireDate.getTextETF())):
                        "01-01-2000";
        // Same as the birth picker, except that the current time in milliseconds is passed as the
        // last argument instead of 0.
        listener.NewOrderActivityFieldDatePickerPressed(NewOrderActivityNew.NEWORDER_PASSENGER_VIEW_DOC_EXP_PICKER, date, uniqueId, new Date().getTime());
    }

    public NewOrderRouteNew getRouteAt(int i) {
        return newOrderRoutes.get(i);
    }

    /**
     * Name and surname are always read. Every other hidden field is sent as a neutral value: an
     * empty string, the MIN date or UNDEFINED. The checkboxes are read whatever their visibility,
     * and clearState leaves them unchecked.
     */
    public ApiNewOrder.ApiNewOrderPassenger createApiNewOrderPassenger() {
        String apiName = editName.getTextETF();
        String apiSurname = editSurname.getTextETF();
        String apiMiddlename = editMiddlename.getVisibility() == VISIBLE ? editMiddlename.getTextETF() : "";
        DateTime apiBirthDate = btnBirthDay.getVisibility() == VISIBLE ? birthDay : TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
        ApiEnums.ApiDocType apiDocType = documentTypeETF.getVisibility() == VISIBLE ? docType : ApiEnums.ApiDocType.UNDEFINED;
        String apiDocNumber = documentNumberETF.getVisibility() == VISIBLE ? documentNumberETF.getTextETF() : "";
        DateTime apiDocExpDate = btnDocExpireDate.getVisibility() == VISIBLE ? docExpireDate : TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
        ApiEnums.ApiGender apiGender = genderRButton.getVisibility() == VISIBLE ? AccountActivityInsideOffice.gendersEnum[genderRButton.getChosenItem()] : ApiEnums.ApiGender.UNDEFINED;
        String apiCitizenship = citizenETF.getVisibility() == VISIBLE && citizenship != null ? citizenship.countryCode : "";
        boolean apiIsChild = isChild;
        boolean apiChbBedclothes = chbBedclothes.isChecked();
        boolean apiChbTrainBaggage = chbTrainBaggage.isChecked();
        boolean apiChbAnimal = chbAnimal.isChecked();
        boolean apiChbEquipment = chbEquipment.isChecked();
        boolean apiIsRoundTrip = isRoundTrip;
        String apiGetSeatGender = seatGender;
        return new ApiNewOrder.ApiNewOrderPassenger(apiName, apiSurname, apiMiddlename, apiBirthDate, apiDocType, apiDocNumber, apiDocExpDate, apiGender, apiCitizenship, apiIsChild, apiChbBedclothes, apiChbTrainBaggage, apiChbAnimal, apiChbEquipment, apiIsRoundTrip, apiGetSeatGender);
    }

    /**
     * Unlike createApiNewOrderPassenger, this ignores field visibility and copies every value. It
     * passes an empty string as the first argument and maps the gender through
     * radioButtonToGender.
     */
    public CommonDb.UserInfo createUserInfo(String savePassengerPassword, String saveCardType, String saveCardNumber, String savePassengerRemarks) {
        return new CommonDb.UserInfo(
                "",
                editName.getTextETF(),
                editSurname.getTextETF(),
                editMiddlename.getTextETF(),
                birthDay,
                docType,
                documentNumberETF.getTextETF(),
                docExpireDate,
                citizenship,
                AccountActivityChangePassengerView.radioButtonToGender(genderRButton.getChosenItem()),
                savePassengerPassword, saveCardType, saveCardNumber, savePassengerRemarks);
    }

    /**
     * Fills the form from a chosen saved passenger. Gender, citizenship and doc type are
     * overwritten only when the stored value is set, so a blank stored value keeps what the form
     * already had. A null gender passes the first check and is turned into UNDEFINED before the
     * index lookup.
     */
    public void setUserDataFromUserInfo(CommonDb.UserInfo ui) {
        editName.setTextETF(ui.getName());
        editSurname.setTextETF(ui.getSurname());
        editMiddlename.setTextETF(ui.getMiddlename());

        setBirthDate(ui.getBirthDay());

        if (ui.getGender() != ApiEnums.ApiGender.UNDEFINED) {
            ApiEnums.ApiGender apiGender = ui.getGender() != null ? ui.getGender() : ApiEnums.ApiGender.UNDEFINED;
            genderRButton.switchRadioButton(ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, apiGender.getId()));
        }

        if (ui.getCitizenship() != null) {
            citizenship = ui.getCitizenship();
            citizenETF.setTextETF(citizenship.name);
        }

        if (ui.getDocType() != ApiEnums.ApiDocType.UNDEFINED) {
            docType = ui.getDocType();
            if (docType == null) docType = ApiEnums.ApiDocType.UNDEFINED;
            // docType is non-null at this point, so the label is always read from the enum.
            documentTypeETF.setTextETF(docType != null? docType.getText(getContext()) : null);
        }

        documentNumberETF.setTextETF(ui.getDocNumber());

        setDocExpDate(ui.getDocExpireDate());
    }

    /**
     * Does the same steps as setUserDataFromUserInfo, but reads the account's own stored user
     * info. setRouteData calls it only for passenger position 0.
     */
    private void fillFirstPassengerData() {
        CommonDb db = GlobalContext.get().getCommonDb();

        CommonDb.UserInfo ui = db.getUserInfo();

        editName.setTextETF(ui.getName());
        editSurname.setTextETF(ui.getSurname());
        editMiddlename.setTextETF(ui.getMiddlename());

        setBirthDate(ui.getBirthDay());

        if (ui.getGender() != ApiEnums.ApiGender.UNDEFINED) {
            ApiEnums.ApiGender apiGender = ui.getGender() != null ? ui.getGender() : ApiEnums.ApiGender.UNDEFINED;
            genderRButton.switchRadioButton(ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, apiGender.getId()));
        }

        if (ui.getCitizenship() != null) {
            citizenship = ui.getCitizenship();
            citizenETF.setTextETF(citizenship.name);
        }

        if (ui.getDocType() != ApiEnums.ApiDocType.UNDEFINED) {
            docType = ui.getDocType();
            if (docType == null) docType = ApiEnums.ApiDocType.UNDEFINED;
            documentTypeETF.setTextETF(docType != null? docType.getText(getContext()) : null);
        }

        documentNumberETF.setTextETF(ui.getDocNumber());

        setDocExpDate(ui.getDocExpireDate());
    }

    /**
     * Only "M" and "F" have an effect: they select that gender and disable the button so it can't
     * be changed. Null or any other value leaves the button untouched.
     */
    public void setGender(String gender) {
        if (gender != null) {
            if (Objects.equals(gender, "M")) {
                genderRButton.switchAndDisableRadioButton(ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, "M"));
            } else if (Objects.equals(gender, "F")) {
                genderRButton.switchAndDisableRadioButton(ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, "F"));
            }
        }
    }

    /**
     * When keepDataFromPrevOrders is false, clearState hides all optional fields and the routes
     * then unhide them. When it is true, the visibilities from the previous call stay, and the
     * loop can only add more visible fields. For example, passengerPos 0 shows the header string
     * followed by " 1".
     */
    public void setRouteData(int passengerPos, ImmutableList<? extends NewOrderRouteNew.NewOrderRouteData> routesData, boolean keepDataFromPrevOrders) {
        if (!keepDataFromPrevOrders) {
            clearState();

            if (passengerPos == 0) {
                fillFirstPassengerData();
            }
        }

        String passengerNumStr = getContext().getString(R.string.order_passenger_personal_data) + " " + (passengerPos + 1);
        headerTextLeft.setText(passengerNumStr);

        // The route children are always rebuilt, even when the passenger data is kept.
        routesLayer.removeAllViews();
        newOrderRoutes.clear();

        for (int i = 0; i < routesData.size(); i++) {
            data = routesData.get(i);

            // Uses the non-short-circuit OR: once any route reports noCyrillic, onlyEnglish stays
            // true until the next clearState.
            onlyEnglish = NewOrderPassengerNew.canUseOnlyEnglish(data.route) | onlyEnglish;
            Log.e("okh","seat "+data.seat);
            // Every route child of one passenger gets the same id string built from the passenger
            // position.
            NewOrderRouteNew newOrderRouteNew = new NewOrderRouteNew(this.getContext(), String.valueOf(NEW_ORDER_PASSENGER_PREFIX + passengerPos), this, data);

            if(data.route.getTrans() == ApiEnums.ApiTrans.TRAIN){
                // The cast relies on every TRAIN route being an ApiTripTrain.
                ApiTripBases.ApiTripTrain trainRoute = (ApiTripBases.ApiTripTrain) data.route;
                // The bedclothes row is shown and pre-checked only when the route's flag equals
                // the string "1".
                if (trainRoute.getBedclothes() != null && trainRoute.getBedclothes().equals("1") && testilkaNewDesignWithBedClothes) {
                    chbBedclothesLayout.setVisibility(VISIBLE);
                    chbBedclothes.setChecked(true);
                }
                if (trainRoute.getBaggageOver() || trainRoute.getBaggageAnimal() || trainRoute.getBaggageEquipment()) {
                    if(trainRoute.getBaggageOver()){
                        chbTrainBaggageLayout.setVisibility(VISIBLE);
                    }
                    if(trainRoute.getBaggageAnimal()){
                        chbAnimalLayout.setVisibility(VISIBLE);
                    }
                    if(trainRoute.getBaggageEquipment()){
                        chbEquipmentLayout.setVisibility(VISIBLE);
                    }
                }
            }

            // Called once per route and only ever shows fields, so the visible fields are the
            // union of what every route needs.
            setVisibilityOfFields(data.route);

            routesLayer.addView(newOrderRouteNew);
            newOrderRoutes.add(newOrderRouteNew);
        }
    }

    /**
     * Services of all routes are joined in route order.
     */
    public List<String> getSelectedServices() {
        List<String> res = new ArrayList<>();
        for (NewOrderRouteNew orderRoute: newOrderRoutes) {
            res.addAll(orderRoute.getSelectedServices());
        }
        return res;
    }

    /**
     * The expire date field can appear only together with the document fields, and only when the
     * route also asks for it.
     */
    private void setVisibilityOfFields(ApiGetRoutes.IApiRoute data) {
        if (data.getNeedBirth()) {
            btnBirthDay.setVisibility(VISIBLE);
        }
        if (data.getNeedDoc()) {
            if (data.getNeedDocExpireDate()) btnDocExpireDate.setVisibility(VISIBLE);
            documentTypeETF.setVisibility(VISIBLE);
            documentNumberETF.setVisibility(VISIBLE);
        }
        if (data.getNeedCitizenship()) {
            citizenETF.setVisibility(VISIBLE);
        }
        if (data.getNeedGender()) {
            genderRButton.setVisibility(VISIBLE);
        }

        // The middle-name check runs again after each route, so the last route's flag decides the
        // result.
        checkCitizenShip();
    }

    /**
     * Only the country codes "RU", "BY" and "UA" need a middle name. A null citizenship returns
     * false.
     */
    private Boolean citizenshipNeedMiddleName(){
        if (citizenship == null) return false;
        switch (citizenship.countryCode) {
            case "RU":
            case "BY":
            case "UA":
                return true;
            default:
                return false;
        }
    }

    private void checkCitizenShip() {
        // Both the route flag and the citizenship must call for a middle name. Otherwise the field
        // is hidden, and createApiNewOrderPassenger then sends an empty middle name.
        if (data != null && data.route.isNeedMiddleName() && citizenshipNeedMiddleName()) {
            editMiddlename.setVisibility(View.VISIBLE);
        } else {
            editMiddlename.setVisibility(View.GONE);
        }
        // invalidate asks the view to redraw after the middle name's visibility changes.
        invalidate();
    }

    public void setOnBirthdayBtnTag(Integer tag){
        btnBirthDay.setTag(tag);
    }

    public void setOnDocExpdayBtnTag(Integer tag){
        btnDocExpireDate.setTag(tag);
    }

    /**
     * Resets the checkboxes, the flags and the visibility of every optional field. Text fields and
     * the typed values birthDay, citizenship, docType and docExpireDate are not touched here.
     */
    private void clearState() {
        headerTextLeft.setText("");

        isChild = false;
        onlyEnglish = false;

        chbBedclothes.setChecked(false);
        chbTrainBaggage.setChecked(false);
        chbAnimal.setChecked(false);
        chbEquipment.setChecked(false);

        editMiddlename.setVisibility(GONE);
        btnBirthDay.setVisibility(GONE);
        genderRButton.setVisibility(GONE);
        citizenETF.setVisibility(GONE);
        btnDocExpireDate.setVisibility(GONE);
        documentTypeETF.setVisibility(GONE);
        documentNumberETF.setVisibility(GONE);

        chbBedclothesLayout.setVisibility(GONE);
        chbTrainBaggageLayout.setVisibility(GONE);
        chbAnimalLayout.setVisibility(GONE);
        chbEquipmentLayout.setVisibility(GONE);

        newOrderRoutes.clear();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Saves the typed values that only this view holds, next to the base view state.
        return new SavedState(superState, birthDay, citizenship, docType, docExpireDate, isChild, onlyEnglish);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was made by onSaveInstanceState above.
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        birthDay = ss.birthDay;
        citizenship = ss.citizenship;
        docType = ss.docType;
        docExpireDate = ss.docExpireDate;
        isChild = ss.isChild;
    }

    private static class SavedState extends BaseSavedState {
        final DateTime birthDay;
        final CountryUtils.Country citizenship;
        final ApiEnums.ApiDocType docType;
        final DateTime docExpireDate;
        final boolean isChild;
        final boolean onlyEnglish;

        SavedState(Parcelable superState, DateTime birthDay, CountryUtils.Country citizenship, ApiEnums.ApiDocType docType, DateTime docExpireDate, boolean isChild, boolean onlyEnglish) {
            super(superState);
            this.birthDay = birthDay;
            this.citizenship = citizenship;
            this.docType = docType;
            this.docExpireDate = docExpireDate;
            this.isChild = isChild;
            this.onlyEnglish = onlyEnglish;
        }

        /**
         * Must read in exactly the order writeToParcel writes: birth millis, a citizenship
         * presence byte with code and name, the doc type id, expire millis, then two boolean
         * bytes.
         */
        SavedState(Parcel in) {
            super(in);
            birthDay = new DateTime(in.readLong());
            // Java evaluates the arguments from left to right, so countryCode is read before name,
            // which matches the write order.
            citizenship = readBool(in) ? new CountryUtils.Country(in.readString(), in.readString()) : null;
            docType = ApiEnums.ApiDocType.getItemByIdOrDefault(in.readInt());
            docExpireDate = new DateTime(in.readLong());
            isChild = readBool(in);
            onlyEnglish = readBool(in);
        }

        private static boolean readBool(Parcel in) { return in.readByte() != 0; }
        /**
         * Returns the value it wrote, so it can act as the if condition that guards the
         * citizenship strings.
         */
        private static boolean writeBool(Parcel out, boolean b) { out.writeByte((byte)(b ? 1 : 0)); return b; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Dates are stored as epoch milliseconds and rebuilt with new DateTime(long), which
            // uses the default time zone.
            out.writeLong(birthDay.getMillis());
            if (writeBool(out, citizenship != null)) {
                out.writeString(citizenship.countryCode);
                out.writeString(citizenship.name);
            }
            out.writeInt(docType.getId());
            out.writeLong(docExpireDate.getMillis());
            writeBool(out, isChild);
            writeBool(out, onlyEnglish);
        }

        /**
         * Android uses this Parcelable creator to rebuild the saved state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * This and the next callbacks come from the route children and are passed on unchanged to the
     * activity listener.
     */
    @Override
    public void discountIsChangedTo(int i, int selectedIndex) {
        this.listener.discountIsChangedTo(i, selectedIndex);
    }

    @Override
    public void chooseService(String uniqueId, WagonService serviceType) {
        this.listener.chooseService(uniqueId, serviceType);
    }

    @Override
    public void chooseDiscount(String uniqueId, String passengerInfo, List<ApiGetDiscount.ApiDiscountInfo> discounts, int selectedIndex) {
        this.listener.chooseDiscount(uniqueId, passengerInfo, discounts, selectedIndex);
    }

    @Override
    public void deleteLuggage(String uniqueId, int routeIndex, int selectedLuggage) {
        this.listener.deleteLuggage(uniqueId, routeIndex, selectedLuggage);
    }

    @Override
    public void chooseLuggage(String uniqueId, String passengerInfoPrefix, List<ApiGetDiscount.ApiLuggageInfo> luggages, List<Pair<Integer, Integer>> selectedLuggageIndexes, int selectedIndex) {
        this.listener.chooseLuggage(uniqueId, passengerInfoPrefix, luggages, selectedLuggageIndexes, selectedIndex);
    }

    /**
     * simpleDate must match dd-MM-yyyy: "05-03-1990" parses to 5 March 1990, and the field shows
     * the formatted text.
     */
    public void setBirthSimpleDateText(String simpleDate){
        this.birthDay = DateTime.parse(simpleDate, DateTimeFormat.forPattern("dd-MM-yyyy"));
        btnBirthDay.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(simpleDate));
    }

    /**
     * Parses the text through TimeConverterUtils and then takes the same path as setBirthDate.
     */
    public void setBirthDateText(String date) {
        DateTime dateTime = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(date);
        setBirthDate(dateTime);
    }

    /**
     * Changing citizenship can show or hide the middle name, so the check runs again.
     */
    public void setCitizenship(CountryUtils.Country country){
        citizenETF.setTextETF(country.name);
        this.citizenship = country;
        checkCitizenShip();
    }

    /**
     * The context is used only to read the label text of the doc type.
     */
    public void setDocType(Context context, ApiEnums.ApiDocType docType) {
        documentTypeETF.setTextETF(docType.getText(context));
        this.docType = docType;
    }

    /**
     * A null date is stored but leaves the field text as it was. The MIN sentinel clears the text,
     * and any other date is shown as dd-mm-yyyy.
     */
    private void setBirthDate(DateTime birthDay) {
        this.birthDay = birthDay;
        if(birthDay != null) {
            btnBirthDay.setTextETF(birthDay.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC) ? "" : TimeAndDistanceUtils.getDateToStringDDMMYYYY(birthDay));
        }
    }

    /**
     * Parses through a different TimeConverterUtils helper into a Date, which is then wrapped in a
     * DateTime.
     */
    public void setDocExpSimpleDateText(String simpleDate){
        this.docExpireDate = new DateTime(TimeConverterUtils.getFormattedDateFromStr_dd_mm_yyyy(simpleDate));
        btnDocExpireDate.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(simpleDate));
    }

    public void setDocExpDateText(String dateText) {
        setDocExpDate(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateText));
    }

    /**
     * Follows the same null and sentinel rules as setBirthDate.
     */
    private void setDocExpDate(DateTime dateTime) {
        this.docExpireDate = dateTime;
        if(docExpireDate != null) {
            btnDocExpireDate.setTextETF(docExpireDate.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC) ? "" : TimeAndDistanceUtils.getDateToStringDDMMYYYY(docExpireDate));
        }
    }
}
