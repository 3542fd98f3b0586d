/*
 * Binds the order_detail_trip_new layout but exposes only its LinearLayout root through getRoot,
 * since no child views are held as fields; inflate feeds bind the same way as the other bindings
 * in this package.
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

public final class OrderDetailTripNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderDetailTripNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailTripNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailTripNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_trip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailTripNewBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is an explicit null test, which fails
    // fast even when a caller ignores the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new OrderDetailTripNewBinding((LinearLayout) rootView);
  }
}
