/*
 * Wraps the layout_custom_recycler_only layout, whose only bound view is its top view, a
 * CustomRecyclerView. inflate creates the layout and hands it to bind, which needs no child
 * lookups and just casts the root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class LayoutCustomRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView rootView;

  /**
   * Refers to the same object as rootView, since the layout's top view is the list itself.
   */
  @NonNull
  public final CustomRecyclerView settingsListView;

  private LayoutCustomRecyclerOnlyBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView settingsListView) {
    this.rootView = rootView;
    this.settingsListView = settingsListView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_recycler_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRecyclerOnlyBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts, because casting null succeeds, and
    // would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when rootView is not a CustomRecyclerView.
    CustomRecyclerView settingsListView = (CustomRecyclerView) rootView;

    return new LayoutCustomRecyclerOnlyBinding((CustomRecyclerView) rootView, settingsListView);
  }
}
