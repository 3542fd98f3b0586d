/*
 * Binds the intro_edu_activity layout, exposing a ViewPager and the RelativeLayout with ID
 * view_pager_layout under a FrameLayout root. bind looks the two views up in a fixed order and
 * stops at the first absent one, so the constructor only ever receives both views non-null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import eu.obdenia.app.R;

/**
 * A view binding that provides direct reference to inflated views in the intro_edu_activity layout.
 */
public final class IntroEduActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerLayout;

  private IntroEduActivityBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout viewPagerLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroEduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroEduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_edu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroEduActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it names the view that failed.
      // If viewPager is found but view_pager_layout is not, the message names view_pager_layout;
      // if both are absent, only viewPager is reported.
      id = R.id.view_pager_layout;
      RelativeLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new IntroEduActivityBinding((FrameLayout) rootView, viewPager, viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
