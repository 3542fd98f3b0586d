/*
 * Binds a single seat cell of a seat plan, a relative layout root containing a button and text
 * views. The text views show the seat number, a smaller seat number at the left, the price and the
 * currency. Both inflate overloads end in bind, which looks up seatButton, seatCurrency,
 * seatNumber, seatNumberSmallLeft and seatPrice in that order. The first ID that resolves to no
 * view stops the lookups and is reported by resource name in a NullPointerException, so a returned
 * binding always has all five references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SeatPlanViewSeatNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button seatButton;

  @NonNull
  public final TextView seatCurrency;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final TextView seatNumberSmallLeft;

  @NonNull
  public final TextView seatPrice;

  private SeatPlanViewSeatNewBinding(@NonNull RelativeLayout rootView, @NonNull Button seatButton,
      @NonNull TextView seatCurrency, @NonNull TextView seatNumber,
      @NonNull TextView seatNumberSmallLeft, @NonNull TextView seatPrice) {
    this.rootView = rootView;
    this.seatButton = seatButton;
    this.seatCurrency = seatCurrency;
    this.seatNumber = seatNumber;
    this.seatNumberSmallLeft = seatNumberSmallLeft;
    this.seatPrice = seatPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPlanViewSeatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatPlanViewSeatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the value bound is the seat cell root.
    // Attaching follows explicitly when requested.
    View root = inflater.inflate(R.layout.seat_plan_view_seat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPlanViewSeatNewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. For example, a missing seatNumber is reported as seatNumber
    // even though seatButton and seatCurrency were already found.
    int id;
    missingId: {
      id = R.id.seatButton;
      Button seatButton = ViewBindings.findChildViewById(rootView, id);
      if (seatButton == null) {
        break missingId;
      }

      id = R.id.seatCurrency;
      TextView seatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (seatCurrency == null) {
        break missingId;
      }

      id = R.id.seatNumber;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatNumberSmallLeft;
      TextView seatNumberSmallLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberSmallLeft == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups, so a missing child is
      // reported before a wrong root type.
      return new SeatPlanViewSeatNewBinding((RelativeLayout) rootView, seatButton, seatCurrency,
          seatNumber, seatNumberSmallLeft, seatPrice);
    }
    // Turns the numeric ID of the failed lookup into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
