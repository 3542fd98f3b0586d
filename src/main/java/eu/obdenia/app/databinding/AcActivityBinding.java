/*
 * Turns the ac_activity layout into typed fields: two included search-field blocks, a list and a
 * loading view. inflate builds the tree and passes its root to bind. bind resolves each view by
 * ID. The two included blocks are wrapped in their own SearchTextViewBinding objects, so their
 * inner views are reached through layoutFrom and layoutTo. If any view is missing, bind throws
 * instead of returning a partial binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;
import com.bellenor.obdenia.view.settingsView.NonScrollListView;

import eu.obdenia.app.R;

public final class AcActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the view found under R.id.layoutFrom; the children inside it are checked by
   * SearchTextViewBinding.bind.
   */
  @NonNull
  public final SearchTextViewBinding layoutFrom;

  @NonNull
  public final SearchTextViewBinding layoutTo;

  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final LoadingView loadingView;

  private AcActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SearchTextViewBinding layoutFrom, @NonNull SearchTextViewBinding layoutTo,
      @NonNull NonScrollListView listView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.layoutFrom = layoutFrom;
    this.layoutTo = layoutTo;
    this.listView = listView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual so that bind receives the
    // FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.ac_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layoutFrom;
      View layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }
      // The nested bind runs straight after the lookup. A view missing inside the included block
      // therefore throws from SearchTextViewBinding.bind, before layoutTo is even looked up.
      SearchTextViewBinding binding_layoutFrom = SearchTextViewBinding.bind(layoutFrom);

      id = R.id.layoutTo;
      View layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }
      SearchTextViewBinding binding_layoutTo = SearchTextViewBinding.bind(layoutTo);

      id = R.id.listView;
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new AcActivityBinding((FrameLayout) rootView, binding_layoutFrom, binding_layoutTo,
          listView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
