/*
 * Turns the account_activity_change_passenger_layout resource into a typed holder: both inflate
 * overloads build the view tree and pass its root to bind, which finds the one required
 * SpreadingButton, casts the root to FrameLayout and returns the holder, or throws when the button
 * is missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public final class AccountActivityChangePassengerLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpreadingButton accountConfigLayout;

  private AccountActivityChangePassengerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SpreadingButton accountConfigLayout) {
    this.rootView = rootView;
    this.accountConfigLayout = accountConfigLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityChangePassengerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityChangePassengerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so parent only supplies layout params; if it attached the view
    // itself it would return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.account_activity_change_passenger_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityChangePassengerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      SpreadingButton accountConfigLayout = ViewBindings.findChildViewById(rootView, R.id.account_config_layout);
      if (accountConfigLayout == null) {
        id = R.id.account_config_layout;
        break missingId;
      }

      return new AccountActivityChangePassengerLayoutBinding((FrameLayout) rootView,
          accountConfigLayout);
    }
    // Reached only through the break; for a missing account_config_layout the message ends with
    // the full resource name, e.g. <package>:id/account_config_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
