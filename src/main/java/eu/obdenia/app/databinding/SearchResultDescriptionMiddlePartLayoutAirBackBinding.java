/*
 * Holds typed references to a LinearLayout root and eight child containers, each wrapped in its
 * own binding class for layers 1 to 8 rather than kept as a bare View. inflate builds the tree
 * from the layout resource and passes the root to bind. For each layer in turn, bind finds the
 * container by ID and binds it at once through that layer's bind method before moving to the next
 * layer. If a container is missing, bind throws naming its ID; otherwise the eight nested bindings
 * and the root go to the private constructor.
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

public final class SearchResultDescriptionMiddlePartLayoutAirBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found under content_layout_layer_1_content_1; callers
   * reach that layer's inner views through it rather than through a bare View.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1;

  @NonNull
  public final SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1;

  @NonNull
  public final SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1;

  @NonNull
  public final SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1;

  @NonNull
  public final SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1;

  @NonNull
  public final SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1;

  @NonNull
  public final SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Private, so instances exist only after bind has found all eight containers and bound each of
   * them.
   */
  private SearchResultDescriptionMiddlePartLayoutAirBackBinding(@NonNull LinearLayout rootView,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1,
      @NonNull SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1,
      @NonNull SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1,
      @NonNull SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1,
      @NonNull SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1,
      @NonNull SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1,
      @NonNull SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer2Content1 = contentLayoutLayer2Content1;
    this.contentLayoutLayer3Content1 = contentLayoutLayer3Content1;
    this.contentLayoutLayer4Content1 = contentLayoutLayer4Content1;
    this.contentLayoutLayer5Content1 = contentLayoutLayer5Content1;
    this.contentLayoutLayer6Content1 = contentLayoutLayer6Content1;
    this.contentLayoutLayer7Content1 = contentLayoutLayer7Content1;
    this.contentLayoutLayer8Content1 = contentLayoutLayer8Content1;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutAirBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters for the inflated root, and attaching happens below.
   * attachToParent true with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutAirBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout's own root, which is
    // what bind expects to search.
    View root = inflater.inflate(R.layout.search_result_description_middle_part_layout_air_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each container is bound right after it is found, so the checks interleave: layer 1 is found
   * and bound, then layer 2, and so on. An exception from a nested bind is not caught here and
   * propagates as is, so it can surface before a later container is checked.
   */
  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutAirBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_layout_layer_1_content_1;
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_2_content_1;
      View contentLayoutLayer2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer2Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer2Binding binding_contentLayoutLayer2Content1 = SearchResultsDescriptionLayer2Binding.bind(contentLayoutLayer2Content1);

      // If this lookup fails, the bindings already made for layers 1 and 2 are discarded, and id
      // still holds this layer's ID when the block is left, so the message names layer 3.
      id = R.id.content_layout_layer_3_content_1;
      View contentLayoutLayer3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer3Binding binding_contentLayoutLayer3Content1 = SearchResultsDescriptionLayer3Binding.bind(contentLayoutLayer3Content1);

      id = R.id.content_layout_layer_4_content_1;
      View contentLayoutLayer4Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer4Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer4Binding binding_contentLayoutLayer4Content1 = SearchResultsDescriptionLayer4Binding.bind(contentLayoutLayer4Content1);

      id = R.id.content_layout_layer_5_content_1;
      View contentLayoutLayer5Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer5Binding binding_contentLayoutLayer5Content1 = SearchResultsDescriptionLayer5Binding.bind(contentLayoutLayer5Content1);

      id = R.id.content_layout_layer_6_content_1;
      View contentLayoutLayer6Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer6Binding binding_contentLayoutLayer6Content1 = SearchResultsDescriptionLayer6Binding.bind(contentLayoutLayer6Content1);

      id = R.id.content_layout_layer_7_content_1;
      View contentLayoutLayer7Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer7Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer7Binding binding_contentLayoutLayer7Content1 = SearchResultsDescriptionLayer7Binding.bind(contentLayoutLayer7Content1);

      id = R.id.content_layout_layer_8_content_1;
      View contentLayoutLayer8Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer8Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer8Binding binding_contentLayoutLayer8Content1 = SearchResultsDescriptionLayer8Binding.bind(contentLayoutLayer8Content1);

      // The cast happens after all eight layers are bound, so a missing container is reported
      // before a root of the wrong type raises ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // rootView is cast once more for the first argument and is the same object as mainLayout, so
      // getRoot and mainLayout return one view.
      return new SearchResultDescriptionMiddlePartLayoutAirBackBinding((LinearLayout) rootView,
          binding_contentLayoutLayer1Content1, binding_contentLayoutLayer2Content1,
          binding_contentLayoutLayer3Content1, binding_contentLayoutLayer4Content1,
          binding_contentLayoutLayer5Content1, binding_contentLayoutLayer6Content1,
          binding_contentLayoutLayer7Content1, binding_contentLayoutLayer8Content1, mainLayout);
    }
    // Reached only when a container ID for one of the eight layers is absent. The name has the
    // form "eu.obdenia.app:id/content_layout_layer_3_content_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
