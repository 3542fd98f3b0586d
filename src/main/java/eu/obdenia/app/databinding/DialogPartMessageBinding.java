/*
 * Holds typed references to the views of the dialog_part_message layout: a RelativeLayout root
 * with a plain View, sdlDividerBlueThick, and a TextView, sdlMessage. Both inflate overloads lead
 * into bind. bind resolves each child by id under the root and stops at the first missing one with
 * a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View sdlDividerBlueThick;

  @NonNull
  public final TextView sdlMessage;

  private DialogPartMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull View sdlDividerBlueThick, @NonNull TextView sdlMessage) {
    this.rootView = rootView;
    this.sdlDividerBlueThick = sdlDividerBlueThick;
    this.sdlMessage = sdlMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps a single path through bind, whether or not
    // the view ends up attached.
    View root = inflater.inflate(R.layout.dialog_part_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartMessageBinding bind(@NonNull View rootView) {
    // Looked up as a plain View, so any view type with this id is accepted; only its presence is
    // checked.
    View sdlDividerBlueThick = ViewBindings.findChildViewById(rootView,
        R.id.sdl__divider_blue_thick);
    if (sdlDividerBlueThick == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sdl__divider_blue_thick)));
    }

    TextView sdlMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.sdl__message);
    if (sdlMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sdl__message)));
    }

    return new DialogPartMessageBinding((RelativeLayout) rootView, sdlDividerBlueThick, sdlMessage);
  }
}
