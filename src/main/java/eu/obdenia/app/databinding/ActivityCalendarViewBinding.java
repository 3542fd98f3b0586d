/*
 * Gives typed, non-null access to the nine views of the activity_calendar_view layout under a
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind finds each view by id
 * among the root's descendants and builds the binding only when all are present. A missing view
 * stops the lookups at that point and raises a NullPointerException naming its resource. The
 * fields are final and are set only by the private constructor.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityCalendarViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final RadioButton buttonExactDate;

  @NonNull
  public final Button buttonOpenDateSingle;

  @NonNull
  public final RelativeLayout calendarViewCalendarLayout;

  @NonNull
  public final RelativeLayout calendarViewOpenDateButtons;

  @NonNull
  public final CalendarView calendarViewTable;

  @NonNull
  public final TextView calendarViewTitle;

  @NonNull
  public final RelativeLayout layoutButtonConfirm;

  @NonNull
  public final RelativeLayout layoutButtonOpenDateSingle;

  /**
   * Private, so every instance comes through bind with all nine views already verified non-null.
   */
  private ActivityCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConfirm, @NonNull RadioButton buttonExactDate,
      @NonNull Button buttonOpenDateSingle, @NonNull RelativeLayout calendarViewCalendarLayout,
      @NonNull RelativeLayout calendarViewOpenDateButtons, @NonNull CalendarView calendarViewTable,
      @NonNull TextView calendarViewTitle, @NonNull RelativeLayout layoutButtonConfirm,
      @NonNull RelativeLayout layoutButtonOpenDateSingle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonExactDate = buttonExactDate;
    this.buttonOpenDateSingle = buttonOpenDateSingle;
    this.calendarViewCalendarLayout = calendarViewCalendarLayout;
    this.calendarViewOpenDateButtons = calendarViewOpenDateButtons;
    this.calendarViewTable = calendarViewTable;
    this.calendarViewTitle = calendarViewTitle;
    this.layoutButtonConfirm = layoutButtonConfirm;
    this.layoutButtonOpenDateSingle = layoutButtonOpenDateSingle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout params come only from the
   * layout itself.
   */
  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the layout's own root. Attaching happens below, only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere too. Its root must be a RelativeLayout, or the cast at the
   * end throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityCalendarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several are absent. Each step records
    // its id before searching, so a break carries the id of the first view not found. Example: if
    // button_confirm exists but button_exact_date does not, the block exits at the second step
    // with id equal to R.id.button_exact_date.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_exact_date;
      RadioButton buttonExactDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonExactDate == null) {
        break missingId;
      }

      id = R.id.button_open_date_single;
      Button buttonOpenDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenDateSingle == null) {
        break missingId;
      }

      id = R.id.calendar_view_calendar_layout;
      RelativeLayout calendarViewCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view_open_date_buttons;
      RelativeLayout calendarViewOpenDateButtons = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewOpenDateButtons == null) {
        break missingId;
      }

      id = R.id.calendar_view_table;
      CalendarView calendarViewTable = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTable == null) {
        break missingId;
      }

      id = R.id.calendar_view_title;
      TextView calendarViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewTitle == null) {
        break missingId;
      }

      id = R.id.layout_button_confirm;
      RelativeLayout layoutButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonConfirm == null) {
        break missingId;
      }

      id = R.id.layout_button_open_date_single;
      RelativeLayout layoutButtonOpenDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonOpenDateSingle == null) {
        break missingId;
      }

      return new ActivityCalendarViewBinding((RelativeLayout) rootView, buttonConfirm,
          buttonExactDate, buttonOpenDateSingle, calendarViewCalendarLayout,
          calendarViewOpenDateButtons, calendarViewTable, calendarViewTitle, layoutButtonConfirm,
          layoutButtonOpenDateSingle);
    }
    // Converts the id left by the break into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
