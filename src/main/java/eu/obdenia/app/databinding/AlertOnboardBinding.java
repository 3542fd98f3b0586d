/*
 * Binds the alert_onboard layout, whose root is itself a FragmentContainerView exposed as
 * navHostFragment. inflate loads the layout and bind wraps the root. Because no child is looked
 * up, the only checks are a null test and the cast.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

/**
 * A view binding object for the {@code alert_onboard.xml} layout resource file.
 */
public final class AlertOnboardBinding implements ViewBinding {

  @NonNull private final FragmentContainerView rootView;
  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  public final @NonNull FragmentContainerView navHostFragment;

  private AlertOnboardBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public @NonNull FragmentContainerView getRoot() {
    return rootView;
  }

  public static @NonNull AlertOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull AlertOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AlertOnboardBinding bind(@NonNull View rootView) {
    // The explicit null test throws a NullPointerException with the message rootView. The cast
    // below throws a ClassCastException if the root is some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new AlertOnboardBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
