/*
 * Wraps the inflated alert_subscribe layout: a root RelativeLayout plus typed references to eight
 * descendant views (three body texts, a title, a close button and its layout, a content layout and
 * an OK button). Both inflate overloads end in bind, and callers that already hold a view tree can
 * call bind directly. bind looks up each view by id and either builds the holder or throws, naming
 * the first id it could not find. The fields are final, so a holder keeps the views it was built
 * with.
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

public final class AlertSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView infoAlertText2;

  @NonNull
  public final TextView infoAlertText3;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final RelativeLayout infoContentLayout;

  @NonNull
  public final CommonBlueButton okButton;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private AlertSubscribeBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoAlertText,
      @NonNull TextView infoAlertText2, @NonNull TextView infoAlertText3,
      @NonNull TextView infoAlertTitle, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
      @NonNull RelativeLayout infoContentLayout, @NonNull CommonBlueButton okButton) {
    this.rootView = rootView;
    this.infoAlertText = infoAlertText;
    this.infoAlertText2 = infoAlertText2;
    this.infoAlertText3 = infoAlertText3;
    this.infoAlertTitle = infoAlertTitle;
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
  public static AlertSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterwards keeps the layout's own root as the
    // returned view. With true, LayoutInflater would return the parent, and bind would search the
    // wrong view. A non-null parent still supplies the root's layout params, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSubscribeBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was just looked up. For example, if every view but
    // ok_button is found, id equals R.id.ok_button when the block exits.
    int id;
    // Lookups run in the order written and break on the first null, so only one missing view is
    // ever reported.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new AlertSubscribeBinding((RelativeLayout) rootView, infoAlertText, infoAlertText2,
          infoAlertText3, infoAlertTitle, infoAlertUpCloseButton, infoAlertUpCloseButtonLayout,
          infoContentLayout, okButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
