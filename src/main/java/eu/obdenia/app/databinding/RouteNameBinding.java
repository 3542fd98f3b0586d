/*
 * Binds the route_name layout to its ConstraintLayout root and two text views found through the
 * IDs route and route_name. inflate builds the views and passes the root to bind. bind looks up
 * route first, then route_name, and creates the binding only when both exist. Otherwise it throws
 * a NullPointerException naming the absent view.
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

import eu.obdenia.app.R;

/**
 * Provides access to a validated binding for the route_name layout file.
 */
public final class RouteNameBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so it depends on the layout's root element being
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView route;

  /**
   * Bound from the XML ID route_name, unlike the field above, which uses route; the two are
   * separate views.
   */
  @NonNull
  public final TextView routeName;

  private RouteNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView route,
      @NonNull TextView routeName) {
    this.rootView = rootView;
    this.route = route;
    this.routeName = routeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; any attaching happens
    // below.
    View root = inflater.inflate(R.layout.route_name, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return RouteNameBinding.bind(root);
  }

  @NonNull
  public static RouteNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.route;
      TextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RouteNameBinding((ConstraintLayout) rootView, route, routeName);
    }
    // id still holds the first missing view, so the message reads like
    // "eu.obdenia.app:id/route_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
