/*
 * Wraps an inflated layout_spreading_button_faq layout whose root element must be a
 * SpreadingButton; getRoot() and the spreadingButton field refer to that single view. Either
 * inflate overload ends in bind, which rejects a null root with NullPointerException and casts it,
 * throwing ClassCastException for any other root type.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public final class LayoutSpreadingButtonFaqBinding implements ViewBinding {
  @NonNull
  private final SpreadingButton rootView;

  @NonNull
  public final SpreadingButton spreadingButton;

  private LayoutSpreadingButtonFaqBinding(@NonNull SpreadingButton rootView,
      @NonNull SpreadingButton spreadingButton) {
    this.rootView = rootView;
    this.spreadingButton = spreadingButton;
  }

  @Override
  @NonNull
  public SpreadingButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpreadingButtonFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpreadingButtonFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params suited to parent;
    // attachToParent true then adds it explicitly, which only works with a non-null parent.
    View root = inflater.inflate(R.layout.layout_spreading_button_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpreadingButtonFaqBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SpreadingButton spreadingButton = (SpreadingButton) rootView;

    return new LayoutSpreadingButtonFaqBinding((SpreadingButton) rootView, spreadingButton);
  }
}
