/*
 * Binds the range_bar_layout, a RelativeLayout root holding a RangeBarCustomed, a Material
 * RangeSlider and two text views. The inflate overloads inflate the layout and call bind. bind
 * checks all four children in order and either builds the binding through the private constructor
 * or throws naming the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.RangeBarCustomed;
import com.google.android.material.slider.RangeSlider;

import eu.obdenia.app.R;

public final class RangeBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeBarCustomed rangebar;

  @NonNull
  public final RangeSlider rangebar2;

  @NonNull
  public final TextView rangebarTextLeft;

  @NonNull
  public final TextView rangebarTextRight;

  private RangeBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeBarCustomed rangebar, @NonNull RangeSlider rangebar2,
      @NonNull TextView rangebarTextLeft, @NonNull TextView rangebarTextRight) {
    this.rootView = rootView;
    this.rangebar = rangebar;
    this.rangebar2 = rangebar2;
    this.rangebarTextLeft = rangebarTextLeft;
    this.rangebarTextRight = rangebarTextRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static RangeBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Both rangebar and rangebar2 are required, so a layout that drops either one fails in bind
      // rather than leaving a field null.
      id = R.id.rangebar;
      RangeBarCustomed rangebar = ViewBindings.findChildViewById(rootView, id);
      if (rangebar == null) {
        break missingId;
      }

      id = R.id.rangebar2;
      // The lookup casts to RangeSlider, so a different view class under this id throws
      // ClassCastException.
      RangeSlider rangebar2 = ViewBindings.findChildViewById(rootView, id);
      if (rangebar2 == null) {
        break missingId;
      }

      id = R.id.rangebar_text_left;
      TextView rangebarTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (rangebarTextLeft == null) {
        break missingId;
      }

      id = R.id.rangebar_text_right;
      TextView rangebarTextRight = ViewBindings.findChildViewById(rootView, id);
      if (rangebarTextRight == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new RangeBarLayoutBinding((RelativeLayout) rootView, rangebar, rangebar2,
          rangebarTextLeft, rangebarTextRight);
    }
    // id still holds the id searched last, which is the missing one, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
