/*
 * Binds the trip_detail_content layout, a LinearLayout root with twenty-six required descendants,
 * to a binding with one final, typed field per descendant: ten ImageViews, two
 * BoundedLinearLayouts, a RatingBar, a TableLayout, five LinearLayouts and seven TextViews.
 * inflate builds the tree and passes it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind resolves every ID in the order written and constructs the binding only if all of them
 * resolve; otherwise it throws an exception naming the first ID that did not. Callers then read
 * and change the views through the public fields.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.BoundedLinearLayout;

import eu.obdenia.app.R;

public final class TripDetailContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the given view, so the layout root has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of ten ImageView fields. Each view found under its ID must be an ImageView or a
   * subclass, or bind throws ClassCastException while assigning it.
   */
  @NonNull
  public final ImageView ic220v;

  @NonNull
  public final ImageView icBaggage;

  @NonNull
  public final ImageView icCoffee;

  @NonNull
  public final ImageView icConditioner;

  @NonNull
  public final ImageView icFood;

  @NonNull
  public final ImageView icMusic;

  @NonNull
  public final ImageView icSmsTicket;

  @NonNull
  public final ImageView icTv;

  @NonNull
  public final ImageView icWc;

  @NonNull
  public final ImageView icWifi;

  /**
   * Typed as BoundedLinearLayout, as is stopsParent, so these two IDs must belong to that class or
   * a subclass; a plain LinearLayout would fail the cast in bind.
   */
  @NonNull
  public final BoundedLinearLayout infoParent;

  /**
   * The only RatingBar in this binding; the view under ratingBar must be that class or a subclass.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Held as a TextView, so the view under reserveBtn must be a TextView or a subclass.
   */
  @NonNull
  public final TextView reserveBtn;

  /**
   * Held as a TableLayout, unlike the LinearLayout containers around it; bind casts the view under
   * root_cancel_conditions to that type.
   */
  @NonNull
  public final TableLayout rootCancelConditions;

  @NonNull
  public final LinearLayout rootDiscounts;

  @NonNull
  public final LinearLayout routeLayout;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final TextView routeTxt;

  @NonNull
  public final LinearLayout servicesContainer;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final BoundedLinearLayout stopsParent;

  @NonNull
  public final TextView txtCancelConditions;

  @NonNull
  public final TextView txtDiscounts;

  @NonNull
  public final TextView txtLuggage;

  @NonNull
  public final TextView txtLuggageTitle;

  /**
   * Private, with bind as the only caller, and called only after all twenty-six lookups have
   * returned views.
   */
  private TripDetailContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic220v,
      @NonNull ImageView icBaggage, @NonNull ImageView icCoffee, @NonNull ImageView icConditioner,
      @NonNull ImageView icFood, @NonNull ImageView icMusic, @NonNull ImageView icSmsTicket,
      @NonNull ImageView icTv, @NonNull ImageView icWc, @NonNull ImageView icWifi,
      @NonNull BoundedLinearLayout infoParent, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull TextView reserveBtn,
      @NonNull TableLayout rootCancelConditions, @NonNull LinearLayout rootDiscounts,
      @NonNull LinearLayout routeLayout, @NonNull TextView routeTitle, @NonNull TextView routeTxt,
      @NonNull LinearLayout servicesContainer, @NonNull LinearLayout servicesLayout,
      @NonNull BoundedLinearLayout stopsParent, @NonNull TextView txtCancelConditions,
      @NonNull TextView txtDiscounts, @NonNull TextView txtLuggage,
      @NonNull TextView txtLuggageTitle) {
    this.rootView = rootView;
    this.ic220v = ic220v;
    this.icBaggage = icBaggage;
    this.icCoffee = icCoffee;
    this.icConditioner = icConditioner;
    this.icFood = icFood;
    this.icMusic = icMusic;
    this.icSmsTicket = icSmsTicket;
    this.icTv = icTv;
    this.icWc = icWc;
    this.icWifi = icWifi;
    this.infoParent = infoParent;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.reserveBtn = reserveBtn;
    this.rootCancelConditions = rootCancelConditions;
    this.rootDiscounts = rootDiscounts;
    this.routeLayout = routeLayout;
    this.routeTitle = routeTitle;
    this.routeTxt = routeTxt;
    this.servicesContainer = servicesContainer;
    this.servicesLayout = servicesLayout;
    this.stopsParent = stopsParent;
    this.txtCancelConditions = txtCancelConditions;
    this.txtDiscounts = txtDiscounts;
    this.txtLuggage = txtLuggage;
    this.txtLuggageTitle = txtLuggageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, inflate returns the layout root rather than parent, which is
    // what bind needs, and parent still gives the root its layout params. Attaching, when asked
    // for, happens below; a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.trip_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run in the order written and stop at the first null. If only ic_coffee and route_txt
    // are missing, the break happens at ic_coffee with id set to R.id.ic_coffee, and the
    // twenty-three later IDs are never looked up.
    missingId: {
      id = R.id.ic_220v;
      ImageView ic220v = ViewBindings.findChildViewById(rootView, id);
      if (ic220v == null) {
        break missingId;
      }

      id = R.id.ic_baggage;
      ImageView icBaggage = ViewBindings.findChildViewById(rootView, id);
      if (icBaggage == null) {
        break missingId;
      }

      id = R.id.ic_coffee;
      ImageView icCoffee = ViewBindings.findChildViewById(rootView, id);
      if (icCoffee == null) {
        break missingId;
      }

      id = R.id.ic_conditioner;
      ImageView icConditioner = ViewBindings.findChildViewById(rootView, id);
      if (icConditioner == null) {
        break missingId;
      }

      id = R.id.ic_food;
      ImageView icFood = ViewBindings.findChildViewById(rootView, id);
      if (icFood == null) {
        break missingId;
      }

      id = R.id.ic_music;
      ImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.ic_sms_ticket;
      ImageView icSmsTicket = ViewBindings.findChildViewById(rootView, id);
      if (icSmsTicket == null) {
        break missingId;
      }

      id = R.id.ic_tv;
      ImageView icTv = ViewBindings.findChildViewById(rootView, id);
      if (icTv == null) {
        break missingId;
      }

      id = R.id.ic_wc;
      ImageView icWc = ViewBindings.findChildViewById(rootView, id);
      if (icWc == null) {
        break missingId;
      }

      id = R.id.ic_wifi;
      ImageView icWifi = ViewBindings.findChildViewById(rootView, id);
      if (icWifi == null) {
        break missingId;
      }

      id = R.id.info_parent;
      // The lookup result is cast to BoundedLinearLayout on assignment, so a wrong view class
      // throws ClassCastException here rather than taking the missing-view path.
      BoundedLinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reserveBtn;
      TextView reserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (reserveBtn == null) {
        break missingId;
      }

      id = R.id.root_cancel_conditions;
      TableLayout rootCancelConditions = ViewBindings.findChildViewById(rootView, id);
      if (rootCancelConditions == null) {
        break missingId;
      }

      id = R.id.root_discounts;
      LinearLayout rootDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rootDiscounts == null) {
        break missingId;
      }

      id = R.id.route_layout;
      LinearLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.route_title;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.route_txt;
      TextView routeTxt = ViewBindings.findChildViewById(rootView, id);
      if (routeTxt == null) {
        break missingId;
      }

      id = R.id.servicesContainer;
      LinearLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.servicesLayout;
      LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.stops_parent;
      BoundedLinearLayout stopsParent = ViewBindings.findChildViewById(rootView, id);
      if (stopsParent == null) {
        break missingId;
      }

      id = R.id.txt_cancel_conditions;
      TextView txtCancelConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelConditions == null) {
        break missingId;
      }

      id = R.id.txt_discounts;
      TextView txtDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts == null) {
        break missingId;
      }

      id = R.id.txt_luggage;
      TextView txtLuggage = ViewBindings.findChildViewById(rootView, id);
      if (txtLuggage == null) {
        break missingId;
      }

      id = R.id.txt_luggage_title;
      TextView txtLuggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLuggageTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the return skips the exception after the
      // block.
      return new TripDetailContentBinding((LinearLayout) rootView, ic220v, icBaggage, icCoffee,
          icConditioner, icFood, icMusic, icSmsTicket, icTv, icWc, icWifi, infoParent, ratingBar,
          ratingLayout, reserveBtn, rootCancelConditions, rootDiscounts, routeLayout, routeTitle,
          routeTxt, servicesContainer, servicesLayout, stopsParent, txtCancelConditions,
          txtDiscounts, txtLuggage, txtLuggageTitle);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName gives it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
