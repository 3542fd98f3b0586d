/*
 * Resolves the six views of the edittext_special_hint layout under a RelativeLayout root and keeps
 * them as final public fields: a divider View, a Button, an AppCompatEditText, two TextViews and a
 * CheckableImageView, pwdEye. Inflating goes through the three-argument inflate. It inflates
 * detached, optionally adds the root to the parent, and passes it to bind. bind checks each child
 * in declaration order and throws on the first absent id, so a binding exists only when all six
 * are present.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableImageView;

import eu.obdenia.app.R;

public final class EdittextSpecialHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDividerHorizontal;

  @NonNull
  public final Button buttonEditText;

  @NonNull
  public final AppCompatEditText editTextField;

  @NonNull
  public final TextView editTextLeftBlankSpace;

  /**
   * Its class is imported from outside android.widget; bind casts to it, so the view with id
   * pwdEye must be that class or a subclass.
   */
  @NonNull
  public final CheckableImageView pwdEye;

  @NonNull
  public final TextView specialHintTextView;

  private EdittextSpecialHintBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDividerHorizontal, @NonNull Button buttonEditText,
      @NonNull AppCompatEditText editTextField, @NonNull TextView editTextLeftBlankSpace,
      @NonNull CheckableImageView pwdEye, @NonNull TextView specialHintTextView) {
    this.rootView = rootView;
    this.bottomDividerHorizontal = bottomDividerHorizontal;
    this.buttonEditText = buttonEditText;
    this.editTextField = editTextField;
    this.editTextLeftBlankSpace = editTextLeftBlankSpace;
    this.pwdEye = pwdEye;
    this.specialHintTextView = specialHintTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextSpecialHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextSpecialHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params; the RelativeLayout root is added separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.edittext_special_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextSpecialHintBinding bind(@NonNull View rootView) {
    // Only the divider's presence matters, so it is kept as a plain View and not cast.
    View bottomDividerHorizontal = ViewBindings.findChildViewById(rootView,
        R.id.bottom_divider_horizontal);
    if (bottomDividerHorizontal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.bottom_divider_horizontal)));
    }

    Button buttonEditText = (Button) ViewBindings.findChildViewById(rootView,
        R.id.button_edit_text);
    if (buttonEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.button_edit_text)));
    }

    // Cast to AppCompatEditText rather than the platform EditText, so a plain EditText under this
    // id would fail the cast.
    AppCompatEditText editTextField = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
        R.id.edit_text_field);
    if (editTextField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.edit_text_field)));
    }

    TextView editTextLeftBlankSpace = (TextView) ViewBindings.findChildViewById(rootView,
        R.id.edit_text_left_blank_space);
    if (editTextLeftBlankSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.edit_text_left_blank_space)));
    }

    CheckableImageView pwdEye = (CheckableImageView) ViewBindings.findChildViewById(rootView,
        R.id.pwdEye);
    if (pwdEye == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.pwdEye)));
    }

    TextView specialHintTextView = (TextView) ViewBindings.findChildViewById(rootView,
        R.id.special_hint_text_view);
    if (specialHintTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.special_hint_text_view)));
    }

    // Argument order must match the private constructor's parameters. Swapping the two TextViews
    // would still compile but would bind them to the wrong fields.
    return new EdittextSpecialHintBinding((RelativeLayout) rootView, bottomDividerHorizontal,
        buttonEditText, editTextField, editTextLeftBlankSpace, pwdEye, specialHintTextView);
  }
}
