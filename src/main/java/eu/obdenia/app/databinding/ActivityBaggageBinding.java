/*
 * Gives typed, non-null access to the views of the activity_baggage layout. Either inflate
 * overload builds the view tree with LayoutInflater and passes its root to bind. bind looks up
 * each of twelve child views by resource id and hands them to the private constructor, which
 * stores them in final public fields. Callers can also call bind directly on a tree inflated
 * elsewhere. If any expected id is absent, no binding is created and a NullPointerException names
 * the first missing id in lookup order.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityBaggageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, so the
   * RelativeLayout type is preserved without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final NestedScrollView baseViewMiddleScroll;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout topLayerMedium;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself does no checking.
   */
  private ActivityBaggageBinding(@NonNull RelativeLayout rootView, @NonNull Button backLeftButton,
      @NonNull ImageView backLeftButtonImage, @NonNull NestedScrollView baseViewMiddleScroll,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull RecyclerView rvList, @NonNull LinearLayout topLayerMedium, @NonNull TextView tvAdd,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewMiddleScroll = baseViewMiddleScroll;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.rvList = rvList;
    this.topLayerMedium = topLayerMedium;
    this.tvAdd = tvAdd;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
  }

  /**
   * Returns the exact view bind received, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent supplied, the root's layout
   * params are not derived from any container.
   */
  @NonNull
  public static ActivityBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_baggage, parent, false);
    // Attaching is done here instead. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Any other root type passes every lookup and then fails the
   * final cast with ClassCastException.
   */
  @NonNull
  public static ActivityBaggageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so breaking out of this labeled block leaves id
    // holding the view that was not found, and later lookups are skipped. Example: if rvList is
    // absent, the first seven lookups succeed, id is left as R.id.rvList, and the error names that
    // resource.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_middle_scroll;
      NestedScrollView baseViewMiddleScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseViewMiddleScroll == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      LinearLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      return new ActivityBaggageBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewMiddleScroll, baseViewTitleTop,
          baseViewTopBarBackgroundColor, baseViewTopBarLayout, bottomPartLayout, rvList,
          topLayerMedium, tvAdd, tvPriceLabel, tvPriceValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
