/*
 * Inflates fj_param_expanded_numpicker into an existing container and binds two TextViews found
 * under it, txtCaption and txtValue. The container passed to inflate is the root the binding
 * reports. For that reason no single-argument inflate exists: the views need a parent to go into.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FjParamExpandedNumpickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtValue;

  private FjParamExpandedNumpickerBinding(@NonNull View rootView, @NonNull TextView txtCaption,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FjParamExpandedNumpickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the views to it right away.
    inflater.inflate(R.layout.fj_param_expanded_numpicker, parent);
    return bind(parent);
  }

  @NonNull
  public static FjParamExpandedNumpickerBinding bind(@NonNull View rootView) {
    // The caption is resolved before the value, so if both ids are missing the message names
    // txt_caption.
    TextView txtCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_caption);
    if (txtCaption == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.txt_caption)));
    }

    TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_value);
    if (txtValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.txt_value)));
    }

    // rootView is stored as given, with no cast, since the container may be any View.
    return new FjParamExpandedNumpickerBinding(rootView, txtCaption, txtValue);
  }
}
