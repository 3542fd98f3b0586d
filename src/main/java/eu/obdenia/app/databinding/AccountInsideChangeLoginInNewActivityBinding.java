/*
 * Gives typed access to three views of the account_inside_change_login_in_new_activity layout
 * under a LinearLayout root: two EditTextSpecialHint inputs and a save button. Both inflate
 * methods end in bind. bind looks up each view once, in field order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Only bind creates instances; getRoot returns the LinearLayout root.
 */
public final class AccountInsideChangeLoginInNewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final CommonBlueButton saveButton;

  private AccountInsideChangeLoginInNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextSpecialHint line1EditText, @NonNull EditTextSpecialHint line2EditText,
      @NonNull CommonBlueButton saveButton) {
    this.rootView = rootView;
    this.line1EditText = line1EditText;
    this.line2EditText = line2EditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInsideChangeLoginInNewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInsideChangeLoginInNewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.account_inside_change_login_in_new_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInsideChangeLoginInNewActivityBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup returned null; for example, a missing
    // save_button leaves it at R.id.save_button.
    int id;
    missingId: {
      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which happens only after all
      // three lookups have succeeded.
      return new AccountInsideChangeLoginInNewActivityBinding((LinearLayout) rootView,
          line1EditText, line2EditText, saveButton);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
