/*
 * Binds a layout whose root is itself a radio button. The same view is exposed both as the root
 * and as btn, so no child lookup is needed and bind cannot fail on a missing ID. Both inflate
 * overloads build the view and pass it to bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class SeatActivityCountOnlyButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton btn;

  private SeatActivityCountOnlyButtonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatActivityCountOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatActivityCountOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_activity_count_only_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatActivityCountOnlyButtonBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup follows. Without it, a null view would
    // pass the casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btn and rootView are the same object. The view's own ID is never checked, so any RadioButton
    // is accepted, and any other view type throws ClassCastException.
    RadioButton btn = (RadioButton) rootView;
    return new SeatActivityCountOnlyButtonBinding((RadioButton) rootView, btn);
  }
}
