/*
 * Binds account_entrance_registration_layout to 16 final public fields. One of them is a nested
 * binding for an included agreement part rather than a view. Callers inflate through inflate, or
 * pass an already inflated root to bind. bind checks 16 ids in a fixed order, wraps the included
 * part in its own binding as soon as it is found, and builds this binding only when every id is
 * present. Otherwise it throws a NullPointerException naming the first id missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class AccountEntranceRegistrationLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout top of the tree; bind casts to this type only at the constructor call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  /**
   * Holds a binding object instead of a view; the included part's views are reached through its
   * fields, not through fields here.
   */
  @NonNull
  public final CustomersAgreementCheckboxTextLayoutBinding customersAgreementCheckboxTextLayout;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final RelativeLayout line3Layout;

  /**
   * Unlike the recovery binding, this layout binds a fourth edit text, and line5Layout is the
   * container with no edit text bound beside it.
   */
  @NonNull
  public final EditTextSpecialHint line4EditText;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final RelativeLayout line5Layout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Button tab1;

  @NonNull
  public final View tab1Divider;

  @NonNull
  public final Button tab2;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Called only from bind, after all 15 view references are non-null and the nested binding is
   * built; the arguments are stored as given.
   */
  private AccountEntranceRegistrationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView,
      @NonNull CustomersAgreementCheckboxTextLayoutBinding customersAgreementCheckboxTextLayout,
      @NonNull EditTextSpecialHint line1EditText, @NonNull RelativeLayout line1Layout,
      @NonNull EditTextSpecialHint line2EditText, @NonNull RelativeLayout line2Layout,
      @NonNull EditTextSpecialHint line3EditText, @NonNull RelativeLayout line3Layout,
      @NonNull EditTextSpecialHint line4EditText, @NonNull RelativeLayout line4Layout,
      @NonNull RelativeLayout line5Layout, @NonNull RelativeLayout mainLayout,
      @NonNull Button tab1, @NonNull View tab1Divider, @NonNull Button tab2,
      @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.customersAgreementCheckboxTextLayout = customersAgreementCheckboxTextLayout;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line3EditText = line3EditText;
    this.line3Layout = line3Layout;
    this.line4EditText = line4EditText;
    this.line4Layout = line4Layout;
    this.line5Layout = line5Layout;
    this.mainLayout = mainLayout;
    this.tab1 = tab1;
    this.tab1Divider = tab1Divider;
    this.tab2 = tab2;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that the fields and the included part sit below.
    return rootView;
  }

  @NonNull
  public static AccountEntranceRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEntranceRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params be built for parent while leaving the
    // adding to the step below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_entrance_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws from bind after the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static AccountEntranceRegistrationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code; the constructor runs only when
    // all 16 lookups succeed.
    missingId: {
      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      // The included part is found as a plain View, because the nested binding's bind takes it as
      // its root rather than this method casting it.
      id = R.id.customers_agreement_checkbox_text_layout;
      View customersAgreementCheckboxTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementCheckboxTextLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, before the line_1 lookups, so it exists even when
      // a later lookup fails and this binding is never returned.
      CustomersAgreementCheckboxTextLayoutBinding binding_customersAgreementCheckboxTextLayout = CustomersAgreementCheckboxTextLayoutBinding.bind(customersAgreementCheckboxTextLayout);

      // From here the order decides reporting: with line_1_edit_text and tabs_layout both absent,
      // only line_1_edit_text is named.
      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_4_edit_text;
      EditTextSpecialHint line4EditText = ViewBindings.findChildViewById(rootView, id);
      if (line4EditText == null) {
        break missingId;
      }

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_5_layout;
      RelativeLayout line5Layout = ViewBindings.findChildViewById(rootView, id);
      if (line5Layout == null) {
        break missingId;
      }

      // main_layout is typed RelativeLayout here, as in the recovery layout; a view of another
      // class under this id throws ClassCastException on assignment.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tab_1;
      Button tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_1_divider;
      View tab1Divider = ViewBindings.findChildViewById(rootView, id);
      if (tab1Divider == null) {
        break missingId;
      }

      id = R.id.tab_2;
      Button tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the included view, so callers reach that part only through
      // customersAgreementCheckboxTextLayout.
      return new AccountEntranceRegistrationLayoutBinding((FrameLayout) rootView, buttonMidView,
          binding_customersAgreementCheckboxTextLayout, line1EditText, line1Layout, line2EditText,
          line2Layout, line3EditText, line3Layout, line4EditText, line4Layout, line5Layout,
          mainLayout, tab1, tab1Divider, tab2, tabsLayout);
    }
    // For example, an absent tab_2 gives "Missing required view with ID: eu.obdenia.app:id/tab_2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither inflate nor bind ever hands back a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
