/*
 * Binds the check_box_customed layout, whose RelativeLayout root carries a background ImageView, a
 * Button and a foreground ImageView. bind looks up the three children by id and also exposes the
 * root a second time as mainLayout. Both inflate overloads create the layout and end in bind. Any
 * missing child ends in a NullPointerException naming its id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CheckBoxCustomedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button buttonCheckbox;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final RelativeLayout mainLayout;

  private CheckBoxCustomedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button buttonCheckbox,
      @NonNull ImageView foregroundImage, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.buttonCheckbox = buttonCheckbox;
    this.foregroundImage = foregroundImage;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCustomedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxCustomedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_box_customed, parent, false);
    // With attachToParent true, parent must be non-null, since the root is added to it with
    // addView after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxCustomedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_checkbox;
      Button buttonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckbox == null) {
        break missingId;
      }

      id = R.id.foreground_image;
      ImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is taken by cast rather than looked up;
      // findChildViewById searches only below the root and would not return it.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // rootView and mainLayout end up as the same object, so getRoot() and mainLayout are
      // interchangeable.
      return new CheckBoxCustomedBinding((RelativeLayout) rootView, backgroundImage, buttonCheckbox,
          foregroundImage, mainLayout);
    }
    // Only the three looked-up children can reach here; mainLayout cannot be missing once the cast
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
