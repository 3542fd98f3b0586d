/*
 * Holds typed references to the views of the pay_activity_system_instant_new_new layout: a
 * LinearLayout root with three buttons, three image views, three RelativeLayouts and five plain
 * views. Callers either inflate the layout through one of the inflate overloads or hand an already
 * inflated root to bind. Both paths end in bind, which finds every required child and builds the
 * object through the private constructor. The fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class PayActivitySystemInstantNewNewBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which gives callers the same LinearLayout that
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay1;

  @NonNull
  public final Button btnPay2;

  @NonNull
  public final Button btnPay3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final RelativeLayout payActivityBtnFrame1;

  @NonNull
  public final RelativeLayout payActivityBtnFrame2;

  @NonNull
  public final RelativeLayout payActivityBtnFrame3;

  @NonNull
  public final View paymentUnderline1;

  @NonNull
  public final View paymentUnderline2;

  @NonNull
  public final View paymentUnderline21;

  @NonNull
  public final View paymentUnderline3;

  @NonNull
  public final View paymentUnderline31;

  /**
   * Private, so an instance can only come from bind, which passes views it has already checked for
   * null; they are stored unchanged.
   */
  private PayActivitySystemInstantNewNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay1,
      @NonNull Button btnPay2, @NonNull Button btnPay3, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull RelativeLayout payActivityBtnFrame1,
      @NonNull RelativeLayout payActivityBtnFrame2, @NonNull RelativeLayout payActivityBtnFrame3,
      @NonNull View paymentUnderline1, @NonNull View paymentUnderline2,
      @NonNull View paymentUnderline21, @NonNull View paymentUnderline3,
      @NonNull View paymentUnderline31) {
    this.rootView = rootView;
    this.btnPay1 = btnPay1;
    this.btnPay2 = btnPay2;
    this.btnPay3 = btnPay3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.payActivityBtnFrame1 = payActivityBtnFrame1;
    this.payActivityBtnFrame2 = payActivityBtnFrame2;
    this.payActivityBtnFrame3 = payActivityBtnFrame3;
    this.paymentUnderline1 = paymentUnderline1;
    this.paymentUnderline2 = paymentUnderline2;
    this.paymentUnderline21 = paymentUnderline21;
    this.paymentUnderline3 = paymentUnderline3;
    this.paymentUnderline31 = paymentUnderline31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root's layout attributes get no
   * parent to resolve against, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PayActivitySystemInstantNewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Passing parent still lets it build layout params
   * that suit that parent. When attachToParent is true, parent must be non-null because addView is
   * called on it directly.
   */
  @NonNull
  public static PayActivitySystemInstantNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_activity_system_instant_new_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the children are resolved here, so a layout lacking
    // any required id fails at inflation time rather than at first use.
    return bind(root);
  }

  @NonNull
  public static PayActivitySystemInstantNewNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps past the return to the error path. Nothing in between changes id, so
    // it still holds the value of the search that failed.
    missingId: {
      // id is set before each search, not after. For example, if btn_pay_1 and btn_pay_2 are found
      // but btn_pay_3 is not, the break leaves id equal to R.id.btn_pay_3, and none of the later
      // views are searched.
      id = R.id.btn_pay_1;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of taking the break.
      Button btnPay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPay1 == null) {
        break missingId;
      }

      id = R.id.btn_pay_2;
      Button btnPay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPay2 == null) {
        break missingId;
      }

      id = R.id.btn_pay_3;
      Button btnPay3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPay3 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_frame_1;
      RelativeLayout payActivityBtnFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnFrame1 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_frame_2;
      RelativeLayout payActivityBtnFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnFrame2 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_frame_3;
      RelativeLayout payActivityBtnFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnFrame3 == null) {
        break missingId;
      }

      id = R.id.payment_underline_1;
      View paymentUnderline1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline1 == null) {
        break missingId;
      }

      id = R.id.payment_underline_2;
      View paymentUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline2 == null) {
        break missingId;
      }

      id = R.id.payment_underline_2_1;
      View paymentUnderline21 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline21 == null) {
        break missingId;
      }

      id = R.id.payment_underline_3;
      View paymentUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline3 == null) {
        break missingId;
      }

      id = R.id.payment_underline_3_1;
      View paymentUnderline31 = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnderline31 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new PayActivitySystemInstantNewNewBinding((LinearLayout) rootView, btnPay1, btnPay2,
          btnPay3, icon1, icon2, icon3, payActivityBtnFrame1, payActivityBtnFrame2, payActivityBtnFrame3,
          paymentUnderline1, paymentUnderline2, paymentUnderline21, paymentUnderline3,
          paymentUnderline31);
    }
    // Turns the numeric id back into its resource name, of the form package:id/entry, so the
    // message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null; every missing view ends here with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
