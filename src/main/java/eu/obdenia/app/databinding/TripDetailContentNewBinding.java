/*
 * Wraps the trip_detail_content_new layout, whose LinearLayout root is itself exposed as
 * stopsParent. bind performs no child lookup, so it never reports a missing view.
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

public final class TripDetailContentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the single root view to fill both fields.
   */
  @NonNull
  public final LinearLayout stopsParent;

  private TripDetailContentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stopsParent) {
    this.rootView = rootView;
    this.stopsParent = stopsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_detail_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailContentNewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would give a binding
    // with null fields. The @NonNull annotation does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout stopsParent = (LinearLayout) rootView;

    return new TripDetailContentNewBinding((LinearLayout) rootView, stopsParent);
  }
}
