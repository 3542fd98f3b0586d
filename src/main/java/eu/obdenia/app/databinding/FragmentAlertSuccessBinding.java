/*
 * Binds the fragment_alert_success layout: inflate builds the view tree, and bind finds nine
 * required children, among them four separate note text views, by id in a fixed order. Each lookup
 * stores its view in a local and breaks out on the first miss, so the holder is constructed only
 * once every child exists. A missing child surfaces as a NullPointerException naming its id, and a
 * wrong view class surfaces as ClassCastException. The root ConstraintLayout is exposed both by
 * getRoot() and by the root field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentAlertSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView infoAlertNote;

  @NonNull
  public final TextView infoAlertNote2;

  @NonNull
  public final TextView infoAlertNote3;

  @NonNull
  public final TextView infoAlertNote4;

  /**
   * AppCompatTextView here, unlike the plain TextView notes, so info_alert_text in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView infoAlertText;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar infoProgress;

  /**
   * Holds the root itself, cast in bind rather than found by id, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentAlertSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView infoAlertNote, @NonNull TextView infoAlertNote2,
      @NonNull TextView infoAlertNote3, @NonNull TextView infoAlertNote4,
      @NonNull AppCompatTextView infoAlertText,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
      @NonNull ProgressBar infoProgress, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoAlertNote = infoAlertNote;
    this.infoAlertNote2 = infoAlertNote2;
    this.infoAlertNote3 = infoAlertNote3;
    this.infoAlertNote4 = infoAlertNote4;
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
  public static FragmentAlertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach. When attachToParent is true the view is added below
    // instead, which needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_alert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_alert_note;
      TextView infoAlertNote = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote == null) {
        break missingId;
      }

      // The four note ids are checked in number order, so with both info_alert_note_2 and
      // info_alert_note_4 missing, the error names info_alert_note_2.
      id = R.id.info_alert_note_2;
      TextView infoAlertNote2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote2 == null) {
        break missingId;
      }

      id = R.id.info_alert_note_3;
      TextView infoAlertNote3 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote3 == null) {
        break missingId;
      }

      id = R.id.info_alert_note_4;
      TextView infoAlertNote4 = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertNote4 == null) {
        break missingId;
      }

      id = R.id.info_alert_text;
      // Assignment casts the generic result, so a found view under info_alert_text that is not an
      // AppCompatTextView throws ClassCastException.
      AppCompatTextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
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

      // A root of another class fails this cast before the constructor runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentAlertSuccessBinding((ConstraintLayout) rootView, closeButton,
          infoAlertNote, infoAlertNote2, infoAlertNote3, infoAlertNote4, infoAlertText,
          infoAlertUpCloseButtonLayout, infoButton, infoProgress, root);
    }
    // getResourceName expands the failed id to package:type/entry form, for example ending in
    // id/info_button when every id before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
