/*
 * Binds the custom_double_radio_button layout: a RelativeLayout with a divider, a buttons
 * container and two parallel groups, each made of a button, an image, the image's layout and a
 * text view. bind resolves all ten children by id in declaration order, first group before second,
 * and builds the binding only when all are found. Either inflate overload goes through bind. The
 * two groups are held in separate fields with no shared state, so coordinating them is left to
 * callers.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CustomDoubleRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods apply; any view type with this id binds here.
   */
  @NonNull
  public final View bottomDividerHorizontal;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * The first group's four views; the second group's counterparts are the secondElement fields
   * with the same suffixes.
   */
  @NonNull
  public final Button firstElementButton;

  @NonNull
  public final ImageView firstElementImage;

  @NonNull
  public final RelativeLayout firstElementImageLayout;

  @NonNull
  public final TextView firstElementText;

  @NonNull
  public final Button secondElementButton;

  @NonNull
  public final ImageView secondElementImage;

  @NonNull
  public final RelativeLayout secondElementImageLayout;

  @NonNull
  public final TextView secondElementText;

  /**
   * The argument order must match the call at the end of bind. First-group and second-group
   * parameters share types, so swapping them would compile without error.
   */
  private CustomDoubleRadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDividerHorizontal, @NonNull LinearLayout buttonsLayout,
      @NonNull Button firstElementButton, @NonNull ImageView firstElementImage,
      @NonNull RelativeLayout firstElementImageLayout, @NonNull TextView firstElementText,
      @NonNull Button secondElementButton, @NonNull ImageView secondElementImage,
      @NonNull RelativeLayout secondElementImageLayout, @NonNull TextView secondElementText) {
    this.rootView = rootView;
    this.bottomDividerHorizontal = bottomDividerHorizontal;
    this.buttonsLayout = buttonsLayout;
    this.firstElementButton = firstElementButton;
    this.firstElementImage = firstElementImage;
    this.firstElementImageLayout = firstElementImageLayout;
    this.firstElementText = firstElementText;
    this.secondElementButton = secondElementButton;
    this.secondElementImage = secondElementImage;
    this.secondElementImageLayout = secondElementImageLayout;
    this.secondElementText = secondElementText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDoubleRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDoubleRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated RelativeLayout instead of the
    // parent, and bind searches the right view. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.custom_double_radio_button, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDoubleRadioButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, with first_element_text missing, the divider, buttons layout and the three
    // earlier first-group lookups pass, id is left at R.id.first_element_text, and the four
    // second-group views are never looked up.
    missingId: {
      id = R.id.bottom_divider_horizontal;
      View bottomDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.first_element_button;
      Button firstElementButton = ViewBindings.findChildViewById(rootView, id);
      if (firstElementButton == null) {
        break missingId;
      }

      id = R.id.first_element_image;
      ImageView firstElementImage = ViewBindings.findChildViewById(rootView, id);
      if (firstElementImage == null) {
        break missingId;
      }

      id = R.id.first_element_image_layout;
      RelativeLayout firstElementImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstElementImageLayout == null) {
        break missingId;
      }

      id = R.id.first_element_text;
      TextView firstElementText = ViewBindings.findChildViewById(rootView, id);
      if (firstElementText == null) {
        break missingId;
      }

      id = R.id.second_element_button;
      Button secondElementButton = ViewBindings.findChildViewById(rootView, id);
      if (secondElementButton == null) {
        break missingId;
      }

      id = R.id.second_element_image;
      ImageView secondElementImage = ViewBindings.findChildViewById(rootView, id);
      if (secondElementImage == null) {
        break missingId;
      }

      id = R.id.second_element_image_layout;
      RelativeLayout secondElementImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondElementImageLayout == null) {
        break missingId;
      }

      id = R.id.second_element_text;
      TextView secondElementText = ViewBindings.findChildViewById(rootView, id);
      if (secondElementText == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException after
      // all ten lookups have passed.
      return new CustomDoubleRadioButtonBinding((RelativeLayout) rootView,
          bottomDividerHorizontal, buttonsLayout, firstElementButton, firstElementImage,
          firstElementImageLayout, firstElementText, secondElementButton, secondElementImage,
          secondElementImageLayout, secondElementText);
    }
    // The message reads like "Missing required view with ID: eu.obdenia.app:id/buttons_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
