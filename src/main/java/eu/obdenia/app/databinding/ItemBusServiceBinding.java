/*
 * Binds the item_bus_service layout, whose root is an AppCompatImageView, to a holder object.
 * Inflate builds the view from the layout and passes it to bind, which casts the root and stores
 * it in both fields; callers that already have the view call bind directly.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

/**
 * The item_bus_service layout is a single image. The root and ivService are the same view.
 */
public final class ItemBusServiceBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivService;

  private ItemBusServiceBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivService) {
    this.rootView = rootView;
    this.ivService = ivService;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params and the inflated
   * root comes back instead of the parent. The root is then added by hand when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ItemBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bus_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view: any other root type throws ClassCastException.
    AppCompatImageView ivService = (AppCompatImageView) rootView;

    return new ItemBusServiceBinding((AppCompatImageView) rootView, ivService);
  }
}
