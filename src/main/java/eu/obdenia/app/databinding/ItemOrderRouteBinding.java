/*
 * Gives typed access to the date and direction text views of the item_order_route layout. inflate
 * builds the layout and forwards its top view to bind. bind finds both views below that root and
 * throws a NullPointerException naming the first one missing, so a returned binding always holds
 * both.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemOrderRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemOrderRouteInfoDate;

  @NonNull
  public final TextView itemOrderRouteInfoDirection;

  /**
   * Reached only from bind once both views are found, so neither field is ever null.
   */
  private ItemOrderRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemOrderRouteInfoDate,
      @NonNull TextView itemOrderRouteInfoDirection) {
    this.rootView = rootView;
    this.itemOrderRouteInfoDate = itemOrderRouteInfoDate;
    this.itemOrderRouteInfoDirection = itemOrderRouteInfoDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's top element are not applied, so the
   * caller supplies layout params when adding the view.
   */
  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRouteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.item_order_route_info_date;
      TextView itemOrderRouteInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRouteInfoDate == null) {
        break missingId;
      }

      id = R.id.item_order_route_info_direction;
      TextView itemOrderRouteInfoDirection = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRouteInfoDirection == null) {
        break missingId;
      }

      // Casting here makes bind throw ClassCastException when rootView is not the layout's
      // ConstraintLayout.
      return new ItemOrderRouteBinding((ConstraintLayout) rootView, itemOrderRouteInfoDate,
          itemOrderRouteInfoDirection);
    }
    // For example, a missing direction view leaves id at R.id.item_order_route_info_direction, so
    // the message ends with id/item_order_route_info_direction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
