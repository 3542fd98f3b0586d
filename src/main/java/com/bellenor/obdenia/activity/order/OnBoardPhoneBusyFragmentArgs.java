/*
 * Holds the one required string argument, error, for the phone-busy onboarding screen, and moves
 * it between a Bundle, a SavedStateHandle and this object. Both readers throw
 * IllegalArgumentException when the key is absent or null, and the Builder rejects null too, so
 * instances they produce carry a non-null error. Equality and hashing depend only on that value.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OnBoardPhoneBusyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OnBoardPhoneBusyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OnBoardPhoneBusyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OnBoardPhoneBusyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnBoardPhoneBusyFragmentArgs __result = new OnBoardPhoneBusyFragmentArgs();
    // Setting the class loader lets the bundle unpack its values with this class's loader before
    // any key is read.
    bundle.setClassLoader(OnBoardPhoneBusyFragmentArgs.class.getClassLoader());
    // The key has no default: fromBundle(new Bundle()) throws, and so does a key mapped to null.
    if (bundle.containsKey("error")) {
      String error;
      error = bundle.getString("error");
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    } else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OnBoardPhoneBusyFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OnBoardPhoneBusyFragmentArgs __result = new OnBoardPhoneBusyFragmentArgs();
    // Applies the same presence and non-null rules as fromBundle, reading from the saved-state
    // handle instead.
    if (savedStateHandle.contains("error")) {
      String error;
      error = savedStateHandle.get("error");
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    } else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getError() {
    return (String) arguments.get("error");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writing the key only when present keeps toBundle and fromBundle symmetric, so a round trip
    // yields an equal instance.
    if (arguments.containsKey("error")) {
      String error = (String) arguments.get("error");
      __result.putString("error", error);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("error")) {
      String error = (String) arguments.get("error");
      __result.set("error", error);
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
    OnBoardPhoneBusyFragmentArgs that = (OnBoardPhoneBusyFragmentArgs) object;
    if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
      return false;
    }
    // Compares the error strings by value, with two nulls counting as equal.
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + the error's hash, or 31 when error is null, which matches equals.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnBoardPhoneBusyFragmentArgs{"
        + "error=" + getError()
        + "}";
  }

  /**
   * The Builder keeps its own map, and build copies it again through the constructor, so later
   * setError calls never change an instance already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OnBoardPhoneBusyFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @NonNull
    public OnBoardPhoneBusyFragmentArgs build() {
      OnBoardPhoneBusyFragmentArgs result = new OnBoardPhoneBusyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setError(@NonNull String error) {
      // Null is rejected here as in the constructor, so a built instance never holds a null error.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getError() {
      return (String) arguments.get("error");
    }
  }
}
