/*
 * Binds a vertical LinearLayout section made of a nested search-field block, a divider and a list,
 * and gives typed access to each. bind treats the root itself as the content layer, finds the two
 * nested views and the list by id, and wraps the nested views in their own bindings, so callers
 * get nested holders rather than bare views. A missing id in this layout, or inside the nested
 * search block, stops binding with a NullPointerException that names that id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class SettingsMiddlePartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayoutLayer1;

  /**
   * Holds the binding built from the nested divider view, not the view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  @NonNull
  public final CustomRecyclerView settingsListView;

  /**
   * Built by SettingsMidPartSearchFieldBinding.bind on the nested view, so its child lookups are
   * scoped to that view's subtree.
   */
  @NonNull
  public final SettingsMidPartSearchFieldBinding settingsSearchMidPartLayout;

  private SettingsMiddlePartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayoutLayer1,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider,
      @NonNull CustomRecyclerView settingsListView,
      @NonNull SettingsMidPartSearchFieldBinding settingsSearchMidPartLayout) {
    this.rootView = rootView;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
    this.settingsListView = settingsListView;
    this.settingsSearchMidPartLayout = settingsSearchMidPartLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_middle_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMiddlePartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as both rootView and contentLayoutLayer1; a root of another type fails
      // here with a ClassCastException before any id is checked.
      LinearLayout contentLayoutLayer1 = (LinearLayout) rootView;
      id = R.id.search_settings_field_horizontal_divider;
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding viewSearchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      id = R.id.settings_list_view;
      CustomRecyclerView settingsListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsListView == null) {
        break missingId;
      }

      id = R.id.settings_search_mid_part_layout;
      View settingsSearchMidPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsSearchMidPartLayout == null) {
        break missingId;
      }
      // This nested bind throws its own exception when the nested block lacks one of its children.
      // For example, a search block without its title reports the title's id, not
      // settings_search_mid_part_layout.
      SettingsMidPartSearchFieldBinding viewSettingsSearchMidPartLayout = SettingsMidPartSearchFieldBinding.bind(settingsSearchMidPartLayout);

      return new SettingsMiddlePartLayoutBinding((LinearLayout) rootView, contentLayoutLayer1,
          viewSearchSettingsFieldHorizontalDivider, settingsListView, viewSettingsSearchMidPartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
