/*
 * Binds the info_photo_wagon_layout layout, keeping its FrameLayout root and the ivPhoto image
 * view as fields. inflate creates the tree and hands it to bind, which resolves ivPhoto once, so
 * the binding only exists when that view is present.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * A view binding that provides direct reference to inflated views in the info_photo_wagon_layout layout.
 */
public final class InfoPhotoWagonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  private InfoPhotoWagonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPhotoWagonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPhotoWagonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done explicitly after
    // inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.info_photo_wagon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPhotoWagonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // The result is assigned to AppCompatImageView, so a view with this ID of another type
      // throws ClassCastException rather than returning null.
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new InfoPhotoWagonLayoutBinding((FrameLayout) rootView, ivPhoto);
    }
    // id still holds R.id.ivPhoto here, so the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
