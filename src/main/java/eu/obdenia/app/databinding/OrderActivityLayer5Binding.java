/*
 * Holds direct references to the views of the order_activity_layer_5 layout, which has a
 * FrameLayout root, address and company input fields, a checkbox row and a two-option radio
 * control. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order, wraps the included checkbox layout in its own binding, and
 * hands everything to the private constructor. Callers can also call bind directly on a tree they
 * inflated themselves. If any required id is absent, bind throws instead of returning a partly
 * filled binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class OrderActivityLayer5Binding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to FrameLayout, and getRoot returns this same
   * object so callers can place it in a window or parent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding for the included checkbox layout rather than a plain view, and
   * CheckboxCustomBlackBinding.bind, called in bind below, resolves that layout's own children.
   */
  @NonNull
  public final CheckboxCustomBlackBinding checkboxFactureLine;

  @NonNull
  public final RelativeLayout checkboxFactureLineLayout;

  @NonNull
  public final RelativeLayout checkboxFactureTextLayout;

  @NonNull
  public final TextView customersFactureTxvw1;

  @NonNull
  public final EditTextSpecialHint editCity;

  @NonNull
  public final EditTextSpecialHint editCompany;

  @NonNull
  public final EditTextSpecialHint editCompanyId;

  @NonNull
  public final EditTextSpecialHint editCompanyInn;

  @NonNull
  public final EditTextSpecialHint editHouse;

  @NonNull
  public final EditTextSpecialHint editName;

  @NonNull
  public final EditTextSpecialHint editPostal;

  @NonNull
  public final EditTextSpecialHint editState;

  @NonNull
  public final EditTextSpecialHint editStreet;

  @NonNull
  public final LinearLayout factureDataContentLayer;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final CustomDoubleRadioButton typeRadioButton;

  /**
   * The constructor is private, so instances come only from bind, which builds one only after
   * every argument has been found.
   */
  private OrderActivityLayer5Binding(@NonNull FrameLayout rootView,
      @NonNull CheckboxCustomBlackBinding checkboxFactureLine,
      @NonNull RelativeLayout checkboxFactureLineLayout,
      @NonNull RelativeLayout checkboxFactureTextLayout, @NonNull TextView customersFactureTxvw1,
      @NonNull EditTextSpecialHint editCity, @NonNull EditTextSpecialHint editCompany,
      @NonNull EditTextSpecialHint editCompanyId, @NonNull EditTextSpecialHint editCompanyInn,
      @NonNull EditTextSpecialHint editHouse, @NonNull EditTextSpecialHint editName,
      @NonNull EditTextSpecialHint editPostal, @NonNull EditTextSpecialHint editState,
      @NonNull EditTextSpecialHint editStreet, @NonNull LinearLayout factureDataContentLayer,
      @NonNull RelativeLayout mainItemLayout, @NonNull CustomDoubleRadioButton typeRadioButton) {
    this.rootView = rootView;
    this.checkboxFactureLine = checkboxFactureLine;
    this.checkboxFactureLineLayout = checkboxFactureLineLayout;
    this.checkboxFactureTextLayout = checkboxFactureTextLayout;
    this.customersFactureTxvw1 = customersFactureTxvw1;
    this.editCity = editCity;
    this.editCompany = editCompany;
    this.editCompanyId = editCompanyId;
    this.editCompanyInn = editCompanyInn;
    this.editHouse = editHouse;
    this.editName = editName;
    this.editPostal = editPostal;
    this.editState = editState;
    this.editStreet = editStreet;
    this.factureDataContentLayer = factureDataContentLayer;
    this.mainItemLayout = mainItemLayout;
    this.typeRadioButton = typeRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static OrderActivityLayer5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityLayer5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters, but attachment
    // is kept false. Attaching here would make inflate return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.order_activity_layer_5, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups stop at the first absent id. So if both edit_company and edit_house are missing,
    // only edit_company is named in the exception, and edit_house surfaces on the next run.
    missingId: {
      id = R.id.checkbox_facture_line;
      // Found as a plain View, and the next line turns it into the included layout's binding.
      View checkboxFactureLine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFactureLine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the included layout
      // happens before any outer id after it is checked.
      CheckboxCustomBlackBinding binding_checkboxFactureLine = CheckboxCustomBlackBinding.bind(checkboxFactureLine);

      id = R.id.checkbox_facture_line_layout;
      RelativeLayout checkboxFactureLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFactureLineLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_facture_text_layout;
      RelativeLayout checkboxFactureTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFactureTextLayout == null) {
        break missingId;
      }

      id = R.id.customersFactureTxvw1;
      TextView customersFactureTxvw1 = ViewBindings.findChildViewById(rootView, id);
      if (customersFactureTxvw1 == null) {
        break missingId;
      }

      id = R.id.edit_city;
      // findChildViewById is generic, so assigning its result to EditTextSpecialHint casts the
      // view. A view with this id but another type fails with ClassCastException, not with the
      // missing-view message.
      EditTextSpecialHint editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_company;
      EditTextSpecialHint editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.edit_company_id;
      EditTextSpecialHint editCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyId == null) {
        break missingId;
      }

      id = R.id.edit_company_inn;
      EditTextSpecialHint editCompanyInn = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyInn == null) {
        break missingId;
      }

      id = R.id.edit_house;
      EditTextSpecialHint editHouse = ViewBindings.findChildViewById(rootView, id);
      if (editHouse == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditTextSpecialHint editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_postal;
      EditTextSpecialHint editPostal = ViewBindings.findChildViewById(rootView, id);
      if (editPostal == null) {
        break missingId;
      }

      id = R.id.edit_state;
      EditTextSpecialHint editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditTextSpecialHint editStreet = ViewBindings.findChildViewById(rootView, id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.facture_data_content_layer;
      LinearLayout factureDataContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (factureDataContentLayer == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.type_radio_button;
      CustomDoubleRadioButton typeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioButton == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every id was found, so a root of another type
      // still fails here with ClassCastException.
      return new OrderActivityLayer5Binding((FrameLayout) rootView, binding_checkboxFactureLine,
          checkboxFactureLineLayout, checkboxFactureTextLayout, customersFactureTxvw1, editCity,
          editCompany, editCompanyId, editCompanyInn, editHouse, editName, editPostal, editState,
          editStreet, factureDataContentLayer, mainItemLayout, typeRadioButton);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns that id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
