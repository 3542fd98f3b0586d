/*
 * Binds the deep_link_activity_new layout to a LinearLayout root plus three typed children. Two of
 * them are separate includes of the same description layout, each wrapped in its own
 * SearchResultsDescriptionLayer1Binding so their inner views stay distinct. inflate builds the
 * tree and defers to bind, which resolves the IDs in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DeepLinkActivityNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  /**
   * A second, independent instance of the same nested binding type, found under its own ID,
   * content_layout_layer_1_content_1_air_back.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1AirBack;

  @NonNull
  public final LinearLayout scrollViewContent;

  private DeepLinkActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1AirBack,
      @NonNull LinearLayout scrollViewContent) {
    this.rootView = rootView;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer1Content1AirBack = contentLayoutLayer1Content1AirBack;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.deep_link_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkActivityNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.content_layout_layer_1_content_1;
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_1_content_1_air_back;
      // Same pattern as the first include: find the include's root view, then let the nested bind
      // check its children; the two bindings share no views.
      View contentLayoutLayer1Content1AirBack = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1AirBack == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1AirBack = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1AirBack);

      id = R.id.scrollViewContent;
      LinearLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the nested bindings are passed in place of the raw
      // include views.
      return new DeepLinkActivityNewBinding((LinearLayout) rootView,
          binding_contentLayoutLayer1Content1, binding_contentLayoutLayer1Content1AirBack,
          scrollViewContent);
    }
    // Reached only after a break; id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
