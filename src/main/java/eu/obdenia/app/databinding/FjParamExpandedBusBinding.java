/*
 * Binds the fj_param_expanded_bus layout by inflating its views straight into a container the
 * caller supplies, and that container serves as the binding's root. The only child referenced is
 * the CheckBox chbWithInterchanges.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FjParamExpandedBusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox chbWithInterchanges;

  private FjParamExpandedBusBinding(@NonNull View rootView,
      @NonNull CheckBox chbWithInterchanges) {
    this.rootView = rootView;
    this.chbWithInterchanges = chbWithInterchanges;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FjParamExpandedBusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the layout's views are added directly into it; there is no
    // detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fj_param_expanded_bus, parent);
    // Binds against parent, not a new root. getRoot returns the caller's container, and the lookup
    // searches beneath it.
    return bind(parent);
  }

  @NonNull
  public static FjParamExpandedBusBinding bind(@NonNull View rootView) {
    CheckBox chbWithInterchanges = (CheckBox) ViewBindings.findChildViewById(rootView,
        R.id.chb_with_interchanges);
    if (chbWithInterchanges == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.chb_with_interchanges)));
    }

    return new FjParamExpandedBusBinding(rootView, chbWithInterchanges);
  }
}
