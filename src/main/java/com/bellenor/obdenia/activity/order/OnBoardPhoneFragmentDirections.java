/*
 * Navigation actions out of the onboarding phone screen: success reuses the shared onboarding
 * action, code carries the entered phone string, and busy carries an error string. ActionCode and
 * ActionBusy keep their argument in a map and refuse null both on creation and in their setters.
 * They copy the argument into a fresh Bundle on each getArguments call, and equality and hashing
 * cover both the argument and the action id.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import eu.obdenia.app.NavigationOnboardDirections;

import java.util.HashMap;

import md.svs.app.R;

public class OnBoardPhoneFragmentDirections {
  private OnBoardPhoneFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return NavigationOnboardDirections.actionSuccess();
  }

  /**
   * phone must be non-null; a null value makes the constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ActionCode actionCode(@NonNull String phone) {
    return new ActionCode(phone);
  }

  @NonNull
  public static ActionBusy actionBusy(@NonNull String error) {
    return new ActionBusy(error);
  }

  public static class ActionCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCode(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCode setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle, so editing the returned bundle does not change the action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The id is fixed per class, so two ActionCode objects can differ only by phone.
      return R.id.action_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCode that = (ActionCode) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      // Compares phones by value, with two nulls counting as equal.
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example the hash is 31 * (31 + phone hash) + action id, which matches equals.
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCode(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + "}";
    }
  }

  public static class ActionBusy implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBusy(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBusy setError(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Uses the key error, the same key OnBoardPhoneBusyFragmentArgs.fromBundle requires, so
      // these arguments satisfy that reader.
      Bundle __result = new Bundle();
      if (arguments.containsKey("error")) {
        String error = (String) arguments.get("error");
        __result.putString("error", error);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_busy;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionBusy that = (ActionBusy) object;
      if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
        return false;
      }
      // Compares errors by value, with two nulls counting as equal; the action id check follows.
      if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 * (31 + error hash) + action id, the same scheme as ActionCode.
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBusy(actionId=" + getActionId() + "){"
          + "error=" + getError()
          + "}";
    }
  }
}
