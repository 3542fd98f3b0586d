/*
 * Binds the alert_info_style layout, whose RelativeLayout root holds two AppCompatImageView views,
 * an image wrapper layout, title and text views, a text wrapper, an info button, and a close
 * button with its layout. The static inflate methods inflate the layout detached, optionally
 * attach it, and pass the root to bind. bind resolves all nine children by ID in declaration order
 * and returns a binding only when every lookup succeeded. Otherwise it throws with the resource
 * name of the first missing view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * A view binding object for the {@code alert_info_style.xml} layout resource file.
 */
public final class AlertInfoStyleBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;
  /**
   * The two image views are looked up separately, by info_alert_image and info_alert_image_2, and
   * neither may be absent.
   */
  public final @NonNull AppCompatImageView infoAlertImage;
  public final @NonNull AppCompatImageView infoAlertImage2;
  public final @NonNull RelativeLayout infoAlertImageWrapper;
  public final @NonNull TextView infoAlertText;
  public final @NonNull TextView infoAlertTitle;
  public final @NonNull Button infoAlertUpCloseButton;
  public final @NonNull RelativeLayout infoAlertUpCloseButtonLayout;
  public final @NonNull Button infoButton;
  public final @NonNull RelativeLayout textWrapper;

  private AlertInfoStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView infoAlertImage, @NonNull AppCompatImageView infoAlertImage2,
      @NonNull RelativeLayout infoAlertImageWrapper, @NonNull TextView infoAlertText,
      @NonNull TextView infoAlertTitle, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull RelativeLayout textWrapper) {
    this.rootView = rootView;
    this.infoAlertImage = infoAlertImage;
    this.infoAlertImage2 = infoAlertImage2;
    this.infoAlertImageWrapper = infoAlertImageWrapper;
    this.infoAlertText = infoAlertText;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.textWrapper = textWrapper;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, the only combination in which a null
   * parent is acceptable.
   */
  public static @NonNull AlertInfoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull AlertInfoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_info_style, parent, false);
    // When this is true, parent.addView runs after inflation, and a null parent here would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, which must contain every ID looked up
   * below.
   */
  public static @NonNull AlertInfoStyleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: there are nine lookups and
    // nine possible break points but one throw site, with id recording which lookup failed.
    missingId: {
      id = R.id.info_alert_image;
      AppCompatImageView infoAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImage == null) {
        break missingId;
      }

      id = R.id.info_alert_image_2;
      AppCompatImageView infoAlertImage2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImage2 == null) {
        break missingId;
      }

      id = R.id.info_alert_image_wrapper;
      RelativeLayout infoAlertImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImageWrapper == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.info_alert_title;
      TextView infoAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertTitle == null) {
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

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      RelativeLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast needs the root to be a
      // RelativeLayout.
      return new AlertInfoStyleBinding((RelativeLayout) rootView, infoAlertImage, infoAlertImage2,
          infoAlertImageWrapper, infoAlertText, infoAlertTitle, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout, infoButton, textWrapper);
    }
    // A failed lookup surfaces as a NullPointerException rather than a null result, so callers
    // never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
