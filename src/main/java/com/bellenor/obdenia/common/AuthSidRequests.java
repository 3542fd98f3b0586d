/*
 * Keeps the sign-in state in one private shared-preferences file, reached through the global
 * context. It stores an authorised flag, the previous session id, a user id and a card id. Each
 * getter and setter opens that same file by name, so a setter and its getter meet on a shared key.
 * A getter returns an empty string when its key was never written, and isPrevRegistrAndAuth joins
 * the flag and the session id into one answer.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthSidRequests {
    /**
     * Every method opens preferences under this name, so renaming it leaves earlier stored values
     * behind in the old file.
     */
    private static final String APP_CONFIG_FILE_NAME = "md.svs.app_saved_config_values";
    private static boolean isPreviouslyAuthorised() {
        SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // A missing key reads as the empty string, which does not equal "true", so a fresh install
        // counts as not authorised.
        String val = preferences.getString("is_authorised", "");
        return val.equals("true");
    }

    public static void setAuthorisation(boolean isAuthorised) {
        SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // The flag is kept as the strings "true" or "false" rather than a boolean, and
        // isPreviouslyAuthorised compares against exactly "true".
        if (isAuthorised) {
            preferencesEditor.putString("is_authorised", "true");

        } else {
            preferencesEditor.putString("is_authorised", "false");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getter already sees the value.
        preferencesEditor.apply();
    }

    public static String getPreviousSid() {
        SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // An empty result means no session id was stored, and isPrevRegistrAndAuth treats it that
        // way.
        return preferences.getString("previous_sid", "");
    }

    public static void setPreviousSid(String sid) {
       SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
       SharedPreferences.Editor preferencesEditor = preferences.edit();
       preferencesEditor.putString("previous_sid", sid);
       preferencesEditor.apply();
   }

   /**
    * Short-circuits, so the session id is only read when the flag is "true".
    */
   public static boolean isPrevRegistrAndAuth(){
        // authorised and a non-empty session id stored
       return isPreviouslyAuthorised() && !getPreviousSid().isEmpty();
   }

   public static void setUserId(String UserId) {
       SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
       SharedPreferences.Editor preferencesEditor = preferences.edit();
       // The user id is kept under the key "user_global_sid" and getUserId reads that same key.
       preferencesEditor.putString("user_global_sid", UserId);
       preferencesEditor.apply();
   }

    public static String getUserId() {
        SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString("user_global_sid", "");
    }

    /**
     * The parameter carries the card id, stored under "user_global_card_id" and read back by
     * getUserCardId.
     */
    public static void setUserCardId(String UserId) {
        SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString("user_global_card_id", UserId);
        preferencesEditor.apply();
    }

    public static String getUserCardId() {
        SharedPreferences preferences = GlobalContext.get().getAndroidContext().getSharedPreferences(APP_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString("user_global_card_id", "");
    }
}
