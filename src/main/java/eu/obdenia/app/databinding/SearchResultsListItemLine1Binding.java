/*
 * Binds one line of a result row: a RelativeLayout root holding three TextViews and two
 * ImageViews. Unlike the row bindings, bind wraps no nested layouts. It looks up each of the five
 * views by id in order and passes them all to the constructor. Both inflate overloads funnel into
 * bind, and the first absent id ends in a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLine1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchResItemLine1Elem1;

  @NonNull
  public final TextView searchResItemLine1Elem2;

  /**
   * This view and the TextViews are looked up independently, so nothing here ties one to another
   * beyond their ids.
   */
  @NonNull
  public final ImageView searchResItemLine1Elem2Image;

  @NonNull
  public final TextView searchResItemLine1Elem3;

  @NonNull
  public final ImageView searchResItemLine1Elem3Image;

  private SearchResultsListItemLine1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchResItemLine1Elem1, @NonNull TextView searchResItemLine1Elem2,
      @NonNull ImageView searchResItemLine1Elem2Image, @NonNull TextView searchResItemLine1Elem3,
      @NonNull ImageView searchResItemLine1Elem3Image) {
    this.rootView = rootView;
    this.searchResItemLine1Elem1 = searchResItemLine1Elem1;
    this.searchResItemLine1Elem2 = searchResItemLine1Elem2;
    this.searchResItemLine1Elem2Image = searchResItemLine1Elem2Image;
    this.searchResItemLine1Elem3 = searchResItemLine1Elem3;
    this.searchResItemLine1Elem3Image = searchResItemLine1Elem3Image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. When attachToParent is true, the
    // view is attached afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results_list_item_line_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Checks run in the order elem_1, elem_2, elem_2_image, elem_3, elem_3_image. id is
      // overwritten before each, so a break reports only the first one missing.
      id = R.id.search_res_item_line_1_elem_1;
      // The lookup is typed by assignment, so a view with this id that is not a TextView throws
      // ClassCastException instead of the missing-view error.
      TextView searchResItemLine1Elem1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem1 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_2;
      TextView searchResItemLine1Elem2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem2 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_2_image;
      ImageView searchResItemLine1Elem2Image = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem2Image == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_3;
      TextView searchResItemLine1Elem3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem3 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_1_elem_3_image;
      ImageView searchResItemLine1Elem3Image = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine1Elem3Image == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once every child was found.
      return new SearchResultsListItemLine1Binding((RelativeLayout) rootView,
          searchResItemLine1Elem1, searchResItemLine1Elem2, searchResItemLine1Elem2Image,
          searchResItemLine1Elem3, searchResItemLine1Elem3Image);
    }
    // getResourceName gives package:type/entry. For example,
    // eu.obdenia.app:id/search_res_item_line_1_elem_3 when elem_3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed message, and the exception type is
    // NullPointerException even though no argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
