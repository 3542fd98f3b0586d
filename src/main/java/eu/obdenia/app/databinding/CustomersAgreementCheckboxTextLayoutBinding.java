/*
 * Wraps the customers_agreement_checkbox_text_layout layout in typed fields. inflate builds the
 * view tree from that resource and hands its root to bind, which looks up six child views by ID
 * and stores them next to the FrameLayout root. The checkbox child is itself passed to
 * CheckboxCustomBlackBinding.bind, so the views inside that included layout are resolved in the
 * same call. Lookups run in a fixed order, and the first ID that is not found stops binding with a
 * NullPointerException naming that resource, so every field of a returned instance is non-null.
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

public final class CustomersAgreementCheckboxTextLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which returns it
   * typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout chbLayout1;

  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  /**
   * Holds a nested binding for the included checkbox layout, not a raw view; its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final CheckboxCustomBlackBinding checkboxLayout1;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private CustomersAgreementCheckboxTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout chbLayout1, @NonNull RelativeLayout checkBoxAgreementLayout,
      @NonNull CheckboxCustomBlackBinding checkboxLayout1,
      @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
      @NonNull TextView customersAgreementTxvw3) {
    this.rootView = rootView;
    this.chbLayout1 = chbLayout1;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkboxLayout1 = checkboxLayout1;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomersAgreementCheckboxTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomersAgreementCheckboxTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, and the root is added by hand below, so bind
    // always receives the layout's own root. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.customers_agreement_checkbox_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomersAgreementCheckboxTextLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    // The success path returns from inside this block, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.chb_layout_1;
      RelativeLayout chbLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbLayout1 == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_layout_1;
      // Fetched as a plain View because it is the root of an included layout; the nested bind on
      // the next line can throw its own missing-view exception for IDs inside the checkbox layout.
      View checkboxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout1 == null) {
        break missingId;
      }
      CheckboxCustomBlackBinding binding_checkboxLayout1 = CheckboxCustomBlackBinding.bind(checkboxLayout1);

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

      // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new CustomersAgreementCheckboxTextLayoutBinding((FrameLayout) rootView, chbLayout1,
          checkBoxAgreementLayout, binding_checkboxLayout1, customersAgreementTxvw1,
          customersAgreementTxvw2, customersAgreementTxvw3);
    }
    // Turns the numeric ID into its full resource name for the message, e.g.
    // eu.obdenia.app:id/customersAgreementTxvw2 when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
