/*
 * Gives typed access to the views of the train-switches layout: six RelativeLayouts, two
 * CheckBoxCustomed views, a LinearLayout and two included checkbox sub-layouts. inflate turns
 * R.layout.order_passenger_train_switches_layer into a view tree, bind finds the children by id
 * under its root, and the private constructor stores them. The two included views are found as
 * plain View and passed to CheckboxCustomBlackBinding.bind, so their fields hold nested bindings
 * and callers go one level deeper for the views inside. The root must be a RelativeLayout, because
 * bind casts it when building the result.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;

import eu.obdenia.app.R;

public final class OrderPassengerTrainSwitchesLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chbAnimalLineLayout;

  /**
   * Holds the binding built from the view at chb_bedclothes_line, not that view itself.
   */
  @NonNull
  public final CheckboxCustomBlackBinding chbBedclothesLine;

  @NonNull
  public final RelativeLayout chbBedclothesLineLayout;

  /**
   * A separate view from chbBedclothesLineLayout, found under its own id
   * chb_bedclothes_line_layout_1; bind fails if either is absent.
   */
  @NonNull
  public final RelativeLayout chbBedclothesLineLayout1;

  @NonNull
  public final RelativeLayout chbEquipmentLineLayout;

  @NonNull
  public final CheckboxCustomBlackBinding chbTrainBaggageLine;

  @NonNull
  public final RelativeLayout chbTrainBaggageLineLayout;

  @NonNull
  public final RelativeLayout chbTrainBaggageLineLayout1;

  @NonNull
  public final CheckBoxCustomed checkBoxAnimal;

  @NonNull
  public final CheckBoxCustomed checkBoxEquipment;

  @NonNull
  public final LinearLayout trainSwitchesContentLayer;

  /**
   * Private, so instances come only from bind; it stores what bind passes and checks nothing.
   */
  private OrderPassengerTrainSwitchesLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chbAnimalLineLayout,
      @NonNull CheckboxCustomBlackBinding chbBedclothesLine,
      @NonNull RelativeLayout chbBedclothesLineLayout,
      @NonNull RelativeLayout chbBedclothesLineLayout1,
      @NonNull RelativeLayout chbEquipmentLineLayout,
      @NonNull CheckboxCustomBlackBinding chbTrainBaggageLine,
      @NonNull RelativeLayout chbTrainBaggageLineLayout,
      @NonNull RelativeLayout chbTrainBaggageLineLayout1,
      @NonNull CheckBoxCustomed checkBoxAnimal, @NonNull CheckBoxCustomed checkBoxEquipment,
      @NonNull LinearLayout trainSwitchesContentLayer) {
    this.rootView = rootView;
    this.chbAnimalLineLayout = chbAnimalLineLayout;
    this.chbBedclothesLine = chbBedclothesLine;
    this.chbBedclothesLineLayout = chbBedclothesLineLayout;
    this.chbBedclothesLineLayout1 = chbBedclothesLineLayout1;
    this.chbEquipmentLineLayout = chbEquipmentLineLayout;
    this.chbTrainBaggageLine = chbTrainBaggageLine;
    this.chbTrainBaggageLineLayout = chbTrainBaggageLineLayout;
    this.chbTrainBaggageLineLayout1 = chbTrainBaggageLineLayout1;
    this.checkBoxAnimal = checkBoxAnimal;
    this.checkBoxEquipment = checkBoxEquipment;
    this.trainSwitchesContentLayer = trainSwitchesContentLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPassengerTrainSwitchesLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_width and layout_height, so the
    // caller must supply LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPassengerTrainSwitchesLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root, not the parent; the
    // parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.order_passenger_train_switches_layer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPassengerTrainSwitchesLayerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If chb_animal_line_layout and checkBoxAnimal are both absent, this first lookup ends the
      // block and chb_animal_line_layout is the id reported.
      id = R.id.chb_animal_line_layout;
      RelativeLayout chbAnimalLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbAnimalLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_bedclothes_line;
      View chbBedclothesLine = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothesLine == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null; anything it
      // throws propagates out of this bind, as nothing here catches it.
      CheckboxCustomBlackBinding binding_chbBedclothesLine = CheckboxCustomBlackBinding.bind(chbBedclothesLine);

      id = R.id.chb_bedclothes_line_layout;
      RelativeLayout chbBedclothesLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothesLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_bedclothes_line_layout_1;
      RelativeLayout chbBedclothesLineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbBedclothesLineLayout1 == null) {
        break missingId;
      }

      id = R.id.chb_equipment_line_layout;
      RelativeLayout chbEquipmentLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbEquipmentLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_train_baggage_line;
      View chbTrainBaggageLine = ViewBindings.findChildViewById(rootView, id);
      if (chbTrainBaggageLine == null) {
        break missingId;
      }
      // Same wrapping as for chb_bedclothes_line; if a later lookup fails, both nested bindings
      // made so far are dropped with the throw.
      CheckboxCustomBlackBinding binding_chbTrainBaggageLine = CheckboxCustomBlackBinding.bind(chbTrainBaggageLine);

      id = R.id.chb_train_baggage_line_layout;
      RelativeLayout chbTrainBaggageLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (chbTrainBaggageLineLayout == null) {
        break missingId;
      }

      id = R.id.chb_train_baggage_line_layout_1;
      RelativeLayout chbTrainBaggageLineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (chbTrainBaggageLineLayout1 == null) {
        break missingId;
      }

      id = R.id.checkBoxAnimal;
      // The declared CheckBoxCustomed type is applied by a cast on assignment, so a view here of
      // another class throws ClassCastException rather than the missing-view message.
      CheckBoxCustomed checkBoxAnimal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAnimal == null) {
        break missingId;
      }

      id = R.id.checkBoxEquipment;
      CheckBoxCustomed checkBoxEquipment = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEquipment == null) {
        break missingId;
      }

      id = R.id.train_switches_content_layer;
      LinearLayout trainSwitchesContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (trainSwitchesContentLayer == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views; the cast to RelativeLayout throws
      // ClassCastException if the layout's root has another class.
      return new OrderPassengerTrainSwitchesLayerBinding((RelativeLayout) rootView,
          chbAnimalLineLayout, binding_chbBedclothesLine, chbBedclothesLineLayout,
          chbBedclothesLineLayout1, chbEquipmentLineLayout, binding_chbTrainBaggageLine,
          chbTrainBaggageLineLayout, chbTrainBaggageLineLayout1, checkBoxAnimal, checkBoxEquipment,
          trainSwitchesContentLayer);
    }
    // id still holds the last value assigned, the one whose lookup returned null, so with only
    // checkBoxEquipment absent the name ends in id/checkBoxEquipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
