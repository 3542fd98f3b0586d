/*
 * Gives typed access to the views of the route-line layout, whose root is a FrameLayout: eleven
 * child views and one nested divider binding. inflate builds the tree from
 * R.layout.order_route_line, bind finds the twelve children by id under the root, and the private
 * constructor stores them. The view at active_line_2_divider is passed to
 * HorizontalDividerGrayListViewBinding.bind, so its field is a binding rather than a view.
 * rvLuggage comes back as a bare RecyclerView; nothing here sets an adapter or layout manager, so
 * callers must add those before it can show items.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderRouteLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built in bind from the view found at active_line_2_divider, so this is a binding object, not a
   * View.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding activeLine2Divider;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final ImageView directionTitleArrow;

  @NonNull
  public final LinearLayout discountBlock;

  @NonNull
  public final TextView discountLine;

  @NonNull
  public final TextView headerLine;

  @NonNull
  public final LinearLayout luggage;

  @NonNull
  public final LinearLayout routeLineLayout;

  @NonNull
  public final RecyclerView rvLuggage;

  @NonNull
  public final LinearLayout services;

  @NonNull
  public final View vDivider;

  private OrderRouteLineBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding activeLine2Divider,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull ImageView directionTitleArrow, @NonNull LinearLayout discountBlock,
      @NonNull TextView discountLine, @NonNull TextView headerLine, @NonNull LinearLayout luggage,
      @NonNull LinearLayout routeLineLayout, @NonNull RecyclerView rvLuggage,
      @NonNull LinearLayout services, @NonNull View vDivider) {
    this.rootView = rootView;
    this.activeLine2Divider = activeLine2Divider;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.discountBlock = discountBlock;
    this.discountLine = discountLine;
    this.headerLine = headerLine;
    this.luggage = luggage;
    this.routeLineLayout = routeLineLayout;
    this.rvLuggage = rvLuggage;
    this.services = services;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRouteLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater ignores the root's layout_width and layout_height; the caller
    // supplies LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRouteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the FrameLayout root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.order_route_line, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRouteLineBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.active_line_2_divider;
      // Fetched as plain View; the nested bind on the next step gives it its type.
      View activeLine2Divider = ViewBindings.findChildViewById(rootView, id);
      if (activeLine2Divider == null) {
        break missingId;
      }
      // Made before the other lookups, so if a later id such as header_line is missing, this
      // nested binding is built and then dropped by the throw.
      HorizontalDividerGrayListViewBinding binding_activeLine2Divider = HorizontalDividerGrayListViewBinding.bind(activeLine2Divider);

      id = R.id.direction_title_1;
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      ImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.discount_block;
      LinearLayout discountBlock = ViewBindings.findChildViewById(rootView, id);
      if (discountBlock == null) {
        break missingId;
      }

      id = R.id.discount_line;
      TextView discountLine = ViewBindings.findChildViewById(rootView, id);
      if (discountLine == null) {
        break missingId;
      }

      id = R.id.header_line;
      TextView headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.luggage;
      LinearLayout luggage = ViewBindings.findChildViewById(rootView, id);
      if (luggage == null) {
        break missingId;
      }

      id = R.id.route_line_layout;
      LinearLayout routeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLineLayout == null) {
        break missingId;
      }

      // Order matters for the message: if luggage, route_line_layout and rvLuggage are all absent,
      // luggage is checked first and is the id reported.
      id = R.id.rvLuggage;
      // The RecyclerView type is applied by a cast on assignment, so a view at this id of another
      // class throws ClassCastException, not the missing-view message.
      RecyclerView rvLuggage = ViewBindings.findChildViewById(rootView, id);
      if (rvLuggage == null) {
        break missingId;
      }

      id = R.id.services;
      LinearLayout services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root has another class,
      // even when the twelve lookups succeeded.
      return new OrderRouteLineBinding((FrameLayout) rootView, binding_activeLine2Divider,
          directionTitle1, directionTitle2, directionTitleArrow, discountBlock, discountLine,
          headerLine, luggage, routeLineLayout, rvLuggage, services, vDivider);
    }
    // For example, a layout without the luggage list reports eu.obdenia.app:id/rvLuggage.
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last value assigned, the one whose lookup returned null, so the message names
    // exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
