/*
 * Keeps process-wide state for a bus, train and air ticket search client in one instance. init
 * stores that instance, get returns it, and init also hands it to LibContext as the task context.
 * The constructor restores the server region and chosen transport from the preferences file
 * "md.svs.app_saved_config_values" and starts a location task. Databases, caches and the task
 * executor are built on first request under the instance lock. Guest and returning-user sessions
 * run through getAuthQuest, login and getSid_guest, which call the Retrofit IAPI client and save
 * the guest sid in the same preferences file.
 */
package com.bellenor.obdenia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.APIClient;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetBookings;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.AuthResponse;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.IAPI;
import com.bellenor.obdenia.api.IDataLoadCallback;
import com.bellenor.obdenia.api.IDataLoadCallbackResponseError;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.common.LibContext;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskCommon;
import com.bellenor.obdenia.lib.task.TaskExecutor;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.LogUtils;
import com.bellenor.obdenia.utils.Constants;
import com.bellenor.obdenia.utils.Utils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import md.svs.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ITaskContext so the task library reaches the application context, executor, cache and
 * locale through this one object. init must run once before get or any static helper is used.
 */
public class GlobalContext implements TaskInterfaces.ITaskContext {

    public static final int RQC_AC_ACTIVITY = 500;
    public static final int RQC_AC_MAP_ACTIVITY = 501;
    public static final int RQC_PAY_ACTIVITY = 502;
    public static final int RQC_PAY_WEB_ACTIVITY = 503;
    /**
     * Filled by setServerUrlByRegion, from the constructor and from chooseRegion. Both fields are
     * always replaced together, and each later region change overwrites them.
     */
    public String SERVER_URL = "";
    public String SERVER_URL_FOR_BOOKING = "";

    public enum LoginType {
        UNDEFINED, AGENT, CLIENT
    }

    private final static String TAG = GlobalContext.class.getSimpleName();

    /**
     * Set once by init. get returns null before that, so static helpers such as getColor or
     * getPartnerId throw a NullPointerException if called earlier.
     */
    private static GlobalContext singleton;

    /**
     * The application context of whatever context the constructor received, so keeping it for the
     * life of the process does not hold on to an activity.
     */
    private final Context androidContext;

    /**
     * Location task created with the instance and started from the constructor through
     * GetLocation.
     */
    private final GetLocationTask task = new GetLocationTask();

    /**
     * Public, and also replaceable through setOpenedActivities. Callers share this one list, so an
     * add or remove made anywhere is seen by every reader of getOpenedActivities.
     */
    public ArrayList<BaseActivityNew> openedActivities = new ArrayList<>();
    // БАЗА
    private CommonDb commonDb;
    /**
     * Three separate parameter databases, one file per transport, each built lazily; getFjParamsDb
     * chooses among them.
     */
    private FjParamsDb fjParamsDbBus;
    private FjParamsDb fjParamsDbTrain;
    private FjParamsDb fjParamsDbAir;
    private MyPassengersDb myPassengersDb;
    private LocalOrdersDb localOrdersDb;
    /**
     * Not created lazily like the others: stays null until updateDbOfBookingsFromServerNew builds
     * it from a server booking list.
     */
    private ServerOrdersDb serverOrdersDb;
    private SharedPrefDb sharedPrefDb;
    /**
     * Retrofit service. It is null until initRetrofit or reInitRetrofit succeeds; getAuthQuest and
     * login try to create it when it is still null.
     */
    private IAPI iAPI;
    // КЕШЫ
    private TaskCommon.TaskCache taskCache;
    private MapPinCache mapPinCache;
    // ТАСК ЕКЖИКЬЮТОР
    private TaskExecutor taskExecutor;
    /**
     * Set to UNDEFINED in the constructor. getAuthQuest changes it to CLIENT after a successful
     * returning-user login.
     */
    private LoginType loginType;
    /**
     * Passenger selection for air search, shared by every caller and replaced as a whole through
     * setApiPassengersAir.
     */
    private ApiGetRoutes.ApiPassengersAir apiPassengersAir = new ApiGetRoutes.ApiPassengersAir(1, 0, 0, false);
    private String ipCountry;
    /**
     * Static and public, unlike the rest of the state; no method here assigns it.
     */
    public static ApiAutocomplete.ApiSuggestion cityByIP;

    GlobalContext(Context androidContext) {
        // Must be set before Joda-Time first loads time zones, because Joda-Time reads this
        // provider property only at that moment.
        System.setProperty("org.joda.time.DateTimeZone.Provider", "com.bellenor.obdenia.common.FastDateTimeZoneProvider");

        // DATA STATES
        this.androidContext = androidContext.getApplicationContext();
        // Uses the constructor argument rather than the stored field; both reach the same
        // preferences. The saved region passes through getChoosenRegion, so a saved Russia id is
        // applied as Belarus.
        setServerUrlByRegion(androidContext, getChoosenRegion(androidContext));

        loginType = LoginType.UNDEFINED;

        SharedPreferences prSaved = androidContext.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE);

        // The chosenTransport field initializer (ALL) runs before this constructor body. If
        // reading the saved name or mapping it throws, ALL remains. The value is the enum name
        // written by setChosenTransport.
        try {
            chosenTransport = ApiTrans.getItemByNameOrDefault(prSaved.getString("type_transport_search", ApiTrans.ALL.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last, after the server URLs and the transport are in place.
        GetLocation();

    }

    // ИНИЦИАЛИЗАЦИЯ СИНГЛТОНА
    static void init(GlobalContext singleton) {
        // A second call throws instead of replacing the instance, so everything already holding
        // the first instance keeps seeing the one get returns.
        if (GlobalContext.singleton != null)
            throw new RuntimeException("init called more than one time!");
        GlobalContext.singleton = singleton;
        // The static field is assigned before LibContext.init runs, so get already returns this
        // instance during that call.
        LibContext.init(singleton);
    }

    // ГЕТТЕР СИНГЛТОНА
    public static GlobalContext get() {
        return singleton;
    }

    // ПОЛУЧЕНИЕ стиля приложения
    public static Resources.Theme getAndroidContextTheme() {
        return get().androidContext.getTheme();
    }

    // ПОЛУЧЕНИЕ КОНТЕКСТA приложения
    private static Context getContext() {
        // Every static resource helper goes through this method, so all of them need init to have
        // run.
        return get().androidContext;
    }

    // ПОЛУЧЕНИЕ цвета по ID
    public static int getColor(@ColorRes int id) throws Resources.NotFoundException {
        return ContextCompat.getColor(getContext(), id);
    }

    // ********************
    // *** HELP METHODS ***
    // ********************

    public static void getPartnerParams(Map<String, String> params) {
        // A referrer counts only when it exists and both its marker id and its partner are
        // non-empty.
        ReferrerInfo referrerInfo = get().getCommonDb().getReferrerInfo();

        // With a full referrer and CUSTOM_MODE off, params get marker_id and partner; with
        // CUSTOM_MODE on, they get marker_id and dispatcher_id. With no usable referrer,
        // CUSTOM_MODE off adds the default partner id, and CUSTOM_MODE on adds only dispatcher_id.
        if (referrerInfo != null
                && !referrerInfo.getMarkerId().isEmpty()
                && !referrerInfo.getPartner().isEmpty()) {
            ApiUtils.addParam(params, "marker_id", referrerInfo.getMarkerId());
            if (!BuildConfig.CUSTOM_MODE)
                ApiUtils.addParam(params, "partner", referrerInfo.getPartner());
        } else {
            if (!BuildConfig.CUSTOM_MODE)
                ApiUtils.addParam(params, "partner", Constants.DEFAULT_PARTNER_ID);
        }
        if (BuildConfig.CUSTOM_MODE)
            ApiUtils.addParam(params, "dispatcher_id", BuildConfig.DISPATCHER_ID.intValue());

        // Added in every case, using the fixed literal that formats to android_3.3.151.
        ApiUtils.addParam(params, "app_version", String.format("android_%s", "3.3.151"));
    }

    /**
     * Uses the same referrer test as getPartnerParams, so outside CUSTOM_MODE the id returned here
     * matches the partner value sent there. Without a usable referrer it returns the default
     * partner id as a string.
     */
    public static String getPartnerId() {
        ReferrerInfo referrerInfo = get().getCommonDb().getReferrerInfo();

        if (referrerInfo != null
                && !referrerInfo.getMarkerId().isEmpty()
                && !referrerInfo.getPartner().isEmpty()) {
            return referrerInfo.getPartner();
        } else {
            return String.valueOf(Constants.DEFAULT_PARTNER_ID);
        }
    }

    /**
     * Returns an empty string, never null, when there is no usable referrer; in that same case
     * getPartnerParams leaves out marker_id.
     */
    public static String getPartnerMarkerId() {
        ReferrerInfo referrerInfo = get().getCommonDb().getReferrerInfo();

        if (referrerInfo != null
                && !referrerInfo.getMarkerId().isEmpty()
                && !referrerInfo.getPartner().isEmpty()) {
            return referrerInfo.getMarkerId();
        } else {
            return "";
        }
    }

    public static void getVersionParams(Map<String, String> params) {
        // The API version comes from a string resource, so it follows the resources built into the
        // app.
        ApiUtils.addParam(params, "v", get().androidContext.getString(R.string.app_api_version));
    }

    /**
     * Builds a new immutable list of five suggestions for the given transport. ALL, and any value
     * other than TRAIN or AIR, takes the BUS branch through default. City and country labels come
     * from the given context's resources, so they follow that context's language.
     */
    public static ImmutableList<ApiAutocomplete.ApiSuggestion> getDefaultSuggestions(Context context, ApiEnums.ApiTrans transport) {
        ImmutableList.Builder<ApiAutocomplete.ApiSuggestion> builder = ImmutableList.builder();
        switch (transport) {
            case TRAIN:
                // Train entries carry upper-cased city names; the first entry uses a fixed literal
                // name instead of a resource.
                builder.add(new ApiAutocomplete.ApiSuggestionTrain(
                        new LocPoint(50.440058, 30.488309), "",
                        new ApiPlaces.ApiTrainStationId("2200001"),
                        "KIEV-PASAZHYRSKIY",
                        context.getString(R.string.def_state_ukraine)));
                builder.add(new ApiAutocomplete.ApiSuggestionTrain(
                        new LocPoint(52.250305, 21.052904), "",
                        new ApiPlaces.ApiTrainStationId("5199136"),
                        context.getString(R.string.def_city_warsaw).toUpperCase(),
                        context.getString(R.string.def_state_poland)));
                builder.add(new ApiAutocomplete.ApiSuggestionTrain(
                        new LocPoint(50.082931, 14.435583), "",
                        new ApiPlaces.ApiTrainStationId("5400076"),
                        context.getString(R.string.def_city_prague).toUpperCase(),
                        context.getString(R.string.def_state_czech)));
                builder.add(new ApiAutocomplete.ApiSuggestionTrain(
                        new LocPoint(53.890537, 27.550647), "",
                        new ApiPlaces.ApiTrainStationId("2100000"),
                        context.getString(R.string.def_city_minsk).toUpperCase(),
                        context.getString(R.string.def_state_belarus)));
                builder.add(new ApiAutocomplete.ApiSuggestionTrain(
                        new LocPoint(52.507018, 13.279788), "",
                        new ApiPlaces.ApiTrainStationId("8000101"),
                        context.getString(R.string.def_city_berlin).toUpperCase(),
                        context.getString(R.string.def_state_germany)
                ));
                break;
            case AIR:
                // Air entries pass null for the last three constructor arguments and use fixed
                // airport names.
                builder.add(new ApiAutocomplete.ApiSuggestionAir(
                        new LocPoint(50.401694, 30.449697), "",
                        new ApiPlaces.ApiAirportId("IEV"),
                        "all airports",
                        context.getString(R.string.def_city_kyiv),
                        context.getString(R.string.def_state_ukraine),
                        null, null, null));
                builder.add(new ApiAutocomplete.ApiSuggestionAir(
                        new LocPoint(55.742224, 37.563604), "",
                        new ApiPlaces.ApiAirportId("WAW"),
                        "Frederic Chopin",
                        context.getString(R.string.def_city_warsaw),
                        context.getString(R.string.def_state_poland),
                        null, null, null));
                builder.add(new ApiAutocomplete.ApiSuggestionAir(
                        new LocPoint(50.100833, 14.26), "",
                        new ApiPlaces.ApiAirportId("PRG"),
                        "Václav Havel",
                        context.getString(R.string.def_city_prague),
                        context.getString(R.string.def_state_czech),
                        null, null, null));
                builder.add(new ApiAutocomplete.ApiSuggestionAir(
                        new LocPoint(53.864472, 27.539683), "",
                        new ApiPlaces.ApiAirportId("MSQ"),
                        "Minsk International 1",
                        context.getString(R.string.def_city_minsk),
                        context.getString(R.string.def_state_belarus),
                        null, null, null));
                builder.add(new ApiAutocomplete.ApiSuggestionAir(
                        new LocPoint(52.517, 13.4), "",
                        new ApiPlaces.ApiAirportId("BER"),
                        "all airports",
                        context.getString(R.string.def_city_berlin),
                        context.getString(R.string.def_state_germany),
                        null, null, null));
                break;
            case BUS:
            default:
                // Bus entries pass empty strings for the five trailing arguments.
                builder.add(new ApiAutocomplete.ApiSuggestionBus(
                        new LocPoint(50.440684, 30.490012), "",
                        new ApiPlaces.ApiCityId("6"),
                        context.getString(R.string.def_city_kyiv),
                        context.getString(R.string.def_state_ukraine), "", "", "", "", ""));
                builder.add(new ApiAutocomplete.ApiSuggestionBus(
                        new LocPoint(52.250305, 21.052904), "",
                        new ApiPlaces.ApiCityId("57"),
                        context.getString(R.string.def_city_warsaw),
                        context.getString(R.string.def_state_poland), "", "", "", "", ""));
                builder.add(new ApiAutocomplete.ApiSuggestionBus(
                        new LocPoint(50.089096321713300, 14.440570771694200), "",
                        new ApiPlaces.ApiCityId("3"),
                        context.getString(R.string.def_city_prague),
                        context.getString(R.string.def_state_czech), "", "", "", "", ""));
                builder.add(new ApiAutocomplete.ApiSuggestionBus(
                        new LocPoint(52.507018, 13.279788), "",
                        new ApiPlaces.ApiCityId("2"),
                        context.getString(R.string.def_city_minsk),
                        context.getString(R.string.def_state_belarus), "", "", "", "", ""));
                builder.add(new ApiAutocomplete.ApiSuggestionBus(
                        new LocPoint(53.891134485309300, 27.551082123687700), "",
                        new ApiPlaces.ApiCityId("195"),
                        context.getString(R.string.def_city_berlin),
                        context.getString(R.string.def_state_germany), "", "", "", "", ""));
                break;
        }
        return builder.build();
    }

    /**
     * Returns a new immutable list of thirteen bus suggestions with literal city and country
     * names. Unlike getDefaultSuggestions, these labels do not follow the app language, and no
     * context is needed.
     */
    public static ImmutableList<ApiAutocomplete.ApiSuggestion> getPopularSuggestions() {
        ImmutableList.Builder<ApiAutocomplete.ApiSuggestion> builder = ImmutableList.builder();
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(47.003670, 28.907089), "",
                new ApiPlaces.ApiCityId("40"),
                "Chișinău", "Moldova", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(50.073658, 14.418540), "",
                new ApiPlaces.ApiCityId("3"),
                "Praga", "Czech", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(49.195061, 16.606836), "",
                new ApiPlaces.ApiCityId("44"),
                "Brno", "Czech", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(44.571111, 26.085000), "",
                new ApiPlaces.ApiCityId("36221"),
                "Aeroport Otopeni", "Romania", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(44.439663, 26.096306), "",
                new ApiPlaces.ApiCityId("143"),
                "București", "Romania", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(50.440684, 30.490012), "",
                new ApiPlaces.ApiCityId("6"),
                "Kiev", "Ukraine", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(50.250000, 28.666667), "",
                new ApiPlaces.ApiCityId("8"),
                "Jitomir", "Ukraine", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(46.482952, 30.712481), "",
                new ApiPlaces.ApiCityId("15"),
                "Odessa", "Ukraine", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(49.842500, 24.032220), "",
                new ApiPlaces.ApiCityId("7"),
                "Lvov", "Ukraine", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(49.280560, 23.505000), "",
                new ApiPlaces.ApiCityId("134"),
                "Truskavec", "Ukraine", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(45.667000, 25.617000), "",
                new ApiPlaces.ApiCityId("111"),
                "Brașov", "Romania", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(46.770439, 23.591423), "",
                new ApiPlaces.ApiCityId("386"),
                "Cluj Napoca", "Romania", "", "", "", "", ""));
        builder.add(new ApiAutocomplete.ApiSuggestionBus(
                new LocPoint(53.891134485309300, 27.551082123687700), "",
                new ApiPlaces.ApiCityId("195"),
                "Berlin", "Germany", "", "", "", "", ""));

        return builder.build();
    }

    // ГЕТТЕРЫ И СЕТТЕРЫ СОСТОЯНИЙ АКТИВИТИ
    private boolean openDateThereBus;
    private boolean openDateBackBus;
    private boolean openDateThereTrain;
    private boolean openDateBackTrain;
    private boolean openDateTherePlane;
    private boolean openDateBackPlane;

    public boolean isOpenDateThereBus() {
        return openDateThereBus;
    }

    public void setOpenDateThereBus(boolean openDateThereBus) {
        this.openDateThereBus = openDateThereBus;
    }

    public boolean isOpenDateBackBus() {
        return openDateBackBus;
    }

    public void setOpenDateBackBus(boolean openDateBackBus) {
        this.openDateBackBus = openDateBackBus;
    }

    public boolean isOpenDateThereTrain() {
        return openDateThereTrain;
    }

    public void setOpenDateThereTrain(boolean openDateThereTrain) {
        this.openDateThereTrain = openDateThereTrain;
    }

    public boolean isOpenDateBackTrain() {
        return openDateBackTrain;
    }

    public void setOpenDateBackTrain(boolean openDateBackTrain) {
        this.openDateBackTrain = openDateBackTrain;
    }

    public boolean isOpenDateTherePlane() {
        return openDateTherePlane;
    }

    public void setOpenDateTherePlane(boolean openDateTherePlane) {
        this.openDateTherePlane = openDateTherePlane;
    }

    public boolean isOpenDateBackPlane() {
        return openDateBackPlane;
    }

    public void setOpenDateBackPlane(boolean openDateBackPlane) {
        this.openDateBackPlane = openDateBackPlane;
    }

    /**
     * Starts the guest or returning-user auth flow and ignores the outcome. On success,
     * getAuthQuest still saves the guest sid, and on its login path it also sets the login type
     * and user name.
     */
    public void getAuthQuestOfMainActivity() {
        getAuthQuest(new IDataLoadCallback() {
            @Override
            public void onComplete(Object ob) {
            }

            @Override
            public void onError(Throwable t, IDataLoadCallbackResponseError apiError) {
            }
        });
    }

    /**
     * This initializer runs before the constructor body, which replaces ALL with the saved
     * transport when it can be read.
     */
    private ApiTrans chosenTransport = ApiTrans.ALL;

    public ArrayList<BaseActivityNew> getOpenedActivities() {
        return openedActivities;
    }

    public void setOpenedActivities(ArrayList<BaseActivityNew> openedActivities) {
        this.openedActivities = openedActivities;
    }

    /**
     * Search dates per transport and direction. Each is null until set, and the Date objects are
     * kept as given, so a caller that later changes its Date changes the value seen here.
     */
    private Date dateThereBus;
    private Date dateBackBus;
    private Date dateThereTrain;
    private Date dateBackTrain;
    private Date dateTherePlane;
    private Date dateBackPlane;

    public Date getDateThereBus() {
        return dateThereBus;
    }

    public void setDateThereBus(Date date) {
        this.dateThereBus = date;
    }

    public Date getDateBackBus() {
        return dateBackBus;
    }

    public void setDateBackBus(Date date) {
        this.dateBackBus = date;
    }

    public Date getDateThereTrain() {
        return dateThereTrain;
    }

    public void setDateThereTrain(Date date) {
        this.dateThereTrain = date;
    }

    public Date getDateBackTrain() {
        return dateBackTrain;
    }

    public void setDateBackTrain(Date date) {
        this.dateBackTrain = date;
    }

    public Date getDateTherePlane() {
        return dateTherePlane;
    }

    public void setDateTherePlane(Date date) {
        this.dateTherePlane = date;
    }

    public Date getDateBackPlane() {
        return dateBackPlane;
    }

    public void setDateBackPlane(Date date) {
        this.dateBackPlane = date;
    }

    public ApiTrans getChosenTransport() {
        return chosenTransport;
    }

    /**
     * Saves the enum name with apply, so the field is current at once while the disk write
     * finishes in the background. The constructor reads this key back on the next start.
     */
    public void setChosenTransport(Context context, ApiTrans transport) {
        SharedPreferences prSaved = context.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prSaved.edit();
        editor.putString("type_transport_search", transport.name());
        editor.apply();

        this.chosenTransport = transport;
    }

    public boolean isReturnBus() {
        return returnBus;
    }

    public void setReturnBus(boolean returnBus) {
        this.returnBus = returnBus;
    }

    /**
     * Return-trip flag for bus search, kept in memory only.
     */
    private boolean returnBus;

    public String getRegisteredUserName() {
        return registeredUserName;
    }

    public void setRegisteredUserName(String registeredUserName) {
        this.registeredUserName = registeredUserName;
    }

    /**
     * Empty by default; replaced with the client name after a successful returning-user login in
     * getAuthQuest.
     */
    private String registeredUserName = "";

    public ApiGetRoutes.ApiPassengersAir getApiPassengersAir() {
        return apiPassengersAir;
    }

    public void setApiPassengersAir(ApiGetRoutes.ApiPassengersAir apiPassengersAir) {
        this.apiPassengersAir = apiPassengersAir;
    }

    private boolean returnTrain;
    private boolean returnPlane;

    public boolean isReturnTrain() {
        return returnTrain;
    }

    public void setReturnTrain(boolean returnTrain) {
        this.returnTrain = returnTrain;
    }

    public boolean isReturnPlane() {
        return returnPlane;
    }

    public void setReturnPlane(boolean returnPlane) {
        this.returnPlane = returnPlane;
    }

    /**
     * ContextCompat loads the drawable with the application context and its theme.
     */
    public Drawable getDrawableByRId(int drawableId) {
        return ContextCompat.getDrawable(androidContext, drawableId);
    }

    public String getIpCountry() {
        return ipCountry;
    }

    public void setIpCountry(String ipCountry) {
        // The value is stored before "country_updated" is broadcast locally, so receivers that
        // call getIpCountry see the new country.
        this.ipCountry = ipCountry;
        LocalBroadcastManager.getInstance(get().androidContext).sendBroadcast(new Intent("country_updated"));
    }

    /**
     * In-memory sid, separate from the guest sid saved by setSid_guest; starts empty and is never
     * written to preferences here.
     */
    private String sid = "";

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Bonus data handed in through setBonusResponse; null until then.
     */
    private Bonus bonusResponce;

    public Bonus getBonusResponse() {
        return bonusResponce;
    }

    public void setBonusResponse(Bonus bonusResponce) {
        this.bonusResponce = bonusResponce;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        // As in setIpCountry, the field changes before "login_type_changed" is broadcast, so
        // receivers read the new type.
        this.loginType = loginType;
        LocalBroadcastManager.getInstance(get().androidContext).sendBroadcast(new Intent("login_type_changed"));
    }

    // MEHTODS
    // ===================
    public void initRetrofit() {
        // Builds the service with APIClient.getClient(false). On failure the exception is logged
        // and iAPI keeps its previous value, which is null on first use.
        try {
            iAPI = APIClient.getClient(false).create(IAPI.class);
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("ORDER_KNOW", "Error init R " + e.toString());
        }
    }

    public void reInitRetrofit() {
        // Same as initRetrofit but calls APIClient.getClient(true). A failure leaves iAPI
        // unchanged and writes no debug log entry.
        try {
            iAPI = APIClient.getClient(true).create(IAPI.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Retries the location task once if the first start fails
    private void GetLocation() {
        try {
            task.execute();
        } catch (Exception e) {
            task.execute();
        }
    }

    public void setServerUrlByRegion(Context context, int choosenRegion) {
        // Region ids other than Belarus and Russia, unknown ones included, fall through to the
        // default API base and booking address.
        if (choosenRegion == SettingsActivityRegion.REGION_ID_BELARUS) {
            SERVER_URL = context.getString(R.string.app_api_base_belarus);
            SERVER_URL_FOR_BOOKING = "booking-by.example/booking";
        } else if (choosenRegion == SettingsActivityRegion.REGION_ID_RUSSIA) {
            SERVER_URL = context.getString(R.string.app_api_base_russia);
            SERVER_URL_FOR_BOOKING = "booking-ru.example/booking";
        } else {
            SERVER_URL = context.getString(R.string.app_api_base);
            SERVER_URL_FOR_BOOKING = "booking-eu.example/booking";
        }
    }

    public int getChoosenRegion(Context context) {
        // Defaults to REGION_ID_OTHERS when nothing is saved. A saved Russia id is returned as
        // Belarus, so the constructor never reaches the Russia branch of setServerUrlByRegion;
        // only a direct chooseRegion call with Russia does, until the next start.
        SharedPreferences prSaved = context.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE);
        int choosenRegion = prSaved.getInt("choosen_region", SettingsActivityRegion.REGION_ID_OTHERS);
        if (choosenRegion == SettingsActivityRegion.REGION_ID_RUSSIA) {
            choosenRegion = SettingsActivityRegion.REGION_ID_BELARUS;
        }
        return choosenRegion;
    }

    public boolean ukNotHide(Context context) {
        // Returns true until ukHide has stored false; no method here stores true again.
        SharedPreferences prSaved = context.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE);
        return prSaved.getBoolean("uk_not_banner_hide", true);
    }

    public void ukHide(Context context) {
        context.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE)
            .edit().putBoolean("uk_not_banner_hide", false)
            .apply();
    }

    public void chooseRegion(Context context, int choosenRegion) {
        // The URLs switch in memory first, then the raw id is saved. On the next start that id
        // passes through getChoosenRegion's Russia-to-Belarus mapping.
        setServerUrlByRegion(context, choosenRegion);
        SharedPreferences prSaved = context.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prSaved.edit();
        editor.putInt("choosen_region", choosenRegion);
        editor.apply();
    }

    @Override
    public Context getAndroidContext() {
        return androidContext;
    }

    @Override
    public synchronized TaskInterfaces.ITaskExecutor getTaskExecutor() {
        if (taskExecutor == null) {
            LogUtils.d(TAG, "Before creating TaskExecutor");
            taskExecutor = new TaskExecutor(this);
            LogUtils.d(TAG, "After creating TaskExecutor");
        }
        return taskExecutor;
    }

    @Override
    public synchronized TaskCommon.TaskCache getTaskCache() {
        if (taskCache == null) {
            LogUtils.d(TAG, "Before creating TaskCache");
            taskCache = new TaskCommon.TaskCache();
            LogUtils.d(TAG, "After creating TaskCache");
        }
        return taskCache;
    }

    /**
     * Same lazy, instance-locked pattern; getPartnerParams and the other referrer helpers reach
     * the database through here.
     */
    public synchronized CommonDb getCommonDb() {
        if (commonDb == null) {
            LogUtils.d(TAG, "Before creating CommonDb");
            commonDb = new CommonDb(this);
            LogUtils.d(TAG, "After creating CommonDb");
        }
        return commonDb;
    }

    /**
     * Each per-transport database gets its own file name, so bus, train and air parameters are
     * kept in separate files.
     */
    private synchronized FjParamsDb getFjParamsDbBus() {
        if (fjParamsDbBus == null) {
            LogUtils.d(TAG, "Before creating fjParamsDbBus");
            fjParamsDbBus = new FjParamsDb(this, "fjParamsDbBus.db");
            LogUtils.d(TAG, "After creating fjParamsDbBus");
        }
        return fjParamsDbBus;
    }

    private synchronized FjParamsDb getFjParamsDbTrain() {
        if (fjParamsDbTrain == null) {
            LogUtils.d(TAG, "Before creating fjParamsDbTrain");
            fjParamsDbTrain = new FjParamsDb(this, "fjParamsDbTrain.db");
            LogUtils.d(TAG, "After creating fjParamsDbTrain");
        }
        return fjParamsDbTrain;
    }

    private synchronized FjParamsDb getFjParamsDbAir() {
        if (fjParamsDbAir == null) {
            LogUtils.d(TAG, "Before creating fjParamsDbAir");
            fjParamsDbAir = new FjParamsDb(this, "fjParamsDbAir.db");
            LogUtils.d(TAG, "After creating fjParamsDbBus");
        }
        return fjParamsDbAir;
    }

    /**
     * Passenger storage lives in its own "myPassengers.db" file, created on first request.
     */
    public synchronized MyPassengersDb getMyPassengersDb() {
        if (myPassengersDb == null) {
            LogUtils.d(TAG, "Before creating myPassengers");
            myPassengersDb = new MyPassengersDb(this, "myPassengers.db");
            LogUtils.d(TAG, "After creating myPassengers");
        }
        return myPassengersDb;
    }

    public synchronized FjParamsDb getFjParamsDb(ApiTrans transport) {
        // ALL shares the bus database with BUS, and any other value throws
        // NotImplementedException. Taking the same lock again inside the private getters is
        // allowed because Java monitors are reentrant.
        switch (transport) {
            case ALL:
            case BUS:
                return getFjParamsDbBus();
            case TRAIN:
                return getFjParamsDbTrain();
            case AIR:
                return getFjParamsDbAir();
            default:
                throw new Exceptions.NotImplementedException();
        }
    }

    public synchronized LocalOrdersDb getLocalOrdersDb() {
        // Created on the first request, under the same instance lock as the other databases.
        if (localOrdersDb == null) {
            LogUtils.d(TAG, "Before creating localOrdersDb");
            localOrdersDb = new LocalOrdersDb(this);
            LogUtils.d(TAG, "After creating localOrdersDb");
        }
        return localOrdersDb;
    }

    public synchronized ServerOrdersDb getServerOrdersDb() {
        // Returns null until updateDbOfBookingsFromServerNew has run.
        return this.serverOrdersDb;
    }

    public synchronized SharedPrefDb getSharedPrefDb() {
        if (sharedPrefDb == null) {
            LogUtils.d(TAG, "Before creating sharedPrefDb");
            sharedPrefDb = new SharedPrefDb(this);
            LogUtils.d(TAG, "After creating sharedPrefDb");
        }
        return sharedPrefDb;
    }

    public synchronized MapPinCache getMapPinCache() {
        if (mapPinCache == null) {
            LogUtils.d(TAG, "Before creating mapPinCache");
            // Unlike the databases, the pin cache receives the Android application context rather
            // than this object.
            mapPinCache = new MapPinCache(androidContext);
            LogUtils.d(TAG, "After creating mapPinCache");
        }
        return mapPinCache;
    }

    @Override
    public Locale getCurrentLocale() {
        // Resolution order, first match wins. A saved language code builds a Locale using that
        // code as both language and country, so "de" gives language de and country DE. Otherwise
        // the resources configuration locale is used, and failing that the JVM default.
        String languageAbbrev = getSharedPrefDb().getCurrentLanguageCodeWithoutDef();
        Locale locale = null;
        if (!TextUtils.isEmpty(languageAbbrev)) {
            locale = new Locale(languageAbbrev, languageAbbrev);
        }
        if (locale == null) {
            Configuration config = androidContext.getResources().getConfiguration();
            locale = config.locale;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    @Override
    public String getCurrentLangAbbrev() {
        String languageAbbrev = getCurrentLocale().getLanguage();
        // Falls back to "en" when the resolved locale has no language.
        return TextUtils.isEmpty(languageAbbrev) ? "en" : languageAbbrev;
    }

    public String getCurrentCountryAbbrev() {
        String languageAbbrev = getCurrentLocale().getCountry();
        // For a saved code, the country is the language code upper-cased, so "fr" yields "FR". A
        // locale with no country gives "US".
        return TextUtils.isEmpty(languageAbbrev) ? "US" : languageAbbrev;
    }

    public void getAuthQuest(IDataLoadCallback callback) {
        // Two flows. If AuthSidRequests reports an earlier registration and auth, login is called
        // again with the previous guest sid. Otherwise a new guest session is requested with
        // auth_guest=1 only. Every error passed to the callback has a null apiError.
        HashMap<String, String> query = new HashMap<>();

        Log.d("AUTH_INVESTIGATE", "getAuthQuest");

        if (AuthSidRequests.isPrevRegistrAndAuth()) {
            // This path alone sends get_auth=1 and the previously saved sid, plus the partner
            // params built by getPartnerParams.
            query.put("get_auth", "1");
            query.put("sid_guest", AuthSidRequests.getPreviousSid());
            getPartnerParams(query);
            Log.d("AUTH_INVESTIGATE", "isPrevRegistrAndAuth " + AuthSidRequests.getPreviousSid());

            // On success the new guest sid goes to preferences and to AuthSidRequests, the
            // response is written to the ".auth" file, and the login type becomes CLIENT (which
            // broadcasts). The user name is then taken from the response. All of this happens
            // before the caller's onComplete runs.
            GlobalContext.get().login(new IDataLoadCallback() {
                @Override
                public void onComplete(Object object) {
                    LoginResponse response = (LoginResponse) object;
                    String sid_guest = response.getSid_guest();
                    setSid_guest(sid_guest);
                    AuthSidRequests.setPreviousSid(sid_guest);
                    Log.d("AUTH_INVESTIGATE", "onComplete " + sid_guest);

                    Utils.writeObjectToFile(GlobalContext.get().getAndroidContext(), response, ".auth");

                    GlobalContext.get().setLoginType(LoginType.CLIENT);
                    GlobalContext.this.setRegisteredUserName(response.getClient_name());
                    callback.onComplete(response);
                }

                @Override
                public void onError(Throwable t, IDataLoadCallbackResponseError apiError) {
                    Log.d("AUTH_INVESTIGATE", "onError " + t.toString());
                    callback.onError(t, null);
                }
            }, query);

        } else {
            // Guest path: builds the client with getClient(false) when none exists yet.
            if (iAPI == null) {
                initRetrofit();
            }
            query.put("auth_guest", "1");

            Log.d("AUTH_INVESTIGATE", "noAuth");

            iAPI.auth(query).enqueue(new Callback<AuthResponse>() {
                @Override
                public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                    // A response with no body is reported as a Throwable whose message is "HTTP "
                    // plus the status code, for example "HTTP 500".
                    if (response.body() != null) {
                        String sid_guest = response.body().getSid_guest();
                        setSid_guest(sid_guest);
                        callback.onComplete(response.body());
                        Log.d("AUTH_INVESTIGATE", "onResponse " + sid_guest);
                    } else {
                        callback.onError(new Throwable("HTTP " + response.code()), null);
                    }
                }

                @Override
                public void onFailure(Call<AuthResponse> call, Throwable t) {
                    Log.d("AUTH_INVESTIGATE", "onFailure " + t.toString());
                    callback.onError(t, null);
                }
            });
        }
    }

    /**
     * Sends invest as the authentication request. With a null or empty map, or when iAPI is still
     * null after reInitRetrofit, no request is made and neither callback method is called.
     */
    public void login(IDataLoadCallback callback, HashMap<String, String> invest) {

        if (iAPI == null) {
            // With no client yet, it is created first and then used below.
            reInitRetrofit();
        }
        if (iAPI != null) {
            if (invest != null && !invest.isEmpty()) {
                iAPI.authentication(invest).enqueue(new Callback<LoginResponse>() {
                    @Override

                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // A body with a non-empty error field is a failure even though the HTTP
                        // call succeeded; an empty body is reported through onError.
                        if (response.body() == null) {
                            callback.onError(new Throwable("HTTP " + response.code()), null);
                            return;
                        }
                        // The detail text is preferred over the error code. With error "e1" and
                        // detail "wrong password", onError gets "wrong password"; with an empty
                        // detail it gets "e1".
                        if (Objects.requireNonNull(response.body()).getError() != null && !response.body().getError().isEmpty()) {
                            String errorMessage;

                            LoginResponse body = response.body();

                            if (body.getDetal() != null && !body.getDetal().isEmpty()) {
                                errorMessage = response.body().getDetal();
                            } else {
                                errorMessage = response.body().getError();
                            }

                            callback.onError(new Throwable(errorMessage), null);
                        } else {
                            callback.onComplete(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Log.d("registration onResponse", t.toString());
                        callback.onError(t, null);
                    }
                });
            }
        }
    }

    /**
     * Each call builds a new ServerOrdersDb and fills it from the given list, replacing the
     * earlier instance rather than updating it; getServerOrdersDb returns the one built last.
     */
    public void updateDbOfBookingsFromServerNew(List<ApiGetBookings.BookingResponseItem> apiReservations) {
        Log.i("Booking Db", "updated");
        this.serverOrdersDb = new ServerOrdersDb(this);
        this.serverOrdersDb.generateOrdersFromResponseNew(androidContext, apiReservations);
    }


    // SID_GUEST
    public void getSid_guest(final SidCallback sid) {

        // The cached sid is read from preferences, so it survives restarts. A null or empty value
        // starts a new auth round-trip.
        String sidFromCache = getSidGuest();

        if (sidFromCache == null || sidFromCache.isEmpty()) {
            getAuthQuest(new IDataLoadCallback() {
                @Override
                public void onComplete(Object object) {
                    // getAuthQuest completes with a LoginResponse or an AuthResponse depending on
                    // its path. A result of any other type reaches neither branch, and sid.onReady
                    // is not called.
                    if (object instanceof LoginResponse) {
                        LoginResponse response = ((LoginResponse) object);
                        setSid_guest(response.getSid_guest());
                        sid.onReady(response.getSid_guest());
                    } else if (object instanceof AuthResponse) {
                        AuthResponse response = ((AuthResponse) object);
                        setSid_guest(response.getSid_guest());
                        sid.onReady(response.getSid_guest());
                    }
                }

                @Override
                public void onError(Throwable t, IDataLoadCallbackResponseError apiError) {
                    // On any auth failure the caller still receives a value: the fixed string
                    // "Empty.Android.Error" in place of a sid. That string is not saved.
                    sid.onReady("Empty.Android.Error");
                }
            });
        } else {
            sid.onReady(sidFromCache);
        }
    }

    public String getSidGuest() {
        // Returns an empty string when androidContext is null or nothing was saved, which
        // getSid_guest treats as no sid.
        return androidContext != null ? androidContext.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE).getString("user_sid_guest", "") : "";
    }

    public void setSid_guest(String sid_guest) {
        // Writes with apply, so a getSidGuest call right afterwards sees the new value from memory
        // while the disk write finishes later.
        if (androidContext != null) {
            SharedPreferences prSaved = androidContext.getSharedPreferences("md.svs.app_saved_config_values", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prSaved.edit();
            editor.putString("user_sid_guest", sid_guest);
            editor.apply();
        }
    }

    /**
     * Receives the guest sid from getSid_guest, either cached or fresh, or the error placeholder
     * string.
     */
    public interface SidCallback {
        public void onReady(String sid);
    }

    /**
     * Separate from chosenTransport: not saved to preferences and null until setApiTrans is
     * called.
     */
    private ApiTrans apiTrans;

    public ApiTrans getApiTrans() {
        return apiTrans;
    }

    public void setApiTrans(ApiTrans apiTrans) {
        this.apiTrans = apiTrans;
    }
}
