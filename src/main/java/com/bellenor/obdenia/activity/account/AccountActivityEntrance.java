/*
 * Hosts the login, password-recovery and registration screens inside one inflated layout, picking
 * which fields and links to show from an integer mode that the view model holds in its login-flow
 * LiveData. Text fields push every edit into view-model LiveData, and the action button calls
 * loginAction for first steps or loginAction2 with the stored step2hash for the code-confirmation
 * steps. Result observers show a loader, report errors, move to a second step, or finish the
 * activity after a login. A second step that involves a phone starts SMS User Consent: the
 * registered receiver launches the consent prompt, and the launcher copies the parsed code into
 * the code field. Links to the regulation documents arrive from a background task and hide the
 * agreement texts whose links are empty.
 */
package com.bellenor.obdenia.activity.account;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.base.WebViewPdfActivityNew;
import com.bellenor.obdenia.activity.order.ContactsData;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.LangUtilsKt;
import com.bellenor.obdenia.utils.Utils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

import md.svs.app.R;

/**
 * Implements ITaskResultListener so that the regulations request started in requestRegulationLinks
 * reports back through onTaskCompleted.
 */
public class AccountActivityEntrance extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {

    /**
     * The five OPEN_* values are the modes posted to getLoginFlowMode and switched on by its
     * observer. The two _2 modes are the code-confirmation steps: they need step2hash and start
     * the 60-second resend countdown in switchToView.
     */
    public static final int OPEN_LOGIN_VIEW = 5000;
    public static final int OPEN_RECOVERY_VIEW = 5001;
    public static final int OPEN_REGISTRATION_VIEW = 5002;
    public static final int OPEN_REGISTRATION_2_VIEW = 5003;
    public static final int OPEN_RECOVERY_2_VIEW = 5004;

    /**
     * Request codes passed to openInfoAlert after the second recovery or registration step
     * succeeds; onActivityResult matches either one and returns the screen to the login mode.
     */
    public final int CLIENT_ACCOUNT_RECOVERY = 1003;
    public final int CLIENT_ACCOUNT_REGISTER = 1004;

    /**
     * Sent as both the active id and the field id when the phone-code chooser opens, and not read
     * anywhere else in this class.
     */
    private static final String MAIN_PHONE_ID_TAG = "0";
    private EditTextSpecialHint loginEmailField;
    private EditTextSpecialHint loginPasswordField;
    private EditTextSpecialHint loginPhoneField;
    private EditTextSpecialHint loginCodeField;
    private EditTextSpecialHint repeatPasswordField;
    private CheckBoxCustomed agreementCheckBox;
    /**
     * The three customerText views are the agreement texts that share customerOnClickListener and
     * turn red in checkRegistrationForm. resendCounter shows the seconds left and resend is the
     * link that repeats the first-step request.
     */
    private TextView customerText_1, customerText_2, customerText_3, resendCounter, resend;
    private ContactsData contactsData;
    /**
     * These start empty and are replaced in onTaskCompleted; a null or empty link there hides the
     * matching agreement text.
     */
    private String regulationsGeneralTermsLink = "", regulationsPrivacyPolicyLink = "", regulationsPersonalDataLink = "";
    /**
     * Read from the launching intent in onCreate. It picks the success extra in loginSuccess and
     * shows the custom back button that reports a bonus-specific result.
     */
    private boolean registerForBonuses;
    /**
     * Registration or recovery hash from a first-step response, passed to loginAction2 in the
     * matching second step. Every switchToView call overwrites it, so switching with null (back to
     * login, recovery or registration) drops it.
     */
    private String step2hash;
    /**
     * Compared against the server error code in the two-argument showError.
     */
    public static String EMAIL_ALREADY_REGISTERED_ERROR = "login_reg";
    /**
     * Its enabled state follows the view model's getLoginActionEnable LiveData, observed in
     * onCreate.
     */
    TextView actionButton;

    /**
     * Back presses go to the base class's button1Action instead of the default finish through
     * super.
     */
    @Override
    public void onBackPressed() {
        button1Action();
    }

    /**
     * Builds the launch intent whose bonus flag onCreate reads back under the same extra key.
     */
    public static Intent createIntent(Context context, boolean registerForBonuses){
        Intent intent = new Intent(context, AccountActivityEntrance.class);
        intent.putExtra(AccountActivityPreEntrance.REGISTER_FOR_BONUSES_CONDITION, registerForBonuses);
        return intent;
    }

    /**
     * Sets which parts of the base layout are shown. hideBackButton runs twice and the later true
     * call is the one in effect; onCreate shows the back button again only in the bonus flow.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(false);
        hideAdditionalMiddleMargin(true);

        hideBackButton(true);
        hideFonTitle(true);


    }

    View.OnClickListener customerOnClickListener;

    /**
     * Builds the single listener shared by all three agreement texts. It must run before those
     * texts get their listener in onCreate, or they would receive null.
     */
    private void setupUILocalLinks() {

        // The view tag selects which regulation document to open
        customerOnClickListener = v -> {
            String linkToOpen;
            // Every view given this listener must carry a tag whose text parses as an integer: 1,
            // 2 and 3 pick the stored links, and any other number opens a fixed document address.
            if (Integer.parseInt(v.getTag().toString()) == 1) {
                linkToOpen = regulationsGeneralTermsLink;
            } else if (Integer.parseInt(v.getTag().toString()) == 2) {
                linkToOpen = regulationsPrivacyPolicyLink;
            } else if (Integer.parseInt(v.getTag().toString()) == 3) {
                linkToOpen = regulationsPersonalDataLink;
            } else {
                linkToOpen = "https://ws.regulations-host.example/info/regulations/Privacy_Policy_mob_RU.pdf";
            }
            // The chosen link goes to the PDF web-view activity under the LINK_TO_PDF extra. If
            // the regulations task has not finished yet, the link is still the empty default.
            Intent pdfIntent = new Intent(getApplicationContext(), WebViewPdfActivityNew.class);
            pdfIntent.putExtra("LINK_TO_PDF", linkToOpen);
            startActivity(pdfIntent);
        };

    }

    /**
     * Prefills the email and password fields from the default SharedPreferences. A missing key
     * gives an empty string, so first use starts with blank fields.
     */
    private void setupUILoginView() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        String userMail = preferences.getString("user_email", "");
        String userPass = preferences.getString("user_passwd", "");

        loginEmailField.setTextETF(userMail);
        loginPasswordField.setTextETF(userPass);
    }

    /**
     * Reuses the launching intent as the result data and adds either the bonus or the plain
     * success tag, then returns RESULT_OK and closes the activity.
     */
    public void loginSuccess() {

        Intent intent = getIntent();
        if (registerForBonuses) {
            intent.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT, AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_FOR_BONUSES);
        } else {
            intent.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT, AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_TAG);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Only delegates to setupUILocalLinks, which creates the shared listener used a few lines
     * later in onCreate.
     */
    private void createAgreementListener() {
        setupUILocalLinks();
    }

    /**
     * Returns whether the agreement box is checked. Unchecked paints all three texts and their
     * links red; checked restores gray text and intro-colored links. Submitting in registration
     * mode and checking the box both call it, and the second case clears the red.
     */
    private boolean checkRegistrationForm() {
        boolean allIsOK = true;
        if (!agreementCheckBox.isChecked()) {
            allIsOK = false;
            customerText_1.setTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_2.setTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_3.setTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_1.setLinkTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_2.setLinkTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_3.setLinkTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
        } else {
            customerText_1.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            customerText_2.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            customerText_3.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            customerText_1.setLinkTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            customerText_2.setLinkTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            customerText_3.setLinkTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
        }
        return allIsOK;
    }

    /**
     * Stores the hash for the second step, prepares the resend countdown when the target is a code
     * step, and then posts the new mode. The observer for that mode does the actual layout work.
     */
    public void switchToView(int view, String hash) {
        step2hash = hash;
        // Only the two code-confirmation modes disable resend and clear the counter before the
        // countdown below starts.
        if (view == OPEN_REGISTRATION_2_VIEW || view == OPEN_RECOVERY_2_VIEW) {
            resendCounter.setText("");
            resend.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
            resend.setEnabled(false);

            // Resend stays disabled for one minute while the countdown is shown
            new CountDownTimer(60000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Whole seconds are truncated. For example, 42500 ms becomes 42 and shows
                    // "0:42", and 7900 ms becomes 7 and takes the padded branch, showing "0:07".
                    long sec = millisUntilFinished / 1000;
                    if (sec > 9) {
                        resendCounter.setText(String.format("0:%s", sec));
                    } else {
                        resendCounter.setText(String.format("0:0%s", sec));
                    }
                }

                // At the end the counter text is cleared and resend gets back its active color and
                // clickability.
                public void onFinish() {
                    resendCounter.setText("");
                    resend.setTextColor(ContextCompat.getColor(AccountActivityEntrance.this, R.color.intro_text_color));
                    resend.setEnabled(true);
                }

            }.start();
        }

        // Keyboard dismissal and the forced hidden soft-input mode happen before the mode change;
        // the flow-mode observer then sets ADJUST_PAN again.
        hideKeyboard();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scrollToTop();

        // postValue delivers on the main thread later, so the flow-mode observer runs after this
        // method returns, and getValue read straight after may still hold the old mode.
        getViewModel().getLoginFlowMode().postValue(view);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A launch without the extra counts as the normal, non-bonus login.
        registerForBonuses = getIntent().getBooleanExtra(AccountActivityPreEntrance.REGISTER_FOR_BONUSES_CONDITION, false);
        contactsData = new ContactsData();

        // Inflated without a parent; it is attached later through setMidContentView, after every
        // view lookup and listener below.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.account_entrance_mid_part_layout, null, false);
        loginEmailField = middlePartView.findViewById(R.id.etMail);
        loginPhoneField = middlePartView.findViewById(R.id.etPhone);
        loginPasswordField = middlePartView.findViewById(R.id.etPwd);
        loginCodeField = middlePartView.findViewById(R.id.etCode);
        actionButton = middlePartView.findViewById(R.id.btnAction);
        agreementCheckBox = middlePartView.findViewById(R.id.checkBoxRules);

        View vDividerMode = middlePartView.findViewById(R.id.vDividerMode);
        TextView tvMailMode = middlePartView.findViewById(R.id.tvMailMode);
        TextView tvPhoneMode = middlePartView.findViewById(R.id.tvPhoneMode);
        TextView tvCode = middlePartView.findViewById(R.id.tvCode);
        repeatPasswordField = middlePartView.findViewById(R.id.etPwdRepeat);
        resendCounter = middlePartView.findViewById(R.id.tvResendCounter);
        View vMailSelector = middlePartView.findViewById(R.id.vMailSelector);
        View vPhoneSelector = middlePartView.findViewById(R.id.vPhoneSelector);
        View tvResendHint = middlePartView.findViewById(R.id.tvResendHint);
        resend = middlePartView.findViewById(R.id.tvResend);
        View tvEnterHint = middlePartView.findViewById(R.id.tvEnterHint);
        View tvEnter = middlePartView.findViewById(R.id.tvEnter);
        View tvRegisterHint = middlePartView.findViewById(R.id.tvRegisterHint);
        View tvRegister = middlePartView.findViewById(R.id.tvRegister);
        View tvRecovery = middlePartView.findViewById(R.id.tvRecovery);
        View vCb = middlePartView.findViewById(R.id.vCb);


        // true selects email login and false selects phone login. The type observer below swaps
        // the visible field and the tab styling.
        tvMailMode.setOnClickListener(v -> {
            getViewModel().getLoginTypeMode().postValue(true);
        });

        tvPhoneMode.setOnClickListener(v -> {
            getViewModel().getLoginTypeMode().postValue(false);
        });

        // Clears the typed password before leaving login for recovery; the registration link does
        // the same.
        tvRecovery.setOnClickListener(v -> {
            loginPasswordField.setTextETF("");
            switchToView(OPEN_RECOVERY_VIEW, null);
        });

        tvRegister.setOnClickListener(v -> {
            loginPasswordField.setTextETF("");
            switchToView(OPEN_REGISTRATION_VIEW, null);
        });

        // Returns to login with a null hash, discarding any pending second step.
        tvEnter.setOnClickListener(v -> switchToView(OPEN_LOGIN_VIEW, null));

        // Repeats loginAction, the same call the action button makes in the first-step modes, so
        // the server sends the code again.
        resend.setOnClickListener(v -> getViewModel().loginAction());

        // Only the checked state re-runs the form check, which removes the red warning; unchecking
        // leaves colors as they are until the next submit.
        agreementCheckBox.setCheckBoxAction(v -> {
            if (agreementCheckBox.isChecked()) {
                checkRegistrationForm();
            }
        });

        // Hides the keyboard for all five fields, then dispatches on the current flow mode. Both
        // code steps send loginAction2 with step2hash, registration sends loginAction only when
        // the agreement is checked, and login, recovery or a still-null mode send loginAction.
        actionButton.setOnClickListener(v -> {
            hideKeyboard(loginEmailField);
            hideKeyboard(loginPasswordField);
            hideKeyboard(repeatPasswordField);
            hideKeyboard(loginPhoneField);
            hideKeyboard(loginCodeField);

            if (getViewModel().getLoginFlowMode().getValue() != null && getViewModel().getLoginFlowMode().getValue() == OPEN_REGISTRATION_2_VIEW) {
                getViewModel().loginAction2(step2hash);
            } else if (getViewModel().getLoginFlowMode().getValue() != null && getViewModel().getLoginFlowMode().getValue() == OPEN_RECOVERY_2_VIEW) {
                getViewModel().loginAction2(step2hash);
            } else if (getViewModel().getLoginFlowMode().getValue() != null && getViewModel().getLoginFlowMode().getValue() == OPEN_REGISTRATION_VIEW) {
                if (checkRegistrationForm()) {
                    getViewModel().loginAction();
                }
            } else {
                getViewModel().loginAction();
            }
        });

        // Tapping the prefix area opens the phone-code chooser; its answer comes back through the
        // phoneCode launcher declared below.
        loginPhoneField.setActionOnLeftBlankOrText(v -> {
            Intent intent = AccountActivityChoosePhoneCode.createIntent(this);
            intent.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, MAIN_PHONE_ID_TAG);
            intent.putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, MAIN_PHONE_ID_TAG);
            phoneCode.launch(intent);
        });

        loginPhoneField.setEditTextInputPhone();

        // Starts the prefix area with the flag and prefix of ContactsData's main phone before the
        // user picks a country.
        SpannableString ss = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getMainPhoneCountry()) + " " + contactsData.getMainPhonePrefix());
        loginPhoneField.setTextOfLeftBlankOrText(ss);

        // On each edit the phone is posted as a pair of the current prefix and the typed number;
        // phoneCode posts the same pair again when the prefix changes.
        loginPhoneField.setTextListener(() -> {
            getViewModel().getPhone().postValue(new Pair<>(contactsData.getMainPhonePrefix(), loginPhoneField.getTextETF()));
        });

        loginEmailField.setTextListener(() -> {
            getViewModel().getEmail().postValue(loginEmailField.getTextETF());
        });

        loginPasswordField.setTextListener(() -> {
            getViewModel().getPassword().postValue(loginPasswordField.getTextETF());
        });

        repeatPasswordField.setTextListener(() -> {
            getViewModel().getRepeatPassword().postValue(repeatPasswordField.getTextETF());
        });

        loginCodeField.setTextListener(() -> {
            getViewModel().getCode().postValue(loginCodeField.getTextETF());
        });

        // Must precede the setOnClickListener calls below, because customerOnClickListener is
        // still null until setupUILocalLinks runs.
        createAgreementListener();

        customerText_1 = middlePartView.findViewById(R.id.customersAgreementTxvw1);
        customerText_1.setOnClickListener(customerOnClickListener);
        customerText_2 = middlePartView.findViewById(R.id.customersAgreementTxvw2);
        customerText_2.setOnClickListener(customerOnClickListener);
        customerText_3 = middlePartView.findViewById(R.id.customersAgreementTxvw3);
        customerText_3.setOnClickListener(customerOnClickListener);

        // Shows the loader and starts the regulations task. The agreement texts are already
        // assigned here, which onTaskCompleted needs in order to hide them.
        requestRegulationLinks();

        setMidContentView(middlePartView);
        button4Active();


        // Reverses the right-button setting from initialActivityConfig; the bonus branch hides it
        // again.
        hideRightSocialButton(false);
        setupUILoginView();


        // In the bonus flow the back button is shown and returns RESULT_OK with a pressed-back tag
        // instead of a cancel, and the bottom bar and right button are hidden.
        if (registerForBonuses) {

            hideBackButton(false);

            Button btn = thisBaseView.findViewById(R.id.back_left_button);
            btn.setOnClickListener(v -> {
                Intent intent = getIntent();
                intent.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT, AccountActivityPreEntrance.PRESSED_BACK_BUTTON_FOR_BONUSES);
                setResult(RESULT_OK, intent);
                finish();
            });

            hideBottomBarLayout(true);
            hideRightSocialButton(true);

        }

        getViewModel().getLoginActionEnable().observe(this, value -> actionButton.setEnabled(value));

        // true = login by e-mail, false = login by phone
        getViewModel().getLoginTypeMode().observe(this, value -> {
            // The chosen tab gets the bold font and intro color and its selector line is filled,
            // while the other tab is reset. Only one of the email and phone fields stays visible.
            if (value) {
                tvMailMode.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_bold));
                tvMailMode.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
                vMailSelector.setBackgroundResource(R.color.intro_text_color);

                tvPhoneMode.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_regular));
                tvPhoneMode.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
                vPhoneSelector.setBackgroundResource(R.color.intro_bottom_background_color);

                loginEmailField.setVisibility(View.VISIBLE);
                loginPhoneField.setVisibility(View.GONE);
            } else {
                tvMailMode.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_regular));
                tvMailMode.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
                vMailSelector.setBackgroundResource(R.color.intro_bottom_background_color);

                tvPhoneMode.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_bold));
                tvPhoneMode.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
                vPhoneSelector.setBackgroundResource(R.color.intro_text_color);

                loginEmailField.setVisibility(View.GONE);
                loginPhoneField.setVisibility(View.VISIBLE);
            }
        });

        // Each mode first sets ADJUST_PAN and shows the tab strip, which only the recovery code
        // step hides again, then sets the visibility of every field and link explicitly so no
        // earlier mode's state is left over.
        getViewModel().getLoginFlowMode().observe(this, integer -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            vDividerMode.setVisibility(View.VISIBLE);
            tvMailMode.setVisibility(View.VISIBLE);
            tvPhoneMode.setVisibility(View.VISIBLE);
            vMailSelector.setVisibility(View.VISIBLE);
            vPhoneSelector.setVisibility(View.VISIBLE);

            switch (integer) {
                case OPEN_LOGIN_VIEW:
                    // Re-posting the current login type makes the type observer run again, which
                    // restores the email or phone field after the recovery code step hid the email
                    // field. Three other modes do the same.
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.dialog_login_title));

                    actionButton.setText(getString(R.string.dialog_enter));

                    loginPasswordField.setVisibility(View.VISIBLE);
                    loginCodeField.setVisibility(View.GONE);
                    tvCode.setVisibility(View.GONE);
                    repeatPasswordField.setVisibility(View.GONE);
                    tvRecovery.setVisibility(View.VISIBLE);
                    tvRegister.setVisibility(View.VISIBLE);
                    tvRegisterHint.setVisibility(View.VISIBLE);
                    tvEnter.setVisibility(View.GONE);
                    tvEnterHint.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                    tvResendHint.setVisibility(View.GONE);
                    resendCounter.setVisibility(View.GONE);
                    vCb.setVisibility(View.GONE);

                    tvMailMode.setEnabled(true);
                    tvPhoneMode.setEnabled(true);

                    break;
                case OPEN_RECOVERY_VIEW:
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.recovery_password));

                    actionButton.setText(getString(R.string.recovery));

                    loginPasswordField.setVisibility(View.GONE);
                    loginCodeField.setVisibility(View.GONE);
                    repeatPasswordField.setVisibility(View.GONE);
                    tvCode.setVisibility(View.GONE);
                    tvRecovery.setVisibility(View.GONE);
                    tvRegister.setVisibility(View.VISIBLE);
                    tvRegisterHint.setVisibility(View.VISIBLE);
                    tvEnter.setVisibility(View.VISIBLE);
                    tvEnterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    tvResendHint.setVisibility(View.GONE);
                    resendCounter.setVisibility(View.GONE);
                    vCb.setVisibility(View.GONE);
                    tvMailMode.setEnabled(true);
                    tvPhoneMode.setEnabled(true);

                    break;
                case OPEN_REGISTRATION_VIEW:
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.dialog_register_title));

                    actionButton.setText(getString(R.string.dialog_register));

                    loginPasswordField.setVisibility(View.GONE);
                    loginCodeField.setVisibility(View.GONE);
                    tvCode.setVisibility(View.GONE);
                    repeatPasswordField.setVisibility(View.GONE);
                    tvRecovery.setVisibility(View.GONE);
                    tvRegister.setVisibility(View.GONE);
                    tvRegisterHint.setVisibility(View.GONE);
                    tvEnter.setVisibility(View.VISIBLE);
                    tvEnterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    tvResendHint.setVisibility(View.GONE);
                    resendCounter.setVisibility(View.GONE);
                    vCb.setVisibility(View.VISIBLE);

                    tvMailMode.setEnabled(true);
                    tvPhoneMode.setEnabled(true);

                    break;
                // Registration confirmation shows password, code and the resend block, and
                // disables both tabs so the login type cannot change while the registration hash
                // is pending.
                case OPEN_REGISTRATION_2_VIEW:
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.dialog_register_title));

                    actionButton.setText(getString(R.string.dialog_confirm));

                    loginPasswordField.setVisibility(View.VISIBLE);
                    loginCodeField.setVisibility(View.VISIBLE);
                    tvCode.setVisibility(View.VISIBLE);
                    repeatPasswordField.setVisibility(View.GONE);
                    tvRecovery.setVisibility(View.GONE);
                    tvRegister.setVisibility(View.GONE);
                    tvRegisterHint.setVisibility(View.GONE);
                    tvEnter.setVisibility(View.VISIBLE);
                    tvEnterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.VISIBLE);
                    tvResendHint.setVisibility(View.VISIBLE);
                    resendCounter.setVisibility(View.VISIBLE);
                    vCb.setVisibility(View.GONE);

                    tvMailMode.setEnabled(false);
                    tvPhoneMode.setEnabled(false);

                    break;
                // Recovery confirmation asks for code, new password and repeat, hides the email
                // field and makes the tab strip invisible. It does not re-post the login type, so
                // the email field stays hidden.
                case OPEN_RECOVERY_2_VIEW:
                    setMidContentTitle(getString(R.string.recovery_password));

                    actionButton.setText(getString(R.string.dialog_confirm));

                    loginPasswordField.setVisibility(View.VISIBLE);
                    loginCodeField.setVisibility(View.VISIBLE);
                    repeatPasswordField.setVisibility(View.VISIBLE);
                    loginEmailField.setVisibility(View.GONE);
                    tvCode.setVisibility(View.GONE);
                    tvRecovery.setVisibility(View.GONE);
                    tvRegister.setVisibility(View.VISIBLE);
                    tvRegisterHint.setVisibility(View.VISIBLE);
                    tvEnter.setVisibility(View.VISIBLE);
                    tvEnterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.VISIBLE);
                    tvResendHint.setVisibility(View.VISIBLE);
                    resendCounter.setVisibility(View.VISIBLE);
                    vCb.setVisibility(View.GONE);
                    vDividerMode.setVisibility(View.INVISIBLE);
                    tvMailMode.setVisibility(View.INVISIBLE);
                    tvPhoneMode.setVisibility(View.INVISIBLE);
                    vMailSelector.setVisibility(View.INVISIBLE);
                    vPhoneSelector.setVisibility(View.INVISIBLE);

                    tvMailMode.setEnabled(false);
                    tvPhoneMode.setEnabled(false);

                    break;

            }
        });

        // Recovery first step. Loading shows the loader. An error text inside a successful
        // response goes to the outdated-version LiveData when it equals "android_version_error",
        // and to the two-argument showError otherwise. A clean response shows its info message.
        getViewModel().getRecoveryResult().observe(this, loginResponseResultEntity -> {
            if (loginResponseResultEntity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (loginResponseResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> success = (ResultEntity.Success<LoginResponse>) loginResponseResultEntity;

                if (success.getData().getError() != null && !success.getData().getError().isEmpty()) {
                    if (Objects.equals(success.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(success.getData().getError());
                    } else {
                        showError(success.getData().getError(), success.getData().getDetal());
                    }
                } else {
                    String info = "";
                    if (!TextUtils.isEmpty(success.getData().getInfo())) {
                        info = success.getData().getInfo();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage(info);
                    // The dialog cannot be cancelled, so the recovery code step with the server's
                    // recovery hash opens only through this OK button.
                    alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            switchToView(OPEN_RECOVERY_2_VIEW, success.getData().getRecoveryHash());

                        }
                    });

                    alertDialog.setCancelable(false);
                    AlertDialog info1 = alertDialog.create();
                    info1.show();
                    // When the response carries a phone, SMS User Consent starts; a null sender
                    // lets any sender's message match. The receiver registered at the end of
                    // onCreate handles the outcome.
                    if (success.getData().getPhone() != null) {
                        final SmsRetriever smsRetriever = SmsRetriever.getClient(this);
                        smsRetriever.startSmsUserConsent(null);
                    }
                }
            } else if (loginResponseResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) loginResponseResultEntity;
                // A transport-level error shows its error string; the one-argument showError
                // throws if that string is null.
                showError(error.getError().getError());
            }
        });

        // Recovery second step. On success the alert shows the server's info, or a default
        // recovery text when it is empty, tagged with CLIENT_ACCOUNT_RECOVERY so that
        // onActivityResult returns to login.
        getViewModel().getRecovery2Result().observe(this, loginResponseResultEntity -> {
            if (loginResponseResultEntity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (loginResponseResultEntity instanceof ResultEntity.Success) {

                hideLoader();

                ResultEntity.Success<LoginResponse> success = (ResultEntity.Success<LoginResponse>) loginResponseResultEntity;
                if (success.getData().getError() != null && !success.getData().getError().isEmpty()) {
                    if (Objects.equals(success.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(success.getData().getError());
                    } else {
                        showError(success.getData().getError(), success.getData().getDetal());
                    }
                } else {
                    String info = "";
                    if (!TextUtils.isEmpty(success.getData().getInfo())) {
                        info = success.getData().getInfo();
                    } else {
                        info = getString(R.string.dialog_recovery_client_success);
                    }
                    openInfoAlert(CLIENT_ACCOUNT_RECOVERY, info, null);
                }
            } else if (loginResponseResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) loginResponseResultEntity;
                showError(error.getError().getError());
            }
        });

        // Registration first step. A clean response switches at once to the code step with the
        // registration hash, starts SMS consent when a phone is present, and then shows the info
        // text, which may be empty, through the one-argument showError.
        getViewModel().getRegisterResult().observe(this, loginResponseResultEntity -> {
            if (loginResponseResultEntity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (loginResponseResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> success = (ResultEntity.Success<LoginResponse>) loginResponseResultEntity;
                if (success.getData().getError() != null && !success.getData().getError().isEmpty()) {
                    if (Objects.equals(success.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(success.getData().getError());
                    } else {
                        showError(success.getData().getError(), success.getData().getDetal());
                    }
                } else {
                    String info = "";
                    if (!TextUtils.isEmpty(success.getData().getInfo())) {
                        info = success.getData().getInfo();
                    }

                    switchToView(OPEN_REGISTRATION_2_VIEW, success.getData().getRegistrationHash());
                    if (success.getData().getPhone() != null) {
                        final SmsRetriever smsRetriever = SmsRetriever.getClient(this);
                        smsRetriever.startSmsUserConsent(null);
                    }
                    showError(info);
                }
            } else if (loginResponseResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) loginResponseResultEntity;
                Log.d("okh", "err " + error.getError().getError());
                showError(error.getError().getError());
            }
        });

        // Registration second step. On success it clears the email and password fields and shows
        // an alert tagged with CLIENT_ACCOUNT_REGISTER; with no info it uses the same default text
        // as recovery.
        getViewModel().getRegister2Result().observe(this, loginResponseResultEntity -> {
            if (loginResponseResultEntity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (loginResponseResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> success = (ResultEntity.Success<LoginResponse>) loginResponseResultEntity;
                if (success.getData().getError() != null && !success.getData().getError().isEmpty()) {
                    if (Objects.equals(success.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(success.getData().getError());
                    } else {

                        showError(success.getData().getError(), success.getData().getDetal());
                    }
                } else {
                    String info = "";
                    if (!TextUtils.isEmpty(success.getData().getInfo())) {
                        info = success.getData().getInfo();
                    } else {
                        info = getString(R.string.dialog_recovery_client_success);
                    }
                    loginEmailField.setTextETF("");
                    loginPasswordField.setTextETF("");
                    openInfoAlert(CLIENT_ACCOUNT_REGISTER, info, null);
                }

            } else if (loginResponseResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) loginResponseResultEntity;
                Log.d("okh", "err " + error.getError().getError());
                showError(error.getError().getError());

            }
        });

        // Login. An error inside the response is sorted into the version error, host-resolution
        // failures (matched by two message fragments) that open the offline screen, and everything
        // else, which shows the wrong-login alert.
        getViewModel().getLoginResult().observe(this, loginResponseResultEntity -> {
            if (loginResponseResultEntity instanceof ResultEntity.Loading) {
                showLoader();
            } else if (loginResponseResultEntity instanceof ResultEntity.Success) {
                hideLoader();

                ResultEntity.Success<LoginResponse> success = (ResultEntity.Success<LoginResponse>) loginResponseResultEntity;
                if (success.getData().getError() != null && !success.getData().getError().isEmpty()) {
                    if (Objects.equals(success.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(success.getData().getError());
                    } else if ((success.getData().getError() != null && success.getData().getError().contains("Unable to resolve host")) || (success.getData().getError() != null && success.getData().getError().contains("No address associated with hostname"))) {
                        openOffline(success.getData().getError());
                    } else {
                        openInfoAlertBtn(0, getString(R.string.wrong_login_password), null, getString(R.string.error_back));
                    }
                } else {
                    // On success the guest sid is stored both as the current and the previous sid
                    // and authorisation is switched on. The response is then written to the
                    // ".auth" file and the login type becomes CLIENT.
                    GlobalContext.get().setSid_guest(success.getData().getSid_guest());
                    AuthSidRequests.setAuthorisation(true);
                    AuthSidRequests.setPreviousSid(success.getData().getSid_guest());

                    Utils.writeObjectToFile(this, success.getData(), ".auth");
                    GlobalContext.get().setLoginType(GlobalContext.LoginType.CLIENT);

                    // Sends a local broadcast with the show_client_account action before the
                    // activity finishes, so that in-process receivers can switch to the client
                    // account.
                    Intent intent = new Intent("show_client_account");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    // Saves the current text of the email and password fields; in phone mode this
                    // is whatever the email field holds.
                    AccountActivityEntranceMethods.saveUserLoginData(loginEmailField.getTextETF(), loginPasswordField.getTextETF());

                    GC.setRegisteredUserName(success.getData().getClient_name());
                    // Sets the success result and finishes, so it must stay last in this branch.
                    loginSuccess();
                }
            } else if (loginResponseResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) loginResponseResultEntity;

                // Transport errors are matched on the exception message, not on the error field,
                // using the same two host-resolution fragments; any other text, or a null one,
                // shows the wrong-login alert.
                String errorStr = error.getError().getMessage();
                if ((errorStr != null && errorStr.contains("Unable to resolve host")) || (errorStr != null && errorStr.contains("No address associated with hostname"))) {
                    openOffline(errorStr);
                } else {
                    openInfoAlertBtn(0, getString(R.string.wrong_login_password), null, getString(R.string.error_back));
                }
            }
        });

        // Registered with the SEND permission so that only senders holding it can deliver
        // SMS_RETRIEVED_ACTION here. onDestroy unregisters it, keeping the registration paired
        // with the activity's life.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsVerificationReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

    }

    /**
     * msg affects only the condition, which reduces to opt being null. A null opt is replaced by
     * the unknown-error text and any other opt is shown as it is. For example, ("login_reg", null)
     * shows the unknown-error text and ("x", "detail") shows "detail".
     */
    private void showError(String msg, String opt) {

        Log.e("Throwable error", "error" + " " + opt);

        if (!(opt != null && msg != null && msg.equals(EMAIL_ALREADY_REGISTERED_ERROR)) && opt == null) {
            opt = getString(R.string.error_unknown_error);
        }
        Log.e("Translated from string", opt);
        openInfoAlertBtn(0, opt, null, getString(R.string.error_back));
    }

    /**
     * Throws on a null message. "no_found", in any letter case, is shown as the localized
     * user-not-found text and any other message is shown raw.
     */
    private void showError(String msg) {
        openInfoAlertBtn(0, Objects.requireNonNull(msg).equalsIgnoreCase("no_found") ? getText(R.string.user_not_found).toString() : msg, null, getString(R.string.error_back));
        Log.e("Message = ", msg);
    }


    /**
     * Handles the phone-code chooser. Any returned data is read regardless of the result code, and
     * a missing extras bundle throws. The new flag and prefix update the prefix area and
     * ContactsData, and the phone pair is posted again so the view model has the new prefix
     * without further typing.
     */
    private final ActivityResultLauncher<Intent> phoneCode =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            String flag = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_FLAG_UNICODE");
            String prefix = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_PREFIX");
            SpannableString ss = SpannableString.valueOf(flag + " " + prefix);


            loginPhoneField.setTextOfLeftBlankOrText(ss);
            contactsData.setMainPhonePrefix(prefix);
            getViewModel().getPhone().postValue(new Pair<>(contactsData.getMainPhonePrefix(), loginPhoneField.getTextETF()));
        }
    });

    // Receives the SMS text after the user granted consent and fills in the code
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only RESULT_OK, meaning the user allowed the message to be read, is handled. parseSms
        // extracts the code; a null result leaves the field unchanged, and any exception from
        // parsing is printed instead of crashing the activity.
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                String message = result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                try {
                    String code = LangUtilsKt.parseSms(message);
                    if (code != null) {
                        loginCodeField.setTextETF(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    });

    /**
     * Handles the SmsRetriever broadcast. On SUCCESS it takes the consent intent from the extras
     * and launches it through launcher, which shows the system consent prompt. Every other status
     * code, such as a timeout, is ignored.
     */
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            launcher.launch(messageIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        }
    };

    /**
     * Unregisters the receiver registered in onCreate before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(smsVerificationReceiver);
        super.onDestroy();
    }

    /**
     * Requests regulation links in the current language with an empty second parameter and shows
     * the loader, which onTaskCompleted hides. The task runs only when a task fragment exists.
     */
    public void requestRegulationLinks() {
        showLoader();
        String activeLang = GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef_1();
        ApiGetRegulations.ApiGetRegulationsParam param = new ApiGetRegulations.ApiGetRegulationsParam(activeLang, "");

        if (getTaskFragment() != null) {
            getTaskFragment().executeTask("TASK_GET_REGULATIONS", param, null, null);
        }
    }

    /**
     * The tag must match the string passed to executeTask. Each link is stored, and each text
     * whose link is null or empty is hidden.
     */
    @Override
    public void onTaskCompleted(String taskTag, TaskInterfaces.ITaskResult taskResult, Bundle taskArguments) {

        if (taskTag.equals("TASK_GET_REGULATIONS")) {
            ApiGetRegulations.ApiGetRegulationsResult result = (ApiGetRegulations.ApiGetRegulationsResult) taskResult;
            Log.e("okh", " result" + result.getPersonalData());
            regulationsGeneralTermsLink = result.getGeneralTerms();
            regulationsPrivacyPolicyLink = result.getPrivacyPolicy();
            regulationsPersonalDataLink = result.getPersonalData();

            if (regulationsGeneralTermsLink == null || regulationsGeneralTermsLink.isEmpty()) {
                customerText_1.setVisibility(View.GONE);
            }

            if (regulationsPrivacyPolicyLink == null || regulationsPrivacyPolicyLink.isEmpty()) {
                customerText_2.setVisibility(View.GONE);
            }

            if (regulationsPersonalDataLink == null || regulationsPersonalDataLink.isEmpty()) {
                // A comma is added to the first text only when the third link exists. For example,
                // three non-empty links show text 1 with a trailing ",", followed by texts 2 and
                // 3.
                customerText_3.setVisibility(View.GONE);
            } else {
                customerText_1.append(",");
            }

            hideLoader();
        }

    }

    /**
     * Results for either alert request code send the screen back to login and clear step2hash;
     * other codes are only passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CLIENT_ACCOUNT_REGISTER) {
            switchToView(OPEN_LOGIN_VIEW, null);
        } else if (requestCode == CLIENT_ACCOUNT_RECOVERY) {
            switchToView(OPEN_LOGIN_VIEW, null);
        }
    }
}
