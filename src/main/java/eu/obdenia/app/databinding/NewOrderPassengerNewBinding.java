/*
 * Binds the new_order_passenger_new layout to typed fields: a LinearLayout root holding two
 * included layouts and a plain LinearLayout. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each included root by ID and binds it at once with that layout's
 * own binding class, so a missing view inside an included layout fails there before later IDs here
 * are checked.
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
public final class NewOrderPassengerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderPassengerTrainSwitchesLayerBinding orderPassengerTrainSwitchesLayer;

  @NonNull
  public final OrderPassengerPersonalDataLayer1Binding passengerPersonalDataLayer;

  @NonNull
  public final LinearLayout routesLayer;

  private NewOrderPassengerNewBinding(@NonNull LinearLayout rootView,
      @NonNull OrderPassengerTrainSwitchesLayerBinding orderPassengerTrainSwitchesLayer,
      @NonNull OrderPassengerPersonalDataLayer1Binding passengerPersonalDataLayer,
      @NonNull LinearLayout routesLayer) {
    this.rootView = rootView;
    this.orderPassengerTrainSwitchesLayer = orderPassengerTrainSwitchesLayer;
    this.passengerPersonalDataLayer = passengerPersonalDataLayer;
    this.routesLayer = routesLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPassengerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPassengerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: parent, when given, only supplies layout params, and
    // attaching is done below so the returned root is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.new_order_passenger_new, parent, false);
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPassengerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_passenger_train_switches_layer;
      View orderPassengerTrainSwitchesLayer = ViewBindings.findChildViewById(rootView, R.id.order_passenger_train_switches_layer);
      if (orderPassengerTrainSwitchesLayer == null) {
        break missingId;
      }
      // The nested bind throws its own missing-ID exception, so an error raised here names an ID
      // from the included layout, not the id tracked in this method.
      OrderPassengerTrainSwitchesLayerBinding binding_orderPassengerTrainSwitchesLayer = OrderPassengerTrainSwitchesLayerBinding.bind(orderPassengerTrainSwitchesLayer);

      id = R.id.passenger_personal_data_layer;
      View passengerPersonalDataLayer = ViewBindings.findChildViewById(rootView, R.id.passenger_personal_data_layer);
      if (passengerPersonalDataLayer == null) {
        break missingId;
      }
      OrderPassengerPersonalDataLayer1Binding binding_passengerPersonalDataLayer = OrderPassengerPersonalDataLayer1Binding.bind(passengerPersonalDataLayer);

      id = R.id.routes_layer;
      LinearLayout routesLayer = ViewBindings.findChildViewById(rootView, R.id.routes_layer);
      if (routesLayer == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails with
      // ClassCastException even after every lookup succeeded.
      return new NewOrderPassengerNewBinding((LinearLayout) rootView,
          binding_orderPassengerTrainSwitchesLayer, binding_passengerPersonalDataLayer,
          routesLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
