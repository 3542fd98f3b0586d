/*
 * Binds the range_seekbar layout, a LinearLayout root containing bar views, two thumb images, a
 * nested LinearLayout and RelativeLayout, and min and max text views. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves all ten children in a fixed order
 * and passes them to the private constructor. Any absent child stops the process with an exception
 * naming its id, so a returned binding never has a null field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class RangeSeekbarBinding implements ViewBinding {
  /**
   * This root is distinct from llRangeSeekbar. The lookups search below the root, so
   * llRangeSeekbar is always a descendant LinearLayout, never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View disabledLine;

  @NonNull
  public final View leftBar;

  @NonNull
  public final ImageView leftThumb;

  @NonNull
  public final LinearLayout llRangeSeekbar;

  @NonNull
  public final RelativeLayout middleBar;

  @NonNull
  public final View middleView;

  @NonNull
  public final View rightBar;

  @NonNull
  public final ImageView rightThumb;

  @NonNull
  public final TextView tvRangeMax;

  @NonNull
  public final TextView tvRangeMin;

  /**
   * Takes every view already checked for null by bind and stores it unchanged.
   */
  private RangeSeekbarBinding(@NonNull LinearLayout rootView, @NonNull View disabledLine,
      @NonNull View leftBar, @NonNull ImageView leftThumb, @NonNull LinearLayout llRangeSeekbar,
      @NonNull RelativeLayout middleBar, @NonNull View middleView, @NonNull View rightBar,
      @NonNull ImageView rightThumb, @NonNull TextView tvRangeMax, @NonNull TextView tvRangeMin) {
    this.rootView = rootView;
    this.disabledLine = disabledLine;
    this.leftBar = leftBar;
    this.leftThumb = leftThumb;
    this.llRangeSeekbar = llRangeSeekbar;
    this.middleBar = middleBar;
    this.middleView = middleView;
    this.rightBar = rightBar;
    this.rightThumb = rightThumb;
    this.tvRangeMax = tvRangeMax;
    this.tvRangeMin = tvRangeMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller has to add getRoot() to a container.
   */
  @NonNull
  public static RangeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; parent only supplies layout params. addView is called on
   * parent when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static RangeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeSeekbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // disabledLine is searched first. Because lookups stop at the first null, a layout missing
      // both disabledLine and tv_range_min reports disabledLine.
      id = R.id.disabledLine;
      View disabledLine = ViewBindings.findChildViewById(rootView, id);
      if (disabledLine == null) {
        break missingId;
      }

      id = R.id.left_bar;
      View leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.left_thumb;
      ImageView leftThumb = ViewBindings.findChildViewById(rootView, id);
      if (leftThumb == null) {
        break missingId;
      }

      id = R.id.ll_range_seekbar;
      // Looked up like the other children, the result must be a LinearLayout, or the implicit cast
      // throws ClassCastException.
      LinearLayout llRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.middle_bar;
      RelativeLayout middleBar = ViewBindings.findChildViewById(rootView, id);
      if (middleBar == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.right_bar;
      View rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.right_thumb;
      ImageView rightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rightThumb == null) {
        break missingId;
      }

      id = R.id.tv_range_max;
      TextView tvRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMax == null) {
        break missingId;
      }

      id = R.id.tv_range_min;
      TextView tvRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeMin == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views. The root cast requires a LinearLayout at
      // the top of the layout.
      return new RangeSeekbarBinding((LinearLayout) rootView, disabledLine, leftBar, leftThumb,
          llRangeSeekbar, middleBar, middleView, rightBar, rightThumb, tvRangeMax, tvRangeMin);
    }
    // The resource name of the id that failed goes into the NullPointerException message, so a
    // broken layout is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
