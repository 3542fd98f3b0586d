/*
 * Binds the reservations_fragment layout to its FrameLayout root, a ListView and a TextView, both
 * found through the platform IDs android.R.id.list and android.R.id.empty. bind checks for the
 * empty view first, then the list, and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException with the resource name of the absent view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Provides access to a validated binding for the reservations_fragment layout file.
 */
public final class ReservationsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  private ReservationsFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReservationsFragmentBinding.bind(root);
  }

  @NonNull
  public static ReservationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These are framework IDs rather than app IDs, so a failure message reads like
      // "android:id/empty" instead of naming the app package.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Reached only once the empty view has been found, so a layout missing both views reports
      // the empty view.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ReservationsFragmentBinding((FrameLayout) rootView, empty, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
