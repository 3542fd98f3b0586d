/*
 * Binds a ConstraintLayout row of three nested subpayment buttons and two Guideline views. bind
 * finds each button view by id and immediately wraps it with SubpaymentButtonLayoutBinding.bind,
 * then looks up the guidelines, so the row's holder contains a full nested holder for each button.
 * The root is exposed both through getRoot and as subpaymentsButtonsLine. Any missing id, whether
 * in this row or inside one of the buttons, aborts binding with a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SubpaymentsButtonsLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are nested holders rather than views; each button's layers are reached through them, for
   * example button2.layoutButtonImageLayer.
   */
  @NonNull
  public final SubpaymentButtonLayoutBinding button1;

  @NonNull
  public final SubpaymentButtonLayoutBinding button2;

  @NonNull
  public final SubpaymentButtonLayoutBinding button3;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout subpaymentsButtonsLine;

  private SubpaymentsButtonsLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubpaymentButtonLayoutBinding button1, @NonNull SubpaymentButtonLayoutBinding button2,
      @NonNull SubpaymentButtonLayoutBinding button3, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout subpaymentsButtonsLine) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.subpaymentsButtonsLine = subpaymentsButtonsLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubpaymentsButtonsLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubpaymentsButtonsLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subpayments_buttons_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubpaymentsButtonsLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_1;
      View button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      // Binding right after the lookup means that if button_1's layers are incomplete, the nested
      // bind throws and names the inner layer id before button_2 or button_3 is checked.
      SubpaymentButtonLayoutBinding viewButton1 = SubpaymentButtonLayoutBinding.bind(button1);

      id = R.id.button_2;
      View button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      SubpaymentButtonLayoutBinding viewButton2 = SubpaymentButtonLayoutBinding.bind(button2);

      id = R.id.button_3;
      View button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }
      SubpaymentButtonLayoutBinding viewButton3 = SubpaymentButtonLayoutBinding.bind(button3);

      id = R.id.guideline1;
      // The guideline lookups follow the same pattern; if guideline1 is missing after three good
      // buttons, the exception reports guideline1.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // No lookup here: this is the root cast, so it refers to the same view as getRoot(), and a
      // root of another class fails here with a ClassCastException.
      ConstraintLayout subpaymentsButtonsLine = (ConstraintLayout) rootView;

      return new SubpaymentsButtonsLineLayoutBinding((ConstraintLayout) rootView, viewButton1,
          viewButton2, viewButton3, guideline1, guideline2, subpaymentsButtonsLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
