/*
 * Binds R.layout.item_baggage_order, which has a price field and no divider. inflate builds the
 * root, and bind checks for the icon, price, size and title children before wrapping them in the
 * holder or throwing for the first one absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Holds the views of R.layout.item_baggage_order: luggage of an order, with its price.
 */
public final class ItemBaggageOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the four child fields can only be set by bind after their lookups.
   */
  private ItemBaggageOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvPriceValue, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPriceValue = tvPriceValue;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaggageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a row that is not placed in any parent yet, so the inflater ignores its root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaggageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root LayoutParams from parent.
    // The real attach happens in the next step, and bind then runs on the root whether or not it
    // was attached.
    View root = inflater.inflate(R.layout.item_baggage_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaggageOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    // The order is ivIcon, tvPriceValue, tvSize, tvTitle, so a row missing both price and title
    // reports only R.id.tvPriceValue, because the check for it comes first.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws.
      return new ItemBaggageOrderBinding((LinearLayout) rootView, ivIcon, tvPriceValue, tvSize,
          tvTitle);
    }
    // Only a break gets here, so id names the failed child, and the thrown NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
