/*
 * Binds the common_blue_button_with_icon_copy layout: a ConstraintLayout root exposed both by
 * getRoot and as buttonLayer, plus the button_icon image and the button_text label. Both inflate
 * overloads hand the inflated root to bind, which returns only when both children are found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CommonBlueButtonWithIconCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final ConstraintLayout buttonLayer;

  @NonNull
  public final TextView buttonText;

  private CommonBlueButtonWithIconCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull ConstraintLayout buttonLayer,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayer = buttonLayer;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlueButtonWithIconCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBlueButtonWithIconCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated ConstraintLayout rather than the parent.
    // A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.common_blue_button_with_icon_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlueButtonWithIconCopyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so buttonLayer has no missing-id case.
      // The cast requires the root to be a ConstraintLayout.
      ConstraintLayout buttonLayer = (ConstraintLayout) rootView;

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new CommonBlueButtonWithIconCopyBinding((ConstraintLayout) rootView, buttonIcon,
          buttonLayer, buttonText);
    }
    // If button_text is absent, id still holds R.id.button_text from its last assignment, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
