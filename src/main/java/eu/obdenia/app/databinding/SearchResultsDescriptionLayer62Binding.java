/*
 * Binds the three required children of layout search_results_description_layer_6_2, two
 * RelativeLayouts and a RecyclerView, under a FrameLayout root. Both inflate overloads pass the
 * new root to bind. bind looks each id up in turn and builds the object only if all are present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer62Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  /**
   * Declared as a RecyclerView, so the view at line_1_text in the layout must be a RecyclerView or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RecyclerView line1Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  private SearchResultsDescriptionLayer62Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RecyclerView line1Text,
      @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Text = line1Text;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer62Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer62Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_results_description_layer_6_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer62Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // For example, if only main_item_layout is missing, both earlier lookups succeed and id ends
    // at R.id.main_item_layout.
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      RecyclerView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      return new SearchResultsDescriptionLayer62Binding((FrameLayout) rootView, line1, line1Text,
          mainItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
