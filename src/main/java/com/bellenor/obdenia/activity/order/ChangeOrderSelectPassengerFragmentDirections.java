/*
 * Supplies the navigation actions of the passenger selection screen: four are forwarded unchanged
 * to NavigationChangeOrderDirections, and ActionEdit is defined here to carry one required
 * ApiOrderPassenger under the key "passenger". A caller gets an ActionEdit from actionEdit and may
 * replace the passenger with setPassenger. The result is then handed to navigation, which reads
 * getActionId for the target and getArguments for the bundle.
 */
package com.bellenor.obdenia.activity.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger;
import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionDate;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionSeat;

import java.io.Serializable;
import java.util.HashMap;

import md.svs.app.R;

public class ChangeOrderSelectPassengerFragmentDirections {
  private ChangeOrderSelectPassengerFragmentDirections() {
  }

  @NonNull
  public static ActionEdit actionEdit(@NonNull ApiOrderPassenger passenger) {
    // ActionEdit's constructor is private, so this factory is the only way to create one, and the
    // null check runs for every instance made.
    return new ActionEdit(passenger);
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return NavigationChangeOrderDirections.actionPassengers();
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket, @NonNull RouteItem route) {
    return NavigationChangeOrderDirections.actionSeat(ticket, route);
  }

  @NonNull
  public static ActionDate actionDate(@NonNull ChangeOrderData ticket) {
    return NavigationChangeOrderDirections.actionDate(ticket);
  }

  @NonNull
  public static NavDirections actionCalendar() {
    return NavigationChangeOrderDirections.actionCalendar();
  }

  public static class ActionEdit implements NavDirections {
    /**
     * Holds the passenger under the literal key "passenger"; getArguments, getPassenger and equals
     * all read that same key.
     */
    private final HashMap arguments = new HashMap();

    private ActionEdit(@NonNull ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
    }

    @NonNull
    public ActionEdit setPassenger(@NonNull ApiOrderPassenger passenger) {
      if (passenger == null) {
        throw new IllegalArgumentException("Argument \"passenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passenger", passenger);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("passenger")) {
        ApiOrderPassenger passenger = (ApiOrderPassenger) arguments.get("passenger");
        // A null passenger also takes the Parcelable branch, since casting null succeeds for any
        // type; the Serializable branch is used only when ApiOrderPassenger is not Parcelable.
        if (Parcelable.class.isAssignableFrom(ApiOrderPassenger.class) || passenger == null) {
          __result.putParcelable("passenger", Parcelable.class.cast(passenger));
        } else if (Serializable.class.isAssignableFrom(ApiOrderPassenger.class)) {
          __result.putSerializable("passenger", Serializable.class.cast(passenger));
        } else {
          throw new UnsupportedOperationException(ApiOrderPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ApiOrderPassenger getPassenger() {
      return (ApiOrderPassenger) arguments.get("passenger");
    }

    @Override
    public int getActionId() {
      return R.id.action_edit;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEdit that = (ActionEdit) object;
      if (arguments.containsKey("passenger") != that.arguments.containsKey("passenger")) {
        return false;
      }
      if (getPassenger() != null ? !getPassenger().equals(that.getPassenger()) : that.getPassenger() != null) {
        return false;
      }
      // Two actions with equal passengers are equal only if their action ids also match; here the
      // id is the fixed action_edit constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPassenger() != null ? getPassenger().hashCode() : 0);
      // Mixes the action id in after the passenger, so the result is 31 * (31 + passengerHash) +
      // actionId, with passengerHash 0 when there is no passenger.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEdit(actionId=" + getActionId() + "){"
          + "passenger=" + getPassenger()
          + "}";
    }
  }
}
