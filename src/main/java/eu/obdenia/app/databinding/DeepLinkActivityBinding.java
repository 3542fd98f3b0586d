/*
 * Binds the deep_link_activity layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the tree and passes its root to bind, which finds five descendants by ID in declaration
 * order. The content_layout_layer_1_content_1 child is wrapped in a
 * SearchResultsDescriptionLayer1Binding, so bind also checks the views inside that included
 * layout. If any lookup fails, binding stops with a NullPointerException carrying the resource
 * name, and no partial object is returned.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DeepLinkActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayoutLayer1;

  /**
   * Nested binding for the included description layout; its own fields give access to the views
   * inside it.
   */
  @NonNull
  public final SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewContent;

  private DeepLinkActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayoutLayer1,
      @NonNull SearchResultsDescriptionLayer1Binding contentLayoutLayer1Content1,
      @NonNull LinearLayout headerLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollViewContent) {
    this.rootView = rootView;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, which leaves the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added by hand, so the view passed to bind is
    // the layout root whatever attachToParent says.
    View root = inflater.inflate(R.layout.deep_link_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.content_layout_layer_1;
      RelativeLayout contentLayoutLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1_content_1;
      // Fetched as a plain View since it is the root of an included layout; the nested bind that
      // follows throws on its own if that layout's children are missing.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer1Binding binding_contentLayoutLayer1Content1 = SearchResultsDescriptionLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      LinearLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // Casts the supplied root to LinearLayout to match the layout's root type; binding a view of
      // another type fails here with ClassCastException.
      return new DeepLinkActivityBinding((LinearLayout) rootView, contentLayoutLayer1,
          binding_contentLayoutLayer1Content1, headerLayout, scrollView, scrollViewContent);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
