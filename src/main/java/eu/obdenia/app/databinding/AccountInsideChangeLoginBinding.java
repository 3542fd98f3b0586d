/*
 * Gives typed access to the views of the account_inside_change_login layout, all below a
 * FrameLayout root. These are three EditTextSpecialHint inputs, four RelativeLayout rows, two text
 * views, an inner main layout and a save button. Either inflate method produces the view tree and
 * hands it to bind. bind can also be called on its own with an existing root. It finds each view
 * once in a fixed order and stops at the first absent id with a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Only bind creates instances; getRoot returns the FrameLayout holding everything else.
 */
public final class AccountInsideChangeLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final RelativeLayout line1Layout;

  /**
   * Row with id line_20_layout; unlike the other three rows it has no matching EditTextSpecialHint
   * field in this class.
   */
  @NonNull
  public final RelativeLayout line20Layout;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final RelativeLayout line3Layout;

  @NonNull
  public final TextView listItemAdditionalInfo1;

  @NonNull
  public final TextView listItemAdditionalInfo2;

  /**
   * Found by id beneath the root, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CommonBlueButton saveButton;

  /**
   * Only assigns fields; bind, the sole caller, has already checked every argument for null.
   */
  private AccountInsideChangeLoginBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextSpecialHint line1EditText, @NonNull RelativeLayout line1Layout,
      @NonNull RelativeLayout line20Layout, @NonNull EditTextSpecialHint line2EditText,
      @NonNull RelativeLayout line2Layout, @NonNull EditTextSpecialHint line3EditText,
      @NonNull RelativeLayout line3Layout, @NonNull TextView listItemAdditionalInfo1,
      @NonNull TextView listItemAdditionalInfo2, @NonNull RelativeLayout mainLayout,
      @NonNull CommonBlueButton saveButton) {
    this.rootView = rootView;
    this.line1EditText = line1EditText;
    this.line1Layout = line1Layout;
    this.line20Layout = line20Layout;
    this.line2EditText = line2EditText;
    this.line2Layout = line2Layout;
    this.line3EditText = line3EditText;
    this.line3Layout = line3Layout;
    this.listItemAdditionalInfo1 = listItemAdditionalInfo1;
    this.listItemAdditionalInfo2 = listItemAdditionalInfo2;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideChangeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideChangeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind expects, rather than
    // parent.
    View root = inflater.inflate(R.layout.account_inside_change_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideChangeLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    // Lookups follow field order, so if both line_2_edit_text and save_button are missing, the
    // message names line_2_edit_text.
    missingId: {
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

      id = R.id.line_20_layout;
      RelativeLayout line20Layout = ViewBindings.findChildViewById(rootView, id);
      if (line20Layout == null) {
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

      id = R.id.list_item_additional_info_1;
      TextView listItemAdditionalInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdditionalInfo1 == null) {
        break missingId;
      }

      id = R.id.list_item_additional_info_2;
      TextView listItemAdditionalInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdditionalInfo2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, after all eleven lookups have
      // passed.
      return new AccountInsideChangeLoginBinding((FrameLayout) rootView, line1EditText, line1Layout,
          line20Layout, line2EditText, line2Layout, line3EditText, line3Layout,
          listItemAdditionalInfo1, listItemAdditionalInfo2, mainLayout, saveButton);
    }
    // For example, if line_20_layout is absent, the message ends in
    // "eu.obdenia.app:id/line_20_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the break path, since the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
