/*
 * Binds an order list row, a ConstraintLayout root with text fields for order number, dates and
 * status, pay-indicator views, a trip-items container and two nested dividers. Callers reach it
 * through either inflate overload or through bind on an existing tree; all three paths end in
 * bind. That method resolves twelve children by id in a fixed order and stops at the first one
 * that is absent. It passes the two divider views to their own binding classes' bind methods and
 * keeps the returned bindings. Because every field is final and set once, a binding reflects the
 * tree as it was at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ListItemForOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarImage;

  /**
   * A nested binding built from the view found under R.id.horizontal_divider; access its views
   * through its own fields.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutForTripItems;

  /**
   * The root itself, cast to ConstraintLayout; getRoot() returns the same instance.
   */
  @NonNull
  public final ConstraintLayout mainItemLayout;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView ordersStatus;

  @NonNull
  public final ImageView ordersToPayImage;

  @NonNull
  public final LinearLayout ordersToPayLayout;

  @NonNull
  public final TextView ordersToPayText;

  @NonNull
  public final TextView tripDate;

  /**
   * Nested binding for the view under R.id.vertical_divider, built the same way as
   * horizontalDivider.
   */
  @NonNull
  public final VerticalDividerGrayListViewBinding verticalDivider;

  /**
   * Private, so instances come only from bind, which guarantees every argument has been found and
   * is non-null.
   */
  private ListItemForOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarImage,
      @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull ConstraintLayout linearLayout3,
      @NonNull LinearLayout linearLayoutForTripItems, @NonNull ConstraintLayout mainItemLayout,
      @NonNull TextView orderDate, @NonNull TextView orderNumber, @NonNull TextView ordersStatus,
      @NonNull ImageView ordersToPayImage, @NonNull LinearLayout ordersToPayLayout,
      @NonNull TextView ordersToPayText, @NonNull TextView tripDate,
      @NonNull VerticalDividerGrayListViewBinding verticalDivider) {
    this.rootView = rootView;
    this.calendarImage = calendarImage;
    this.horizontalDivider = horizontalDivider;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutForTripItems = linearLayoutForTripItems;
    this.mainItemLayout = mainItemLayout;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.ordersStatus = ordersStatus;
    this.ordersToPayImage = ordersToPayImage;
    this.ordersToPayLayout = ordersToPayLayout;
    this.ordersToPayText = ordersToPayText;
    this.tripDate = tripDate;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-suited layout params without
    // attaching it; the explicit addView for attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_for_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, so the first absent child ends the search; for instance,
    // with calendar_image present but horizontal_divider absent, id is still
    // R.id.horizontal_divider when the block is left.
    missingId: {
      id = R.id.calendar_image;
      // The generic lookup infers TextView, ImageView or layout types from the assignment, so a
      // child of the wrong type throws ClassCastException instead of reaching the null check.
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // Runs only after the divider view was found, so the nested bind never receives null.
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.linear_layout_3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout_for_trip_items;
      LinearLayout linearLayoutForTripItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForTripItems == null) {
        break missingId;
      }

      // The root cast sits between lookups but does not change id; a root of another type throws
      // ClassCastException here, before the remaining children are searched.
      ConstraintLayout mainItemLayout = (ConstraintLayout) rootView;

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orders_status;
      TextView ordersStatus = ViewBindings.findChildViewById(rootView, id);
      if (ordersStatus == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_image;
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

      id = R.id.trip_date;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }
      VerticalDividerGrayListViewBinding binding_verticalDivider = VerticalDividerGrayListViewBinding.bind(verticalDivider);

      return new ListItemForOrdersBinding((ConstraintLayout) rootView, calendarImage,
          binding_horizontalDivider, linearLayout3, linearLayoutForTripItems, mainItemLayout,
          orderDate, orderNumber, ordersStatus, ordersToPayImage, ordersToPayLayout,
          ordersToPayText, tripDate, binding_verticalDivider);
    }
    // getResourceName gives the full package:type/entry name for the id left by the failed lookup,
    // making the message point at the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
