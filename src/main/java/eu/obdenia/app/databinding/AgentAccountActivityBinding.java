/*
 * Binds the agent_account_activity layout: inflate loads it with the root detached and passes it
 * to bind. bind resolves the container, the loader layout and the progress bar by ID and keeps
 * them in final fields next to the FrameLayout root. A binding is returned only when all three are
 * found; otherwise bind throws, naming the first absent ID.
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

import eu.obdenia.app.R;

/**
 * A view binding object for the {@code agent_account_activity.xml} layout resource file.
 */
public final class AgentAccountActivityBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;
  public final @NonNull FrameLayout container;
  public final @NonNull FrameLayout loaderLayout;
  public final @NonNull ProgressBar progressBar;

  private AgentAccountActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout loaderLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.loaderLayout = loaderLayout;
    this.progressBar = progressBar;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  public static @NonNull AgentAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull AgentAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AgentAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves its own ID in id and jumps past the return, so the
    // message below names exactly that view.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AgentAccountActivityBinding((FrameLayout) rootView, container, loaderLayout,
          progressBar);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
