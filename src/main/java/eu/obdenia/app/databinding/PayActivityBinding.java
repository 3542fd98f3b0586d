/*
 * Binds the payment-screen layout, rooted in a FrameLayout, to seventeen typed fields: four
 * buttons, three images, three ListViews, two RelativeLayouts, two titles, two dividers and a
 * PopupMenuButton. Control runs from either inflate overload into bind, which looks each view up
 * in a fixed order and calls the private constructor only when all of them are present. A missing
 * view ends binding with a NullPointerException naming its resource. The object keeps no state
 * beyond these view references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

public final class PayActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as a FrameLayout, so callers need
   * no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonChooseBankcard;

  @NonNull
  public final Button buttonChooseBanktransfer;

  @NonNull
  public final Button buttonChooseElectronicmoney;

  @NonNull
  public final Button buttonToPay;

  @NonNull
  public final ImageView imageChooseBankcard;

  @NonNull
  public final ImageView imageChooseBanktransfer;

  @NonNull
  public final ImageView imageChooseElectronicmoney;

  @NonNull
  public final ListView listBankCards;

  @NonNull
  public final ListView listBankTransfer;

  @NonNull
  public final ListView listElectronMoney;

  @NonNull
  public final RelativeLayout payActivityChooseCurrencyLayer;

  @NonNull
  public final RelativeLayout payActivityRelativelayoutwithvariants;

  @NonNull
  public final TextView payActivityTitlePaymentoptions;

  @NonNull
  public final PopupMenuButton popupChooseCurrency;

  @NonNull
  public final View sdlTitleDivider1;

  @NonNull
  public final View sdlTitleDivider2;

  @NonNull
  public final TextView titleChoosePaymentvariant;

  /**
   * Reached only from bind with every argument already checked for null; the fields are final and
   * are never reassigned afterwards.
   */
  private PayActivityBinding(@NonNull FrameLayout rootView, @NonNull Button buttonChooseBankcard,
      @NonNull Button buttonChooseBanktransfer, @NonNull Button buttonChooseElectronicmoney,
      @NonNull Button buttonToPay, @NonNull ImageView imageChooseBankcard,
      @NonNull ImageView imageChooseBanktransfer, @NonNull ImageView imageChooseElectronicmoney,
      @NonNull ListView listBankCards, @NonNull ListView listBankTransfer,
      @NonNull ListView listElectronMoney, @NonNull RelativeLayout payActivityChooseCurrencyLayer,
      @NonNull RelativeLayout payActivityRelativelayoutwithvariants,
      @NonNull TextView payActivityTitlePaymentoptions, @NonNull PopupMenuButton popupChooseCurrency,
      @NonNull View sdlTitleDivider1, @NonNull View sdlTitleDivider2,
      @NonNull TextView titleChoosePaymentvariant) {
    this.rootView = rootView;
    this.buttonChooseBankcard = buttonChooseBankcard;
    this.buttonChooseBanktransfer = buttonChooseBanktransfer;
    this.buttonChooseElectronicmoney = buttonChooseElectronicmoney;
    this.buttonToPay = buttonToPay;
    this.imageChooseBankcard = imageChooseBankcard;
    this.imageChooseBanktransfer = imageChooseBanktransfer;
    this.imageChooseElectronicmoney = imageChooseElectronicmoney;
    this.listBankCards = listBankCards;
    this.listBankTransfer = listBankTransfer;
    this.listElectronMoney = listElectronMoney;
    this.payActivityChooseCurrencyLayer = payActivityChooseCurrencyLayer;
    this.payActivityRelativelayoutwithvariants = payActivityRelativelayoutwithvariants;
    this.payActivityTitlePaymentoptions = payActivityTitlePaymentoptions;
    this.popupChooseCurrency = popupChooseCurrency;
    this.sdlTitleDivider1 = sdlTitleDivider1;
    this.sdlTitleDivider2 = sdlTitleDivider2;
    this.titleChoosePaymentvariant = titleChoosePaymentvariant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, if asked for, happens separately so the value
    // passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws; the
    // binding returned is the same in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id, looks the view up under rootView and breaks out on null. The order
    // decides which id is reported when several are missing: with both button_to_pay and
    // list_bank_cards absent, only button_to_pay is named, since it is checked first.
    missingId: {
      id = R.id.button_choose_bankcard;
      // The lookup is generic and its result is cast to Button at this assignment, so a view of
      // another class under this id throws ClassCastException rather than the missing-id error.
      Button buttonChooseBankcard = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseBankcard == null) {
        break missingId;
      }

      id = R.id.button_choose_banktransfer;
      Button buttonChooseBanktransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseBanktransfer == null) {
        break missingId;
      }

      id = R.id.button_choose_electronicmoney;
      Button buttonChooseElectronicmoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseElectronicmoney == null) {
        break missingId;
      }

      id = R.id.button_to_pay;
      Button buttonToPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonToPay == null) {
        break missingId;
      }

      id = R.id.image_choose_bankcard;
      ImageView imageChooseBankcard = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseBankcard == null) {
        break missingId;
      }

      id = R.id.image_choose_banktransfer;
      ImageView imageChooseBanktransfer = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseBanktransfer == null) {
        break missingId;
      }

      id = R.id.image_choose_electronicmoney;
      ImageView imageChooseElectronicmoney = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseElectronicmoney == null) {
        break missingId;
      }

      id = R.id.list_bank_cards;
      // The ListViews are only found here; this class puts no adapter on them.
      ListView listBankCards = ViewBindings.findChildViewById(rootView, id);
      if (listBankCards == null) {
        break missingId;
      }

      id = R.id.list_bank_transfer;
      ListView listBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (listBankTransfer == null) {
        break missingId;
      }

      id = R.id.list_electron_money;
      ListView listElectronMoney = ViewBindings.findChildViewById(rootView, id);
      if (listElectronMoney == null) {
        break missingId;
      }

      id = R.id.pay_activity_choose_currency_layer;
      RelativeLayout payActivityChooseCurrencyLayer = ViewBindings.findChildViewById(rootView, id);
      if (payActivityChooseCurrencyLayer == null) {
        break missingId;
      }

      id = R.id.pay_activity_relativelayoutwithvariants;
      RelativeLayout payActivityRelativelayoutwithvariants = ViewBindings.findChildViewById(rootView, id);
      if (payActivityRelativelayoutwithvariants == null) {
        break missingId;
      }

      id = R.id.pay_activity_title_paymentoptions;
      TextView payActivityTitlePaymentoptions = ViewBindings.findChildViewById(rootView, id);
      if (payActivityTitlePaymentoptions == null) {
        break missingId;
      }

      id = R.id.popup_choose_currency;
      // The view at this id must be a PopupMenuButton or a subclass, or the assignment throws
      // ClassCastException.
      PopupMenuButton popupChooseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (popupChooseCurrency == null) {
        break missingId;
      }

      id = R.id.sdl__titleDivider_1;
      // The dividers are typed as plain View, so any view class passes these two checks.
      View sdlTitleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (sdlTitleDivider1 == null) {
        break missingId;
      }

      id = R.id.sdl__titleDivider_2;
      View sdlTitleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (sdlTitleDivider2 == null) {
        break missingId;
      }

      id = R.id.title_choose_paymentvariant;
      TextView titleChoosePaymentvariant = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePaymentvariant == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root is cast to FrameLayout
      // here, and a root of another type throws ClassCastException.
      return new PayActivityBinding((FrameLayout) rootView, buttonChooseBankcard,
          buttonChooseBanktransfer, buttonChooseElectronicmoney, buttonToPay, imageChooseBankcard,
          imageChooseBanktransfer, imageChooseElectronicmoney, listBankCards, listBankTransfer,
          listElectronMoney, payActivityChooseCurrencyLayer, payActivityRelativelayoutwithvariants,
          payActivityTitlePaymentoptions, popupChooseCurrency, sdlTitleDivider1, sdlTitleDivider2,
          titleChoosePaymentvariant);
    }
    // Reached only through a break, with id holding the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, and its message is the fixed prefix
    // followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
