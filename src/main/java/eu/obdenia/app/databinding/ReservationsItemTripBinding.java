/*
 * Binds the reservations_item_trip layout, whose root is a single TextView with no children to
 * look up. bind checks that the root exists and casts it, and getRoot hands back that same
 * TextView.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

/**
 * Provides access to a validated binding for the reservations_item_trip layout file.
 */
public final class ReservationsItemTripBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ReservationsItemTripBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservations_item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReservationsItemTripBinding.bind(root);
  }

  /**
   * The root is the only view, so there are no child lookups and no missing-ID message, just a
   * null check and a cast.
   */
  @NonNull
  public static ReservationsItemTripBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root would otherwise pass to the
    // constructor; here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a TextView.
    return new ReservationsItemTripBinding((TextView) rootView);
  }
}
