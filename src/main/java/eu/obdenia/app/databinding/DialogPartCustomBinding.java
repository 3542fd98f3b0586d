/*
 * Wraps the dialog_part_custom layout: a FrameLayout root holding one required FrameLayout child,
 * sdlCustom. Callers can inflate the layout through either inflate overload or pass an already
 * inflated view to bind. Both paths end in bind, which looks the child up and builds the immutable
 * holder.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sdlCustom;

  private DialogPartCustomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sdlCustom) {
    this.rootView = rootView;
    this.sdlCustom = sdlCustom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; the attaching is done by
    // addView below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_part_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartCustomBinding bind(@NonNull View rootView) {
    FrameLayout sdlCustom = (FrameLayout) ViewBindings.findChildViewById(rootView,
        R.id.sdl__custom);
    if (sdlCustom == null) {
      // Fails on a layout without the child, and the message names the child's resource id.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sdl__custom)));
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new DialogPartCustomBinding((FrameLayout) rootView, sdlCustom);
  }
}
