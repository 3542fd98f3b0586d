/*
 * Binds the settings_list_view_item layout to final fields. These cover a FrameLayout root, seven
 * views found among its descendants, the root itself again as listItemView, and a divider held as
 * its own nested binding. inflate builds the tree and passes the root to bind. bind looks up each
 * child in field order, wraps the divider view with HorizontalDividerGrayListViewBinding.bind, and
 * then calls the private constructor. The first absent child ends the lookups with a
 * NullPointerException naming its id, so no binding is returned with a null field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SettingsListViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView additionalRightIconImage;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView listItemAdditionalInfo;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final TextView listItemTextInsteadImage;

  /**
   * listItemView refers to the same FrameLayout object as rootView, so changes made through either
   * field affect the same view.
   */
  @NonNull
  public final FrameLayout listItemView;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Typed as the divider's binding class rather than a View. The raw divider view found in bind is
   * not stored in any field.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  /**
   * Private, and called only from bind. The parameter order matters because several parameters
   * share a type: two ImageViews, three TextViews, and two FrameLayouts (the root and
   * listItemView).
   */
  private SettingsListViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView additionalRightIconImage, @NonNull Button itemButton,
      @NonNull TextView itemText, @NonNull TextView listItemAdditionalInfo,
      @NonNull ImageView listItemImage, @NonNull TextView listItemTextInsteadImage,
      @NonNull FrameLayout listItemView, @NonNull RelativeLayout mainItemLayout,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider) {
    this.rootView = rootView;
    this.additionalRightIconImage = additionalRightIconImage;
    this.itemButton = itemButton;
    this.itemText = itemText;
    this.listItemAdditionalInfo = listItemAdditionalInfo;
    this.listItemImage = listItemImage;
    this.listItemTextInsteadImage = listItemTextInsteadImage;
    this.listItemView = listItemView;
    this.mainItemLayout = mainItemLayout;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent. A non-null parent is
    // still required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.settings_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListViewItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.additional_right_icon_image;
      ImageView additionalRightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalRightIconImage == null) {
        break missingId;
      }

      id = R.id.item_button;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.list_item_additional_info;
      TextView listItemAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_text_instead_image;
      TextView listItemTextInsteadImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextInsteadImage == null) {
        break missingId;
      }

      // The root itself becomes listItemView by cast, with no lookup or null check, because
      // findChildViewById searches only descendants and would not match the root.
      FrameLayout listItemView = (FrameLayout) rootView;

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.search_settings_field_horizontal_divider;
      // Kept as a plain View because only the binding built from it on the next line is stored.
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      // This nested bind runs only after the divider view is found. Anything it throws propagates
      // directly and does not go through this block's missingId handling.
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      return new SettingsListViewItemBinding((FrameLayout) rootView, additionalRightIconImage,
          itemButton, itemText, listItemAdditionalInfo, listItemImage, listItemTextInsteadImage,
          listItemView, mainItemLayout, binding_searchSettingsFieldHorizontalDivider);
    }
    // id holds the last value assigned before the break. For example, it is main_item_layout when
    // every earlier lookup succeeded and only that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
