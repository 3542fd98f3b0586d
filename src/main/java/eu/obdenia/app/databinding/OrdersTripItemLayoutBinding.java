/*
 * Gives typed access to the views of one trip item layout whose root is a LinearLayout: the view
 * at dotted_line_layout, two TextViews, two ImageViews, two inner LinearLayouts and a nested
 * divider binding. inflate builds the tree from R.layout.orders_trip_item_layout, and bind fills
 * the fields through the private constructor. mainItemLayout is not looked up by id; bind takes it
 * from the root itself, so mainItemLayout and getRoot return the same object.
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

public final class OrdersTripItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedLineLayout;

  /**
   * Same object as rootView, so anything set through one shows through the other.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderTo;

  @NonNull
  public final LinearLayout searchResItemLine2Elem21;

  @NonNull
  public final ImageView searchResItemLine2Elem210;

  @NonNull
  public final LinearLayout searchResItemLine2Elem23;

  @NonNull
  public final ImageView searchResItemLine2Elem230;

  /**
   * A binding built from the view at way_back_divider, not that view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding wayBackDivider;

  private OrdersTripItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dottedLineLayout, @NonNull LinearLayout mainItemLayout,
      @NonNull TextView orderFrom, @NonNull TextView orderTo,
      @NonNull LinearLayout searchResItemLine2Elem21,
      @NonNull ImageView searchResItemLine2Elem210,
      @NonNull LinearLayout searchResItemLine2Elem23,
      @NonNull ImageView searchResItemLine2Elem230,
      @NonNull HorizontalDividerGrayListViewBinding wayBackDivider) {
    this.rootView = rootView;
    this.dottedLineLayout = dottedLineLayout;
    this.mainItemLayout = mainItemLayout;
    this.orderFrom = orderFrom;
    this.orderTo = orderTo;
    this.searchResItemLine2Elem21 = searchResItemLine2Elem21;
    this.searchResItemLine2Elem210 = searchResItemLine2Elem210;
    this.searchResItemLine2Elem23 = searchResItemLine2Elem23;
    this.searchResItemLine2Elem230 = searchResItemLine2Elem230;
    this.wayBackDivider = wayBackDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersTripItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_width and layout_height, so the
    // caller supplies LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersTripItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.orders_trip_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersTripItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.dotted_line_layout;
      // Checked first, so a layout missing both dotted_line_layout and order_to reports
      // dotted_line_layout.
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the root is cast instead of looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.order_from;
      TextView orderFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_to;
      TextView orderTo = ViewBindings.findChildViewById(rootView, id);
      if (orderTo == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1;
      LinearLayout searchResItemLine2Elem21 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem21 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_0;
      ImageView searchResItemLine2Elem210 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem210 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3;
      LinearLayout searchResItemLine2Elem23 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem23 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_0;
      ImageView searchResItemLine2Elem230 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem230 == null) {
        break missingId;
      }

      id = R.id.way_back_divider;
      // Fetched as plain View; HorizontalDividerGrayListViewBinding.bind types it on the next
      // step.
      View wayBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (wayBackDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_wayBackDivider = HorizontalDividerGrayListViewBinding.bind(wayBackDivider);

      // The same root goes in twice, as rootView and as mainItemLayout; the cast repeats the one
      // already made for mainItemLayout.
      return new OrdersTripItemLayoutBinding((LinearLayout) rootView, dottedLineLayout,
          mainItemLayout, orderFrom, orderTo, searchResItemLine2Elem21, searchResItemLine2Elem210,
          searchResItemLine2Elem23, searchResItemLine2Elem230, binding_wayBackDivider);
    }
    // id holds the last value assigned, the lookup that returned null; for example, with only
    // order_to absent, the name ends in id/order_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
