/*
 * Holds typed references to the five TextViews of the vagon_activity_item layout under a
 * LinearLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves the children in a fixed order and throws if any is absent, so every public field is
 * non-null once a binding is returned.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class VagonActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClass;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSeats1;

  @NonNull
  public final TextView txtSeats2;

  @NonNull
  public final TextView txtTitle;

  private VagonActivityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtClass,
      @NonNull TextView txtPrice, @NonNull TextView txtSeats1, @NonNull TextView txtSeats2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtClass = txtClass;
    this.txtPrice = txtPrice;
    this.txtSeats1 = txtSeats1;
    this.txtSeats2 = txtSeats2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VagonActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout parameters from, so the
    // layout_ attributes on the XML root are dropped and defaults apply when the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VagonActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vagon_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VagonActivityItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null. If both txt_class and
      // txt_price are missing, only txt_class is reported.
      id = R.id.txt_class;
      TextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_seats1;
      TextView txtSeats1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeats1 == null) {
        break missingId;
      }

      id = R.id.txt_seats2;
      TextView txtSeats2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeats2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new VagonActivityItemBinding((LinearLayout) rootView, txtClass, txtPrice, txtSeats1,
          txtSeats2, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
