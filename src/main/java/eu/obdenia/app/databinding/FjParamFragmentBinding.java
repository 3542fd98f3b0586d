/*
 * Binds fj_param_fragment, whose root view is itself the DragSortListView. The binding has no
 * children to look up, and its list field and getRoot return the same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobeta.android.dslv.DragSortListView;

import eu.obdenia.app.R;

public final class FjParamFragmentBinding implements ViewBinding {
  @NonNull
  private final DragSortListView rootView;

  @NonNull
  public final DragSortListView list;

  private FjParamFragmentBinding(@NonNull DragSortListView rootView,
      @NonNull DragSortListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public DragSortListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FjParamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FjParamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is set, the list is added to parent afterwards.
    View root = inflater.inflate(R.layout.fj_param_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FjParamFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so it is taken by cast instead of searched for; a root of any other
    // type throws ClassCastException.
    DragSortListView list = (DragSortListView) rootView;

    // The same view is passed twice, once as root and once as list.
    return new FjParamFragmentBinding(list, list);
  }
}
