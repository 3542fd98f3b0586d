/*
 * Binds the client_settings form layout: edit fields for login, password, email, phone and
 * document number; spinners for citizenship, document type and gender; text views for names and
 * dates; and a save control. Both inflate overloads call bind. bind resolves thirteen ids in
 * alphabetical field order and builds the binding only if every one resolves; otherwise it throws
 * with the name of the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ClientSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final Spinner citizenshipSpinner;

  /**
   * Typed as TextView, unlike the EditText fields around it, so only TextView methods are
   * available without a cast. An EditText in the layout would still bind here, because EditText is
   * a TextView.
   */
  @NonNull
  public final TextView docExpEditText;

  @NonNull
  public final EditText documentNumberEditText;

  @NonNull
  public final Spinner documentSpinner;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  /**
   * A TextView rather than a Button; it can still take a click listener like any View.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView surNameTextView;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share a type
   * (EditText, Spinner, TextView), so swapping two of them would compile without any error.
   */
  private ClientSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView birthDateTextView,
      @NonNull Spinner citizenshipSpinner, @NonNull TextView docExpEditText,
      @NonNull EditText documentNumberEditText, @NonNull Spinner documentSpinner,
      @NonNull EditText emailEditText, @NonNull Spinner genderSpinner,
      @NonNull EditText loginEditText, @NonNull TextView nameTextView,
      @NonNull EditText passwordEditText, @NonNull EditText phoneEditText,
      @NonNull TextView saveBtn, @NonNull TextView surNameTextView) {
    this.rootView = rootView;
    this.birthDateTextView = birthDateTextView;
    this.citizenshipSpinner = citizenshipSpinner;
    this.docExpEditText = docExpEditText;
    this.documentNumberEditText = documentNumberEditText;
    this.documentSpinner = documentSpinner;
    this.emailEditText = emailEditText;
    this.genderSpinner = genderSpinner;
    this.loginEditText = loginEditText;
    this.nameTextView = nameTextView;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.saveBtn = saveBtn;
    this.surNameTextView = surNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout, not the parent, is what bind searches. A
    // non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.client_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if genderSpinner is missing, id holds R.id.genderSpinner at the break, the six
    // later lookups never run, and the exception names genderSpinner.
    missingId: {
      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.citizenshipSpinner;
      Spinner citizenshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipSpinner == null) {
        break missingId;
      }

      id = R.id.docExpEditText;
      TextView docExpEditText = ViewBindings.findChildViewById(rootView, id);
      if (docExpEditText == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentSpinner;
      Spinner documentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.loginEditText;
      EditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.surNameTextView;
      TextView surNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (surNameTextView == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException after all
      // thirteen lookups have succeeded.
      return new ClientSettingsBinding((FrameLayout) rootView, birthDateTextView,
          citizenshipSpinner, docExpEditText, documentNumberEditText, documentSpinner, emailEditText,
          genderSpinner, loginEditText, nameTextView, passwordEditText, phoneEditText, saveBtn,
          surNameTextView);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: eu.obdenia.app:id/saveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
