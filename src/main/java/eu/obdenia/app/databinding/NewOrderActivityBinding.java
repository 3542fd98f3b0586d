/*
 * Wraps the new_order_activity layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * searches that tree for 23 required child ids in a fixed order, and only when all are present
 * does it pass them with the root to the private constructor. A missing id ends the search at once
 * and bind throws, so a binding object never holds a null view, and its final fields stay tied to
 * the one tree it was bound to.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;
import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

/**
 * Holds 24 references, the root plus one per required child id; instances come only from bind,
 * called directly or through inflate.
 */
public final class NewOrderActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backFrmWebviewBtn;

  @NonNull
  public final TextView bonusCardInfoTitle;

  /**
   * Typed as PopupMenuButton, so the view under btn_phone_country_code must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final PopupMenuButton btnPhoneCountryCode;

  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final LinearLayout confirmBonusLayout;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout customersAgreementLayout;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  @NonNull
  public final TextView customersAgreementTxvw5;

  /**
   * A required WebView; bind fails if the layout drops customersAgreementView or declares it as
   * another view class.
   */
  @NonNull
  public final WebView customersAgreementView;

  /**
   * Declared as plain View, so any view class under divider_card_number satisfies bind.
   */
  @NonNull
  public final View dividerCardNumber;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPhone;

  /**
   * bind only checks that a view of this type exists under loading_view.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout rootPriceTotal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalBonusesTextView;

  @NonNull
  public final TextView txtPriceTotal;

  /**
   * Stores the references as given without checks; they are non-null only because bind returns
   * before reaching this call when any lookup yields null.
   */
  private NewOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backFrmWebviewBtn, @NonNull TextView bonusCardInfoTitle,
      @NonNull PopupMenuButton btnPhoneCountryCode, @NonNull RelativeLayout checkBoxAgreementLayout,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkboxAgreement,
      @NonNull LinearLayout confirmBonusLayout, @NonNull LinearLayout contentRoot,
      @NonNull LinearLayout customersAgreementLayout, @NonNull TextView customersAgreementTxvw1,
      @NonNull TextView customersAgreementTxvw2, @NonNull TextView customersAgreementTxvw3,
      @NonNull TextView customersAgreementTxvw5, @NonNull WebView customersAgreementView,
      @NonNull View dividerCardNumber, @NonNull EditText editCardNumber,
      @NonNull EditText editEmail, @NonNull EditText editPhone, @NonNull LoadingView loadingView,
      @NonNull LinearLayout rootPriceTotal, @NonNull ScrollView scrollView,
      @NonNull TextView totalBonusesTextView, @NonNull TextView txtPriceTotal) {
    this.rootView = rootView;
    this.backFrmWebviewBtn = backFrmWebviewBtn;
    this.bonusCardInfoTitle = bonusCardInfoTitle;
    this.btnPhoneCountryCode = btnPhoneCountryCode;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkbox = checkbox;
    this.checkboxAgreement = checkboxAgreement;
    this.confirmBonusLayout = confirmBonusLayout;
    this.contentRoot = contentRoot;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.customersAgreementTxvw5 = customersAgreementTxvw5;
    this.customersAgreementView = customersAgreementView;
    this.dividerCardNumber = dividerCardNumber;
    this.editCardNumber = editCardNumber;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.loadingView = loadingView;
    this.rootPriceTotal = rootPriceTotal;
    this.scrollView = scrollView;
    this.totalBonusesTextView = totalBonusesTextView;
    this.txtPriceTotal = txtPriceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, returned with the LinearLayout type that bind cast it to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root element gets no LayoutParams from a parent for
   * its layout_ attributes, and the result is left detached.
   */
  @NonNull
  public static NewOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams from parent
    // without attaching yet. Attaching happens below only when asked, and then parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.new_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Fails fast. For a layout missing edit_email, the first 16 lookups succeed, the 17th sets id to
   * R.id.edit_email and breaks out, and the method throws naming that id; the last six ids are
   * never searched.
   */
  @NonNull
  public static NewOrderActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labelled block lets each null check jump to the throw below while skipping the return,
    // with no flag or nested ifs.
    missingId: {
      id = R.id.backFrmWebviewBtn;
      // findChildViewById returns a generic type, so a view found under this id but of a different
      // class fails with a ClassCastException at this assignment rather than through the
      // missing-id path.
      TextView backFrmWebviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtn == null) {
        break missingId;
      }

      id = R.id.bonusCardInfoTitle;
      TextView bonusCardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardInfoTitle == null) {
        break missingId;
      }

      id = R.id.btn_phone_country_code;
      PopupMenuButton btnPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.confirmBonusLayout;
      LinearLayout confirmBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBonusLayout == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.customersAgreementLayout;
      LinearLayout customersAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementLayout == null) {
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

      id = R.id.customersAgreementTxvw5;
      TextView customersAgreementTxvw5 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw5 == null) {
        break missingId;
      }

      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      id = R.id.divider_card_number;
      View dividerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_card_number;
      EditText editCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.root_price_total;
      LinearLayout rootPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (rootPriceTotal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totalBonusesTextView;
      TextView totalBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesTextView == null) {
        break missingId;
      }

      id = R.id.txt_price_total;
      TextView txtPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here even when all 23 children were found.
      return new NewOrderActivityBinding((LinearLayout) rootView, backFrmWebviewBtn,
          bonusCardInfoTitle, btnPhoneCountryCode, checkBoxAgreementLayout, checkbox,
          checkboxAgreement, confirmBonusLayout, contentRoot, customersAgreementLayout,
          customersAgreementTxvw1, customersAgreementTxvw2, customersAgreementTxvw3,
          customersAgreementTxvw5, customersAgreementView, dividerCardNumber, editCardNumber,
          editEmail, editPhone, loadingView, rootPriceTotal, scrollView, totalBonusesTextView,
          txtPriceTotal);
    }
    // getResourceName gives package:type/entry, for example eu.obdenia.app:id/edit_phone. The
    // message therefore names the layout id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
