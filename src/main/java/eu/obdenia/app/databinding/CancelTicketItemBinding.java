/*
 * Binds a cancel_ticket_item layout with a LinearLayout root holding a TextView and a Button, each
 * located by id. inflate produces the tree and bind checks both ids in order. The first one absent
 * ends in a NullPointerException that carries its resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if both ids are absent, alreadyCancelled is named in the exception.
   */
  @NonNull
  public final TextView alreadyCancelled;

  @NonNull
  public final Button cancelTicket;

  private CancelTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyCancelled, @NonNull Button cancelTicket) {
    this.rootView = rootView;
    this.alreadyCancelled = alreadyCancelled;
    this.cancelTicket = cancelTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelTicketItemBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the value tried last, which is the one whose lookup returned
    // null.
    missingId: {
      id = R.id.alreadyCancelled;
      TextView alreadyCancelled = ViewBindings.findChildViewById(rootView, id);
      if (alreadyCancelled == null) {
        break missingId;
      }

      id = R.id.cancelTicket;
      Button cancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicket == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a different root type
      // throws ClassCastException here.
      return new CancelTicketItemBinding((LinearLayout) rootView, alreadyCancelled, cancelTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
