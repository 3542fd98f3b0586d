/*
 * Binds the popup_rating layout, a FrameLayout root with a close image, eight text views and four
 * rating bars. Every path to an instance runs through bind. The inflate overloads inflate the
 * layout, optionally attach it, and then call bind, which looks up all thirteen children in a
 * fixed order. A missing child stops the lookup and raises an exception naming that child's id.
 * Otherwise the private constructor stores each view in a final field for the life of the binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class PopupRatingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingPrice;

  @NonNull
  public final TextView tvRatingPriceTitle;

  @NonNull
  public final TextView tvRatingStuff;

  @NonNull
  public final TextView tvRatingStuffTitle;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRatingVehicle;

  @NonNull
  public final TextView tvRatingVehicleTitle;

  @NonNull
  public final RatingBar vRating;

  @NonNull
  public final RatingBar vRatingPrice;

  @NonNull
  public final RatingBar vRatingStuff;

  @NonNull
  public final RatingBar vRatingVehicle;

  /**
   * Private so that only bind, after checking each view for null, can create an instance. The
   * views are stored as given.
   */
  private PopupRatingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvRating, @NonNull TextView tvRatingPrice,
      @NonNull TextView tvRatingPriceTitle, @NonNull TextView tvRatingStuff,
      @NonNull TextView tvRatingStuffTitle, @NonNull TextView tvRatingTitle,
      @NonNull TextView tvRatingVehicle, @NonNull TextView tvRatingVehicleTitle,
      @NonNull RatingBar vRating, @NonNull RatingBar vRatingPrice, @NonNull RatingBar vRatingStuff,
      @NonNull RatingBar vRatingVehicle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRating = tvRating;
    this.tvRatingPrice = tvRatingPrice;
    this.tvRatingPriceTitle = tvRatingPriceTitle;
    this.tvRatingStuff = tvRatingStuff;
    this.tvRatingStuffTitle = tvRatingStuffTitle;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingVehicle = tvRatingVehicle;
    this.tvRatingVehicleTitle = tvRatingVehicleTitle;
    this.vRating = vRating;
    this.vRatingPrice = vRatingPrice;
    this.vRatingStuff = vRatingStuff;
    this.vRatingVehicle = vRatingVehicle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must place getRoot() in a
   * container or dialog itself.
   */
  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent is used only for layout params. The root
   * is added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id, searches, and breaks on null. That way the error path sees the id of the
    // first view not found, and later ids are never searched.
    missingId: {
      // The search order decides which id is reported. For example, with both ivClose and vRating
      // absent, the break happens at ivClose and the message names ivClose.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingPrice;
      TextView tvRatingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPrice == null) {
        break missingId;
      }

      id = R.id.tvRatingPriceTitle;
      TextView tvRatingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingStuff;
      TextView tvRatingStuff = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStuff == null) {
        break missingId;
      }

      id = R.id.tvRatingStuffTitle;
      TextView tvRatingStuffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStuffTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingVehicle;
      TextView tvRatingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingVehicle == null) {
        break missingId;
      }

      id = R.id.tvRatingVehicleTitle;
      TextView tvRatingVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingVehicleTitle == null) {
        break missingId;
      }

      id = R.id.vRating;
      // The rating bars go through the same generic lookup, which casts to the declared type. A
      // view with this id but another class causes ClassCastException instead of the missing-view
      // error.
      RatingBar vRating = ViewBindings.findChildViewById(rootView, id);
      if (vRating == null) {
        break missingId;
      }

      id = R.id.vRatingPrice;
      RatingBar vRatingPrice = ViewBindings.findChildViewById(rootView, id);
      if (vRatingPrice == null) {
        break missingId;
      }

      id = R.id.vRatingStuff;
      RatingBar vRatingStuff = ViewBindings.findChildViewById(rootView, id);
      if (vRatingStuff == null) {
        break missingId;
      }

      id = R.id.vRatingVehicle;
      RatingBar vRatingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (vRatingVehicle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast requires the layout's top element to be a
      // FrameLayout.
      return new PopupRatingBinding((FrameLayout) rootView, ivClose, tvRating, tvRatingPrice,
          tvRatingPriceTitle, tvRatingStuff, tvRatingStuffTitle, tvRatingTitle, tvRatingVehicle,
          tvRatingVehicleTitle, vRating, vRatingPrice, vRatingStuff, vRatingVehicle);
    }
    // getResourceName turns the integer id back into a readable name for the message. The method
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
