/*
 * Gives typed access to the activity_calendar_view_customed layout, whose ConstraintLayout root
 * also serves as one of its named views. inflate builds the tree and passes the root to bind. bind
 * looks up two child views by id and reuses the root itself for calendarMainLayout, then builds
 * the binding. A missing child raises a NullPointerException naming its resource.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

public final class ActivityCalendarViewCustomedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOpenDateSingle;

  @NonNull
  public final ConstraintLayout calendarMainLayout;

  @NonNull
  public final CustomRecyclerView calendarRecyclerView;

  /**
   * Private, so instances come only from bind. rootView and calendarMainLayout receive the same
   * object.
   */
  private ActivityCalendarViewCustomedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonOpenDateSingle, @NonNull ConstraintLayout calendarMainLayout,
      @NonNull CustomRecyclerView calendarRecyclerView) {
    this.rootView = rootView;
    this.buttonOpenDateSingle = buttonOpenDateSingle;
    this.calendarMainLayout = calendarMainLayout;
    this.calendarRecyclerView = calendarRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarViewCustomedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewCustomedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_view_customed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the block throws ClassCastException.
   */
  @NonNull
  public static ActivityCalendarViewCustomedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_open_date_single;
      TextView buttonOpenDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenDateSingle == null) {
        break missingId;
      }

      // The root view is used directly, with no id lookup or null check. This is why the root is
      // cast here, before the lookup that follows, and why it appears twice in the constructor
      // call.
      ConstraintLayout calendarMainLayout = (ConstraintLayout) rootView;

      id = R.id.calendar_recycler_view;
      CustomRecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      return new ActivityCalendarViewCustomedBinding((ConstraintLayout) rootView,
          buttonOpenDateSingle, calendarMainLayout, calendarRecyclerView);
    }
    // id still holds the id of the child lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
