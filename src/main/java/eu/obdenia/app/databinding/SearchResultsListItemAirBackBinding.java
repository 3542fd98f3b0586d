/*
 * Binds the air-back result row: a LinearLayout root whose six required children are all included
 * layouts. bind finds each child by id and hands it to that layout's own bind, then stores the
 * returned holders as fields, so this binding is a tree of bindings. The root also serves as
 * mainItemLayout. The call path runs from inflate through bind to the private constructor. The
 * first child found missing stops the sequence and is reported in a NullPointerException.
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

public final class SearchResultsListItemAirBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a separate child, because bind passes the cast rootView here.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  @NonNull
  public final SearchResultsListItemLine1Binding searchResultsListItemLine1;

  /**
   * Three fields share the HorizontalDividerGrayListViewBinding type, and each wraps a divider
   * under a different id.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider;

  @NonNull
  public final SearchResultsListItemLine2Binding searchResultsListItemLine2;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine2Divider;

  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine2DividerBack;

  @NonNull
  public final SearchResultsListItemLine3Binding searchResultsListItemLine3;

  private SearchResultsListItemAirBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainItemLayout,
      @NonNull SearchResultsListItemLine1Binding searchResultsListItemLine1,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider,
      @NonNull SearchResultsListItemLine2Binding searchResultsListItemLine2,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine2Divider,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine2DividerBack,
      @NonNull SearchResultsListItemLine3Binding searchResultsListItemLine3) {
    this.rootView = rootView;
    this.mainItemLayout = mainItemLayout;
    this.searchResultsListItemLine1 = searchResultsListItemLine1;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
    this.searchResultsListItemLine2 = searchResultsListItemLine2;
    this.searchResultsListItemLine2Divider = searchResultsListItemLine2Divider;
    this.searchResultsListItemLine2DividerBack = searchResultsListItemLine2DividerBack;
    this.searchResultsListItemLine3 = searchResultsListItemLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemAirBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemAirBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only sets layout params. Attaching is done
    // explicitly below, which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.search_results_list_item_air_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemAirBackBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      // The lookups run in a fixed order and id is reassigned before each one, so only the first
      // absent child is reported. For example, with both line_2_divider and line_3 absent, the
      // message names line_2_divider.
      id = R.id.search_results_list_item_line_1;
      View searchResultsListItemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1 == null) {
        break missingId;
      }
      // SearchResultsListItemLine1Binding.bind requires five children inside this view and throws
      // for the first one absent. A failure can therefore name an id from the included line layout
      // rather than one set in this method.
      SearchResultsListItemLine1Binding binding_searchResultsListItemLine1 = SearchResultsListItemLine1Binding.bind(searchResultsListItemLine1);

      id = R.id.search_results_list_item_line_1_divider;
      View searchResultsListItemLine1Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine1Divider = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine1Divider);

      id = R.id.search_results_list_item_line_2;
      View searchResultsListItemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine2 == null) {
        break missingId;
      }
      SearchResultsListItemLine2Binding binding_searchResultsListItemLine2 = SearchResultsListItemLine2Binding.bind(searchResultsListItemLine2);

      id = R.id.search_results_list_item_line_2_divider;
      View searchResultsListItemLine2Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine2Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine2Divider = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine2Divider);

      // This is a third divider using the same binding type under its own id, checked after the
      // line_2 divider and before line_3.
      id = R.id.search_results_list_item_line_2_divider_back;
      View searchResultsListItemLine2DividerBack = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine2DividerBack == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine2DividerBack = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine2DividerBack);

      id = R.id.search_results_list_item_line_3;
      View searchResultsListItemLine3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3 == null) {
        break missingId;
      }
      SearchResultsListItemLine3Binding binding_searchResultsListItemLine3 = SearchResultsListItemLine3Binding.bind(searchResultsListItemLine3);

      // rootView is cast again and also passed as mainItemLayout, so both fields hold the same
      // view.
      return new SearchResultsListItemAirBackBinding((LinearLayout) rootView, mainItemLayout,
          binding_searchResultsListItemLine1, binding_searchResultsListItemLine1Divider,
          binding_searchResultsListItemLine2, binding_searchResultsListItemLine2Divider,
          binding_searchResultsListItemLine2DividerBack, binding_searchResultsListItemLine3);
    }
    // The message carries the resource name instead of the numeric id, so it shows the absent
    // child as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
