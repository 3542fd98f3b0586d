/*
 * Runs the main search screen. The user picks a transport tab, an origin and a destination, a
 * forward date and an optional return date and times, then opens the results screen with an
 * OrderBillet built from that state. Dates, open-date flags and the return flag are loaded on each
 * tab switch and saved after each calendar result through per-transport calls such as
 * getDateThereBus and setReturnTrain, and ALL shares the bus slots. Each searched or picked route
 * is added to the current tab's FjParamsDb and shown again as a tappable history list. onCreate
 * inflates the layout hidden, wires tabs, search form and about section in that order, then
 * reveals it; pickers and calendars report back through onActivityResult by request code.
 */
package com.bellenor.obdenia.activity.search;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.ExitActivity;
import com.bellenor.obdenia.activity.Main.HistoryMainScreenArrayAdapter;
import com.bellenor.obdenia.activity.Main.SupportActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.WebViewOpenSourceActivity;
import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertSubscribe;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.base.FaqActivity;
import com.bellenor.obdenia.activity.base.WebViewActivityNew;
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.SubscribeResponse;
import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.html.CustomHtml;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.ActivityUtils;
import com.bellenor.obdenia.lib.utils.AppUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;
import com.google.firebase.installations.FirebaseInstallations;
import com.mobeta.android.dslv.DragSortListView;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import md.svs.app.R;

/**
 * The history adapter receives this activity both as its context and as its AdapterInterface
 * callback, so row taps arrive in listViewButtonClick.
 */
public class SearchActivityMainScreen extends BaseActivityNew implements AdapterInterface {

    public final boolean TO_USE_SOCIAL_AS_CALENDAR = false;

    /**
     * The tag is 23 characters long, which is within the length limit older Android versions place
     * on log tags.
     */
    private static final String TAG = "SearchActivityMainScree";

    /**
     * Request codes that route calendar answers in onActivityResult: the forward code updates the
     * outbound date and can chain into the return calendar, and the backward code updates the
     * return date and turns the return leg on.
     */
    private final int TOWARDS_CALENDAR_REQUEST_CODE = 1000;
    private final int BACKWARDS_CALENDAR_REQUEST_CODE = 1001;


    /**
     * Request code checked in onActivityResult; a RESULT_OK answer under it exits the application
     * through ExitActivity.
     */
    public static int EXIT_APP_INT = 5566;

    /**
     * Read by initTypeTransportLayout only when the Belarus region is chosen: a false flag hides
     * that tab. With these initial values only the plane tab is hidden there.
     */
    public static boolean TRAINS_ALLOWED_FOR_BELARUS = true;
    public static boolean PLANES_ALLOWED_FOR_BELARUS = false;
    private static final boolean NEW_VERSION_OF_CITIES_SAVE = true;


    RelativeLayout tab0Layout;
    RelativeLayout tab1Layout;
    RelativeLayout tab2Layout;
    RelativeLayout tab3Layout;
    RelativeLayout tab4Layout;

    Button typeTrans_0_Button;
    TextView typeTrans_0_Text;
    ImageView typeTrans_0_Image;

    Button typeTrans_1_Button;
    TextView typeTrans_1_Text;
    ImageView typeTrans_1_Image;

    Button typeTrans_2_Button;
    TextView typeTrans_2_Text;
    ImageView typeTrans_2_Image;

    Button typeTrans_3_Button;
    TextView typeTrans_3_Text;
    ImageView typeTrans_3_Image;

    Button typeTrans_4_Button;

    TextView amountOfPlanePassengers;


    /**
     * Passed into OrderBillet on every search, and on return searches also as the return-leg
     * period apiSPC.
     */
    ApiEnums.ApiSearchPeriod periodOfSearch = ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE;
    /**
     * Saved with every route added to history and passed to the search; this class never sets it
     * after initialization.
     */
    boolean noInterchanges = false;

    /**
     * Passed as the viewId to the autocomplete screen, telling it which place field opened it.
     */
    public static final int AC_TYPE_FROM = 0;
    public static final int AC_TYPE_TO = 1;

    /**
     * Request code for the plane passenger screen; its RESULT_OK answer rebuilds apiPassengersAir
     * from four extras.
     */
    public static final int CHOOSE_AMOUNT_OF_PASSENGERS_PLANE = 20402;


    public static String SEPARATOR_FOR_DIRECTIONS = "111separator111";

    /**
     * Current plane passenger counts and class. It is loaded in onCreate, replaced on each
     * passenger-screen result and read by setTextForAmountOfPlanePassengers and
     * amountOfPlanePassengersListener, which both dereference it.
     */
    ApiGetRoutes.ApiPassengersAir apiPassengersAir;


    /**
     * Assigned in onCreate before the first setHistoryArrayAdapter call, which would otherwise set
     * an adapter on null.
     */
    private RecyclerView historyListView;
    private DragSortListView historyListViewOld;

    private HistoryAdapter historyAdapter;
    /**
     * History rows rebuilt by createDataForHistoryArray. Each id is the row's position as a
     * string, and arrayFrom and arrayTo map that id to the origin and destination names.
     */
    ArrayList<String> historyIdArray = new ArrayList<>();
    HashMap<String, String> arrayFrom = new HashMap<>();
    HashMap<String, String> arrayTo = new HashMap<>();



    /**
     * While ONLY_TO_FILL_SAVED_CITIES is true, its initial value, initPlacesForCurrentTransport
     * skips both the IP-city lookup and the default cities. A tab with no saved routes therefore
     * starts with both place fields blank, whatever TO_SHOW_DEFAULT_CITIES says.
     */
    boolean TO_SHOW_DEFAULT_CITIES = true;
    boolean ONLY_TO_FILL_SAVED_CITIES = true;


    private ArrayList<String> idArray = new ArrayList<>();
    private ArrayList<String> filteredIdArray = new ArrayList<>();


    private HashMap<String, String> imagesDictionary = new HashMap<>();
    private HashMap<String, String> additionalImagesDictionary = new HashMap<>();
    private HashMap<String, String> textDictionary = new HashMap<>();
    private HashMap<String, String> additionalInfoDict = new HashMap<>();


    /**
     * Section containers assigned in onCreate. The init methods look their child views up inside
     * them, so all three must be set before postLoadLayouts runs.
     */
    private RelativeLayout aboutLayout;
    private RelativeLayout searchLayout;
    private RelativeLayout typeTransportLayout;

    /**
     * Form fields bound in initSearchLayer. They stay null until then, so the activateType
     * methods, setIfDatesSaved and initPlacesForCurrentTransport must not run earlier.
     */
    private EditTextSpecialHint btnPlaceFrom;
    private EditTextSpecialHint btnPlaceTo;

    /**
     * Shows close_backwards while a return date is shown or being chosen, and add_backwards when
     * the return leg is off. Each place that changes returnTicket or the return field also resets
     * this icon.
     */
    private ImageView imageAddDelBackwardDate;
    private ImageView imageAddDelBackwardTime;

    private EditTextSpecialHint paramDateThere;
    private EditTextSpecialHint paramDateBack;

    private EditTextSpecialHint paramTimeThere;
    private EditTextSpecialHint paramTimeBack;



    /**
     * Selected suggestions, null until chosen; findJourneysIfCan refuses to search while either is
     * null. setPlaceFrom and setPlaceTo ignore null, while initPlacesForCurrentTransport and
     * setDefCities assign the fields directly.
     */
    private ApiAutocomplete.ApiSuggestion placeFrom;
    private ApiAutocomplete.ApiSuggestion placeTo;

    private boolean toUseTextInsteadImage = false;

    private boolean searchIsVisible = true;

    private boolean separatedListViewItems = false;

    /**
     * Return leg on or off for the current tab. Every activateType method reloads it from
     * isReturnBus, isReturnTrain or isReturnPlane before calling isOpenDateBack, which returns
     * false whenever it is off.
     */
    private boolean returnTicket = false;

    /**
     * Selects which saved dates, flags and history list are used. ALL reads and writes the same
     * bus slots as BUS throughout this class.
     */
    private ApiEnums.ApiTrans currentTransport = ApiEnums.ApiTrans.ALL;


    /**
     * Links for the about section, chosen per language in initAboutButtons and opened by the about
     * actions; they are null until initAboutButtons has run.
     */
    private String facebook, www, policy;


    private List<CountryUtils.Country> citizenships;


    public SearchActivityMainScreen() {
        super();
    }

    /**
     * onCreate fetches bookings only when fromButton is false, and shows the outdated-version
     * banner when error equals android_version_upgrade.
     */
    public static Intent createIntent(Context context, boolean fromButton, String error) {
        return new Intent(
                context,
                SearchActivityMainScreen.class
        ).putExtra("fromButton", fromButton)
                .putExtra("error", error);
    }


    @Override
    public void initialActivityConfig() {
        hideTopTitle(true);
        hideTopLogo(true);
        hideBackButton(true);
        hideFonTitle(true);
        hideAdditionalMiddleMargin(true);

        changeTopMargin();

    }

    private boolean doubleBackToExitPressedOnce;
    /**
     * The first press sets the flag and shows a toast; a second press while it is still set exits
     * the application through ExitActivity.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            ExitActivity.exitApplication(this);
        }else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.main_activity_toast_exit), Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so the second press has to come within two seconds of
            // the first.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }

    }


    //ABOUT
    private void aboutLine1BtnAction()
    {
        // Request code 0 matches no branch in onActivityResult; a RESULT_OK answer only reaches
        // the route save that follows every successful result there.
        startActivityForResult(
                new Intent(this, FaqActivity.class),
                0);
    }

    private void aboutLine2BtnAction()
    {

        // The Belarus region gets its own support page, and every other region uses the shared
        // chat page. Both open in the in-app web view with the same title.
        if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
            openWebViewWithLink(this, "https://support.ticketsystem.example/online/by",
                    getString(R.string.online_support_text));
        }else {
            openWebViewWithLink(this, "https://chat.helpdesk.example/web/supporthelper",
                    getString(R.string.online_support_text));
        }
    }

    /**
     * Static and public, so it needs the calling activity. It passes the link, the title and
     * ADD_JS=true as extras and starts the web view for a result under
     * WebViewActivityNew.WEB_ACTIVITY_VIEW.
     */
    public static void openWebViewWithLink(Activity activity, String link, String webViewTitle) {
        Intent intent = new Intent(activity, WebViewActivityNew.class);
        intent.putExtra("LINK_TO_WEB_PAGE", link);
        intent.putExtra("VIEW_TITLE", webViewTitle);
        intent.putExtra("ADD_JS", true);
        activity.startActivityForResult(intent, WebViewActivityNew.WEB_ACTIVITY_VIEW);
    }

    /**
     * Asks only when at least one of the three permissions is missing. The calendar pair is always
     * requested together.
     */
    private void askNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
        ) {
            // POST_NOTIFICATIONS exists as a runtime permission from API 33 (TIRAMISU) onward, and
            // it is also left out in CUSTOM_MODE builds. pushLauncher ignores the answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !BuildConfig.CUSTOM_MODE) {
                pushLauncher.launch(new String[]{
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR,
                });
            }else {
                pushLauncher.launch(new String[]{
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR,
                });
            }
        }
    }

    private void openLine3BtnAction()
    {
        button2Action(true);
    }

    private void aboutLine3BtnAction()
    {
        // Opens the app's store page through CommonUtils.
        CommonUtils.openObdeniaOnGooglePlay(this);
    }


    private void aboutLine7BtnAction()
    {
        // Opens the privacy policy chosen for the current language in initAboutButtons.
        CommonUtils.openWebPage(this, policy);
    }


    private void aboutLine4_1BtnAction()
    {
        // Opens the social page chosen for the current language in initAboutButtons; in
        // CUSTOM_MODE that field is set to an empty string.
        CommonUtils.openWebPage(this, facebook);
    }


    private void aboutLine4_2BtnAction(){
        if (BuildConfig.CUSTOM_MODE) {
            CommonUtils.openWebPage(this, "");
        }else {
            CommonUtils.openWebPage(this, "https://www.instagram.com/busportal_main/");
        }
    }


    private void aboutLine4_3BtnAction()
    {
        if (BuildConfig.CUSTOM_MODE) {
            CommonUtils.openWebPage(this, "");
        }else {
            CommonUtils.openWebPage(this, "http://vk.com/busportal");
        }

    }

    /**
     * Outside CUSTOM_MODE, the stored language code picks a channel link: ru, uk and be each have
     * their own, and any other code opens nothing. initAboutButtons leaves this button INVISIBLE
     * for other codes, so in practice only the three matching codes can reach it.
     */
    private void aboutLine4_4BtnAction() {
        if (BuildConfig.CUSTOM_MODE) {
            CommonUtils.openWebPage(this, "");
        }else {
            if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "ru")) {
                CommonUtils.openWebPage(this, "https://t.me/busportal_main_ru");
            } else if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "uk")) {
                CommonUtils.openWebPage(this, "https://t.me/busportal_main");
            } else if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "be")) {
                CommonUtils.openWebPage(this, "https://t.me/busportal_regional");
            }
        }
    }

    private void aboutLine5BtnAction()
    {
        // Opens the site page chosen for the current language in initAboutButtons.
        CommonUtils.openWebPage(this, www);
    }

    private void aboutLine6BtnAction()
    {
        // Opens the open-source notices screen under request code 5000, which has no branch of its
        // own in onActivityResult.
        startActivityForResult(
                new Intent(getApplicationContext(), WebViewOpenSourceActivity.class),
                5000);
    }

    /**
     * Chooses www, facebook and policy for the current language and builds the version-and-site
     * line. It then underlines the tappable texts, applies CUSTOM_MODE visibility and binds every
     * about action. It reads views from both aboutLayout and searchLayout, so both must already be
     * assigned.
     */
    private void initAboutButtons()
    {
        String www2 = "";
        if (BuildConfig.CUSTOM_MODE) {
            facebook = "";
            policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
            String currentLang = GlobalContext.get().getCurrentLangAbbrev();
            // In CUSTOM_MODE the ru, be and uk codes share one site page, ro has its own, and
            // every other code gets the English page. The policy document is the same for all
            // languages.
            switch (currentLang) {
                case "ru":
                case "be":
                case "uk":
                    www = "https://carrier.example/ru";
                    break;
                case "ro":
                    www = "https://carrier.example/ro";
                    break;
                default:
                    www = "https://carrier.example/en";
                    break;
            }
            www2 = getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(this)).replace("^www^", CustomHtml.getLinkTag(www, "www.carrier.example"));
        }else {
            String currentLang = GlobalContext.get().getCurrentLangAbbrev();
            // Each case sets the site, social page and policy document together. Any code without
            // a case, including an unknown one, takes the default English set, so a new language
            // needs its own case here to get its own links.
            switch (currentLang) {
                case "sk":
                    www = "http://www.busportal.example/sk/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "tr":
                    www = "http://www.busportal.example/tr/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "sl":
                    www = "http://www.busportal.example/si/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "be":
                    www = "http://www.busportal-regional.example/";
                    facebook = "https://www.facebook.com/BUSPORTAL.REGIONAL";
                    policy = "https://busportal-regional.example/info/regulations/pravila_app_by.php";
                    break;
                case "bg":
                    www = "http://www.busportal.example/bg/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "hu":
                    www = "http://www.busportal.example/hu/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "fi":
                    www = "http://www.busportal.example/fi/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "fr":
                    www = "http://www.busportal.example/fr/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "lt":
                    www = "http://www.busportal.example/lt/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "cs":
                    www = "http://www.busportal.example/cz/";
                    facebook = "https://www.facebook.com/BUSPORTAL.cz";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_CZ.pdf";
                    break;
                case "pl":
                    www = "http://www.busportal.example/en/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_PL.pdf";
                    break;
                case "nl":
                    www = "http://www.busportal.example/nl/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "sv":
                    www = "http://www.busportal.example/se/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "lv":
                    www = "http://www.busportal.example/lv/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "da":
                    www = "http://www.busportal.example/dk/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "de":
                    www = "http://www.busportal.example/de/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "it":
                    www = "http://www.busportal.example/it/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "uk":
                    www = "http://www.busportal.example/ua/";
                    facebook = "https://www.facebook.com/BUSPORTAL.MAIN";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_UA.pdf";
                    break;
                case "ko":
                    www = "http://www.busportal.example/kr/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "el":
                    www = "http://www.busportal.example/gr/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "pt-pt":
                    www = "http://www.busportal.example/pt/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "pt-br":
                    www = "http://www.busportal.example/br/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "ja":
                    www = "http://www.busportal.example/jp/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "zh":
                    www = "http://www.busportal.example/cn/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "ka":
                    www = "http://www.busportal.example/ge/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "nb":
                    www = "http://www.busportal.example/no/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                case "ru":
                    www = "http://www.busportal.example/ru/";
                    facebook = "https://www.facebook.com/BUSPORTAL.MAIN";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_RU.pdf";
                    break;
                case "id":
                    www = "http://www.busportal.example/id/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
                default:
                    www = "http://www.busportal.example/en/";
                    facebook = "https://www.facebook.com/BUSPORTAL.en";
                    policy = "http://docs.google.com/viewer?url=https://ws.ticketsystem.example/info/regulations/Privacy_Policy_mob_EN.pdf";
                    break;
            }
            www2 = getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(this)).replace("^www^", CustomHtml.getLinkTag(www, "www.busportal.example"));
        }

        aboutLayout.findViewById(R.id.line_1_layout);
        TextView line1BtnText = (TextView) aboutLayout.findViewById(R.id.line_1_layout_text);
        line1BtnText.setPaintFlags(line1BtnText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The online support row is hidden in CUSTOM_MODE, but its text and icon listeners are
        // still bound below.
        View line2Layout = aboutLayout.findViewById(R.id.line_2_layout);
        if (BuildConfig.CUSTOM_MODE) {
            line2Layout.setVisibility(View.GONE);
        }
        TextView line2BtnText = (TextView) aboutLayout.findViewById(R.id.line_2_layout_text);
        line2BtnText.setPaintFlags(line2BtnText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Button socialSupportIc = (Button) aboutLayout.findViewById(R.id.online_support_button);


        TextView line3BtnText = (TextView) aboutLayout.findViewById(R.id.line_3_layout_text);
        line3BtnText.setPaintFlags(line3BtnText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TextView line3BtnText2 = (TextView) aboutLayout.findViewById(R.id.line_3_layout_2_text);
        line3BtnText2.setPaintFlags(line3BtnText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        View line3Layout2 = aboutLayout.findViewById(R.id.line_3_layout_2);


        TextView line4BtnText = (TextView) aboutLayout.findViewById(R.id.line_4_layout_text);
        line4BtnText.setPaintFlags(line3BtnText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Button socialBTNText_1 = (Button) aboutLayout.findViewById(R.id.social_1_button);
        Button socialBTNText_2 = (Button) aboutLayout.findViewById(R.id.social_2_button);
        Button socialBTNText_3 = (Button) aboutLayout.findViewById(R.id.social_3_button);
        Button socialBTNText_4 = (Button) aboutLayout.findViewById(R.id.social_4_button);
        View socialLayout1 =
                aboutLayout.findViewById(R.id.social_1_wrapper);
        View socialLayout2 =
                aboutLayout.findViewById(R.id.social_2_wrapper);
        View socialLayout3 =
                aboutLayout.findViewById(R.id.social_3_wrapper);

        View socialLayout4 =
                aboutLayout.findViewById(R.id.social_4_wrapper);


        TextView line5BtnText = (TextView) aboutLayout.findViewById(R.id.line_5_layout_text);
        TextView line6BtnText = (TextView) aboutLayout.findViewById(R.id.line_6_layout_text);
        TextView line7BtnText = (TextView) aboutLayout.findViewById(R.id.line_7_layout_text);
        line7BtnText.setPaintFlags(line3BtnText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        line6BtnText.setText(getString(R.string.about_open_source, getString(R.string.app_name)));
        TextView line6BtnTextBtn = (TextView) aboutLayout.findViewById(R.id.line_6_layout_text_btn);
        line6BtnTextBtn.setPaintFlags(line6BtnTextBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // This checkbox belongs to the search form, not the about section. findJourneysIfCan reads
        // its checked state, and in CUSTOM_MODE it is hidden, so the user cannot change it there.
        CheckBox check_All = searchLayout.findViewById(R.id.check_all);


        // CUSTOM_MODE shows the second link in the third row and hides all four social buttons.
        // Otherwise the second link is hidden and only the fourth social button depends on
        // language. line_4_layout is hidden in both branches.
        if (BuildConfig.CUSTOM_MODE) {
            line3Layout2.setVisibility(View.VISIBLE);
            line3BtnText2.setOnClickListener(v -> openLine3BtnAction());
            check_All.setVisibility(View.GONE);
            socialLayout1.setVisibility(View.GONE);
            socialLayout2.setVisibility(View.GONE);
            socialLayout3.setVisibility(View.GONE);
            aboutLayout.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
            socialLayout4.setVisibility(View.GONE);
        }else {
            line3Layout2.setVisibility(View.GONE);
            if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "ru")
                    || Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "uk")
                    || Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "be")) {
                socialLayout4.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the button's space in the row, so the other
                // social buttons keep their positions.
                socialLayout4.setVisibility(View.INVISIBLE);
            }
            aboutLayout.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        }



        line5BtnText.setText(CustomHtml.fromHtml(www2));


        line1BtnText.setOnClickListener(v -> aboutLine1BtnAction());

        line2BtnText.setOnClickListener(v -> aboutLine2BtnAction());
        // The support text and the support icon both lead to the same action.
        socialSupportIc.setOnClickListener(v -> aboutLine2BtnAction());

        line3BtnText.setOnClickListener(v -> aboutLine3BtnAction());

        socialBTNText_1.setOnClickListener(v -> aboutLine4_1BtnAction());
        socialBTNText_2.setOnClickListener(v -> aboutLine4_2BtnAction());
        socialBTNText_3.setOnClickListener(v -> aboutLine4_3BtnAction());
        socialBTNText_4.setOnClickListener(v -> aboutLine4_4BtnAction());

        line5BtnText.setOnClickListener(v -> aboutLine5BtnAction());

        line6BtnTextBtn.setOnClickListener(v -> aboutLine6BtnAction());

        line7BtnText.setOnClickListener(v -> aboutLine7BtnAction());

    }

    /**
     * Writes both date fields from dates already resolved by the caller. Forward field: an open
     * date shows the date_open text, and a saved date not before the current moment is shown as
     * is; anything else, null included, shows tomorrow. Return field: an open date shows
     * date_open, or a return date is shown when the condition below holds; otherwise the field is
     * cleared and the icon switches to add.
     */
    public void setIfDatesSaved(Date getDateFromGlobalContext,
                                Date getDateFromGlobalContext2,
                                boolean isOpenDateThere,
                                boolean isOpenDateBack) {

        if (isOpenDateThere) {
            paramDateThere.setTextETF(getStringFromRes(R.string.date_open));
        }else if (getDateFromGlobalContext != null &&
                !getDateFromGlobalContext.before(Calendar.getInstance().getTime())) {
            String s = TimeConverterUtils.getStringFromDate(getDateFromGlobalContext);
            paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(s));
        }else {
            String s = TimeConverterUtils.getStringFromDateShiftedForNDays(Calendar.getInstance().getTime(), 1);
            paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(s));
        }

        if (isOpenDateBack) {
            paramDateBack.setTextETF(getStringFromRes(R.string.date_open));
        }else if (getDateFromGlobalContext != null &&
                getDateFromGlobalContext2 != null &&
                returnTicket &&
                !getDateFromGlobalContext2.before(getDateFromGlobalContext)
                ||
                isOpenDateThere &&
                getDateFromGlobalContext2 != null &&
                returnTicket) {
            String s2 = TimeConverterUtils.getStringFromDate(getDateFromGlobalContext2);
            paramDateBack.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(s2));
            // The close icon always comes with a shown return date, and the add icon with a
            // cleared one.
            imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
            ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);
        }else {
            paramDateBack.setTextETF("");
            imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "add_backwards"));
            ColourUtilsKt.handleIconBlue(imageAddDelBackwardDate, this);
        }

    }

    /**
     * Switches to the ALL tab. It hides both transport-specific rows, highlights tab 0 and greys
     * the others, reloads places and history for ALL, then restores dates from the bus slots that
     * ALL shares. The Belarus region gets its own title text.
     */
    public void activateType_0() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.GONE);

        typeTrans_0_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
        ImageViewCompat.setImageTintList(typeTrans_0_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));

        disactivateType_1();
        disactivateType_2();
        disactivateType_3();


        currentTransport = ApiEnums.ApiTrans.ALL;
        initPlacesForCurrentTransport();

        if (GlobalContext.get().getChoosenRegion(this) != SettingsActivityRegion.REGION_ID_BELARUS) {
            setMidContentTitle(getString(R.string.search_all_title));
        }else {
            setMidContentTitle(getString(R.string.search_all_title_byn));
        }




        setHistoryArrayAdapter();


        Date getDateFromGlobalContext = null;
        Date getDateFromGlobalContext2 = null;
        // returnTicket must be loaded before isOpenDateBack below, because that method returns
        // false whenever the flag is off.
        returnTicket = GC.isReturnBus();

        boolean isOpenDateThere;
        boolean isOpenDateBack;



        // Saving the chosen tab here lets initSearchLayer bring it back through
        // switchCurrentTransport on the next start.
        GC.setChosenTransport(this, currentTransport);
        isOpenDateThere = isOpenDateForward();
        isOpenDateBack = isOpenDateBack();

        if (!isOpenDateThere) {
            getDateFromGlobalContext = GC.getDateThereBus();

            // A missing forward date is replaced by tomorrow and saved, so later reads of this tab
            // get a value.
            if (getDateFromGlobalContext == null) {
                getDateFromGlobalContext = TimeConverterUtils.getTomorrowDate();
                GC.setDateThereBus(getDateFromGlobalContext);
            }
        }

        // The return date is read only when it is not open; an open return date leaves it null,
        // and setIfDatesSaved then shows date_open instead.
        if (!isOpenDateBack) {
            if (returnTicket) {
                imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
                ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);
            }
            getDateFromGlobalContext2 = GC.getDateBackBus();

        }

        setIfDatesSaved(
                getDateFromGlobalContext,
                getDateFromGlobalContext2,
                isOpenDateThere,
                isOpenDateBack);

    }

    /**
     * BUS version of the same flow. The bus tab icon is swapped to its active drawable and the bus
     * title is shown. Unlike the other tabs, the close icon is set whenever the return flag is on,
     * even when the return date is open.
     */
    public void activateType_1() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.GONE);

        typeTrans_1_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
        typeTrans_1_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_bus",
                CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_1_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));

        disactivateType_0();
        disactivateType_2();
        disactivateType_3();


        currentTransport = ApiEnums.ApiTrans.BUS;
        initPlacesForCurrentTransport();


        setMidContentTitle(getString(R.string.search_bus_title));



        setHistoryArrayAdapter();



        Date getDateFromGlobalContext = null;
        Date getDateFromGlobalContext2 = null;
        returnTicket = GC.isReturnBus();

        boolean isOpenDateThere;
        boolean isOpenDateBack;



        GC.setChosenTransport(this, currentTransport);
        isOpenDateThere = isOpenDateForward();
        isOpenDateBack = isOpenDateBack();
        if (!isOpenDateThere) {
            getDateFromGlobalContext = GC.getDateThereBus();

            if (getDateFromGlobalContext == null) {
                getDateFromGlobalContext = TimeConverterUtils.getTomorrowDate();
                GC.setDateThereBus(getDateFromGlobalContext);
            }
        }
        if (returnTicket) {
            imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
            ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);
        }
        if (!isOpenDateBack) {
            getDateFromGlobalContext2 = GC.getDateBackBus();
        }

        setIfDatesSaved(
                getDateFromGlobalContext,
                getDateFromGlobalContext2,
                isOpenDateThere,
                isOpenDateBack);

    }

    /**
     * TRAIN version of the same flow. It shows line_4_layout, which every other tab hides, and
     * uses the train date slots and train return flag.
     */
    public void activateType_2() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.VISIBLE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.GONE);

        typeTrans_2_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
        typeTrans_2_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_train",
                CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_2_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));

        disactivateType_0();
        disactivateType_1();
        disactivateType_3();


        currentTransport = ApiEnums.ApiTrans.TRAIN;
        initPlacesForCurrentTransport();
        setMidContentTitle(getString(R.string.search_train_title));


        setHistoryArrayAdapter();



        Date getDateFromGlobalContext = null;
        Date getDateFromGlobalContext2 = null;
        returnTicket = GC.isReturnTrain();

        boolean isOpenDateThere;
        boolean isOpenDateBack;



        GC.setChosenTransport(this, currentTransport);
        isOpenDateThere = isOpenDateForward();
        isOpenDateBack = isOpenDateBack();

        if (!isOpenDateThere) {
            getDateFromGlobalContext = GC.getDateThereTrain();

            if (getDateFromGlobalContext == null) {
                getDateFromGlobalContext = TimeConverterUtils.getTomorrowDate();
                GC.setDateThereTrain(getDateFromGlobalContext);
            }
        }

        if (!isOpenDateBack) {
            if (returnTicket) {
                imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
                ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);

            }
            getDateFromGlobalContext2 = GC.getDateBackTrain();
            returnTicket = GC.isReturnTrain();

        }

        setIfDatesSaved(
                getDateFromGlobalContext,
                getDateFromGlobalContext2,
                isOpenDateThere,
                isOpenDateBack);


    }

    /**
     * AIR version of the same flow. It shows line_5_layout instead and uses the plane date slots
     * and plane return flag.
     */
    public void activateType_3() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.VISIBLE);

        typeTrans_3_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
        typeTrans_3_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_plane",
                CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_3_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));

        disactivateType_0();
        disactivateType_1();
        disactivateType_2();


        currentTransport = ApiEnums.ApiTrans.AIR;
        initPlacesForCurrentTransport();
        setMidContentTitle(getString(R.string.search_plane_title));


        setHistoryArrayAdapter();



        Date getDateFromGlobalContext = null;
        Date getDateFromGlobalContext2 = null;
        returnTicket = GC.isReturnPlane();

        boolean isOpenDateThere;
        boolean isOpenDateBack;



        GC.setChosenTransport(this, currentTransport);
        isOpenDateThere = isOpenDateForward();
        isOpenDateBack = isOpenDateBack();
        if (!isOpenDateThere) {
            getDateFromGlobalContext = GC.getDateTherePlane();

            if (getDateFromGlobalContext == null) {
                getDateFromGlobalContext = TimeConverterUtils.getTomorrowDate();
                GC.setDateTherePlane(getDateFromGlobalContext);
            }
        }

        if (!isOpenDateBack) {
            if (returnTicket) {
                imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
                ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);

            }
            getDateFromGlobalContext2 = GC.getDateBackPlane();


        }

        setIfDatesSaved(
                getDateFromGlobalContext,
                getDateFromGlobalContext2,
                isOpenDateThere,
                isOpenDateBack);

    }

    /**
     * Gives a tab the inactive look: almost_black text and tint. Tab 0 only changes its tint,
     * while tabs 1 to 3 also swap to their _dis drawable.
     */
    public void disactivateType_0() {
        typeTrans_0_Text.setTextColor(getColorFromRes(R.color.almost_black));
        ImageViewCompat.setImageTintList(typeTrans_0_Image, ColorStateList.valueOf(getColorFromRes(R.color.almost_black)));
    }

    public void disactivateType_1() {
        typeTrans_1_Text.setTextColor(getColorFromRes(R.color.almost_black));
        typeTrans_1_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_bus_dis",
                CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_1_Image, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
    }

    public void disactivateType_2() {
        typeTrans_2_Text.setTextColor(getColorFromRes(R.color.almost_black));
        typeTrans_2_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_train_dis",
                CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_2_Image, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
    }

    public void disactivateType_3() {
        typeTrans_3_Text.setTextColor(getColorFromRes(R.color.almost_black));
        typeTrans_3_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_plane_dis",
                CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_3_Image, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
    }

    /**
     * Binds the five tabs inside typeTransportLayout; tab 4 is not a transport and only opens
     * ParcelDialogFragment. In the Belarus region the train and plane tabs are hidden according to
     * the two static flags.
     */
    public void initTypeTransportLayout() {
        tab0Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_0_layout);
        tab1Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_1_layout);
        tab2Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_2_layout);
        tab3Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_3_layout);
        tab4Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_4_layout);

        if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
            if (!TRAINS_ALLOWED_FOR_BELARUS) {
                tab2Layout.setVisibility(View.GONE);
            }

            if (!PLANES_ALLOWED_FOR_BELARUS) {
                tab3Layout.setVisibility(View.GONE);
            }
        }



        typeTrans_0_Button = (Button) typeTransportLayout.findViewById(R.id.tab_0_button);
        typeTrans_0_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_0_text);
        typeTrans_0_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_0_image);

        typeTrans_1_Button = (Button) typeTransportLayout.findViewById(R.id.tab_1_button);
        typeTrans_1_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_1_text);
        typeTrans_1_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_1_image);

        typeTrans_2_Button = (Button) typeTransportLayout.findViewById(R.id.tab_2_button);
        typeTrans_2_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_2_text);
        typeTrans_2_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_2_image);

        typeTrans_3_Button = (Button) typeTransportLayout.findViewById(R.id.tab_3_button);
        typeTrans_3_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_3_text);
        typeTrans_3_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_3_image);

        // No activate or disactivate method touches tab 4's image, so its inactive tint is set
        // once here.
        ImageViewCompat.setImageTintList(
                (ImageView) typeTransportLayout.findViewById(R.id.tab_4_image),
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
        typeTrans_4_Button = (Button) typeTransportLayout.findViewById(R.id.tab_4_button);


        // Tabs 0 to 3 all go through switchCurrentTransport, which also turns a tap on the tab
        // already selected into a switch to ALL.
        typeTrans_0_Button.setOnClickListener(view -> switchCurrentTransport(ApiEnums.ApiTrans.ALL));
        typeTrans_1_Button.setOnClickListener(view -> switchCurrentTransport(ApiEnums.ApiTrans.BUS));
        typeTrans_2_Button.setOnClickListener(view -> switchCurrentTransport(ApiEnums.ApiTrans.TRAIN));
        typeTrans_3_Button.setOnClickListener(view -> switchCurrentTransport(ApiEnums.ApiTrans.AIR));
        typeTrans_4_Button.setOnClickListener(view -> {
            // show the parcel dialog only if it is not already shown
            for (Fragment fragmentDialog :
                    getSupportFragmentManager().getFragments() ) {
                if (fragmentDialog instanceof ParcelDialogFragment) {
                    return;
                }
            }
            new ParcelDialogFragment().show(getSupportFragmentManager(), "ParcelDialogFragment");
        });
    }

    /**
     * The order matters. initSearchLayer ends by activating a tab, which needs the tab views bound
     * by initTypeTransportLayout. initAboutButtons runs after both. The screen, inflated INVISIBLE
     * in onCreate, is shown only once all three have finished.
     */
    public void postLoadLayouts() {
        initTypeTransportLayout();
        initSearchLayer();
        initAboutButtons();
        middlePartView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the history data for currentTransport from scratch, with one entry per saved route
     * keyed by its position. Example: two saved routes give ids "0" and "1", with arrayFrom and
     * arrayTo mapping each id to that route's place names. New collections are created each time,
     * so collections handed to an earlier adapter are left unchanged.
     */
    public void createDataForHistoryArray() {
        historyIdArray = new ArrayList<>();
        arrayFrom = new HashMap<>();
        arrayTo = new HashMap<>();


        FjParamsDb fjParamsDb = GlobalContext.get().getFjParamsDb(currentTransport);


        for (int i = 0; i < fjParamsDb.getItems().size(); i++) {
            String id = String.valueOf(i);

            String placeFrom = fjParamsDb.getItems().get(i).getPlaceFrom().getPlaceName();
            String placeTo = fjParamsDb.getItems().get(i).getPlaceTo().getPlaceName();

            SpannableString rightArrow = CommonUtils.getRightTextArrowWithSizeAndColor(
                    2f,
                    getColorFromRes(R.color.intro_text_color));
            rightArrow.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    rightArrow.length(),
                    0);
            SpannableStringBuilder arrow2places = new SpannableStringBuilder();
            arrow2places.append(placeFrom);
            arrow2places.append(" ");
            arrow2places.append(rightArrow);
            arrow2places.append(" ");
            arrow2places.append(placeTo);



            String fromTo = String.format(
                    "%s%s%s",
                    placeFrom,
                    SEPARATOR_FOR_DIRECTIONS,
                    placeTo);




            // The list was emptied above and grows by one per pass, so get(i) just below returns
            // the id added here.
            historyIdArray.add(String.valueOf(i));


            arrayFrom.put(historyIdArray.get(i), placeFrom);
            arrayTo.put(historyIdArray.get(i), placeTo);

        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one. It runs on each tab
     * switch and after each search, so the list always follows the current transport.
     * historyListView must already be assigned.
     */
    public void setHistoryArrayAdapter() {
        createDataForHistoryArray();

        HistoryMainScreenArrayAdapter adapter = new HistoryMainScreenArrayAdapter(this,
                this,
                historyIdArray,
                arrayFrom,
                arrayTo);
        historyListView.setAdapter(adapter);

        // Nested scrolling is off so the list moves with the surrounding page instead of scrolling
        // on its own.
        historyListView.setNestedScrollingEnabled(false);
        historyListView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds the passenger summary. The getAdt count with the adults postfix always appears. The
     * getChd count (teens postfix) and the getInf count (toddlers postfix) appear only when above
     * zero, and the class comes last. Example: getAdt 2, getChd 0, getInf 1, economy gives "2
     * adults-postfix, 1 toddlers-postfix, economy-text".
     */
    public void setTextForAmountOfPlanePassengers(){
        String adults = getString(R.string.amount_adults_postfix);
        String teens = getString(R.string.amount_teens_postfix);
        String toddlers = getString(R.string.amount_toddlers_postfix);
        String economy = getString(R.string.select_amount_economy);
        String business = getString(R.string.select_amount_business);

        String result = String.valueOf(apiPassengersAir.getAdt()) + " " + adults;

        if (apiPassengersAir.getChd() > 0){
            result += ", " + String.valueOf(apiPassengersAir.getChd()) + " " + teens;
        }

        if (apiPassengersAir.getInf() > 0){
            result += ", " + String.valueOf(apiPassengersAir.getInf()) + " " + toddlers;
        }

        if (apiPassengersAir.isBusinessClass()){
            result += ", " + business;
        }else {
            result += ", " + economy;
        }

        amountOfPlanePassengers.setText(CommonUtils.getHighlightedString(result));
    }

    /**
     * Sends the current counts and class to the passenger screen. The answer comes back under
     * CHOOSE_AMOUNT_OF_PASSENGERS_PLANE with the same four extra keys.
     */
    public void amountOfPlanePassengersListener(){
        Intent planePassengersIntent = new Intent(this, SearchMainScreenPlanePassengersActivity.class);
        planePassengersIntent.putExtra("IS_BUSINESS_CLASS", apiPassengersAir.isBusinessClass());
        planePassengersIntent.putExtra("AMOUNT_OF_ADULTS", apiPassengersAir.getAdt());
        planePassengersIntent.putExtra("AMOUNT_OF_TEENS", apiPassengersAir.getChd());
        planePassengersIntent.putExtra("AMOUNT_OF_TODDLERS", apiPassengersAir.getInf());
        startActivityForResult(planePassengersIntent, CHOOSE_AMOUNT_OF_PASSENGERS_PLANE);
    }

    /**
     * In the Russia region only RUB is accepted. Any other stored currency is replaced with RUB,
     * Retrofit and the server are re-initialised, and the user is logged out. The logout observer
     * set up later in onCreate answers that by restarting the app. In other regions nothing
     * changes.
     */
    public void checkIfChosenNotAllowedCurrency() {
        String choosenCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
        String allowedCurrency = ApiCurrency.RUB.getId();

        Log.d(TAG, "checkIfChosenNotAllowedCurrency: >>>>>>>>>>>" + allowedCurrency + " " + choosenCurrency);

        if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_RUSSIA &&
                !choosenCurrency.equals(allowedCurrency)) {
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.RUB);
            Log.d(TAG, "checkIfChosenNotAllowedCurrency: ");
            GlobalContext.get().reInitRetrofit();
            getViewModel().initServer();
            getViewModel().logout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());

        /*
            If Chosen currency is not allowed for choosen region log out
         */

        checkIfChosenNotAllowedCurrency();
        /*
            Close other opened activities
         */
        closeOtherOpenedActivities();


        // Placeholder title; whichever activateType method runs during postLoadLayouts replaces
        // it.
        setMidContentTitle(getString(R.string.search_bus_title));

        // The layout is inflated without a parent and then handed to setMidContentView.
        middlePartView = LayoutInflater.from(this).inflate(
                R.layout.search_activity_main_screen,
                null,
                false);

        // Kept invisible until postLoadLayouts has wired every section and makes it visible.
        middlePartView.setVisibility(View.INVISIBLE);
        setMidContentView(middlePartView);

        typeTransportLayout = (RelativeLayout) middlePartView.findViewById(R.id.search_type_transport_layout);
        // CUSTOM_MODE hides the tab row, but the tabs are still bound and the saved tab is still
        // applied by initSearchLayer.
        if (BuildConfig.CUSTOM_MODE) {
            typeTransportLayout.setVisibility(View.GONE);
        }
        searchLayout = (RelativeLayout) middlePartView.findViewById(R.id.directions_and_time_layout);


        View ukBtn = middlePartView.findViewById(R.id.uk_layout);
        // The banner appears only when the build flag is on and the chosen region is not Belarus.
        if (BuildConfig.HAS_UKRAINE_BANNER && GlobalContext.get().getChoosenRegion(this) != SettingsActivityRegion.REGION_ID_BELARUS) {
            ukBtn.setVisibility(View.VISIBLE);
        }else {
            ukBtn.setVisibility(View.GONE);
        }


        amountOfPlanePassengers = (TextView) middlePartView.findViewById(R.id.amount_of_passengers_text);
        amountOfPlanePassengers.setOnClickListener(view -> amountOfPlanePassengersListener());

        //@One Search History view
        RelativeLayout historyLayout = (RelativeLayout) middlePartView.findViewById(R.id.search_history_layout);
        historyListView = historyLayout.findViewById(R.id.search_history_list_view);

        ColourUtilsKt.handleIcon(historyLayout.findViewById(R.id.title_icon), this);

        // This first fill uses the initial ALL value of currentTransport; postLoadLayouts rebuilds
        // the list once the saved tab is activated.
        setHistoryArrayAdapter();

        //@Two Popular search layer


        RelativeLayout popularLayout = (RelativeLayout) middlePartView.findViewById(R.id.search_popular_layout);
        popularLayout.setVisibility(View.GONE);

        // Subscribe layer
        RelativeLayout subscribeLayout = (RelativeLayout) middlePartView.findViewById(R.id.subscribe_layout);
        if (BuildConfig.CUSTOM_MODE) {
            subscribeLayout.setVisibility(View.GONE);
        }
        EditText subEt = subscribeLayout.findViewById(R.id.subscribe_et);
        View subAction = subscribeLayout.findViewById(R.id.subscribe_et_action);

        etListener(subEt, s -> null);
        // Sends the typed text as it is; the outcome arrives through the getSubscribeResult
        // observer below.
        subAction.setOnClickListener(v -> getViewModel().subscribe(subEt.getText().toString()));

        // An error is only logged. On success, a non-empty getDetals list shows its first entry in
        // an info alert. Otherwise AlertSubscribe opens with the returned language, e-mail and id,
        // and its answer goes to subscribeLauncher.
        getViewModel().getSubscribeResult().observe(this, e -> {
            if (e instanceof ResultEntity.Error) {
                Log.e("okh", "e " + ((ResultEntity.Error) e).getError().getMessage());
            }else if (e instanceof ResultEntity.Success) {
                ResultEntity.Success<SubscribeResponse> d = (ResultEntity.Success<SubscribeResponse>) e;
                if (d.getData().getDetals() != null
                    &&
                        !d.getData().getDetals().isEmpty()) {
                    openInfoAlert(0, d.getData().getDetals().get(0), null);
                }else {
                    subscribeLauncher.launch(AlertSubscribe.Companion.getIntent(
                            this, d.getData().getLang(), d.getData().getEmail(), d.getData().getSubscribedId()));
                }
            }
        });


        //@Three About layer
        aboutLayout = (RelativeLayout) middlePartView.findViewById(R.id.search_about_app_layout);

        // The views the init methods need (typeTransportLayout, searchLayout, historyListView,
        // aboutLayout) are all assigned before this call.
        postLoadLayouts();

        button1Active();


        // Must be assigned before setTextForAmountOfPlanePassengers, which dereferences it.
        apiPassengersAir = GC.getApiPassengersAir();
        setTextForAmountOfPlanePassengers();

        showSupportButton(v -> {
            startActivity(new Intent(this, SupportActivity.class));
        });

        // Success and error are handled the same way: both re-request auth and restart the app, so
        // a logout started by checkIfChosenNotAllowedCurrency ends in a restart either way.
        getViewModel().getLogoutResult().observe(this, e -> {
            if (e instanceof ResultEntity.Success) {
                getViewModel().getAuthQuest();
                restartTheApp();
            }else if (e instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                restartTheApp();
            }
        });
        // fromButton defaults to true when the extra is absent, so bookings are fetched only when
        // a caller passed false explicitly, as createIntent allows.
        if (getIntent() != null && !getIntent().getBooleanExtra("fromButton", true)) {
            getViewModel().getBookings();
        }

        if (getIntent() != null && Objects.equals(getIntent().getStringExtra("error"), "android_version_upgrade")) showSoftOutdatedErrorTop();

        // The Firebase installation id arrives asynchronously and is saved only on success; a
        // failure is logged and setFid is not called.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e("okh", "fid " + task.getResult());
                GlobalContext.get().getSharedPrefDb().setFid(task.getResult());
            }else {
                Log.e("okh", "fid error " + task.getException());
            }
        });

        askNotificationPermission();
    }


    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Only RESULT_OK with data and a non-null language.extra
     * leads to subscribeLang, which also receives email.extra and id.extra.
     */
    private final ActivityResultLauncher<Intent> subscribeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String lang = result.getData().getStringExtra("language.extra");
            if (lang != null) getViewModel().subscribeLang(
                    lang,
                    result.getData().getStringExtra("email.extra"),
                    result.getData().getStringExtra("id.extra")
            );
        }
    });

    /**
     * The callback is empty, so the permission answers from askNotificationPermission change
     * nothing on this screen.
     */
    private final ActivityResultLauncher<String[]> pushLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), map -> {});

    private void onForwardDateClick(View v) {
        startActivityForResult(
                SearchActivityMainScreenSearchMethods.createForwardDateCalendarIntentNewVersion(
                        this,
                        paramDateThere,
                        currentTransport,
                        isOpenDateForward(),
                        btnPlaceFrom.getTextETF(),
                        btnPlaceTo.getTextETF()),
                TOWARDS_CALENDAR_REQUEST_CODE);
    }

    /**
     * Looks the banner views up in the activity's whole view tree, not in middlePartView. Close
     * hides the banner; the action opens the app's store listing by package name.
     */
    private void showSoftOutdatedErrorTop() {
        View upMain = findViewById(R.id.upMain);
        View upClose = findViewById(R.id.upClose);
        View upAction = findViewById(R.id.upAction);

        upMain.setVisibility(View.VISIBLE);
        upClose.setOnClickListener(v -> upMain.setVisibility(View.GONE));
        upAction.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        });
    }

    /**
     * Opens the autocomplete screen for one field. For a bus suggestion, the city's point id is
     * parsed as an int and passed as idCountryFrom or idCountryTo; any other suggestion type or
     * null sends 0. Both current suggestions are passed too, and the chosen pair comes back under
     * GlobalContext.RQC_AC_ACTIVITY.
     */
    private void placeFromTo(int viewId) {
        int idCountryFrom = 0, idCountryTo = 0;
        if (this.placeFrom != null && this.placeFrom instanceof ApiAutocomplete.ApiSuggestionBus) idCountryFrom = Integer.parseInt(((ApiAutocomplete.ApiSuggestionBus) placeFrom).getCityId().getPointId());
        if (this.placeTo != null && this.placeTo instanceof ApiAutocomplete.ApiSuggestionBus) idCountryTo = Integer.parseInt(((ApiAutocomplete.ApiSuggestionBus) placeTo).getCityId().getPointId());
        startActivityForResult(AcActivityNew.createIntent(
                this,
                new AcActivityNew.AcActivityParam(
                        currentTransport,
                        viewId,
                        true,
                        idCountryFrom,
                        idCountryTo),
                getStringApiSuggestionHashMap()),
                GlobalContext.RQC_AC_ACTIVITY);
    }

    /**
     * Uses the keys "from" and "to"; either value is null while that side is unset.
     */
    private HashMap<String, ApiAutocomplete.ApiSuggestion> getStringApiSuggestionHashMap() {
        HashMap<String, ApiAutocomplete.ApiSuggestion> map = new HashMap<>();
        map.put("from", placeFrom);
        map.put("to", placeTo);
        return map;
    }

    /**
     * Fills the place fields for the current tab. If the tab has saved routes, item 0 supplies
     * both places. The IP-city lookup and the default cities are tried only when
     * ONLY_TO_FILL_SAVED_CITIES is false. Otherwise both fields and both suggestions are cleared.
     */
    public void initPlacesForCurrentTransport() {
        if (GC.getFjParamsDb(currentTransport) != null && !GC.getFjParamsDb(currentTransport).getItems().isEmpty()) {
            FjParamsDb.SavedFjParam fromDb = GC.getFjParamsDb(currentTransport).getItems().get(0);
            placeFrom = fromDb.getPlaceFrom();
            placeTo = fromDb.getPlaceTo();
            btnPlaceFrom.setTextETF(fromDb.getPlaceFrom().getPlaceName());
            btnPlaceTo.setTextETF(fromDb.getPlaceTo().getPlaceName());
        }else if (GlobalContext.cityByIP != null && !ONLY_TO_FILL_SAVED_CITIES) {
            LocPoint p = GlobalContext.cityByIP.getLocPoint();
            // The second point is the IP city's location shifted by fixed latitude and longitude
            // offsets, and both points are sent with the TASK_GET_POINTS request.
            LocPoint s = new LocPoint(p.getLatitude() - 0.0044915, p.getLongitude() + 0.00753);
            getTaskFragment().cancelTask("TASK_GET_POINTS", null);
            getTaskFragment().executeTask(
                    "TASK_GET_POINTS",
                    new ApiAutocomplete.ApiGetPointsParam(GlobalContext.cityByIP.getPlaceName(), currentTransport, p, s, -1, true, 0),
                    null, null);
        }else if (TO_SHOW_DEFAULT_CITIES && !ONLY_TO_FILL_SAVED_CITIES) {
            setDefCities();
        }else {
            btnPlaceFrom.setTextETF("");
            btnPlaceTo.setTextETF("");
            placeFrom = null;
            placeTo = null;
        }
    }

    /**
     * Picking the tab that is already current always activates ALL, so tapping the active bus tab
     * switches to ALL. Otherwise BUS, TRAIN and AIR map to activateType_1, _2 and _3, and any
     * other value falls back to ALL.
     */
    public void switchCurrentTransport(ApiEnums.ApiTrans newValue) {
        if (newValue == currentTransport) {
            activateType_0();
        }else if (newValue == ApiEnums.ApiTrans.BUS) {
            activateType_1();
        }else if (newValue == ApiEnums.ApiTrans.TRAIN) {
            activateType_2();
        }else if  (newValue == ApiEnums.ApiTrans.AIR) {
            activateType_3();
        }else {
            activateType_0();
        }
    }

    /**
     * Binds the place, date and time fields and their buttons, and fills a default forward date of
     * tomorrow. It then restores places and, for BUS or ALL, the saved bus dates, and finally
     * activates the saved tab. It needs the tab views already bound, because
     * switchCurrentTransport ends in an activateType method.
     */
    private void initSearchLayer() {
        btnPlaceFrom = (EditTextSpecialHint) searchLayout.findViewById(R.id.field_direction_from);
        ColourUtilsKt.handleIcon(
                searchLayout.findViewById(R.id.field_direction_from_icon), this);
        btnPlaceTo = (EditTextSpecialHint) searchLayout.findViewById(R.id.field_direction_to);

        btnPlaceFrom.setButtonListener(v -> placeFromTo(AC_TYPE_FROM));
        btnPlaceTo.setButtonListener(v -> placeFromTo(AC_TYPE_TO));


        ColourUtilsKt.handleIcon(searchLayout.findViewById(R.id.etf_time_towards_icon), this);
        paramDateThere = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_towards);
        paramDateBack = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_backwards);

        paramDateThere.setButtonListener(v -> toChoseForwardDateNewVersion());
        paramDateBack.setButtonListener(v -> toChoseBackwardDateNewVersion());


        paramTimeThere = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_hh_towards);
        paramTimeBack = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_hh_backwards);

        paramTimeThere.setButtonListener(v -> toChoseForwardTimeNewVersion());
        paramTimeBack.setButtonListener(v -> toChoseBackwardTimeNewVersion());

        // Tomorrow is only a first value; the saved dates applied below and by the tab activation
        // overwrite it.
        String nowDate = TimeConverterUtils.getStringFromDateShiftedForNDays(Calendar.getInstance().getTime(), 1);
        paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(nowDate));




        Button reverse = (Button) searchLayout.findViewById(R.id.reverse_direction_button);
        Button btnAddDelBackward = (Button) searchLayout.findViewById(R.id.time_backwards_add_delete_button);
        imageAddDelBackwardDate = (ImageView) searchLayout.findViewById(R.id.time_backwards_add_delete_button_image);

        btnAddDelBackward.setOnClickListener(view -> addOrDeleteBackwardDate());

        Button btnAddDelBackwardTime = (Button) searchLayout.findViewById(R.id.time_hh_backwards_add_delete_button);
        imageAddDelBackwardTime = (ImageView) searchLayout.findViewById(R.id.time_hh_backwards_add_delete_button_image);
        ColourUtilsKt.handleIcon(imageAddDelBackwardTime, this);

        btnAddDelBackwardTime.setOnClickListener(v -> addOrDeleteBackwardTime());

        CommonBlueButton searchBtn = (CommonBlueButton) searchLayout.findViewById(R.id.button_mid_view);
        searchBtn.setButtonListener(v -> findJourneysIfCan());


        // Swaps the two suggestions through the setters, which skip null arguments.
        reverse.setOnClickListener(view -> {
            ApiAutocomplete.ApiSuggestion tmp = placeFrom;
            setPlaceFrom(placeTo);
            setPlaceTo(tmp);
        });

        // currentTransport still holds its initial ALL here, so these places and the bus dates
        // below belong to ALL until switchCurrentTransport applies the saved tab.
        initPlacesForCurrentTransport();

        Date getDateFromGlobalContext = null;
        Date getDateFromGlobalContext2 = null;

        // Called before returnTicket is reloaded from isReturnBus, so isOpenDateBack sees the flag
        // as it stands now, which is false on first creation.
        boolean isOpenDateThere = isOpenDateForward();
        boolean isOpenDateBack = isOpenDateBack();

        if (currentTransport == ApiEnums.ApiTrans.BUS ||
                currentTransport == ApiEnums.ApiTrans.ALL) {
            returnTicket = GC.isReturnBus();
            getDateFromGlobalContext = GC.getDateThereBus();

            if (getDateFromGlobalContext == null) {
                getDateFromGlobalContext = TimeConverterUtils.getTomorrowDate();
                GC.setDateThereBus(getDateFromGlobalContext);

                // This sets the close icon only when no forward date was saved; setIfDatesSaved
                // then sets the icon again from the dates.
                if (returnTicket) {
                    imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
                    ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);
                }
            }

            getDateFromGlobalContext2 = GC.getDateBackBus();




            setIfDatesSaved(
                    getDateFromGlobalContext,
                    getDateFromGlobalContext2,
                    isOpenDateThere,
                    isOpenDateBack);
        }




        // Reapplies the tab saved by setChosenTransport with a full activation, so places, dates
        // and history end up matching that tab.
        switchCurrentTransport(GC.getChosenTransport());
    }

    /**
     * Each tap clears one value: the return time if it is set, otherwise the forward time. When
     * both are empty nothing changes.
     */
    private void addOrDeleteBackwardTime() {
        if (!TextUtils.isEmpty(paramTimeBack.getTextETF())) paramTimeBack.setTextETF("");
        else if (!TextUtils.isEmpty(paramTimeThere.getTextETF())) paramTimeThere.setTextETF("");
    }

    /**
     * Toggles the return leg. Turning it off clears the field, switches the icon to add and calls
     * setReturnBus, setReturnTrain or setReturnPlane with false, where BUS and ALL share the bus
     * call. Turning it on only sets the local flag and icon and opens the return calendar.
     * setReturn…(true) is called only when that calendar returns RESULT_OK in onActivityResult.
     */
    private void addOrDeleteBackwardDate() {
        if (returnTicket) {
            returnTicket = false;
            imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "add_backwards"));
            ColourUtilsKt.handleIconBlue(imageAddDelBackwardDate, this);
            paramDateBack.setTextETF("");

            if (currentTransport.equals(ApiEnums.ApiTrans.BUS) || currentTransport.equals(ApiEnums.ApiTrans.ALL)) {
                GC.setReturnBus(false);
            }else if (currentTransport.equals(ApiEnums.ApiTrans.TRAIN)) {
                GC.setReturnTrain(false);
            }else if (currentTransport.equals(ApiEnums.ApiTrans.AIR)) {
                GC.setReturnPlane(false);
            }



        }else {
            returnTicket = true;
            imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
            ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);
            toChoseBackwardDateNewVersion();

        }
    }

    /**
     * Returns the saved forward open-date flag for the current tab; ALL and any other value read
     * the bus flag.
     */
    public boolean isOpenDateForward(){
        boolean isOpenDateThere;
        if (currentTransport.equals(ApiEnums.ApiTrans.BUS)) {
            isOpenDateThere = GlobalContext.get().isOpenDateThereBus();
            if (returnTicket) {
                boolean isOpenDataBack = GlobalContext.get().isOpenDateBackBus();
            }
        }else if (currentTransport.equals(ApiEnums.ApiTrans.TRAIN)) {
            isOpenDateThere = GlobalContext.get().isOpenDateThereTrain();
            if (returnTicket) {
                boolean isOpenDataBack = GlobalContext.get().isOpenDateBackTrain();
            }
        }else if (currentTransport.equals(ApiEnums.ApiTrans.AIR)) {
            isOpenDateThere = GlobalContext.get().isOpenDateTherePlane();
            if (returnTicket) {
                boolean isOpenDataBack = GlobalContext.get().isOpenDateBackPlane();
            }
        }else {
            isOpenDateThere = GlobalContext.get().isOpenDateThereBus();
            if (returnTicket) {
                boolean isOpenDataBack = GlobalContext.get().isOpenDateBackBus();
            }
        }

        return isOpenDateThere;
    }

    /**
     * Returns false whenever returnTicket is off. Otherwise it returns the saved return open-date
     * flag of the current tab, with ALL again using the bus flag.
     */
    public boolean isOpenDateBack() {
        if (currentTransport.equals(ApiEnums.ApiTrans.BUS)) {
            if (returnTicket) {
                return GlobalContext.get().isOpenDateBackBus();
            }
        }else if (currentTransport.equals(ApiEnums.ApiTrans.TRAIN)) {
            if (returnTicket) {
                return GlobalContext.get().isOpenDateBackTrain();
            }
        }else if (currentTransport.equals(ApiEnums.ApiTrans.AIR)) {
            if (returnTicket) {
                return GlobalContext.get().isOpenDateBackPlane();
            }
        }else {
            if (returnTicket) {
                return GlobalContext.get().isOpenDateBackBus();
            }
        }
        return false;
    }

    /**
     * Checks the form, builds an OrderBillet and opens the results screen. Nothing is searched
     * when a place is missing, the forward date is empty, or a return trip has no return date. In
     * that case each failing field is highlighted and the method returns.
     */
    private void findJourneysIfCan() {
        if (placeFrom == null ||
                placeTo == null ||
                paramDateThere.isEmptyETF() ||
                (paramDateBack.isEmptyETF() && returnTicket)) {
            if (placeFrom == null) btnPlaceFrom.highlightError();
            if (placeTo == null) btnPlaceTo.highlightError();
            // highlightIfEmpty makes its own check, so it is called without a guard; the other
            // highlights repeat the tests above.
            paramDateThere.highlightIfEmpty();
            if (paramDateBack.isEmptyETF() && returnTicket) paramDateBack.highlightError();
            return;
        }

        String paramTimeThereHH = null;
        String paramTimeBackHH = null;

        // Times are sent only for TRAIN, and the return time only with a return leg; every other
        // tab sends null for both.
        if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
            paramTimeThereHH = paramTimeThere.getTextETF();

            if (returnTicket) {
                paramTimeBackHH = paramTimeBack.getTextETF();
            }
        }

        Date dateThere = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF());
        Date dateBack = null;
        ApiEnums.ApiSearchPeriod apiSPC = null;


        boolean openDateStatusThere = isOpenDateForward();
        boolean openDateStatusBack = isOpenDateBack();
        // On one-way searches dateBack and apiSPC stay null, so the OrderBillet carries no return
        // leg.
        if (returnTicket) {
            dateBack = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF());
            apiSPC = periodOfSearch;
        }
        CheckBox checkAll = (CheckBox) searchLayout.findViewById(R.id.check_all);

        Intent i = SearchResultActivity.createIntent(
                this,
                OrderBillet.Companion.create(
                        GlobalContext.get().getSharedPrefDb().getValidCurrency(),
                        currentTransport,
                        placeFrom,
                        placeTo,
                        dateThere,
                        dateBack,
                        paramTimeThereHH,
                        paramTimeBackHH,
                        periodOfSearch,
                        apiSPC,
                        checkAll.isChecked(),
                        returnTicket,
                        openDateStatusThere,
                        openDateStatusBack,
                        noInterchanges,
                        apiPassengersAir
                )
                );
        // The route is saved to the current tab's history before the results screen opens.
        // setHistoryArrayAdapter then rebuilds the list, so the new entry is there when the user
        // comes back.
        GC.getFjParamsDb(currentTransport).add(
                new FjParamsDb.SavedFjParam(
                        placeFrom,
                        placeTo,
                        noInterchanges));


        // Under request code 34, onActivityResult reopens the forward calendar when the results
        // screen finishes with result code 1.
        startActivityForResult(i, 34);

        setHistoryArrayAdapter();
    }
    /**
     * Picks a default pair from getDefaultSuggestions by the IP country name. For example, Poland
     * uses entries 2 and 1, and an unknown or missing country uses 3 and 1. The list needs at
     * least five entries for the Belarus case (index 4) and four for the others, or get throws
     * IndexOutOfBoundsException.
     */
    private void setDefCities() {
        ImmutableList<ApiAutocomplete.ApiSuggestion> defs = GlobalContext.getDefaultSuggestions(this, currentTransport);
        if (GlobalContext.get().getIpCountry() != null) {
            switch (GlobalContext.get().getIpCountry()) {
                case "Russian Federation":
                    placeFrom = defs.get(0);
                    placeTo = defs.get(1);
                    break;
                case "Ukraine":
                    placeFrom = defs.get(1);
                    placeTo = defs.get(3);
                    break;
                case "Poland":
                    placeFrom = defs.get(2);
                    placeTo = defs.get(1);
                    break;
                case "Belarus":
                    placeFrom = defs.get(4);
                    placeTo = defs.get(1);
                    break;
                default:
                    placeFrom = defs.get(3);
                    placeTo = defs.get(1);
                    break;
            }
        }else {
            placeFrom = defs.get(3);
            placeTo = defs.get(1);
        }

        btnPlaceFrom.setTextETF(placeFrom.getPlaceName());
        btnPlaceTo.setTextETF(placeTo.getPlaceName());
    }

    /**
     * History row callback. id is the row position made by createDataForHistoryArray and is parsed
     * back to index the current tab's saved routes. It is valid only while that list has not
     * changed since the adapter was built.
     */
    @Override
    public void listViewButtonClick(String id, int actionId) {
        FjParamsDb.SavedFjParam p = GlobalContext.get().getFjParamsDb(currentTransport).getItems().get(Integer.parseInt(id));
        fillForm(p);
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

    private void toChoseForwardDate() {
        startActivityForResult(
                SearchActivityMainScreenSearchMethods.createForwardDateCalendarIntent(
                        this,
                        paramDateThere),
                TOWARDS_CALENDAR_REQUEST_CODE);
    }

    /**
     * Opens the forward calendar with the current field, tab, forward open-date flag and both
     * place names. The answer returns under TOWARDS_CALENDAR_REQUEST_CODE.
     */
    private void toChoseForwardDateNewVersion() {
        startActivityForResult(
                SearchActivityMainScreenSearchMethods.createForwardDateCalendarIntentNewVersion(
                        this,
                        paramDateThere,
                        currentTransport,
                        isOpenDateForward(),
                        btnPlaceFrom.getTextETF(),
                        btnPlaceTo.getTextETF()),
                TOWARDS_CALENDAR_REQUEST_CODE);
    }

    /**
     * Opens a 24-hour TimePickerDialog at the field's HH:mm value; for example, "07:30" gives
     * hours 7 and minutes 30. A value without a colon or with non-numeric parts throws inside the
     * try, and the current time is used instead.
     */
    private void toChoseForwardTimeNewVersion() {

        Calendar c = Calendar.getInstance();
        int hours = 0;
        int minutes = 0;

        String timeLocal = paramTimeThere.getTextETF();


        try {

            hours = Integer.parseInt(timeLocal.split(":")[0]);
            minutes = Integer.parseInt(timeLocal.split(":")[1]);

        } catch (Exception e) {

            hours = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);
        }


        // The picked time is written back as zero-padded HH:mm (7 and 5 become "07:05"), and only
        // while the tab is TRAIN.
        TimePickerDialog freTime = new TimePickerDialog(

                this,
                R.style.TimePicker,
                (timePicker, i, i1) -> { if(currentTransport == ApiEnums.ApiTrans.TRAIN)paramTimeThere.setTextETF(String.format(Locale.getDefault(), "%02d:%02d", i, i1)); },
                hours,
                minutes,
                true);

        freTime.show();
    }

    /**
     * Same flow as the forward time picker, reading and writing the return time field.
     */
    private void toChoseBackwardTimeNewVersion() {

        Calendar c = Calendar.getInstance();
        int hours = 0;
        int minutes = 0;

        String timeLocal = paramTimeBack.getTextETF();


        try {

            hours = Integer.parseInt(timeLocal.split(":")[0]);
            minutes = Integer.parseInt(timeLocal.split(":")[1]);

        } catch (Exception e) {

            hours = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);
        }


        TimePickerDialog freTime = new TimePickerDialog(

                this,
                R.style.TimePicker,
                (timePicker, i, i1) -> { if(currentTransport == ApiEnums.ApiTrans.TRAIN)paramTimeBack.setTextETF(String.format(Locale.getDefault(), "%02d:%02d", i, i1)); },
                hours,
                minutes,
                true);

        freTime.show();
    }

    /**
     * Passes both date fields, the tab, the return open-date flag and both place names. The answer
     * returns under BACKWARDS_CALENDAR_REQUEST_CODE, where it also turns the return leg on.
     */
    private void toChoseBackwardDateNewVersion() {
        startActivityForResult(
                SearchActivityMainScreenSearchMethods.createBackwardDateCalendarIntentNewVersion(
                        this,
                        paramDateThere,
                        paramDateBack,
                        currentTransport,
                        isOpenDateBack(),
                        btnPlaceFrom.getTextETF(),
                        btnPlaceTo.getTextETF()),
                        BACKWARDS_CALENDAR_REQUEST_CODE);
    }

    private void toChoseBackwardDate() {
        startActivityForResult(
                SearchActivityMainScreenSearchMethods.createBackwardDateCalendarIntent(
                        this,
                        paramDateThere,
                        paramDateBack),
                        BACKWARDS_CALENDAR_REQUEST_CODE);
    }

    /**
     * A null suggestion leaves both the stored value and the field text unchanged; a null place
     * name is shown through getStringOrEmpty.
     */
    private void setPlaceFrom(ApiAutocomplete.ApiSuggestion s) {
        if (s != null) {
            placeFrom = s;
            btnPlaceFrom.setTextETF(
                    CommonUtils.getStringOrEmpty(s.getPlaceName()));
        }
    }

    private void setPlaceTo(ApiAutocomplete.ApiSuggestion s) {
        if (s != null) {
            placeTo = s;
            btnPlaceTo.setTextETF(
                    CommonUtils.getStringOrEmpty(s.getPlaceName()));
        }
    }

    /**
     * Request code 34 is checked first and for any result code; every other branch needs
     * RESULT_OK. For one result several of the following ifs can run. After any RESULT_OK, the
     * current place pair is added to the tab's saved routes when both sides are set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 34) {
            if (resultCode == 1) toChoseForwardDateNewVersion();
        }else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GlobalContext.RQC_AC_ACTIVITY) {
                // A null result leaves both places as they were.
                AcActivityNew.AcActivityResult r = (AcActivityNew.AcActivityResult) ActivityUtils.getResultParcelable(data);
                if (r != null) {
                    setPlaceFrom(r.suggestionFrom);
                    setPlaceTo(r.suggestionTo);
                    // The forward calendar is posted to open 100 ms later rather than started
                    // inside this callback; any exception from it is logged and dropped.
                    new Handler().postDelayed(() -> {
                        try {
                            toChoseForwardDateNewVersion();
                        }catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }, 100);
                }
            }
            if (requestCode == EXIT_APP_INT) {
                ExitActivity.exitApplication(this);
            }
            if (requestCode == CHOOSE_AMOUNT_OF_PASSENGERS_PLANE) {
                // Expects data with the four extras the passenger screen was given. Under Bundle
                // rules a missing int reads as 0 and a missing boolean as false.
                Bundle b = data.getExtras();
                boolean isBusinessClass = b.getBoolean("IS_BUSINESS_CLASS");
                int amountOfAdults = b.getInt("AMOUNT_OF_ADULTS");
                int amountOfTeens = b.getInt("AMOUNT_OF_TEENS");
                int amountOfToddlers = b.getInt("AMOUNT_OF_TODDLERS");



                apiPassengersAir = new ApiGetRoutes.ApiPassengersAir(
                        amountOfAdults,
                        amountOfTeens,
                        amountOfToddlers,
                        isBusinessClass
                );
                // Kept in the field and also passed to setApiPassengersAir, which onCreate reads
                // back through getApiPassengersAir.
                GC.setApiPassengersAir(apiPassengersAir);
                setTextForAmountOfPlanePassengers();
            }
            if (requestCode == TOWARDS_CALENDAR_REQUEST_CODE ||
                    requestCode == BACKWARDS_CALENDAR_REQUEST_CODE) {
                Bundle b = data.getExtras();
                // A missing date string falls back to 01-01-1900, so the parsing below always gets
                // a dd-mm-yyyy value.
                String dateString = CommonUtils.getStringOrDefault(
                        b.getString("DATE_CALENDAR_STRING"),
                        "01-01-1900");
                boolean openDateBool = b.getBoolean("OPEN_DATE");

                if (requestCode == TOWARDS_CALENDAR_REQUEST_CODE) {
                    // ALL writes into the bus slots, which activateType_0 reads back.
                    if (currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL) {
                        GC.setDateThereBus(TimeConverterUtils.getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateString)));
                        GC.setOpenDateThereBus(openDateBool);
                    }else if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
                        GC.setDateThereTrain(TimeConverterUtils.getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateString)));
                        GC.setOpenDateThereTrain(openDateBool);
                    }else {
                        GC.setDateTherePlane(TimeConverterUtils.getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateString)));
                        GC.setOpenDateTherePlane(openDateBool);
                    }

                    // An open date shows the date_open text in the field, while the parsed date is
                    // still passed to the setter above.
                    if (!openDateBool) {
                        paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(dateString));
                    }else {
                        paramDateThere.setTextETF(getStringFromRes(R.string.date_open));
                    }

                    // With a return leg, a forward date later than now and later than the current
                    // return date pulls the return date up to match. Example: forward moved to D+5
                    // while the return is D+3, so the return becomes D+5.
                    if (returnTicket && TimeConverterUtils
                            .getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF())
                            .after(Calendar.getInstance().getTime())
                            &&
                            TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF())
                            .after(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF()))) {
                        String s = TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()));
                        paramDateBack.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(s));
                    }

                    // On a return trip, every forward date choice leads straight into the return
                    // calendar.
                    if (returnTicket) {
                        toChoseBackwardDateNewVersion();
                    }
                }else if (requestCode == BACKWARDS_CALENDAR_REQUEST_CODE) {


                    if (!openDateBool) {
                        paramDateBack.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(dateString));
                    }else {
                        paramDateBack.setTextETF(getStringFromRes(R.string.date_open));
                    }

                    // Any return-date result turns the return leg on and calls setReturnBus,
                    // setReturnTrain or setReturnPlane with true. This is the step that makes the
                    // switch-on from addOrDeleteBackwardDate last.
                    imageAddDelBackwardDate.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "close_backwards"));
                    ColourUtilsKt.handleIcon(imageAddDelBackwardDate, this);
                    returnTicket = true;

                    if (currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL) {
                        GC.setDateBackBus(TimeConverterUtils.getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateString)));
                        GC.setOpenDateBackBus(openDateBool);
                        GC.setReturnBus(true);
                        returnTicket = true;
                    }else if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
                        GC.setDateBackTrain(TimeConverterUtils.getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateString)));
                        GC.setOpenDateBackTrain(openDateBool);
                        GC.setReturnTrain(true);
                        returnTicket = true;
                    }else {
                        GC.setDateBackPlane(TimeConverterUtils.getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateString)));
                        GC.setOpenDateBackPlane(openDateBool);
                        GC.setReturnPlane(true);
                        returnTicket = true;
                    }
                }
            }

            // Runs after every RESULT_OK branch, including calendar and passenger results, so the
            // same pair can be added more than once.
            if (placeFrom != null && placeTo != null) {
                GC.getFjParamsDb(currentTransport).add(new FjParamsDb.SavedFjParam(
                        placeFrom,
                        placeTo,
                        noInterchanges));

            }
        }
    }

    /**
     * Copies only the two places from a saved route; the noInterchanges value saved with it is not
     * applied.
     */
    private void fillForm(FjParamsDb.SavedFjParam p) {
        setPlaceFrom(p.getPlaceFrom());
        setPlaceTo(p.getPlaceTo());
    }

    @Override
    public Context getThisContext() {
        return this;
    }

    @Override
    protected boolean handleOffline() {
        return true;
    }

}
