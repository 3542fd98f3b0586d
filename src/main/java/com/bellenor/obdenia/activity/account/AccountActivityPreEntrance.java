/*
 * Sends the user to the account-entrance screen or the in-office account screen, depending on
 * login state, and handles what those screens return. onCreate reads the bonuses flag and opens
 * one child screen for a result. onActivityResult acts on the int tag each child returns under
 * ACCOUNT_LOGIN_LOGOUT_RESULT. A logout clears the stored auth and reopens the entrance. A login
 * rebuilds the user profile from the stored LoginResponse and opens the in-office screen. The
 * bonuses flow passes its tag back to this activity's caller. quitAndRestart starts a logout, and
 * the observer registered in onCreate finishes and restarts the app once that logout reports a
 * result.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.Utils;

import java.util.List;

public class AccountActivityPreEntrance extends BaseActivityNew {

    /**
     * Request codes for the child screens and int tags the children return under
     * ACCOUNT_LOGIN_LOGOUT_RESULT; onActivityResult compares against these.
     */
    public static int ACTIVITY_ACCOUNT_ENTRANCE = 5000;
    public static int ACTIVITY_ACCOUNT_INSIDE = 5001;
    public static int SUCCESSFUL_LOG_IN_TAG = 15001;
    public static int SUCCESSFUL_LOG_OUT_TAG = 15000;
    public static int SUCCESSFUL_LOG_IN_FOR_BONUSES = 15009;

    public static int PRESSED_BACK_BUTTON_FOR_BONUSES = 15019;
    public static String ACCOUNT_LOGIN_LOGOUT_RESULT = "ACCOUNT_LOGIN_LOGOUT_RESULT";
    public static int LOG_OUT_ALERT = 25000;
    public static String REGISTER_FOR_BONUSES_CONDITION = "REGISTER_FOR_BONUSES_CONDITION";
    public static String ACCOUNT_LOGIN_IN_USER_NAME = "ACCOUNT_LOGIN_IN_USER_NAME";


    /**
     * Read from the launch intent in onCreate; it picks the request code for the entrance screen,
     * which in turn picks the onActivityResult branch.
     */
    boolean registerForBonuses;

    /**
     * The flag is stored under REGISTER_FOR_BONUSES_CONDITION and read back in onCreate.
     */
    public static Intent createIntent(Context c, boolean registerForBonuses) {
        Intent intent = new Intent(c, AccountActivityPreEntrance.class);
        intent.putExtra(REGISTER_FOR_BONUSES_CONDITION, registerForBonuses);
        return intent;
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
        hideBackButton(true);
        hideFonTitle(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra yields false, which leads to the ordinary entrance route.
        registerForBonuses = getIntent().getBooleanExtra(REGISTER_FOR_BONUSES_CONDITION, false);


        // A user logged in as CLIENT goes straight to the in-office screen; anyone else is sent to
        // the entrance screen.
        if (GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
            Intent intent = AccountActivityInsideOffice.createIntent(this, false);
            startActivityForResult(intent, ACTIVITY_ACCOUNT_INSIDE);
        } else {
            if(registerForBonuses) {
                Intent intent = AccountActivityEntrance.createIntent(this, registerForBonuses);
                // Request code 1221 keeps the bonuses flow apart, so its result goes to the branch
                // that forwards the tag to this activity's caller instead of the login/logout
                // handling.
                startActivityForResult(intent, 1221);
            }else{
                Intent intent = AccountActivityEntrance.createIntent(this, registerForBonuses);
                startActivityForResult(intent, ACTIVITY_ACCOUNT_ENTRANCE);

            }

        }
        button4Active();



        // Success and Error are handled the same way: refresh auth, finish, restart. Any other
        // ResultEntity state is ignored.
        getViewModel().getLogoutResult().observe(this, results -> {
            if (results instanceof ResultEntity.Success || results instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                finish();
                restartTheApp();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; other result codes leave this activity as it is.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == ACTIVITY_ACCOUNT_ENTRANCE || requestCode == ACTIVITY_ACCOUNT_INSIDE) {


                if (bundle != null) {
                    // Logout: writes null into ".auth", clears the user name, relabels the button
                    // and reloads bookings, then reopens the entrance with
                    // ACTIVITY_ACCOUNT_ENTRANCE so this activity keeps hosting the flow.
                    if (bundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) == SUCCESSFUL_LOG_OUT_TAG) {
                        Utils.writeObjectToFile(this, null, ".auth");
                        GC.setRegisteredUserName("");


                        signButton4WithName();

                        getViewModel().getBookings();

                        startActivityForResult(AccountActivityEntrance.createIntent(this, false), ACTIVITY_ACCOUNT_ENTRANCE);
                    } else if (bundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) == SUCCESSFUL_LOG_IN_TAG) {

                        // Login: the profile is rebuilt from the LoginResponse object read back
                        // from the ".auth" file.
                        LoginResponse loginResponce = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

                        List<CountryUtils.Country> countries = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
                        // The citizenship id is matched against the country list for the current
                        // locale, and the returned index is used directly on the next line.
                        int citizenshipIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(countries, loginResponce.getCitizenship());

                        CountryUtils.Country citizenShip = countries.get(citizenshipIndex);
                        // doc_type stays 0 when the string is empty or a single space; otherwise
                        // it is parsed, so "2" gives 2, and getItemByIdOrDefault maps that to a
                        // doc type.
                        int doc_type = 0;
                        if (!loginResponce.getDoc_type().isEmpty() && !loginResponce.getDoc_type().equals(" ")) {
                            doc_type = Integer.parseInt(loginResponce.getDoc_type());
                        }
                        // Arguments follow the constructor's order; the two date strings are
                        // converted with ApiUtils.getDate.
                        CommonDb.UserInfo client_account = new CommonDb.UserInfo(
                                loginResponce.getClient_id(),
                                loginResponce.getClient_name(),
                                loginResponce.getClient_surname(),
                                loginResponce.getClient_middle_name(),
                                ApiUtils.getDate(loginResponce.getBirth_date()),
                                ApiEnums.ApiDocType.getItemByIdOrDefault(doc_type),
                                loginResponce.getDoc_number(),
                                ApiUtils.getDate(loginResponce.getDoc_expire_date()),
                                citizenShip,
                                ApiEnums.ApiGender.getItemByIdOrDefault(loginResponce.getGender()),
                                loginResponce.getClient_phone(),
                                loginResponce.getClient_phone(),
                                loginResponce.getClient_mail(),
                                loginResponce.getCard_number()
                        );
                        // The profile is stored before the button is relabeled and the in-office
                        // screen is opened with its flag set to true.
                        GC.getCommonDb().setUserInfo(client_account);
                        signButton4WithName();
                        startActivityForResult(AccountActivityInsideOffice.createIntent(this, true), ACTIVITY_ACCOUNT_INSIDE);

                    }
                }
            } else if (requestCode == 1221) {

                if (bundle != null) {
                    // A successful bonuses login reloads bookings and returns the same tag to the
                    // caller on this activity's own launch intent.
                    if (bundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) == SUCCESSFUL_LOG_IN_FOR_BONUSES) {

                        getViewModel().getBookings();

                        Intent intent = getIntent();
                        intent.putExtra(ACCOUNT_LOGIN_LOGOUT_RESULT, SUCCESSFUL_LOG_IN_FOR_BONUSES);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (bundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) == PRESSED_BACK_BUTTON_FOR_BONUSES) {
                        Intent intent = getIntent();
                        intent.putExtra(ACCOUNT_LOGIN_LOGOUT_RESULT, PRESSED_BACK_BUTTON_FOR_BONUSES);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        }


    }

    /**
     * Rebuilds the network client and server settings before logging out; the logout result
     * reaches the observer set up in onCreate.
     */
    public void quitAndRestart() {
        GlobalContext.get().reInitRetrofit();
        getViewModel().initServer();
        getViewModel().logout();

    }
}
