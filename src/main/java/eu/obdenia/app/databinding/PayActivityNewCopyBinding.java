/*
 * Wraps the pay_activity_new_copy layout in an object that holds a typed reference to each
 * required child view plus its LinearLayout root. Callers either call inflate, which inflates the
 * layout, optionally adds it to a parent and hands the root to bind, or call bind directly on a
 * view they already hold. bind looks up each id under the root in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Once built, the object keeps only final references and no other state.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

/**
 * Instances come only from bind, so holding one means every lookup succeeded; the binding neither
 * detaches nor clears the views it references.
 */
public final class PayActivityNewCopyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as LinearLayout because bind casts
   * the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor from a non-null lookup result, so
   * callers may use it without null checks. Its static type is the one bind asked
   * findChildViewById for.
   */
  @NonNull
  public final Button buttonChooseBankcard;

  @NonNull
  public final Button buttonChooseBanktransfer;

  @NonNull
  public final Button buttonChooseElectronicmoney;

  /**
   * Typed as CommonBlueButton, so bind needs the view at button_mid_view to be that class or a
   * subclass; any other class fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final TextView currencyChoice;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final ImageView imageChooseBankcard;

  @NonNull
  public final ImageView imageChooseBanktransfer;

  @NonNull
  public final ImageView imageChooseElectronicmoney;

  /**
   * The list views are only located here; the binding sets no adapter or items, so whatever fills
   * them must do so after bind returns.
   */
  @NonNull
  public final ListView listBankCards;

  @NonNull
  public final ListView listBankTransfer;

  @NonNull
  public final ListView listElectronMoney;

  /**
   * These views are held as plain View, so only View methods such as setVisibility are available
   * on them without a cast.
   */
  @NonNull
  public final View middlePartUnderline1;

  @NonNull
  public final View middlePartUnderline2;

  @NonNull
  public final View middlePartUnderline21;

  @NonNull
  public final View middlePartUnderline3;

  @NonNull
  public final View middlePartUnderline31;

  @NonNull
  public final RelativeLayout payActivityChooseCurrencyLayer;

  @NonNull
  public final RelativeLayout payActivityPaymentSubType;

  @NonNull
  public final RelativeLayout payActivityRelativelayoutwithvariants;

  @NonNull
  public final TextView payActivityTitlePaymentoptions;

  @NonNull
  public final TextView paymentTimeLeftHeader;

  @NonNull
  public final ImageView paymentTimeLeftImage;

  @NonNull
  public final TextView paymentTimeLeftText;

  @NonNull
  public final RelativeLayout paymentType1Layout;

  @NonNull
  public final TextView paymentType1LayoutText;

  @NonNull
  public final RelativeLayout paymentType2Layout;

  @NonNull
  public final TextView paymentType2LayoutText;

  @NonNull
  public final RelativeLayout paymentType3Layout;

  @NonNull
  public final TextView paymentType3LayoutText;

  @NonNull
  public final TextView titleChoosePaymentvariant;

  /**
   * Private so that bind is its only caller; it stores the already checked views without further
   * checks. Many neighbouring arguments share a type, so swapping two of them would still compile
   * and bind the wrong view to a field.
   */
  private PayActivityNewCopyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChooseBankcard, @NonNull Button buttonChooseBanktransfer,
      @NonNull Button buttonChooseElectronicmoney, @NonNull CommonBlueButton buttonMidView,
      @NonNull TextView currencyChoice, @NonNull ImageView currencyImage,
      @NonNull ImageView imageChooseBankcard, @NonNull ImageView imageChooseBanktransfer,
      @NonNull ImageView imageChooseElectronicmoney, @NonNull ListView listBankCards,
      @NonNull ListView listBankTransfer, @NonNull ListView listElectronMoney,
      @NonNull View middlePartUnderline1, @NonNull View middlePartUnderline2,
      @NonNull View middlePartUnderline21, @NonNull View middlePartUnderline3,
      @NonNull View middlePartUnderline31, @NonNull RelativeLayout payActivityChooseCurrencyLayer,
      @NonNull RelativeLayout payActivityPaymentSubType,
      @NonNull RelativeLayout payActivityRelativelayoutwithvariants,
      @NonNull TextView payActivityTitlePaymentoptions, @NonNull TextView paymentTimeLeftHeader,
      @NonNull ImageView paymentTimeLeftImage, @NonNull TextView paymentTimeLeftText,
      @NonNull RelativeLayout paymentType1Layout, @NonNull TextView paymentType1LayoutText,
      @NonNull RelativeLayout paymentType2Layout, @NonNull TextView paymentType2LayoutText,
      @NonNull RelativeLayout paymentType3Layout, @NonNull TextView paymentType3LayoutText,
      @NonNull TextView titleChoosePaymentvariant) {
    this.rootView = rootView;
    this.buttonChooseBankcard = buttonChooseBankcard;
    this.buttonChooseBanktransfer = buttonChooseBanktransfer;
    this.buttonChooseElectronicmoney = buttonChooseElectronicmoney;
    this.buttonMidView = buttonMidView;
    this.currencyChoice = currencyChoice;
    this.currencyImage = currencyImage;
    this.imageChooseBankcard = imageChooseBankcard;
    this.imageChooseBanktransfer = imageChooseBanktransfer;
    this.imageChooseElectronicmoney = imageChooseElectronicmoney;
    this.listBankCards = listBankCards;
    this.listBankTransfer = listBankTransfer;
    this.listElectronMoney = listElectronMoney;
    this.middlePartUnderline1 = middlePartUnderline1;
    this.middlePartUnderline2 = middlePartUnderline2;
    this.middlePartUnderline21 = middlePartUnderline21;
    this.middlePartUnderline3 = middlePartUnderline3;
    this.middlePartUnderline31 = middlePartUnderline31;
    this.payActivityChooseCurrencyLayer = payActivityChooseCurrencyLayer;
    this.payActivityPaymentSubType = payActivityPaymentSubType;
    this.payActivityRelativelayoutwithvariants = payActivityRelativelayoutwithvariants;
    this.payActivityTitlePaymentoptions = payActivityTitlePaymentoptions;
    this.paymentTimeLeftHeader = paymentTimeLeftHeader;
    this.paymentTimeLeftImage = paymentTimeLeftImage;
    this.paymentTimeLeftText = paymentTimeLeftText;
    this.paymentType1Layout = paymentType1Layout;
    this.paymentType1LayoutText = paymentType1LayoutText;
    this.paymentType2Layout = paymentType2Layout;
    this.paymentType2LayoutText = paymentType2LayoutText;
    this.paymentType3Layout = paymentType3Layout;
    this.paymentType3LayoutText = paymentType3LayoutText;
    this.titleChoosePaymentvariant = titleChoosePaymentvariant;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * unattached; the caller must attach it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static PayActivityNewCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and a NullPointerException follows.
   */
  @NonNull
  public static PayActivityNewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.pay_activity_new_copy, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout's root
    // view, which bind needs both to search for children and to cast to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on one returned by inflate.
   * Each lookup searches under rootView, so the ids must belong to descendants of it.
   */
  @NonNull
  public static PayActivityNewCopyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups stop at the first miss, so if both currency_choice and title_choose_paymentvariant
    // are absent, only currency_choice is reported because it is searched earlier.
    missingId: {
      id = R.id.button_choose_bankcard;
      // findChildViewById is generic in its return type, so this assignment casts the result to
      // Button. A view of another class under this id throws ClassCastException instead of
      // reaching the null check.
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

      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.middle_part_underline_1;
      View middlePartUnderline1 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline1 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_2;
      View middlePartUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline2 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_2_1;
      View middlePartUnderline21 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline21 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_3;
      View middlePartUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline3 == null) {
        break missingId;
      }

      id = R.id.middle_part_underline_3_1;
      View middlePartUnderline31 = ViewBindings.findChildViewById(rootView, id);
      if (middlePartUnderline31 == null) {
        break missingId;
      }

      id = R.id.pay_activity_choose_currency_layer;
      RelativeLayout payActivityChooseCurrencyLayer = ViewBindings.findChildViewById(rootView, id);
      if (payActivityChooseCurrencyLayer == null) {
        break missingId;
      }

      id = R.id.pay_activity_payment_sub_type;
      RelativeLayout payActivityPaymentSubType = ViewBindings.findChildViewById(rootView, id);
      if (payActivityPaymentSubType == null) {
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

      id = R.id.payment_time_left_text;
      TextView paymentTimeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftText == null) {
        break missingId;
      }

      id = R.id.payment_type_1_layout;
      RelativeLayout paymentType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (paymentType1Layout == null) {
        break missingId;
      }

      id = R.id.payment_type_1_layout_text;
      TextView paymentType1LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (paymentType1LayoutText == null) {
        break missingId;
      }

      id = R.id.payment_type_2_layout;
      RelativeLayout paymentType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (paymentType2Layout == null) {
        break missingId;
      }

      id = R.id.payment_type_2_layout_text;
      TextView paymentType2LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (paymentType2LayoutText == null) {
        break missingId;
      }

      id = R.id.payment_type_3_layout;
      RelativeLayout paymentType3Layout = ViewBindings.findChildViewById(rootView, id);
      if (paymentType3Layout == null) {
        break missingId;
      }

      id = R.id.payment_type_3_layout_text;
      TextView paymentType3LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (paymentType3LayoutText == null) {
        break missingId;
      }

      id = R.id.title_choose_paymentvariant;
      TextView titleChoosePaymentvariant = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePaymentvariant == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type passes every lookup and then fails here with ClassCastException.
      return new PayActivityNewCopyBinding((LinearLayout) rootView, buttonChooseBankcard,
          buttonChooseBanktransfer, buttonChooseElectronicmoney, buttonMidView, currencyChoice,
          currencyImage, imageChooseBankcard, imageChooseBanktransfer, imageChooseElectronicmoney,
          listBankCards, listBankTransfer, listElectronMoney, middlePartUnderline1,
          middlePartUnderline2, middlePartUnderline21, middlePartUnderline3, middlePartUnderline31,
          payActivityChooseCurrencyLayer, payActivityPaymentSubType,
          payActivityRelativelayoutwithvariants, payActivityTitlePaymentoptions,
          paymentTimeLeftHeader, paymentTimeLeftImage, paymentTimeLeftText, paymentType1Layout,
          paymentType1LayoutText, paymentType2Layout, paymentType2LayoutText, paymentType3Layout,
          paymentType3LayoutText, titleChoosePaymentvariant);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // with id/list_bank_cards when that list is absent. An id unknown to these resources would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, so callers that want to catch it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
