/*
 * Wraps the account_inside_account_config layout in an object with typed references to its views:
 * a gender radio button, eleven EditTextSpecialHint fields and a save button. Callers can use
 * either inflate method, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every view once, in a fixed order. It fails fast with a NullPointerException
 * naming the first id it cannot find. The resulting object holds those references in final fields
 * and does nothing more with them.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot hands back the
 * RelativeLayout at the top of the layout.
 */
public final class AccountInsideAccountConfigBinding implements ViewBinding {
  /**
   * Same object as mainLayout, since bind passes the root view in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDoubleRadioButton genderRadioButton;

  @NonNull
  public final EditTextSpecialHint line10EditText;

  @NonNull
  public final EditTextSpecialHint line11EditText;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  /**
   * Bound from the view with id line_2_0_edit_text; the field name drops the underscore between 2
   * and 0.
   */
  @NonNull
  public final EditTextSpecialHint line20EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final EditTextSpecialHint line5EditText;

  @NonNull
  public final EditTextSpecialHint line6EditText;

  @NonNull
  public final EditTextSpecialHint line7EditText;

  @NonNull
  public final EditTextSpecialHint line8EditText;

  @NonNull
  public final EditTextSpecialHint line9EditText;

  /**
   * Not looked up by id: bind casts the root view itself to RelativeLayout and stores it here as
   * well as in rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CommonBlueButton saveButton;

  /**
   * Only stores references; bind, its single caller, has already checked each argument for null.
   */
  private AccountInsideAccountConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDoubleRadioButton genderRadioButton,
      @NonNull EditTextSpecialHint line10EditText, @NonNull EditTextSpecialHint line11EditText,
      @NonNull EditTextSpecialHint line1EditText, @NonNull EditTextSpecialHint line20EditText,
      @NonNull EditTextSpecialHint line2EditText, @NonNull EditTextSpecialHint line3EditText,
      @NonNull EditTextSpecialHint line5EditText, @NonNull EditTextSpecialHint line6EditText,
      @NonNull EditTextSpecialHint line7EditText, @NonNull EditTextSpecialHint line8EditText,
      @NonNull EditTextSpecialHint line9EditText, @NonNull RelativeLayout mainLayout,
      @NonNull CommonBlueButton saveButton) {
    this.rootView = rootView;
    this.genderRadioButton = genderRadioButton;
    this.line10EditText = line10EditText;
    this.line11EditText = line11EditText;
    this.line1EditText = line1EditText;
    this.line20EditText = line20EditText;
    this.line2EditText = line2EditText;
    this.line3EditText = line3EditText;
    this.line5EditText = line5EditText;
    this.line6EditText = line6EditText;
    this.line7EditText = line7EditText;
    this.line8EditText = line8EditText;
    this.line9EditText = line9EditText;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AccountInsideAccountConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideAccountConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root, which bind needs; passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.account_inside_account_config, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideAccountConfigBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id of the
    // missing view, which the error message reports.
    int id;
    // Each lookup sets id first and leaves the block on null, so the first absent view ends the
    // search. For example, if line_5_edit_text is missing, the block is left with id set to
    // R.id.line_5_edit_text, even if line_6 to line_9 are absent too.
    missingId: {
      id = R.id.gender_radio_button;
      // The declared type of the variable fixes the cast of the generic result, so a view of
      // another class under this id throws ClassCastException instead of breaking.
      CustomDoubleRadioButton genderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioButton == null) {
        break missingId;
      }

      id = R.id.line_10_edit_text;
      EditTextSpecialHint line10EditText = ViewBindings.findChildViewById(rootView, id);
      if (line10EditText == null) {
        break missingId;
      }

      id = R.id.line_11_edit_text;
      EditTextSpecialHint line11EditText = ViewBindings.findChildViewById(rootView, id);
      if (line11EditText == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_0_edit_text;
      EditTextSpecialHint line20EditText = ViewBindings.findChildViewById(rootView, id);
      if (line20EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_5_edit_text;
      EditTextSpecialHint line5EditText = ViewBindings.findChildViewById(rootView, id);
      if (line5EditText == null) {
        break missingId;
      }

      id = R.id.line_6_edit_text;
      EditTextSpecialHint line6EditText = ViewBindings.findChildViewById(rootView, id);
      if (line6EditText == null) {
        break missingId;
      }

      id = R.id.line_7_edit_text;
      EditTextSpecialHint line7EditText = ViewBindings.findChildViewById(rootView, id);
      if (line7EditText == null) {
        break missingId;
      }

      id = R.id.line_8_edit_text;
      EditTextSpecialHint line8EditText = ViewBindings.findChildViewById(rootView, id);
      if (line8EditText == null) {
        break missingId;
      }

      id = R.id.line_9_edit_text;
      EditTextSpecialHint line9EditText = ViewBindings.findChildViewById(rootView, id);
      if (line9EditText == null) {
        break missingId;
      }

      // The root itself serves as main layout, so a root that is not a RelativeLayout throws
      // ClassCastException here, before save_button is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new AccountInsideAccountConfigBinding((RelativeLayout) rootView, genderRadioButton,
          line10EditText, line11EditText, line1EditText, line20EditText, line2EditText,
          line3EditText, line5EditText, line6EditText, line7EditText, line8EditText, line9EditText,
          mainLayout, saveButton);
    }
    // getResourceName returns the full name, e.g. "eu.obdenia.app:id/save_button", so the message
    // reads "Missing required view with ID: eu.obdenia.app:id/save_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the labelled block returns on success.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
