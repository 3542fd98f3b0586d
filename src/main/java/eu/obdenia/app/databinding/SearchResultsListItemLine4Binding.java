/*
 * Holds typed references to the root RelativeLayout and four required child views of one
 * search_results_list_item_line_4 layout tree. inflate builds the tree and passes it to bind,
 * which checks the four ids in order and throws a NullPointerException naming the first absent one
 * before the private constructor runs.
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

public final class SearchResultsListItemLine4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchResItemLine3Elem11;

  /**
   * Declared RelativeLayout, so the view with this id must be a RelativeLayout, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchResItemLine3Elem2;

  @NonNull
  public final TextView searchResItemLine3Elem21;

  @NonNull
  public final TextView searchResItemLine3Elem221;

  private SearchResultsListItemLine4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchResItemLine3Elem11,
      @NonNull RelativeLayout searchResItemLine3Elem2, @NonNull TextView searchResItemLine3Elem21,
      @NonNull TextView searchResItemLine3Elem221) {
    this.rootView = rootView;
    this.searchResItemLine3Elem11 = searchResItemLine3Elem11;
    this.searchResItemLine3Elem2 = searchResItemLine3Elem2;
    this.searchResItemLine3Elem21 = searchResItemLine3Elem21;
    this.searchResItemLine3Elem221 = searchResItemLine3Elem221;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLine4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the layout's own RelativeLayout; attaching by
    // hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_results_list_item_line_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With four lookups, a tree lacking only search_res_item_line_3_elem_2_1 passes the first two
    // checks and breaks with id set to that third id, which the message then names.
    missingId: {
      id = R.id.search_res_item_line_3_elem_1_1;
      ImageView searchResItemLine3Elem11 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem11 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_3_elem_2;
      RelativeLayout searchResItemLine3Elem2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem2 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_3_elem_2_1;
      TextView searchResItemLine3Elem21 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem21 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_3_elem_2_2_1;
      TextView searchResItemLine3Elem221 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine3Elem221 == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout, matching the type
      // getRoot returns.
      return new SearchResultsListItemLine4Binding((RelativeLayout) rootView,
          searchResItemLine3Elem11, searchResItemLine3Elem2, searchResItemLine3Elem21,
          searchResItemLine3Elem221);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
