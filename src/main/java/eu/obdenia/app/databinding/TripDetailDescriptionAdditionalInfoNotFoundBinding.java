/*
 * Wraps the trip_detail_description_additional_info_not_found layout, holding only its
 * LinearLayout root and no child fields, so bind needs no lookups and only checks and casts the
 * root.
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

public final class TripDetailDescriptionAdditionalInfoNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TripDetailDescriptionAdditionalInfoNotFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailDescriptionAdditionalInfoNotFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailDescriptionAdditionalInfoNotFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching happens below so the returned view is
    // the layout root. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.trip_detail_description_additional_info_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailDescriptionAdditionalInfoNotFoundBinding bind(@NonNull View rootView) {
    // Java allows casting null, so without this check a null view would be cast and stored as the
    // root. The @NonNull annotation does not enforce this at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TripDetailDescriptionAdditionalInfoNotFoundBinding((LinearLayout) rootView);
  }
}
