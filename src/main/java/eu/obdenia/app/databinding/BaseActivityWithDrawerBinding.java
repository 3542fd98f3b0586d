/*
 * Wraps the base_activity_with_drawer layout, whose root is a DrawerLayout that is also exposed as
 * drawer, so drawer and getRoot return the same object. Only content_frame is looked up by id.
 * Both inflate overloads end in bind, which throws with the resource name if that frame is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class BaseActivityWithDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawer;

  private BaseActivityWithDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this call return the drawer root rather than the parent.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.base_activity_with_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityWithDrawerBinding bind(@NonNull View rootView) {
    // Set before the lookup so a failure can report which id was missing; here it can only be
    // content_frame.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the root. A root that is not a DrawerLayout
      // throws ClassCastException at this cast.
      DrawerLayout drawer = (DrawerLayout) rootView;

      return new BaseActivityWithDrawerBinding((DrawerLayout) rootView, contentFrame, drawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
