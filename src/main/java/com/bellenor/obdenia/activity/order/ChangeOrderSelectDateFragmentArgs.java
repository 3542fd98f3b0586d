/*
 * Carries the one required argument of the date selection screen, a ChangeOrderData stored in a
 * private map under the key "ticket". The static fromBundle and fromSavedStateHandle read that key
 * and reject a missing or null value. toBundle and toSavedStateHandle write it back under the same
 * key, so the key string must match on both sides of a round trip. Builder fills its own map, and
 * build copies that map into a new instance, which has no setters.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderSelectDateFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every reader and writer in the class uses the literal key
   * "ticket", and equals compares whether the key is present as well as its value.
   */
  private final HashMap arguments = new HashMap();

  private ChangeOrderSelectDateFragmentArgs() {
  }

  /**
   * Used only by Builder.build; it copies the entries so later changes to the builder's map do not
   * reach this instance.
   */
  private ChangeOrderSelectDateFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeOrderSelectDateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeOrderSelectDateFragmentArgs __result = new ChangeOrderSelectDateFragmentArgs();
    // Sets this class's loader on the bundle before reading, so the stored ChangeOrderData object
    // can be restored by bundle.get.
    bundle.setClassLoader(ChangeOrderSelectDateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ticket")) {
      ChangeOrderData ticket;
      // Both checks test the static type, not the value, so the branch is fixed for
      // ChangeOrderData; the throw only runs if that type implements neither interface.
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        ticket = (ChangeOrderData) bundle.get("ticket");
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      // An absent key is an error rather than a default: with no value given, construction fails
      // here and no instance is returned.
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeOrderSelectDateFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChangeOrderSelectDateFragmentArgs __result = new ChangeOrderSelectDateFragmentArgs();
    if (savedStateHandle.contains("ticket")) {
      ChangeOrderData ticket;
      // Unlike fromBundle, no class loader or type test is used; the handle returns the object as
      // stored, and the cast throws ClassCastException if it holds another type.
      ticket = (ChangeOrderData) savedStateHandle.get("ticket");
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ChangeOrderData getTicket() {
    return (ChangeOrderData) arguments.get("ticket");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
      // A null ticket also takes the Parcelable branch, because casting null to any type succeeds,
      // so the key is still written, with a null value.
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
        __result.putParcelable("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        __result.putSerializable("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
        __result.set("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        __result.set("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ChangeOrderSelectDateFragmentArgs that = (ChangeOrderSelectDateFragmentArgs) object;
    // Presence is compared before value, so an instance lacking the key differs from one holding
    // null, even though getTicket returns null for both.
    if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
      return false;
    }
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier scheme: a ticket whose hashCode is 5 gives 31 * 1 + 5 = 36, and no
    // ticket gives 31.
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeOrderSelectDateFragmentArgs{"
        + "ticket=" + getTicket()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Checks for null at run time, because the annotation alone does not stop a caller from
     * passing null.
     */
    public Builder(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
    }

    /**
     * Copies the original's entries, so editing the builder leaves the original instance
     * unchanged.
     */
    public Builder(@NonNull ChangeOrderSelectDateFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChangeOrderSelectDateFragmentArgs build() {
      ChangeOrderSelectDateFragmentArgs result = new ChangeOrderSelectDateFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }
  }
}
