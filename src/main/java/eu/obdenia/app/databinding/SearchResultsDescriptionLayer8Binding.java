/*
 * Binds the search_results_description_layer_8 layout, which holds three line containers, two
 * texts, the main item layout and an included divider. inflate creates the tree and calls bind,
 * which checks seven ids in a fixed order and throws a NullPointerException with the first missing
 * id's name. The divider is not kept as a raw view but wrapped by
 * HorizontalDividerGrayListViewBinding.bind, and that binding is stored alongside the other views
 * under the FrameLayout root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final TextView line3Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Holds the binding object built from the included divider view, not the view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider;

  private SearchResultsDescriptionLayer8Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull TextView line2Text,
      @NonNull RelativeLayout line3, @NonNull TextView line3Text,
      @NonNull RelativeLayout mainItemLayout,
      @NonNull HorizontalDividerGrayListViewBinding searchResultsListItemLine1Divider) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line2Text = line2Text;
    this.line3 = line3;
    this.line3Text = line3Text;
    this.mainItemLayout = mainItemLayout;
    this.searchResultsListItemLine1Divider = searchResultsListItemLine1Divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static SearchResultsDescriptionLayer8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; it is joined in the next step,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_results_description_layer_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_1;
      // Lookups run in this order; on a layout missing both line_1 and line_3, only line_1 is
      // reported because the block is left at the first failure.
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.line_3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_3_text;
      TextView line3Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_1_divider;
      // Found as a plain View because it is only passed on to the nested bind below.
      View searchResultsListItemLine1Divider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine1Divider == null) {
        break missingId;
      }
      // Runs before the constructor, so anything this nested bind throws stops bind before a
      // binding is built.
      HorizontalDividerGrayListViewBinding binding_searchResultsListItemLine1Divider = HorizontalDividerGrayListViewBinding.bind(searchResultsListItemLine1Divider);

      return new SearchResultsDescriptionLayer8Binding((FrameLayout) rootView, line1, line2,
          line2Text, line3, line3Text, mainItemLayout, binding_searchResultsListItemLine1Divider);
    }
    // Only reached by a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
