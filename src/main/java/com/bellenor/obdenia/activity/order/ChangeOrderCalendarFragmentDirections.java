/*
 * Exposes the change-order navigation actions by forwarding each call unchanged to
 * NavigationChangeOrderDirections, so the results are the same NavDirections objects that class
 * builds. The private constructor keeps this a static holder that is never instantiated.
 */
package com.bellenor.obdenia.activity.order;

import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;

public class ChangeOrderCalendarFragmentDirections {
  private ChangeOrderCalendarFragmentDirections() {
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
