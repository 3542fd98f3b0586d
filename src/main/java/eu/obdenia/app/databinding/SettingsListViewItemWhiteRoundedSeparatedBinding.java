/*
 * Wraps an inflated settings list row, a RelativeLayout, and holds typed references to its icons,
 * texts and divider so callers can reach them without repeated lookups. Both inflate overloads
 * create the row from its layout resource and pass it to bind. bind resolves the children by id in
 * a fixed order and either builds the holder or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a holder can only be obtained
 * through bind or inflate.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SettingsListViewItemWhiteRoundedSeparatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView additionalRightIconImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView listItemAdditionalInfo;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final TextView listItemTextInsteadImage;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final View searchSettingsFieldHorizontalDivider;

  private SettingsListViewItemWhiteRoundedSeparatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView additionalRightIconImage, @NonNull TextView itemText,
      @NonNull TextView listItemAdditionalInfo, @NonNull ImageView listItemImage,
      @NonNull TextView listItemTextInsteadImage, @NonNull RelativeLayout mainItemLayout,
      @NonNull View searchSettingsFieldHorizontalDivider) {
    this.rootView = rootView;
    this.additionalRightIconImage = additionalRightIconImage;
    this.itemText = itemText;
    this.listItemAdditionalInfo = listItemAdditionalInfo;
    this.listItemImage = listItemImage;
    this.listItemTextInsteadImage = listItemTextInsteadImage;
    this.mainItemLayout = mainItemLayout;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListViewItemWhiteRoundedSeparatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListViewItemWhiteRoundedSeparatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it;
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.settings_list_view_item_white_rounded_separated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListViewItemWhiteRoundedSeparatedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of the
    // block, id still names the view that failed, and the message below reports it. If several
    // views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.additional_right_icon_image;
      ImageView additionalRightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalRightIconImage == null) {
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

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than with
      // the missing-view message.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      id = R.id.search_settings_field_horizontal_divider;
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }

      return new SettingsListViewItemWhiteRoundedSeparatedBinding((RelativeLayout) rootView,
          additionalRightIconImage, itemText, listItemAdditionalInfo, listItemImage,
          listItemTextInsteadImage, mainItemLayout, searchSettingsFieldHorizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
