/*
 * Wraps the cancel_tickets_view layout so callers reach its five child views through typed final
 * fields. Callers can use either inflate overload, both of which end in bind, or pass an already
 * inflated root to bind directly. bind finds each child by id in a fixed order. The first missing
 * child stops the search and raises a NullPointerException naming that id. On success every field
 * holds a live child view that stays fixed for the life of the object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelTicketsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelAllTickets;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout subpanle;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView totalCancelPrice;

  private CancelTicketsViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelAllTickets, @NonNull ImageView closeButton,
      @NonNull LinearLayout subpanle, @NonNull TableLayout tableLayout,
      @NonNull TextView totalCancelPrice) {
    this.rootView = rootView;
    this.cancelAllTickets = cancelAllTickets;
    this.closeButton = closeButton;
    this.subpanle = subpanle;
    this.tableLayout = tableLayout;
    this.totalCancelPrice = totalCancelPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTicketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTicketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cancel_tickets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelTicketsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.cancel_all_tickets;
      Button cancelAllTickets = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTickets == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subpanle;
      LinearLayout subpanle = ViewBindings.findChildViewById(rootView, id);
      if (subpanle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.total_cancel_price;
      TextView totalCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalCancelPrice == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails here with
      // ClassCastException after all five children were found.
      return new CancelTicketsViewBinding((FrameLayout) rootView, cancelAllTickets, closeButton,
          subpanle, tableLayout, totalCancelPrice);
    }
    // id still holds the child that was last looked up, which is the one found missing, so that
    // child's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
