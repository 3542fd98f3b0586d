/*
 * Wraps the services_item_layout tree, whose RelativeLayout root holds one required ImageView.
 * inflate builds the tree and hands it to bind, which finds line_1_image among the root's
 * descendants and returns the binding, or throws with that id's name if it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ServicesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line1Image;

  private ServicesItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView line1Image) {
    this.rootView = rootView;
    this.line1Image = line1Image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, while the parent
    // still supplies layout params. addView then attaches the root when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.services_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.line_1_image;
      ImageView line1Image = ViewBindings.findChildViewById(rootView, id);
      if (line1Image == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ServicesItemLayoutBinding((RelativeLayout) rootView, line1Image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
