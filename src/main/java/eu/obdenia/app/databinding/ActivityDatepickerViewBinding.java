/*
 * Holds typed references to the activity_datepicker_view layout: a DatePicker, the RelativeLayout
 * around it, a title TextView and two buttons, all under a RelativeLayout root. inflate builds the
 * layout and passes it to bind. bind finds each of the five views once and gives them to the
 * private constructor, so every public field is non-null for the life of the binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityDatepickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final RelativeLayout calendarViewCalendarLayout;

  @NonNull
  public final DatePicker calendarViewTable;

  @NonNull
  public final TextView datepickerViewTitle;

  /**
   * Reachable only from bind, which has already confirmed that every view exists.
   */
  private ActivityDatepickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull RelativeLayout calendarViewCalendarLayout, @NonNull DatePicker calendarViewTable,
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
  public static ActivityDatepickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatepickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot set to false gives the root parent-derived layout
    // parameters and returns the root itself. Attaching, when requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datepicker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatepickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id is set first, so a break leaves id naming the first
      // missing view. For example, R.id.button_ok if only the cancel button exists.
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
      DatePicker calendarViewTable = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTable == null) {
        break missingId;
      }

      id = R.id.datepicker_view_title;
      TextView datepickerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (datepickerViewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityDatepickerViewBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          calendarViewCalendarLayout, calendarViewTable, datepickerViewTitle);
    }
    // Reached only through a break. getResourceName turns the remembered id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
