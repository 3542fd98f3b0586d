/*
 * Binds the deep_link_list_element layout: a RelativeLayout root holding a divider include, the
 * sellersName TextView and the textPriceButton Button. inflate creates the view and bind resolves
 * the three children by ID, wrapping the divider include in HorizontalDividerGrayListViewBinding.
 * The first missing ID aborts binding with a NullPointerException naming that resource.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DeepLinkListElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included divider layout, not the divider view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  @NonNull
  public final TextView sellersName;

  @NonNull
  public final Button textPriceButton;

  private DeepLinkListElementBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider,
      @NonNull TextView sellersName, @NonNull Button textPriceButton) {
    this.rootView = rootView;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
    this.sellersName = sellersName;
    this.textPriceButton = textPriceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkListElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root; it is added
    // to parent by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.deep_link_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkListElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.search_settings_field_horizontal_divider;
      // The divider is looked up as a plain View, then bound by its own binding class, which may
      // throw for IDs inside the divider layout.
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      id = R.id.sellersName;
      TextView sellersName = ViewBindings.findChildViewById(rootView, id);
      if (sellersName == null) {
        break missingId;
      }

      id = R.id.textPriceButton;
      Button textPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (textPriceButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
      return new DeepLinkListElementBinding((RelativeLayout) rootView,
          binding_searchSettingsFieldHorizontalDivider, sellersName, textPriceButton);
    }
    // Only reached by a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
