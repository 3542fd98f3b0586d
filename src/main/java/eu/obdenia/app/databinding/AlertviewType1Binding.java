/*
 * Wraps the alertview_type1 layout, whose root is a LinearLayout and which exposes no child views.
 * The inflate overloads delegate to bind, which only checks and casts the root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class AlertviewType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlertviewType1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertviewType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertviewType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertview_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertviewType1Binding bind(@NonNull View rootView) {
    // No child lookup runs here to fail on a null root, so a null root is rejected explicitly with
    // a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any type other than a LinearLayout.
    return new AlertviewType1Binding((LinearLayout) rootView);
  }
}
