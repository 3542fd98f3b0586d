/*
 * Binds the empty space cell of a seat plan, a relative layout whose child views are not
 * referenced. The binding carries only its root, and bind has no lookups that can fail.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatEmptySpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SeatPlanViewSeatEmptySpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_plan_view_seat_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatEmptySpaceBinding bind(@NonNull View rootView) {
    // Rejects null explicitly. Otherwise the cast below would accept null, and getRoot would
    // return null despite its NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RelativeLayout throws ClassCastException here.
    return new SeatPlanViewSeatEmptySpaceBinding((RelativeLayout) rootView);
  }
}
