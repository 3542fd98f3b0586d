/*
 * Binds a FrameLayout-rooted search result description layer. It holds three RelativeLayouts, an
 * ImageButton and seven nested bindings for four item lines and the three gray dividers between
 * them. inflate inflates the layout and passes the root to bind. bind looks up eleven children in
 * a fixed order and builds each nested binding right after its lookup. It throws a
 * NullPointerException naming the first missing id, so the private constructor runs only when
 * every child is found. A view missing inside a nested layout, such as line_text in the fourth
 * line, surfaces as that nested binding's own exception.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutForRoutes;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final ImageButton routeDescriptionButton;

  /**
   * Bound from id route_description_layer_1_0; the field name drops the underscore between the
   * last two digits.
   */
  @NonNull
  public final RelativeLayout routeDescriptionLayer10;

  @NonNull
  public final SearchResultsListItemLine1Binding searchResultsListItemLine1;

  /**
   * All three divider fields share the HorizontalDividerGrayListView2Binding type and differ only
   * in the id each was bound from.
   */
  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider;

  @NonNull
  public final SearchResultsListItemLine2Binding searchResultsListItemLine2;

  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider;

  @NonNull
  public final SearchResultsListItemLine3Binding searchResultsListItemLine3;

  @NonNull
  public final HorizontalDividerGrayListView2Binding searchResultsListItemLine3Divider;

  /**
   * Typed as SearchResultsDecriptionLayer1Line4Binding rather than a list item line binding like
   * lines one to three, so it exposes lineImage and lineText.
   */
  @NonNull
  public final SearchResultsDecriptionLayer1Line4Binding searchResultsListItemLine4;

  /**
   * Private, so instances come only from bind after all eleven children have been found.
   */
  private SearchResultsDescriptionLayer1Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutForRoutes, @NonNull RelativeLayout mainItemLayout,
      @NonNull ImageButton routeDescriptionButton, @NonNull RelativeLayout routeDescriptionLayer10,
      @NonNull SearchResultsListItemLine1Binding searchResultsListItemLine1,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine1Divider,
      @NonNull SearchResultsListItemLine2Binding searchResultsListItemLine2,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine2Divider,
      @NonNull SearchResultsListItemLine3Binding searchResultsListItemLine3,
      @NonNull HorizontalDividerGrayListView2Binding searchResultsListItemLine3Divider,
      @NonNull SearchResultsDecriptionLayer1Line4Binding searchResultsListItemLine4) {
    this.rootView = rootView;
    this.layoutForRoutes = layoutForRoutes;
    this.mainItemLayout = mainItemLayout;
    this.routeDescriptionButton = routeDescriptionButton;
    this.routeDescriptionLayer10 = routeDescriptionLayer10;
    this.searchResultsListItemLine1 = searchResultsListItemLine1;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
    this.searchResultsListItemLine2 = searchResultsListItemLine2;
    this.searchResultsListItemLine2Divider = searchResultsListItemLine2Divider;
    this.searchResultsListItemLine3 = searchResultsListItemLine3;
    this.searchResultsListItemLine3Divider = searchResultsListItemLine3Divider;
    this.searchResultsListItemLine4 = searchResultsListItemLine4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // inflated FrameLayout itself is returned.
    View root = inflater.inflate(R.layout.search_results_description_layer_1, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer1Binding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its id.
    int id;
    // A break anywhere in this block jumps straight to the message code below, leaving id set to
    // the lookup that returned null.
    missingId: {
      id = R.id.layout_for_routes;
      RelativeLayout layoutForRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutForRoutes == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.route_description_button;
      ImageButton routeDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (routeDescriptionButton == null) {
        break missingId;
      }

      // This child is fetched as a RelativeLayout, so a view of another type under this id would
      // throw ClassCastException at this assignment.
      id = R.id.route_description_layer_1_0;
      RelativeLayout routeDescriptionLayer10 = ViewBindings.findChildViewById(rootView, id);
      if (routeDescriptionLayer10 == null) {
        break missingId;
      }

      // From here on, each child is fetched as a plain View and wrapped by its own binding's bind,
      // which does its own lookups and can throw for a view missing inside it.
      id = R.id.search_results_list_item_line_1;
      View searchResultsListItemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1 == null) {
        break missingId;
      }
      SearchResultsListItemLine1Binding binding_searchResultsListItemLine1 = SearchResultsListItemLine1Binding.bind(searchResultsListItemLine1);

      // Each divider has its own id, so the same divider binding class is bound three times over
      // three different views.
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

      id = R.id.search_results_list_item_line_3_divider;
      View searchResultsListItemLine3Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine3Divider == null) {
        break missingId;
      }
      HorizontalDividerGrayListView2Binding binding_searchResultsListItemLine3Divider = HorizontalDividerGrayListView2Binding.bind(searchResultsListItemLine3Divider);

      // Line four is checked last; if it is missing and an earlier child is missing too, only the
      // earlier id is reported.
      id = R.id.search_results_list_item_line_4;
      View searchResultsListItemLine4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine4 == null) {
        break missingId;
      }
      SearchResultsDecriptionLayer1Line4Binding binding_searchResultsListItemLine4 = SearchResultsDecriptionLayer1Line4Binding.bind(searchResultsListItemLine4);

      // The FrameLayout cast comes after all lookups, so a wrong root type shows up only once
      // every child has been found.
      return new SearchResultsDescriptionLayer1Binding((FrameLayout) rootView, layoutForRoutes,
          mainItemLayout, routeDescriptionButton, routeDescriptionLayer10,
          binding_searchResultsListItemLine1, binding_searchResultsListItemLine1Divider,
          binding_searchResultsListItemLine2, binding_searchResultsListItemLine2Divider,
          binding_searchResultsListItemLine3, binding_searchResultsListItemLine3Divider,
          binding_searchResultsListItemLine4);
    }
    // Example: with every child present except search_results_list_item_line_2_divider, the block
    // is left with id equal to that value, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
