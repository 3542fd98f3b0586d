/*
 * Builds the NavDirections for the global actions of the change-order navigation graph. Actions
 * without data come back as ActionOnlyNavDirections; actionDate and actionSeat return builders
 * that keep their arguments in a HashMap keyed by argument name and check the required ticket for
 * null on the way in. The map becomes a Bundle only when getArguments is called. The setters
 * return the same instance so they can be chained before the directions are passed on, and equals
 * and hashCode cover the action id and each stored argument.
 */
package eu.obdenia.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.activity.order.ChangeOrderData;
import com.bellenor.obdenia.api.RouteItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The global actions of the change-order graph, shared by all its steps. actionDate carries the
 * ticket; actionSeat carries the ticket and the new route, which is null when only the seat
 * changes.
 */
public class NavigationChangeOrderDirections {
  /**
   * Only the static factories are used, so the class is never instantiated.
   */
  private NavigationChangeOrderDirections() {
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return new ActionOnlyNavDirections(R.id.action_passengers);
  }

  @NonNull
  public static ActionDate actionDate(@NonNull ChangeOrderData ticket) {
    return new ActionDate(ticket);
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket, @Nullable RouteItem route) {
    return new ActionSeat(ticket, route);
  }

  @NonNull
  public static NavDirections actionCalendar() {
    return new ActionOnlyNavDirections(R.id.action_calendar);
  }

  /**
   * Action to R.id.action_date carrying the required, non-null "ticket".
   */
  public static class ActionDate implements NavDirections {
    /**
     * A raw map, so values of different types share it; whether a key is present, not only its
     * value, decides what getArguments writes and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDate(@NonNull ChangeOrderData ticket) {
      // @NonNull is only an annotation, so this runtime check makes a null ticket fail here, when
      // the action is built, rather than later at the screen that reads the Bundle.
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDate setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts "ticket", so this branch is taken for every instance built by
      // actionDate.
      if (arguments.containsKey("ticket")) {
        ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
        // Parcelable is tried before Serializable; ChangeOrderData is Serializable.
        if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
          __result.putParcelable("ticket", Parcelable.class.cast(ticket));
        } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
          __result.putSerializable("ticket", Serializable.class.cast(ticket));
        } else {
          // Reached only if the declared class implements neither interface; the tests look at the
          // class, not at the runtime object.
          throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_date;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDate that = (ActionDate) object;
      // A key holding null and a missing key count as different, so presence is compared before
      // the values.
      if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
        return false;
      }
      // Null-safe comparison: two null tickets are equal, a null and a non-null one are not.
      if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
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
      // Each argument is folded in with factor 31 and a null value adds 0, then the action id is
      // added last.
      result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDate(actionId=" + getActionId() + "){"
          + "ticket=" + getTicket()
          + "}";
    }
  }

  /**
   * Action to R.id.action_seat carrying the required, non-null "ticket" and the nullable "route".
   * The "route" key is always written, also when it holds null, as ChangeOrderSelectSeatFragmentArgs
   * requires the key.
   */
  public static class ActionSeat implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSeat(@NonNull ChangeOrderData ticket, @Nullable RouteItem route) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      this.arguments.put("route", route);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSeat setTicket(@NonNull ChangeOrderData ticket) {
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticket", ticket);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSeat setRoute(@Nullable RouteItem route) {
      // A null route is stored under the key rather than removing it, so the key stays present for
      // getArguments.
      this.arguments.put("route", route);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ticket")) {
        ChangeOrderData ticket = (ChangeOrderData) arguments.get("ticket");
        if (Parcelable.class.isAssignableFrom(ChangeOrderData.class) || ticket == null) {
          // The ticket goes in under the same key and by the same Parcelable-then-Serializable
          // order as in ActionDate.
          __result.putParcelable("ticket", Parcelable.class.cast(ticket));
        } else if (Serializable.class.isAssignableFrom(ChangeOrderData.class)) {
          __result.putSerializable("ticket", Serializable.class.cast(ticket));
        } else {
          throw new UnsupportedOperationException(ChangeOrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("route")) {
        RouteItem route = (RouteItem) arguments.get("route");
        // A null route goes through putParcelable, so the key still exists in the Bundle.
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

    @Override
    public int getActionId() {
      return R.id.action_seat;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeOrderData getTicket() {
      return (ChangeOrderData) arguments.get("ticket");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RouteItem getRoute() {
      // Returns null both for a route set to null and for a missing key; casting null does not
      // throw.
      return (RouteItem) arguments.get("route");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeat that = (ActionSeat) object;
      if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
        return false;
      }
      if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
        return false;
      }
      // Checked before the values so that a present null route differs from an absent one.
      if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
        return false;
      }
      if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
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
      result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
      // A null route adds 0: with ticket hash t the result is 31 * (31 * 1 + t) + 0, that is 961 +
      // 31t, before the action id is folded in.
      result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // String concatenation prints a null route as "null", so this never throws on it.
      return "ActionSeat(actionId=" + getActionId() + "){"
          + "ticket=" + getTicket()
          + ", route=" + getRoute()
          + "}";
    }
  }
}
