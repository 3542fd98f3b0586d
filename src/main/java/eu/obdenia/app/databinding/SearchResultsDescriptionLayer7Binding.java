/*
 * Binds the search_results_description_layer_7 layout to typed fields: either inflate call builds
 * the tree and passes its root to bind, which resolves line_1, line_1_text, main_item_layout and
 * rvInfo in that order and wraps them with the root. The first id that cannot be found ends the
 * search and becomes the message of a NullPointerException, so callers either get a fully
 * populated binding or none.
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

public final class SearchResultsDescriptionLayer7Binding implements ViewBinding {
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

  private SearchResultsDescriptionLayer7Binding(@NonNull FrameLayout rootView,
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

  /**
   * Inflates without a parent, so the root's layout params come from no container and nothing is
   * attached.
   */
  @NonNull
  public static SearchResultsDescriptionLayer7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDescriptionLayer7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens in the next step, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.search_results_description_layer_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDescriptionLayer7Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The cast assumes the layout's root is a FrameLayout; a different root type would raise
      // ClassCastException here, after all four lookups have passed.
      return new SearchResultsDescriptionLayer7Binding((FrameLayout) rootView, line1, line1Text,
          mainItemLayout, rvInfo);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
