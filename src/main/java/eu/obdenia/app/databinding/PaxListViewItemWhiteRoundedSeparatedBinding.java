/*
 * Gives typed access to one list-item layout whose root is a RelativeLayout. inflate builds the
 * view tree from the layout resource and hands it to bind, which finds three child views by id and
 * wraps them with the root in an immutable holder. If a required child is missing, bind throws an
 * exception naming that view's resource id instead of returning a partly filled binding.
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

public final class PaxListViewItemWhiteRoundedSeparatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView additionalRightIconImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the final fields
   * is ever null.
   */
  private PaxListViewItemWhiteRoundedSeparatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView additionalRightIconImage, @NonNull TextView itemText,
      @NonNull ImageView listItemImage, @NonNull RelativeLayout mainItemLayout) {
    this.rootView = rootView;
    this.additionalRightIconImage = additionalRightIconImage;
    this.itemText = itemText;
    this.listItemImage = listItemImage;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaxListViewItemWhiteRoundedSeparatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxListViewItemWhiteRoundedSeparatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but attaching is left to the
    // step below so that bind always gets the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.pax_list_view_item_white_rounded_separated, parent, false);
    // A null parent with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxListViewItemWhiteRoundedSeparatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the view that was
      // not found; if item_text is absent, the message names item_text.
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

      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      // The root doubles as mainItemLayout, so getRoot() and this field return the same object; a
      // root that is not a RelativeLayout fails here with ClassCastException, not through the
      // missing-id path.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      return new PaxListViewItemWhiteRoundedSeparatedBinding((RelativeLayout) rootView,
          additionalRightIconImage, itemText, listItemImage, mainItemLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
