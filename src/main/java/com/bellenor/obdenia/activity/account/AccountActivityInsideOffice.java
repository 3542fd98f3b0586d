/*
 * Shows the signed-in user's account screen as four expandable sections (profile, login and
 * password, bonuses, passengers) plus a log-out button. onCreate inflates the middle view and
 * builds each section; createConfigLayout reads the saved LoginResponse from the ".auth" file,
 * copies it into ContactsData and fills the profile form. The conf* fields and user* strings hold
 * the values that saveConfData sends through the view model's editUser. Picker and chooser screens
 * return through onActivityResult, keyed by request code, and change those fields. The edit,
 * logout and client results come back through observers registered in onCreate; a successful edit
 * copies the form back into loginData and rewrites ".auth".
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.account.view.SpreadingButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.ContactsData;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.ClientEditResponse;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.StringUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.repo.models.ErrorEntity;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.LangUtilsKt;
import com.bellenor.obdenia.utils.Languages;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.bellenor.obdenia.utils.Utils;

import eu.obdenia.app.BuildConfig;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

import md.svs.app.R;

import org.joda.time.DateTime;

public class AccountActivityInsideOffice extends BaseActivityNew {

    /**
     * Request codes for the two date pickers; onActivityResult uses them to decide whether a
     * returned date is the birth date or the document expiry date.
     */
    public final int ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER = 1000;
    public final int ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER = 1001;


    private SpreadingButton accountSpreadConfigLayout;
    private SpreadingButton accountSpreadChangeLoginLayout;
    private SpreadingButton accountSpreadBonusLayout;
    private SpreadingButton accountMyPassengersLayout;

    private EditTextSpecialHint changeLoginETF;
    private EditTextSpecialHint changePasswordConfirmNewETF;
    private EditTextSpecialHint changePasswordNewETF;
    EditTextSpecialHint confNameETF;
    EditTextSpecialHint confFamilyNameETF;
    EditTextSpecialHint confMiddleNameETF;
    EditTextSpecialHint confEmailETF;
    EditTextSpecialHint confPhoneETF;
    CommonBlueButton confSaveButton;
    EditTextSpecialHint confBirthETF;
    EditTextSpecialHint confLangETF;
    EditTextSpecialHint confDocNumETF;
    private TextView changeLoginAdditionalText;
    private TextView changePasswordAdditionalText;
    EditTextSpecialHint confDocExpETF;

    private TextView bonusesBalance;
    private TextView bonusesCard;

    private LoginResponse loginData;
    private String confLang;
    private String confCitizenship;

    /**
     * Kept as a yyyy-MM-dd string and sent as is by saveConfData. The default stays when the saved
     * birth date is null or empty, and fillConfForm also uses it when the server sends
     * "0000-00-00". While this field is null, saveConfData sends nothing.
     */
    private String confBirthDay = "1980-01-01";
    /**
     * Stays null until fillConfForm or the expiry picker sets it; it is turned into yyyy-MM-dd
     * text only when saving and when the success result is stored.
     */
    private DateTime confDocExpDate;

    ContactsData contactsData;

    EditTextSpecialHint confCitizenETF;
    EditTextSpecialHint confDocTypeETF;
    CustomDoubleRadioButton confGenderRButton;
    String confDocType;
    /**
     * Only the change-login link starts its screen with this code. The change-password link uses
     * startActivity, so it returns no result here.
     */
    int CHANGING_LOGIN_PASS_ACTIVITY = 33121;

    /**
     * editUser sends these strings rather than reading the text fields. fillConfForm sets them
     * from loginData, and the text listeners in createConfigLayout keep them in step with each
     * keystroke.
     */
    String userName;
    String userSurname;
    String userMiddlename;
    String userLogin;
    /**
     * Country list for the citizenship field; createConfigLayout appends one extra Country built
     * from two empty strings.
     */
    private List<CountryUtils.Country> citizenships;

    /**
     * The "login" boolean extra is read back in onCreate and passed as both the second and third
     * arguments of getClient.
     */
    public static Intent createIntent(Context context, boolean isLogin) {
        return new Intent(context, AccountActivityInsideOffice.class).putExtra("login", isLogin);
    }

    /**
     * Array positions line up with the gender radio button's chosen item index. saveConfData and
     * the success handler read gendersEnum[getChosenItem()], and fillConfForm goes the other way
     * through getGenderIndexById.
     */
    public static ApiEnums.ApiGender[] gendersEnum = new ApiEnums.ApiGender[] {
            ApiEnums.ApiGender.MALE,
            ApiEnums.ApiGender.FEMALE,
            ApiEnums.ApiGender.UNDEFINED
    };
    /**
     * Used only to turn a document type id into display text: the id is looked up to an index here
     * and getText gives the label. The id string itself is kept in confDocType and sent unchanged.
     */
    public static ApiEnums.ApiDocType[] documentsEnum = new ApiEnums.ApiDocType[]{
            ApiEnums.ApiDocType.TRAVEL_PASSPORT,
            ApiEnums.ApiDocType.INTERNAL_PASSPORT,
            ApiEnums.ApiDocType.BIRTH_CERTIFICATE,
            ApiEnums.ApiDocType.UNDEFINED,
    };

    @Override
    public void onBackPressed() {
        // Back calls button1Action instead of super.onBackPressed, so the default back handling
        // never runs from this activity.
        button1Action();
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus();

        // After a focus or resize change, every other section is shrunk and the profile section
        // (tag 0) is spread, so the form opens by default.
        shrinkAllSpreadingButtonsButId(0);
        accountSpreadConfigLayout.spreadContent();
    }

    /*
     * Compare case:
     * - if button position is different to argument then shrink
     */
    public void shrinkAllSpreadingButtonsButId(Object tag) {
        // The tag must be an Integer or the cast throws. Example: tag 2 calls shrinkContent on
        // sections 0, 1 and 3 and leaves the bonus section as it is. The bonus section is still
        // found in CUSTOM_MODE even when hidden, so it is shrunk there too.
        int id = (Integer)tag;
        if (id != 0) accountSpreadConfigLayout.shrinkContent();
        if (id != 1) accountSpreadChangeLoginLayout.shrinkContent();
        if (id != 2) accountSpreadBonusLayout.shrinkContent();
        if (id != 3) accountMyPassengersLayout.shrinkContent();
    }

    @Override
    public void initialActivityConfig() {
        hideRightSocialButton(true);
        hideTopTitle(true);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(false);
        hideAdditionalMiddleMargin(true);
        hideFonTitle(true);
        hideBackButton(true);
    }

    public String getPhoneWithoutPlus () {
        // Removes every '+' from the typed text, for example "+37360000000" becomes "37360000000".
        return confPhoneETF.getTextETF().replace("+", "");
    }

    public void saveConfData() {
        // Email is checked first. An invalid address stops the save before anything is written to
        // ContactsData.
        if (!StringUtils.checkEmailValidation(confEmailETF.getTextETF())) {
            confEmailETF.highlightError();
            openInfoAlert(0, getString(R.string.order_validate_email_wrong), null);
            return;
        }


        if (confBirthDay != null) {
            // The phone is stored in ContactsData and saved before the request goes out, so the
            // local copy changes even if the server later rejects the edit.
            contactsData.setMainPhone(confPhoneETF.getTextETF());
            contactsData.saveDateIntoDb();

            String middlename = null;
            // The middle name is sent only for citizenship RU, UA or BY and is null otherwise.
            // This matches the rule that shows the middle-name field only for those three codes.
            if(Objects.equals(confCitizenship, "RU") || Objects.equals(confCitizenship, "UA")
                    || Objects.equals(confCitizenship, "BY"))
                middlename = userMiddlename;

            // The reply arrives through getEditResult in onCreate. The phone is sent as
            // ContactsData's prefixed number, and the expiry date is formatted from
            // confDocExpDate.
            getViewModel().editUser(userName, userSurname, middlename, confEmailETF.getTextETF(),
                    contactsData.getMainPhoneWithPrefix(), confDocType, confDocNumETF.getTextETF(),
                    TimeAndDistanceUtils.getDateToStringYYYYMMDD(confDocExpDate),
                    confCitizenship, gendersEnum[confGenderRButton.getChosenItem()].getId(), confBirthDay, confLang);
        } else {
            confBirthETF.highlightIfEmpty();
        }
    }

    public void showErrorOnResponse (String error) {
        openInfoAlert(0, error, null);
    }

    public void saveChangeLoginPasswordData() {
        // The mismatch check runs first, so two empty boxes pass it and reach the emptiness check
        // below. Example: "abc" against "abd" shows the different-passwords alert; two empty boxes
        // only get highlightIfEmpty.
        if (!changePasswordConfirmNewETF.getTextETF().equals(changePasswordNewETF.getTextETF())) {
            changePasswordConfirmNewETF.highlightError();
            changePasswordNewETF.highlightError();
            openInfoAlert(0, getString(R.string.passwords_different_alert), null);
            return;
        }

        if ((!changePasswordConfirmNewETF.getTextETF().isEmpty() &&
                !changePasswordNewETF.getTextETF().isEmpty() && !changeLoginETF.getTextETF().isEmpty())) {

            // The login sent is userLogin, taken from loginData in fillConfForm. changeLoginETF is
            // only checked for being non-empty, and the confirmed password is the one passed.
            getViewModel().editUser(userLogin, changePasswordConfirmNewETF.getTextETF());

            changePasswordConfirmNewETF.unHighlightError();
            changePasswordNewETF.unHighlightError();
        } else {
            changePasswordConfirmNewETF.highlightIfEmpty();
            changePasswordNewETF.highlightIfEmpty();
            changeLoginETF.highlightIfEmpty();
        }

    }

    private void fillConfForm() {
        // Fills nothing when no LoginResponse could be read from ".auth".
        if (loginData != null) {
            confNameETF.setTextETF(loginData.getClient_name());
            confFamilyNameETF.setTextETF(loginData.getClient_surname());
            confMiddleNameETF.setTextETF(loginData.getClient_middle_name());

            if (loginData.getBirth_date() != null && !loginData.getBirth_date().isEmpty()) {
                String birthDate = loginData.getBirth_date();
                // "0000-00-00" is treated as an unset date: the form and confBirthDay fall back to
                // 1980-01-01 instead of formatting the zero date.
                if (birthDate.equals("0000-00-00")) {
                    confBirthETF.setTextETF(TimeAndDistanceUtils.getFormattedDateFromString2("1980-01-01"));
                    confBirthDay = "1980-01-01";
                } else {
                    confBirthETF.setTextETF(TimeAndDistanceUtils.getFormattedDateFromString2(birthDate));
                    confBirthDay = loginData.getBirth_date();
                }
            }

            String gender = loginData.getGender();
            int chosenItem = ApiEnums.getGenderIndexById(gendersEnum, gender);
            confGenderRButton.switchRadioButton(chosenItem);

            confCitizenship = loginData.getCitizenship();
            // The index is looked up in the list built in createConfigLayout, which ends with the
            // appended empty Country.
            int citizenShipNameIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, loginData.getCitizenship());
            confCitizenETF.setTextETF(citizenships.get(citizenShipNameIndex).name);

            // The same three-code rule appears in saveConfData and in the citizenship branch of
            // onActivityResult; all three must change together.
            if(Objects.equals(confCitizenship, "RU") || Objects.equals(confCitizenship, "UA")
                    || Objects.equals(confCitizenship, "BY"))
                confMiddleNameETF.setVisibility(View.VISIBLE);
            else
                confMiddleNameETF.setVisibility(View.GONE);

            confLang = loginData.getClient_lang();
            Languages languageValue = LangUtilsKt.getLanguageValue(confLang);
            confLangETF.setTextETF(LangUtilsKt.getText(languageValue), languageValue.getFlagRes());


            confDocType = loginData.getDoc_type();
            // The stored doc type is a string id that is turned into an int by
            // getIntFromStringOrZero before the index lookup.
            int podIndex = ApiEnums.getDocTypeIndexById(documentsEnum, CommonUtils.getIntFromStringOrZero(confDocType));
            confDocTypeETF.setTextETF(documentsEnum[podIndex].getText(this));

            confDocNumETF.setTextETF(loginData.getDoc_number());
            loginData.getDoc_number();
            confDocExpETF.setTextETF(TimeAndDistanceUtils.getFormattedDateFromString2(loginData.getDoc_expire_date()));
            // The expiry date kept for saving is read from the server's yyyy-MM-dd value, not from
            // the dd.MM.yyyy text shown.
            confDocExpDate = TimeConverterUtils.getJodaTimeFromString_yyyy_mm_dd(loginData.getDoc_expire_date());

            // Email and phone come from ContactsData, which fillContactsDataFromLoginData filled
            // from loginData just before this method runs.
            confEmailETF.setTextETF(contactsData.getEmail());

            // The text left of the phone field is the emoji flag of the phone's country, a space,
            // then the phone prefix. The phone-code chooser rebuilds it the same way.
            SpannableString phoneText = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getMainPhoneCountry()) +
                    " " + contactsData.getMainPhonePrefix());


            confPhoneETF.setTextETF(contactsData.getMainPhone());

            confPhoneETF.setTextOfLeftBlankOrText(phoneText);


            // Starting values for the strings editUser sends; the text listeners update them after
            // this.
            userLogin = loginData.getClient_login();
            userName = loginData.getClient_name();
            userSurname = loginData.getClient_surname();
            userMiddlename = loginData.getClient_middle_name();

        }
    }

    public void fillContactsDataFromLoginData() {
        // loginData must already be read, because it is dereferenced without a check.
        // createConfigLayout reads ".auth" just before calling this.
        contactsData.setEmail(loginData.getClient_mail());
        contactsData.setMainPhoneNumberWithPrefix(loginData.getClient_phone());
        contactsData.saveDateIntoDb();
    }

    /**
     * The request code 10003 is matched as a literal in onActivityResult. The extra keys are taken
     * from AccountActivityChoosePhoneCode's constants.
     */
    public static void openDocTypeActivity(Activity act, String activeId, String fieldId) {
        Intent intent = AccountActivityChooseDocType.createIntent(act);
        intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, activeId);
        intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, fieldId);

        act.startActivityForResult(intent, 10003);
    }


    public void createConfigLayout() {
        accountSpreadConfigLayout = middlePartView.findViewById(R.id.account_config_layout);
        accountSpreadConfigLayout.setTag(0);

        accountSpreadConfigLayout.setButtonListener(view -> shrinkAllSpreadingButtonsButId(0));

        LayoutInflater inflater =
                (LayoutInflater) LayoutInflater.from(this);

        // Inflated with no parent and handed to the spreading button as its content.
        View itemConstView = inflater.inflate(R.layout.account_inside_account_config, null, false);
        accountSpreadConfigLayout.setContentLayout(itemConstView);

        // Lookups go through this section rather than the activity, because the change-login
        // layout reuses the same ids (line_1/2/3_edit_text, save_button).
        confNameETF = accountSpreadConfigLayout.findViewById(R.id.line_1_edit_text);
        confFamilyNameETF = accountSpreadConfigLayout.findViewById(R.id.line_2_edit_text);
        confMiddleNameETF = accountSpreadConfigLayout.findViewById(R.id.line_2_0_edit_text);

        // Each keystroke updates the matching user* string, which is what editUser and the success
        // handler use.
        confNameETF.setTextListener(() -> userName = confNameETF.getTextETF());
        confFamilyNameETF.setTextListener(() -> userSurname = confFamilyNameETF.getTextETF());
        confMiddleNameETF.setTextListener(() -> userMiddlename = confMiddleNameETF.getTextETF());

        confNameETF.setETFEnable(true);
        confFamilyNameETF.setETFEnable(true);
        confMiddleNameETF.setETFEnable(true);
        // Hidden until fillConfForm or a citizenship choice shows it for RU, UA or BY.
        confMiddleNameETF.setVisibility(View.GONE);

        confBirthETF = accountSpreadConfigLayout.findViewById(R.id.line_3_edit_text);

        // Today's date, taken once when the layout is built, is passed as the forward limit of the
        // birth-date picker.
        String birthDateForWarning = TimeConverterUtils.getStringFromDate(Calendar.getInstance().getTime());

        confBirthETF.setButtonListener(view -> openDefaultDatePickerWithTagAndForwardLimit(confBirthETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER, birthDateForWarning));

        confGenderRButton = accountSpreadConfigLayout.findViewById(R.id.gender_radio_button);
        // Cleared first, so fillConfForm's choice from loginData is the only selection.
        confGenderRButton.setNoneSelected();

        confLangETF = accountSpreadConfigLayout.findViewById(R.id.line_11_edit_text);
        confLangETF.setButtonListener(view -> AccountActivityChooseLanguage.Companion.openLanguageActivity(this, confLang));

        confCitizenETF = accountSpreadConfigLayout.findViewById(R.id.line_5_edit_text);
        confCitizenETF.setButtonListener(view -> AccountActivityChooseCitizen.openCitizensActivity(this, confCitizenship, String.valueOf(0)));

        confDocTypeETF = accountSpreadConfigLayout.findViewById(R.id.line_6_edit_text);
        confDocTypeETF.setButtonListener(view -> openDocTypeActivity(this, confDocType, "0"));

        confDocNumETF = accountSpreadConfigLayout.findViewById(R.id.line_7_edit_text);

        confDocExpETF = accountSpreadConfigLayout.findViewById(R.id.line_8_edit_text);
        // Unlike the birth-date picker, the expiry picker gets no forward limit.
        confDocExpETF.setButtonListener(view -> openDefaultDatePickerWithTag(confDocExpETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER));

        confEmailETF = accountSpreadConfigLayout.findViewById(R.id.line_9_edit_text);
        confPhoneETF = accountSpreadConfigLayout.findViewById(R.id.line_10_edit_text);

        confSaveButton = accountSpreadConfigLayout.findViewById(R.id.save_button);
        confSaveButton.setButtonListener(view -> saveConfData());

        confPhoneETF.setEditTextInputPhone();
        // The chooser's result is handled in the CHOOSE_PHONE_CODE branch, which acts only when
        // the field id comes back as MAIN_PHONE_ID_TAG.
        confPhoneETF.setActionOnLeftBlankOrText(v -> {

            Intent intent = AccountActivityChoosePhoneCode.createIntent(this);
            intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, "0");
            intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, NewOrderActivityNew.MAIN_PHONE_ID_TAG);

            startActivityForResult(intent, NewOrderActivityNew.CHOOSE_PHONE_CODE);
        });

        // The same ".auth" file is rewritten after a successful edit and read again after a login
        // change.
        loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

        // These steps must stay in this order: loginData must be read before ContactsData is
        // filled from it, and fillConfForm needs loginData, ContactsData and citizenships.
        contactsData = new ContactsData();
        fillContactsDataFromLoginData();

        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        citizenships.add(new CountryUtils.Country("", ""));

        fillConfForm();
    }

    /**
     * Reads loginData, so it must run after createConfigLayout; onCreate calls them in that order.
     */
    public void createConfigChangeLoginLayout() {
        accountSpreadChangeLoginLayout = middlePartView.findViewById(R.id.account_change_login_layout);
        accountSpreadChangeLoginLayout.setTag(1);

        accountSpreadChangeLoginLayout.setButtonListener(view -> shrinkAllSpreadingButtonsButId(1));

        LayoutInflater inflater =
                (LayoutInflater) LayoutInflater.from(this);
        View itemConstView = inflater.inflate(R.layout.account_inside_change_login, null, false);
        accountSpreadChangeLoginLayout.setContentLayout(itemConstView);

        changeLoginETF = accountSpreadChangeLoginLayout.findViewById(R.id.line_1_edit_text);

        changePasswordNewETF = accountSpreadChangeLoginLayout.findViewById(R.id.line_2_edit_text);

        changePasswordConfirmNewETF = accountSpreadChangeLoginLayout.findViewById(R.id.line_3_edit_text);

        CommonBlueButton changeLoginSaveNewLoginButton = accountSpreadChangeLoginLayout.findViewById(R.id.save_button);
        changeLoginSaveNewLoginButton.setButtonListener(v -> saveChangeLoginPasswordData());

        changeLoginAdditionalText = accountSpreadChangeLoginLayout.findViewById(R.id.list_item_additional_info_1);
        changePasswordAdditionalText = accountSpreadChangeLoginLayout.findViewById(R.id.list_item_additional_info_2);

        // Only the login screen is started for a result, so that onActivityResult can reload
        // ".auth" and refresh the login field.
        changeLoginAdditionalText.setOnClickListener(v -> startActivityForResult(AccountActivityInsideChangeLoginPass.createIntent(this, false), CHANGING_LOGIN_PASS_ACTIVITY));
        changePasswordAdditionalText.setOnClickListener(v -> startActivity(AccountActivityInsideChangeLoginPass.createIntent(this, true)));

        changeLoginETF.setTextETF(loginData.getClient_login());
    }

    public void createBonusLayout() {
        accountSpreadBonusLayout = middlePartView.findViewById(R.id.account_bonus_layout);
        // In CUSTOM_MODE the section is hidden and left without a tag or content. The field is
        // still assigned, so shrinkAllSpreadingButtonsButId can call it.
        if (BuildConfig.CUSTOM_MODE) {
            accountSpreadBonusLayout.setVisibility(View.GONE);
            return;
        } else {
            accountSpreadBonusLayout.setVisibility(View.VISIBLE);
        }
        accountSpreadBonusLayout.setTag(2);

        accountSpreadBonusLayout.setButtonListener(view -> shrinkAllSpreadingButtonsButId(2));

        LayoutInflater inflater =
                (LayoutInflater) LayoutInflater.from(this);
        View itemConstView = inflater.inflate(R.layout.account_inside_bonus, null, false);
        accountSpreadBonusLayout.setContentLayout(itemConstView);

        bonusesBalance = accountSpreadBonusLayout.findViewById(R.id.bonuses_balance_text);
        bonusesCard = accountSpreadBonusLayout.findViewById(R.id.bonuses_card_text);

        TextView bonusesDescription = accountSpreadBonusLayout.findViewById(R.id.bonuses_description_text);
        TextView bonusesCostText = accountSpreadBonusLayout.findViewById(R.id.bonuses_cost_text);
        // The Belarus region gets its own cost text, and setBonusesInfo uses BYN there instead of
        // EUR.
        if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
            bonusesCostText.setText(R.string.account_bonuses_cost_text_2);
        }
        else  {
            bonusesCostText.setText(R.string.account_bonuses_cost_text);
        }

        bonusesDescription.setText(getStringFromRes(R.string.account_bonuses_description));

        accountSpreadBonusLayout.setAdditionalButtonListener(v -> startActivity(AccountActivityBonuses.createIntent(this)));
    }

    private void setBonusesInfo (Bonus bonus) {
        // The bonus is stored globally and the sum is then read back from that stored copy; a null
        // or non-numeric sum throws in parseDouble.
        GlobalContext.get().setBonusResponse(bonus);

        // Example: a sum of "12.5" gives bonusSum 1250 and bonusSumLinkedText "12.50 EUR". The
        // second uses the default locale, so the decimal mark may be a comma.
        int bonusSum = (int) (Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur()) * 100.);
        String BONUS_TAG_COLOR = getString(R.color.black);

        String bonusSumLinkedText = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur())) + " " +
                (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS ? "BYN"
                        : "EUR");
        // The integer amount is wrapped in colour tags, joined to the resource sentence, and
        // turned into a Spanned by getSpannedFromString.
        String bonusBalanceText = CommonUtils.getStringWithColorTags(String.valueOf(bonusSum), BONUS_TAG_COLOR) + " " + getStringFromRes(R.string.account_bonuses_balance_text, bonusSumLinkedText);
        bonusesBalance.setText(CommonUtils.getSpannedFromString(bonusBalanceText));

        // Card number shown after the numero sign "№".
        String bonusCard = "\u2116 " + bonus.getCard();
        bonusesCard.setText(bonusCard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setMidContentTitle(getString(R.string.account_login_title));

        LayoutInflater inflator = LayoutInflater.from(this);

        // middlePartView must exist before the create* methods run, because each one finds its
        // section in it.
        middlePartView = inflator.inflate(R.layout.account_activity_inside_office_mid_part_layout, null, false);
        setMidContentView(middlePartView);

        createConfigLayout();
        createConfigChangeLoginLayout();
        createBonusLayout();
        createMyPassengersLayout();
        createLogOutButton();

        button4Active();
        hideRightSocialButton(false);

        // Loading shows the loader. A Success carrying errors shows the error text, and any other
        // Success copies the form into loginData and saves it. A transport Error shows the generic
        // connection message.
        getViewModel().getEditResult().observe(this, editResult -> {
            if (editResult instanceof ResultEntity.Loading) {
                showLoader();
            } else if (editResult instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<ClientEditResponse> result = (ResultEntity.Success<ClientEditResponse>) editResult;

                if (result.getData().getErrors() != null && !result.getData().getErrors().isEmpty()) {
                    String error;
                    if (result.getData().getDetals() != null && !result.getData().getDetals().isEmpty()) {
                        error = result.getData().getErrorDesc();
                    }
                    else {
                        error = result.getData().getErrorDesc();
                    }
                    // The "no_change" error is shown as the saved-success message, but loginData
                    // and ".auth" are not updated in that case.
                    showErrorOnResponse(Objects.equals(error, "no_change") ? getString(R.string.dialog_client_changes_saved_success) : error);
                } else {
                    openInfoAlert(0, getString(R.string.dialog_client_changes_saved_success), null);

                    // Values are read from the form when the reply arrives, not when the request
                    // was sent.
                    loginData.setClient_name(userName);
                    loginData.setClient_surname(userSurname);
                    loginData.setClient_middle_name(userMiddlename);
                    loginData.setClient_mail(confEmailETF.getTextETF());
                    loginData.setClient_phone(contactsData.getMainPhoneWithPrefix());
                    loginData.setClient_lang(confLang);
                    loginData.setCitizenship(confCitizenship);
                    loginData.setDoc_type(confDocType);
                    loginData.setDoc_number(confDocNumETF.getTextETF());
                    loginData.setDoc_expire_date(TimeAndDistanceUtils.getDateToStringYYYYMMDD(confDocExpDate));
                    loginData.setBirth_date(confBirthDay);
                    loginData.setGender(gendersEnum[confGenderRButton.getChosenItem()].getId());
                    Utils.writeObjectToFile(this, loginData, ".auth");

                    GC.setRegisteredUserName(userName);
                    signButton4WithName();
                }
            } else if (editResult instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) editResult;
                // The server's error detail only goes to the log; the user sees the generic
                // connection message.
                Log.d("edit onResponse", error.getError().getError());
                openInfoAlert(0, getString(R.string.err_connection_error), null);
            }
        });

        getViewModel().getLogoutResult().observe(this, result -> {
           // Loading is ignored. Both a success and an error end the screen with RESULT_OK and
           // SUCCESSFUL_LOG_OUT_TAG, using the launching intent as the result data.
           if (result instanceof ResultEntity.Success || result instanceof ResultEntity.Error) {
               getViewModel().getAuthQuest();

               Intent intent = getIntent();
               intent.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT, AccountActivityPreEntrance.SUCCESSFUL_LOG_OUT_TAG);
               setResult(Activity.RESULT_OK, intent);
               finish();
           }
        });

        getViewModel().getClientResult().observe(this, clientResult -> {
           if (clientResult instanceof ResultEntity.Loading) {
               showLoader();
           } else if (clientResult instanceof ResultEntity.Success) {
               hideLoader();
               ResultEntity.Success<Pair<String, ClientResponse>> result = (ResultEntity.Success<Pair<String, ClientResponse>>) clientResult;
               ClientResponse response = result.getData().getSecond();
                   // An errors list takes priority. The bonus is shown only when the first element
                   // of the pair contains "bonus" and the response has a bonus; handleClient
                   // applies the same rule.
                   if (response.getErrors() != null && !response.getErrors().isEmpty())
                       showErrorOnResponse(response.getErrorDesc());
                   else if (response.getBonus() != null && result.getData().getFirst().contains("bonus"))
                       setBonusesInfo(response.getBonus());

           } else if (clientResult instanceof ResultEntity.Error) {
               hideLoader();
               ResultEntity.Error result = (ResultEntity.Error) clientResult;
               openInfoAlert(0, getString(R.string.err_connection_error), null);
           }
        });

        if(getIntent() != null) {
            getIntent().getBooleanExtra("login", false);
        }

        // This request feeds both the clientResult observer and handleClient. The observers above
        // are registered before it is made.
        getViewModel().getClient(!BuildConfig.CUSTOM_MODE,
                getIntent() != null && getIntent().getBooleanExtra("login", false),
                (getIntent() != null && getIntent().getBooleanExtra("login", false)));

    }

    @Override
    protected void handleClient(Pair<String, ClientResponse> responsePair) {
        // Base-class hook for the client reply; it applies the same error and bonus rules as the
        // clientResult observer in onCreate.
        super.handleClient(responsePair);
        hideLoader();
        ClientResponse response = responsePair.getSecond();
        if (response.getErrors() != null && !response.getErrors().isEmpty())
            showErrorOnResponse(response.getErrorDesc());
        else if (response.getBonus() != null && responsePair.getFirst().contains("bonus"))
            setBonusesInfo(response.getBonus());
    }

    @Override
    protected void handleClientError(ErrorEntity error) {
        super.handleClientError(error);
        hideLoader();
        openInfoAlert(0, getString(R.string.err_connection_error), null);
    }

    private void createLogOutButton() {
        RelativeLayout layout = middlePartView.findViewById(R.id.log_out_button);
        ColourUtilsKt.handleIcon(middlePartView.findViewById(R.id.first_element_image), this);

        // The alert uses LOG_OUT_ALERT as its request code. Pressing OK arrives in
        // onActivityResult, which calls logout, and the logout observer then closes the screen.
        layout.setOnClickListener(v -> openHorizontalButtonsAlert(this, AccountActivityPreEntrance.LOG_OUT_ALERT, getString(R.string.pref_client_logout)));
    }

    private void createMyPassengersLayout() {
        accountMyPassengersLayout = middlePartView.findViewById(R.id.account_my_passengers_layout);
        // Tag 3 is the id shrinkAllSpreadingButtonsButId uses for this section.
        accountMyPassengersLayout.setTag(3);
        accountMyPassengersLayout.setButtonListener(view -> shrinkAllSpreadingButtonsButId(3));
        accountMyPassengersLayout.setButtonListener(v -> startActivity(AccountActivityInsideMyPassengers.createIntent(this, AccountActivityInsideMyPassengers.OPENED_FROM_ACCOUNT)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data must be non-null there because getExtras is
        // called on it at once.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();

            if (requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER ||
                    requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER) {
                String selectedDate = null;
                // A missing bundle or a missing "DATE_CALENDAR" key leaves both date fields
                // unchanged.
                if (bundle != null)
                    selectedDate = bundle.getString("DATE_CALENDAR");

                if (selectedDate != null) {
                    if (requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER) {
                        String birthText = AccountActivityEntranceMethods.getFormattedSimpleDateForETF(selectedDate);
                        confBirthETF.setTextETF(birthText);

                        // The two parsers differ: this one yields the String stored directly in
                        // confBirthDay, while the expiry one yields a DateTime that is formatted
                        // only when saving.
                        confBirthDay = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy2(selectedDate);


                    } else if (requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER) {
                        String docExpiresText = AccountActivityEntranceMethods.getFormattedSimpleDateForETF(selectedDate);
                        confDocExpETF.setTextETF(docExpiresText);

                        confDocExpDate = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(selectedDate);
                    }
                }
            } else if (requestCode == AccountActivityChooseCitizen.CHOOSE_CITIZENSHIP_ACTIVITY) {
                // requireNonNull throws if the chooser returned no extras.
                String id = Objects.requireNonNull(bundle).getString("CHOOSE_CITIZENSHIP_RESULT_ID");
                confCitizenship = id;
                int citizenShipNameIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, id);
                confCitizenETF.setTextETF(citizenships.get(citizenShipNameIndex).name);

                if(Objects.equals(confCitizenship, "RU") || Objects.equals(confCitizenship, "UA")
                 || Objects.equals(confCitizenship, "BY"))
                    confMiddleNameETF.setVisibility(View.VISIBLE);
                else
                    confMiddleNameETF.setVisibility(View.GONE);

            } else if (requestCode == AccountActivityChooseLanguage.CHOOSE_LANGUAGE_ACTIVITY) {
                String id = Objects.requireNonNull(bundle).getString("CHOOSE_LANGUAGE_RESULT_ID");
                confLang = id;
                Languages languageValue = LangUtilsKt.getLanguageValue(id);
                confLangETF.setTextETF(LangUtilsKt.getText(languageValue), languageValue.getFlagRes());
            } else if (requestCode == 10003) {
                String id = Objects.requireNonNull(bundle).getString("CHOOSE_DOC_TYPE_RESULT_ID");
                confDocType = id;
                int podIndex = ApiEnums.getDocTypeIndexById(documentsEnum, CommonUtils.getIntFromStringOrZero(id));
                confDocTypeETF.setTextETF(documentsEnum[podIndex].getText(this));
            } else if (requestCode == AccountActivityPreEntrance.LOG_OUT_ALERT) {
                // A missing "ALERT_RESULT" key would make equals throw, and any other value leaves
                // the user logged in.
                if (Objects.requireNonNull(bundle).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                    getViewModel().logout();
                }
            } else if (requestCode == NewOrderActivityNew.CHOOSE_PHONE_CODE) {
                String countryCode = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE");
                String flagUnicode = bundle.getString("CHOOSE_PHONE_CODE_FLAG_UNICODE");
                String prefix = bundle.getString("CHOOSE_PHONE_CODE_PREFIX");

                String fieldId = bundle.getString(SettingsActivityBaseClass.FIELD_ID_TAG);
                // Only the main-phone field is updated: the left label and ContactsData's prefix
                // and country change, but the typed number does not.
                if (fieldId.equals(NewOrderActivityNew.MAIN_PHONE_ID_TAG)) {
                    confPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flagUnicode + " " + prefix));
                    contactsData.setMainPhonePrefix(prefix);
                    contactsData.setMainPhoneCountry(countryCode);
                    contactsData.saveDateIntoDb();
                }
            } else if (requestCode == CHANGING_LOGIN_PASS_ACTIVITY) {
                // After the change-login screen reports an update, ".auth" is read again and only
                // the login field is refreshed.
                if (Objects.requireNonNull(bundle).getBoolean("LOGIN_DATA_UPDATED")) {
                    loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");
                    changeLoginETF.setTextETF(loginData.getClient_login());
                }
            }
        }
    }

}
