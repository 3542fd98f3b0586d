/*
 * Edits, creates or deletes one saved passenger. The launch intent carries the passenger's index
 * as a string: -1 starts from CommonDb.UserInfo.DEFAULT and hides the delete button, while any
 * other value loads that item from the shared passengers database. createConfigLayout binds the
 * form fields and fillConfForm copies the user into them. The date, citizenship and document
 * pickers report back through onActivityResult, which updates the fields and the confDocType and
 * confCitizenship selections. Save calls editPax and delete calls deletePax on the view model.
 * Their observers update the local passengers database only when the server result is "1", then
 * set dataWasChanged, which is returned to the caller on leaving.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.account.view.SpreadingButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ClientEditResponse;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.MyPassengersDb;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.DateTime;

public class AccountActivityChangePassengerView extends BaseActivityNew {

    /**
     * Intent extra key. Its value is the passenger index as a String, parsed to an int in
     * onCreate.
     */
    private static final String NUMBER_OF_MY_PASSENGER = "NUMBER_OF_MY_PASSENGER";
    /**
     * Extra key for the boolean result flag. Read it through this constant, because its string
     * value differs from the constant's name.
     */
    public static final String PASSENGER_DATA_WAS_CHANGED = "PASSENGER_DATA_WAS_CHANGE";

    /**
     * Index into the passengers database, or -1 for a passenger not yet saved. After a successful
     * first save it is replaced by the new item's index.
     */
    private int numOfPassenger = -1;

    private CommonDb.UserInfo currentUser;
    private EditTextSpecialHint confNameETF, confFamilyNameETF, confBirthETF, confMiddleNameETF;
    private EditTextSpecialHint confCitizenETF, confDocTypeETF, confDocNumETF, confDocExpETF;
    private CustomDoubleRadioButton confGenderRButton;

    /**
     * Current document type and citizenship choices. They are seeded from the user in
     * fillConfForm, replaced by picker results and sent as they are on save.
     */
    private ApiEnums.ApiDocType confDocType;
    private CountryUtils.Country confCitizenship;
    /**
     * Country list used to turn a citizenship picker result id back into a Country. It has one
     * extra empty entry appended in createConfigLayout.
     */
    private List<CountryUtils.Country> citizenships;

    /**
     * Request codes that tell the two date pickers apart when their results arrive in
     * onActivityResult.
     */
    private static final int ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER = 1000;
    private static final int ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER = 1001;
    /**
     * Request code of the delete confirmation alert. onActivityResult compares against it to
     * decide whether to call deletePassenger.
     */
    public static int DELETE_PASSENGER_ALERT = 15000;

    private boolean isAccountOwner;

    /**
     * Becomes true after a successful edit or delete. It is returned to the caller under
     * PASSENGER_DATA_WAS_CHANGED.
     */
    boolean dataWasChanged;

    public static Intent createIntent(Context context, String numOfPassenger) {
        Intent ret = new Intent(context, AccountActivityChangePassengerView.class);
        ret.putExtra(NUMBER_OF_MY_PASSENGER, numOfPassenger);
        return ret;
    }

    /**
     * Maps gender to a radio index: MALE is 0, FEMALE is 1, and every other value, including null,
     * is -1.
     */
    public static int genderToRadioButtonNumber(ApiEnums.ApiGender gender){
        return gender == ApiEnums.ApiGender.MALE ? 0 : gender == ApiEnums.ApiGender.FEMALE ? 1 : -1;
    }

    /**
     * String form of the same mapping. Objects.equals makes a null gender give -1 instead of
     * throwing; for example "F" gives 1 and "X" gives -1.
     */
    public static int genderToRadioButtonNumber(String gender){
        return Objects.equals(gender, "M") ? 0 : Objects.equals(gender, "F") ? 1 : -1;
    }

    /**
     * Inverse of genderToRadioButtonNumber. Index 0 gives MALE and 1 gives FEMALE; any other
     * index, such as -1 when nothing is chosen, gives UNDEFINED.
     */
    public static ApiEnums.ApiGender radioButtonToGender(int radioButtonNum){
        ApiEnums.ApiGender gender = ApiEnums.ApiGender.UNDEFINED;
        return (radioButtonNum == 0 ? ApiEnums.ApiGender.MALE : (radioButtonNum == 1 ? ApiEnums.ApiGender.FEMALE : gender));
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);

        hideBottomBarLayout(false);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }

    /**
     * Reuses the top bar's right button as the delete control. A click opens a two-button alert
     * under DELETE_PASSENGER_ALERT, and the choice comes back in onActivityResult.
     */
    public void setDeleteActionOnSocialButton(){
        Button rightSocialButton = (Button) thisBaseView.findViewById(R.id.info_right_button);
        ImageView rightSocialButtonImage = (ImageView) thisBaseView.findViewById(R.id.info_right_button_image);
        rightSocialButtonImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "my_passenger_delete"));
        rightSocialButton.setOnClickListener(
                v -> openHorizontalButtonsAlert(this, DELETE_PASSENGER_ALERT, "Удалить пассажира?")
        );
    }

    /**
     * The back button hands the launching intent back with the change flag, always with RESULT_OK,
     * so the caller can test the flag to decide whether to refresh.
     */
    public void setBackButtonAction(){
        setListenerBackLeftButton(v -> {
            Intent intent = getIntent();
            intent.putExtra(PASSENGER_DATA_WAS_CHANGED, dataWasChanged);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void saveConfData()
    {
        // elements are highlighted if they empty
        confNameETF.highlightIfEmpty();
        confFamilyNameETF.highlightIfEmpty();

        // Name and family name are required
        if (confNameETF.getTextETF().isEmpty() || confFamilyNameETF.getTextETF().isEmpty())
        {
            AlertDialog inDlg = new AlertDialog.Builder(this).setMessage(getString(R.string.fill_all_required_fields)).setCancelable(true)
                    .setPositiveButton("OK",
                            (dialog, which) -> {
                                dialog.cancel();
                            }
                    ).create();
            inDlg.show();
            return;
        }
        // Sends currentUser's id with the form values; for a new passenger this is the DEFAULT
        // user's id. Gender goes as the id of the enum chosen by the radio index. The outcome is
        // handled by the getEditPaxResult observer in onCreate.
        getViewModel().editPax(currentUser.getId(),
                confNameETF.getTextETF(),
                confFamilyNameETF.getTextETF(),
                confMiddleNameETF.getTextETF(),
                confBirthETF.getTextETF(),
                confDocType,
                confDocNumETF.getTextETF(),
                confDocExpETF.getTextETF(),
                confCitizenship,
                radioButtonToGender(confGenderRButton.getChosenItem()).getId()
        );
    }

    /**
     * Reached only after the confirmation alert returns PRESSED_OK_BUTTON. The result is handled
     * by the getDeletePaxResult observer.
     */
    public void deletePassenger(){
        getViewModel().deletePax(currentUser.getId());
    }

    /**
     * Birth date, citizenship, document type and expiry are written only when present, so the
     * empty fields of a new passenger are left untouched. confCitizenship and confDocType are
     * copied from the user so that a save without touching the pickers resends the stored values.
     */
    private void fillConfForm(){
        confNameETF.setTextETF(currentUser.getName());
        confFamilyNameETF.setTextETF(currentUser.getSurname());
        confMiddleNameETF.setTextETF(currentUser.getMiddlename());
        if (currentUser.getBirthDay() != null) confBirthETF.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(currentUser.getBirthDay()));
        confGenderRButton.switchRadioButton(genderToRadioButtonNumber(currentUser.getGender()));
        confCitizenship = currentUser.getCitizenship();
        if (currentUser.getCitizenship() != null) confCitizenETF.setTextETF(currentUser.getCitizenship().name);
        confDocType = currentUser.getDocType();
        if (currentUser.getDocType() != null) confDocTypeETF.setTextETF(currentUser.getDocType().getText(this));
        confDocNumETF.setTextETF(currentUser.getDocNumber());
        if (currentUser.getDocExpireDate() != null) confDocExpETF.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(currentUser.getDocExpireDate()));
    }

    private void createConfigLayout(){
        final SpreadingButton spreadConfig = (SpreadingButton) middlePartView.findViewById(R.id.account_config_layout);
        final View inView = LayoutInflater.from(this).inflate(R.layout.account_inside_account_config, null, false);
        spreadConfig.setContentLayout(inView);
        spreadConfig.unfold(false);
        spreadConfig.findViewById(R.id.line_11_edit_text).setVisibility(View.GONE);

        confNameETF = spreadConfig.findViewById(R.id.line_1_edit_text);
        confFamilyNameETF = spreadConfig.findViewById(R.id.line_2_edit_text);
        confMiddleNameETF = spreadConfig.findViewById(R.id.line_2_0_edit_text);
        confNameETF.setETFEnable(true);
        confFamilyNameETF.setETFEnable(true);
        confMiddleNameETF.setETFEnable(true);

        // Today's date is taken once, when the layout is built, and passed as the forward limit of
        // the birth-date picker.
        String currentDate = TimeConverterUtils.getStringFromDate(Calendar.getInstance().getTime());
        confBirthETF = spreadConfig.findViewById(R.id.line_3_edit_text);
        confBirthETF.setButtonListener(v -> openDefaultDatePickerWithTagAndForwardLimit(confBirthETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER, currentDate));
        confGenderRButton = spreadConfig.findViewById(R.id.gender_radio_button);
        confCitizenETF = spreadConfig.findViewById(R.id.line_5_edit_text);

        // Sends the current country code, or null when none is chosen, as the active id, with
        // field id "0".
        confCitizenETF.setButtonListener(v -> AccountActivityChooseCitizen.openCitizensActivity(this, (confCitizenship != null ? confCitizenship.countryCode : null), String.valueOf(0)));

        confDocTypeETF = spreadConfig.findViewById(R.id.line_6_edit_text);
        confDocTypeETF.setButtonListener(v -> AccountActivityInsideOffice.openDocTypeActivity(this, (confDocType != null ? String.valueOf(confDocType.getId()) : null), "0"));

        confDocNumETF = spreadConfig.findViewById(R.id.line_7_edit_text);
        confDocExpETF = spreadConfig.findViewById(R.id.line_8_edit_text);
        confDocExpETF.setButtonListener(v -> openDefaultDatePickerWithTag(confDocExpETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER));
        final EditTextSpecialHint etSpecHint9 = spreadConfig.findViewById(R.id.line_9_edit_text);
        etSpecHint9.setVisibility(View.GONE);
        final EditTextSpecialHint etSpecHint10 = spreadConfig.findViewById(R.id.line_10_edit_text);
        etSpecHint10.setEditTextInputPhone();
        etSpecHint10.setVisibility(View.GONE);

        final CommonBlueButton saveButton = (CommonBlueButton) spreadConfig.findViewById(R.id.save_button);
        saveButton.setButtonListener(v -> saveConfData());

        // The extra Country with empty code and name is appended after the locale's countries, so
        // it is the last element of the list.
        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        citizenships.add(new CountryUtils.Country("",""));

        // Runs last, because it writes into every field bound above.
        fillConfForm();

    }
    @Override
    protected  void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.account_my_passengers_text));
        moveActivityTitleToLeft();

        middlePartView = LayoutInflater.from(this).inflate(R.layout.account_activity_change_passenger_layout, null, false);
        setMidContentView(middlePartView);
        // The extra arrives as a String, so "-1" selects the new-passenger path.
        numOfPassenger = Integer.parseInt(getIntent().getStringExtra(NUMBER_OF_MY_PASSENGER));
        // Any exception during setup, for example an index outside the passengers list, closes the
        // activity.
        try {
            button4Active();
            setBackButtonAction();
            // A new passenger has nothing to delete, so the right button is hidden instead of
            // turned into a delete button.
            if (numOfPassenger == -1) {

                currentUser = CommonDb.UserInfo.DEFAULT;
                hideRightSocialButton(true);
            }
            else {
                currentUser = ((MyPassengersDb.MyPassengersItem) GC.getMyPassengersDb().getItems().get(numOfPassenger)).getUserInfo();
                setDeleteActionOnSocialButton();
            }

            createConfigLayout();
        } catch (Exception e){
            finish();
        }

        getViewModel().getDeletePaxResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading){
                // loading...
                showLoader();
            }
            else if(result instanceof ResultEntity.Success){
                hideLoader();
                ClientEditResponse response = ((ResultEntity.Success<ClientEditResponse>) result).getData();
                // Only a result of "1" counts as success. Any other value just hides the loader
                // and keeps the screen open.
                if (Objects.equals(response.getResult(), "1")){
                    // Removes the local entry by the same index, then returns the change flag and
                    // closes the screen.
                    GC.getMyPassengersDb().removePassengerAtNum(numOfPassenger);
                    dataWasChanged = true;
                    Intent intent = getIntent();
                    intent.putExtra(PASSENGER_DATA_WAS_CHANGED, dataWasChanged);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (result instanceof ResultEntity.Error){
                hideLoader();
                ResultEntity.Error value = (ResultEntity.Error) result;
                // The error's details are not used. The user always sees the generic connection
                // error.
                String errorDescription = getString(R.string.err_connection_error);
                openInfoAlert(0, errorDescription, null);
            }
        });

        getViewModel().getEditPaxResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading){
                // loading...
                showLoader();
            }
            else if(result instanceof ResultEntity.Success){
                hideLoader();
                ClientEditResponse response = ((ResultEntity.Success<ClientEditResponse>) result).getData();
                if (Objects.equals(response.getResult(), "1")){
                    CommonDb.UserInfo newUser;
                    // The stored user is rebuilt from the form, not from the server response. An
                    // empty date field becomes null, and the four trailing strings are stored
                    // empty.
                    newUser = new CommonDb.UserInfo(
                            currentUser.getId(),
                            confNameETF.getTextETF(),
                            confFamilyNameETF.getTextETF(),
                            confMiddleNameETF.getTextETF(),
                            TextUtils.isEmpty(confBirthETF.getTextETF()) ? null : new DateTime(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(confBirthETF.getTextETF())),
                            confDocType,
                            confDocNumETF.getTextETF(),
                            !TextUtils.isEmpty(confDocExpETF.getTextETF()) ? new DateTime(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(confDocExpETF.getTextETF())) : null,
                            confCitizenship,
                            radioButtonToGender(confGenderRButton.getChosenItem()),
                            "",
                            "",
                            "",
                            ""
                    );
                    // For a new passenger, the server's client id replaces the default id when
                    // present. The list is then searched by that id so that numOfPassenger points
                    // at the new entry and a later save updates it instead of adding a duplicate.
                    if (numOfPassenger == -1){
                        if (response.getClient() != null && response.getClient().getClientId() != null){
                            newUser.setId(response.getClient().getClientId());
                        }
                        GC.getMyPassengersDb().addNewPassenger(newUser, isAccountOwner, true);
                        for (int i = 0; i < GC.getMyPassengersDb().getItems().size(); i++){
                            if (Objects.equals(((MyPassengersDb.MyPassengersItem) GC.getMyPassengersDb().getItems().get(i)).getUserInfo().getId(), newUser.getId())){
                                numOfPassenger = i;
                                break;
                            }
                        }
                        // Later saves and deletes then send the new passenger's id.
                        currentUser = newUser;
                    }
                    else {
                        // An existing passenger is overwritten in place at its index.
                        GC.getMyPassengersDb().changePassengerData(numOfPassenger, newUser, isAccountOwner);
                    }
                    dataWasChanged = true;
                    String dialogTitle = getString(R.string.dialog_client_changes_saved_success);
                    openInfoAlert(0, dialogTitle, "check_green");
                }
            } else if (result instanceof ResultEntity.Error){
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) result;

                String errorDescription = getString(R.string.err_connection_error);
                openInfoAlert(0, errorDescription, null);
            }
        });
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Receiving activity result

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            Bundle bndl = data.getExtras();

            // Both date pickers return their value under "DATE_CALENDAR", and the request code
            // decides which field receives it.
            if (requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER || requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER) {
                String strDate = null;

                if (bndl != null)
                    strDate = bndl.getString("DATE_CALENDAR");

                if (strDate != null) {
                    if (requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER) {
                        confBirthETF.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(strDate));
                    } else if (requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER){
                        confDocExpETF.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(strDate));
                    }
                }
            }
            else if (requestCode == AccountActivityChooseCitizen.CHOOSE_CITIZENSHIP_ACTIVITY) {
                // The returned country code is looked up in citizenships, and that entry becomes
                // both the selection and the displayed name.
                final String citizenshipID = Objects.requireNonNull(bndl).getString(AccountActivityChooseCitizen.CHOOSE_CITIZENSHIP_RESULT_ID);
                final int indexCitizenship = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, citizenshipID);
                confCitizenship = citizenships.get(indexCitizenship);
                confCitizenETF.setTextETF(citizenships.get(indexCitizenship).name);
            } else if (requestCode == 10003) {
                final String docTypeID = Objects.requireNonNull(bndl).getString("CHOOSE_DOC_TYPE_RESULT_ID");
                final int indexDocType = ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(docTypeID));
                confDocType = AccountActivityInsideOffice.documentsEnum[indexDocType];
                confDocTypeETF.setTextETF(AccountActivityInsideOffice.documentsEnum[indexDocType].getText(this));
            }
            else if (requestCode == DELETE_PASSENGER_ALERT) {
                // Deletes only when the alert reports its OK button.
                if (Objects.requireNonNull(bndl).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                    deletePassenger();
                }
            }
        }
    }
}
