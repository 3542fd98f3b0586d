/*
 * Wraps the views of the vagon_choice_layout_new layout: a RelativeLayout root holding a content
 * LinearLayout, four TextViews, a CheckableImageView and a CheckableTextView. inflate builds the
 * tree, and bind resolves all seven children in one pass, throwing on the first one that is
 * missing. Callers reach the children through the public final fields and reach the root through
 * getRoot.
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

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public final class VagonChoiceLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vagonAmountOfSeats;

  @NonNull
  public final LinearLayout vagonChoiceLayoutContent;

  @NonNull
  public final TextView vagonClass;

  @NonNull
  public final CheckableImageView vagonImage;

  @NonNull
  public final CheckableTextView vagonNumber;

  @NonNull
  public final TextView vagonPrice;

  @NonNull
  public final TextView vagonType;

  private VagonChoiceLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vagonAmountOfSeats, @NonNull LinearLayout vagonChoiceLayoutContent,
      @NonNull TextView vagonClass, @NonNull CheckableImageView vagonImage,
      @NonNull CheckableTextView vagonNumber, @NonNull TextView vagonPrice,
      @NonNull TextView vagonType) {
    this.rootView = rootView;
    this.vagonAmountOfSeats = vagonAmountOfSeats;
    this.vagonChoiceLayoutContent = vagonChoiceLayoutContent;
    this.vagonClass = vagonClass;
    this.vagonImage = vagonImage;
    this.vagonNumber = vagonNumber;
    this.vagonPrice = vagonPrice;
    this.vagonType = vagonType;
  }

  /**
   * getRoot is declared with the covariant return type RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VagonChoiceLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VagonChoiceLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters of
    // the parent's type from the root's XML attributes without adding the view. addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.vagon_choice_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VagonChoiceLayoutNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so when the block is left, id holds exactly the
      // child that was not found. For example, a layout lacking both vagon_class and vagon_type
      // reports vagon_class, the earlier of the two.
      id = R.id.vagon_amount_of_seats;
      TextView vagonAmountOfSeats = ViewBindings.findChildViewById(rootView, id);
      if (vagonAmountOfSeats == null) {
        break missingId;
      }

      id = R.id.vagon_choice_layout_content;
      LinearLayout vagonChoiceLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (vagonChoiceLayoutContent == null) {
        break missingId;
      }

      id = R.id.vagon_class;
      TextView vagonClass = ViewBindings.findChildViewById(rootView, id);
      if (vagonClass == null) {
        break missingId;
      }

      id = R.id.vagon_image;
      // The generic result is assigned to the declared type, so a child that has this ID but is a
      // different view class fails at this assignment with ClassCastException.
      CheckableImageView vagonImage = ViewBindings.findChildViewById(rootView, id);
      if (vagonImage == null) {
        break missingId;
      }

      id = R.id.vagon_number;
      CheckableTextView vagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (vagonNumber == null) {
        break missingId;
      }

      id = R.id.vagon_price;
      TextView vagonPrice = ViewBindings.findChildViewById(rootView, id);
      if (vagonPrice == null) {
        break missingId;
      }

      id = R.id.vagon_type;
      TextView vagonType = ViewBindings.findChildViewById(rootView, id);
      if (vagonType == null) {
        break missingId;
      }

      return new VagonChoiceLayoutNewBinding((RelativeLayout) rootView, vagonAmountOfSeats,
          vagonChoiceLayoutContent, vagonClass, vagonImage, vagonNumber, vagonPrice, vagonType);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message names the
    // entry, such as vagon_price, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
