/*
 * Binds the wagon_type_layout layout: six TextViews and a plain View under a FrameLayout root. The
 * inflate overloads inflate the XML and call bind, which looks up the seven children in field
 * order. bind returns a holder only when all of them are present; otherwise it throws
 * NullPointerException naming the first missing ID. getRoot returns the FrameLayout so callers can
 * attach or show the whole tree.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class WagonTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeFree;

  /**
   * vDividerTop is declared as View, so the lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View vDividerTop;

  private WagonTypeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvInfo, @NonNull TextView tvPrice, @NonNull TextView tvPriceValue,
      @NonNull TextView tvType, @NonNull TextView tvTypeFree, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvType = tvType;
    this.tvTypeFree = tvTypeFree;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root at inflation time; the
    // caller's later addView supplies defaults instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wagon_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonTypeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    missingId: {
      // id is updated before each lookup so the error path below can name the child. If tvPrice
      // and vDividerTop are both missing, only tvPrice is reported.
      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeFree;
      TextView tvTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFree == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new WagonTypeLayoutBinding((FrameLayout) rootView, tvBuy, tvInfo, tvPrice,
          tvPriceValue, tvType, tvTypeFree, vDividerTop);
    }
    // getResourceName needs a valid resource ID, and id here always holds one of the R.id values
    // assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
