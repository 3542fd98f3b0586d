/*
 * Holds a single required passenger argument and converts it to and from a Bundle or a
 * SavedStateHandle. The value lives in a raw HashMap under the key "passenger". fromBundle and
 * fromSavedStateHandle reject a missing or null passenger. toBundle and toSavedStateHandle write
 * it back as a Parcelable when ApiOrderPassenger implements Parcelable, and otherwise as a
 * Serializable. Builder starts from an existing instance or a non-null passenger, and build copies
 * its map into a new instance.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderEditPassengerFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Only "passenger" is ever stored, and every public way in refuses a
   * null value for it.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ChangeOrderEditPassengerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private ChangeOrderEditPassengerFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeOrderEditPassengerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeOrderEditPassengerFragmentArgs __result = new ChangeOrderEditPassengerFragmentArgs();
    // Setting the class loader first lets the bundle unmarshal ApiOrderPassenger, an app class the
    // default loader may not find.
    bundle.setClassLoader(ChangeOrderEditPassengerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("passenger")) {
      // The declared type is checked at runtime; if it is neither Parcelable nor Serializable,
      // reading fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ApiOrderPassenger.class) ||
          Serializable.class.isAssignableFrom(ApiOrderPassenger.class)) {
        ApiOrderPassenger passenger = (ApiOrderPassenger) bundle.get("passenger");
        if (passenger == null) {
          throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("passenger", passenger);
      } else {
        throw new UnsupportedOperationException(ApiOrderPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"passenger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeOrderEditPassengerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChangeOrderEditPassengerFragmentArgs __result = new ChangeOrderEditPassengerFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check before reading the
    // value.
    if (savedStateHandle.contains("passenger")) {
      ApiOrderPassenger passenger = savedStateHandle.get("passenger");
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passenger", passenger);
    } else {
      throw new IllegalArgumentException("Required argument \"passenger\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ApiOrderPassenger getPassenger() {
    return (ApiOrderPassenger) arguments.get("passenger");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("passenger")) {
      ApiOrderPassenger passenger = (ApiOrderPassenger) arguments.get("passenger");
      // A null passenger takes the Parcelable branch, so the key is still written, holding null.
      if (Parcelable.class.isAssignableFrom(ApiOrderPassenger.class) || passenger == null) {
        __result.putParcelable("passenger", (Parcelable) Parcelable.class.cast(passenger));
      } else if (Serializable.class.isAssignableFrom(ApiOrderPassenger.class)) {
        __result.putSerializable("passenger", (Serializable) Serializable.class.cast(passenger));
      } else {
        throw new UnsupportedOperationException(ApiOrderPassenger.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("passenger")) {
      ApiOrderPassenger passenger = (ApiOrderPassenger) arguments.get("passenger");
      if (Parcelable.class.isAssignableFrom(ApiOrderPassenger.class) || passenger == null) {
        __result.set("passenger", (Parcelable) Parcelable.class.cast(passenger));
      } else if (Serializable.class.isAssignableFrom(ApiOrderPassenger.class)) {
        __result.set("passenger", (Serializable) Serializable.class.cast(passenger));
      } else {
        throw new UnsupportedOperationException(ApiOrderPassenger.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ChangeOrderEditPassengerFragmentArgs that = (ChangeOrderEditPassengerFragmentArgs) object;
    // Presence is compared first, so an instance without the key never equals one that holds it.
    // Passengers are then compared with ApiOrderPassenger.equals, and two nulls count as equal.
    if (arguments.containsKey("passenger") != that.arguments.containsKey("passenger")) {
      return false;
    }
    if (getPassenger() != null ? !getPassenger().equals(that.getPassenger()) : that.getPassenger() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same passenger value as equals, so equal instances hash alike; with no passenger
    // the result is 31.
    result = 31 * result + (getPassenger() != null ? getPassenger().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeOrderEditPassengerFragmentArgs{"
        + "passenger=" + getPassenger()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChangeOrderEditPassengerFragmentArgs original) {
      // Copies the map, so changes made through this builder do not alter the original instance;
      // the passenger object itself is shared by reference.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
    }

    @NonNull
    public ChangeOrderEditPassengerFragmentArgs build() {
      // The private constructor copies the builder's map, so later setPassenger calls on the
      // builder do not change this result.
      ChangeOrderEditPassengerFragmentArgs result = new ChangeOrderEditPassengerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPassenger(@NonNull ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public ApiOrderPassenger getPassenger() {
      return (ApiOrderPassenger) arguments.get("passenger");
    }
  }
}
