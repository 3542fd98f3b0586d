/*
 * Binds a calendar_recycler_item layout whose FrameLayout root holds a single required
 * CalendarMonthView. inflate builds the tree and hands its root to bind. bind checks the one child
 * id and throws a NullPointerException naming that id if it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.calendarnew.CalendarMonthView;

import eu.obdenia.app.R;

/**
 * As with the other bindings, the fields are final, set only through bind, and never null on a
 * returned instance.
 */
public final class CalendarRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout calendarItemFrame;

  /**
   * The one child bind searches for by id; its declared type must be CalendarMonthView, or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final CalendarMonthView calendarMonthItemLayout;

  private CalendarRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarItemFrame,
      @NonNull CalendarMonthView calendarMonthItemLayout) {
    this.rootView = rootView;
    this.calendarItemFrame = calendarItemFrame;
    this.calendarMonthItemLayout = calendarMonthItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand afterwards, so bind gets the item root rather than
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRecyclerItemBinding bind(@NonNull View rootView) {

      // calendarItemFrame is the root itself, not a child, so it and rootView refer to one object;
      // a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout calendarItemFrame = (FrameLayout) rootView;

      int id = R.id.calendar_month_item_layout;
      CalendarMonthView calendarMonthItemLayout = ViewBindings.findChildViewById(rootView, id);
      // With only one id to check, this throws directly instead of breaking out of a labeled
      // block.
      if (calendarMonthItemLayout == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new CalendarRecyclerItemBinding((FrameLayout) rootView, calendarItemFrame,
              calendarMonthItemLayout);

  }
}
