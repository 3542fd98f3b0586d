/*
 * Binds the trip_detail_note_two_columns_row layout, a TableRow holding a caption text view and a
 * value text view. inflate builds the row, attaching it to parent only when asked, and bind finds
 * both text views by ID beneath the row. If either one is missing, bind throws a
 * NullPointerException that names it; otherwise the row, cast to TableRow, becomes the root that
 * getRoot returns.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class TripDetailNoteTwoColumnsRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtValue;

  private TripDetailNoteTwoColumnsRowBinding(@NonNull TableRow rootView,
      @NonNull TextView txtCaption, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailNoteTwoColumnsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the row gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailNoteTwoColumnsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself. When attachToParent
    // is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_detail_note_two_columns_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailNoteTwoColumnsRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // A root of any class other than TableRow fails this cast with ClassCastException.
      return new TripDetailNoteTwoColumnsRowBinding((TableRow) rootView, txtCaption, txtValue);
    }
    // Lookups stop at the first null. If txt_caption is missing, the message names txt_caption
    // even when txt_value is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
