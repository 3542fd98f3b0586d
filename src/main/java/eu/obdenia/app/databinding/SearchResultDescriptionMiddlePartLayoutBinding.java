/*
 * Wraps the inflated middle part of a search result description, a LinearLayout that holds eleven
 * layer bindings and one more nested binding, and exposes each as a typed final field. Instances
 * come from inflate, which inflates the layout and hands the root to bind, or from bind directly
 * for a view that is already inflated. bind looks up every child by id in a fixed order and builds
 * the nested binding for each one right after finding it. It calls the private constructor only at
 * the end, so a returned instance always has every field set. A missing child stops binding with a
 * NullPointerException that names the first absent id.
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

public final class SearchResultDescriptionMiddlePartLayoutBinding implements ViewBinding {
  /**
   * This is the same object as mainLayout, because bind casts the one root View to LinearLayout
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the child with id content_layout_layer_1_content_1; that child's own views are
   * reached through this nested binding.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1;

  @NonNull
  public final SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1;

  /**
   * Bound from content_layout_layer_3_content_1_0; the field name drops the underscore between the
   * last two digits, as contentLayoutLayer3Content11 does for content_layout_layer_3_content_1_1.
   */
  @NonNull
  public final SearchResultsDescriptionLayer30Binding contentLayoutLayer3Content10;

  @NonNull
  public final SearchResultsDescriptionLayer31Binding contentLayoutLayer3Content11;

  @NonNull
  public final SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1;

  @NonNull
  public final SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1;

  @NonNull
  public final SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1;

  /**
   * Bound from content_layout_layer_6_content_2, a second layer-6 child that has its own binding
   * type.
   */
  @NonNull
  public final SearchResultsDescriptionLayer62Binding contentLayoutLayer6Content2;

  @NonNull
  public final SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1;

  @NonNull
  public final SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1;

  /**
   * The root view itself, not a child, so changes made through this field or through getRoot
   * affect one and the same view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Nested binding for search_result_description_middle_part_layout_air_back_layout, which is the
   * last child that bind looks up.
   */
  @NonNull
  public final SearchResultDescriptionMiddlePartLayoutAirBackBinding searchResultDescriptionMiddlePartLayoutAirBackLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private SearchResultDescriptionMiddlePartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull SearchResultsDescriptionLayer2Binding contentLayoutLayer2Content1,
      @NonNull SearchResultsDescriptionLayer3Binding contentLayoutLayer3Content1,
      @NonNull SearchResultsDescriptionLayer30Binding contentLayoutLayer3Content10,
      @NonNull SearchResultsDescriptionLayer31Binding contentLayoutLayer3Content11,
      @NonNull SearchResultsDescriptionLayer4Binding contentLayoutLayer4Content1,
      @NonNull SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content1,
      @NonNull SearchResultsDescriptionLayer6Binding contentLayoutLayer6Content1,
      @NonNull SearchResultsDescriptionLayer62Binding contentLayoutLayer6Content2,
      @NonNull SearchResultsDescriptionLayer7Binding contentLayoutLayer7Content1,
      @NonNull SearchResultsDescriptionLayer8Binding contentLayoutLayer8Content1,
      @NonNull LinearLayout mainLayout,
      @NonNull SearchResultDescriptionMiddlePartLayoutAirBackBinding searchResultDescriptionMiddlePartLayoutAirBackLayout) {
    this.rootView = rootView;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer2Content1 = contentLayoutLayer2Content1;
    this.contentLayoutLayer3Content1 = contentLayoutLayer3Content1;
    this.contentLayoutLayer3Content10 = contentLayoutLayer3Content10;
    this.contentLayoutLayer3Content11 = contentLayoutLayer3Content11;
    this.contentLayoutLayer4Content1 = contentLayoutLayer4Content1;
    this.contentLayoutLayer5Content1 = contentLayoutLayer5Content1;
    this.contentLayoutLayer6Content1 = contentLayoutLayer6Content1;
    this.contentLayoutLayer6Content2 = contentLayoutLayer6Content2;
    this.contentLayoutLayer7Content1 = contentLayoutLayer7Content1;
    this.contentLayoutLayer8Content1 = contentLayoutLayer8Content1;
    this.mainLayout = mainLayout;
    this.searchResultDescriptionMiddlePartLayoutAirBackLayout = searchResultDescriptionMiddlePartLayoutAirBackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the same view that inflate may have added
    // to a parent.
    return rootView;
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params but
    // the inflated root is what comes back and can be passed to bind.
    View root = inflater.inflate(R.layout.search_result_description_middle_part_layout, parent, false);
    // Passing attachToParent as true needs a non-null parent, because with a null parent this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds all twelve child ids; any other root type throws
   * ClassCastException at the mainLayout cast.
   */
  @NonNull
  public static SearchResultDescriptionMiddlePartLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id still holding the id of the lookup that failed, and the
    // code after the block uses that value to name it.
    missingId: {
      id = R.id.content_layout_layer_1_content_1;
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      // Because the nested bind runs right after its lookup, a view missing inside layer 1 throws
      // from SearchResultsDescriptionLayer1Binding.bind before layer 2 is even looked up.
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_2_content_1;
      View contentLayoutLayer2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer2Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer2Binding binding_contentLayoutLayer2Content1 = SearchResultsDescriptionLayer2Binding.bind(contentLayoutLayer2Content1);

      id = R.id.content_layout_layer_3_content_1;
      View contentLayoutLayer3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer3Binding binding_contentLayoutLayer3Content1 = SearchResultsDescriptionLayer3Binding.bind(contentLayoutLayer3Content1);

      // This lookup and the next use ids ending in _1_0 and _1_1, which bind to the Layer30 and
      // Layer31 types.
      id = R.id.content_layout_layer_3_content_1_0;
      View contentLayoutLayer3Content10 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content10 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer30Binding binding_contentLayoutLayer3Content10 = SearchResultsDescriptionLayer30Binding.bind(contentLayoutLayer3Content10);

      id = R.id.content_layout_layer_3_content_1_1;
      View contentLayoutLayer3Content11 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content11 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer31Binding binding_contentLayoutLayer3Content11 = SearchResultsDescriptionLayer31Binding.bind(contentLayoutLayer3Content11);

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

      id = R.id.content_layout_layer_6_content_2;
      View contentLayoutLayer6Content2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6Content2 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer62Binding binding_contentLayoutLayer6Content2 = SearchResultsDescriptionLayer62Binding.bind(contentLayoutLayer6Content2);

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

      // The main layout is the root itself, so it needs no lookup. This cast runs before the air
      // back lookup, so a wrong root type fails here even when that child is also missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.search_result_description_middle_part_layout_air_back_layout;
      View searchResultDescriptionMiddlePartLayoutAirBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDescriptionMiddlePartLayoutAirBackLayout == null) {
        break missingId;
      }
      SearchResultDescriptionMiddlePartLayoutAirBackBinding binding_searchResultDescriptionMiddlePartLayoutAirBackLayout = SearchResultDescriptionMiddlePartLayoutAirBackBinding.bind(searchResultDescriptionMiddlePartLayoutAirBackLayout);

      // Reached only when every lookup has succeeded; the cast here repeats the one used for
      // mainLayout.
      return new SearchResultDescriptionMiddlePartLayoutBinding((LinearLayout) rootView,
          binding_contentLayoutLayer1Content1, binding_contentLayoutLayer2Content1,
          binding_contentLayoutLayer3Content1, binding_contentLayoutLayer3Content10,
          binding_contentLayoutLayer3Content11, binding_contentLayoutLayer4Content1,
          binding_contentLayoutLayer5Content1, binding_contentLayoutLayer6Content1,
          binding_contentLayoutLayer6Content2, binding_contentLayoutLayer7Content1,
          binding_contentLayoutLayer8Content1, mainLayout,
          binding_searchResultDescriptionMiddlePartLayoutAirBackLayout);
    }
    // Example: if content_layout_layer_5_content_1 is missing, id still holds that value when the
    // block is left, and getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
