/*
 * Binds a layered view whose ConstraintLayout root holds two FrameLayouts and an ImageView. It is
 * used both on its own through inflate and by SubpaymentsButtonsLineLayoutBinding, which calls
 * bind on each of three nested button views. The root serves as the layoutButton field as well as
 * the result of getRoot, and bind requires all three layers to be present.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SubpaymentButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final FrameLayout layoutButtonBlueLayer;

  @NonNull
  public final ImageView layoutButtonImageLayer;

  @NonNull
  public final FrameLayout layoutButtonTransparentRippleLayer;

  private SubpaymentButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutButton, @NonNull FrameLayout layoutButtonBlueLayer,
      @NonNull ImageView layoutButtonImageLayer,
      @NonNull FrameLayout layoutButtonTransparentRippleLayer) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.layoutButtonBlueLayer = layoutButtonBlueLayer;
    this.layoutButtonImageLayer = layoutButtonImageLayer;
    this.layoutButtonTransparentRippleLayer = layoutButtonTransparentRippleLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubpaymentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubpaymentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subpayment_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubpaymentButtonLayoutBinding bind(@NonNull View rootView) {
    // The root is cast up front and reused as layoutButton, so no lookup is needed for it and no
    // id can ever be reported for it.
    ConstraintLayout layoutButton = (ConstraintLayout) rootView;

    int id;
    // findChildViewById searches only below rootView, so binding several nested buttons that share
    // the same inner ids yields each button's own layers.
    missingId: {
      id = R.id.layout_button_blue_layer;
      FrameLayout layoutButtonBlueLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBlueLayer == null) {
        break missingId;
      }

      id = R.id.layout_button_image_layer;
      ImageView layoutButtonImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonImageLayer == null) {
        break missingId;
      }

      id = R.id.layout_button_transparent_ripple_layer;
      FrameLayout layoutButtonTransparentRippleLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonTransparentRippleLayer == null) {
        break missingId;
      }

      // Built only after the blue, image and ripple layers have all been found; the first one
      // missing, in that order, is the one named in the exception.
      return new SubpaymentButtonLayoutBinding((ConstraintLayout) rootView, layoutButton,
          layoutButtonBlueLayer, layoutButtonImageLayer, layoutButtonTransparentRippleLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
