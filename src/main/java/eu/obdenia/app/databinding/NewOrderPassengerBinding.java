/*
 * Binds the views of the new_order_passenger layout, whose content is inflated straight into a
 * caller-supplied parent, to typed public fields. inflate adds the layout's content to the parent
 * and then hands the parent itself to bind. bind looks up each required child by ID in field
 * declaration order, and either builds the binding through the private constructor or throws on
 * the first ID it cannot find. The parent becomes the binding's root, so the caller and this
 * binding share one ViewGroup.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.PopupMenuButton;

import eu.obdenia.app.R;

/**
 * Each lookup in bind is generic in its result type, so the widget class is fixed only by the
 * local variable it is assigned to. A view of another class under a bound ID fails with
 * ClassCastException at that assignment, not with the missing-ID exception.
 */
@SuppressWarnings("unchecked")
public final class NewOrderPassengerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnBirthDay;

  @NonNull
  public final PopupMenuButton btnCitizenship;

  @NonNull
  public final Button btnDocExpireDate;

  @NonNull
  public final PopupMenuButton btnDocType;

  @NonNull
  public final PopupMenuButton btnTrainDiscount;

  @NonNull
  public final CheckBox chbBaggageAnimal;

  @NonNull
  public final CheckBox chbBaggageOver;

  @NonNull
  public final CheckBox chbBedclothes;

  @NonNull
  public final View dividerBaggage;

  @NonNull
  public final View dividerBaggageAnimal;

  @NonNull
  public final View dividerBedclothes;

  @NonNull
  public final View dividerBirthDay;

  @NonNull
  public final View dividerCitizenship;

  @NonNull
  public final View dividerDoc;

  @NonNull
  public final View dividerDocExpireDate;

  @NonNull
  public final View dividerGender;

  @NonNull
  public final View dividerMiddlename;

  @NonNull
  public final EditText editDocNumber;

  @NonNull
  public final EditText editMiddlename;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSurname;

  @NonNull
  public final TextView headerTextLeft;

  @NonNull
  public final RadioButton orderGenderFemale;

  @NonNull
  public final RadioButton orderGenderMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final LinearLayout rootDoc;

  @NonNull
  public final TableLayout trainSwitches;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once an
   * instance exists. Many neighbouring parameters share a type (View, EditText), so a swapped
   * argument in bind would still compile.
   */
  private NewOrderPassengerBinding(@NonNull View rootView, @NonNull Button btnBirthDay,
      @NonNull PopupMenuButton btnCitizenship, @NonNull Button btnDocExpireDate,
      @NonNull PopupMenuButton btnDocType, @NonNull PopupMenuButton btnTrainDiscount,
      @NonNull CheckBox chbBaggageAnimal, @NonNull CheckBox chbBaggageOver,
      @NonNull CheckBox chbBedclothes, @NonNull View dividerBaggage,
      @NonNull View dividerBaggageAnimal, @NonNull View dividerBedclothes,
      @NonNull View dividerBirthDay, @NonNull View dividerCitizenship, @NonNull View dividerDoc,
      @NonNull View dividerDocExpireDate, @NonNull View dividerGender,
      @NonNull View dividerMiddlename, @NonNull EditText editDocNumber,
      @NonNull EditText editMiddlename, @NonNull EditText editName, @NonNull EditText editSurname,
      @NonNull TextView headerTextLeft, @NonNull RadioButton orderGenderFemale,
      @NonNull RadioButton orderGenderMale, @NonNull RadioGroup rgGender,
      @NonNull LinearLayout rootDoc, @NonNull TableLayout trainSwitches) {
    this.rootView = rootView;
    this.btnBirthDay = btnBirthDay;
    this.btnCitizenship = btnCitizenship;
    this.btnDocExpireDate = btnDocExpireDate;
    this.btnDocType = btnDocType;
    this.btnTrainDiscount = btnTrainDiscount;
    this.chbBaggageAnimal = chbBaggageAnimal;
    this.chbBaggageOver = chbBaggageOver;
    this.chbBedclothes = chbBedclothes;
    this.dividerBaggage = dividerBaggage;
    this.dividerBaggageAnimal = dividerBaggageAnimal;
    this.dividerBedclothes = dividerBedclothes;
    this.dividerBirthDay = dividerBirthDay;
    this.dividerCitizenship = dividerCitizenship;
    this.dividerDoc = dividerDoc;
    this.dividerDocExpireDate = dividerDocExpireDate;
    this.dividerGender = dividerGender;
    this.dividerMiddlename = dividerMiddlename;
    this.editDocNumber = editDocNumber;
    this.editMiddlename = editMiddlename;
    this.editName = editName;
    this.editSurname = editSurname;
    this.headerTextLeft = headerTextLeft;
    this.orderGenderFemale = orderGenderFemale;
    this.orderGenderMale = orderGenderMale;
    this.rgGender = rgGender;
    this.rootDoc = rootDoc;
    this.trainSwitches = trainSwitches;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is {@code null}.
   */
  @NonNull
  public static NewOrderPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with a
    // message naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the returned view is not needed here.
    inflater.inflate(R.layout.new_order_passenger, parent);
    // Binding against parent means lookups search everything parent holds, so a view already in it
    // with one of these IDs, for example from an earlier inflate into the same parent, may be
    // bound instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static NewOrderPassengerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the block, it still names the view that
    // was missing.
    int id;
    // The labeled block gives every missing view one exit: the success path returns from inside
    // it, and only a break reaches the code below, which reports the failing ID.
    missingId: {
      id = R.id.btn_birth_day;
      // Lookups stop at the first miss, so when several required views are absent only the
      // earliest in this order is reported, starting with btn_birth_day.
      Button btnBirthDay = ViewBindings.findChildViewById(rootView, R.id.btn_birth_day);
      if (btnBirthDay == null) {
        break missingId;
      }

      id = R.id.btn_citizenship;
      PopupMenuButton btnCitizenship = ViewBindings.findChildViewById(rootView, R.id.btn_citizenship);
      if (btnCitizenship == null) {
        break missingId;
      }

      id = R.id.btn_doc_expire_date;
      Button btnDocExpireDate = ViewBindings.findChildViewById(rootView, R.id.btn_doc_expire_date);
      if (btnDocExpireDate == null) {
        break missingId;
      }

      id = R.id.btn_doc_type;
      PopupMenuButton btnDocType = ViewBindings.findChildViewById(rootView, R.id.btn_doc_type);
      if (btnDocType == null) {
        break missingId;
      }

      id = R.id.btn_train_discount;
      PopupMenuButton btnTrainDiscount = ViewBindings.findChildViewById(rootView, R.id.btn_train_discount);
      if (btnTrainDiscount == null) {
        break missingId;
      }

      id = R.id.chb_baggage_animal;
      CheckBox chbBaggageAnimal = ViewBindings.findChildViewById(rootView, R.id.chb_baggage_animal);
      if (chbBaggageAnimal == null) {
        break missingId;
      }

      id = R.id.chb_baggage_over;
      CheckBox chbBaggageOver = ViewBindings.findChildViewById(rootView, R.id.chb_baggage_over);
      if (chbBaggageOver == null) {
        break missingId;
      }

      id = R.id.chb_bedclothes;
      CheckBox chbBedclothes = ViewBindings.findChildViewById(rootView, R.id.chb_bedclothes);
      if (chbBedclothes == null) {
        break missingId;
      }

      id = R.id.divider_baggage;
      View dividerBaggage = ViewBindings.findChildViewById(rootView, R.id.divider_baggage);
      if (dividerBaggage == null) {
        break missingId;
      }

      id = R.id.divider_baggage_animal;
      View dividerBaggageAnimal = ViewBindings.findChildViewById(rootView, R.id.divider_baggage_animal);
      if (dividerBaggageAnimal == null) {
        break missingId;
      }

      id = R.id.divider_bedclothes;
      View dividerBedclothes = ViewBindings.findChildViewById(rootView, R.id.divider_bedclothes);
      if (dividerBedclothes == null) {
        break missingId;
      }

      id = R.id.divider_birth_day;
      View dividerBirthDay = ViewBindings.findChildViewById(rootView, R.id.divider_birth_day);
      if (dividerBirthDay == null) {
        break missingId;
      }

      id = R.id.divider_citizenship;
      View dividerCitizenship = ViewBindings.findChildViewById(rootView, R.id.divider_citizenship);
      if (dividerCitizenship == null) {
        break missingId;
      }

      id = R.id.divider_doc;
      View dividerDoc = ViewBindings.findChildViewById(rootView, R.id.divider_doc);
      if (dividerDoc == null) {
        break missingId;
      }

      id = R.id.divider_doc_expire_date;
      View dividerDocExpireDate = ViewBindings.findChildViewById(rootView, R.id.divider_doc_expire_date);
      if (dividerDocExpireDate == null) {
        break missingId;
      }

      id = R.id.divider_gender;
      View dividerGender = ViewBindings.findChildViewById(rootView, R.id.divider_gender);
      if (dividerGender == null) {
        break missingId;
      }

      id = R.id.divider_middlename;
      View dividerMiddlename = ViewBindings.findChildViewById(rootView, R.id.divider_middlename);
      if (dividerMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_doc_number;
      EditText editDocNumber = ViewBindings.findChildViewById(rootView, R.id.edit_doc_number);
      if (editDocNumber == null) {
        break missingId;
      }

      id = R.id.edit_middlename;
      EditText editMiddlename = ViewBindings.findChildViewById(rootView, R.id.edit_middlename);
      if (editMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, R.id.edit_name);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_surname;
      EditText editSurname = ViewBindings.findChildViewById(rootView, R.id.edit_surname);
      if (editSurname == null) {
        break missingId;
      }

      id = R.id.header_text_left;
      TextView headerTextLeft = ViewBindings.findChildViewById(rootView, R.id.header_text_left);
      if (headerTextLeft == null) {
        break missingId;
      }

      id = R.id.order_gender_female;
      RadioButton orderGenderFemale = ViewBindings.findChildViewById(rootView, R.id.order_gender_female);
      if (orderGenderFemale == null) {
        break missingId;
      }

      id = R.id.order_gender_male;
      RadioButton orderGenderMale = ViewBindings.findChildViewById(rootView, R.id.order_gender_male);
      if (orderGenderMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, R.id.rg_gender);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.root_doc;
      LinearLayout rootDoc = ViewBindings.findChildViewById(rootView, R.id.root_doc);
      if (rootDoc == null) {
        break missingId;
      }

      id = R.id.train_switches;
      TableLayout trainSwitches = ViewBindings.findChildViewById(rootView, R.id.train_switches);
      if (trainSwitches == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the root passes through without a cast
      // because the root field is a plain View.
      return new NewOrderPassengerBinding(rootView, btnBirthDay, btnCitizenship, btnDocExpireDate,
          btnDocType, btnTrainDiscount, chbBaggageAnimal, chbBaggageOver, chbBedclothes,
          dividerBaggage, dividerBaggageAnimal, dividerBedclothes, dividerBirthDay,
          dividerCitizenship, dividerDoc, dividerDocExpireDate, dividerGender, dividerMiddlename,
          editDocNumber, editMiddlename, editName, editSurname, headerTextLeft, orderGenderFemale,
          orderGenderMale, rgGender, rootDoc, trainSwitches);
    }
    // Example: if edit_name is absent, id still equals R.id.edit_name after the break, and
    // getResourceName turns it into the package:type/entry string ending in id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
