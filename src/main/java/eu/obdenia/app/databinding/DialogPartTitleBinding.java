/*
 * Binds the dialog_part_title layout: a LinearLayout root containing a LinearLayout, sdlContent,
 * and a TextView, sdlTitle. The views come either from inflating the layout or from an existing
 * hierarchy passed to bind. Every reference is checked non-null before the holder is built, so its
 * public fields can be used without null checks.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sdlContent;

  @NonNull
  public final TextView sdlTitle;

  private DialogPartTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sdlContent, @NonNull TextView sdlTitle) {
    this.rootView = rootView;
    this.sdlContent = sdlContent;
    this.sdlTitle = sdlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_part_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartTitleBinding bind(@NonNull View rootView) {
    // The cast assumes the view with this id is a LinearLayout; any other type fails with
    // ClassCastException rather than with the missing-view error.
    LinearLayout sdlContent = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.sdl__content);
    if (sdlContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sdl__content)));
    }

    // Checked after sdlContent, so when both are absent the message names sdlContent's id.
    TextView sdlTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.sdl__title);
    if (sdlTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.sdl__title)));
    }

    // The root is cast to LinearLayout to match getRoot's return type.
    return new DialogPartTitleBinding((LinearLayout) rootView, sdlContent, sdlTitle);
  }
}
