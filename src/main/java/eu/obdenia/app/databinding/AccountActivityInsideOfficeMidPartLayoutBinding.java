/*
 * Turns the account_activity_inside_office_mid_part_layout resource into a typed holder of seven
 * child views: four SpreadingButtons, an image, and a log-out container with its text. The inflate
 * overloads create the tree and hand its root to bind, which looks each id up in a fixed order and
 * stops at the first one absent. On success the root is cast to LinearLayout and each field is set
 * once through the private constructor; on failure no holder is made and a NullPointerException
 * names the missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public final class AccountActivityInsideOfficeMidPartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpreadingButton accountBonusLayout;

  @NonNull
  public final SpreadingButton accountChangeLoginLayout;

  @NonNull
  public final SpreadingButton accountConfigLayout;

  @NonNull
  public final SpreadingButton accountMyPassengersLayout;

  @NonNull
  public final ImageView firstElementImage;

  @NonNull
  public final RelativeLayout logOutButton;

  @NonNull
  public final TextView logOutButtonText;

  /**
   * Private, so holders are built by bind alone, which passes only views it has checked to be
   * non-null.
   */
  private AccountActivityInsideOfficeMidPartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SpreadingButton accountBonusLayout,
      @NonNull SpreadingButton accountChangeLoginLayout,
      @NonNull SpreadingButton accountConfigLayout,
      @NonNull SpreadingButton accountMyPassengersLayout, @NonNull ImageView firstElementImage,
      @NonNull RelativeLayout logOutButton, @NonNull TextView logOutButtonText) {
    this.rootView = rootView;
    this.accountBonusLayout = accountBonusLayout;
    this.accountChangeLoginLayout = accountChangeLoginLayout;
    this.accountConfigLayout = accountConfigLayout;
    this.accountMyPassengersLayout = accountMyPassengersLayout;
    this.firstElementImage = firstElementImage;
    this.logOutButton = logOutButton;
    this.logOutButtonText = logOutButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityInsideOfficeMidPartLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's layout_ attributes then have
    // no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityInsideOfficeMidPartLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root rather than parent; attaching,
    // if asked for, is done below.
    View root = inflater.inflate(R.layout.account_activity_inside_office_mid_part_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityInsideOfficeMidPartLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order; a missing id jumps straight to the throw, so any ids after it
      // are not searched.
      SpreadingButton accountBonusLayout = ViewBindings.findChildViewById(rootView, R.id.account_bonus_layout);
      if (accountBonusLayout == null) {
        id = R.id.account_bonus_layout;
        break missingId;
      }

      SpreadingButton accountChangeLoginLayout = ViewBindings.findChildViewById(rootView, R.id.account_change_login_layout);
      if (accountChangeLoginLayout == null) {
        id = R.id.account_change_login_layout;
        break missingId;
      }

      SpreadingButton accountConfigLayout = ViewBindings.findChildViewById(rootView, R.id.account_config_layout);
      if (accountConfigLayout == null) {
        id = R.id.account_config_layout;
        break missingId;
      }

      SpreadingButton accountMyPassengersLayout = ViewBindings.findChildViewById(rootView, R.id.account_my_passengers_layout);
      if (accountMyPassengersLayout == null) {
        id = R.id.account_my_passengers_layout;
        break missingId;
      }

      ImageView firstElementImage = ViewBindings.findChildViewById(rootView, R.id.first_element_image);
      if (firstElementImage == null) {
        id = R.id.first_element_image;
        break missingId;
      }

      RelativeLayout logOutButton = ViewBindings.findChildViewById(rootView, R.id.log_out_button);
      if (logOutButton == null) {
        id = R.id.log_out_button;
        break missingId;
      }

      TextView logOutButtonText = ViewBindings.findChildViewById(rootView, R.id.log_out_button_text);
      if (logOutButtonText == null) {
        id = R.id.log_out_button_text;
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new AccountActivityInsideOfficeMidPartLayoutBinding((LinearLayout) rootView,
          accountBonusLayout, accountChangeLoginLayout, accountConfigLayout,
          accountMyPassengersLayout, firstElementImage, logOutButton, logOutButtonText);
    }
    // Example: if account_my_passengers_layout is the first id not found, the three earlier
    // lookups succeed, id holds that id, and the message ends with
    // <package>:id/account_my_passengers_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
