/*
 * Binds the views of account_entrance_recovery_layout, whose root is a FrameLayout, to 13 final
 * public fields. inflate turns the layout into views and hands the root to bind. bind finds each
 * view by id below that root and stops at the first one absent, throwing a NullPointerException
 * that names it. When none is absent, it builds the instance through the private constructor.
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

/**
 * Unlike the registration binding, there is no line4EditText field here; line_4_layout is bound
 * only as a container.
 */
public final class AccountEntranceRecoveryLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is cast to FrameLayout only at the constructor call in bind, after
   * every lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  /**
   * The line1Layout to line4Layout containers are found by their own ids; bind never checks that
   * an edit text sits inside the container with the same number.
   */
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

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * tab1 and tab2 are Buttons and tab1Divider is a plain View, all found below tabsLayout's root
   * by id alone, not by position.
   */
  @NonNull
  public final Button tab1;

  @NonNull
  public final View tab1Divider;

  @NonNull
  public final Button tab2;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Called only from bind, once each argument is known to be non-null; it assigns the references
   * and checks nothing.
   */
  private AccountEntranceRecoveryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView, @NonNull EditTextSpecialHint line1EditText,
      @NonNull RelativeLayout line1Layout, @NonNull EditTextSpecialHint line2EditText,
      @NonNull RelativeLayout line2Layout, @NonNull EditTextSpecialHint line3EditText,
      @NonNull RelativeLayout line3Layout, @NonNull RelativeLayout line4Layout,
      @NonNull RelativeLayout mainLayout, @NonNull Button tab1, @NonNull View tab1Divider,
      @NonNull Button tab2, @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line3EditText = line3EditText;
    this.line3Layout = line3Layout;
    this.line4Layout = line4Layout;
    this.mainLayout = mainLayout;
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
  public static AccountEntranceRecoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEntranceRecoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because addView is called on it; passing
    // parent with attach false still lets layout params be built for it.
    View root = inflater.inflate(R.layout.account_entrance_recovery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static AccountEntranceRecoveryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block and skips the return; only all 13 found reaches the
    // constructor.
    missingId: {
      // Order matters only for reporting: if button_mid_view and tab_2 are both absent, the
      // message names button_mid_view, because it comes first.
      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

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

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      // In this layout main_layout must be a RelativeLayout; a view of another class under this id
      // makes the typed assignment throw ClassCastException.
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

      // The cast of rootView to FrameLayout happens here and nowhere earlier.
      return new AccountEntranceRecoveryLayoutBinding((FrameLayout) rootView, buttonMidView,
          line1EditText, line1Layout, line2EditText, line2Layout, line3EditText, line3Layout,
          line4Layout, mainLayout, tab1, tab1Divider, tab2, tabsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the full resource name is thrown instead of a partial binding
    // being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
