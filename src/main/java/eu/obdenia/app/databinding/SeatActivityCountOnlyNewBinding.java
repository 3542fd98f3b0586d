/*
 * Binds the seat count screen, a linear layout root. It holds direction titles with an arrow, a
 * top layer with title, departure and arrival texts and buttons, a divider, a radio group inside a
 * scroll view, and a seat information text. bind looks up thirteen child views by ID in
 * declaration order, stopping at the first missing one and throwing NullPointerException with its
 * resource name. The divider is handled differently: its view is found by ID and then passed to
 * HorizontalDividerGrayListViewBinding.bind, so the returned object nests that binding instead of
 * holding a raw view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class SeatActivityCountOnlyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final ImageView directionTitleArrow;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding built from the view found under top_layer_divider, not that view itself. The divider's
   * own views are reached through this object.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding topLayerDivider;

  @NonNull
  public final TextView topLayerLayoutArrival;

  @NonNull
  public final TextView topLayerLayoutArrivalBtn;

  @NonNull
  public final TextView topLayerLayoutDeparture;

  @NonNull
  public final TextView topLayerLayoutDepartureBtn;

  @NonNull
  public final TextView topLayerLayoutTitle;

  @NonNull
  public final RelativeLayout topLayerMedium;

  @NonNull
  public final TextView txtInfoAboutSeats;

  private SeatActivityCountOnlyNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull ImageView directionTitleArrow, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView, @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
      @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutArrivalBtn,
      @NonNull TextView topLayerLayoutDeparture, @NonNull TextView topLayerLayoutDepartureBtn,
      @NonNull TextView topLayerLayoutTitle, @NonNull RelativeLayout topLayerMedium,
      @NonNull TextView txtInfoAboutSeats) {
    this.rootView = rootView;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.topLayerDivider = topLayerDivider;
    this.topLayerLayoutArrival = topLayerLayoutArrival;
    this.topLayerLayoutArrivalBtn = topLayerLayoutArrivalBtn;
    this.topLayerLayoutDeparture = topLayerLayoutDeparture;
    this.topLayerLayoutDepartureBtn = topLayerLayoutDepartureBtn;
    this.topLayerLayoutTitle = topLayerLayoutTitle;
    this.topLayerMedium = topLayerMedium;
    this.txtInfoAboutSeats = txtInfoAboutSeats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatActivityCountOnlyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatActivityCountOnlyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters. Attachment is done separately
    // below, so the method always binds the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.seat_activity_count_only_new, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatActivityCountOnlyNewBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can name the view that was absent.
    int id;
    missingId: {
      id = R.id.direction_title_1;
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      ImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to another binding instead of being stored
      // directly. Only non-null is checked here; whatever else
      // HorizontalDividerGrayListViewBinding.bind requires of the view is left to that method.
      id = R.id.top_layer_divider;
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception it throws therefore surfaces first, even
      // when a later view such as top_layer_layout_arrival is also absent.
      HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

      id = R.id.top_layer_layout_arrival;
      TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrival == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_arrival_btn;
      TextView topLayerLayoutArrivalBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutArrivalBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure;
      TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDeparture == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_departure_btn;
      TextView topLayerLayoutDepartureBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutDepartureBtn == null) {
        break missingId;
      }

      id = R.id.top_layer_layout_title;
      TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_layer_medium;
      RelativeLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
      if (topLayerMedium == null) {
        break missingId;
      }

      id = R.id.txt_info_about_seats;
      TextView txtInfoAboutSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoAboutSeats == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new SeatActivityCountOnlyNewBinding((LinearLayout) rootView, directionTitle1,
          directionTitle2, directionTitleArrow, radioGroup, scrollView, binding_topLayerDivider,
          topLayerLayoutArrival, topLayerLayoutArrivalBtn, topLayerLayoutDeparture,
          topLayerLayoutDepartureBtn, topLayerLayoutTitle, topLayerMedium, txtInfoAboutSeats);
    }
    // Converts the failing ID to its resource name for the message, for example R.id.scroll_view
    // when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
