/*
 * Binds the fragment_change_order layout: inflate builds the view tree, and bind finds seven
 * required children by id, from bg through the close button and its layout. bg is obtained by
 * lookup, not by casting the root, so the layout needs a ConstraintLayout with that id in addition
 * to its own root. bind builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentChangeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView infoAlertPax;

  @NonNull
  public final TextView infoAlertSeat;

  @NonNull
  public final TextView infoAlertTime;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  private FragmentChangeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView infoAlertPax, @NonNull TextView infoAlertSeat,
      @NonNull TextView infoAlertTime, @NonNull TextView infoAlertTitle,
      @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.infoAlertPax = infoAlertPax;
    this.infoAlertSeat = infoAlertSeat;
    this.infoAlertTime = infoAlertTime;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With attachToParent true the root is added by hand
    // below, so parent must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg;
      // The generic lookup is cast to ConstraintLayout on assignment; a bg view of another class
      // throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.info_alert_pax;
      TextView infoAlertPax = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertPax == null) {
        break missingId;
      }

      id = R.id.info_alert_seat;
      TextView infoAlertSeat = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertSeat == null) {
        break missingId;
      }

      id = R.id.info_alert_time;
      TextView infoAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertTime == null) {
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

      // Checked last, so info_alert_up_close_button_layout is named only when the six ids before
      // it all resolved.
      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every lookup has passed.
      return new FragmentChangeOrderBinding((ConstraintLayout) rootView, bg, infoAlertPax,
          infoAlertSeat, infoAlertTime, infoAlertTitle, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout);
    }
    // id keeps the lookup that broke out. getResourceName gives it as package:type/entry, for
    // example ending in id/info_alert_seat when bg and info_alert_pax were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
