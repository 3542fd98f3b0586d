/*
 * Wraps the view tree of the order_detail_activity_new layout in one object. Its final fields give
 * typed access to the layout's buttons, text views and containers, and to three nested layout
 * bindings. Both inflate methods end in bind, and callers can also pass an already inflated tree
 * straight to bind. bind resolves every required id once, in a fixed order, and calls the private
 * constructor only after every lookup has returned a non-null view. The root itself is exposed
 * through getRoot as a LinearLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderDetailActivityNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the passed view to LinearLayout before
   * storing it here, so binding a tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalTopInfo;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final ProgressBar btnCancelProgress;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentLayoutLayer1;

  /**
   * Holds a binding object rather than a View. bind wraps the view found at
   * content_layout_layer_1_content_1 with OrderActivityLayer1Binding, so the inner views of that
   * part are reached through this field.
   */
  @NonNull
  public final OrderActivityLayer1Binding contentLayoutLayer1Content1;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout downloadTicketLine;

  @NonNull
  public final ConstraintLayout orderTotalPriceLayout;

  @NonNull
  public final LinearLayout orderWasPaidButton;

  @NonNull
  public final ImageView pdfTicketImage;

  @NonNull
  public final Button registerTicketLayout;

  @NonNull
  public final ImageView routeImage;

  /**
   * This field and the next use the same binding class over two different views found under
   * different ids, so changes to one divider do not affect the other.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider2;

  @NonNull
  public final RelativeLayout showRouteLine;

  @NonNull
  public final LinearLayout tripsLayout;

  @NonNull
  public final TextView txtOrderNumberNew;

  @NonNull
  public final TextView txtPriceBonusBadge;

  @NonNull
  public final TextView txtPriceTotalNew;

  @NonNull
  public final TextView txtWww;

  /**
   * Private, so instances come only from bind, which passes views it has already checked against
   * null; the constructor itself only stores its arguments.
   */
  private OrderDetailActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalTopInfo, @NonNull Button btnCancelOrder,
      @NonNull ProgressBar btnCancelProgress, @NonNull Button btnPay,
      @NonNull FrameLayout container, @NonNull FrameLayout contentLayoutLayer1,
      @NonNull OrderActivityLayer1Binding contentLayoutLayer1Content1, @NonNull View dividerView,
      @NonNull RelativeLayout downloadTicketLine, @NonNull ConstraintLayout orderTotalPriceLayout,
      @NonNull LinearLayout orderWasPaidButton, @NonNull ImageView pdfTicketImage,
      @NonNull Button registerTicketLayout, @NonNull ImageView routeImage,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider2,
      @NonNull RelativeLayout showRouteLine, @NonNull LinearLayout tripsLayout,
      @NonNull TextView txtOrderNumberNew, @NonNull TextView txtPriceBonusBadge,
      @NonNull TextView txtPriceTotalNew, @NonNull TextView txtWww) {
    this.rootView = rootView;
    this.additionalTopInfo = additionalTopInfo;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCancelProgress = btnCancelProgress;
    this.btnPay = btnPay;
    this.container = container;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.dividerView = dividerView;
    this.downloadTicketLine = downloadTicketLine;
    this.orderTotalPriceLayout = orderTotalPriceLayout;
    this.orderWasPaidButton = orderWasPaidButton;
    this.pdfTicketImage = pdfTicketImage;
    this.registerTicketLayout = registerTicketLayout;
    this.routeImage = routeImage;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
    this.searchSettingsFieldHorizontalDivider2 = searchSettingsFieldHorizontalDivider2;
    this.showRouteLine = showRouteLine;
    this.tripsLayout = tripsLayout;
    this.txtOrderNumberNew = txtOrderNumberNew;
    this.txtPriceBonusBadge = txtPriceBonusBadge;
    this.txtPriceTotalNew = txtPriceTotalNew;
    this.txtWww = txtWww;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, while attachToRoot
    // stays false. Attaching happens by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.order_detail_activity_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. The label
    // and the later String local share a name but live in separate namespaces.
    missingId: {
      // id is assigned before every lookup so that after a break it still names the view that was
      // not found. Lookups run in this order, so if btn_pay and txt_www were both absent, the
      // message would name btn_pay.
      id = R.id.additional_top_info;
      LinearLayout additionalTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalTopInfo == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_cancel_progress;
      ProgressBar btnCancelProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProgress == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1;
      FrameLayout contentLayoutLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1_content_1;
      // Looked up as a plain View and then wrapped on the next line; any exception thrown by
      // OrderActivityLayer1Binding.bind propagates out of this call, before the remaining ids are
      // checked.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      OrderActivityLayer1Binding binding_contentLayoutLayer1Content1 = OrderActivityLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.download_ticket_line;
      RelativeLayout downloadTicketLine = ViewBindings.findChildViewById(rootView, id);
      if (downloadTicketLine == null) {
        break missingId;
      }

      id = R.id.order_total_price_layout;
      ConstraintLayout orderTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_was_paid_button;
      LinearLayout orderWasPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (orderWasPaidButton == null) {
        break missingId;
      }

      id = R.id.pdf_ticket_image;
      ImageView pdfTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfTicketImage == null) {
        break missingId;
      }

      id = R.id.register_ticket_layout;
      Button registerTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerTicketLayout == null) {
        break missingId;
      }

      id = R.id.route_image;
      ImageView routeImage = ViewBindings.findChildViewById(rootView, id);
      if (routeImage == null) {
        break missingId;
      }

      id = R.id.search_settings_field_horizontal_divider;
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      // Uses the same lookup-then-wrap pattern as the content layer, here with
      // HorizontalDividerGrayListViewBinding; the second divider just below repeats it for its own
      // id.
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      id = R.id.search_settings_field_horizontal_divider_2;
      View searchSettingsFieldHorizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider2 == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider2 = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider2);

      id = R.id.show_route_line;
      RelativeLayout showRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (showRouteLine == null) {
        break missingId;
      }

      id = R.id.trips_layout;
      LinearLayout tripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayout == null) {
        break missingId;
      }

      id = R.id.txt_order_number_new;
      TextView txtOrderNumberNew = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumberNew == null) {
        break missingId;
      }

      id = R.id.txt_price_bonus_badge;
      TextView txtPriceBonusBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceBonusBadge == null) {
        break missingId;
      }

      id = R.id.txt_price_total_new;
      TextView txtPriceTotalNew = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTotalNew == null) {
        break missingId;
      }

      id = R.id.txt_www;
      TextView txtWww = ViewBindings.findChildViewById(rootView, id);
      if (txtWww == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to LinearLayout is where a root of
      // another type fails.
      return new OrderDetailActivityNewBinding((LinearLayout) rootView, additionalTopInfo,
          btnCancelOrder, btnCancelProgress, btnPay, container, contentLayoutLayer1,
          binding_contentLayoutLayer1Content1, dividerView, downloadTicketLine,
          orderTotalPriceLayout, orderWasPaidButton, pdfTicketImage, registerTicketLayout,
          routeImage, binding_searchSettingsFieldHorizontalDivider,
          binding_searchSettingsFieldHorizontalDivider2, showRouteLine, tripsLayout,
          txtOrderNumberNew, txtPriceBonusBadge, txtPriceTotalNew, txtWww);
    }
    // After a break, id holds the id of the missing view, and getResourceName turns it into its
    // full resource name, such as the package, type and entry of btn_pay, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
