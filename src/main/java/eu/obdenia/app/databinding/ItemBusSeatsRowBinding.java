/*
 * Wraps the item_bus_seats_row layout in a typed holder: inflate turns the layout into views,
 * attaches them to the parent only when asked, and passes the root to bind, which casts it to
 * BusSeatsRow and stores it as both root and row.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.common.BusSeatsRow;

import eu.obdenia.app.R;

/**
 * The item_bus_seats_row layout is a single BusSeatsRow. The root and row are the same view.
 */
public final class ItemBusSeatsRowBinding implements ViewBinding {
  @NonNull
  private final BusSeatsRow rootView;

  @NonNull
  public final BusSeatsRow row;

  private ItemBusSeatsRowBinding(@NonNull BusSeatsRow rootView, @NonNull BusSeatsRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public BusSeatsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusSeatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSeatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params here even though attaching waits for the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_seats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSeatsRowBinding bind(@NonNull View rootView) {
    // A null root is reported by name rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view: any other root type throws ClassCastException.
    BusSeatsRow row = (BusSeatsRow) rootView;

    return new ItemBusSeatsRowBinding((BusSeatsRow) rootView, row);
  }
}
