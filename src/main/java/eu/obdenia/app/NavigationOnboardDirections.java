package eu.obdenia.app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global action of the onboard graph: every onboarding step can go to the success screen.
 */
public class NavigationOnboardDirections {
  private NavigationOnboardDirections() {
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return new ActionOnlyNavDirections(R.id.action_success);
  }
}
