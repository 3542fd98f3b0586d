/*
 * Gives typed access to the views of the passenger personal-data layout, so callers reach them
 * through final fields instead of repeated id lookups. Control runs from inflate to bind to the
 * private constructor. inflate turns R.layout.order_passenger_personal_data_layer_1 into a view
 * tree, bind finds twelve child views under that root by id, and the constructor stores them with
 * the root. bind can also be used alone on a tree inflated elsewhere, provided its root is a
 * RelativeLayout holding those ids.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OrderPassengerPersonalDataLayer1Binding implements ViewBinding {
  /**
   * The root bind was called with, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields below are set only by the constructor, from views bind has already null-checked, so
   * none is null on a built binding.
   */
  @NonNull
  public final EditTextSpecialHint btnBirthDay;

  @NonNull
  public final EditTextSpecialHint btnDocExpireDate;

  @NonNull
  public final EditTextSpecialHint citizenshipEtf;

  @NonNull
  public final EditTextSpecialHint documentNumberEtr;

  @NonNull
  public final EditTextSpecialHint documentTypeEtf;

  @NonNull
  public final EditTextSpecialHint editMiddlename;

  @NonNull
  public final EditTextSpecialHint editName;

  @NonNull
  public final EditTextSpecialHint editSurname;

  @NonNull
  public final CustomDoubleRadioButton genderRadioButton;

  @NonNull
  public final TextView headerTextLeft;

  @NonNull
  public final TextView headerTextRight;

  @NonNull
  public final LinearLayout personalDataContentLayer;

  /**
   * Private, so bind is the only way to build one; it stores the references and checks nothing
   * itself.
   */
  private OrderPassengerPersonalDataLayer1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditTextSpecialHint btnBirthDay, @NonNull EditTextSpecialHint btnDocExpireDate,
      @NonNull EditTextSpecialHint citizenshipEtf, @NonNull EditTextSpecialHint documentNumberEtr,
      @NonNull EditTextSpecialHint documentTypeEtf, @NonNull EditTextSpecialHint editMiddlename,
      @NonNull EditTextSpecialHint editName, @NonNull EditTextSpecialHint editSurname,
      @NonNull CustomDoubleRadioButton genderRadioButton, @NonNull TextView headerTextLeft,
      @NonNull TextView headerTextRight, @NonNull LinearLayout personalDataContentLayer) {
    this.rootView = rootView;
    this.btnBirthDay = btnBirthDay;
    this.btnDocExpireDate = btnDocExpireDate;
    this.citizenshipEtf = citizenshipEtf;
    this.documentNumberEtr = documentNumberEtr;
    this.documentTypeEtf = documentTypeEtf;
    this.editMiddlename = editMiddlename;
    this.editName = editName;
    this.editSurname = editSurname;
    this.genderRadioButton = genderRadioButton;
    this.headerTextLeft = headerTextLeft;
    this.headerTextRight = headerTextRight;
    this.personalDataContentLayer = personalDataContentLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPassengerPersonalDataLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the root's layout_width and layout_height, so the
    // caller supplies LayoutParams when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPassengerPersonalDataLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for. The parent still supplies
    // LayoutParams for the root, and inflate returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.order_passenger_personal_data_layer_1, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static OrderPassengerPersonalDataLayer1Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both edit_name and edit_surname are absent,
      // edit_name is checked first and is the id in the message.
      id = R.id.btn_birth_day;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException here rather than the missing-view message.
      EditTextSpecialHint btnBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthDay == null) {
        break missingId;
      }

      id = R.id.btn_doc_expire_date;
      EditTextSpecialHint btnDocExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDocExpireDate == null) {
        break missingId;
      }

      id = R.id.citizenship_etf;
      EditTextSpecialHint citizenshipEtf = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipEtf == null) {
        break missingId;
      }

      id = R.id.document_number_etr;
      EditTextSpecialHint documentNumberEtr = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEtr == null) {
        break missingId;
      }

      id = R.id.document_type_etf;
      EditTextSpecialHint documentTypeEtf = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeEtf == null) {
        break missingId;
      }

      id = R.id.edit_middlename;
      EditTextSpecialHint editMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (editMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditTextSpecialHint editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_surname;
      EditTextSpecialHint editSurname = ViewBindings.findChildViewById(rootView, id);
      if (editSurname == null) {
        break missingId;
      }

      id = R.id.gender_radio_button;
      CustomDoubleRadioButton genderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioButton == null) {
        break missingId;
      }

      id = R.id.header_text_left;
      TextView headerTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLeft == null) {
        break missingId;
      }

      id = R.id.header_text_right;
      TextView headerTextRight = ViewBindings.findChildViewById(rootView, id);
      if (headerTextRight == null) {
        break missingId;
      }

      id = R.id.personal_data_content_layer;
      LinearLayout personalDataContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataContentLayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; with another root class, bind
      // fails here after the twelve lookups have succeeded.
      return new OrderPassengerPersonalDataLayer1Binding((RelativeLayout) rootView, btnBirthDay,
          btnDocExpireDate, citizenshipEtf, documentNumberEtr, documentTypeEtf, editMiddlename,
          editName, editSurname, genderRadioButton, headerTextLeft, headerTextRight,
          personalDataContentLayer);
    }
    // The full resource name, such as eu.obdenia.app:id/edit_name, says exactly which view the
    // layout lacks. The throw means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    // The id variable still holds the last value set, which is the lookup that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
