/*
 * Holds typed references to the views of the account_inside_bonus layout under a FrameLayout root.
 * These are six text views, two row layouts, an inner main layout and a nested binding for the
 * view found under id d1. Both inflate methods end in bind. bind resolves every view once in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The finished
 * object only exposes those references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Built only through bind; getRoot returns the FrameLayout at the top of the layout.
 */
public final class AccountInsideBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bonusesBalanceLabel;

  @NonNull
  public final TextView bonusesBalanceText;

  @NonNull
  public final TextView bonusesCardText;

  @NonNull
  public final TextView bonusesCardTextLabel;

  @NonNull
  public final TextView bonusesCostText;

  @NonNull
  public final TextView bonusesDescriptionText;

  /**
   * Not a view but another binding, created from the view found under id d1.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding d1;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final RelativeLayout line2Layout;

  /**
   * A child found by id, distinct from rootView, which is the FrameLayout above it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private AccountInsideBonusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bonusesBalanceLabel, @NonNull TextView bonusesBalanceText,
      @NonNull TextView bonusesCardText, @NonNull TextView bonusesCardTextLabel,
      @NonNull TextView bonusesCostText, @NonNull TextView bonusesDescriptionText,
      @NonNull HorizontalDividerGrayListViewBinding d1, @NonNull RelativeLayout line1Layout,
      @NonNull RelativeLayout line2Layout, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.bonusesBalanceLabel = bonusesBalanceLabel;
    this.bonusesBalanceText = bonusesBalanceText;
    this.bonusesCardText = bonusesCardText;
    this.bonusesCardTextLabel = bonusesCardTextLabel;
    this.bonusesCostText = bonusesCostText;
    this.bonusesDescriptionText = bonusesDescriptionText;
    this.d1 = d1;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent;
    // attaching, if asked, happens next through addView.
    View root = inflater.inflate(R.layout.account_inside_bonus, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideBonusBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup attempted, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bonuses_balance_label;
      TextView bonusesBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBalanceLabel == null) {
        break missingId;
      }

      id = R.id.bonuses_balance_text;
      TextView bonusesBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBalanceText == null) {
        break missingId;
      }

      id = R.id.bonuses_card_text;
      TextView bonusesCardText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardText == null) {
        break missingId;
      }

      id = R.id.bonuses_card_text_label;
      TextView bonusesCardTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardTextLabel == null) {
        break missingId;
      }

      id = R.id.bonuses_cost_text;
      TextView bonusesCostText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCostText == null) {
        break missingId;
      }

      id = R.id.bonuses_description_text;
      TextView bonusesDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesDescriptionText == null) {
        break missingId;
      }

      id = R.id.d1;
      // Fetched as a plain View because it is only handed on to the divider binding's bind.
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }
      // Runs only after d1 was found, so the nested bind never receives null.
      HorizontalDividerGrayListViewBinding binding_d1 = HorizontalDividerGrayListViewBinding.bind(d1);

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout root is of another
      // type, and this happens only after all ten lookups have passed.
      return new AccountInsideBonusBinding((FrameLayout) rootView, bonusesBalanceLabel,
          bonusesBalanceText, bonusesCardText, bonusesCardTextLabel, bonusesCostText,
          bonusesDescriptionText, binding_d1, line1Layout, line2Layout, mainLayout);
    }
    // Reached only through a break; for instance, a missing line_2_layout yields a message ending
    // in id/line_2_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
