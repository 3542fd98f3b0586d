/*
 * Binds the route name, seat and seat caption text views of the new_order_trip_and_seat layout,
 * whose root is a RelativeLayout. The inflate overloads build the tree detached, add it to parent
 * only when asked, and pass the root to bind. bind checks txt_route_name, txt_seat and
 * txt_seat_caption in that order, returning the binding when all are found and throwing for the
 * first one absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

@SuppressWarnings("unchecked")
public final class NewOrderTripAndSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtSeat;

  @NonNull
  public final TextView txtSeatCaption;

  private NewOrderTripAndSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtRouteName, @NonNull TextView txtSeat, @NonNull TextView txtSeatCaption) {
    this.rootView = rootView;
    this.txtRouteName = txtRouteName;
    this.txtSeat = txtSeat;
    this.txtSeatCaption = txtSeatCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderTripAndSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderTripAndSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's own root; parent, when
    // given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.new_order_trip_and_seat, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderTripAndSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both txt_seat and txt_seat_caption are absent, only
      // txt_seat is reported.
      id = R.id.txt_route_name;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, R.id.txt_route_name);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.txt_seat;
      TextView txtSeat = ViewBindings.findChildViewById(rootView, R.id.txt_seat);
      if (txtSeat == null) {
        break missingId;
      }

      id = R.id.txt_seat_caption;
      TextView txtSeatCaption = ViewBindings.findChildViewById(rootView, R.id.txt_seat_caption);
      if (txtSeatCaption == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; another root type fails with
      // ClassCastException even though every lookup succeeded.
      return new NewOrderTripAndSeatBinding((RelativeLayout) rootView, txtRouteName, txtSeat,
          txtSeatCaption);
    }
    // getResourceName turns the last attempted ID into the package:type/entry form, for example a
    // name ending in id/txt_seat_caption when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
