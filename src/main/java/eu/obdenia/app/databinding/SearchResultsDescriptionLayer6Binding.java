/*
 * Wraps the search_results_description_layer_6 layout: inflate builds the view tree through a
 * LayoutInflater and hands its root to bind, which looks up four required child views by id and
 * keeps them in final fields next to the root. If any id is absent, bind stops at the first one
 * and throws a NullPointerException naming it, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsDescriptionLayer6Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final RecyclerView rvInfo;

  private SearchResultsDescriptionLayer6Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout line1, @NonNull TextView line1Text,
      @NonNull RelativeLayout mainItemLayout, @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line1Text = line1Text;
    this.mainItemLayout = mainItemLayout;
    this.rvInfo = rvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDescriptionLayer6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach false even when a parent is given, so the parent still
   * supplies layout params, and is then added by hand; attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static SearchResultsDescriptionLayer6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results_description_layer_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return at its end is
    // the only way bind succeeds.
    missingId: {
      id = R.id.line_1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      return new SearchResultsDescriptionLayer6Binding((FrameLayout) rootView, line1, line1Text,
          mainItemLayout, rvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
