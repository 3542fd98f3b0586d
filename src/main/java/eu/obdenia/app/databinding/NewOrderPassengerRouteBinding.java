/*
 * Binds the new_order_passenger_route layout, whose LinearLayout root contains a LinearLayout
 * under subroutes_layout, to typed fields. inflate builds the tree detached, optionally adds it to
 * parent, and passes the root to bind, which throws if subroutes_layout is absent.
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

import eu.obdenia.app.R;

@SuppressWarnings("unchecked")
public final class NewOrderPassengerRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subroutesLayout;

  private NewOrderPassengerRouteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subroutesLayout) {
    this.rootView = rootView;
    this.subroutesLayout = subroutesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPassengerRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPassengerRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // adding the view; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.new_order_passenger_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPassengerRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subroutes_layout;
      LinearLayout subroutesLayout = ViewBindings.findChildViewById(rootView, R.id.subroutes_layout);
      if (subroutesLayout == null) {
        break missingId;
      }

      // With a single lookup before this, a failure message can only name subroutes_layout; the
      // cast requires the bound root to be a LinearLayout.
      return new NewOrderPassengerRouteBinding((LinearLayout) rootView, subroutesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
