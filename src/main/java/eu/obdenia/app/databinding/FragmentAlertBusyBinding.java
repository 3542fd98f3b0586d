/*
 * Binds the fragment_alert_busy layout: inflate builds the tree from the resource, and bind looks
 * up seven required children, close_button through info_progress, in a fixed order. The root is
 * exposed twice, through getRoot() and through the root field, and both hold the same
 * ConstraintLayout. Any missing child stops bind with a NullPointerException naming that id, so a
 * holder with null views is never returned.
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

import eu.obdenia.app.R;

public final class FragmentAlertBusyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView infoAlertNeed;

  @NonNull
  public final TextView infoAlertNote;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar infoProgress;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentAlertBusyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView infoAlertNeed,
      @NonNull TextView infoAlertNote, @NonNull TextView infoAlertText,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull ProgressBar infoProgress, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoAlertNeed = infoAlertNeed;
    this.infoAlertNote = infoAlertNote;
    this.infoAlertText = infoAlertText;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.infoButton = infoButton;
    this.infoProgress = infoProgress;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBusyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, and adding is done by hand below, so a
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_alert_busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBusyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      // Assigning the generic lookup result to Button casts it, so a view of another class under
      // close_button fails with ClassCastException rather than the missing-view exception.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_alert_need;
      TextView infoAlertNeed = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNeed == null) {
        break missingId;
      }

      id = R.id.info_alert_note;
      TextView infoAlertNote = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote == null) {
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

      // This cast runs before the constructor call, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentAlertBusyBinding((ConstraintLayout) rootView, closeButton, infoAlertNeed,
          infoAlertNote, infoAlertText, infoAlertUpCloseButtonLayout, infoButton, infoProgress,
          root);
    }
    // Reached only by a break. getResourceName gives a package:type/entry name, so if every view
    // up to info_button is found but info_progress is absent, the message ends in
    // id/info_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
