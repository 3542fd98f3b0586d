/*
 * Wraps the inflated alert_vertical_buttons_style layout: a root RelativeLayout with typed
 * references to eight descendants, including a cancel button and an OK button, three body texts
 * and a close button with its layout. Inflation through either inflate overload feeds the root
 * into bind. bind resolves each view by id and either returns the holder or throws, reporting the
 * first id not found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class AlertVerticalButtonsStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonBlueButton cancelButton;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView infoAlertText2;

  @NonNull
  public final TextView infoAlertText3;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final RelativeLayout infoContentLayout;

  @NonNull
  public final CommonBlueButton okButton;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private AlertVerticalButtonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBlueButton cancelButton, @NonNull TextView infoAlertText,
      @NonNull TextView infoAlertText2, @NonNull TextView infoAlertText3,
      @NonNull Button infoAlertUpCloseButton, @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull CommonBlueButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.infoAlertText = infoAlertText;
    this.infoAlertText2 = infoAlertText2;
    this.infoAlertText3 = infoAlertText3;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertVerticalButtonsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to supply layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertVerticalButtonsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate returns the layout's root rather than
    // the parent. Attaching is then done by hand, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_vertical_buttons_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertVerticalButtonsStyleBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so the exception names exactly the view that failed. For
    // example, a layout lacking cancel_button fails on the first step and reports that id.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById is generic, so if a view with this id exists but has another type, the
      // assignment throws ClassCastException instead of breaking to the missing-id path.
      CommonBlueButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.info_alert_text_2;
      TextView infoAlertText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText2 == null) {
        break missingId;
      }

      id = R.id.info_alert_text_3;
      TextView infoAlertText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText3 == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button;
      Button infoAlertUpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButton == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      id = R.id.info_content_layout;
      RelativeLayout infoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContentLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CommonBlueButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws.
      return new AlertVerticalButtonsStyleBinding((RelativeLayout) rootView, cancelButton,
          infoAlertText, infoAlertText2, infoAlertText3, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout, infoContentLayout, okButton);
    }
    // Only reached by a break out of the labeled block, when one required view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
