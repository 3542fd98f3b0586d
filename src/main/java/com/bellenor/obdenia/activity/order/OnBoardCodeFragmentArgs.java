/*
 * Holds the code screen's navigation arguments in one map keyed by argument name, with "phone" as
 * its only key. The two factories read that key from a Bundle or a SavedStateHandle and throw if
 * it is missing or null. toBundle and toSavedStateHandle write it back, and equals and hashCode
 * compare by its value. Builder fills its own map and copies it into a new instance on build.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the code screen: the phone number the code was sent to, a required, non-null
 * string under "phone".
 */
public class OnBoardCodeFragmentArgs implements NavArgs {
  /**
   * The only state of an instance. It is a raw map, so each read casts the value back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the two factories then put the phone or throw before returning.
   */
  private OnBoardCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OnBoardCodeFragmentArgs(HashMap argumentsMap) {
    // A shallow copy: the String values are shared, but later puts into either map do not reach
    // the other.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OnBoardCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnBoardCodeFragmentArgs __result = new OnBoardCodeFragmentArgs();
    // Set before any value is read, so unparcelling uses this class's loader.
    bundle.setClassLoader(OnBoardCodeFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw, so an instance built here always holds a non-null
    // phone.
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OnBoardCodeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OnBoardCodeFragmentArgs __result = new OnBoardCodeFragmentArgs();
    // Applies the same rules as fromBundle: an absent key and a stored null are both rejected.
    if (savedStateHandle.contains("phone")) {
      String phone;
      phone = savedStateHandle.get("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhone() {
    // Returns null only when the map lacks the key, which the factories and the String Builder
    // constructor never allow.
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, so a round trip keeps equality:
    // Builder("123").build().toBundle() holds "123" under "phone", and fromBundle on it gives an
    // equal instance.
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.set("phone", phone);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OnBoardCodeFragmentArgs that = (OnBoardCodeFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key never equals one that holds
    // it.
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes only phone, matching equals.
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnBoardCodeFragmentArgs{"
        + "phone=" + getPhone()
        + "}";
  }

  /**
   * build() copies the map into the new instance, so later setPhone calls leave built instances
   * unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OnBoardCodeFragmentArgs original) {
      // Copies the map, so setPhone on this builder leaves the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String phone) {
      // @NonNull is not checked at runtime, so a null passed from Java is rejected here instead of
      // being stored.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @NonNull
    public OnBoardCodeFragmentArgs build() {
      OnBoardCodeFragmentArgs result = new OnBoardCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }
  }
}
