/*
 * Binds the views of the item_vehicle layout: a type image, a RatingBar, two RecyclerViews, two
 * text views and a divider. inflate builds the layout and hands its top view to bind, which can
 * also be called on a view inflated elsewhere. bind resolves the seven views in a fixed order. It
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * one it could not find. The binding only holds these references and does not configure the
 * RecyclerViews or the RatingBar.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemVehicleBinding implements ViewBinding {
  /**
   * Top view of the item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Only bind reaches this constructor, after all seven lookups succeed, so each public field is
   * non-null.
   */
  private ItemVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvServices,
      @NonNull TextView tvCarrier, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ratingBar = ratingBar;
    this.rvPhotos = rvPhotos;
    this.rvServices = rvServices;
    this.tvCarrier = tvCarrier;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment. With a null parent, the top element's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own top view, which is what bind needs.
    // Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all the children are present.
      return new ItemVehicleBinding((ConstraintLayout) rootView, ivType, ratingBar, rvPhotos,
          rvServices, tvCarrier, tvTitle, vDivider);
    }
    // Example: with ivType present and ratingBar absent, id holds R.id.ratingBar and the message
    // ends with id/ratingBar. Later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
