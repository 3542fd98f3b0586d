/*
 * Gives the ticket selection screen its navigation actions by forwarding each static method to the
 * same-named method of NavigationChangeOrderDirections with its arguments unchanged. Here
 * actionSeat's route parameter carries no @NonNull annotation, and the route is passed through as
 * given.
 */
package com.bellenor.obdenia.activity.order;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bellenor.obdenia.api.RouteItem;

import eu.obdenia.app.NavigationChangeOrderDirections;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionDate;
import eu.obdenia.app.NavigationChangeOrderDirections.ActionSeat;

public class ChangeOrderSelectTicketFragmentDirections {
  private ChangeOrderSelectTicketFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPassengers() {
    return NavigationChangeOrderDirections.actionPassengers();
  }

  @NonNull
  public static ActionSeat actionSeat(@NonNull ChangeOrderData ticket, RouteItem route) {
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
}
