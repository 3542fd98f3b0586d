/*
 * Holds an inflated layout_spreading_button layout whose top-level view is itself a
 * SpreadingButton, so the same object serves as both the root and the spreadingButton field. Both
 * inflate overloads end in bind, which does no child lookup; it rejects null and casts the root.
 * If that cast fails, it throws ClassCastException.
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

public final class LayoutSpreadingButtonBinding implements ViewBinding {
  @NonNull
  private final SpreadingButton rootView;

  @NonNull
  public final SpreadingButton spreadingButton;

  private LayoutSpreadingButtonBinding(@NonNull SpreadingButton rootView,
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
  public static LayoutSpreadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpreadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; when attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spreading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpreadingButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SpreadingButton spreadingButton = (SpreadingButton) rootView;

    return new LayoutSpreadingButtonBinding((SpreadingButton) rootView, spreadingButton);
  }
}
