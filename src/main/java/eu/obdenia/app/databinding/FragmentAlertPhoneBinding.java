/*
 * Binds the fragment_alert_phone layout, whose seven required children include a phone entry field
 * of the app's EditTextSpecialHint class and a phone_error text. inflate builds the tree from the
 * resource and passes its root to bind, which finds each child by id in a fixed order and builds
 * the holder only when all are present. The root ConstraintLayout is reachable both through
 * getRoot() and through the root field, which refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class FragmentAlertPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar infoProgress;

  /**
   * The layout must declare phone_edit_text as EditTextSpecialHint or a subclass; a view of
   * another class makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final EditTextSpecialHint phoneEditText;

  @NonNull
  public final TextView phoneError;

  /**
   * Filled by casting rootView in bind, not by an id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentAlertPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView infoAlertText,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull ProgressBar infoProgress, @NonNull EditTextSpecialHint phoneEditText,
      @NonNull TextView phoneError, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.infoProgress = infoProgress;
    this.phoneEditText = phoneEditText;
    this.phoneError = phoneError;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. The add below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.phone_edit_text;
      EditTextSpecialHint phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // Checked last, so a missing phone_error is reported only after the six earlier views were
      // found.
      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, before the holder
      // is built.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentAlertPhoneBinding((ConstraintLayout) rootView, closeButton, infoAlertText,
          infoAlertUpCloseButtonLayout, infoButton, infoProgress, phoneEditText, phoneError, root);
    }
    // Only a break reaches here. id is the first id not found, which getResourceName turns into a
    // package:type/entry string, for example one ending in id/phone_edit_text when the five ids
    // before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
