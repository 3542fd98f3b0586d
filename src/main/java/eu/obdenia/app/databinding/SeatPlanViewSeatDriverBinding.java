/*
 * Binds the driver cell of a seat plan, a constraint layout root containing one AppCompatImageView
 * found under service_icon. Both inflate overloads go through bind. bind throws
 * NullPointerException naming service_icon when that child is missing, and otherwise returns a
 * binding that exposes the image view and the root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView serviceIcon;

  private SeatPlanViewSeatDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView serviceIcon) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens below if requested, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatDriverBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can still read which ID failed.
    int id;
    missingId: {
      id = R.id.service_icon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after the icon has been found.
      return new SeatPlanViewSeatDriverBinding((ConstraintLayout) rootView, serviceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
