/*
 * Binds the dialog_part_button_separator layout, whose root is a plain View with no children, so
 * the binding holds only that root and bind does just a null check.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class DialogPartButtonSeparatorBinding implements ViewBinding {
  /**
   * Typed as View, so bind needs no cast and accepts any view type.
   */
  @NonNull
  private final View rootView;

  private DialogPartButtonSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartButtonSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartButtonSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_part_button_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartButtonSeparatorBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPartButtonSeparatorBinding(rootView);
  }
}
