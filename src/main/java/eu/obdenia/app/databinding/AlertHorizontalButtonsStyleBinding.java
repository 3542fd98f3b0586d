/*
 * Binds the alert_horizontal_buttons_style layout, whose RelativeLayout root contains two
 * CommonBlueButton views, a close image, an alert text, a close button with its layout, and a
 * content layout. inflate loads the layout without attaching it, adds it to the parent when asked,
 * and delegates to bind. bind fetches the seven children by ID one after another and constructs
 * the binding only when all of them were found, so the public fields are never null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

/**
 * A view binding object for the {@code alert_horizontal_buttons_style.xml} layout resource file.
 */
public final class AlertHorizontalButtonsStyleBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;
  public final @NonNull CommonBlueButton cancelButton;
  public final @NonNull ImageView closeImg;
  public final @NonNull TextView infoAlertText;
  public final @NonNull Button infoAlertUpCloseButton;
  public final @NonNull RelativeLayout infoAlertUpCloseButtonLayout;
  public final @NonNull RelativeLayout infoContentLayout;
  public final @NonNull CommonBlueButton okButton;

  private AlertHorizontalButtonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBlueButton cancelButton, @NonNull ImageView closeImg,
      @NonNull TextView infoAlertText, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull CommonBlueButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeImg = closeImg;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.okButton = okButton;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the root then has no parent-derived
   * layout params.
   */
  public static @NonNull AlertHorizontalButtonsStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull AlertHorizontalButtonsStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so bind
    // always receives the inflated layout root itself and not the parent.
    View root = inflater.inflate(R.layout.alert_horizontal_buttons_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AlertHorizontalButtonsStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, with cancel_button
    // present and closeImg missing, id is R.id.closeImg when the exception is built.
    missingId: {
      id = R.id.cancel_button;
      CommonBlueButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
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

      return new AlertHorizontalButtonsStyleBinding((RelativeLayout) rootView, cancelButton,
          closeImg, infoAlertText, infoAlertUpCloseButton, infoAlertUpCloseButtonLayout,
          infoContentLayout, okButton);
    }
    // Resolves the failing numeric ID to its resource name, so the NullPointerException message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
