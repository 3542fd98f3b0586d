/*
 * Binds the order_detail_activity_trips_linear_layout tree. Its LinearLayout root holds a
 * passengers container, a trips container, a tvChange text view and one nested
 * SearchResultsDecriptionLayer1Line4Binding. inflate builds the tree and hands it to bind, which
 * looks up the four ids in order and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class OrderDetailActivityTripsLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passengersLayout;

  /**
   * A binding, not a View. bind wraps the view found at search_results_list_item_line_4, so the
   * children of that view are accessed through this object.
   */
  @NonNull
  public final SearchResultsDecriptionLayer1Line4Binding searchResultsListItemLine4;

  @NonNull
  public final LinearLayout tripsLayout;

  @NonNull
  public final TextView tvChange;

  private OrderDetailActivityTripsLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengersLayout,
      @NonNull SearchResultsDecriptionLayer1Line4Binding searchResultsListItemLine4,
      @NonNull LinearLayout tripsLayout, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.passengersLayout = passengersLayout;
    this.searchResultsListItemLine4 = searchResultsListItemLine4;
    this.tripsLayout = tripsLayout;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityTripsLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityTripsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is done after inflation so that bind
    // receives the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_activity_trips_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityTripsLinearLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so after a break the error path knows which of the four
      // views was absent.
      id = R.id.passengers_layout;
      LinearLayout passengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersLayout == null) {
        break missingId;
      }

      id = R.id.search_results_list_item_line_4;
      View searchResultsListItemLine4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListItemLine4 == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from here before trips_layout and tvChange are
      // even looked up.
      SearchResultsDecriptionLayer1Line4Binding binding_searchResultsListItemLine4 = SearchResultsDecriptionLayer1Line4Binding.bind(searchResultsListItemLine4);

      id = R.id.trips_layout;
      LinearLayout tripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayout == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new OrderDetailActivityTripsLinearLayoutBinding((LinearLayout) rootView, passengersLayout,
          binding_searchResultsListItemLine4, tripsLayout, tvChange);
    }
    // Converts the recorded id to its resource name for the message. The cast to LinearLayout
    // above is reached only after all four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
