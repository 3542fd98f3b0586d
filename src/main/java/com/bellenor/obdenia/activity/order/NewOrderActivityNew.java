/*
 * Collects passenger, contact, invoice, bonus and promo-code input for the trip held in the
 * OrderBillet extra, and turns it into an ApiNewOrderParam for the view model. onCreate builds its
 * layers in a fixed order and then observes view-model results. On its first non-null emission the
 * order-data observer creates the passenger views; later emissions only refresh them, guarded by
 * paxIsSet. Sub-screens for dates, countries, document types, discounts, luggage, phone codes and
 * saved passengers are started for a result and routed back through onActivityResult by request
 * code. The next and onboard buttons validate every field in nextButtonAction, then call
 * onPromptDialogDone; a successful new-order result triggers a fetch of the created order, which
 * is handed to NewOrderActivityNewMethods.requestTaskNewOrderCompleted.
 */
package com.bellenor.obdenia.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.account.AccountActivityChooseCitizen;
import com.bellenor.obdenia.activity.account.AccountActivityChoosePhoneCode;
import com.bellenor.obdenia.activity.account.AccountActivityInsideMyPassengers;
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice;
import com.bellenor.obdenia.activity.account.AccountActivityPreEntrance;
import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.CheckPromoResponse;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.api.NewOrderResponse;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.DirectionJourney;
import com.bellenor.obdenia.common.DirectionRoute;
import com.bellenor.obdenia.common.DirectionRouteSeat;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.MyPassengersDb;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.dialog.PromptDialog;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.StringUtils;
import com.bellenor.obdenia.repo.models.ErrorEntity;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.KtKt;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.bellenor.obdenia.utils.Utils;
import com.bellenor.obdenia.view.NewOrderActivityListenerInterface;
import com.bellenor.obdenia.view.NewOrderPassengerNew;
import com.bellenor.obdenia.view.NewOrderRouteNew;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import md.svs.app.R;

/**
 * Implements the prompt-dialog, task-result and passenger-view listener callbacks. It owns the
 * list of passenger views and the contact, invoice and bonus widgets, which are looked up in
 * onCreate and the helpers it calls, so they are null before onCreate has run.
 */
public class NewOrderActivityNew extends NewOrderBaseActivity
implements
        PromptDialog.OnPromptDialogDone,
        TaskInterfaces.ITaskResultListener,
        NewOrderActivityListenerInterface {

    private final static String TAG = NewOrderActivityNew.class.getSimpleName();

    /**
     * The OrderBillet placed under BILLET_EXTRA is read back in onCreate with getParcelableExtra
     * and dereferenced there without a null check, so callers must always supply it.
     */
    public static Intent createIntent(Context context, OrderBillet ob) {
        Intent intent = new Intent(context, NewOrderActivityNew.class);
        intent.putExtra(BILLET_EXTRA, ob);
        return intent;
    }


    private LinearLayout contentRoot;

    /**
     * Passenger views in passenger order. Index i here matches passenger index i in the route seat
     * data and in the order-model calls. The list is filled only by the create branch of
     * setupPassengers.
     */
    private final List<NewOrderPassengerNew> newOrderPassengers = new ArrayList<>();
    /**
     * Passed to newOrder. It is set to true only after a successful onboard-flow result and reset
     * to false on the plain next-button path.
     */
    private boolean withReserve = false;

    /**
     * Set to true on the first setupPassengers call, so later order-data emissions update the
     * existing views instead of rebuilding them.
     */
    private boolean paxIsSet = false;


    /**
     * Promo name accepted by the server. It is cleared on every edit of the promo field and on a
     * loading or failed check, so newOrder only receives a code that was checked against the
     * current text.
     */
    private String validPromo;

    /**
     * Read from the .auth file in onCreate and again after a bonus login; it stays null when no
     * object is read from that file.
     */
    private LoginResponse loginData;


    private CheckBoxCustomed bonusesCheckBox;
    private CheckBoxCustomed custAgreementCheckBox;

    private CustomDoubleRadioButton factureType;

    private CheckBoxCustomed factureCheckBox;

    private EditTextSpecialHint facturePersonName;
    private EditTextSpecialHint factureLegalName;
    private EditTextSpecialHint factureLegalId;
    private EditTextSpecialHint factureLegalTaxId;

    private EditTextSpecialHint factureCountry;
    /**
     * Country picked for the invoice address. It stays null until the country picker returns;
     * while null, an empty country code is sent.
     */
    private CountryUtils.Country factureCountryValue;
    private EditTextSpecialHint factureCity;
    private EditTextSpecialHint factureStreet;
    private EditTextSpecialHint factureHouse;
    private EditTextSpecialHint factureZip;

    private TextView customerText_1;
    private TextView customerText_2;
    private TextView customerText_3;
    private TextView customerText_5;

    /**
     * Country list for the current locale plus one appended entry with empty fields, used to
     * resolve the invoice country from the picker's returned id.
     */
    private List<CountryUtils.Country> citizenships;

    //контактные данные
    private EditTextSpecialHint mainPhoneETF;
    private TextView addSecondNumberButton;
    private TextView addSecondNumberTitle;
    private TextView deleteSecondNumberButton;
    private TextView deleteSecondNumberTitle;

    private EditTextSpecialHint secondPhoneETF;
    private EditTextSpecialHint mainEmailETF;
    private EditTextSpecialHint additionalInfoETF;

    /**
     * Phones, prefixes, countries and email. Created in readContactDatasFromDb and persisted with
     * saveDateIntoDb after each change.
     */
    ContactsData contactsData;

    private CommonBlueButton btnNext;
    private View btnOnboard;

    private OrderBillet orderBillet;
    /**
     * Total returned by recalculateTotalPriceForButton on each order-data emission; sent as text
     * with the promo check.
     */
    private double price;

    public static final int REGISTER_FOR_BONUSES_INT = 1221;

    /**
     * Request codes for the date picker; onActivityResult uses them to decide whether the returned
     * date is a birth date or a document expiry date.
     */
    public static final int NEWORDER_PASSENGER_VIEW_BIRTH_PICKER = 6001;
    public static final int NEWORDER_PASSENGER_VIEW_DOC_EXP_PICKER = 6002;



    /**
     * Binds the contact widgets and their listeners. It must run after readContactDatasFromDb,
     * because updateContactsFromLoginData and the second-phone prefix both read contactsData. Each
     * phone field opens the phone-code picker with its own FIELD_ID_TAG, so the result can be
     * routed back to the right field.
     */
    private void createContactsLayer() {
        RelativeLayout contentLayout = middlePartView.findViewById(R.id.content_layout_layer_1);

        mainPhoneETF = contentLayout.findViewById(R.id.line_1_edit_text);
        addSecondNumberButton = contentLayout.findViewById(R.id.add_second_number_title_button);
        addSecondNumberTitle = contentLayout.findViewById(R.id.add_second_number_title);
        deleteSecondNumberButton = contentLayout.findViewById(R.id.delete_second_number_title_button);
        deleteSecondNumberTitle = contentLayout.findViewById(R.id.delete_second_number_title);

        // Showing the second number swaps the add controls for the delete ones, and hiding it does
        // the reverse. Hiding changes only visibility: the field's text stays and is still read by
        // validation and by the order request.
        addSecondNumberButton.setOnClickListener(view -> {
            secondPhoneETF.setVisibility(View.VISIBLE);
            addSecondNumberButton.setVisibility(View.GONE);
            addSecondNumberTitle.setVisibility(View.GONE);

            deleteSecondNumberButton.setVisibility(View.VISIBLE);
            deleteSecondNumberTitle.setVisibility(View.VISIBLE);
        });

        deleteSecondNumberButton.setOnClickListener(view -> {
            secondPhoneETF.setVisibility(View.GONE);
            addSecondNumberButton.setVisibility(View.VISIBLE);
            addSecondNumberTitle.setVisibility(View.VISIBLE);

            deleteSecondNumberButton.setVisibility(View.GONE);
            deleteSecondNumberTitle.setVisibility(View.GONE);
        });

        mainPhoneETF.setActionOnLeftBlankOrText(view -> {
            Intent intent = AccountActivityChoosePhoneCode.createIntent(NewOrderActivityNew.this);
            intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, "0");
            intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, MAIN_PHONE_ID_TAG);
            startActivityForResult(intent, CHOOSE_PHONE_CODE);
        });

        // secondPhoneETF is first assigned here. The listeners above touch it only when clicked,
        // so assigning it after they are set is enough.
        secondPhoneETF = contentLayout.findViewById(R.id.line_1_2_edit_text);

        mainPhoneETF.setEditTextInputPhone();
        secondPhoneETF.setEditTextInputPhone();

        secondPhoneETF.setActionOnLeftBlankOrText(view -> {
            Intent intent = AccountActivityChoosePhoneCode.createIntent(NewOrderActivityNew.this);
            intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, "0");
            intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, SECOND_PHONE_ID_TAG);
            startActivityForResult(intent, CHOOSE_PHONE_CODE);
        });

        mainEmailETF = contentLayout.findViewById(R.id.line_2_edit_text);
        additionalInfoETF = contentLayout.findViewById(R.id.line_3_edit_text);

        // Fills the main phone number, its flag and prefix, and the email. The second phone's flag
        // and prefix are then set from the stored contact data.
        updateContactsFromLoginData();

        SpannableString ss = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getSecondPhoneCountry()) + " " + contactsData.getSecondPhonePrefix());
        secondPhoneETF.setTextOfLeftBlankOrText(ss);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only the SUCCESSFUL_LOG_IN_FOR_BONUSES result reloads
     * login data and rebuilds the bonus layer; missing data or extras are ignored.
     */
    private final ActivityResultLauncher<Intent> loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null || result.getData().getExtras() == null) return;

        if (result.getData().getExtras().getInt(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT) == AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_FOR_BONUSES) {
            updateViewAfterLogin();
        }

    });

    /**
     * Opens the pre-entrance screen with the bonus flag set to true; the result comes back through
     * loginResult.
     */
    private void registerForBonuses() {
        Intent intent = AccountActivityPreEntrance.createIntent(NewOrderActivityNew.this, true);
        loginResult.launch(intent);
    }


    /**
     * Hides both bonus views first. For a client login it then requests the bonus balance, which
     * setBonusesInfo shows later; otherwise it shows the sign-in prompt. It is called again after
     * a bonus login to switch layouts.
     */
    private void createBonusesLayer() {
        RelativeLayout activeBonuses = middlePartView.findViewById(R.id.active_bonuses);
        RelativeLayout disActiveBonuses = middlePartView.findViewById(R.id.dis_active_bonuses);

        activeBonuses.setVisibility(View.GONE);
        disActiveBonuses.setVisibility(View.GONE);

        if (GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
            getBonusesAndSetInfo();
        } else {
            createBonusesLayerDis();
        }
    }

    /**
     * The result arrives through the client-result observer or handleClient, which call
     * setBonusesInfo when the response key contains "bonus".
     */
    private void getBonusesAndSetInfo() {
        getViewModel().getBonus();
    }

    /**
     * Caches the bonus in GlobalContext, then passes the sum in hundredths, truncated. Example: a
     * sum of "12.345" gives 12.345 * 100 = 1234.5, which truncates to 1234. A non-numeric sum
     * makes parseDouble throw.
     */
    private void setBonusesInfo(Bonus bonus) {
        if (BuildConfig.CUSTOM_MODE) return;

        GlobalContext.get().setBonusResponse(bonus);
        createBonusesLayerActive((int) (Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur()) * 100));
    }

    /**
     * Last order request built. It is kept so the new-order observer can pair it with the server
     * response in ApiNewOrderResult.
     */
    private ApiNewOrder.ApiNewOrderParam param;
    /**
     * Result of the last successful new-order call, handed to requestTaskNewOrderCompleted once
     * the created order has been fetched.
     */
    ApiNewOrder.ApiNewOrderResult receivedResultFromTaskGetOrder;
    /**
     * Copy of the onboard flag for the current request. The order-result observer reads it, and a
     * new-order failure resets it.
     */
    private boolean startCreateOnboard = false;


    /**
     * Wires the promo field and its button. The check builds the same passenger and route payload
     * as onPromptDialogDone, but with an empty selected-services list, and sends it with the code
     * and the current price.
     */
    private void setPromoLayout() {
        RelativeLayout promoLayout = middlePartView.findViewById(R.id.content_layout_layer_6);
        EditText promo = promoLayout.findViewById(R.id.promo_edit_text);
        CommonBlueButton promoButton = promoLayout.findViewById(R.id.button_promo);

        promo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit invalidates a previous check: the accepted code is dropped and the result
            // box is hidden by passing a null status.
            @Override
            public void afterTextChanged(Editable s) {
                validPromo = null;
                setPromoResult(null, "");
            }
        });

        promoButton.setButtonListener(view -> {
            String promoCode = promo.getText().toString();

            // An empty code sends nothing and leaves the result box as it is.
            if (!promoCode.isEmpty()) {
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderPassenger> passengersBuilder = ImmutableList.builder();
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> routesBuilder = ImmutableList.builder();
                for (int index = 0; index < newOrderPassengers.size(); index++) {
                    NewOrderPassengerNew nopn = newOrderPassengers.get(index);
                    // More than one journey marks every passenger as round-trip before its API
                    // passenger is built.
                    nopn.setIsRoundTrip(orderBillet.getJourneys().size() > 1);
                    ApiNewOrder.ApiNewOrderPassenger oPax = nopn.createApiNewOrderPassenger();

                    passengersBuilder.add(oPax);
                }

                // Each route across all journeys becomes one API route, in journey order and then
                // route order. The seats for route routeI of journey journeyI come from the
                // billet's seats at the same two indices.
                for (int journeyI = 0; journeyI < orderBillet.getJourneys().size(); journeyI++) {
                    for (int routeI = 0; routeI < orderBillet.getJourneys().get(journeyI).getRoutes().size(); routeI++) {
                        DirectionRoute route = orderBillet.getJourneys().get(journeyI).getRoutes().get(routeI);

                        switch (route.getRoute().getTrans()) {
                            case BUS: {
                                ApiTripBases.ApiTripBus routeBus = (ApiTripBases.ApiTripBus) route.getRoute();

                                String wagons1 = KtKt.toWagons(orderBillet.getSeats().get(journeyI).get(routeI), false);

                                ApiNewOrder.ApiNewOrderRouteBus routeToBeAdded = new ApiNewOrder.ApiNewOrderRouteBus(routeBus.getIntervalId(), route.getSeatNumbersPax(), routeBus.getStopFrom().getDateTime(), route.getSeatDiscountsPax(routeBus.getChangeRoutes()), route.getSeatLuggagePax(routeBus.getChangeRoutes()),
                                        routeBus.getDepartureStationId(), routeBus.getArrivalStationId(), wagons1);
                                routesBuilder.add(routeToBeAdded);
                            }
                            break;

                            case TRAIN: {
                                ApiTripBases.ApiTripTrain routeTrain = (ApiTripBases.ApiTripTrain) route.getRoute();

                                String wagons1 = KtKt.toWagons(orderBillet.getSeats().get(journeyI).get(routeI), false);

                                ApiNewOrder.ApiNewOrderRouteTrain routeToBeAdded = new ApiNewOrder.ApiNewOrderRouteTrain(routeTrain.getIntervalId(), route.getSeatNumbersPax(), routeTrain.getTheTransportId(), wagons1, route.getSeatDiscountsPax(routeTrain.getChangeRoutes()), route.getSeatLuggagePax(routeTrain.getChangeRoutes()), routeTrain.getStopFrom().getDateTime());
                                routesBuilder.add(routeToBeAdded);
                            }
                            break;

                            case AIR: {
                                ApiNewOrder.ApiNewOrderRouteAir routeToBeAdded = new ApiNewOrder.ApiNewOrderRouteAir(route.getRoute().getIntervalId(), route.getSeatNumbersPax());
                                routesBuilder.add(routeToBeAdded);
                            }
                            break;

                            // Transport types other than bus, train and air throw, so the promo
                            // check fails whenever the billet holds such a route.
                            default:
                                throw new Exceptions.NotImplementedException();
                        }
                    }
                }

                String additionalInfo = this.additionalInfoETF.getTextETF();

                //checking seats
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> edittededBuilder = ImmutableList.builder();

                // routesBuilder.build() runs on every iteration and yields a new immutable list
                // each time, but the route objects in it are the same, so setNewSeats edits the
                // objects that get sent.
                for (int i = 0; i < routesBuilder.build().size(); i++) {
                    ImmutableList.Builder<String> seatsBuilder = ImmutableList.builder();
                    ApiNewOrder.ApiNewOrderRouteBase route = routesBuilder.build().get(i);

                    for (int j = 0; j < route.getSeats().size(); j++) {
                        String currSeat = route.getSeats().get(j);

                        List<String> seatsList = Arrays.asList(currSeat.split(","));

                        if (seatsList.size() == 1) {
                            seatsBuilder.add(currSeat);
                        } else {
                            int count = 0;

                            for (String s : seatsList) {
                                int currSeatNum = Integer.parseInt(s);
                                if (currSeatNum >= 80 && currSeatNum <= 99) {
                                    count++;
                                }
                            }

                            if (count == seatsList.size()) {
                                seatsBuilder.add("99");
                            } else {
                                seatsBuilder.add(currSeat);
                            }
                        }
                    }

                    route.setNewSeats(seatsBuilder.build());

                    edittededBuilder.add(route);
                }

                // Bonuses are requested only for a client login; for any other login type the
                // checkbox is ignored.
                boolean getBonuses = false;

                if (GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
                    getBonuses = bonusesCheckBox.isChecked();
                }

                // bonusCardNumber stays empty unless onCreate loaded a client login with a card
                // number.
                param = new ApiNewOrder.ApiNewOrderParam(edittededBuilder.build(), passengersBuilder.build(), ImmutableList.of(),
                        contactsData.getMainPhoneWithPrefix(), contactsData.getSecondPhoneWithPrefix(), contactsData.getEmail(),
                        additionalInfo, orderBillet.getForwardSearch().getCurrency(), bonusCardNumber, getBonuses);

                getViewModel().checkPromo(param, promoCode, String.valueOf(price));
            }
        });
    }

    /**
     * A null status hides the box. true shows the green icon and background, false the red ones. A
     * null or empty message falls back to the matching default string.
     */
    private void setPromoResult(Boolean promoStatus, String response) {
        RelativeLayout promoLayout = middlePartView.findViewById(R.id.promo_result);

        if (promoStatus == null) {
            promoLayout.setVisibility(View.GONE);
        } else {
            promoLayout.setVisibility(View.VISIBLE);

            ImageView logo = promoLayout.findViewById(R.id.promo_result_img);
            TextView text = promoLayout.findViewById(R.id.promo_result_text);

            if (promoStatus) {
                logo.setImageResource(R.drawable.ic_green_triangle);
                text.setBackgroundResource(R.drawable.ic_bg_promo_enabled);

                if (response == null || response.isEmpty()) {
                    text.setText(R.string.promocode_enabled);
                } else {
                    text.setText(response);
                }
            } else {
                logo.setImageResource(R.drawable.ic_red_triangle);
                text.setBackgroundResource(R.drawable.ic_bg_promo_disabled);

                if (response == null || response.isEmpty()) {
                    text.setText(R.string.promocode_disabled);
                } else {
                    text.setText(response);
                }
            }
        }
    }

    /**
     * Shows the logged-in bonus line: the prefix string, the given bonus count enlarged 1.1x in
     * the intro color, then the balance string. The balance is the bonus sum with two decimals in
     * the default locale, suffixed BYN when the chosen region is REGION_ID_BELARUS and EUR
     * otherwise. Example: sum "3.5" gives "3.50 EUR", and setBonusesInfo passes a count of 350.
     */
    private void createBonusesLayerActive(int bonuses) {
        RelativeLayout contentLayout = middlePartView.findViewById(R.id.content_layout_layer_3);
        RelativeLayout bonusesView = middlePartView.findViewById(R.id.active_bonuses);
        bonusesView.setVisibility(View.VISIBLE);

        TextView bonusesText = contentLayout.findViewById(R.id.active_line_2_text);

        String amount = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur())) + " " + (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS ? "BYN" : "EUR");
        String accountBonusesSuffix = getString(R.string.account_bonuses_balance_text, amount);

        String orderBonusesPrefix = getString(R.string.order_passenger_use_bonuses_prefix);


        int ssbColor = BaseActivityNew.getColorFromRes(R.color.intro_text_color);

        SpannableString bonusesCount = CommonUtils.getSpannableColoredSizedString(String.valueOf(bonuses), 1.1f, ssbColor);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(orderBonusesPrefix);
        ssb.append(" ");
        ssb.append(bonusesCount);
        ssb.append(" ");
        ssb.append(accountBonusesSuffix);

        bonusesText.setText(ssb);
    }

    /**
     * Sums getBonus_eur over every bus and train route of all journeys; air and other routes add
     * nothing. Example: two bus legs of 1.5 and 2.0 give 3.5.
     */
    public float getTotalAmountOfBonuses() {
        float bonuses = 0;

        for (int i = 0; i < orderBillet.getJourneys().size(); i++) {
            for (int j = 0; j < orderBillet.getJourneys().get(i).getRoutes().size(); j++) {
                ApiGetRoutes.IApiRoute route = orderBillet.getJourneys().get(i).getRoutes().get(j).getRoute();
                if (route instanceof ApiTripBases.ApiTripBus) {
                    bonuses += ((ApiTripBases.ApiTripBus) route).getBonus_eur();
                } else if (route instanceof ApiTripBases.ApiTripTrain) {
                    bonuses += ((ApiTripBases.ApiTripTrain) route).getBonus_eur();
                }
            }
        }

        return bonuses;
    }

    /**
     * The sign-in prompt is shown only when the first route of the first journey is a bus. The
     * displayed count is the truncated total from getTotalAmountOfBonuses, so 3.5 shows as 3.
     * Whether the whole layer is visible depends only on that first bus route's own bonus: zero
     * hides it. Any other first-route type hides both the layer and the prompt.
     */
    private void createBonusesLayerDis() {
        if (BuildConfig.CUSTOM_MODE) return;

        RelativeLayout contentLayout = middlePartView.findViewById(R.id.content_layout_layer_3);
        RelativeLayout bonusesView = middlePartView.findViewById(R.id.dis_active_bonuses);


        if (orderBillet.getJourneys().get(0).getRoutes().get(0).getRoute().getTrans() == ApiEnums.ApiTrans.BUS) {
            bonusesView.setVisibility(View.VISIBLE);

            TextView line1Text = contentLayout.findViewById(R.id.dis_line_1);
            TextView line3 = contentLayout.findViewById(R.id.dis_line_3);

            // Tapping the third line starts the bonus login; a success leads to
            // updateViewAfterLogin.
            line3.setOnClickListener(v -> {
                 registerForBonuses();
            });

            ApiTripBases.ApiTripBus route = (ApiTripBases.ApiTripBus) orderBillet.getJourneys().get(0).getRoutes().get(0).getRoute();

            String numberOfBonuses = String.valueOf((int) getTotalAmountOfBonuses());

            if (route.getBonus_eur() == 0) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
            }

            String bonusesPrefix = getString(R.string.order_passenger_enter_for_bonuses_title);
            String bonusesSuffix = getString(R.string.search_results_description_needs_bonus_2);

            int ssbColor = BaseActivityNew.getColorFromRes(R.color.intro_text_color);

            SpannableString bonusesCount = CommonUtils.getSpannableColoredSizedString(numberOfBonuses, 1.1f, ssbColor);

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(bonusesPrefix);
            ssb.append(" ");
            ssb.append(bonusesCount);
            ssb.append(" ");
            ssb.append(bonusesSuffix);

            line1Text.setText(ssb);
        } else {
            contentLayout.setVisibility(View.GONE);
            bonusesView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the tapped view's tag to a link: 1 general terms, 2 privacy policy, 3 personal data, 5
     * company regulations. Any other tag keeps the built-in default. The links hold their field
     * defaults until the regulations task replaces them.
     */
    private void customersAgreementClick(int num) {
        String openUrl = "https://ws.regulations.example/info/regulations/Privacy_Policy_mob_RU.pdf";

        openUrl = num == 1 ? regulationsGeneralTermsLink : num == 2 ? regulationsPrivacyPolicyLink : num == 3 ? regulationsPersonalDataLink : num == 5 ? companyRegulationsLink : openUrl;

        NewOrderActivityNewMethods.openWebViewWithLink(NewOrderActivityNew.this, NewOrderActivityNew.this, openUrl);
    }

    /**
     * Sets the base layout flags. A non-empty share.extra string shows the right social button,
     * which sends that text through a plain-text chooser; otherwise the button stays hidden.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);

        String share = getIntent().getStringExtra("share.extra");
        if (!TextUtils.isEmpty(share)) {
            hideRightSocialButton(false);
            setListenerRightSocialButton(v -> {
                Intent share1 = new Intent(Intent.ACTION_SEND);
                share1.setType("text/plain");

                share1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                // Add data to the intent, the receiving app will decide what to do with it.
                share1.putExtra(Intent.EXTRA_SUBJECT, "Obdenia");
                share1.putExtra(Intent.EXTRA_TEXT, share);

                startActivity(Intent.createChooser(share1, "Share link!"));
            });
        } else {
            hideRightSocialButton(true);
        }
    }


    /**
     * Default regulation links, used until requestTaskGetRegulationsCompleted overwrites them with
     * server values.
     */
    private String regulationsGeneralTermsLink = "https://ws.regulations.example/info/regulations/SRO/General_Terms_and_Conditions_24.04.2019.pdf";
    private String regulationsPrivacyPolicyLink = "https://ws.regulations.example/info/regulations/SRO/Privacy_Policy_24.04.2019.pdf";
    private String regulationsPersonalDataLink = "https://ws.regulations.example/info/regulations/SRO/Processing_personal_data_24.04.2019.pdf";
    /**
     * Stays empty unless the first route is a bus with a regulations URL. The fifth agreement text
     * is shown only when this link is non-empty.
     */
    private String companyRegulationsLink = "";


    /**
     * Card number of a logged-in client. It is empty otherwise and is sent as is in every order
     * and promo request.
     */
    private String bonusCardNumber = "";


    /**
     * Base-class client hooks. These overrides add loader handling and, on success, the same bonus
     * handling as the client-result observer.
     */
    @Override
    protected void handleClientLoad() {
        super.handleClientLoad();

        showLoader();
    }

    @Override
    protected void handleClientError(ErrorEntity error) {
        super.handleClientError(error);

        hideLoader();
    }

    /**
     * The pair's first value is a request key. Only a response with no errors and a key containing
     * "bonus" updates the bonus view.
     */
    @Override
    protected void handleClient(Pair<String, ClientResponse> pair) {
        super.handleClient(pair);

        hideLoader();

        ClientResponse cR = pair.getSecond();

        if (cR.getErrors() == null || cR.getErrors().isEmpty()) {
            if (pair.getFirst().contains("bonus")) {
                setBonusesInfo(cR.getBonus());
            }
        }
    }

    /**
     * Order matters here. The mid-content view is inflated before any lookup in it, and the billet
     * is read before anything uses orderBillet. readContactDatasFromDb runs before
     * createContactsLayer. loginData is loaded before createContactsLayer and createBonusesLayer,
     * so both see the login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());

        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        // One blank country is appended, so the invoice country list has one more entry than the
        // locale list.
        citizenships.add(new CountryUtils.Country("", ""));

        middlePartView = LayoutInflater.from(this).inflate(R.layout.new_order_activity_new, null, false);
        setMidContentView(middlePartView);

        setActivityTitle(getString(R.string.order_new_order_activity_title));
        moveActivityTitleToLeft();

        contentRoot = middlePartView.findViewById(R.id.content_root);

        setListenerBackLeftButton(v -> NewOrderActivityNewMethods.backButtonAction(NewOrderActivityNew.this, orderBillet));


        View bottomAttachmentView = LayoutInflater.from(this).inflate(R.layout.mid_part_common_button_layout, bottomAttachmentLayout, false);
        setBottomAttachmentView(bottomAttachmentView);


        btnNext = bottomAttachmentView.findViewById(R.id.button_mid_view);
        btnNext.setButtonListener(v -> nextButtonAction(false));

        btnOnboard = bottomAttachmentView.findViewById(R.id.button_onboard);
        btnOnboard.setOnClickListener(v -> nextButtonAction(true));

        btnNext.setButtonText(getStringFromRes(R.string.order_reserve_order));

        // Not checked for null; the onboard loop below and every layer builder assume a billet is
        // present.
        orderBillet = getIntent().getParcelableExtra(BILLET_EXTRA);

        // The onboard button appears only if every route of every journey allows onboarding; a
        // single route with canOnboard false hides it.
        boolean onboardCheck = true;
        for (DirectionJourney journey : orderBillet.getJourneys()) {
            for (DirectionRoute route : journey.getRoutes()) {
                if (!route.getRoute().canOnboard()) {
                    onboardCheck = false;
                }
            }
        }

        if (onboardCheck) {
            btnOnboard.setVisibility(View.VISIBLE);
        } else {
            btnOnboard.setVisibility(View.GONE);
        }

        ViewGroup bonusesLayout = middlePartView.findViewById(R.id.content_layout_layer_3);
        bonusesCheckBox = bonusesLayout.findViewById(R.id.checkBoxCustomed);


        ViewGroup factureLayout = middlePartView.findViewById(R.id.content_layout_layer_5);

        // In custom mode the invoice section is hidden, but its widgets are still bound and read
        // by validation and by the order request.
        if (BuildConfig.CUSTOM_MODE) {
            factureLayout.setVisibility(View.GONE);
        }

        factureCheckBox = factureLayout.findViewById(R.id.checkBoxCustomed);
        factureType = factureLayout.findViewById(R.id.type_radio_button);

        facturePersonName = factureLayout.findViewById(R.id.edit_name);

        factureLegalName = factureLayout.findViewById(R.id.edit_company);
        factureLegalId = factureLayout.findViewById(R.id.edit_company_id);
        factureLegalTaxId = factureLayout.findViewById(R.id.edit_company_inn);

        factureCountry = factureLayout.findViewById(R.id.edit_state);
        factureCity = factureLayout.findViewById(R.id.edit_city);
        factureStreet = factureLayout.findViewById(R.id.edit_street);
        factureHouse = factureLayout.findViewById(R.id.edit_house);
        factureZip = factureLayout.findViewById(R.id.edit_postal);

        View additionalFacturesContent = factureLayout.findViewById(R.id.facture_data_content_layer);
        // Initial visibility follows the checkbox state; the checkbox action below keeps the two
        // in sync.
        additionalFacturesContent.setVisibility(factureCheckBox.isChecked() ? View.VISIBLE : View.GONE);

        //init facture type listener
        factureType.setListener(type -> {
            if (type == 0) {
                //person
                facturePersonName.setVisibility(View.VISIBLE);
                factureLegalName.setVisibility(View.GONE);
                factureLegalId.setVisibility(View.GONE);
                factureLegalTaxId.setVisibility(View.GONE);
            } else {
                //legal
                facturePersonName.setVisibility(View.GONE);
                factureLegalName.setVisibility(View.VISIBLE);
                factureLegalId.setVisibility(View.VISIBLE);
                factureLegalTaxId.setVisibility(View.VISIBLE);
            }
        });

        //init country chooser listener
        factureCountry.setButtonListener(view -> {
            String countryCode =
                    factureCountryValue != null
                            ? factureCountryValue.countryCode
                            : null;

            AccountActivityChooseCitizen.openCountryActivity(this, countryCode, "0");
        });

        //sets type facture to person
        factureType.switchRadioButton(0);

        //init facture listener
        factureCheckBox.setCheckBoxAction(view -> {
            if (factureCheckBox.isChecked()) {
                additionalFacturesContent.setVisibility(View.VISIBLE);

            } else {
                additionalFacturesContent.setVisibility(View.GONE);
            }
        });

        // Must run before the regulations result arrives, because the completion handler shows
        // these texts and the checkbox.
        createCustomersAgreement();

        readContactDatasFromDb();

        // loginData stays null when the .auth file yields no object; the card number is then left
        // empty.
        this.loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

        if(GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
            if(this.loginData != null) {
                bonusCardNumber = loginData.getCard_number();
            }
        }

        // Starts loading discounts for the billet; the result arrives through getOrderDataState
        // below.
        getOrderModel().getDiscounts(orderBillet);

        requestRegulations();

        createContactsLayer();
        createBonusesLayer();
        setPromoLayout();

        // Null data or null routes keeps the loader showing. Otherwise passengers are created or
        // refreshed and the button price is recalculated. The loading flag is passed as
        // needToDeleteDiscountZeroCase.
        getOrderModel().getOrderDataState().observe(this, data -> {
            if (data == null || data.getRoutes() == null) {
                showLoader();
            } else {
                hideLoader();

                setupPassengers(data.getRoutes(), data.getLoading());

                price = NewOrderActivityNewMethods.recalculateTotalPriceForButton(data.getPrice(), this, data.getCurrency(), btnNext);
            }
        });

        // Loading clears the accepted code and hides the keyboard. A response with an error
        // description shows it in red. Otherwise the promo name is kept and its details shown in
        // green. A failure shows the error message in red.
        getViewModel().getCheckPromoResult().observe(this, entity -> {
            if (entity instanceof ResultEntity.Loading) {
                validPromo = null;

                hideKeyboard();
            } else if (entity instanceof ResultEntity.Success) {
                CheckPromoResponse response = ((ResultEntity.Success<CheckPromoResponse>) entity).getData();

                if (response.getErrorDesc() != null && !response.getErrorDesc().isEmpty()) {
                    validPromo = null;

                    setPromoResult(false, response.getErrorDesc());
                } else {
                    validPromo = response.getPromocodeName();

                    setPromoResult(true, response.getDetalPromo());
                }
            } else if (entity instanceof ResultEntity.Error) {
                ResultEntity.Error error = (ResultEntity.Error) entity;

                validPromo = null;

                setPromoResult(false, error.getError().getMessage());
            }
        });

        // Same bonus handling as handleClient; an error only hides the loader.
        getViewModel().getClientResult().observe(this, (entity) -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();

                ResultEntity.Success<Pair<String, ClientResponse>> success = (ResultEntity.Success<Pair<String, ClientResponse>>) entity;

                ClientResponse cR = success.getData().getSecond();

                if (cR.getErrors() == null || cR.getErrors().isEmpty()) {
                    if (success.getData().getFirst().contains("bonus")) {
                        setBonusesInfo(cR.getBonus());
                    }
                }
            } else if (entity instanceof ResultEntity.Error) {
                hideLoader();

                ResultEntity.Error error = (ResultEntity.Error) entity;
            }
        });

        // Fires after requestInfoOfCreatedOrder. It wraps the fetched order and hands it, with the
        // stored new-order result and onboard flag, to requestTaskNewOrderCompleted. An error only
        // hides the loader.
        getViewModel().getOrderResult().observe(this, (entity) -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();

                OrderResponse resultTaskGetOrder = ((ResultEntity.Success<OrderResponse>) entity).getData();

                Log.d(TAG, "onTaskCompleted: TASK_GET_ORDER");

                ApiGetOrder.ApiOrder oApi = new ApiGetOrder.ApiOrder(resultTaskGetOrder);

                NewOrderActivityNewMethods.requestTaskNewOrderCompleted(this, GC, receivedResultFromTaskGetOrder, oApi, resultTaskGetOrder, startCreateOnboard);
            } else if (entity instanceof ResultEntity.Error) {
                hideLoader();

                ResultEntity.Error error = (ResultEntity.Error) entity;
            }
        });

        // A success counts only when both order id and security token are non-empty. Then the
        // created order is fetched and, if the server's last app version marks this build as
        // outdated, an upgrade notice is posted. A missing id or token shows the server's error
        // description. A failure also resets startCreateOnboard.
        getViewModel().getNewOrderResult().observe(this, (entity) -> {
            if (entity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (entity instanceof ResultEntity.Success) {
                hideLoader();

                NewOrderResponse newOrderResult1 = ((ResultEntity.Success<NewOrderResponse>) entity).getData();

                Log.d("okh", "onTaskCompleted: TASK_NEW_ORDER " + newOrderResult1.toString());

                receivedResultFromTaskGetOrder = new ApiNewOrder.ApiNewOrderResult(param, newOrderResult1);

                Log.d("okh", "onTaskCompleted: TASK_NEW_ORDER " + receivedResultFromTaskGetOrder.isValidResult());

                if (!TextUtils.isEmpty(receivedResultFromTaskGetOrder.getOrderId()) && !TextUtils.isEmpty(receivedResultFromTaskGetOrder.getSecurity())) {
                    requestInfoOfCreatedOrder(receivedResultFromTaskGetOrder.getOrderId(), receivedResultFromTaskGetOrder.getSecurity());

                    if (newOrderResult1.getAppLastVersion() != null)
                        if (KtKt.isOutdated(newOrderResult1.getAppLastVersion())) {
                            getViewModel().getOutdatedError().postValue("android_version_upgrade");
                        }
                } else {
                    openInfoAlert(ERROR_ALERT_INT, newOrderResult1.getErrorDesc(), null);
                }
            } else if (entity instanceof ResultEntity.Error) {
                hideLoader();

                startCreateOnboard = false;

                ResultEntity.Error error = (ResultEntity.Error) entity;

                openInfoAlert(ERROR_ALERT_INT, error.getError().getMessage(), null);
            }
        });
    }

    /**
     * Replaces contactsData with a new ContactsData instance; it must run before anything reads
     * contactsData.
     */
    void readContactDatasFromDb() {
        contactsData = new ContactsData();

        Log.d(TAG, "readContactDatasFromDb: " + contactsData);
    }



    /**
     * Opens the date picker with the current value, the passenger's unique id and a back limit. A
     * back limit of 0 also caps the forward date at today. The id comes back as UNIQUE_ID so the
     * result can find the passenger.
     */
    @Override
    public void NewOrderActivityFieldDatePickerPressed(int requestCode, String selectedDate, String uniqueId, long backLimit) {
        Intent i = new Intent(NewOrderActivityNew.this, DatePickerViewActivity.class);
        i.putExtra("DATE_SELECTED", selectedDate);
        i.putExtra("UNIQUE_ID", uniqueId);
        i.putExtra("DATE_BACK_LIMIT", backLimit);

        if (backLimit == 0) {
            i.putExtra("DATE_FORWARD_LIMIT", TimeConverterUtils.getStringFromDate(Calendar.getInstance().getTime()));
        }

        startActivityForResult(i, requestCode);
    }

    public static final String CHOSEN_PASSENGER_ID_FROM_DB = "CHOSEN_PASSENGER_ID_FROM_DB";

    /**
     * Only RESULT_OK with non-null extras is handled, dispatched on request code.
     * Passenger-related results locate the passenger view by the returned id through
     * getPassengeNumberInArrayById.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                // When onboarding returns both a phone and a prefix, they are stored, the first
                // passenger is saved as the user, and the order is placed at once with withReserve
                // true and the onboard flag false. If either value is missing, nothing happens.
                if (requestCode == ONBOARD_FLOW) {
                    String newPhoneCode = extras.getString("extra.order.prefix");
                    String newPhoneNumber = extras.getString("extra.order.phone");

                    if (newPhoneCode != null && newPhoneNumber != null) {
                        contactsData.setMainPhone(newPhoneNumber);
                        contactsData.setMainPhonePrefix(newPhoneCode);
                        contactsData.saveDateIntoDb();
                        mainPhoneETF.setTextETF(newPhoneNumber);

                        CommonDb.UserInfo dbUserInfo = newOrderPassengers.get(0).createUserInfo(
                                contactsData.getMainPhonePrefix(),
                                mainPhoneETF.getTextETF(),
                                mainEmailETF.getTextETF(),
                                bonusCardNumber);

                        GC.getCommonDb().setUserInfo(dbUserInfo);

                        withReserve = true;
                        onPromptDialogDone(DIALOG_CREATE_ORDER_PROMPT, false, null, true);
                    }
                } else if (requestCode == NEWORDER_PASSENGER_VIEW_BIRTH_PICKER || requestCode == NEWORDER_PASSENGER_VIEW_DOC_EXP_PICKER) {
                    String selectedDate = extras.getString("DATE_CALENDAR");
                    String passengerId = extras.getString("UNIQUE_ID");

                    // Index of the passenger view that opened the picker, found by the UNIQUE_ID
                    // sent in NewOrderActivityFieldDatePickerPressed.
                    int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerId);

                    if (requestCode == NEWORDER_PASSENGER_VIEW_BIRTH_PICKER) {
                        newOrderPassengers.get(currentPassengerIndex).setBirthSimpleDateText(selectedDate);
                    } else {
                        newOrderPassengers.get(currentPassengerIndex).setDocExpSimpleDateText(selectedDate);
                    }
                } else if (requestCode == AccountActivityChooseCitizen.CHOOSE_CITIZENSHIP_ACTIVITY) {
                    String countryId = Objects.requireNonNull(extras).getString("CHOOSE_CITIZENSHIP_RESULT_ID");
                    String passengerId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);

                    int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerId);

                    // The country list is rebuilt for the current locale, and the returned id is
                    // mapped to its index there; unlike citizenships, this list has no blank
                    // entry.
                    List<CountryUtils.Country> countries = CountryUtils.getCountries(NewOrderActivityNew.this, GlobalContext.get().getCurrentLocale());
                    int citizenShipIndexByCountryId = CountryUtils.Country.getCitizenShipIndexByCountryId(countries, countryId);
                    CountryUtils.Country countryValue = countries.get(citizenShipIndexByCountryId);

                    newOrderPassengers.get(currentPassengerIndex).setCitizenship(countryValue);

                } else if (requestCode == AccountActivityChooseCitizen.CHOOSE_COUNTRY_ACTIVITY) {
                    String countryId = Objects.requireNonNull(extras).getString("CHOOSE_CITIZENSHIP_RESULT_ID");

                    // The invoice country is resolved in citizenships, the list that carries the
                    // appended blank entry, and its name is shown in the field.
                    int citizenShipIndexByCountryId = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, countryId);
                    factureCountryValue = citizenships.get(citizenShipIndexByCountryId);

                    factureCountry.setTextETF(citizenships.get(citizenShipIndexByCountryId).name);
                } else if (requestCode == 10003) {
                    String passengerId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);

                    int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerId);

                    String docTypeId = Objects.requireNonNull(extras).getString("CHOOSE_DOC_TYPE_RESULT_ID");

                    int docTypeIndexById = ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(docTypeId));

                    try {
                        newOrderPassengers.get(currentPassengerIndex).setDocType(this, AccountActivityInsideOffice.documentsEnum[docTypeIndexById]);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == DiscountsActivity.CHOOSE_DISCOUNTS_ACTIVITY) {
                    String passengerId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);

                    int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerId);

                    String discountIndex = Objects.requireNonNull(extras).getString("CHOOSE_DISCOUNTS_RESULT_ID");
                    int routeIndex = Objects.requireNonNull(extras).getInt(DiscountsActivity.ROUTE_INDEX_TAG);

                    getOrderModel().setSelectedDiscount(currentPassengerIndex, discountIndex, routeIndex, newOrderPassengers.get(currentPassengerIndex).setDiscountById(discountIndex, routeIndex));
                } else if (requestCode == DiscountsActivity.CHOOSE_LUGGAGE_ACTIVITY) {
                    String passengerId = Objects.requireNonNull(extras).getString("FIELD_ID_TAG");

                    int index = Objects.requireNonNull(extras).getInt("ROUTE_INDEX_TAG");
                    int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerId);

                    LuggageWrapper result = (LuggageWrapper) Objects.requireNonNull(extras).getSerializable("LUGGAGE_ARRAY");

                    getOrderModel().setSelectedLuggage(currentPassengerIndex, result.getSelected(), index, newOrderPassengers.get(currentPassengerIndex).setLuggageById(index));
                } else if (requestCode == DIALOG_CREATE_ORDER_PROMPT_INT) {
                    String alertResult = Objects.requireNonNull(extras).getString("ALERT_RESULT");
                    if (alertResult.equals("PRESSED_OK_BUTTON")) {
                        onPromptDialogDone(DIALOG_CREATE_ORDER_PROMPT, false, null, false);
                    }
                } else if (requestCode == CHOOSE_PHONE_CODE) {
                    String codeToChange_1 = Objects.requireNonNull(extras).getString("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE");
                    String phoneFlag_1 = Objects.requireNonNull(extras).getString("CHOOSE_PHONE_CODE_FLAG_UNICODE");
                    String prefixToChange_1 = Objects.requireNonNull(extras).getString("CHOOSE_PHONE_CODE_PREFIX");

                    String phoneID = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);

                    if (phoneID.equals(MAIN_PHONE_ID_TAG)) {
                        mainPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(phoneFlag_1 + " " + prefixToChange_1));
                        contactsData.setMainPhonePrefix(prefixToChange_1);
                        contactsData.setMainPhoneCountry(codeToChange_1);
                        contactsData.saveDateIntoDb();
                    } else if (phoneID.equals(SECOND_PHONE_ID_TAG)) {
                        secondPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(phoneFlag_1 + " " + prefixToChange_1));
                        contactsData.setSecondPhonePrefix(prefixToChange_1);
                        contactsData.setSecondPhoneCountry(codeToChange_1);
                        contactsData.saveDateIntoDb();
                    }
                } else if (requestCode == ACTIVITY_CHOOSE_PASSENGER) {
                    boolean passengerWasChoosen = Objects.requireNonNull(extras).getBoolean(PASSENGER_WAS_CHOOSEN);
                    int chosenPassengerId = Objects.requireNonNull(extras).getInt(CHOSEN_PASSENGER_ID_FROM_DB);

                    if (passengerWasChoosen) {
                        fillPassengerDataFromDb(chosenPassengerId);
                    }
                }
            }
        }
    }

    /**
     * id is an index into the saved-passengers list. The item is cast to MyPassengersItem and its
     * user info is copied into the passenger view whose id selectMyPassenger stored.
     */
    public void fillPassengerDataFromDb(int id) {
        CommonDb.UserInfo uI = ((MyPassengersDb.MyPassengersItem) GC.getMyPassengersDb().getItems().get(id)).getUserInfo();

        int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, selectedPassengerId);
        NewOrderPassengerNew pass = newOrderPassengers.get(currentPassengerIndex);
        pass.setUserDataFromUserInfo(uI);
    }

    /**
     * When logged in, the login phone and email override the stored contacts. The fields and the
     * main phone's flag and prefix are then refreshed. Contacts are saved except in custom mode.
     */
    public void updateContactsFromLoginData() {
        if (this.loginData != null) {
            contactsData.setMainPhoneNumberWithPrefix(loginData.getClient_phone());
            contactsData.setEmail(loginData.getClient_mail());
        }

        String mainPhone = contactsData.getMainPhone();
        String email = contactsData.getEmail();

        SpannableString ss = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getMainPhoneCountry()) + " " + contactsData.getMainPhonePrefix());

        mainPhoneETF.setTextETF(mainPhone);
        mainPhoneETF.setTextOfLeftBlankOrText(ss);
        mainEmailETF.setTextETF(email);

        if (!BuildConfig.CUSTOM_MODE) {
            contactsData.saveDateIntoDb();
        }
    }

    /**
     * Reloads .auth after a bonus login, then refreshes contacts and rebuilds the bonus layer,
     * which requests the balance when the login type is CLIENT.
     */
    public void updateViewAfterLogin() {
        this.loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

        updateContactsFromLoginData();

        createBonusesLayer();
    }

    /**
     * Request code for the phone-code picker; the two tags below tell its result which field to
     * update.
     */
    public static final int CHOOSE_PHONE_CODE = 7001;

    public static String MAIN_PHONE_ID_TAG = "0";
    public static String SECOND_PHONE_ID_TAG = "1";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(TAG, true);
    }

    /**
     * maxPaxCount comes from the billet (0 when the billet or its count is null) and gives the
     * number of passenger views. For each passenger i, only routes where i has a non-empty seat
     * number get route data. That data offers a full-price entry first, then the seat-specific
     * discounts, or the route's general discounts when the seat has none.
     */
    private void setupPassengers(List<DirectionRoute> data, boolean needToDeleteDiscountZeroCase) {
        int maxPaxCount = orderBillet != null && orderBillet.getMaxPaxCount() != null ? orderBillet.getMaxPaxCount() : 0;

        for (int i = 0; i < data.size(); i++) {
            Log.e("okh5", i + " - " + data.get(i).getSeats());
        }

        // Refresh branch: the views already exist. A loading emission changes nothing. Each
        // existing view gets new route data with isAlreadyCreated true; this relies on
        // newOrderPassengers holding at least maxPaxCount views.
        if (paxIsSet) { // set data to viewNote!

            if (needToDeleteDiscountZeroCase) return;

            for (int i = 0; i < maxPaxCount; i++) {
                NewOrderPassengerNew nopn = newOrderPassengers.get(i);

                ImmutableList.Builder<NewOrderRouteNew.NewOrderRouteData> newOrderRouteDataList = ImmutableList.builder();

                for (int j = 0; j < data.size(); j++) {
                    String seatNumber = data.get(j).getSeatNumbersPax(i);

                    if (!seatNumber.isEmpty()) {
                        List<WagonService> passengerService = data.get(j).getWagonServices(i);
                        String discountId = data.get(j).getDiscountId(i);
                        List<Pair<Integer, Integer>> luggageIds = data.get(j).getLuggageIds(i);

                        ApiGetRoutes.IApiRoute route = data.get(j).getRoute();

                        List<ApiGetDiscount.ApiDiscountInfo> discounts = new ArrayList<>();

                        // The full-price entry uses the order model's max price for this
                        // passenger's seat on the route. If that lookup or the cast throws, the
                        // route's base price getPriceE3 is used instead.
                        try {
                            int maxPrice = getOrderModel().getMaxPrice((DirectionRouteSeat) data.get(j).getSeats().get(0).get(i));
                            discounts.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), maxPrice, route.getPrice().getCurrency()));
                        } catch (Exception e) {
                            Log.e("okh", "price er", e);
                            e.printStackTrace();
                            discounts.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), route.getPrice().getPriceE3(), route.getPrice().getCurrency()));
                        }

                        Log.e("okh", "price dis " + route.getDiscountsInfo());

                        if ((route.getDiscountsBySeatInfo(seatNumber) != null && route.getDiscountsBySeatInfo(seatNumber).size() > 0)) {
                            discounts.addAll(route.getDiscountsBySeatInfo(seatNumber));
                        } else {
                            if (route.getDiscountsInfo() != null)
                                discounts.addAll(route.getDiscountsInfo());
                        }

                        ArrayList<ApiGetDiscount.ApiLuggageInfo> luggageInfos = route.getLuggageInfo() == null ? new ArrayList<>() : new ArrayList<>(route.getLuggageInfo());

                        NewOrderRouteNew.NewOrderRouteData nRD = new NewOrderRouteNew.NewOrderRouteData(j, route, seatNumber, discountId, discounts, luggageInfos, luggageIds, passengerService);

                        newOrderRouteDataList.add(nRD);
                    }
                }
                boolean isAlreadyCreated = true;
                nopn.setRouteData(i, newOrderRouteDataList.build(), isAlreadyCreated);
            }
        } else { // create viewNote!
            // Create branch: the root and the list are cleared, then one view per passenger is
            // built with id NEW_ORDER_PASSENGER_PREFIX + i and preset to that seat's optional
            // gender. While loading (needToDeleteDiscountZeroCase true), both discount sources are
            // skipped, so only the full-price entry is offered.
            paxIsSet = true;

            contentRoot.removeAllViews();
            newOrderPassengers.clear();

            for (int i = 0; i < maxPaxCount; i++) {
                NewOrderPassengerNew nopn = new NewOrderPassengerNew(this, this, String.valueOf(NewOrderPassengerNew.NEW_ORDER_PASSENGER_PREFIX + i));

                String currGender = orderBillet.getOptGender(i);
                nopn.setSeatGender(currGender);
                nopn.setGender(currGender);

                ImmutableList.Builder<NewOrderRouteNew.NewOrderRouteData> newOrderRouteDataList = ImmutableList.builder();

                for (int j = 0; j < data.size(); j++) {
                    String seatNumber = data.get(j).getSeatNumbersPax(i);

                    if (!seatNumber.isEmpty()) {
                        List<WagonService> passengerService = data.get(j).getWagonServices(i);
                        String discountId = data.get(j).getDiscountId(i);

                        List<Pair<Integer, Integer>> luggageIds = data.get(j).getLuggageIds(i);


                        ApiGetRoutes.IApiRoute route = data.get(j).getRoute();

                        List<ApiGetDiscount.ApiDiscountInfo> discounts = new ArrayList<>();

                        try {
                            int maxPrice = getOrderModel().getMaxPrice((DirectionRouteSeat) data.get(j).getSeats().get(0).get(i));
                            discounts.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), maxPrice, route.getPrice().getCurrency()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            discounts.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), route.getPrice().getPriceE3(), route.getPrice().getCurrency()));
                        }

                        if ((route.getDiscountsBySeatInfo(seatNumber) != null && route.getDiscountsBySeatInfo(seatNumber).size() > 0) && !needToDeleteDiscountZeroCase) {
                            discounts.addAll(route.getDiscountsBySeatInfo(seatNumber));
                        } else {
                            if (route.getDiscountsInfo() != null && !needToDeleteDiscountZeroCase)
                                discounts.addAll(route.getDiscountsInfo());
                        }

                        ArrayList<ApiGetDiscount.ApiLuggageInfo> luggageInfos = new ArrayList<>();

                        if (route.getLuggageInfo() != null) {
                            luggageInfos = new ArrayList<>(route.getLuggageInfo());
                        }

                        NewOrderRouteNew.NewOrderRouteData nRD = new NewOrderRouteNew.NewOrderRouteData(j, route, seatNumber, discountId, discounts, luggageInfos, luggageIds, passengerService);

                        newOrderRouteDataList.add(nRD);
                    }
                }
                boolean isAlreadyCreated = false;
                nopn.setRouteData(i, newOrderRouteDataList.build(), isAlreadyCreated);

                // Tags the birthday and expiry buttons with the passenger index. Gender is set
                // again after the route data is applied.
                nopn.setOnBirthdayBtnTag(i);
                nopn.setOnDocExpdayBtnTag(i);
                nopn.setGender(currGender);

                newOrderPassengers.add(nopn);
                contentRoot.addView(nopn);
            }
        }
    }

    @Override
    public void onBackPressed() {
        NewOrderActivityNewMethods.backButtonAction(this, orderBillet);
    }

    /**
     * onPromptDialogDone accepts only this tag; any other tag throws NotImplementedException.
     */
    private final static String DIALOG_CREATE_ORDER_PROMPT = "DIALOG_CREATE_ORDER_PROMPT";

    /**
     * ERROR_ALERT_INT is used for server error alerts; DIALOG_CREATE_ORDER_PROMPT_INT is the code
     * of the confirmation alert handled in onActivityResult.
     */
    public static int ERROR_ALERT_INT = 888;
    public static int DIALOG_CREATE_ORDER_PROMPT_INT = 26000;


    /**
     * Builds and sends the order. Each passenger gives its API data and a comma-joined list of
     * selected services, and routes are built as in the promo check. The typed phones are prefixed
     * and stored, seat lists are normalized, then bonuses, invoice data and the accepted promo
     * code are added before newOrder is called. A canceled dialog does nothing.
     */
    @Override
    public void onPromptDialogDone(final String tag, final boolean canceled, Bundle p, boolean startCreateOnboard) {
        if (tag.equals(DIALOG_CREATE_ORDER_PROMPT)) {
            if (!canceled) { // need to know current info about seats, discounts and services
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderPassenger> passengersBuilder = ImmutableList.builder();
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> routesBuilder = ImmutableList.builder();
                ImmutableList.Builder<String> selectedServicesBuilder = ImmutableList.builder();

                for (int index = 0; index < newOrderPassengers.size(); index++) {
                    NewOrderPassengerNew nopn = newOrderPassengers.get(index);
                    nopn.setIsRoundTrip(orderBillet.getJourneys().size() > 1);

                    ApiNewOrder.ApiNewOrderPassenger oPax = nopn.createApiNewOrderPassenger();

                    passengersBuilder.add(oPax);

                    selectedServicesBuilder.add(TextUtils.join(",", nopn.getSelectedServices()));

                    Log.e("okh", "pas ser " + nopn.getSelectedServices());
                }

                for (int journeyI = 0; journeyI < orderBillet.getJourneys().size(); journeyI++) {
                    for (int routeI = 0; routeI < orderBillet.getJourneys().get(journeyI).getRoutes().size(); routeI++) {
                        DirectionRoute route = orderBillet.getJourneys().get(journeyI).getRoutes().get(routeI);

                        switch (route.getRoute().getTrans()) {
                            case BUS: {
                                ApiTripBases.ApiTripBus routeBus = (ApiTripBases.ApiTripBus) route.getRoute();

                                String wagons = KtKt.toWagons(orderBillet.getSeats().get(journeyI).get(routeI), false);

                                Log.e("okh", "old bus wagon " + wagons);

                                ApiNewOrder.ApiNewOrderRouteBus routeToBeAdded = new ApiNewOrder.ApiNewOrderRouteBus(routeBus.getIntervalId(), route.getSeatNumbersPax(), routeBus.getStopFrom().getDateTime(), route.getSeatDiscountsPax(routeBus.getChangeRoutes()), route.getSeatLuggagePax(routeBus.getChangeRoutes()),
                                        routeBus.getDepartureStationId(), routeBus.getArrivalStationId(), wagons
                                );
                                routesBuilder.add(routeToBeAdded);
                            }
                            break;

                            case TRAIN: {
                                ApiTripBases.ApiTripTrain routeTrain = (ApiTripBases.ApiTripTrain) route.getRoute();

                                String wagons = KtKt.toWagons(orderBillet.getSeats().get(journeyI).get(routeI), false);

                                Log.e("okh", "old wagon " + wagons);

                                ApiNewOrder.ApiNewOrderRouteTrain routeToBeAdded = new ApiNewOrder.ApiNewOrderRouteTrain(routeTrain.getIntervalId(), route.getSeatNumbersPax(), routeTrain.getTheTransportId(), wagons,
                                        route.getSeatDiscountsPax(routeTrain.getChangeRoutes()), route.getSeatLuggagePax(routeTrain.getChangeRoutes()), routeTrain.getStopFrom().getDateTime());
                                routesBuilder.add(routeToBeAdded);
                            }
                            break;

                            case AIR: {
                                ApiNewOrder.ApiNewOrderRouteAir routeToBeAdded = new ApiNewOrder.ApiNewOrderRouteAir(route.getRoute().getIntervalId(), route.getSeatNumbersPax());
                                routesBuilder.add(routeToBeAdded);
                            }
                            break;

                            default:
                                throw new Exceptions.NotImplementedException();
                        }
                    }
                }

                // Prefix and typed number are joined directly, e.g. prefix "+40" with "123456"
                // gives "+40123456". The second phone is built even when empty, which gives just
                // its prefix.
                String mainPhoneNumberWithPrefix = contactsData.getMainPhonePrefix() + mainPhoneETF.getTextETF();
                String secondPhoneNumberWithPrefix = contactsData.getSecondPhonePrefix() + secondPhoneETF.getTextETF();

                contactsData.setMainPhoneNumberWithPrefix(mainPhoneNumberWithPrefix);
                contactsData.setSecondPhoneNumberWithPrefix(secondPhoneNumberWithPrefix);

                contactsData.setEmail(mainEmailETF.getTextETF());

                String additionalInfo = this.additionalInfoETF.getTextETF();

                //checking seats
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> edittededBuilder = ImmutableList.builder();

                for (int i = 0; i < routesBuilder.build().size(); i++) {
                    ImmutableList.Builder<String> seatsBuilder = ImmutableList.builder();
                    ApiNewOrder.ApiNewOrderRouteBase route = routesBuilder.build().get(i);

                    for (int j = 0; j < route.getSeats().size(); j++) {
                        String currSeat = route.getSeats().get(j);

                        List<String> seatsList = Arrays.asList(currSeat.split(","));

                        if (seatsList.size() == 1) {
                            seatsBuilder.add(currSeat);
                        } else {
                            int count = 0;

                            for (String s : seatsList) {
                                int currSeatNum = Integer.parseInt(s);
                                // In this path only bus routes count toward the 80..99 rule. For a
                                // train or air route count stays 0, so a multi-seat string is kept
                                // as is.
                                if (route instanceof ApiNewOrder.ApiNewOrderRouteBus) {
                                    if (currSeatNum >= 80 && currSeatNum <= 99) {
                                        count++;
                                    }
                                }
                            }

                            if (count == seatsList.size()) {
                                seatsBuilder.add("99");
                            } else {
                                seatsBuilder.add(currSeat);
                            }
                        }
                    }

                    route.setNewSeats(seatsBuilder.build());

                    edittededBuilder.add(route);
                }

                boolean getBonuses = false;

                if (GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
                    getBonuses = bonusesCheckBox.isChecked();
                }

                param = new ApiNewOrder.ApiNewOrderParam(edittededBuilder.build(), passengersBuilder.build(), selectedServicesBuilder.build(),
                        contactsData.getMainPhoneWithPrefix(), contactsData.getSecondPhoneWithPrefix(), contactsData.getEmail(),
                        additionalInfo, orderBillet.getForwardSearch().getCurrency(), bonusCardNumber, getBonuses);

                // Contacts are saved before the request is sent, whatever its outcome.
                contactsData.saveDateIntoDb();

                showLoader();

                // Stays null when the invoice box is unchecked. A person invoice sends the name
                // with empty code and pvmCode; a legal one sends company name, id and tax id. The
                // address keys are sent in both cases, with an empty country when none was chosen.
                Map<String, String> additionalFacture = null;

                if (factureCheckBox.isChecked()) {
                    additionalFacture = new HashMap<>();

                    if (factureType.getChosenItem() == 0) {
                        additionalFacture.put("title", facturePersonName.getTextETF());
                        additionalFacture.put("code", "");
                        additionalFacture.put("pvmCode", "");
                    } else {
                        additionalFacture.put("title", factureLegalName.getTextETF());
                        additionalFacture.put("code", factureLegalId.getTextETF());
                        additionalFacture.put("pvmCode", factureLegalTaxId.getTextETF());
                    }

                    additionalFacture.put("country", factureCountryValue != null ? factureCountryValue.countryCode : "");
                    additionalFacture.put("city", factureCity.getTextETF());
                    additionalFacture.put("street", factureStreet.getTextETF());
                    additionalFacture.put("houseNo", factureHouse.getTextETF());
                    additionalFacture.put("postCode", factureZip.getTextETF());
                }

                // Stored so the order-result and error observers know which flow this request
                // belongs to.
                this.startCreateOnboard = startCreateOnboard;

                getViewModel().newOrder(param, withReserve, additionalFacture, validPromo, startCreateOnboard, orderBillet);
            }
        } else {
            throw new Exceptions.NotImplementedException();
        }
    }

    /**
     * Retry state for the regulations task. Each failure re-requests until requestsOfRegulations
     * reaches MAX_REQUESTS_REGULATIONS, so there are at most 16 attempts: the first plus 15
     * retries.
     */
    boolean receivedRegulations = false;
    int requestsOfRegulations = 0;
    int MAX_REQUESTS_REGULATIONS = 15;


    /**
     * Replaces the three links with server values and, when the first route is a bus, takes the
     * company link from it. Each non-empty link reveals its text. A personal-data link appends a
     * comma to the first text and a company link appends one to the second. The agreement checkbox
     * is then shown.
     */
    private void requestTaskGetRegulationsCompleted(TaskInterfaces.ITaskResult result) {
        receivedRegulations = true;
        ApiGetRegulations.ApiGetRegulationsResult aIr = (ApiGetRegulations.ApiGetRegulationsResult) result;

        Log.e("Recived regulations", " result" + aIr.getPersonalData());

        this.regulationsGeneralTermsLink = aIr.getGeneralTerms();
        this.regulationsPrivacyPolicyLink = aIr.getPrivacyPolicy();
        this.regulationsPersonalDataLink = aIr.getPersonalData();

        if (orderBillet.getJourneys().get(0).getRoutes().get(0).getRoute() instanceof ApiTripBases.ApiTripBus) {
            ApiTripBases.ApiTripBus firstBus = (ApiTripBases.ApiTripBus) orderBillet.getJourneys().get(0).getRoutes().get(0).getRoute();
            companyRegulationsLink = firstBus.getRegulationsUrl() != null ? firstBus.getRegulationsUrl() : "";
        }

        if (!this.regulationsGeneralTermsLink.isEmpty()) {
            customerText_1.setVisibility(View.VISIBLE);
        }
        if (!this.regulationsPersonalDataLink.isEmpty()) {
            customerText_3.setVisibility(View.VISIBLE);
            customerText_1.append(",");
        }
        if (!this.regulationsPrivacyPolicyLink.isEmpty()) {
            customerText_2.setVisibility(View.VISIBLE);
        }
        if (!this.companyRegulationsLink.isEmpty()) {
            customerText_5.setVisibility(View.VISIBLE);
            customerText_2.append(",");
        }
        custAgreementCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Called only when both values are non-empty, from the new-order observer.
     */
    public void requestInfoOfCreatedOrder(String orderId, String orderSecurity) {
        getViewModel().getOrder(orderId, orderSecurity, false);

        //the result is handled by the getOrderResult observer, requestTaskNewOrderCompleted(...)
    }

    /**
     * Only TASK_GET_REGULATIONS is handled. On success the links are applied and the loader
     * hidden. On failure the error is logged, the loader hidden, and the task retried while under
     * the limit, with the loader shown again for the retry.
     */
    @Override
    public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult result, Bundle p) {
        if (result.isValidResult()) {
            switch (taskName) {
                case "TASK_GET_REGULATIONS":
                    Log.d(TAG, "onTaskCompleted: TASK_GET_REGULATIONS_POLICY");
                    requestTaskGetRegulationsCompleted(result);
                    hideLoader();

                    break;
            }
        } else {
            hideLoader();

            Log.d(TAG, "onTaskCompleted: Error -> " + taskName + " id "
                    + result.getError().getMsg(GlobalContext.get()));

            switch (taskName) {
                case "TASK_GET_REGULATIONS":
                    if (requestsOfRegulations < MAX_REQUESTS_REGULATIONS) {
                        showLoader();
                        requestsOfRegulations++;
                        requestRegulations();
                    }

                    break;
            }
        }
    }



    @Override
    protected boolean handleOffline() {
        return true;
    }


    /**
     * Picker callbacks from the passenger views. Each opens a screen whose result returns to
     * onActivityResult carrying the passenger id.
     */
    @Override
    public void chooseCitizenship(CountryUtils.Country selectedCountry, String passengerId) {
        AccountActivityChooseCitizen.openCitizensActivity(this, selectedCountry.countryCode, passengerId);
    }

    @Override
    public void chooseDocType(String activeId, String passengerId) {
        AccountActivityInsideOffice.openDocTypeActivity(this, activeId, passengerId);
    }

    /**
     * activeId goes into openDiscountsActivity's passengerId parameter and is stored under
     * ACTIVE_ID_EXTRA_TAG. The passenger id is stored under FIELD_ID_TAG, which the discount
     * result branch reads back.
     */
    @Override
    public void chooseDiscount(String activeId, String passengerId, List<ApiGetDiscount.ApiDiscountInfo> discounts, int routeIndex) {
        openDiscountsActivity(this, activeId, passengerId, discounts, routeIndex);
    }


    @Override
    public void discountIsChangedTo(int passengerIndex, int discountId) {

    }

    @Override
    public void chooseLuggage(String passengerId, String routeTitle, List<ApiGetDiscount.ApiLuggageInfo> luggageInfos, List<Pair<Integer, Integer>> luggageIds, int index) {
        openBaggageActivity(this, routeTitle, passengerId, luggageInfos, luggageIds, index);
    }

    /**
     * Removes the luggage entry in the order model, addressed by passenger index, route index and
     * luggage index.
     */
    @Override
    public void deleteLuggage(String passengerId, int luggageIndex, int routeIndex) {
        int currentPassengerIndex = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerId);

        getOrderModel().deleteLuggage(currentPassengerIndex, routeIndex, luggageIndex);
    }

    /**
     * Static, so any activity can start it. The result comes back as CHOOSE_DISCOUNTS_ACTIVITY
     * together with the route index.
     */
    public static void openDiscountsActivity(Activity activity, String passengerId, String id, List<ApiGetDiscount.ApiDiscountInfo> apiDiscountInfo, int routeIndex) {
        Intent i = DiscountsActivity.createIntent(activity);
        i.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, passengerId);
        i.putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, id);
        i.putExtra(DiscountsActivity.PRICES_WITH_DISCOUNTS, new DiscountsWrapper(apiDiscountInfo));
        i.putExtra(DiscountsActivity.ROUTE_INDEX_TAG, routeIndex);

        activity.startActivityForResult(i, DiscountsActivity.CHOOSE_DISCOUNTS_ACTIVITY);
    }

    /**
     * Uses plain string keys that the CHOOSE_LUGGAGE_ACTIVITY branch reads back. The wrapper
     * carries both the available luggage and the current selections.
     */
    public static void openBaggageActivity(Activity activity, String routeTitle, String passengerId, List<ApiGetDiscount.ApiLuggageInfo> apiLuggageInfo, List<Pair<Integer, Integer>> luggageId, int index) {
        Intent i = BaggageActivity.Companion.createIntent(activity);
        i.putExtra("ROUTE_TITLE", routeTitle);
        i.putExtra("FIELD_ID_TAG", passengerId);
        i.putExtra("LUGGAGE_ARRAY", new LuggageWrapper(apiLuggageInfo, luggageId));
        i.putExtra("ROUTE_INDEX_TAG", index);

        activity.startActivityForResult(i, DiscountsActivity.CHOOSE_LUGGAGE_ACTIVITY);
    }

    /**
     * Passenger id remembered between selectMyPassenger and the saved-passenger result.
     */
    String selectedPassengerId = "";
    int ACTIVITY_CHOOSE_PASSENGER = 12345;

    public static final String PASSENGER_WAS_CHOOSEN = "PASSENGER_WAS_CHOSEN";

    @Override
    public void chooseService(String serviceId, WagonService wagonService) {
    }

    /**
     * Records which view asked, then opens the saved-passengers list in order mode; the result
     * arrives as ACTIVITY_CHOOSE_PASSENGER.
     */
    @Override
    public void selectMyPassenger(String passengerId) {
        this.selectedPassengerId = passengerId;
        Intent chooseMyPassengerIntent = AccountActivityInsideMyPassengers.createIntent(NewOrderActivityNew.this, AccountActivityInsideMyPassengers.OPENED_FROM_ORDER);
        startActivityForResult(chooseMyPassengerIntent, ACTIVITY_CHOOSE_PASSENGER);
    }


    /**
     * Each agreement text's tag is parsed as an int and mapped by customersAgreementClick, so a
     * non-numeric tag makes parseInt throw. All texts and the checkbox start hidden, and the
     * checkbox unchecked, until the regulations arrive.
     */
    private void createCustomersAgreement() {
        View.OnClickListener toAgreementStringClick = v -> {
            hideKeyboard();

            int num = Integer.parseInt(v.getTag().toString());
            customersAgreementClick(num);
        };

        customerText_1 = findViewById(R.id.customersAgreementTxvw1);
        customerText_1.setOnClickListener(toAgreementStringClick);
        customerText_1.setVisibility(View.GONE);

        customerText_2 = findViewById(R.id.customersAgreementTxvw2);
        customerText_2.setOnClickListener(toAgreementStringClick);
        customerText_2.setVisibility(View.GONE);

        customerText_3 = findViewById(R.id.customersAgreementTxvw3);
        customerText_3.setOnClickListener(toAgreementStringClick);
        customerText_3.setVisibility(View.GONE);

        customerText_5 = findViewById(R.id.customersAgreementTxvw5);
        customerText_5.setOnClickListener(toAgreementStringClick);
        customerText_5.setVisibility(View.GONE);

        RelativeLayout checkBoxWithText = findViewById(R.id.checkbox_agreement_line_layout);
        custAgreementCheckBox = (CheckBoxCustomed) checkBoxWithText.findViewById(R.id.checkBoxCustomed);
        custAgreementCheckBox.setChecked(false);
        custAgreementCheckBox.setVisibility(View.GONE);
    }

    /**
     * Requests links for the stored language and currency codes through the task fragment; the
     * result arrives in onTaskCompleted under the same task name.
     */
    public void requestRegulations() {
        String languageCode = GC.getSharedPrefDb().getCurrentLanguageCodeWithoutDef_1();
        String currencyCode = GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();

        ApiGetRegulations.ApiGetRegulationsParam regulationsParam = new ApiGetRegulations.ApiGetRegulationsParam(languageCode, currencyCode);

        showLoader();
        getTaskFragment().executeTask("TASK_GET_REGULATIONS", regulationsParam, null, null);
    }

    /**
     * Adds every passenger to the saved-passengers database with the shared contact prefix, phone,
     * email and card number.
     */
    public void saveAllNewUsers() {
        for (NewOrderPassengerNew nopn : newOrderPassengers) {
            CommonDb.UserInfo dbUserInfo = nopn.createUserInfo(
                    contactsData.getMainPhonePrefix(),
                    mainPhoneETF.getTextETF(),
                    mainEmailETF.getTextETF(),
                    bonusCardNumber);

            GC.getMyPassengersDb().addNewPassenger(dbUserInfo, false, true);
        }
    }

    /**
     * Validates everything and keeps one error kind in errorDetail. Later checks overwrite earlier
     * ones, except the policy check, which only fills an empty slot. Example: a passenger error
     * followed by a bad email shows the email alert. With no error, the first passenger and the
     * contacts are saved, then either onboarding starts or the order is placed with withReserve
     * false.
     */
    private void nextButtonAction(boolean onboard) {
        String brokenField = "", errorDetail = "";

        for (NewOrderPassengerNew nopn : newOrderPassengers) {
            // validate returns a list whose item 0 may be SOME_EMPTY_FIELDS and whose item 1 is a
            // message; it is called twice per passenger. The first non-blank message is kept for
            // the ERROR_IN_PERSONAL_DATA alert.
            String textError = NewOrderActivityNewMethods.validate(NewOrderActivityNew.this, nopn).get(1);

            if ((NewOrderActivityNewMethods.validate(NewOrderActivityNew.this, nopn).get(0).equals(SOME_EMPTY_FIELDS))) {
                errorDetail = SOME_EMPTY_FIELDS;
            }

            if (!textError.trim().isEmpty()) {
                if (brokenField.isEmpty()) {
                    brokenField = textError;
                }

                if (errorDetail.isEmpty()) {
                    errorDetail = ERROR_IN_PERSONAL_DATA;
                }
            }
        }

        if (!StringUtils.checkEmailValidation(mainEmailETF.getTextETF())) {
            mainEmailETF.highlightError();
            errorDetail = EMAIL_IS_NOT_VALID;
        }

        // Numbers shorter than 4 characters fail. With prefix "+7", numbers shorter than 10
        // characters also fail, so 9 digits are rejected.
        if (mainPhoneETF.getTextETF().length() < 4) { // too small phone number
            mainPhoneETF.highlightError();
            errorDetail = SOME_EMPTY_FIELDS;
        }

        if (contactsData != null) {
            if (!Utils.isValidPhone(contactsData.getMainPhonePrefix(), mainPhoneETF.getTextETF(), NewOrderActivityNew.this)) {
                mainPhoneETF.highlightError();
                errorDetail = SOME_EMPTY_FIELDS;
            }

            if (Objects.equals(contactsData.getMainPhonePrefix(), "+7") && mainPhoneETF.getTextETF().length() < 10) { // too small phone number
                mainPhoneETF.highlightError();
                errorDetail = SOME_EMPTY_FIELDS;
            }

            // The second phone is checked only when something has been typed in it.
            if (secondPhoneETF.getTextETF().length() > 0) {
                if (!Utils.isValidPhone(contactsData.getSecondPhonePrefix(), secondPhoneETF.getTextETF(), NewOrderActivityNew.this)) {
                    secondPhoneETF.highlightError();
                    errorDetail = SOME_EMPTY_FIELDS;
                }
            }
        }

        // Only the name field of the chosen type is required; the address fields are not checked.
        if (factureCheckBox.isChecked()) {
            if (factureType.getChosenItem() == 0) {
                if (facturePersonName.isEmptyETF()) {
                    facturePersonName.highlightError();
                    errorDetail = SOME_EMPTY_FIELDS;
                }
            } else if (factureType.getChosenItem() == 1) {
                if (factureLegalName.isEmptyETF()) {
                    factureLegalName.highlightError();
                    errorDetail = SOME_EMPTY_FIELDS;
                }
            }
        }

        // An unchecked agreement turns all four texts and their links red, even when another error
        // is reported.
        if (!custAgreementCheckBox.isChecked()) {
            if (errorDetail.isEmpty())
                errorDetail = NOT_AGREED_WITH_POLICY;

            customerText_1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));

            customerText_1.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_2.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_3.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_5.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
        }

        switch (errorDetail) {
            case ERROR_IN_PERSONAL_DATA:
                openInfoAlert(0, brokenField, null);
                break;

            case SOME_EMPTY_FIELDS:
                openInfoAlert(0, getString(R.string.fill_all_required_fields), null);
                break;

            // Scrolls to the bottom, then shows the alert 300 ms later, posted on the checkbox
            // view.
            case NOT_AGREED_WITH_POLICY:
                scrollToDown();
                custAgreementCheckBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openInfoAlert(0, getString(R.string.order_validate_regulations), null);
                    }
                }, 300);

                break;

            case EMAIL_IS_NOT_VALID:
                openInfoAlert(0, getString(R.string.order_validate_email_wrong), null);
                break;
        }

        if (!errorDetail.isEmpty()) {
            return;
        }

        // Saves the first passenger, with the contacts and card number, as the app's user info.
        if (newOrderPassengers.size() > 0) {
            CommonDb.UserInfo dbUserInfo = newOrderPassengers.get(0).createUserInfo(
                    contactsData.getMainPhonePrefix(),
                    mainPhoneETF.getTextETF(),
                    mainEmailETF.getTextETF(),
                    bonusCardNumber);

            GC.getCommonDb().setUserInfo(dbUserInfo);
        }

        contactsData.setMainPhone(mainPhoneETF.getTextETF());
        contactsData.setEmail(mainEmailETF.getTextETF());
        contactsData.saveDateIntoDb();

        if (onboard) {
            startActivityForResult(OnBoardActivity.Companion.getOnboard(NewOrderActivityNew.this, false), ONBOARD_FLOW);
        } else {
            withReserve = false;
            onPromptDialogDone(DIALOG_CREATE_ORDER_PROMPT, false, null, false);
        }
    }

    /**
     * Error kinds for nextButtonAction's switch; as case labels they must stay compile-time
     * constants.
     */
    public static final String EMAIL_IS_NOT_VALID = "EMAIL_IS_NOT_VALID";
    public static final String ERROR_IN_PERSONAL_DATA = "ERROR_IN_PERSONAL_DATA"; // one of fields is not filled or not-correct
    public static final String NOT_AGREED_WITH_POLICY = "NOT_AGREED_WITH_POLICY";
    public static final String SOME_EMPTY_FIELDS = "SOME_EMPTY_FIELDS";

    /**
     * Request code for the onboard screen; its result places the order with withReserve true.
     */
    public static final int ONBOARD_FLOW = 765;
}
