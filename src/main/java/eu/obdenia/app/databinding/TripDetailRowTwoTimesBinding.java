/*
 * Binds one row of the trip_detail_row_two_times layout: a LinearLayout root with a stop name,
 * separate arrival and departure time views inside a stop_time_layout lookup, two PathSegment
 * views, the change_routes and is_transplant layouts, a change divider and two transfer texts.
 * inflate builds the row unattached, adds it to parent when attachToParent is true, then calls
 * bind. bind finds eleven children by ID in declaration order and constructs the binding only
 * after all are present. The first absent ID is reported in a NullPointerException, and the
 * immutable fields then expose the found views to callers.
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

public final class TripDetailRowTwoTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View lookup, so any view class with the change_divider ID is accepted.
   */
  @NonNull
  public final View changeDivider;

  @NonNull
  public final LinearLayout changeRoutes;

  @NonNull
  public final LinearLayout isTransplant;

  @NonNull
  public final PathSegment pathSegment;

  @NonNull
  public final PathSegment pathSegment2;

  @NonNull
  public final TextView stopName;

  /**
   * stopTimeArr and stopTimeDep are two distinct text views, found under stop_time_arr and
   * stop_time_dep, while stopTimeLayout is the LinearLayout found under stop_time_layout.
   */
  @NonNull
  public final TextView stopTimeArr;

  @NonNull
  public final TextView stopTimeDep;

  @NonNull
  public final LinearLayout stopTimeLayout;

  @NonNull
  public final TextView transferText1;

  @NonNull
  public final TextView transferText2;

  private TripDetailRowTwoTimesBinding(@NonNull LinearLayout rootView,
      @NonNull View changeDivider, @NonNull LinearLayout changeRoutes,
      @NonNull LinearLayout isTransplant, @NonNull PathSegment pathSegment,
      @NonNull PathSegment pathSegment2, @NonNull TextView stopName,
      @NonNull TextView stopTimeArr, @NonNull TextView stopTimeDep,
      @NonNull LinearLayout stopTimeLayout, @NonNull TextView transferText1,
      @NonNull TextView transferText2) {
    this.rootView = rootView;
    this.changeDivider = changeDivider;
    this.changeRoutes = changeRoutes;
    this.isTransplant = isTransplant;
    this.pathSegment = pathSegment;
    this.pathSegment2 = pathSegment2;
    this.stopName = stopName;
    this.stopTimeArr = stopTimeArr;
    this.stopTimeDep = stopTimeDep;
    this.stopTimeLayout = stopTimeLayout;
    this.transferText1 = transferText1;
    this.transferText2 = transferText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailRowTwoTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so layout parameters from a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailRowTwoTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false returns the row rather than parent, and bind
    // expects the row.
    View root = inflater.inflate(R.layout.trip_detail_row_two_times, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailRowTwoTimesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.change_divider;
      // The lookup's result type comes from the assigned variable, so a view of the wrong class
      // under an expected ID throws ClassCastException rather than the missing-view
      // NullPointerException.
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

      id = R.id.stop_time_arr;
      // Arrival and departure times are looked up separately, so a layout lacking either one
      // fails, even if the other and stop_time_layout exist.
      TextView stopTimeArr = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeArr == null) {
        break missingId;
      }

      id = R.id.stop_time_dep;
      TextView stopTimeDep = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeDep == null) {
        break missingId;
      }

      id = R.id.stop_time_layout;
      LinearLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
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

      // Reached only after all eleven lookups succeeded. The LinearLayout cast throws
      // ClassCastException for a root of another class.
      return new TripDetailRowTwoTimesBinding((LinearLayout) rootView, changeDivider, changeRoutes,
          isTransplant, pathSegment, pathSegment2, stopName, stopTimeArr, stopTimeDep,
          stopTimeLayout, transferText1, transferText2);
    }
    // id is the first missing ID in the order checked. For example, a row with everything except
    // stop_time_dep reports stop_time_dep and never looks up stop_time_layout or the transfer
    // texts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
