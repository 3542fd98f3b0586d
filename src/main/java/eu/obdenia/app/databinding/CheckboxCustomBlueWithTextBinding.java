/*
 * Binds the checkbox_custom_blue_with_text layout, a RelativeLayout root with a RelativeLayout, a
 * nested checkbox and a TextView. The nested checkbox is not exposed as a raw view. bind finds the
 * view under checkbox_layout_1 and hands it to CheckboxCustomBlueBinding.bind, so callers reach
 * the checkbox through checkboxLayout1.checkBoxCustomed. Lookups run in field order and stop at
 * the first missing view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CheckboxCustomBlueWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chbLayout1;

  /**
   * This field holds a binding, not a view; its getRoot() is the FrameLayout found under
   * checkbox_layout_1.
   */
  @NonNull
  public final CheckboxCustomBlueBinding checkboxLayout1;

  @NonNull
  public final TextView checkboxText;

  private CheckboxCustomBlueWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chbLayout1, @NonNull CheckboxCustomBlueBinding checkboxLayout1,
      @NonNull TextView checkboxText) {
    this.rootView = rootView;
    this.chbLayout1 = chbLayout1;
    this.checkboxLayout1 = checkboxLayout1;
    this.checkboxText = checkboxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxCustomBlueWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlueWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_custom_blue_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlueWithTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.chb_layout_1;
      RelativeLayout chbLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbLayout1 == null) {
        break missingId;
      }

      id = R.id.checkbox_layout_1;
      // The view is looked up as a plain View because only the nested binding needs its concrete
      // type, and CheckboxCustomBlueBinding.bind casts it to FrameLayout.
      View checkboxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout1 == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there, naming checkBoxCustomed, and skips the
      // checkbox_text lookup below.
      CheckboxCustomBlueBinding binding_checkboxLayout1 = CheckboxCustomBlueBinding.bind(checkboxLayout1);

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      return new CheckboxCustomBlueWithTextBinding((RelativeLayout) rootView, chbLayout1,
          binding_checkboxLayout1, checkboxText);
    }
    // This reports chb_layout_1, checkbox_layout_1 or checkbox_text, whichever was last assigned
    // to id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
