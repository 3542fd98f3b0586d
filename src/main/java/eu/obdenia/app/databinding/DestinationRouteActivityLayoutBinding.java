/*
 * Binds the destination_route_activity_layout layout: a LinearLayout root with two required
 * children, tripsLayoutMain and txtOrderNumberNew. inflate builds the tree and bind looks both up
 * by ID. It returns a binding only when both exist, and otherwise throws a NullPointerException
 * with the missing resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DestinationRouteActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tripsLayoutMain;

  @NonNull
  public final TextView txtOrderNumberNew;

  private DestinationRouteActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tripsLayoutMain, @NonNull TextView txtOrderNumberNew) {
    this.rootView = rootView;
    this.tripsLayoutMain = tripsLayoutMain;
    this.txtOrderNumberNew = txtOrderNumberNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationRouteActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationRouteActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.destination_route_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationRouteActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names trips_layout_main.
      id = R.id.trips_layout_main;
      LinearLayout tripsLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayoutMain == null) {
        break missingId;
      }

      id = R.id.txt_order_number_new;
      TextView txtOrderNumberNew = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumberNew == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new DestinationRouteActivityLayoutBinding((LinearLayout) rootView, tripsLayoutMain,
          txtOrderNumberNew);
    }
    // Failure path: id holds whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
