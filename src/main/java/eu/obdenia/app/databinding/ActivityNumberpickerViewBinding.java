/*
 * Holds typed references to the activity_numberpicker_view layout: a NumberPicker, the
 * RelativeLayout around it, a title TextView and two buttons, under a RelativeLayout root. inflate
 * creates the layout and passes it to bind. bind resolves all five ids before calling the private
 * constructor, so every field is non-null once the object exists. The id constants match those
 * used by the date picker binding, but lookups are limited to the given root, so each binding
 * finds the views of its own layout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityNumberpickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final RelativeLayout calendarViewCalendarLayout;

  /**
   * Shares its field name and id with the date picker binding, but here the view is typed as a
   * NumberPicker.
   */
  @NonNull
  public final NumberPicker calendarViewTable;

  @NonNull
  public final TextView datepickerViewTitle;

  /**
   * Called only from bind, after every view has passed the null check.
   */
  private ActivityNumberpickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull RelativeLayout calendarViewCalendarLayout, @NonNull NumberPicker calendarViewTable,
      @NonNull TextView datepickerViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.calendarViewCalendarLayout = calendarViewCalendarLayout;
    this.calendarViewTable = calendarViewTable;
    this.datepickerViewTitle = datepickerViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberpickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberpickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root while still letting the parent supply its
    // layout parameters. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_numberpicker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberpickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first id that was not
      // found.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.calendar_view_calendar_layout;
      RelativeLayout calendarViewCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view_table;
      NumberPicker calendarViewTable = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTable == null) {
        break missingId;
      }

      id = R.id.datepicker_view_title;
      TextView datepickerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (datepickerViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityNumberpickerViewBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          calendarViewCalendarLayout, calendarViewTable, datepickerViewTitle);
    }
    // Only reached after a break. The stored id is converted to its resource name to identify the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
