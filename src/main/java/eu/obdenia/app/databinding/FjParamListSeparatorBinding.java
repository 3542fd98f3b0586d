/*
 * Binds fj_param_list_separator, a layout that is a single TextView. The binding's text field and
 * getRoot both return that view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class FjParamListSeparatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FjParamListSeparatorBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FjParamListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FjParamListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fj_param_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FjParamListSeparatorBinding bind(@NonNull View rootView) {
    // No child is looked up, so this check and the cast below are the only runtime validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The TextView is the layout's root, so it is taken by cast instead of by id; any other root
    // type throws ClassCastException.
    TextView text = (TextView) rootView;

    // The same object fills both constructor parameters.
    return new FjParamListSeparatorBinding(text, text);
  }
}
