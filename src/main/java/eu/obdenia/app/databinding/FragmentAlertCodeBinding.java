/*
 * Binds the fragment_alert_code layout, whose twelve required children include the input_code edit
 * field, the phone_error text and three resend views. inflate builds the view tree and hands its
 * root to bind, which checks the ids one at a time in a fixed order and keeps each found view in a
 * local until all are present. Only then is the holder built, with the root exposed both by
 * getRoot() and by the root field. Otherwise a NullPointerException names the first id not found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentAlertCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView infoAlertCodeLabel;

  @NonNull
  public final TextView infoAlertPhone;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the layout must give
   * info_alert_resend that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView infoAlertResend;

  @NonNull
  public final TextView infoAlertResendLabel;

  @NonNull
  public final TextView infoAlertResendTime;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar infoProgress;

  /**
   * Same class rule as infoAlertResend: the view under input_code must be an AppCompatEditText or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText inputCode;

  @NonNull
  public final TextView phoneError;

  /**
   * Same instance as rootView: bind casts the root itself rather than finding a child with this
   * id.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentAlertCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull TextView infoAlertCodeLabel, @NonNull TextView infoAlertPhone,
      @NonNull AppCompatTextView infoAlertResend, @NonNull TextView infoAlertResendLabel,
      @NonNull TextView infoAlertResendTime, @NonNull TextView infoAlertText,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull ProgressBar infoProgress, @NonNull AppCompatEditText inputCode,
      @NonNull TextView phoneError, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoAlertCodeLabel = infoAlertCodeLabel;
    this.infoAlertPhone = infoAlertPhone;
    this.infoAlertResend = infoAlertResend;
    this.infoAlertResendLabel = infoAlertResendLabel;
    this.infoAlertResendTime = infoAlertResendTime;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.infoProgress = infoProgress;
    this.inputCode = inputCode;
    this.phoneError = phoneError;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // below, which requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alert_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_alert_code_label;
      TextView infoAlertCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertCodeLabel == null) {
        break missingId;
      }

      id = R.id.info_alert_phone;
      TextView infoAlertPhone = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertPhone == null) {
        break missingId;
      }

      id = R.id.info_alert_resend;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      AppCompatTextView infoAlertResend = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertResend == null) {
        break missingId;
      }

      id = R.id.info_alert_resend_label;
      TextView infoAlertResendLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertResendLabel == null) {
        break missingId;
      }

      id = R.id.info_alert_resend_time;
      TextView infoAlertResendTime = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertResendTime == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_progress;
      ProgressBar infoProgress = ViewBindings.findChildViewById(rootView, id);
      if (infoProgress == null) {
        break missingId;
      }

      id = R.id.input_code;
      AppCompatEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      // Checked last, so phone_error is named in the error only when all eleven earlier ids were
      // found.
      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the
      // constructor's own cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentAlertCodeBinding((ConstraintLayout) rootView, closeButton,
          infoAlertCodeLabel, infoAlertPhone, infoAlertResend, infoAlertResendLabel,
          infoAlertResendTime, infoAlertText, infoAlertUpCloseButtonLayout, infoButton,
          infoProgress, inputCode, phoneError, root);
    }
    // id holds the lookup that broke out. getResourceName expands it to package:type/entry form,
    // for example ending in id/info_alert_phone when close_button and info_alert_code_label were
    // found but info_alert_phone was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
