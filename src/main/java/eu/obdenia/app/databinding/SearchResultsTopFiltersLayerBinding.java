/*
 * Holds typed references to the views of the search results top filter bar, under a frame layout
 * root. The bar has three sort entries, each a layout with an icon and a title, plus a fourth sort
 * button and the linear layout that contains them. Callers either use an inflate overload, which
 * always ends in bind, or call bind on a view they inflated themselves. bind looks up every
 * required child by ID in a fixed order and stops at the first absent one, so a returned instance
 * has all eleven references set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Immutable after construction: the private constructor is reached only from bind, after every
 * lookup has succeeded.
 */
public final class SearchResultsTopFiltersLayerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to FrameLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView sort1Icon;

  @NonNull
  public final RelativeLayout sort1Layout;

  @NonNull
  public final TextView sort1Title;

  @NonNull
  public final ImageView sort2Icon;

  @NonNull
  public final RelativeLayout sort2Layout;

  @NonNull
  public final TextView sort2Title;

  @NonNull
  public final ImageView sort3Icon;

  @NonNull
  public final RelativeLayout sort3Layout;

  @NonNull
  public final TextView sort3Title;

  @NonNull
  public final ImageView sort4Button;

  private SearchResultsTopFiltersLayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView sort1Icon,
      @NonNull RelativeLayout sort1Layout, @NonNull TextView sort1Title,
      @NonNull ImageView sort2Icon, @NonNull RelativeLayout sort2Layout,
      @NonNull TextView sort2Title, @NonNull ImageView sort3Icon,
      @NonNull RelativeLayout sort3Layout, @NonNull TextView sort3Title,
      @NonNull ImageView sort4Button) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.sort1Icon = sort1Icon;
    this.sort1Layout = sort1Layout;
    this.sort1Title = sort1Title;
    this.sort2Icon = sort2Icon;
    this.sort2Layout = sort2Layout;
    this.sort2Title = sort2Title;
    this.sort3Icon = sort3Icon;
    this.sort3Layout = sort3Layout;
    this.sort3Title = sort3Title;
    this.sort4Button = sort4Button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsTopFiltersLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, for callers that add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsTopFiltersLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attachToParent is true. The parent still supplies
    // layout parameters, and attaching is done explicitly below, so the inflater returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.search_results_top_filters_layer, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsTopFiltersLayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found. For example, if sort_2_icon is absent, the block stops before sort_2_layout and id
    // still equals R.id.sort_2_icon.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below. The
    // block never falls through, because its last statement returns.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.sort_1_icon;
      ImageView sort1Icon = ViewBindings.findChildViewById(rootView, id);
      if (sort1Icon == null) {
        break missingId;
      }

      id = R.id.sort_1_layout;
      RelativeLayout sort1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort1Layout == null) {
        break missingId;
      }

      id = R.id.sort_1_title;
      TextView sort1Title = ViewBindings.findChildViewById(rootView, id);
      if (sort1Title == null) {
        break missingId;
      }

      id = R.id.sort_2_icon;
      ImageView sort2Icon = ViewBindings.findChildViewById(rootView, id);
      if (sort2Icon == null) {
        break missingId;
      }

      id = R.id.sort_2_layout;
      RelativeLayout sort2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort2Layout == null) {
        break missingId;
      }

      id = R.id.sort_2_title;
      TextView sort2Title = ViewBindings.findChildViewById(rootView, id);
      if (sort2Title == null) {
        break missingId;
      }

      id = R.id.sort_3_icon;
      ImageView sort3Icon = ViewBindings.findChildViewById(rootView, id);
      if (sort3Icon == null) {
        break missingId;
      }

      id = R.id.sort_3_layout;
      RelativeLayout sort3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort3Layout == null) {
        break missingId;
      }

      id = R.id.sort_3_title;
      TextView sort3Title = ViewBindings.findChildViewById(rootView, id);
      if (sort3Title == null) {
        break missingId;
      }

      id = R.id.sort_4_button;
      ImageView sort4Button = ViewBindings.findChildViewById(rootView, id);
      if (sort4Button == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new SearchResultsTopFiltersLayerBinding((FrameLayout) rootView, mainLayout, sort1Icon,
          sort1Layout, sort1Title, sort2Icon, sort2Layout, sort2Title, sort3Icon, sort3Layout,
          sort3Title, sort4Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
