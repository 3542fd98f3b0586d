/*
 * Binds the trip_detail_note layout, whose root is itself a single TextView. inflate creates that
 * view, attaches it to parent only when asked, and bind wraps it. No child lookup takes place, so
 * rootView and txtCaption refer to the same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class TripDetailNoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtCaption;

  private TripDetailNoteBinding(@NonNull TextView rootView, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_detail_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailNoteBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The caption is the root view itself, not a child. A root of any other class throws
    // ClassCastException here.
    TextView txtCaption = (TextView) rootView;

    return new TripDetailNoteBinding((TextView) rootView, txtCaption);
  }
}
