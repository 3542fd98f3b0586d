/*
 * Connects the fragment_change_order_select_ticket layout to code. inflate builds the view tree,
 * bind finds eleven required descendants by ID, and the private constructor stores them with the
 * root cast to RelativeLayout. All references are final and set once, so the fields never change
 * after construction. bind returns only when every lookup succeeds and otherwise throws naming the
 * first missing ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentChangeOrderSelectTicketBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final ImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final LinearLayout tripsLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout vButtons;

  /**
   * Parameters are positional and include neighbours of the same type, such as tvBack and tvNext,
   * so the call in bind must list its arguments in exactly this order.
   */
  private FragmentChangeOrderSelectTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull ImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull RecyclerView rvTickets, @NonNull LinearLayout tripsLayout, @NonNull TextView tvBack,
      @NonNull TextView tvNext, @NonNull LinearLayout vButtons) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.rvTickets = rvTickets;
    this.tripsLayout = tripsLayout;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.vButtons = vButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderSelectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment; the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderSelectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_change_order_select_ticket, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderSelectTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves the first absent view's ID in
    // it. Example: with rvTickets present but trips_layout absent, seven lookups succeed, id is
    // R.id.trips_layout, and tvBack, tvNext and vButtons are never searched.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      ImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.trips_layout;
      LinearLayout tripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vButtons;
      LinearLayout vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      // Builds the binding only after all eleven lookups pass; a root that is not a RelativeLayout
      // fails at the cast with ClassCastException.
      return new FragmentChangeOrderSelectTicketBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor, baseViewTopBarLayout,
          bottomPartLayout, rvTickets, tripsLayout, tvBack, tvNext, vButtons);
    }
    // Only reachable via a break; the numeric ID is turned into its resource name so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
