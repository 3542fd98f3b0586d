/*
 * Holds the user's email and two phone numbers, each split into a dialing prefix, a country code
 * and a local part, and stores them in SharedPreferences. The constructor loads the stored values,
 * falling back to defaults that depend on the build flag and the current language. It then
 * recomputes both country codes from the prefixes, so a country code read from storage is
 * replaced. The two *NumberWithPrefix setters split a full typed number into prefix and local part
 * through CountryUtils. Changes reach storage only when saveDateIntoDb is called.
 */
package com.bellenor.obdenia.activity.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CountryUtils;

import eu.obdenia.app.BuildConfig;

import java.util.Objects;

public class ContactsData {
    private static final String TAG = "ContactsData";
    private String mainPhonePrefix;
    String email;
    String mainPhoneCountry;
    String secondPhonePrefix;
    String secondPhoneCountry;
    String mainPhone;
    String secondPhone;

    @Override
    public String toString() {
        return "ContactsData{" +
                "mainPhonePrefix='" + mainPhonePrefix + '\'' +
                ", email='" + email + '\'' +
                ", mainPhoneCountry='" + mainPhoneCountry + '\'' +
                ", secondPhonePrefix='" + secondPhonePrefix + '\'' +
                ", secondPhoneCountry='" + secondPhoneCountry + '\'' +
                ", mainPhone='" + mainPhone + '\'' +
                ", secondPhone='" + secondPhone + '\'' +
                '}';
    }

    /**
     * Looks up each prefix with CountryUtils and uppercases the result. An unrecognized prefix
     * gives an empty string, not null. Both country fields are overwritten, so any value set
     * earlier is lost.
     */
    public void checkAccordancePrefixToCountry() {
        String mainPhoneCountryPrefix = CountryUtils.getCountryByPhoneCode(mainPhonePrefix);
        if (mainPhoneCountryPrefix != null) {
            mainPhoneCountry = mainPhoneCountryPrefix.toUpperCase();
        } else {
            mainPhoneCountry = "";
        }
        Log.d("jsfkhgjk", "checkAccordancePrefixToCountry " + mainPhoneCountry);
        String secondPhoneCountryPrefix = CountryUtils.getCountryByPhoneCode(secondPhonePrefix);
        if (secondPhoneCountryPrefix != null) {
            secondPhoneCountry = secondPhoneCountryPrefix.toUpperCase();
        } else {
            secondPhoneCountry = "";
        }
    }


    /**
     * The prefixes must be loaded before checkAccordancePrefixToCountry can look them up, which is
     * why the full read comes first.
     */
    public ContactsData() {
        readContactDataFromDb(false);
        checkAccordancePrefixToCountry();
        Log.d(TAG, "ContactsData: " + toString());

    }

    /**
     * This getter also rewrites the field: a stored "373" becomes "+373" and stays that way. It
     * uses contains, not startsWith, so a "+" anywhere in the value leaves it unchanged.
     */
    public String getMainPhonePrefix() {
        if (!mainPhonePrefix.contains("+")) {
            mainPhonePrefix = "+" + mainPhonePrefix;
        }
        return mainPhonePrefix;
    }

    /**
     * The same "+" normalization is applied on input, so the field always holds a prefix
     * containing "+" after this call.
     */
    public void setMainPhonePrefix(String mainPhonePrefix) {
        if (!mainPhonePrefix.contains("+")) {
            mainPhonePrefix = "+" + mainPhonePrefix;
        }
        this.mainPhonePrefix = mainPhonePrefix;
        Log.d("jsfkhgjk", "setMainPhonePrefix " + mainPhonePrefix);

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMainPhoneCountry() {
        return mainPhoneCountry;
    }

    public void setMainPhoneCountry(String mainPhoneCountry) {
        this.mainPhoneCountry = mainPhoneCountry;
        Log.d("jsfkhgjk", "setMainPhoneCountry " + mainPhoneCountry);

    }

    /**
     * This mirrors getMainPhonePrefix and also writes the "+" back into the field.
     */
    public String getSecondPhonePrefix() {
        if (!secondPhonePrefix.contains("+")) {
            secondPhonePrefix = "+" + secondPhonePrefix;
        }
        return secondPhonePrefix;
    }

    public void setSecondPhonePrefix(String secondPhonePrefix) {
        if (!secondPhonePrefix.contains("+")) {
            secondPhonePrefix = "+" + secondPhonePrefix;
        }
        this.secondPhonePrefix = secondPhonePrefix;
    }

    public String getSecondPhoneCountry() {
        return secondPhoneCountry;
    }

    public void setSecondPhoneCountry(String secondPhoneCountry) {
        this.secondPhoneCountry = secondPhoneCountry;
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public void setMainPhone(String mainPhone) {
        this.mainPhone = mainPhone;
    }

    public String getSecondPhone() {
        return secondPhone;
    }

    public void setSecondPhone(String secondPhone) {
        this.secondPhone = secondPhone;
    }

    /**
     * Writes all seven fields under the keys that readContactDataFromDb reads. apply() queues the
     * write asynchronously. The values are stored as they are, so a prefix set directly through
     * the field, without the getter's "+" fix, is saved unchanged.
     */
    public void saveDateIntoDb() {
        //Save preferences
        Context androidContext = GlobalContext.get().getAndroidContext();
        SharedPreferences contactsSettings = androidContext.getSharedPreferences("md.svs.app_saved_config_values", 0);
        SharedPreferences.Editor editor = contactsSettings.edit();
        editor.putString("main_phone_prefix", mainPhonePrefix);
        editor.putString("main_phone_country", mainPhoneCountry);
        editor.putString("second_phone_prefix", secondPhonePrefix);
        editor.putString("second_phone_country", secondPhoneCountry);
        editor.putString("main_phone", mainPhone);
        editor.putString("second_phone", secondPhone);
        editor.putString("user_email", email);
        editor.apply();
        Log.d("jsfkhgjk", "save " + mainPhonePrefix);

    }

    /**
     * Chooses the default prefix and country pair. In CUSTOM_MODE, language "be" gives +375/BY,
     * "uk" gives +380/UA, and any other language gives +420/CZ. Outside CUSTOM_MODE the default is
     * +7/RU. A default is used only when a key is absent from storage.
     */
    private void readContactDataFromDb(boolean onlyPrefix) {
        SharedPreferences prefs = GlobalContext.get().getAndroidContext().getSharedPreferences("md.svs.app_saved_config_values", 0);
        String defaultCountry;
        String defaultPrefix;
        if (BuildConfig.CUSTOM_MODE) {
            if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "be")){
                defaultPrefix = "+375";
                defaultCountry = "BY";
            } else if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "uk")){
                defaultPrefix = "+380";
                defaultCountry = "UA";
            } else {
                defaultPrefix = "+420";
                defaultCountry = "CZ";
            }
        } else {
            defaultPrefix = "+7";
            defaultCountry = "RU";

        }

        if (!onlyPrefix) {
            Log.d("okh", "def " + defaultCountry);
            Log.d("okh", "def p " + defaultPrefix);
            // On a full load, both phones share the same default prefix and country. The numbers
            // and email default to an empty string.
            mainPhonePrefix = prefs.getString("main_phone_prefix", defaultPrefix);
            mainPhoneCountry = prefs.getString("main_phone_country", defaultCountry);

            secondPhonePrefix = prefs.getString("second_phone_prefix", defaultPrefix);
            secondPhoneCountry = prefs.getString("second_phone_country", defaultCountry);

            mainPhone = prefs.getString("main_phone", "");
            secondPhone = prefs.getString("second_phone", "");
            email = prefs.getString("user_email", "");
            Log.d("okh", "real " + mainPhoneCountry);

            Log.d("okh", " real " + "MainPhonePrefix " + mainPhonePrefix);
        } else {
            // When onlyPrefix is true, only the main prefix is reloaded and every other field
            // keeps its current value.
            mainPhonePrefix = prefs.getString("main_phone_prefix", defaultPrefix);
        }
    }

    //user InputSecondPhone
    public void setSecondPhoneNumberWithPrefix(String trim) {
        // Tries leading substrings from one up to five characters and keeps the shortest one
        // CountryUtils recognizes. For example, with "+37312..." it checks "+", "+3", "+37" and so
        // on in that order. If nothing matches, secondPhonePrefix keeps its previous value and the
        // country is derived from that.
        for (int i = 1; i <= Math.min(5, trim.length()); i++) {
            String possibleCode = trim.substring(0, i);
            if (CountryUtils.isPrefixExists(possibleCode)) {
                setSecondPhonePrefix(possibleCode);
                break;
            }
        }
        String countryCode = CountryUtils.getCountryByPhoneCode(secondPhonePrefix);
        secondPhoneCountry = countryCode != null ? countryCode.toUpperCase() : "";
        // Every "+" is removed, then the prefix digits are stripped only from the start. For
        // example, prefix "+380" and input "+380501234567" give "501234567".
        secondPhone = trim.replace("+", "");
        secondPhone = secondPhone.replaceFirst("^" + secondPhonePrefix.replace("+", ""), "");
    }

    /**
     * The prefix and number are joined with no separator, for example "+373" and "12345678" give
     * "+37312345678".
     */
    public String getMainPhoneWithPrefix() {
        return mainPhonePrefix + mainPhone ;
    }
    public String getSecondPhoneWithPrefix() {
        return secondPhonePrefix + secondPhone ;
    }

    public void setMainPhoneNumberWithPrefix(String trim) {

        boolean prefixFound = false;
        // Null input is treated as empty, so the loop does not run and the stored prefix is
        // restored below.
        if (trim == null) {
            trim = "";
        }
        int maxLength = trim.length();
        // Unlike the second-phone variant, this scans every length up to the whole input. Any
        // exception during the lookup is logged and ends the scan with no prefix found.
        for (int i = 1; i <= maxLength; i++) {
            try {
                String possibleCode = trim.substring(0, i);
                if (CountryUtils.isPrefixExists(possibleCode)) {
                    setMainPhonePrefix(possibleCode);
                    prefixFound = true;
                    break;
                }
            } catch (Exception e) {
                Log.e(TAG, "setMainPhoneNumberWithPrefix: ", e);
                break;
            }
        }
        if (!prefixFound) {
            // If no prefix matched, the main prefix is reloaded from storage, or the default is
            // used. That prefix's digits are stripped below only if the input happens to start
            // with them.
            readContactDataFromDb(true);

        }


        Log.d("jsfkhgjk", "setMainPhoneNumberWithPrefix " + trim);

        // The country code is recomputed from whichever prefix is now current, whether it was
        // matched or reloaded.
        String countryCode = CountryUtils.getCountryByPhoneCode(mainPhonePrefix);

        mainPhoneCountry = countryCode != null ? countryCode.toUpperCase() : "";
        mainPhone = trim.replace("+", "");
        // Only a leading occurrence of the prefix digits is removed. If the matched prefix is
        // "+373", input "+37312345678" leaves mainPhone as "12345678".
        mainPhone = mainPhone.replaceFirst("^" + mainPhonePrefix.replace("+", ""), "");
    }


}
