/*
 * Binds the client_account_activity layout. Either inflate overload, or a direct call to bind,
 * ends in bind, which finds four child views by id and holds them in final fields next to the
 * root. It either returns a complete binding or throws an exception naming the first view it could
 * not find, so a caller never receives a partly filled object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class ClientAccountActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout loaderLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  private ClientAccountActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout loaderLayout,
      @NonNull LoadingView loadingView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.loaderLayout = loaderLayout;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind would then search the wrong view. A non-null parent
    // still supplies the root's layout params. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.client_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAccountActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order container, loaderLayout, loading_view, progress_bar. If
    // loaderLayout is absent, id is left at R.id.loaderLayout, the break skips the remaining
    // lookups, and progress_bar is never checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      FrameLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ClientAccountActivityBinding((FrameLayout) rootView, container, loaderLayout,
          loadingView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
