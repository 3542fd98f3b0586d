/*
 * Binds the payment_sub_options_layout, whose root is a ConstraintLayout holding a
 * CommonBlueButtonWithIcon, two LinearLayouts and a TextView. An instance is created through the
 * inflate overloads or directly through bind. bind resolves all four children before the private
 * constructor stores them. If any child is absent, bind throws instead of returning a partial
 * binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;

import eu.obdenia.app.R;

public final class PaymentSubOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBlueButtonWithIcon buttonMidView;

  @NonNull
  public final LinearLayout mainLinearLayer;

  @NonNull
  public final LinearLayout mainLinearLayer0;

  @NonNull
  public final TextView paymentTimeLeftHeader;

  private PaymentSubOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButtonWithIcon buttonMidView, @NonNull LinearLayout mainLinearLayer,
      @NonNull LinearLayout mainLinearLayer0, @NonNull TextView paymentTimeLeftHeader) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.mainLinearLayer = mainLinearLayer;
    this.mainLinearLayer0 = mainLinearLayer0;
    this.paymentTimeLeftHeader = paymentTimeLeftHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSubOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation rather than by the inflater, so the same bind
   * call serves both cases. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PaymentSubOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_sub_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSubOptionsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_mid_view;
      // The lookup is typed as CommonBlueButtonWithIcon, so a view with id button_mid_view of any
      // other class fails with ClassCastException, not with the missing-view error.
      CommonBlueButtonWithIcon buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.main_linear_layer;
      LinearLayout mainLinearLayer = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayer == null) {
        break missingId;
      }

      // main_linear_layer and main_linear_layer_0 are distinct ids and are checked separately. The
      // first one absent in this order is the one reported.
      id = R.id.main_linear_layer_0;
      LinearLayout mainLinearLayer0 = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayer0 == null) {
        break missingId;
      }

      id = R.id.payment_time_left_header;
      TextView paymentTimeLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLeftHeader == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root is cast to ConstraintLayout,
      // which must match the layout's top element.
      return new PaymentSubOptionsLayoutBinding((ConstraintLayout) rootView, buttonMidView,
          mainLinearLayer, mainLinearLayer0, paymentTimeLeftHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
