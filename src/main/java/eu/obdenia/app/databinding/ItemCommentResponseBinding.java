/*
 * Keeps references to the five text views of the item_comment_response layout for one response
 * row. inflate builds the layout and passes its top view to bind, and bind may also be called
 * directly on a view inflated elsewhere. bind finds the views in a fixed order and either returns
 * a complete binding or throws, naming the first view it could not find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemCommentResponseBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after all five
   * lookups succeed; this is what keeps every field non-null.
   */
  private ItemCommentResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCarrier, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPic) {
    this.rootView = rootView;
    this.tvCarrier = tvCarrier;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPic = tvPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true, the row is
   * added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemCommentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentResponseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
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

      return new ItemCommentResponseBinding((ConstraintLayout) rootView, tvCarrier, tvComment,
          tvDate, tvName, tvPic);
    }
    // Example: with tvCarrier and tvComment found but tvDate absent, id holds R.id.tvDate here and
    // the message ends with id/tvDate. tvName and tvPic are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
