/*
 * Inflates the fj_param_row layout into a given container and gathers six views under it: an
 * ImageButton, a CheckableImageButton, an ImageView, a LinearLayout and two TextViews. The
 * container itself becomes the binding's root, so inflate needs a non-null parent and there is no
 * detached overload. bind checks each id in declaration order and, at the first one absent, throws
 * NullPointerException naming that id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.CheckableImageButton;

import eu.obdenia.app.R;

public final class FjParamRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnFill;

  /**
   * This class is imported from a view package outside android.widget; bind's cast requires the
   * view with id btn_star to be that class or a subclass.
   */
  @NonNull
  public final CheckableImageButton btnStar;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout placesParent;

  @NonNull
  public final TextView txtPlaceFrom;

  @NonNull
  public final TextView txtPlaceTo;

  private FjParamRowBinding(@NonNull View rootView, @NonNull ImageButton btnFill,
      @NonNull CheckableImageButton btnStar, @NonNull ImageView handle,
      @NonNull LinearLayout placesParent, @NonNull TextView txtPlaceFrom,
      @NonNull TextView txtPlaceTo) {
    this.rootView = rootView;
    this.btnFill = btnFill;
    this.btnStar = btnStar;
    this.handle = handle;
    this.placesParent = placesParent;
    this.txtPlaceFrom = txtPlaceFrom;
    this.txtPlaceTo = txtPlaceTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FjParamRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, and
    // parent is what bind searches next.
    inflater.inflate(R.layout.fj_param_row, parent);
    return bind(parent);
  }

  @NonNull
  public static FjParamRowBinding bind(@NonNull View rootView) {
    ImageButton btnFill = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_fill);
    if (btnFill == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.btn_fill)));
    }

    CheckableImageButton btnStar = (CheckableImageButton) ViewBindings.findChildViewById(rootView,
        R.id.btn_star);
    if (btnStar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.btn_star)));
    }

    // The view with id handle must be an ImageView; a different type fails the cast before the
    // null check runs.
    ImageView handle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.handle);
    if (handle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.handle)));
    }

    // Found by id from the root like the other views; nothing here checks that the two place
    // TextViews sit inside it.
    LinearLayout placesParent = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.places_parent);
    if (placesParent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.places_parent)));
    }

    TextView txtPlaceFrom = (TextView) ViewBindings.findChildViewById(rootView,
        R.id.txt_place_from);
    if (txtPlaceFrom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.txt_place_from)));
    }

    TextView txtPlaceTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_place_to);
    if (txtPlaceTo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.txt_place_to)));
    }

    // Argument order follows the constructor. txtPlaceFrom and txtPlaceTo share a type, so
    // swapping them would compile and bind each to the other's field.
    return new FjParamRowBinding(rootView, btnFill, btnStar, handle, placesParent, txtPlaceFrom,
        txtPlaceTo);
  }
}
