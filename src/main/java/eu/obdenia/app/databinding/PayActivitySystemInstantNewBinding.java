/*
 * Wraps the pay_activity_system_instant_new layout: a LinearLayout root and twelve views whose
 * names carry suffixes 1 to 3, namely three Buttons, three ImageViews and six RelativeLayouts.
 * inflate builds the hierarchy and passes its root to bind. bind finds each id in order and either
 * builds the binding through the private constructor or throws with the first missing id's name.
 * The binding keeps only final references and no other state.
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

public final class PayActivitySystemInstantNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons, icons and frames are linked only by the digit in their names; the binding keeps
   * no mapping between them, so code that indexes by 1 to 3 must pick the matching field itself.
   */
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
  public final RelativeLayout payActivityBtnUpFrame1;

  @NonNull
  public final RelativeLayout payActivityBtnUpFrame2;

  @NonNull
  public final RelativeLayout payActivityBtnUpFrame3;

  /**
   * Reached only from bind. Arguments of the same type sit side by side here, so a swapped pair
   * would compile and bind the wrong view.
   */
  private PayActivitySystemInstantNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay1, @NonNull Button btnPay2, @NonNull Button btnPay3,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull RelativeLayout payActivityBtnFrame1, @NonNull RelativeLayout payActivityBtnFrame2,
      @NonNull RelativeLayout payActivityBtnFrame3,
      @NonNull RelativeLayout payActivityBtnUpFrame1,
      @NonNull RelativeLayout payActivityBtnUpFrame2,
      @NonNull RelativeLayout payActivityBtnUpFrame3) {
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
    this.payActivityBtnUpFrame1 = payActivityBtnUpFrame1;
    this.payActivityBtnUpFrame2 = payActivityBtnUpFrame2;
    this.payActivityBtnUpFrame3 = payActivityBtnUpFrame3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySystemInstantNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, addView runs on null and
   * throws NullPointerException.
   */
  @NonNull
  public static PayActivitySystemInstantNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's own root rather than the parent, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.pay_activity_system_instant_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivitySystemInstantNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first miss, so if icon_2 and btn_pay_3 are both
    // absent, btn_pay_3 is reported because it is searched first.
    missingId: {
      id = R.id.btn_pay_1;
      // The assignment casts the generic result, so a view of another class under this id throws
      // ClassCastException before the null check.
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

      id = R.id.pay_activity_btn_up_frame_1;
      RelativeLayout payActivityBtnUpFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnUpFrame1 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_up_frame_2;
      RelativeLayout payActivityBtnUpFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnUpFrame2 == null) {
        break missingId;
      }

      id = R.id.pay_activity_btn_up_frame_3;
      RelativeLayout payActivityBtnUpFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (payActivityBtnUpFrame3 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found, so a root of
      // another type fails here with ClassCastException.
      return new PayActivitySystemInstantNewBinding((LinearLayout) rootView, btnPay1, btnPay2,
          btnPay3, icon1, icon2, icon3, payActivityBtnFrame1, payActivityBtnFrame2,
          payActivityBtnFrame3, payActivityBtnUpFrame1, payActivityBtnUpFrame2,
          payActivityBtnUpFrame3);
    }
    // Converts the int id to its package:type/entry name, so the message ends with
    // id/pay_activity_btn_up_frame_3 when that frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
