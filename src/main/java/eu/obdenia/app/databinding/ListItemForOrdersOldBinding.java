/*
 * Binds an order list row with a LinearLayout root that holds from/to text pairs, an order number,
 * pay indicator views, two dotted-line views, eight search_res_item layout and image children, and
 * a nested divider for the way back. Both inflate overloads create the tree from
 * list_item_for_orders_old and call bind. bind resolves nineteen children by id in a fixed order;
 * it uses the root cast to LinearLayout as mainItemLayout. Any absent child stops the search with
 * a NullPointerException naming that child. Only the way-back divider is wrapped in a nested
 * binding; the other fields keep direct view references for the row's lifetime.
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

public final class ListItemForOrdersOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class under R.id.dotted_line_layout is accepted; the same
   * applies to dottedLineLayout2.
   */
  @NonNull
  public final View dottedLineLayout;

  @NonNull
  public final View dottedLineLayout2;

  /**
   * The root itself as a LinearLayout; getRoot() returns this same instance.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderFrom2;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTo;

  @NonNull
  public final TextView orderTo2;

  @NonNull
  public final ImageView ordersToPayImage;

  @NonNull
  public final LinearLayout ordersToPayLayout;

  @NonNull
  public final TextView ordersToPayText;

  /**
   * The eight searchResItemLine2Elem fields alternate LinearLayout and ImageView types, and each
   * must match its declared type or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout searchResItemLine2Elem21;

  @NonNull
  public final ImageView searchResItemLine2Elem210;

  @NonNull
  public final ImageView searchResItemLine2Elem2102;

  @NonNull
  public final LinearLayout searchResItemLine2Elem212;

  @NonNull
  public final LinearLayout searchResItemLine2Elem23;

  @NonNull
  public final ImageView searchResItemLine2Elem230;

  @NonNull
  public final ImageView searchResItemLine2Elem2302;

  @NonNull
  public final LinearLayout searchResItemLine2Elem232;

  /**
   * Nested binding created from the view under R.id.way_back_divider; it is the only child not
   * stored as a raw view.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding wayBackDivider;

  /**
   * Private constructor: only bind creates instances, after confirming that each of the twenty
   * arguments was found.
   */
  private ListItemForOrdersOldBinding(@NonNull LinearLayout rootView,
      @NonNull View dottedLineLayout, @NonNull View dottedLineLayout2,
      @NonNull LinearLayout mainItemLayout, @NonNull TextView orderFrom,
      @NonNull TextView orderFrom2, @NonNull TextView orderNumber, @NonNull TextView orderTo,
      @NonNull TextView orderTo2, @NonNull ImageView ordersToPayImage,
      @NonNull LinearLayout ordersToPayLayout, @NonNull TextView ordersToPayText,
      @NonNull LinearLayout searchResItemLine2Elem21,
      @NonNull ImageView searchResItemLine2Elem210, @NonNull ImageView searchResItemLine2Elem2102,
      @NonNull LinearLayout searchResItemLine2Elem212, @NonNull LinearLayout searchResItemLine2Elem23,
      @NonNull ImageView searchResItemLine2Elem230, @NonNull ImageView searchResItemLine2Elem2302,
      @NonNull LinearLayout searchResItemLine2Elem232,
      @NonNull HorizontalDividerGrayListViewBinding wayBackDivider) {
    this.rootView = rootView;
    this.dottedLineLayout = dottedLineLayout;
    this.dottedLineLayout2 = dottedLineLayout2;
    this.mainItemLayout = mainItemLayout;
    this.orderFrom = orderFrom;
    this.orderFrom2 = orderFrom2;
    this.orderNumber = orderNumber;
    this.orderTo = orderTo;
    this.orderTo2 = orderTo2;
    this.ordersToPayImage = ordersToPayImage;
    this.ordersToPayLayout = ordersToPayLayout;
    this.ordersToPayText = ordersToPayText;
    this.searchResItemLine2Elem21 = searchResItemLine2Elem21;
    this.searchResItemLine2Elem210 = searchResItemLine2Elem210;
    this.searchResItemLine2Elem2102 = searchResItemLine2Elem2102;
    this.searchResItemLine2Elem212 = searchResItemLine2Elem212;
    this.searchResItemLine2Elem23 = searchResItemLine2Elem23;
    this.searchResItemLine2Elem230 = searchResItemLine2Elem230;
    this.searchResItemLine2Elem2302 = searchResItemLine2Elem2302;
    this.searchResItemLine2Elem232 = searchResItemLine2Elem232;
    this.wayBackDivider = wayBackDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForOrdersOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForOrdersOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it for layout params only; attachToParent true then
    // adds the root explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_for_orders_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForOrdersOldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The search stops at the first absent id; for example, if every child through
    // orders_to_pay_text is present but search_res_item_line_2_elem_2_1 is not, id still holds
    // that id at the break and the exception names it.
    missingId: {
      id = R.id.dotted_line_layout;
      // Assigned to View, so this lookup cannot throw ClassCastException; only a null result stops
      // binding here.
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        break missingId;
      }

      id = R.id.dotted_line_layout_2;
      View dottedLineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout2 == null) {
        break missingId;
      }

      // Casting the root does not touch id, so a root that is not a LinearLayout throws
      // ClassCastException before order_from is searched.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.order_from;
      TextView orderFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_from_2;
      TextView orderFrom2 = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom2 == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_to;
      TextView orderTo = ViewBindings.findChildViewById(rootView, id);
      if (orderTo == null) {
        break missingId;
      }

      id = R.id.order_to_2;
      TextView orderTo2 = ViewBindings.findChildViewById(rootView, id);
      if (orderTo2 == null) {
        break missingId;
      }

      id = R.id.orders_to_pay_image;
      // The inferred ImageView type means a non-image child under this id throws
      // ClassCastException on assignment, before the null check.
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

      id = R.id.search_res_item_line_2_elem_2_1_0_2;
      ImageView searchResItemLine2Elem2102 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem2102 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_2;
      LinearLayout searchResItemLine2Elem212 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem212 == null) {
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

      id = R.id.search_res_item_line_2_elem_2_3_0_2;
      ImageView searchResItemLine2Elem2302 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem2302 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_2;
      LinearLayout searchResItemLine2Elem232 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem232 == null) {
        break missingId;
      }

      id = R.id.way_back_divider;
      View wayBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (wayBackDivider == null) {
        break missingId;
      }
      // Runs last, after all other children were found, and only with a non-null divider view.
      HorizontalDividerGrayListViewBinding binding_wayBackDivider = HorizontalDividerGrayListViewBinding.bind(wayBackDivider);

      // Arguments follow the constructor's parameter order; since many neighbours share a type,
      // swapping two of them would compile and silently mismatch fields.
      return new ListItemForOrdersOldBinding((LinearLayout) rootView, dottedLineLayout,
          dottedLineLayout2, mainItemLayout, orderFrom, orderFrom2, orderNumber, orderTo, orderTo2,
          ordersToPayImage, ordersToPayLayout, ordersToPayText, searchResItemLine2Elem21,
          searchResItemLine2Elem210, searchResItemLine2Elem2102, searchResItemLine2Elem212,
          searchResItemLine2Elem23, searchResItemLine2Elem230, searchResItemLine2Elem2302,
          searchResItemLine2Elem232, binding_wayBackDivider);
    }
    // id still holds the last id tried; getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
