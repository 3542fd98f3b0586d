/*
 * Binds the navigation drawer layout: a ScrollView root with seven buttons, five radio buttons and
 * a radio group found beneath it. inflate creates the tree and hands its root to bind. bind looks
 * up each child by ID in a fixed order and stops at the first absent one, throwing with that ID's
 * resource name. The root doubles as the navigationDrawer field, so getRoot and navigationDrawer
 * return the same ScrollView.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NavigationDrawerBinding implements ViewBinding {
  /**
   * The inflated or supplied root; navigationDrawer refers to this same view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnAgentAccount;

  @NonNull
  public final RadioButton btnAir;

  @NonNull
  public final RadioButton btnBus;

  @NonNull
  public final Button btnClientAccount;

  @NonNull
  public final Button btnExitApp;

  @NonNull
  public final RadioButton btnOpenTicket;

  @NonNull
  public final RadioButton btnReservations;

  @NonNull
  public final Button btnSettingsCurrency;

  @NonNull
  public final Button btnSettingsLanguage;

  @NonNull
  public final Button btnSettingsRegion;

  @NonNull
  public final RadioButton btnTrain;

  @NonNull
  public final ScrollView navigationDrawer;

  @NonNull
  public final RadioGroup rgMainFuncs;

  private NavigationDrawerBinding(@NonNull ScrollView rootView, @NonNull Button btnAbout,
      @NonNull Button btnAgentAccount, @NonNull RadioButton btnAir, @NonNull RadioButton btnBus,
      @NonNull Button btnClientAccount, @NonNull Button btnExitApp,
      @NonNull RadioButton btnOpenTicket, @NonNull RadioButton btnReservations,
      @NonNull Button btnSettingsCurrency, @NonNull Button btnSettingsLanguage,
      @NonNull Button btnSettingsRegion, @NonNull RadioButton btnTrain,
      @NonNull ScrollView navigationDrawer, @NonNull RadioGroup rgMainFuncs) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAgentAccount = btnAgentAccount;
    this.btnAir = btnAir;
    this.btnBus = btnBus;
    this.btnClientAccount = btnClientAccount;
    this.btnExitApp = btnExitApp;
    this.btnOpenTicket = btnOpenTicket;
    this.btnReservations = btnReservations;
    this.btnSettingsCurrency = btnSettingsCurrency;
    this.btnSettingsLanguage = btnSettingsLanguage;
    this.btnSettingsRegion = btnSettingsRegion;
    this.btnTrain = btnTrain;
    this.navigationDrawer = navigationDrawer;
    this.rgMainFuncs = rgMainFuncs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the drawer root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // Thirteen lookups run in the order written, and id holds the first one that fails. For
    // example, with btn_bus and btn_train both missing, the break at btn_bus fires and the message
    // names btn_bus, so btn_train is never checked.
    missingId: {
      Button btnAbout = ViewBindings.findChildViewById(rootView, R.id.btn_about);
      if (btnAbout == null) {
        id = R.id.btn_about;
        break missingId;
      }

      Button btnAgentAccount = ViewBindings.findChildViewById(rootView, R.id.btn_agent_account);
      if (btnAgentAccount == null) {
        id = R.id.btn_agent_account;
        break missingId;
      }

      // Each RadioButton lookup casts the found view on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of reaching the missing-view path.
      RadioButton btnAir = ViewBindings.findChildViewById(rootView, R.id.btn_air);
      if (btnAir == null) {
        id = R.id.btn_air;
        break missingId;
      }

      RadioButton btnBus = ViewBindings.findChildViewById(rootView, R.id.btn_bus);
      if (btnBus == null) {
        id = R.id.btn_bus;
        break missingId;
      }

      Button btnClientAccount = ViewBindings.findChildViewById(rootView, R.id.btn_client_account);
      if (btnClientAccount == null) {
        id = R.id.btn_client_account;
        break missingId;
      }

      Button btnExitApp = ViewBindings.findChildViewById(rootView, R.id.btn_exit_app);
      if (btnExitApp == null) {
        id = R.id.btn_exit_app;
        break missingId;
      }

      RadioButton btnOpenTicket = ViewBindings.findChildViewById(rootView, R.id.btn_open_ticket);
      if (btnOpenTicket == null) {
        id = R.id.btn_open_ticket;
        break missingId;
      }

      RadioButton btnReservations = ViewBindings.findChildViewById(rootView, R.id.btn_reservations);
      if (btnReservations == null) {
        id = R.id.btn_reservations;
        break missingId;
      }

      // The IDs here are written in camel case, unlike their neighbors, and must match the
      // layout's spelling for the lookup to succeed.
      Button btnSettingsCurrency = ViewBindings.findChildViewById(rootView, R.id.btnSettingsCurrency);
      if (btnSettingsCurrency == null) {
        id = R.id.btnSettingsCurrency;
        break missingId;
      }

      Button btnSettingsLanguage = ViewBindings.findChildViewById(rootView, R.id.btnSettingsLanguage);
      if (btnSettingsLanguage == null) {
        id = R.id.btnSettingsLanguage;
        break missingId;
      }

      Button btnSettingsRegion = ViewBindings.findChildViewById(rootView, R.id.btnSettingsRegion);
      if (btnSettingsRegion == null) {
        id = R.id.btnSettingsRegion;
        break missingId;
      }

      RadioButton btnTrain = ViewBindings.findChildViewById(rootView, R.id.btn_train);
      if (btnTrain == null) {
        id = R.id.btn_train;
        break missingId;
      }

      // A root that is not a ScrollView fails this cast only after the twelve lookups above
      // succeed; if any of them failed first, the missing-view exception is thrown instead.
      ScrollView navigationDrawer = (ScrollView) rootView;

      RadioGroup rgMainFuncs = ViewBindings.findChildViewById(rootView, R.id.rg_main_funcs);
      if (rgMainFuncs == null) {
        id = R.id.rg_main_funcs;
        break missingId;
      }

      // rootView and navigationDrawer are passed as the same object, one as the private root and
      // one as the public field.
      return new NavigationDrawerBinding((ScrollView) rootView, btnAbout, btnAgentAccount, btnAir,
          btnBus, btnClientAccount, btnExitApp, btnOpenTicket, btnReservations,
          btnSettingsCurrency, btnSettingsLanguage, btnSettingsRegion, btnTrain, navigationDrawer,
          rgMainFuncs);
    }
    // Runs only after a break; getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
