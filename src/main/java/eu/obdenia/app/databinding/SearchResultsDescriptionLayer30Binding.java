/*
 * Binds the three required children of layout search_results_description_layer_3_0, a
 * RecyclerView, a TextView and a RelativeLayout, to final fields under a FrameLayout root. Both
 * inflate overloads end in bind, which looks each id up in turn and calls the private constructor
 * only when all three are found. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer30Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TextView photosTitle;

  private SearchResultsDescriptionLayer30Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout mainItemLayout, @NonNull RecyclerView photos,
      @NonNull TextView photosTitle) {
    this.rootView = rootView;
    this.mainItemLayout = mainItemLayout;
    this.photos = photos;
    this.photosTitle = photosTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer30Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.search_results_description_layer_3_0, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer30Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_item_layout;
      // Lookups run in this fixed order: main_item_layout, then photos, then photos_title. When
      // several ids are missing, only the first in that order is reported.
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = ViewBindings.findChildViewById(rootView, id);
      if (photosTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the supplied view tree is not a FrameLayout.
      return new SearchResultsDescriptionLayer30Binding((FrameLayout) rootView, mainItemLayout,
          photos, photosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
