/*
 * Binds the common_blue_button_with_icon layout, a ConstraintLayout holding an icon, two text
 * views and two guidelines. bind looks up five children by id in order and uses the root itself as
 * buttonLayer, so getRoot and buttonLayer return the same object. Inflation also goes through
 * bind, so every returned binding has all six views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CommonBlueButtonWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  /**
   * Always the same object as the result of getRoot, since bind assigns both from the one rootView
   * reference.
   */
  @NonNull
  public final ConstraintLayout buttonLayer;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonText2;

  /**
   * A Guideline draws nothing and only anchors constraints, but both guidelines are still
   * required: bind fails if either id is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  private CommonBlueButtonWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull ConstraintLayout buttonLayer,
      @NonNull TextView buttonText, @NonNull TextView buttonText2, @NonNull Guideline guideline,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonLayer = buttonLayer;
    this.buttonText = buttonText;
    this.buttonText2 = buttonText2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlueButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBlueButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout, not the parent, is passed to bind. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.common_blue_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlueButtonWithIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root view is used directly. id is not
      // updated here, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout buttonLayer = (ConstraintLayout) rootView;

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_text_2;
      TextView buttonText2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonText2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      return new CommonBlueButtonWithIconBinding((ConstraintLayout) rootView, buttonIcon,
          buttonLayer, buttonText, buttonText2, guideline, guideline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
