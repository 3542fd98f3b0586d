/*
 * Binds a registration_view hierarchy to an object holding its FrameLayout root and sixteen typed
 * children: name, surname and email fields, a birth date view, a title, register and back buttons,
 * a checkbox with its layout, three text views, a WebView, and several layout containers. inflate
 * builds the views and hands the root to bind. bind finds each child in a fixed order under the
 * root and calls the private constructor only when all of them exist. Binding stops at the first
 * absent child with a NullPointerException that names its resource, so no half-filled binding is
 * ever returned.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Provides access to a validated binding for the registration_view layout file.
 */
public final class RegistrationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backFrmWebviewBtn;

  @NonNull
  public final TextView birthDateTextView;

  /**
   * Differs from checkboxAgreement only by letter case: this field is the RelativeLayout with the
   * XML ID checkBoxAgreementLayout, while the other is the CheckBox bound from checkbox_agreement.
   */
  @NonNull
  public final RelativeLayout checkBoxAgreementLayout;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final LinearLayout confirmForm;

  @NonNull
  public final LinearLayout customersAgreementLayout;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  /**
   * The only WebView in the binding; bind just finds it and loads no content, so anything it shows
   * has to be loaded by the caller.
   */
  @NonNull
  public final WebView customersAgreementView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView registerBtn;

  /**
   * The field name is the XML ID registration_view_ly turned into camel case, so searching the
   * layout needs the underscore form.
   */
  @NonNull
  public final RelativeLayout registrationViewLy;

  @NonNull
  public final EditText surnameEditText;

  /**
   * The constructor only stores its arguments; every check that a view exists and has the right
   * type happens in bind before this is called.
   */
  private RegistrationViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backFrmWebviewBtn, @NonNull TextView birthDateTextView,
      @NonNull RelativeLayout checkBoxAgreementLayout, @NonNull CheckBox checkboxAgreement,
      @NonNull LinearLayout confirmForm, @NonNull LinearLayout customersAgreementLayout,
      @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
      @NonNull TextView customersAgreementTxvw3, @NonNull WebView customersAgreementView,
      @NonNull EditText emailEditText, @NonNull EditText nameEditText,
      @NonNull TextView pageTitleTextView, @NonNull TextView registerBtn,
      @NonNull RelativeLayout registrationViewLy, @NonNull EditText surnameEditText) {
    this.rootView = rootView;
    this.backFrmWebviewBtn = backFrmWebviewBtn;
    this.birthDateTextView = birthDateTextView;
    this.checkBoxAgreementLayout = checkBoxAgreementLayout;
    this.checkboxAgreement = checkboxAgreement;
    this.confirmForm = confirmForm;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.customersAgreementView = customersAgreementView;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.pageTitleTextView = pageTitleTextView;
    this.registerBtn = registerBtn;
    this.registrationViewLy = registrationViewLy;
    this.surnameEditText = surnameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts;
    // attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.registration_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return RegistrationViewBinding.bind(root);
  }

  @NonNull
  public static RegistrationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the sixteen lookups, so after a break it names the first view that
    // is absent in this order. For example, if both nameEditText and surnameEditText are missing,
    // only the name field is reported, because it is checked first.
    missingId: {
      id = R.id.backFrmWebviewBtn;
      TextView backFrmWebviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtn == null) {
        break missingId;
      }

      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreementLayout;
      RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreementLayout == null) {
        break missingId;
      }

      // The lookup uses the XML ID checkbox_agreement, while the field holding the result is
      // checkboxAgreement.
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.confirmForm;
      LinearLayout confirmForm = ViewBindings.findChildViewById(rootView, id);
      if (confirmForm == null) {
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

      // The WebView is required like every other child, so a layout variant that leaves it out
      // cannot be bound and fails here.
      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registration_view_ly;
      RelativeLayout registrationViewLy = ViewBindings.findChildViewById(rootView, id);
      if (registrationViewLy == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new RegistrationViewBinding((FrameLayout) rootView, backFrmWebviewBtn, birthDateTextView,
          checkBoxAgreementLayout, checkboxAgreement, confirmForm, customersAgreementLayout,
          customersAgreementTxvw1, customersAgreementTxvw2, customersAgreementTxvw3,
          customersAgreementView, emailEditText, nameEditText, pageTitleTextView, registerBtn,
          registrationViewLy, surnameEditText);
    }
    // The message uses the XML name, not the field name, for example
    // "eu.obdenia.app:id/checkbox_agreement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
