/*
 * Wraps the item_bus_photo layout in a typed holder: inflate turns the layout into views, attaches
 * them to the parent only when asked, and passes the root to bind, which casts it and stores it as
 * both root and photo.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

/**
 * The item_bus_photo layout is a single ImageView. The root and photo are the same view.
 */
public final class ItemBusPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photo;

  private ItemBusPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; attaching,
    // if asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view: any other root type throws ClassCastException.
    ImageView photo = (ImageView) rootView;

    return new ItemBusPhotoBinding((ImageView) rootView, photo);
  }
}
