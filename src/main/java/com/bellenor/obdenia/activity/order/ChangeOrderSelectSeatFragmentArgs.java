/*
 * Carries the two arguments of the seat selection screen in a private map: a ChangeOrderData under
 * "ticket" and a RouteItem under "route". fromBundle and fromSavedStateHandle require both keys to
 * be present but reject only a null ticket, so a route stored as null is accepted and kept.
 * toBundle and toSavedStateHandle write each key the map holds. Builder assembles a map that build
 * copies into a new instance.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bellenor.obdenia.api.RouteItem;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeOrderSelectSeatFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; the keys "ticket" and "route" are spelled out in each method,
   * so renaming one means changing every occurrence.
   */
  private final HashMap arguments = new HashMap();

  private ChangeOrderSelectSeatFragmentArgs() {
  }

  /**
   * Only Builder.build calls this; the entries are copied so the builder can keep changing its own
   * map afterwards.
   */
  private ChangeOrderSelectSeatFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeOrderSelectSeatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeOrderSelectSeatFragmentArgs __result = new ChangeOrderSelectSeatFragmentArgs();
    // Gives the bundle this class's loader so that the ChangeOrderData and RouteItem objects in it
    // can be restored when read.
    bundle.setClassLoader(ChangeOrderSelectSeatFragmentArgs.class.getClassLoader());
    // The ticket is read first, so a bundle missing both keys reports the missing ticket.
    if (bundle.containsKey("ticket")) {
      ChangeOrderData ticket;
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
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("route")) {
      RouteItem route;
      // The type test depends only on RouteItem's class, not on the value, so it decides the same
      // way on every call.
      if (Parcelable.class.isAssignableFrom(RouteItem.class) || Serializable.class.isAssignableFrom(RouteItem.class)) {
        route = (RouteItem) bundle.get("route");
      } else {
        throw new UnsupportedOperationException(RouteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // No null check here, unlike for the ticket: a route key holding null yields an instance
      // whose getRoute returns null.
      __result.arguments.put("route", route);
    } else {
      throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeOrderSelectSeatFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChangeOrderSelectSeatFragmentArgs __result = new ChangeOrderSelectSeatFragmentArgs();
    if (savedStateHandle.contains("ticket")) {
      ChangeOrderData ticket;
      // The cast throws ClassCastException if the handle holds a value of another type under
      // "ticket".
      ticket = (ChangeOrderData) savedStateHandle.get("ticket");
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticket", ticket);
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    // The route must be present as a key, but its value may be null, matching the unchecked route
    // in Builder.
    if (savedStateHandle.contains("route")) {
      RouteItem route;
      route = (RouteItem) savedStateHandle.get("route");
      __result.arguments.put("route", route);
    } else {
      throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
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
  public RouteItem getRoute() {
    return (RouteItem) arguments.get("route");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ticket")) {
      ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
      if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
        __result.putParcelable("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
        __result.putSerializable("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("route")) {
      RouteItem route = (RouteItem) arguments.get("route");
      // A null route goes through putParcelable because casting null succeeds for any type, so the
      // key is still written and fromBundle will find it when reading back.
      if (Parcelable.class.isAssignableFrom(RouteItem.class) || route == null) {
        __result.putParcelable("route", Parcelable.class.cast(route));
      } else if (Serializable.class.isAssignableFrom(RouteItem.class)) {
        __result.putSerializable("route", Serializable.class.cast(route));
      } else {
        throw new UnsupportedOperationException(RouteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same keys as toBundle into a fresh SavedStateHandle, so the result can be read
    // back by fromSavedStateHandle.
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
    if (arguments.containsKey("route")) {
      RouteItem route = (RouteItem) arguments.get("route");
      if (Parcelable.class.isAssignableFrom(RouteItem.class) || route == null) {
        __result.set("route", Parcelable.class.cast(route));
      } else if (Serializable.class.isAssignableFrom(RouteItem.class)) {
        __result.set("route", Serializable.class.cast(route));
      } else {
        throw new UnsupportedOperationException(RouteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ChangeOrderSelectSeatFragmentArgs that = (ChangeOrderSelectSeatFragmentArgs) object;
    // Each argument is compared first by key presence and then by value, ticket before route; the
    // first mismatch returns false.
    if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
      return false;
    }
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
      return false;
    }
    if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
      return false;
    }
    if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    // Example: a ticket hash of 5 and a route hash of 2 give 31 * (31 * 1 + 5) + 2 = 31 * 36 + 2 =
    // 1118.
    result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeOrderSelectSeatFragmentArgs{"
        + "ticket=" + getTicket()
        + ", route=" + getRoute()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Only the ticket is checked for null; the route is stored as given, so build can produce an
     * instance whose route value is null.
     */
    public Builder(@NonNull ChangeOrderData ticket, RouteItem route) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      this.arguments.put("route", route);
    }

    /**
     * Starts from a copy of an existing instance's map, so both arguments carry over and can be
     * changed one at a time with the setters.
     */
    public Builder(@NonNull ChangeOrderSelectSeatFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChangeOrderSelectSeatFragmentArgs build() {
      ChangeOrderSelectSeatFragmentArgs result = new ChangeOrderSelectSeatFragmentArgs(arguments);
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

    @NonNull
    public Builder setRoute(RouteItem route) {
      this.arguments.put("route", route);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteItem getRoute() {
      return (RouteItem) arguments.get("route");
    }
  }
}
