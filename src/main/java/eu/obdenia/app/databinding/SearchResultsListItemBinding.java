/*
 * Binds the full search-result row: a LinearLayout root holding a clickable LinearLayout, a nested
 * air-back row, four line layouts and two dividers. bind looks each child up by id in a fixed
 * order and wraps included layouts in their own bindings. The air-back row goes through
 * SearchResultsListItemAirBackBinding.bind, which in turn binds its own lines and dividers. This
 * method's dividers use HorizontalDividerGrayListView2Binding, while the air-back row's dividers
 * use HorizontalDividerGrayListViewBinding. The first absent id ends in a NullPointerException.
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

public final class SearchResultsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, passed by bind in both places.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  /**
   * Found directly as a LinearLayout and not wrapped in a nested binding.
   */
  @NonNull
  public final LinearLayout mainItemLayoutClick;

  /**
   * This binding holds its own line_1 to line_3 and divider bindings for the air-back child, which
   * are separate objects from the line fields below.
   */
  @NonNull
  public final SearchResultsListItemAirBackBinding searchResultsListItemAirBackLayout;

  @NonNull
  public final SearchResultsListItemLine1Binding searchResultsListItemLine1;

  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider;

  @NonNull
  public final SearchResultsListItemLine2Binding searchResultsListItemLine2;

  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider;

  @NonNull
  public final SearchResultsListItemLine3Binding searchResultsListItemLine3;

  @NonNull
  public final SearchResultsListItemLine4Binding searchResultsListItemLine4;

  private SearchResultsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainItemLayout, @NonNull LinearLayout mainItemLayoutClick,
      @NonNull SearchResultsListItemAirBackBinding searchResultsListItemAirBackLayout,
      @NonNull SearchResultsListItemLine1Binding searchResultsListItemLine1,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider,
      @NonNull SearchResultsListItemLine2Binding searchResultsListItemLine2,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider,
      @NonNull SearchResultsListItemLine3Binding searchResultsListItemLine3,
      @NonNull SearchResultsListItemLine4Binding searchResultsListItemLine4) {
    this.rootView = rootView;
    this.mainItemLayout = mainItemLayout;
    this.mainItemLayoutClick = mainItemLayoutClick;
    this.searchResultsListItemAirBackLayout = searchResultsListItemAirBackLayout;
    this.searchResultsListItemLine1 = searchResultsListItemLine1;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
    this.searchResultsListItemLine2 = searchResultsListItemLine2;
    this.searchResultsListItemLine2Divider = searchResultsListItemLine2Divider;
    this.searchResultsListItemLine3 = searchResultsListItemLine3;
    this.searchResultsListItemLine4 = searchResultsListItemLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but is told not to attach. With
    // attachToParent true, the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.search_results_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type throws ClassCastException before any
      // child is checked.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      id = R.id.main_item_layout_click;
      // The lookup is typed by assignment, so the id must name a LinearLayout or the assignment
      // throws ClassCastException.
      LinearLayout mainItemLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayoutClick == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_air_back_layout;
      View searchResultsListItemAirBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemAirBackLayout == null) {
        break missingId;
      }
      // The AirBack bind casts this child to LinearLayout and requires six children inside it. A
      // failure there throws a NullPointerException naming an id from the nested row, not
      // air_back_layout.
      SearchResultsListItemAirBackBinding binding_searchResultsListItemAirBackLayout = SearchResultsListItemAirBackBinding.bind(searchResultsListItemAirBackLayout);

      // The ids line_1, line_1_divider, line_2, line_2_divider and line_3 are also looked up
      // inside the air-back child. findChildViewById walks rootView's children in order and
      // returns the first match, so child order in the layout decides whether each lookup finds
      // the outer view or one nested in the air-back row.
      id = R.id.search_results_list_item_line_1;
      View searchResultsListItemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1 == null) {
        break missingId;
      }
      SearchResultsListItemLine1Binding binding_searchResultsListItemLine1 = SearchResultsListItemLine1Binding.bind(searchResultsListItemLine1);

      id = R.id.search_results_list_item_line_1_divider;
      View searchResultsListItemLine1Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListView2Binding binding_searchResultsListItemLine1Divider = HorizontalDividerGrayListView2Binding.bind(searchResultsListItemLine1Divider);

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
      HorizontalDividerGrayListView2Binding binding_searchResultsListItemLine2Divider = HorizontalDividerGrayListView2Binding.bind(searchResultsListItemLine2Divider);

      id = R.id.search_results_list_item_line_3;
      View searchResultsListItemLine3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3 == null) {
        break missingId;
      }
      SearchResultsListItemLine3Binding binding_searchResultsListItemLine3 = SearchResultsListItemLine3Binding.bind(searchResultsListItemLine3);

      // line_4 has no counterpart in the air-back row. It is the last check, so it is reported
      // only when every earlier child was found.
      id = R.id.search_results_list_item_line_4;
      View searchResultsListItemLine4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine4 == null) {
        break missingId;
      }
      SearchResultsListItemLine4Binding binding_searchResultsListItemLine4 = SearchResultsListItemLine4Binding.bind(searchResultsListItemLine4);

      // rootView fills both the root and mainItemLayout, so they are one view.
      return new SearchResultsListItemBinding((LinearLayout) rootView, mainItemLayout,
          mainItemLayoutClick, binding_searchResultsListItemAirBackLayout,
          binding_searchResultsListItemLine1, binding_searchResultsListItemLine1Divider,
          binding_searchResultsListItemLine2, binding_searchResultsListItemLine2Divider,
          binding_searchResultsListItemLine3, binding_searchResultsListItemLine4);
    }
    // id still holds the lookup that broke out of the block, and its name is read from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
