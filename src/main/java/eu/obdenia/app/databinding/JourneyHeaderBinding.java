/*
 * Holds the views of the journey_header layout, whose top view is a RelativeLayout: two icons, a
 * nested RelativeLayout named promoutionsLayout, and the date and duration text views. inflate
 * creates the layout and passes its top view to bind. bind finds the five children in order and
 * throws a NullPointerException naming the first one absent, so any returned binding has all of
 * them.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class JourneyHeaderBinding implements ViewBinding {
  /**
   * Top view of the header, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promoutionsIcon;

  @NonNull
  public final RelativeLayout promoutionsLayout;

  @NonNull
  public final ImageView recommendationsIcon;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuration;

  /**
   * Called only from bind after every lookup succeeds, which keeps all five public fields
   * non-null.
   */
  private JourneyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promoutionsIcon, @NonNull RelativeLayout promoutionsLayout,
      @NonNull ImageView recommendationsIcon, @NonNull TextView txtDate,
      @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.promoutionsIcon = promoutionsIcon;
    this.promoutionsLayout = promoutionsLayout;
    this.recommendationsIcon = recommendationsIcon;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating. The header is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static JourneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.journey_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.promoutions_icon;
      ImageView promoutionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoutionsIcon == null) {
        break missingId;
      }

      id = R.id.promoutions_layout;
      // This is a child RelativeLayout found by id below the root, a separate view from the root
      // even though both have that type.
      RelativeLayout promoutionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoutionsLayout == null) {
        break missingId;
      }

      id = R.id.recommendations_icon;
      ImageView recommendationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsIcon == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new JourneyHeaderBinding((RelativeLayout) rootView, promoutionsIcon, promoutionsLayout,
          recommendationsIcon, txtDate, txtDuration);
    }
    // Example: if both icons and promoutions_layout exist but txt_date does not, id holds
    // R.id.txt_date and txt_duration is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
