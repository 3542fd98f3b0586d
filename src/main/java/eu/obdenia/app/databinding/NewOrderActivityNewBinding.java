/*
 * Wraps the new_order_activity_new layout, which nests five included sub-layouts, each inside its
 * own RelativeLayout container numbered 1, 3, 4, 5 and 6. bind searches the root for each
 * container and then its inner content view. It hands every content view straight to the matching
 * OrderActivityLayer binding, so the parent holds a ready child binding rather than a raw view.
 * The promo result views, content root and scroll view are looked up last, and only when all 15
 * lookups succeed is the private constructor called; the first missing id ends the search with an
 * exception naming it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Fields pair each container RelativeLayout with the binding built over its content view; callers
 * reach the inner views through those child bindings.
 */
public final class NewOrderActivityNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayoutLayer1;

  /**
   * A binding object, not a view, built by OrderActivityLayer1Binding.bind from the view found
   * under content_layout_layer_1_content_1.
   */
  @NonNull
  public final OrderActivityLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer3;

  @NonNull
  public final OrderActivityLayer3Binding contentLayoutLayer3Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer4;

  @NonNull
  public final OrderActivityLayer4Binding contentLayoutLayer4Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer5;

  @NonNull
  public final OrderActivityLayer5Binding contentLayoutLayer5Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer6;

  @NonNull
  public final OrderActivityLayer6Binding contentLayoutLayer6Content1;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RelativeLayout promoResult;

  @NonNull
  public final AppCompatImageView promoResultImg;

  @NonNull
  public final TextView promoResultText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Assigns every argument unchecked; bind keeps them non-null by calling this only after every
   * lookup has succeeded.
   */
  private NewOrderActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayoutLayer1,
      @NonNull OrderActivityLayer1Binding contentLayoutLayer1Content1,
      @NonNull RelativeLayout contentLayoutLayer3,
      @NonNull OrderActivityLayer3Binding contentLayoutLayer3Content1,
      @NonNull RelativeLayout contentLayoutLayer4,
      @NonNull OrderActivityLayer4Binding contentLayoutLayer4Content1,
      @NonNull RelativeLayout contentLayoutLayer5,
      @NonNull OrderActivityLayer5Binding contentLayoutLayer5Content1,
      @NonNull RelativeLayout contentLayoutLayer6,
      @NonNull OrderActivityLayer6Binding contentLayoutLayer6Content1,
      @NonNull LinearLayout contentRoot, @NonNull RelativeLayout promoResult,
      @NonNull AppCompatImageView promoResultImg, @NonNull TextView promoResultText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer3 = contentLayoutLayer3;
    this.contentLayoutLayer3Content1 = contentLayoutLayer3Content1;
    this.contentLayoutLayer4 = contentLayoutLayer4;
    this.contentLayoutLayer4Content1 = contentLayoutLayer4Content1;
    this.contentLayoutLayer5 = contentLayoutLayer5;
    this.contentLayoutLayer5Content1 = contentLayoutLayer5Content1;
    this.contentLayoutLayer6 = contentLayoutLayer6;
    this.contentLayoutLayer6Content1 = contentLayoutLayer6Content1;
    this.contentRoot = contentRoot;
    this.promoResult = promoResult;
    this.promoResultImg = promoResultImg;
    this.promoResultText = promoResultText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, under the LinearLayout type bind cast it to.
    return rootView;
  }

  @NonNull
  public static NewOrderActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached and root-level layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes LayoutParams. When attachToParent
    // is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.new_order_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing id is reported after root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static NewOrderActivityNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_layout_layer_1;
      RelativeLayout contentLayoutLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1_content_1;
      // Looked up as plain View because only its id matters here; checking its inner views is left
      // to the child binding's bind.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      // The child binding is built at once, before the next lookup, so anything its bind throws
      // leaves this method directly rather than through the missing-id path. If
      // content_layout_layer_3 is absent, the layer 1 binding has already been built and is
      // dropped when the break is taken.
      OrderActivityLayer1Binding binding_contentLayoutLayer1Content1 = OrderActivityLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_3;
      RelativeLayout contentLayoutLayer3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_3_content_1;
      View contentLayoutLayer3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content1 == null) {
        break missingId;
      }
      OrderActivityLayer3Binding binding_contentLayoutLayer3Content1 = OrderActivityLayer3Binding.bind(contentLayoutLayer3Content1);

      id = R.id.content_layout_layer_4;
      RelativeLayout contentLayoutLayer4 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer4 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_4_content_1;
      View contentLayoutLayer4Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer4Content1 == null) {
        break missingId;
      }
      OrderActivityLayer4Binding binding_contentLayoutLayer4Content1 = OrderActivityLayer4Binding.bind(contentLayoutLayer4Content1);

      id = R.id.content_layout_layer_5;
      RelativeLayout contentLayoutLayer5 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_5_content_1;
      View contentLayoutLayer5Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5Content1 == null) {
        break missingId;
      }
      OrderActivityLayer5Binding binding_contentLayoutLayer5Content1 = OrderActivityLayer5Binding.bind(contentLayoutLayer5Content1);

      id = R.id.content_layout_layer_6;
      RelativeLayout contentLayoutLayer6 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_6_content_1;
      View contentLayoutLayer6Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6Content1 == null) {
        break missingId;
      }
      OrderActivityLayer6Binding binding_contentLayoutLayer6Content1 = OrderActivityLayer6Binding.bind(contentLayoutLayer6Content1);

      // Looked up after all five layer pairs, so a missing content_root is reported only when
      // every container and content view was found.
      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.promo_result;
      RelativeLayout promoResult = ViewBindings.findChildViewById(rootView, id);
      if (promoResult == null) {
        break missingId;
      }

      id = R.id.promo_result_img;
      // A view under promo_result_img that is not an AppCompatImageView fails with a
      // ClassCastException at this assignment.
      AppCompatImageView promoResultImg = ViewBindings.findChildViewById(rootView, id);
      if (promoResultImg == null) {
        break missingId;
      }

      id = R.id.promo_result_text;
      TextView promoResultText = ViewBindings.findChildViewById(rootView, id);
      if (promoResultText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown even with all 15 views found.
      return new NewOrderActivityNewBinding((LinearLayout) rootView, contentLayoutLayer1,
          binding_contentLayoutLayer1Content1, contentLayoutLayer3,
          binding_contentLayoutLayer3Content1, contentLayoutLayer4,
          binding_contentLayoutLayer4Content1, contentLayoutLayer5,
          binding_contentLayoutLayer5Content1, contentLayoutLayer6,
          binding_contentLayoutLayer6Content1, contentRoot, promoResult, promoResultImg,
          promoResultText, scrollView);
    }
    // The name has the form package:type/entry, for example eu.obdenia.app:id/promo_result, which
    // is easier to trace in a crash than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Any child bindings built before the break are dropped; only the exception leaves the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
