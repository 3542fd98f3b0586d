/*
 * Forwards every change-order navigation action, with its arguments unchanged, to
 * NavigationChangeOrderDirections, so callers here get exactly the objects that class builds. The
 * private constructor means the class is used only through its static methods.
 */
package com.bellenor.obdenia.activity.order;

import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;

public class ChangeOrderEditPassengerFragmentDirections {
  private ChangeOrderEditPassengerFragmentDirections() {
  }

  public static NavDirections actionPassengers() {
    return NavigationChangeOrderDirections.actionPassengers();
  }

  public static NavigationChangeOrderDirections.ActionSeat actionSeat(ChangeOrderData data,
      RouteItem route) {
    return NavigationChangeOrderDirections.actionSeat(data, route);
  }

  public static NavigationChangeOrderDirections.ActionDate actionDate(ChangeOrderData data) {
    return NavigationChangeOrderDirections.actionDate(data);
  }

  public static NavDirections actionCalendar() {
    return NavigationChangeOrderDirections.actionCalendar();
  }
}
