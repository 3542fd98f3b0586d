/*
 * Turns one ac_inner_item_bus row into typed fields: a nested divider binding, an image, a single
 * text view and its container. Unlike the two-line inner row it has no second text view. inflate
 * builds the row and bind resolves children by ID, using the root itself as mainItemLayout. A
 * missing child makes bind throw before any binding is made.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AcInnerItemBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * Refers to the root RelativeLayout itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final RelativeLayout textLayout;

  private AcInnerItemBusBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull AppCompatImageView image1, @NonNull RelativeLayout mainItemLayout,
      @NonNull TextView text1, @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.image1 = image1;
    this.mainItemLayout = mainItemLayout;
    this.text1 = text1;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcInnerItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcInnerItemBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below keeps bind working on the
    // row root.
    View root = inflater.inflate(R.layout.ac_inner_item_bus, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInnerItemBusBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in this order: horizontal_divider, image1, text1, text_layout. id is overwritten
    // before each, so the exception names the first one not found.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below the root. A
      // root that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new AcInnerItemBusBinding((RelativeLayout) rootView, binding_horizontalDivider, image1,
          mainItemLayout, text1, textLayout);
    }
    // For example, if text1 is missing, id is R.id.text1 and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
