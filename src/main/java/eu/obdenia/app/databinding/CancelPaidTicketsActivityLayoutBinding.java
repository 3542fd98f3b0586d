/*
 * Binds a cancel_paid_tickets_activity_layout whose LinearLayout root contains a CommonBlueButton
 * and a second LinearLayout, each found by id. The inflate methods build the tree and pass its
 * root to bind. bind stops at the first absent id and throws a NullPointerException naming it, so
 * a returned instance always holds both views.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class CancelPaidTicketsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBlueButton cancelAllTicketsButton;

  /**
   * A child found by the id trips_layout_main, distinct from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout tripsLayoutMain;

  private CancelPaidTicketsActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBlueButton cancelAllTicketsButton, @NonNull LinearLayout tripsLayoutMain) {
    this.rootView = rootView;
    this.cancelAllTicketsButton = cancelAllTicketsButton;
    this.tripsLayoutMain = tripsLayoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPaidTicketsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPaidTicketsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns this layout's root, and attaches
    // afterwards only on request; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_paid_tickets_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPaidTicketsActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button first, so when both ids are absent, cancel_all_tickets_button is the one
    // reported; id keeps the last value tried for the message after a break.
    missingId: {
      id = R.id.cancel_all_tickets_button;
      CommonBlueButton cancelAllTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTicketsButton == null) {
        break missingId;
      }

      id = R.id.trips_layout_main;
      LinearLayout tripsLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayoutMain == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so an absent child is reported
      // before a wrong root type would throw ClassCastException.
      return new CancelPaidTicketsActivityLayoutBinding((LinearLayout) rootView,
          cancelAllTicketsButton, tripsLayoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
