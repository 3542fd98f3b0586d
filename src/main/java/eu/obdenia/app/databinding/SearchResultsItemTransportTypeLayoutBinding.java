/*
 * Binds the plain transport-type layout, with the same shape as its numbered sibling: a
 * FrameLayout root around one required ImageView. inflate passes the inflated root to bind, which
 * finds the icon by id and returns a holder. In that holder the root is exposed both as the root
 * and as imageFrame. A missing icon ends in a NullPointerException naming its id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransportTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * This field holds the root view itself, not a child, so it and getRoot return one object.
   */
  @NonNull
  public final FrameLayout imageFrame;

  private SearchResultsItemTransportTypeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout imageFrame) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsItemTransportTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsItemTransportTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params. When
    // the flag is true, the view is attached afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_results_item_transport_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsItemTransportTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.icon_image;
      // The lookup is typed by assignment, so a view with this id that is not an ImageView throws
      // ClassCastException.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast comes after the child check, so a root of the wrong type is reported only once
      // the icon exists.
      FrameLayout imageFrame = (FrameLayout) rootView;

      return new SearchResultsItemTransportTypeLayoutBinding((FrameLayout) rootView, iconImage,
          imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
