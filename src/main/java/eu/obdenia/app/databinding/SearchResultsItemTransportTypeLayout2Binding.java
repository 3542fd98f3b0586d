/*
 * Binds an inflated transport-type layout whose root is a FrameLayout containing one required
 * ImageView. Both inflate overloads end in bind. bind looks up the icon by id and builds a holder
 * that exposes the root, the icon, and the root a second time as imageFrame. If the icon is
 * absent, bind throws a NullPointerException that names its resource.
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

public final class SearchResultsItemTransportTypeLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so it never
   * refers to a separate child frame.
   */
  @NonNull
  public final FrameLayout imageFrame;

  private SearchResultsItemTransportTypeLayout2Binding(@NonNull FrameLayout rootView,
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
  public static SearchResultsItemTransportTypeLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsItemTransportTypeLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that parent's layout params apply, but the inflater never
    // attaches the view. Attaching is done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_item_transport_type_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsItemTransportTypeLayout2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.icon_image;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // The generic result is cast to ImageView on assignment, so a view of another type with this
      // id throws ClassCastException.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast only after the icon is found, so a root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-view error.
      FrameLayout imageFrame = (FrameLayout) rootView;

      return new SearchResultsItemTransportTypeLayout2Binding((FrameLayout) rootView, iconImage,
          imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
