/*
 * Holds typed references for the view_wagon_service layout: a CheckBox and an AppCompatImageView
 * under a LinearLayout root. inflate creates the tree, and bind resolves both children by ID,
 * checking box before info. It throws an error naming the first child that is missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ViewWagonServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox box;

  @NonNull
  public final AppCompatImageView info;

  private ViewWagonServiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox box,
      @NonNull AppCompatImageView info) {
    this.rootView = rootView;
    this.box = box;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWagonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root in the XML are not applied;
    // defaults are used once the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWagonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wagon_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWagonServiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    missingId: {
      id = R.id.box;
      CheckBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.info;
      // This lookup is reached only after box was found, so if both IDs are missing the message
      // names box and never info.
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewWagonServiceBinding((LinearLayout) rootView, box, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
