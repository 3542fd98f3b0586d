/*
 * Navigation actions out of the onboarding code screen: actionSuccess reuses the shared onboarding
 * success action, and actionPhone targets R.id.action_phone with no arguments.
 */
package com.bellenor.obdenia.activity.order;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import eu.obdenia.app.NavigationOnboardDirections;

import md.svs.app.R;

public class OnBoardCodeFragmentDirections {
  private OnBoardCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return NavigationOnboardDirections.actionSuccess();
  }

  @NonNull
  public static NavDirections actionPhone() {
    return new ActionOnlyNavDirections(R.id.action_phone);
  }
}
