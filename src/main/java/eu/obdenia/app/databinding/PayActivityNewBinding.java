/*
 * Binds the newer payment layout, rooted in a ConstraintLayout, to twenty-three typed fields
 * covering the currency choice, order information, time-left block, promocode block and five
 * CommonBlueButtonWithIcon buttons. Either inflate overload builds the tree and passes it to bind.
 * bind checks every required view in a fixed order and calls the private constructor only when all
 * are found. If one is missing, bind throws a NullPointerException naming the first absent id, so
 * callers never receive a binding with null fields.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;

import eu.obdenia.app.R;

public final class PayActivityNewBinding implements ViewBinding {
  /**
   * Returned by getRoot() already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the four superOptionButton fields must be CommonBlueButtonWithIcon views in the
   * layout, or bind fails on the cast at their assignments.
   */
  @NonNull
  public final CommonBlueButtonWithIcon buttonMidView;

  @NonNull
  public final TextView currencyChoice;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final RelativeLayout payActivityChooseCurrencyLayer;

  @NonNull
  public final TextView paymentOrderInfoAbout;

  /**
   * These two nested ConstraintLayouts are found under the root and are separate objects from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout paymentOrderInfoLayout;

  @NonNull
  public final TextView paymentOrderInfoOrder;

  @NonNull
  public final TextView paymentOrderInfoPriceTotal;

  /**
   * The binding only holds this reference; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView paymentOrderInfoRoutes;

  @NonNull
  public final RelativeLayout paymentSuperOption;

  @NonNull
  public final LinearLayout paymentSuperOptionLinLayout;

  @NonNull
  public final TextView paymentSuperOptionText;

  @NonNull
  public final TextView paymentTimeLeftHeader;

  @NonNull
  public final ImageView paymentTimeLeftImage;

  @NonNull
  public final ConstraintLayout paymentTimeLeftLayout;

  @NonNull
  public final TextView paymentTimeLeftText;

  @NonNull
  public final RelativeLayout promocodeInfo;

  @NonNull
  public final TextView promocodeText;

  @NonNull
  public final TextView promocodeValue;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton1;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton2;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton3;

  @NonNull
  public final CommonBlueButtonWithIcon superOptionButton4;

  /**
   * Called only from bind after each argument has been checked; it stores the references and does
   * no other work.
   */
  private PayActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButtonWithIcon buttonMidView, @NonNull TextView currencyChoice,
      @NonNull ImageView currencyImage, @NonNull RelativeLayout payActivityChooseCurrencyLayer,
      @NonNull TextView paymentOrderInfoAbout, @NonNull ConstraintLayout paymentOrderInfoLayout,
      @NonNull TextView paymentOrderInfoOrder, @NonNull TextView paymentOrderInfoPriceTotal,
      @NonNull RecyclerView paymentOrderInfoRoutes, @NonNull RelativeLayout paymentSuperOption,
      @NonNull LinearLayout paymentSuperOptionLinLayout, @NonNull TextView paymentSuperOptionText,
      @NonNull TextView paymentTimeLeftHeader, @NonNull ImageView paymentTimeLeftImage,
      @NonNull ConstraintLayout paymentTimeLeftLayout, @NonNull TextView paymentTimeLeftText,
      @NonNull RelativeLayout promocodeInfo, @NonNull TextView promocodeText,
      @NonNull TextView promocodeValue, @NonNull CommonBlueButtonWithIcon superOptionButton1,
      @NonNull CommonBlueButtonWithIcon superOptionButton2,
      @NonNull CommonBlueButtonWithIcon superOptionButton3,
      @NonNull CommonBlueButtonWithIcon superOptionButton4) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.currencyChoice = currencyChoice;
    this.currencyImage = currencyImage;
    this.payActivityChooseCurrencyLayer = payActivityChooseCurrencyLayer;
    this.paymentOrderInfoAbout = paymentOrderInfoAbout;
    this.paymentOrderInfoLayout = paymentOrderInfoLayout;
    this.paymentOrderInfoOrder = paymentOrderInfoOrder;
    this.paymentOrderInfoPriceTotal = paymentOrderInfoPriceTotal;
    this.paymentOrderInfoRoutes = paymentOrderInfoRoutes;
    this.paymentSuperOption = paymentSuperOption;
    this.paymentSuperOptionLinLayout = paymentSuperOptionLinLayout;
    this.paymentSuperOptionText = paymentSuperOptionText;
    this.paymentTimeLeftHeader = paymentTimeLeftHeader;
    this.paymentTimeLeftImage = paymentTimeLeftImage;
    this.paymentTimeLeftLayout = paymentTimeLeftLayout;
    this.paymentTimeLeftText = paymentTimeLeftText;
    this.promocodeInfo = promocodeInfo;
    this.promocodeText = promocodeText;
    this.promocodeValue = promocodeValue;
    this.superOptionButton1 = superOptionButton1;
    this.superOptionButton2 = superOptionButton2;
    this.superOptionButton3 = superOptionButton3;
    this.superOptionButton4 = superOptionButton4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind is always given the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.pay_activity_new, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Runs twenty-three lookups in the order below, and a break skips the constructor call and
    // goes straight to the exception. For example, if currency_image is missing, button_mid_view
    // and currency_choice are found first, the break happens here with id set to currency_image,
    // and that name ends up in the message.
    missingId: {
      id = R.id.button_mid_view;
      // The generic lookup is cast to CommonBlueButtonWithIcon at this assignment; a view of
      // another class under the id throws ClassCastException, not the missing-id error.
      CommonBlueButtonWithIcon buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.currency_choice;
      TextView currencyChoice = ViewBindings.findChildViewById(rootView, id);
      if (currencyChoice == null) {
        break missingId;
      }

      id = R.id.currency_image;
      ImageView currencyImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.pay_activity_choose_currency_layer;
      // PayActivityBinding uses this same id constant, and each binding searches only under its
      // own root, so the two do not clash.
      RelativeLayout payActivityChooseCurrencyLayer = ViewBindings.findChildViewById(rootView, id);
      if (payActivityChooseCurrencyLayer == null) {
        break missingId;
      }

      id = R.id.payment_order_info_about;
      TextView paymentOrderInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoAbout == null) {
        break missingId;
      }

      id = R.id.payment_order_info_layout;
      ConstraintLayout paymentOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.payment_order_info_order;
      TextView paymentOrderInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoOrder == null) {
        break missingId;
      }

      id = R.id.payment_order_info_price_total;
      TextView paymentOrderInfoPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoPriceTotal == null) {
        break missingId;
      }

      id = R.id.payment_order_info_routes;
      // The RecyclerView must be present like the other views; an empty list in it still binds,
      // because only the view itself is checked.
      RecyclerView paymentOrderInfoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderInfoRoutes == null) {
        break missingId;
      }

      id = R.id.payment_super_option;
      RelativeLayout paymentSuperOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuperOption == null) {
        break missingId;
      }

      id = R.id.payment_super_option_lin_layout;
      LinearLayout paymentSuperOptionLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuperOptionLinLayout == null) {
        break missingId;
      }

      id = R.id.payment_super_option_text;
      TextView paymentSuperOptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuperOptionText == null) {
        break missingId;
      }

      id = R.id.payment_time_left_header;
      TextView paymentTimeLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftHeader == null) {
        break missingId;
      }

      id = R.id.payment_time_left_image;
      ImageView paymentTimeLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftImage == null) {
        break missingId;
      }

      id = R.id.payment_time_left_layout;
      ConstraintLayout paymentTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.payment_time_left_text;
      TextView paymentTimeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftText == null) {
        break missingId;
      }

      id = R.id.promocode_info;
      RelativeLayout promocodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInfo == null) {
        break missingId;
      }

      id = R.id.promocode_text;
      TextView promocodeText = ViewBindings.findChildViewById(rootView, id);
      if (promocodeText == null) {
        break missingId;
      }

      id = R.id.promocode_value;
      TextView promocodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValue == null) {
        break missingId;
      }

      id = R.id.super_option_button_1;
      // The four option buttons are checked in order 1 to 4; if only button 3 is absent, buttons 1
      // and 2 are found and the message names super_option_button_3.
      CommonBlueButtonWithIcon superOptionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton1 == null) {
        break missingId;
      }

      id = R.id.super_option_button_2;
      CommonBlueButtonWithIcon superOptionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton2 == null) {
        break missingId;
      }

      id = R.id.super_option_button_3;
      CommonBlueButtonWithIcon superOptionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton3 == null) {
        break missingId;
      }

      id = R.id.super_option_button_4;
      CommonBlueButtonWithIcon superOptionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (superOptionButton4 == null) {
        break missingId;
      }

      // Reached only after all twenty-three views were found; the root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException.
      return new PayActivityNewBinding((ConstraintLayout) rootView, buttonMidView, currencyChoice,
          currencyImage, payActivityChooseCurrencyLayer, paymentOrderInfoAbout,
          paymentOrderInfoLayout, paymentOrderInfoOrder, paymentOrderInfoPriceTotal,
          paymentOrderInfoRoutes, paymentSuperOption, paymentSuperOptionLinLayout,
          paymentSuperOptionText, paymentTimeLeftHeader, paymentTimeLeftImage, paymentTimeLeftLayout,
          paymentTimeLeftText, promocodeInfo, promocodeText, promocodeValue, superOptionButton1,
          superOptionButton2, superOptionButton3, superOptionButton4);
    }
    // Runs only after a break, so id names the first view in lookup order that was missing;
    // getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
