/*
 * Holds the text views of the trip_detail_header layout, which is inflated straight into a parent
 * supplied by the caller, so that parent becomes the binding's root. inflate adds the layout's
 * content to the parent and then hands the parent to bind, which finds four text views beneath it
 * by ID. bind can also be called on its own for any view that already contains those children.
 * Each field is set once in the private constructor and never changes.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class TripDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView durationDistance;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView tripDesc;

  @NonNull
  public final TextView tripName;

  private TripDetailHeaderBinding(@NonNull View rootView,
      @NonNull TextView durationDistance, @NonNull TextView icon, @NonNull TextView tripDesc,
      @NonNull TextView tripName) {
    this.rootView = rootView;
    this.durationDistance = durationDistance;
    this.icon = icon;
    this.tripDesc = tripDesc;
    this.tripName = tripName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's content is added to parent itself, so a parent is required; this check makes a
    // null parent fail at once with the message "parent", even though the parameter is annotated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the content to parent. The return value is
    // not used because bind searches parent directly.
    inflater.inflate(R.layout.trip_detail_header, parent);
    return TripDetailHeaderBinding.bind(parent);
  }

  @NonNull
  public static TripDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.duration_distance;
      // findChildViewById infers its type from the variable it is assigned to, so a view of
      // another class under this ID fails with ClassCastException instead of a missing-view error.
      TextView durationDistance = ViewBindings.findChildViewById(rootView, id);
      if (durationDistance == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.trip_desc;
      TextView tripDesc = ViewBindings.findChildViewById(rootView, id);
      if (tripDesc == null) {
        break missingId;
      }

      id = R.id.trip_name;
      TextView tripName = ViewBindings.findChildViewById(rootView, id);
      if (tripName == null) {
        break missingId;
      }

      return new TripDetailHeaderBinding(rootView, durationDistance, icon, tripDesc, tripName);
    }
    // Reached only through a break. id holds the first ID whose lookup returned null, checked in
    // the order duration_distance, icon, trip_desc, trip_name, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
