/*
 * Binds the alert_social_buttons_style layout, whose RelativeLayout root contains an alert text, a
 * close button and its layout, a content layout and a share layout. inflate inflates the layout
 * unattached, adds it to the parent on request, and delegates to bind. bind looks up the five
 * children by ID and returns a binding holding them with the root. If any lookup fails, bind
 * throws a NullPointerException naming the first missing ID instead of returning.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * A view binding object for the {@code alert_social_buttons_style.xml} layout resource file.
 */
public final class AlertSocialButtonsStyleBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;
  public final @NonNull TextView infoAlertText;
  public final @NonNull Button infoAlertUpCloseButton;
  public final @NonNull RelativeLayout infoAlertUpCloseButtonLayout;
  public final @NonNull RelativeLayout infoContentLayout;
  /**
   * Any views inside this layout are not exposed by this binding and must be found starting from
   * this view.
   */
  public final @NonNull LinearLayout shareAppLayout;

  private AlertSocialButtonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoAlertText, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull LinearLayout shareAppLayout) {
    this.rootView = rootView;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoContentLayout = infoContentLayout;
    this.shareAppLayout = shareAppLayout;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull AlertSocialButtonsStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull AlertSocialButtonsStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.alert_social_buttons_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AlertSocialButtonsStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. With info_alert_text found but share_app_layout missing, id ends
    // as R.id.share_app_layout and the four views already found are dropped.
    missingId: {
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

      id = R.id.share_app_layout;
      LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new AlertSocialButtonsStyleBinding((RelativeLayout) rootView, infoAlertText,
          infoAlertUpCloseButton, infoAlertUpCloseButtonLayout, infoContentLayout, shareAppLayout);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
