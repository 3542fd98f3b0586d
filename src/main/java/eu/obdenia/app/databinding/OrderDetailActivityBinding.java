/*
 * Holds references to the views of the order_detail_activity layout, rooted in a FrameLayout. The
 * views include text fields for order number, state, contact details and total price, buttons for
 * pay, cancel and already-paid, a scroll view with content and a loading indicator. The inflate
 * overloads create the tree and call bind. bind resolves all seventeen child views by id in a
 * fixed order and passes them to the private constructor. An instance exists only when every
 * lookup succeeded, so holders can use each field without null checks.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout. The container field is a separate lookup
   * by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button orderWasPaidButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtCustomerContactTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoTitle;

  @NonNull
  public final TextView txtOrderEmail;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderPhone;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtPriceTotal;

  @NonNull
  public final TextView txtTicketsTitle;

  @NonNull
  public final TextView txtWww;

  /**
   * The constructor is private, and bind is its only caller, so each argument has passed a null
   * check there.
   */
  private OrderDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancelOrder,
      @NonNull Button btnPay, @NonNull FrameLayout container, @NonNull LinearLayout contentRoot,
      @NonNull LoadingView loadingView, @NonNull Button orderWasPaidButton,
      @NonNull ScrollView scrollView, @NonNull TextView txtCustomerContactTitle,
      @NonNull TextView txtInfo, @NonNull TextView txtInfoTitle, @NonNull TextView txtOrderEmail,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtOrderPhone,
      @NonNull TextView txtOrderState, @NonNull TextView txtPriceTotal,
      @NonNull TextView txtTicketsTitle, @NonNull TextView txtWww) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnPay = btnPay;
    this.container = container;
    this.contentRoot = contentRoot;
    this.loadingView = loadingView;
    this.orderWasPaidButton = orderWasPaidButton;
    this.scrollView = scrollView;
    this.txtCustomerContactTitle = txtCustomerContactTitle;
    this.txtInfo = txtInfo;
    this.txtInfoTitle = txtInfoTitle;
    this.txtOrderEmail = txtOrderEmail;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderPhone = txtOrderPhone;
    this.txtOrderState = txtOrderState;
    this.txtPriceTotal = txtPriceTotal;
    this.txtTicketsTitle = txtTicketsTitle;
    this.txtWww = txtWww;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller adds getRoot() to its own hierarchy.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here because attaching during inflate would return the parent,
    // while bind needs the layout root.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The checks run in declaration order and the first absent id ends the block. For example,
    // with txt_info and txt_www both missing, only txt_info is reported.
    missingId: {
      id = R.id.btn_cancel_order;
      // The generic lookup casts the result to Button on assignment. A view with this id but
      // another type throws ClassCastException instead of reaching the missing-view path.
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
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

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // LoadingView must be present like every other view here, since the layout has no optional
      // views.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.order_was_paid_button;
      Button orderWasPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (orderWasPaidButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_customer_contact_title;
      TextView txtCustomerContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerContactTitle == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_title;
      TextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_order_email;
      TextView txtOrderEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderEmail == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_order_phone;
      TextView txtOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPhone == null) {
        break missingId;
      }

      id = R.id.txt_order_state;
      TextView txtOrderState = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderState == null) {
        break missingId;
      }

      id = R.id.txt_price_total;
      TextView txtPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTotal == null) {
        break missingId;
      }

      id = R.id.txt_tickets_title;
      TextView txtTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketsTitle == null) {
        break missingId;
      }

      id = R.id.txt_www;
      TextView txtWww = ViewBindings.findChildViewById(rootView, id);
      if (txtWww == null) {
        break missingId;
      }

      // The cast of the root happens last, so a non-FrameLayout root fails with ClassCastException
      // only after all seventeen lookups succeed.
      return new OrderDetailActivityBinding((FrameLayout) rootView, btnCancelOrder, btnPay,
          container, contentRoot, loadingView, orderWasPaidButton, scrollView,
          txtCustomerContactTitle, txtInfo, txtInfoTitle, txtOrderEmail, txtOrderNumber,
          txtOrderPhone, txtOrderState, txtPriceTotal, txtTicketsTitle, txtWww);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName
    // expands it to the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers of bind or inflate never receive
    // a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
