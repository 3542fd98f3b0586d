/*
 * Binds an order list row with a LinearLayout root, exposing the trip-items container, the order
 * number text and the pay indicator's layout, image and text as typed fields. Both inflate
 * overloads create the view tree and delegate to bind. bind resolves five children by id in order,
 * treats the root as mainItemLayout, and throws on the first child it cannot find. This layout has
 * no nested bindings; every field is a direct view reference.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ListItemForOrdersCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutForTripItems;

  /**
   * The root cast to LinearLayout, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ImageView ordersToPayImage;

  @NonNull
  public final LinearLayout ordersToPayLayout;

  @NonNull
  public final TextView ordersToPayText;

  private ListItemForOrdersCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutForTripItems, @NonNull LinearLayout mainItemLayout,
      @NonNull TextView orderNumber, @NonNull ImageView ordersToPayImage,
      @NonNull LinearLayout ordersToPayLayout, @NonNull TextView ordersToPayText) {
    this.rootView = rootView;
    this.linearLayoutForTripItems = linearLayoutForTripItems;
    this.mainItemLayout = mainItemLayout;
    this.orderNumber = orderNumber;
    this.ordersToPayImage = ordersToPayImage;
    this.ordersToPayLayout = ordersToPayLayout;
    this.ordersToPayText = ordersToPayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForOrdersCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForOrdersCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes layout params; if attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_for_orders_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForOrdersCopyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before searching, so on failure id names the child that was not found;
    // e.g. with linear_layout_for_trip_items and order_number present but orders_to_pay_image
    // absent, the message names orders_to_pay_image.
    missingId: {
      id = R.id.linear_layout_for_trip_items;
      LinearLayout linearLayoutForTripItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForTripItems == null) {
        break missingId;
      }

      // This cast leaves id unchanged and can only fail with ClassCastException, never with the
      // missing-view message.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_image;
      // The lookup's return type follows the variable, so a child of another class under this id
      // throws ClassCastException on assignment.
      ImageView ordersToPayImage = ViewBindings.findChildViewById(rootView, id);
      if (ordersToPayImage == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_layout;
      LinearLayout ordersToPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersToPayLayout == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_text;
      TextView ordersToPayText = ViewBindings.findChildViewById(rootView, id);
      if (ordersToPayText == null) {
        break missingId;
      }

      return new ListItemForOrdersCopyBinding((LinearLayout) rootView, linearLayoutForTripItems,
          mainItemLayout, orderNumber, ordersToPayImage, ordersToPayLayout, ordersToPayText);
    }
    // Reached only through a break, with id pointing at the failed lookup; the resource name is
    // appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
