/*
 * Holds direct references to the views of the item_comment layout so a comment row can be filled
 * without repeated id lookups. inflate builds the layout and hands its top view to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up all twelve child views
 * in a fixed order. It creates the binding only when every one is present and otherwise throws.
 * The object keeps no state beyond these final references.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null because the only constructor is private and bind calls it
   * only after all twelve lookups succeed.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvResponses;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final View vClicker;

  @NonNull
  public final View vDivider;

  @NonNull
  public final RatingBar vRating;

  @NonNull
  public final View vSpace;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMedia,
      @NonNull RecyclerView rvResponses, @NonNull TextView tvCarrier, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPic,
      @NonNull TextView tvRating, @NonNull View vClicker, @NonNull View vDivider,
      @NonNull RatingBar vRating, @NonNull View vSpace) {
    this.rootView = rootView;
    this.rvMedia = rvMedia;
    this.rvResponses = rvResponses;
    this.tvCarrier = tvCarrier;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPic = tvPic;
    this.tvRating = tvRating;
    this.vClicker = vClicker;
    this.vDivider = vDivider;
    this.vRating = vRating;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment. With a null parent, LayoutInflater does
   * not apply the layout_ attributes of the layout's top element, so the caller supplies layout
   * params when adding the view.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation. The view is added to it only
   * when attachToParent is true, and in that case parent must not be null or addView fails.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, which is
    // the root bind expects.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout top view, because the cast at the end throws
   * ClassCastException for any other type.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rvResponses;
      RecyclerView rvResponses = ViewBindings.findChildViewById(rootView, id);
      if (rvResponses == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.vClicker;
      View vClicker = ViewBindings.findChildViewById(rootView, id);
      if (vClicker == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vRating;
      RatingBar vRating = ViewBindings.findChildViewById(rootView, id);
      if (vRating == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, rvMedia, rvResponses, tvCarrier,
          tvComment, tvDate, tvName, tvPic, tvRating, vClicker, vDivider, vRating, vSpace);
    }
    // Example: if rvMedia is found but rvResponses is not, id still holds R.id.rvResponses, so the
    // message names that entry in getResourceName's package:id/name form. Any later missing views
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
