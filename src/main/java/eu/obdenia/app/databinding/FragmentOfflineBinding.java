/*
 * Connects the fragment_offline layout to code. inflate builds the view tree and hands its root to
 * bind, which finds thirteen required descendants by ID and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Unlike the three change-order bindings alongside
 * it, the root type is ConstraintLayout, so getRoot returns that type. The binding is either fully
 * built, or bind throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class FragmentOfflineBinding implements ViewBinding {
  /**
   * Layout root; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  /**
   * bg is a separate ConstraintLayout found by ID through findChildViewById and held apart from
   * rootView, even though both share a type.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView infoAlertDesc;

  @NonNull
  public final TextView infoAlertSubtitle;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final CommonBlueButton okButton;

  @NonNull
  public final TextView phone1;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final TextView phone3;

  @NonNull
  public final TextView phone3free;

  @NonNull
  public final TextView phone4;

  /**
   * Five adjacent TextView parameters, phone1 through phone4 with phone3free between phone3 and
   * phone4, let argument swaps compile silently, so the call in bind must keep this exact order.
   */
  private FragmentOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertIcon, @NonNull ConstraintLayout bg,
      @NonNull TextView infoAlertDesc, @NonNull TextView infoAlertSubtitle,
      @NonNull TextView infoAlertTitle, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull CommonBlueButton okButton,
      @NonNull TextView phone1, @NonNull TextView phone2, @NonNull TextView phone3,
      @NonNull TextView phone3free, @NonNull TextView phone4) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.bg = bg;
    this.infoAlertDesc = infoAlertDesc;
    this.infoAlertSubtitle = infoAlertSubtitle;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.okButton = okButton;
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.phone3 = phone3;
    this.phone3free = phone3free;
    this.phone4 = phone4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs, not the
    // parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    // A null parent with attachToParent true makes addView fail with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so on a break it names the first absent view and later
    // ones are skipped. Example: if phone3free is missing, the first eleven lookups succeed and id
    // is R.id.phone3free when the block is left, so phone4 is not searched.
    missingId: {
      id = R.id.alert_icon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.info_alert_desc;
      TextView infoAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertDesc == null) {
        break missingId;
      }

      id = R.id.info_alert_subtitle;
      TextView infoAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertSubtitle == null) {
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

      id = R.id.ok_button;
      // okButton is a CommonBlueButton; a view with this ID of another, unrelated type fails at
      // this assignment with ClassCastException, not through the missing-view exception.
      CommonBlueButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phone1;
      TextView phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.phone3;
      TextView phone3 = ViewBindings.findChildViewById(rootView, id);
      if (phone3 == null) {
        break missingId;
      }

      id = R.id.phone3free;
      TextView phone3free = ViewBindings.findChildViewById(rootView, id);
      if (phone3free == null) {
        break missingId;
      }

      id = R.id.phone4;
      TextView phone4 = ViewBindings.findChildViewById(rootView, id);
      if (phone4 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentOfflineBinding((ConstraintLayout) rootView, alertIcon, bg, infoAlertDesc,
          infoAlertSubtitle, infoAlertTitle, infoAlertUpCloseButton, infoAlertUpCloseButtonLayout,
          okButton, phone1, phone2, phone3, phone3free, phone4);
    }
    // Only a break reaches here; getResourceName turns the numeric ID into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
