/*
 * Wraps the divider_hor layout, whose root is the only view referenced. No child lookups happen,
 * so bind accepts any non-null view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class DividerHorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerHorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is whatever type the layout declares and is kept as a plain View, so no cast is
    // needed.
    View root = inflater.inflate(R.layout.divider_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerHorBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime, since no child lookup would otherwise touch
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerHorBinding(rootView);
  }
}
