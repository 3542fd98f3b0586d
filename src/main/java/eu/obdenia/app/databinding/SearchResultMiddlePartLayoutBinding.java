/*
 * Binds the middle part of the search results, a RelativeLayout root that holds a
 * CustomRecyclerView list and a nested top filters binding. inflate inflates the layout and passes
 * the root to bind. bind checks both children in order and throws a NullPointerException that
 * names the first missing id, so every returned instance has all fields set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class SearchResultMiddlePartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final CustomRecyclerView searchResultListView;

  /**
   * Bound from the child with id settings_search_mid_part_layout; its views are reached through
   * this nested binding.
   */
  @NonNull
  public final SearchResultsTopFiltersLayerBinding settingsSearchMidPartLayout;

  private SearchResultMiddlePartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContentLayout, @NonNull CustomRecyclerView searchResultListView,
      @NonNull SearchResultsTopFiltersLayerBinding settingsSearchMidPartLayout) {
    this.rootView = rootView;
    this.mainContentLayout = mainContentLayout;
    this.searchResultListView = searchResultListView;
    this.settingsSearchMidPartLayout = settingsSearchMidPartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned; attaching happens below only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_middle_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultMiddlePartLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout mainContentLayout = (RelativeLayout) rootView;

      id = R.id.search_result_list_view;
      // The generic lookup result is assigned straight to CustomRecyclerView, so a view of another
      // type under this id would throw ClassCastException here.
      CustomRecyclerView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      id = R.id.settings_search_mid_part_layout;
      View settingsSearchMidPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsSearchMidPartLayout == null) {
        break missingId;
      }
      SearchResultsTopFiltersLayerBinding binding_settingsSearchMidPartLayout = SearchResultsTopFiltersLayerBinding.bind(settingsSearchMidPartLayout);

      return new SearchResultMiddlePartLayoutBinding((RelativeLayout) rootView, mainContentLayout,
          searchResultListView, binding_settingsSearchMidPartLayout);
    }
    // id holds whichever lookup failed, search_result_list_view or
    // settings_search_mid_part_layout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
