/*
 * Gives typed access to the views of one search_results_list_item_line_2 layout tree whose root is
 * a RelativeLayout, holding a reference to each of its twenty-two required child views next to the
 * root. The inflate overloads build the tree from the layout resource and hand it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up every id in a fixed
 * order and reaches the private constructor only when all are found, so no instance holds a
 * missing view. The object keeps no other state, and all its references point into the single tree
 * that getRoot returns.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsListItemLine2Binding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to RelativeLayout; getRoot hands out this same
   * object, so the binding and its root share one view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class at this id, and callers
   * get no narrower type without a cast of their own.
   */
  @NonNull
  public final View dottedLineLayout;

  @NonNull
  public final TextView searchResItemLine2Elem11;

  @NonNull
  public final TextView searchResItemLine2Elem12;

  @NonNull
  public final View searchResItemLine2Elem201;

  @NonNull
  public final View searchResItemLine2Elem202;

  @NonNull
  public final LinearLayout searchResItemLine2Elem21;

  @NonNull
  public final ImageView searchResItemLine2Elem210;

  @NonNull
  public final TextView searchResItemLine2Elem211;

  @NonNull
  public final TextView searchResItemLine2Elem212;

  @NonNull
  public final LinearLayout searchResItemLine2Elem22;

  @NonNull
  public final LinearLayout searchResItemLine2Elem23;

  @NonNull
  public final ImageView searchResItemLine2Elem230;

  @NonNull
  public final TextView searchResItemLine2Elem231;

  @NonNull
  public final TextView searchResItemLine2Elem232;

  @NonNull
  public final View searchResItemLine2Elem3;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image1;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image2;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image3;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image4;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image5;

  @NonNull
  public final ImageView searchResItemLine2Elem3Image6;

  /**
   * The only AppCompatImageView field here; bind assigns the looked-up view to this type, so a
   * view of another class at that id fails with ClassCastException instead of being stored.
   */
  @NonNull
  public final AppCompatImageView searchResItemLine2Elem3Image7;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a found view for every
   * argument in the same order as its lookups.
   */
  private SearchResultsListItemLine2Binding(@NonNull RelativeLayout rootView,
      @NonNull View dottedLineLayout, @NonNull TextView searchResItemLine2Elem11,
      @NonNull TextView searchResItemLine2Elem12, @NonNull View searchResItemLine2Elem201,
      @NonNull View searchResItemLine2Elem202, @NonNull LinearLayout searchResItemLine2Elem21,
      @NonNull ImageView searchResItemLine2Elem210, @NonNull TextView searchResItemLine2Elem211,
      @NonNull TextView searchResItemLine2Elem212, @NonNull LinearLayout searchResItemLine2Elem22,
      @NonNull LinearLayout searchResItemLine2Elem23, @NonNull ImageView searchResItemLine2Elem230,
      @NonNull TextView searchResItemLine2Elem231, @NonNull TextView searchResItemLine2Elem232,
      @NonNull View searchResItemLine2Elem3, @NonNull ImageView searchResItemLine2Elem3Image1,
      @NonNull ImageView searchResItemLine2Elem3Image2,
      @NonNull ImageView searchResItemLine2Elem3Image3,
      @NonNull ImageView searchResItemLine2Elem3Image4,
      @NonNull ImageView searchResItemLine2Elem3Image5,
      @NonNull ImageView searchResItemLine2Elem3Image6,
      @NonNull AppCompatImageView searchResItemLine2Elem3Image7) {
    this.rootView = rootView;
    this.dottedLineLayout = dottedLineLayout;
    this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
    this.searchResItemLine2Elem12 = searchResItemLine2Elem12;
    this.searchResItemLine2Elem201 = searchResItemLine2Elem201;
    this.searchResItemLine2Elem202 = searchResItemLine2Elem202;
    this.searchResItemLine2Elem21 = searchResItemLine2Elem21;
    this.searchResItemLine2Elem210 = searchResItemLine2Elem210;
    this.searchResItemLine2Elem211 = searchResItemLine2Elem211;
    this.searchResItemLine2Elem212 = searchResItemLine2Elem212;
    this.searchResItemLine2Elem22 = searchResItemLine2Elem22;
    this.searchResItemLine2Elem23 = searchResItemLine2Elem23;
    this.searchResItemLine2Elem230 = searchResItemLine2Elem230;
    this.searchResItemLine2Elem231 = searchResItemLine2Elem231;
    this.searchResItemLine2Elem232 = searchResItemLine2Elem232;
    this.searchResItemLine2Elem3 = searchResItemLine2Elem3;
    this.searchResItemLine2Elem3Image1 = searchResItemLine2Elem3Image1;
    this.searchResItemLine2Elem3Image2 = searchResItemLine2Elem3Image2;
    this.searchResItemLine2Elem3Image3 = searchResItemLine2Elem3Image3;
    this.searchResItemLine2Elem3Image4 = searchResItemLine2Elem3Image4;
    this.searchResItemLine2Elem3Image5 = searchResItemLine2Elem3Image5;
    this.searchResItemLine2Elem3Image6 = searchResItemLine2Elem3Image6;
    this.searchResItemLine2Elem3Image7 = searchResItemLine2Elem3Image7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListItemLine2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's own layout attributes have no container to be
    // resolved against and the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListItemLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root; attaching is left
    // false here and done by hand below, so inflate returns the layout root itself and bind never
    // receives the parent.
    View root = inflater.inflate(R.layout.search_results_list_item_line_2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id still throws even when the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SearchResultsListItemLine2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so if two views are missing only
    // the earlier one in this sequence is reported.
    missingId: {
      // findChildViewById searches below rootView for the id; assigning its result to a typed
      // local casts it, so a view of the wrong class throws ClassCastException rather than
      // breaking out.
      id = R.id.dotted_line_layout;
      View dottedLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineLayout == null) {
        // Skips all remaining lookups; the code after the block turns the id still held in id into
        // the error.
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_1_1;
      TextView searchResItemLine2Elem11 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem11 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_1_2;
      TextView searchResItemLine2Elem12 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem12 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_0_1;
      View searchResItemLine2Elem201 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem201 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_0_2;
      View searchResItemLine2Elem202 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem202 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1;
      LinearLayout searchResItemLine2Elem21 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem21 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_0;
      ImageView searchResItemLine2Elem210 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem210 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_1;
      TextView searchResItemLine2Elem211 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem211 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_1_2;
      TextView searchResItemLine2Elem212 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem212 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_2;
      LinearLayout searchResItemLine2Elem22 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem22 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3;
      LinearLayout searchResItemLine2Elem23 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem23 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_0;
      ImageView searchResItemLine2Elem230 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem230 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_1;
      TextView searchResItemLine2Elem231 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem231 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_2_3_2;
      TextView searchResItemLine2Elem232 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem232 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3;
      View searchResItemLine2Elem3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_1;
      ImageView searchResItemLine2Elem3Image1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image1 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_2;
      ImageView searchResItemLine2Elem3Image2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image2 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_3;
      ImageView searchResItemLine2Elem3Image3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image3 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_4;
      ImageView searchResItemLine2Elem3Image4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image4 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_5;
      ImageView searchResItemLine2Elem3Image5 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image5 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_6;
      ImageView searchResItemLine2Elem3Image6 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image6 == null) {
        break missingId;
      }

      id = R.id.search_res_item_line_2_elem_3_image_7;
      AppCompatImageView searchResItemLine2Elem3Image7 = ViewBindings.findChildViewById(rootView, id);
      if (searchResItemLine2Elem3Image7 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after every child has already been found.
      return new SearchResultsListItemLine2Binding((RelativeLayout) rootView, dottedLineLayout,
          searchResItemLine2Elem11, searchResItemLine2Elem12, searchResItemLine2Elem201,
          searchResItemLine2Elem202, searchResItemLine2Elem21, searchResItemLine2Elem210,
          searchResItemLine2Elem211, searchResItemLine2Elem212, searchResItemLine2Elem22,
          searchResItemLine2Elem23, searchResItemLine2Elem230, searchResItemLine2Elem231,
          searchResItemLine2Elem232, searchResItemLine2Elem3, searchResItemLine2Elem3Image1,
          searchResItemLine2Elem3Image2, searchResItemLine2Elem3Image3, searchResItemLine2Elem3Image4,
          searchResItemLine2Elem3Image5, searchResItemLine2Elem3Image6, searchResItemLine2Elem3Image7);
    }
    // getResourceName turns the number into a full resource name ending in
    // id/search_res_item_line_2_elem_1_2 when, for example, that view was the first one missing,
    // so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the promise of a non-null binding whose fields are
    // all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
