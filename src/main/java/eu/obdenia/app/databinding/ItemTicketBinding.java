/*
 * Holds references to the seven child views of the item_ticket layout, among them cbPax of type
 * CheckBoxCustomed and four text views. inflate builds the layout and passes its top view to bind,
 * and bind may also be used on a view inflated elsewhere. bind looks the views up in field order
 * and stops at the first one that is absent, throwing an exception that names it. Otherwise it
 * returns a binding whose fields are all set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;

import eu.obdenia.app.R;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Top view of the item, exposed through getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxCustomed cbPax;

  @NonNull
  public final TextView tvPax;

  @NonNull
  public final TextView tvPaxLabel;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vSpace;

  /**
   * Private, so bind is the only place instances come from, and bind calls it only when every
   * lookup has succeeded.
   */
  private ItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxCustomed cbPax, @NonNull TextView tvPax, @NonNull TextView tvPaxLabel,
      @NonNull TextView tvSeat, @NonNull TextView tvTicket, @NonNull View vBg,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.cbPax = cbPax;
    this.tvPax = tvPax;
    this.tvPaxLabel = tvPaxLabel;
    this.tvSeat = tvSeat;
    this.tvTicket = tvTicket;
    this.vBg = vBg;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the item's own top view comes back for bind. attachToParent
   * then decides whether the view is added to parent, which must be non-null in that case.
   */
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.cbPax;
      // The view found under this id must be a CheckBoxCustomed; a view of another type fails this
      // assignment with ClassCastException.
      CheckBoxCustomed cbPax = ViewBindings.findChildViewById(rootView, id);
      if (cbPax == null) {
        break missingId;
      }

      id = R.id.tvPax;
      TextView tvPax = ViewBindings.findChildViewById(rootView, id);
      if (tvPax == null) {
        break missingId;
      }

      id = R.id.tvPaxLabel;
      TextView tvPaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaxLabel == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemTicketBinding((ConstraintLayout) rootView, cbPax, tvPax, tvPaxLabel, tvSeat,
          tvTicket, vBg, vSpace);
    }
    // Example: if only vBg is missing, every lookup up to tvTicket succeeds, id holds R.id.vBg,
    // and vSpace is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
