/*
 * Binds a LinearLayout that contains a RelativeLayout with an icon and two text views, plus a
 * FrameLayout for further content. inflate creates it from its layout resource, and bind looks up
 * the five children in a fixed order, failing fast on the first one it cannot find. The resulting
 * holder exposes each child as a public final field and the root through getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SpreadingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalOnMainButton;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView mainButtonIcon;

  @NonNull
  public final TextView mainButtonTextview;

  private SpreadingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalOnMainButton, @NonNull RelativeLayout buttonLayout,
      @NonNull FrameLayout contentLayout, @NonNull ImageView mainButtonIcon,
      @NonNull TextView mainButtonTextview) {
    this.rootView = rootView;
    this.additionalOnMainButton = additionalOnMainButton;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.mainButtonIcon = mainButtonIcon;
    this.mainButtonTextview = mainButtonTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without being attached, then added only when
    // attachToParent is true. Passing true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.spreading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order additional_on_main_button, button_layout, content_layout,
    // main_button_icon, main_button_textview. If both the icon and the text view are absent, the
    // exception names the icon, because the block exits at the first null.
    missingId: {
      id = R.id.additional_on_main_button;
      TextView additionalOnMainButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalOnMainButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.main_button_icon;
      ImageView mainButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonIcon == null) {
        break missingId;
      }

      id = R.id.main_button_textview;
      TextView mainButtonTextview = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonTextview == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast here throws a
      // ClassCastException if the inflated root is not a LinearLayout.
      return new SpreadingButtonBinding((LinearLayout) rootView, additionalOnMainButton,
          buttonLayout, contentLayout, mainButtonIcon, mainButtonTextview);
    }
    // For a missing content layout the message reads "Missing required view with ID:
    // eu.obdenia.app:id/content_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
