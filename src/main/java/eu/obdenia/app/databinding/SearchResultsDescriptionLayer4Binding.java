/*
 * Binds layout search_results_description_layer_4, whose FrameLayout root contains fourteen
 * required children: five line containers, a main item container, four TableLayouts and four title
 * TextViews. An instance is created either through inflate, which builds the tree, optionally
 * attaches it to a parent and passes its root to bind, or through bind alone on an existing tree.
 * bind checks the fourteen ids in a fixed order and constructs the object only when all resolve,
 * so no public field is ever null. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer4Binding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  /**
   * line22, line23 and line24 follow line2 in lookup order, so when line_2 is absent it is the id
   * reported, even if these are absent too.
   */
  @NonNull
  public final RelativeLayout line22;

  @NonNull
  public final RelativeLayout line23;

  @NonNull
  public final RelativeLayout line24;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final TableLayout tableLayout4;

  @NonNull
  public final TextView tableLayoutTitle;

  @NonNull
  public final TextView tableLayoutTitle2;

  @NonNull
  public final TextView tableLayoutTitle3;

  @NonNull
  public final TextView tableLayoutTitle4;

  /**
   * Private so that instances come from bind, after every argument has been checked non-null.
   */
  private SearchResultsDescriptionLayer4Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line22,
      @NonNull RelativeLayout line23, @NonNull RelativeLayout line24,
      @NonNull RelativeLayout mainItemLayout, @NonNull TableLayout tableLayout,
      @NonNull TableLayout tableLayout2, @NonNull TableLayout tableLayout3,
      @NonNull TableLayout tableLayout4, @NonNull TextView tableLayoutTitle,
      @NonNull TextView tableLayoutTitle2, @NonNull TextView tableLayoutTitle3,
      @NonNull TextView tableLayoutTitle4) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line22 = line22;
    this.line23 = line23;
    this.line24 = line24;
    this.mainItemLayout = mainItemLayout;
    this.tableLayout = tableLayout;
    this.tableLayout2 = tableLayout2;
    this.tableLayout3 = tableLayout3;
    this.tableLayout4 = tableLayout4;
    this.tableLayoutTitle = tableLayoutTitle;
    this.tableLayoutTitle2 = tableLayoutTitle2;
    this.tableLayoutTitle3 = tableLayoutTitle3;
    this.tableLayoutTitle4 = tableLayoutTitle4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer4Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root. With true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.search_results_description_layer_4, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer4Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Worked case: with line_1 through main_item_layout and tableLayout present but tableLayout2
    // absent, seven lookups succeed, id is left at R.id.tableLayout2 and the six lookups after it
    // never run.
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_2_2;
      RelativeLayout line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.line_2_3;
      RelativeLayout line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line_2_4;
      RelativeLayout line24 = ViewBindings.findChildViewById(rootView, id);
      if (line24 == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      // Each lookup's generic result is cast to the declared type on assignment. A view with this
      // id that is not a TableLayout therefore throws ClassCastException rather than breaking out.
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.tableLayout4;
      TableLayout tableLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout4 == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle;
      TextView tableLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle2;
      TextView tableLayoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle2 == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle3;
      TextView tableLayoutTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle3 == null) {
        break missingId;
      }

      id = R.id.tableLayoutTitle4;
      TextView tableLayoutTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTitle4 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new SearchResultsDescriptionLayer4Binding((FrameLayout) rootView, line1, line2, line22,
          line23, line24, mainItemLayout, tableLayout, tableLayout2, tableLayout3, tableLayout4,
          tableLayoutTitle, tableLayoutTitle2, tableLayoutTitle3, tableLayoutTitle4);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
