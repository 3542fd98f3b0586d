/*
 * Gives typed, non-null access to twelve views of the activity_change_currency_alert layout, which
 * has a RelativeLayout root. Both inflate overloads create the tree with LayoutInflater and pass
 * its root to bind. bind resolves every view by resource id, in a fixed order, before building the
 * binding. If any one is absent, it reports that view's resource name through a
 * NullPointerException instead of returning a partial binding. Callers read the views through the
 * public final fields and obtain the root through getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityChangeCurrencyAlertBinding implements ViewBinding {
  /**
   * Root of the tree, private and reachable only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout additionalRegulations;

  @NonNull
  public final TextView addtionalRegulationsText;

  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  @NonNull
  public final RelativeLayout checkBoxAndRegulations;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  @NonNull
  public final RelativeLayout logoImageLayout;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final RelativeLayout quitButtonUpLine;

  @NonNull
  public final Button toPayButtonAlert;

  /**
   * Private, so every instance comes from bind with all twelve views checked. The constructor only
   * assigns them.
   */
  private ActivityChangeCurrencyAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout additionalRegulations, @NonNull TextView addtionalRegulationsText,
      @NonNull RelativeLayout checkBoxAgreementLayout,
      @NonNull RelativeLayout checkBoxAndRegulations, @NonNull CheckBox checkboxAgreement,
      @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
      @NonNull TextView customersAgreementTxvw3, @NonNull RelativeLayout logoImageLayout,
      @NonNull Button quitButton, @NonNull RelativeLayout quitButtonUpLine,
      @NonNull Button toPayButtonAlert) {
    this.rootView = rootView;
    this.additionalRegulations = additionalRegulations;
    this.addtionalRegulationsText = addtionalRegulationsText;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkBoxAndRegulations = checkBoxAndRegulations;
    this.checkboxAgreement = checkboxAgreement;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.logoImageLayout = logoImageLayout;
    this.quitButton = quitButton;
    this.quitButtonUpLine = quitButtonUpLine;
    this.toPayButtonAlert = toPayButtonAlert;
  }

  /**
   * Returns the root passed to bind. When inflate was called with attachToParent true, this view
   * is also already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static ActivityChangeCurrencyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCurrencyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's own root, which bind
    // needs. The parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_change_currency_alert, parent, false);
    // Manual attaching. A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the layout's root and a RelativeLayout. A different type fails the cast
   * at construction with ClassCastException, after all twelve lookups succeed.
   */
  @NonNull
  public static ActivityChangeCurrencyAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break exits this labeled block with id pointing at the view
    // that was not found, and no later lookup runs. Example: if checkbox_agreement is absent, the
    // four lookups before it succeed, the fifth breaks, and the message names checkbox_agreement
    // even if later views are also missing.
    missingId: {
      id = R.id.additionalRegulations;
      RelativeLayout additionalRegulations = ViewBindings.findChildViewById(rootView, id);
      if (additionalRegulations == null) {
        break missingId;
      }

      id = R.id.addtionalRegulationsText;
      TextView addtionalRegulationsText = ViewBindings.findChildViewById(rootView, id);
      if (addtionalRegulationsText == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxAndRegulations;
      RelativeLayout checkBoxAndRegulations = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAndRegulations == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw1;
      TextView customersAgreementTxvw1 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw1 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw2;
      TextView customersAgreementTxvw2 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw2 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw3;
      TextView customersAgreementTxvw3 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw3 == null) {
        break missingId;
      }

      id = R.id.logoImageLayout;
      RelativeLayout logoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoImageLayout == null) {
        break missingId;
      }

      id = R.id.quitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.quitButtonUpLine;
      RelativeLayout quitButtonUpLine = ViewBindings.findChildViewById(rootView, id);
      if (quitButtonUpLine == null) {
        break missingId;
      }

      id = R.id.to_pay_button_alert;
      Button toPayButtonAlert = ViewBindings.findChildViewById(rootView, id);
      if (toPayButtonAlert == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments follow the constructor's
      // parameter order, which matches the field order above.
      return new ActivityChangeCurrencyAlertBinding((RelativeLayout) rootView, additionalRegulations,
          addtionalRegulationsText, checkBoxAgreementLayout, checkBoxAndRegulations, checkboxAgreement,
          customersAgreementTxvw1, customersAgreementTxvw2, customersAgreementTxvw3, logoImageLayout,
          quitButton, quitButtonUpLine, toPayButtonAlert);
    }
    // getResourceName gives the full package:type/entry name of the id the break left behind, so
    // the error points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
