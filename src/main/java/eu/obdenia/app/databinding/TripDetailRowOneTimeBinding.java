/*
 * Binds one row of the trip_detail_row_one_time layout: a LinearLayout root holding a stop name,
 * one stop time, two PathSegment views, the change_routes and is_transplant layouts, a change
 * divider and two transfer texts. inflate creates the row without attaching it, adds it to parent
 * only when attachToParent is true, and passes it to bind. bind resolves all nine children by ID
 * in a fixed order and builds the binding only after every lookup succeeds. The first missing
 * child ends the search with a NullPointerException naming its resource. Every field is final and
 * set only by the private constructor, so a binding keeps the views found at bind time.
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

import com.bellenor.obdenia.view.PathSegment;

import eu.obdenia.app.R;

public final class TripDetailRowOneTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a plain View, so a view of any class carrying the change_divider ID satisfies the
   * binding.
   */
  @NonNull
  public final View changeDivider;

  @NonNull
  public final LinearLayout changeRoutes;

  @NonNull
  public final LinearLayout isTransplant;

  /**
   * pathSegment and pathSegment2 are separate PathSegment views, found under the path_segment and
   * path_segment_2 IDs.
   */
  @NonNull
  public final PathSegment pathSegment;

  @NonNull
  public final PathSegment pathSegment2;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView transferText1;

  @NonNull
  public final TextView transferText2;

  private TripDetailRowOneTimeBinding(@NonNull LinearLayout rootView,
      @NonNull View changeDivider, @NonNull LinearLayout changeRoutes,
      @NonNull LinearLayout isTransplant, @NonNull PathSegment pathSegment,
      @NonNull PathSegment pathSegment2, @NonNull TextView stopName, @NonNull TextView stopTime,
      @NonNull TextView transferText1, @NonNull TextView transferText2) {
    this.rootView = rootView;
    this.changeDivider = changeDivider;
    this.changeRoutes = changeRoutes;
    this.isTransplant = isTransplant;
    this.pathSegment = pathSegment;
    this.pathSegment2 = pathSegment2;
    this.stopName = stopName;
    this.stopTime = stopTime;
    this.transferText1 = transferText1;
    this.transferText2 = transferText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailRowOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the row gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailRowOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning parent, so root is the row itself, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.trip_detail_row_one_time, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailRowOneTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.change_divider;
      // Each lookup takes its type from the variable it is assigned to. A view of the wrong class
      // under an ID fails with ClassCastException, not a missing-view error.
      View changeDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeDivider == null) {
        break missingId;
      }

      id = R.id.change_routes;
      LinearLayout changeRoutes = ViewBindings.findChildViewById(rootView, id);
      if (changeRoutes == null) {
        break missingId;
      }

      id = R.id.is_transplant;
      LinearLayout isTransplant = ViewBindings.findChildViewById(rootView, id);
      if (isTransplant == null) {
        break missingId;
      }

      id = R.id.path_segment;
      PathSegment pathSegment = ViewBindings.findChildViewById(rootView, id);
      if (pathSegment == null) {
        break missingId;
      }

      id = R.id.path_segment_2;
      PathSegment pathSegment2 = ViewBindings.findChildViewById(rootView, id);
      if (pathSegment2 == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.transfer_text_1;
      TextView transferText1 = ViewBindings.findChildViewById(rootView, id);
      if (transferText1 == null) {
        break missingId;
      }

      id = R.id.transfer_text_2;
      TextView transferText2 = ViewBindings.findChildViewById(rootView, id);
      if (transferText2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new TripDetailRowOneTimeBinding((LinearLayout) rootView, changeDivider, changeRoutes,
          isTransplant, pathSegment, pathSegment2, stopName, stopTime, transferText1,
          transferText2);
    }
    // id holds the first failed lookup in the order above. For example, if change_divider through
    // stop_name were all found but stop_time was not, the message names stop_time and
    // transfer_text_1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
