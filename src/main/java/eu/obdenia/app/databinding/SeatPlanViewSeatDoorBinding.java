/*
 * Binds the door cell of a seat plan. The relative layout root is exposed twice, as the root and
 * as seatLayout, and wallView is the single child that must be found by ID. bind casts the root
 * first and then looks up wall_view, throwing NullPointerException with the resource name if it is
 * absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is taken from the root, not found by a lookup.
   */
  @NonNull
  public final RelativeLayout seatLayout;

  @NonNull
  public final View wallView;

  private SeatPlanViewSeatDoorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout seatLayout, @NonNull View wallView) {
    this.rootView = rootView;
    this.seatLayout = seatLayout;
    this.wallView = wallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_plan_view_seat_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatDoorBinding bind(@NonNull View rootView) {
    // The root itself serves as seatLayout, so no lookup is made for it. A root of another type
    // fails here with ClassCastException, before any child lookup runs.
    RelativeLayout seatLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The only lookup, so a failure here is always reported as wall_view.
      id = R.id.wall_view;
      View wallView = ViewBindings.findChildViewById(rootView, id);
      if (wallView == null) {
        break missingId;
      }

      // seatLayout and the cast root are the same object, so the binding holds that view twice.
      return new SeatPlanViewSeatDoorBinding((RelativeLayout) rootView, seatLayout, wallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
