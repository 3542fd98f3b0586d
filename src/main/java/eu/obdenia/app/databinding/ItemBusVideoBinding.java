/*
 * Binds the item_bus_video layout, whose root is a VideoView, to a holder object: the inflate
 * overloads build the view from the layout and hand it to bind, which checks and casts the root
 * and stores it as both rootView and video.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

/**
 * The item_bus_video layout is a single VideoView. The root and video are the same view.
 */
public final class ItemBusVideoBinding implements ViewBinding {
  @NonNull
  private final VideoView rootView;

  @NonNull
  public final VideoView video;

  private ItemBusVideoBinding(@NonNull VideoView rootView, @NonNull VideoView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public VideoView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemBusVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bus_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusVideoBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is only an annotation and casting null succeeds, so without this
    // check a null root would give a binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view: any other root type throws ClassCastException.
    VideoView video = (VideoView) rootView;

    return new ItemBusVideoBinding((VideoView) rootView, video);
  }
}
