/*
 * Holds direct references to the views of the account_entrance_mid_part_layout resource, so
 * callers need no findViewById calls of their own. There are two ways in: one of the two inflate
 * methods, which both end in bind, or a direct call to bind with a view already inflated from that
 * layout. bind looks up 27 child views by id in a fixed order and needs every one of them to
 * exist. Only then does it call the private constructor, so no field of a built instance is null.
 * The LinearLayout root is kept private and handed out through getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * The class is final and its constructor private, so bind is the only place an instance is
 * created; implementing ViewBinding lets generic code reach the top view through getRoot.
 */
public final class AccountEntranceMidPartLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to LinearLayout only at the constructor
   * call, so a root of another type throws ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field points at a view below rootView, found by bind under the matching R.id name;
   * being final, the references stay fixed for the life of the binding.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final CheckBoxCustomed checkBoxRules;

  @NonNull
  public final TextView customersAgreementTxvw1;

  @NonNull
  public final TextView customersAgreementTxvw2;

  @NonNull
  public final TextView customersAgreementTxvw3;

  @NonNull
  public final EditTextSpecialHint etCode;

  @NonNull
  public final EditTextSpecialHint etMail;

  @NonNull
  public final EditTextSpecialHint etPhone;

  @NonNull
  public final EditTextSpecialHint etPwd;

  @NonNull
  public final EditTextSpecialHint etPwdRepeat;

  /**
   * Found under R.id.main_layout, the only snake_case id in this layout; the other bindings here
   * use the same id with a RelativeLayout type, so each layout decides the class.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvEnterHint;

  @NonNull
  public final TextView tvMailMode;

  @NonNull
  public final TextView tvPhoneMode;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterHint;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResendCounter;

  @NonNull
  public final TextView tvResendHint;

  /**
   * Typed as RelativeLayout, so callers can use ViewGroup methods on it without a cast.
   */
  @NonNull
  public final RelativeLayout vCb;

  /**
   * This field and the three after it are typed only as View, so anything beyond View methods
   * needs a cast by the caller.
   */
  @NonNull
  public final View vDividerMode;

  @NonNull
  public final View vMailSelector;

  @NonNull
  public final View vPhoneSelector;

  @NonNull
  public final View vSpace;

  /**
   * Called only from bind, after each argument has been checked for null; it stores the references
   * as given and checks nothing again.
   */
  private AccountEntranceMidPartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAction, @NonNull CheckBoxCustomed checkBoxRules,
      @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
      @NonNull TextView customersAgreementTxvw3, @NonNull EditTextSpecialHint etCode,
      @NonNull EditTextSpecialHint etMail, @NonNull EditTextSpecialHint etPhone,
      @NonNull EditTextSpecialHint etPwd, @NonNull EditTextSpecialHint etPwdRepeat,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView tvCode, @NonNull TextView tvEnter,
      @NonNull TextView tvEnterHint, @NonNull TextView tvMailMode, @NonNull TextView tvPhoneMode,
      @NonNull TextView tvRecovery, @NonNull TextView tvRegister, @NonNull TextView tvRegisterHint,
      @NonNull TextView tvResend, @NonNull TextView tvResendCounter, @NonNull TextView tvResendHint,
      @NonNull RelativeLayout vCb, @NonNull View vDividerMode, @NonNull View vMailSelector,
      @NonNull View vPhoneSelector, @NonNull View vSpace) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.checkBoxRules = checkBoxRules;
    this.customersAgreementTxvw1 = customersAgreementTxvw1;
    this.customersAgreementTxvw2 = customersAgreementTxvw2;
    this.customersAgreementTxvw3 = customersAgreementTxvw3;
    this.etCode = etCode;
    this.etMail = etMail;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdRepeat = etPwdRepeat;
    this.mainLayout = mainLayout;
    this.tvCode = tvCode;
    this.tvEnter = tvEnter;
    this.tvEnterHint = tvEnterHint;
    this.tvMailMode = tvMailMode;
    this.tvPhoneMode = tvPhoneMode;
    this.tvRecovery = tvRecovery;
    this.tvRegister = tvRegister;
    this.tvRegisterHint = tvRegisterHint;
    this.tvResend = tvResend;
    this.tvResendCounter = tvResendCounter;
    this.tvResendHint = tvResendHint;
    this.vCb = vCb;
    this.vDividerMode = vDividerMode;
    this.vMailSelector = vMailSelector;
    this.vPhoneSelector = vPhoneSelector;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container and the
   * caller must add it somewhere before it is shown.
   */
  @NonNull
  public static AccountEntranceMidPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true parent.addView is
   * called on it.
   */
  @NonNull
  public static AccountEntranceMidPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets LayoutInflater build layout params suited to parent
    // while leaving the adding to the step below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.account_entrance_mid_part_layout, parent, false);
    // Adds the root as the last child of parent, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as a NullPointerException from bind, even though the root may
    // already be attached to parent by then.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Before each search, the id being searched
   * is stored in id, so when a search fails, id still holds the id that was not found.
   */
  @NonNull
  public static AccountEntranceMidPartLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return with break to the error code
    // below; the return runs only when all 27 views are found.
    missingId: {
      // Lookups follow the field order, and the first absent view ends the search. For example,
      // with etMail and tvCode both absent, only etMail is reported, because it is checked first.
      id = R.id.btnAction;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none has the id; the result is cast to the declared type on assignment,
      // so a view of another class under this id throws ClassCastException instead.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.checkBoxRules;
      CheckBoxCustomed checkBoxRules = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRules == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw1;
      TextView customersAgreementTxvw1 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw1 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw2;
      TextView customersAgreementTxvw2 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw2 == null) {
        break missingId;
      }

      id = R.id.customersAgreementTxvw3;
      TextView customersAgreementTxvw3 = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementTxvw3 == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditTextSpecialHint etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditTextSpecialHint etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditTextSpecialHint etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditTextSpecialHint etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdRepeat;
      EditTextSpecialHint etPwdRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPwdRepeat == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvEnterHint;
      TextView tvEnterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterHint == null) {
        break missingId;
      }

      id = R.id.tvMailMode;
      TextView tvMailMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMailMode == null) {
        break missingId;
      }

      id = R.id.tvPhoneMode;
      TextView tvPhoneMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMode == null) {
        break missingId;
      }

      id = R.id.tvRecovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterHint;
      TextView tvRegisterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvResendCounter;
      TextView tvResendCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCounter == null) {
        break missingId;
      }

      id = R.id.tvResendHint;
      TextView tvResendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResendHint == null) {
        break missingId;
      }

      id = R.id.vCb;
      RelativeLayout vCb = ViewBindings.findChildViewById(rootView, id);
      if (vCb == null) {
        break missingId;
      }

      id = R.id.vDividerMode;
      View vDividerMode = ViewBindings.findChildViewById(rootView, id);
      if (vDividerMode == null) {
        break missingId;
      }

      id = R.id.vMailSelector;
      View vMailSelector = ViewBindings.findChildViewById(rootView, id);
      if (vMailSelector == null) {
        break missingId;
      }

      id = R.id.vPhoneSelector;
      View vPhoneSelector = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneSelector == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // All 27 references are non-null at this point; the LinearLayout cast of rootView happens
      // only here.
      return new AccountEntranceMidPartLayoutBinding((LinearLayout) rootView, btnAction,
          checkBoxRules, customersAgreementTxvw1, customersAgreementTxvw2, customersAgreementTxvw3,
          etCode, etMail, etPhone, etPwd, etPwdRepeat, mainLayout, tvCode, tvEnter, tvEnterHint,
          tvMailMode, tvPhoneMode, tvRecovery, tvRegister, tvRegisterHint, tvResend, tvResendCounter,
          tvResendHint, vCb, vDividerMode, vMailSelector, vPhoneSelector, vSpace);
    }
    // The name has the full form, e.g. "eu.obdenia.app:id/etCode" when etCode is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label, which Java allows because labels
    // and variables have separate namespaces. Throwing rather than returning null means callers of
    // bind and inflate never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
