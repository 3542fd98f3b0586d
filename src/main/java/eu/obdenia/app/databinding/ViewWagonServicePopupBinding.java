/*
 * Wraps the view_wagon_service_popup layout, a FrameLayout root containing an AppCompatImageView
 * and a TextView, in a typed holder. The inflate overloads inflate it and call bind. bind finds
 * ivPic, then tvDesc, and either returns a holder with both or throws an error naming the first
 * one absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ViewWagonServicePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final TextView tvDesc;

  private ViewWagonServicePopupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWagonServicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWagonServicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. parent is still used for layout
    // parameters when given, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wagon_service_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWagonServicePopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    missingId: {
      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type raises
      // ClassCastException here.
      return new ViewWagonServicePopupBinding((FrameLayout) rootView, ivPic, tvDesc);
    }
    // For example, a missing tvDesc gives a message ending in :id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
