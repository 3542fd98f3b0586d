/*
 * Turns the account_entrance_login_layout resource into a typed holder of thirteen child views,
 * among them two EditTextSpecialHint fields with their row layouts, a CommonBlueButton, a recovery
 * text and two tab buttons with a divider. The inflate overloads build the tree and pass its root
 * to bind, which searches each id in declaration order below the root. If all are found the root
 * is cast to FrameLayout and the private constructor stores each view once in a final field; the
 * first id not found ends the search with a NullPointerException that names it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class AccountEntranceLoginLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as FrameLayout, the class the root is cast to in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final RelativeLayout line5Layout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView recoveryPasswordText;

  @NonNull
  public final Button tab1;

  /**
   * Typed as plain View, so whatever view class carries tab_1_divider in the layout passes the
   * lookup.
   */
  @NonNull
  public final View tab1Divider;

  @NonNull
  public final Button tab2;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Private: only bind calls it, after checking each argument for null.
   */
  private AccountEntranceLoginLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView, @NonNull EditTextSpecialHint line1EditText,
      @NonNull RelativeLayout line1Layout, @NonNull EditTextSpecialHint line2EditText,
      @NonNull RelativeLayout line2Layout, @NonNull RelativeLayout line4Layout,
      @NonNull RelativeLayout line5Layout, @NonNull RelativeLayout mainLayout,
      @NonNull TextView recoveryPasswordText, @NonNull Button tab1, @NonNull View tab1Divider,
      @NonNull Button tab2, @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line4Layout = line4Layout;
    this.line5Layout = line5Layout;
    this.mainLayout = mainLayout;
    this.recoveryPasswordText = recoveryPasswordText;
    this.tab1 = tab1;
    this.tab1Divider = tab1Divider;
    this.tab2 = tab2;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEntranceLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the root's layout_ attributes then
    // have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEntranceLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns this layout's root and not parent,
    // which is used just to build layout params.
    View root = inflater.inflate(R.layout.account_entrance_login_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEntranceLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step searches below rootView, not the root itself; a null result records that id and
      // breaks out, so later ids are never searched.
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, R.id.button_mid_view);
      if (buttonMidView == null) {
        id = R.id.button_mid_view;
        break missingId;
      }

      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, R.id.line_1_edit_text);
      if (line1EditText == null) {
        id = R.id.line_1_edit_text;
        break missingId;
      }

      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, R.id.line_1_layout);
      if (line1Layout == null) {
        id = R.id.line_1_layout;
        break missingId;
      }

      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, R.id.line_2_edit_text);
      if (line2EditText == null) {
        id = R.id.line_2_edit_text;
        break missingId;
      }

      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, R.id.line_2_layout);
      if (line2Layout == null) {
        id = R.id.line_2_layout;
        break missingId;
      }

      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, R.id.line_4_layout);
      if (line4Layout == null) {
        id = R.id.line_4_layout;
        break missingId;
      }

      RelativeLayout line5Layout = ViewBindings.findChildViewById(rootView, R.id.line_5_layout);
      if (line5Layout == null) {
        id = R.id.line_5_layout;
        break missingId;
      }

      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        id = R.id.main_layout;
        break missingId;
      }

      TextView recoveryPasswordText = ViewBindings.findChildViewById(rootView, R.id.recovery_password_text);
      if (recoveryPasswordText == null) {
        id = R.id.recovery_password_text;
        break missingId;
      }

      Button tab1 = ViewBindings.findChildViewById(rootView, R.id.tab_1);
      if (tab1 == null) {
        id = R.id.tab_1;
        break missingId;
      }

      View tab1Divider = ViewBindings.findChildViewById(rootView, R.id.tab_1_divider);
      if (tab1Divider == null) {
        id = R.id.tab_1_divider;
        break missingId;
      }

      Button tab2 = ViewBindings.findChildViewById(rootView, R.id.tab_2);
      if (tab2 == null) {
        id = R.id.tab_2;
        break missingId;
      }

      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, R.id.tabs_layout);
      if (tabsLayout == null) {
        id = R.id.tabs_layout;
        break missingId;
      }

      // Casting fails with ClassCastException if bind gets a root that is not a FrameLayout.
      return new AccountEntranceLoginLayoutBinding((FrameLayout) rootView, buttonMidView,
          line1EditText, line1Layout, line2EditText, line2Layout, line4Layout, line5Layout,
          mainLayout, recoveryPasswordText, tab1, tab1Divider, tab2, tabsLayout);
    }
    // Example: with every view present but tab_2, the first eleven lookups succeed, the twelfth
    // sets id to R.id.tab_2, tabs_layout is skipped, and the message ends with <package>:id/tab_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
