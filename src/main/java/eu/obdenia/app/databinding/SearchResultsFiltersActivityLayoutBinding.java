/*
 * Binds the search_results_filters_activity_layout layout, whose root is a LinearLayout, to typed
 * fields for 28 child views. inflate builds the tree and passes its root to bind, which resolves
 * each id in a fixed order: three groups of layout, range bar and title, then the layer_2_5,
 * layer_2 and layer_3 LinearLayouts each followed by its checkbox lines, two more LinearLayouts, a
 * divider and the top layer views. Eleven of the found views are wrapped by their own bind methods
 * (RangeBarLayoutBinding, CheckboxCustomBlueWithTextBinding, HorizontalDividerGrayListViewBinding)
 * before the next lookup. The first missing id ends bind with a NullPointerException naming it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsFiltersActivityLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the first range bar group; its rangebar and title are separate fields, each
   * required by bind.
   */
  @NonNull
  public final RelativeLayout layer1Line1Layout;

  /**
   * A nested binding built from the included range bar view, not the view itself; the same holds
   * for the other RangeBarLayoutBinding fields.
   */
  @NonNull
  public final RangeBarLayoutBinding layer1Line1LayoutRangebar;

  @NonNull
  public final TextView layer1Line1LayoutTitle;

  @NonNull
  public final RelativeLayout layer1Line2Layout;

  @NonNull
  public final RangeBarLayoutBinding layer1Line2LayoutRangebar;

  @NonNull
  public final TextView layer1Line2LayoutTitle;

  @NonNull
  public final RelativeLayout layer1Line3Layout;

  @NonNull
  public final RangeBarLayoutBinding layer1Line3LayoutRangebar;

  @NonNull
  public final TextView layer1Line3LayoutTitle;

  /**
   * Required like every other field; bind checks this container and its lines as separate ids.
   */
  @NonNull
  public final LinearLayout layer25Layout;

  /**
   * Each CheckboxCustomBlueWithTextBinding field wraps one included view; layer_2_5 has two,
   * layer_2 two and layer_3 three.
   */
  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer25LayoutLine1;

  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer25LayoutLine2;

  @NonNull
  public final LinearLayout layer2Layout;

  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer2LayoutLine1;

  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer2LayoutLine2;

  @NonNull
  public final LinearLayout layer3Layout;

  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer3LayoutLine1;

  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer3LayoutLine2;

  @NonNull
  public final CheckboxCustomBlueWithTextBinding layer3LayoutLine3;

  @NonNull
  public final LinearLayout layer4Layout;

  @NonNull
  public final LinearLayout layer5Layout;

  /**
   * Wraps the included divider through HorizontalDividerGrayListViewBinding.bind.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  /**
   * Plain TextViews; the Btn variants are separate ids, not nested bindings.
   */
  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutArrivalBtn;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutDepartureBtn;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final RelativeLayout topLayerMedium;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores them and does no checks of its own.
   */
  private SearchResultsFiltersActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layer1Line1Layout,
      @NonNull RangeBarLayoutBinding layer1Line1LayoutRangebar,
      @NonNull TextView layer1Line1LayoutTitle, @NonNull RelativeLayout layer1Line2Layout,
      @NonNull RangeBarLayoutBinding layer1Line2LayoutRangebar,
      @NonNull TextView layer1Line2LayoutTitle, @NonNull RelativeLayout layer1Line3Layout,
      @NonNull RangeBarLayoutBinding layer1Line3LayoutRangebar,
      @NonNull TextView layer1Line3LayoutTitle, @NonNull LinearLayout layer25Layout,
      @NonNull CheckboxCustomBlueWithTextBinding layer25LayoutLine1,
      @NonNull CheckboxCustomBlueWithTextBinding layer25LayoutLine2,
      @NonNull LinearLayout layer2Layout, @NonNull CheckboxCustomBlueWithTextBinding layer2LayoutLine1,
      @NonNull CheckboxCustomBlueWithTextBinding layer2LayoutLine2,
      @NonNull LinearLayout layer3Layout, @NonNull CheckboxCustomBlueWithTextBinding layer3LayoutLine1,
      @NonNull CheckboxCustomBlueWithTextBinding layer3LayoutLine2,
      @NonNull CheckboxCustomBlueWithTextBinding layer3LayoutLine3,
      @NonNull LinearLayout layer4Layout, @NonNull LinearLayout layer5Layout,
      @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
      @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutArrivalBtn,
      @NonNull TextView topLayerLayoutDeparture, @NonNull TextView topLayerLayoutDepartureBtn,
      @NonNull TextView topLayerLayoutTitle, @NonNull RelativeLayout topLayerMedium) {
    this.rootView = rootView;
    this.layer1Line1Layout = layer1Line1Layout;
    this.layer1Line1LayoutRangebar = layer1Line1LayoutRangebar;
    this.layer1Line1LayoutTitle = layer1Line1LayoutTitle;
    this.layer1Line2Layout = layer1Line2Layout;
    this.layer1Line2LayoutRangebar = layer1Line2LayoutRangebar;
    this.layer1Line2LayoutTitle = layer1Line2LayoutTitle;
    this.layer1Line3Layout = layer1Line3Layout;
    this.layer1Line3LayoutRangebar = layer1Line3LayoutRangebar;
    this.layer1Line3LayoutTitle = layer1Line3LayoutTitle;
    this.layer25Layout = layer25Layout;
    this.layer25LayoutLine1 = layer25LayoutLine1;
    this.layer25LayoutLine2 = layer25LayoutLine2;
    this.layer2Layout = layer2Layout;
    this.layer2LayoutLine1 = layer2LayoutLine1;
    this.layer2LayoutLine2 = layer2LayoutLine2;
    this.layer3Layout = layer3Layout;
    this.layer3LayoutLine1 = layer3LayoutLine1;
    this.layer3LayoutLine2 = layer3LayoutLine2;
    this.layer3LayoutLine3 = layer3LayoutLine3;
    this.layer4Layout = layer4Layout;
    this.layer5Layout = layer5Layout;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutArrivalBtn = topLayerLayoutArrivalBtn;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutDepartureBtn = topLayerLayoutDepartureBtn;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerMedium = topLayerMedium;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and this narrows it to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static SearchResultsFiltersActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFiltersActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; the addView below does the attaching, and with attachToParent true
    // a null parent would fail there.
    View root = inflater.inflate(R.layout.search_results_filters_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all checks, so inflate fails with the same NullPointerException as a direct bind
    // call on a layout missing an id.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout; nothing is inflated here, views are
   * only found, wrapped and stored.
   */
  @NonNull
  public static SearchResultsFiltersActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so when a break jumps out, id names the view that
    // failed; lookups after it never run.
    missingId: {
      id = R.id.layer_1_line_1_layout;
      RelativeLayout layer1Line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line1Layout == null) {
        break missingId;
      }

      id = R.id.layer_1_line_1_layout_rangebar;
      // Typed as plain View since it is only handed to RangeBarLayoutBinding.bind on the next
      // line.
      View layer1Line1LayoutRangebar = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line1LayoutRangebar == null) {
        break missingId;
      }
      // Nested binds run in line with the lookups, so an exception from one of them ends bind
      // before later ids are even checked.
      RangeBarLayoutBinding binding_layer1Line1LayoutRangebar = RangeBarLayoutBinding.bind(layer1Line1LayoutRangebar);

      id = R.id.layer_1_line_1_layout_title;
      TextView layer1Line1LayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line1LayoutTitle == null) {
        break missingId;
      }

      id = R.id.layer_1_line_2_layout;
      RelativeLayout layer1Line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line2Layout == null) {
        break missingId;
      }

      // Second range bar group, handled exactly like the first: layout, then range bar wrapped by
      // its binding, then title.
      id = R.id.layer_1_line_2_layout_rangebar;
      View layer1Line2LayoutRangebar = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line2LayoutRangebar == null) {
        break missingId;
      }
      RangeBarLayoutBinding binding_layer1Line2LayoutRangebar = RangeBarLayoutBinding.bind(layer1Line2LayoutRangebar);

      id = R.id.layer_1_line_2_layout_title;
      TextView layer1Line2LayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line2LayoutTitle == null) {
        break missingId;
      }

      id = R.id.layer_1_line_3_layout;
      RelativeLayout layer1Line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line3Layout == null) {
        break missingId;
      }

      id = R.id.layer_1_line_3_layout_rangebar;
      View layer1Line3LayoutRangebar = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line3LayoutRangebar == null) {
        break missingId;
      }
      RangeBarLayoutBinding binding_layer1Line3LayoutRangebar = RangeBarLayoutBinding.bind(layer1Line3LayoutRangebar);

      id = R.id.layer_1_line_3_layout_title;
      TextView layer1Line3LayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layer1Line3LayoutTitle == null) {
        break missingId;
      }

      // The order here puts layer_2_5 before layer_2; the reported id depends on this order, so if
      // both are absent, layer_2_5_layout is the one named.
      id = R.id.layer_2_5_layout;
      LinearLayout layer25Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer25Layout == null) {
        break missingId;
      }

      id = R.id.layer_2_5_layout_line_1;
      View layer25LayoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layer25LayoutLine1 == null) {
        break missingId;
      }
      // Each checkbox line id goes through the same find, null check and
      // CheckboxCustomBlueWithTextBinding.bind sequence, seven lines in all.
      CheckboxCustomBlueWithTextBinding binding_layer25LayoutLine1 = CheckboxCustomBlueWithTextBinding.bind(layer25LayoutLine1);

      id = R.id.layer_2_5_layout_line_2;
      View layer25LayoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layer25LayoutLine2 == null) {
        break missingId;
      }
      CheckboxCustomBlueWithTextBinding binding_layer25LayoutLine2 = CheckboxCustomBlueWithTextBinding.bind(layer25LayoutLine2);

      id = R.id.layer_2_layout;
      LinearLayout layer2Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer2Layout == null) {
        break missingId;
      }

      id = R.id.layer_2_layout_line_1;
      View layer2LayoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layer2LayoutLine1 == null) {
        break missingId;
      }
      CheckboxCustomBlueWithTextBinding binding_layer2LayoutLine1 = CheckboxCustomBlueWithTextBinding.bind(layer2LayoutLine1);

      id = R.id.layer_2_layout_line_2;
      View layer2LayoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2LayoutLine2 == null) {
        break missingId;
      }
      CheckboxCustomBlueWithTextBinding binding_layer2LayoutLine2 = CheckboxCustomBlueWithTextBinding.bind(layer2LayoutLine2);

      id = R.id.layer_3_layout;
      LinearLayout layer3Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer3Layout == null) {
        break missingId;
      }

      id = R.id.layer_3_layout_line_1;
      View layer3LayoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layer3LayoutLine1 == null) {
        break missingId;
      }
      CheckboxCustomBlueWithTextBinding binding_layer3LayoutLine1 = CheckboxCustomBlueWithTextBinding.bind(layer3LayoutLine1);

      id = R.id.layer_3_layout_line_2;
      View layer3LayoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layer3LayoutLine2 == null) {
        break missingId;
      }
      CheckboxCustomBlueWithTextBinding binding_layer3LayoutLine2 = CheckboxCustomBlueWithTextBinding.bind(layer3LayoutLine2);

      id = R.id.layer_3_layout_line_3;
      View layer3LayoutLine3 = ViewBindings.findChildViewById(rootView, id);
      if (layer3LayoutLine3 == null) {
        break missingId;
      }
      CheckboxCustomBlueWithTextBinding binding_layer3LayoutLine3 = CheckboxCustomBlueWithTextBinding.bind(layer3LayoutLine3);

      // Plain containers with no nested binding; only their presence is checked.
      id = R.id.layer_4_layout;
      LinearLayout layer4Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer4Layout == null) {
        break missingId;
      }

      id = R.id.layer_5_layout;
      LinearLayout layer5Layout = ViewBindings.findChildViewById(rootView, id);
      if (layer5Layout == null) {
        break missingId;
      }

      // Found as a View and wrapped below, like the range bars and checkbox lines.
      id = R.id.top_layer_divider;
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // The divider is the last wrapped view; the remaining lookups fill TextView and
      // RelativeLayout fields directly.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      // The four arrival and departure views are separate ids, each checked on its own, so any one
      // of them missing fails bind.
      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_arrival_btn;
      TextView topLayerLayoutArrivalBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrivalBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure_btn;
      TextView topLayerLayoutDepartureBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDepartureBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means all 28 child ids were found.
      id = R.id.top_layer_medium;
      RelativeLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested bindings passed in
      // place of the raw included views; the cast requires the layout's root to be a LinearLayout,
      // else ClassCastException.
      return new SearchResultsFiltersActivityLayoutBinding((LinearLayout) rootView,
          layer1Line1Layout, binding_layer1Line1LayoutRangebar, layer1Line1LayoutTitle,
          layer1Line2Layout, binding_layer1Line2LayoutRangebar, layer1Line2LayoutTitle,
          layer1Line3Layout, binding_layer1Line3LayoutRangebar, layer1Line3LayoutTitle, layer25Layout,
          binding_layer25LayoutLine1, binding_layer25LayoutLine2, layer2Layout,
          binding_layer2LayoutLine1, binding_layer2LayoutLine2, layer3Layout,
          binding_layer3LayoutLine1, binding_layer3LayoutLine2, binding_layer3LayoutLine3,
          layer4Layout, layer5Layout, binding_topLayerDivider, topLayerLayoutArrival,
          topLayerLayoutArrivalBtn, topLayerLayoutDeparture, topLayerLayoutDepartureBtn,
          topLayerLayoutTitle, topLayerMedium);
    }
    // getResourceName turns the failed int id into a package:type/entry string, so for a missing
    // top_layer_medium the message is the fixed prefix followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
