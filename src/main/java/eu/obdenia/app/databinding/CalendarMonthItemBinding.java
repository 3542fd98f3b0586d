/*
 * Wraps one inflated calendar_month_item layout in an object whose public final fields hold its
 * views, so callers reach them without their own findViewById calls. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up 52 child views by id, one at a time and
 * in a fixed order. The first id that yields no view stops the lookups and is reported in a
 * NullPointerException, so an instance exists only when every view was found. The root itself is
 * cast once and stored twice, as rootView for getRoot and as calendarMainLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which only bind calls, so none of them is ever null on a returned instance.
 */
public final class CalendarMonthItemBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as calendarMainLayout, because bind casts the one root
   * view and passes it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so changes made through it act
   * on the whole item.
   */
  @NonNull
  public final ConstraintLayout calendarMainLayout;

  /**
   * The only ImageView here, and the first id bind checks; if it is absent, no day view is even
   * searched.
   */
  @NonNull
  public final ImageView chosenDateBackground;

  /**
   * The 42 day fields from day11 to day67 map to the ids day_1_1 through day_6_7, with the
   * underscores dropped from each name, so day34 holds the view with id day_3_4.
   */
  @NonNull
  public final TextView day11;

  @NonNull
  public final TextView day12;

  @NonNull
  public final TextView day13;

  @NonNull
  public final TextView day14;

  @NonNull
  public final TextView day15;

  @NonNull
  public final TextView day16;

  @NonNull
  public final TextView day17;

  @NonNull
  public final TextView day21;

  @NonNull
  public final TextView day22;

  @NonNull
  public final TextView day23;

  @NonNull
  public final TextView day24;

  @NonNull
  public final TextView day25;

  @NonNull
  public final TextView day26;

  @NonNull
  public final TextView day27;

  @NonNull
  public final TextView day31;

  @NonNull
  public final TextView day32;

  @NonNull
  public final TextView day33;

  @NonNull
  public final TextView day34;

  @NonNull
  public final TextView day35;

  @NonNull
  public final TextView day36;

  @NonNull
  public final TextView day37;

  @NonNull
  public final TextView day41;

  @NonNull
  public final TextView day42;

  @NonNull
  public final TextView day43;

  @NonNull
  public final TextView day44;

  @NonNull
  public final TextView day45;

  @NonNull
  public final TextView day46;

  @NonNull
  public final TextView day47;

  @NonNull
  public final TextView day51;

  @NonNull
  public final TextView day52;

  @NonNull
  public final TextView day53;

  @NonNull
  public final TextView day54;

  @NonNull
  public final TextView day55;

  @NonNull
  public final TextView day56;

  @NonNull
  public final TextView day57;

  @NonNull
  public final TextView day61;

  @NonNull
  public final TextView day62;

  @NonNull
  public final TextView day63;

  @NonNull
  public final TextView day64;

  @NonNull
  public final TextView day65;

  @NonNull
  public final TextView day66;

  @NonNull
  public final TextView day67;

  /**
   * The seven dayOfWeek fields map one to one onto day_of_week_1 through day_of_week_7, matched by
   * their trailing digit.
   */
  @NonNull
  public final TextView dayOfWeek1;

  @NonNull
  public final TextView dayOfWeek2;

  @NonNull
  public final TextView dayOfWeek3;

  @NonNull
  public final TextView dayOfWeek4;

  @NonNull
  public final TextView dayOfWeek5;

  @NonNull
  public final TextView dayOfWeek6;

  @NonNull
  public final TextView dayOfWeek7;

  /**
   * Typed as plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View guidelineGray;

  /**
   * The last id bind checks, so it is reported only when every other view was found.
   */
  @NonNull
  public final TextView monthText;

  /**
   * Private so that bind is the only way in, which keeps the rule that every argument was checked
   * as non-null first; argument order must match the order of the call in bind.
   */
  private CalendarMonthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarMainLayout, @NonNull ImageView chosenDateBackground,
      @NonNull TextView day11, @NonNull TextView day12, @NonNull TextView day13,
      @NonNull TextView day14, @NonNull TextView day15, @NonNull TextView day16,
      @NonNull TextView day17, @NonNull TextView day21, @NonNull TextView day22,
      @NonNull TextView day23, @NonNull TextView day24, @NonNull TextView day25,
      @NonNull TextView day26, @NonNull TextView day27, @NonNull TextView day31,
      @NonNull TextView day32, @NonNull TextView day33, @NonNull TextView day34,
      @NonNull TextView day35, @NonNull TextView day36, @NonNull TextView day37,
      @NonNull TextView day41, @NonNull TextView day42, @NonNull TextView day43,
      @NonNull TextView day44, @NonNull TextView day45, @NonNull TextView day46,
      @NonNull TextView day47, @NonNull TextView day51, @NonNull TextView day52,
      @NonNull TextView day53, @NonNull TextView day54, @NonNull TextView day55,
      @NonNull TextView day56, @NonNull TextView day57, @NonNull TextView day61,
      @NonNull TextView day62, @NonNull TextView day63, @NonNull TextView day64,
      @NonNull TextView day65, @NonNull TextView day66, @NonNull TextView day67,
      @NonNull TextView dayOfWeek1, @NonNull TextView dayOfWeek2, @NonNull TextView dayOfWeek3,
      @NonNull TextView dayOfWeek4, @NonNull TextView dayOfWeek5, @NonNull TextView dayOfWeek6,
      @NonNull TextView dayOfWeek7, @NonNull View guidelineGray, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.calendarMainLayout = calendarMainLayout;
    this.chosenDateBackground = chosenDateBackground;
    this.day11 = day11;
    this.day12 = day12;
    this.day13 = day13;
    this.day14 = day14;
    this.day15 = day15;
    this.day16 = day16;
    this.day17 = day17;
    this.day21 = day21;
    this.day22 = day22;
    this.day23 = day23;
    this.day24 = day24;
    this.day25 = day25;
    this.day26 = day26;
    this.day27 = day27;
    this.day31 = day31;
    this.day32 = day32;
    this.day33 = day33;
    this.day34 = day34;
    this.day35 = day35;
    this.day36 = day36;
    this.day37 = day37;
    this.day41 = day41;
    this.day42 = day42;
    this.day43 = day43;
    this.day44 = day44;
    this.day45 = day45;
    this.day46 = day46;
    this.day47 = day47;
    this.day51 = day51;
    this.day52 = day52;
    this.day53 = day53;
    this.day54 = day54;
    this.day55 = day55;
    this.day56 = day56;
    this.day57 = day57;
    this.day61 = day61;
    this.day62 = day62;
    this.day63 = day63;
    this.day64 = day64;
    this.day65 = day65;
    this.day66 = day66;
    this.day67 = day67;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.dayOfWeek3 = dayOfWeek3;
    this.dayOfWeek4 = dayOfWeek4;
    this.dayOfWeek5 = dayOfWeek5;
    this.dayOfWeek6 = dayOfWeek6;
    this.dayOfWeek7 = dayOfWeek7;
    this.guidelineGray = guidelineGray;
    this.monthText = monthText;
  }

  /**
   * Returns the ConstraintLayout root. The narrower return type, allowed for an override, spares
   * callers a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the returned root is
   * attached to nothing and gets no layout params from a parent.
   */
  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then attaches by hand only when attachToParent is
   * true. A parent, when given, still supplies layout params for the root.
   */
  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent rather than the new root when asked to attach, so passing
    // false here guarantees bind receives the item's own root.
    View root = inflater.inflate(R.layout.calendar_month_item, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since a null one fails here on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a layout missing a view is already in the parent when
    // bind throws.
    return bind(root);
  }

  /**
   * May throw two ways: a ClassCastException if the root is not a ConstraintLayout, or a
   * NullPointerException naming the first id with no matching child.
   */
  @NonNull
  public static CalendarMonthItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set just before a failed lookup survives the
    // break and can be named in the message.
    int id;
    // Any break leaves this block and skips the return at its end, so control falls through to the
    // throw; only a run with no break returns an instance.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before ids are checked.
      ConstraintLayout calendarMainLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it holds exactly the id that failed.
      // Because lookups run in this order, the first absent one wins: if guideline_gray and
      // month_text are both absent, the message names guideline_gray.
      id = R.id.chosenDateBackground;
      // findChildViewById has a generic return type that is inferred from the variable, so a view
      // with this id but of another class fails with ClassCastException at this assignment rather
      // than returning null.
      ImageView chosenDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (chosenDateBackground == null) {
        break missingId;
      }

      // The day ids are checked row by row as written, day_1_1 to day_1_7, then day_2_1 onward,
      // ending at day_6_7.
      id = R.id.day_1_1;
      TextView day11 = ViewBindings.findChildViewById(rootView, id);
      if (day11 == null) {
        break missingId;
      }

      id = R.id.day_1_2;
      TextView day12 = ViewBindings.findChildViewById(rootView, id);
      if (day12 == null) {
        break missingId;
      }

      id = R.id.day_1_3;
      TextView day13 = ViewBindings.findChildViewById(rootView, id);
      if (day13 == null) {
        break missingId;
      }

      id = R.id.day_1_4;
      TextView day14 = ViewBindings.findChildViewById(rootView, id);
      if (day14 == null) {
        break missingId;
      }

      id = R.id.day_1_5;
      TextView day15 = ViewBindings.findChildViewById(rootView, id);
      if (day15 == null) {
        break missingId;
      }

      id = R.id.day_1_6;
      TextView day16 = ViewBindings.findChildViewById(rootView, id);
      if (day16 == null) {
        break missingId;
      }

      id = R.id.day_1_7;
      TextView day17 = ViewBindings.findChildViewById(rootView, id);
      if (day17 == null) {
        break missingId;
      }

      id = R.id.day_2_1;
      TextView day21 = ViewBindings.findChildViewById(rootView, id);
      if (day21 == null) {
        break missingId;
      }

      id = R.id.day_2_2;
      TextView day22 = ViewBindings.findChildViewById(rootView, id);
      if (day22 == null) {
        break missingId;
      }

      id = R.id.day_2_3;
      TextView day23 = ViewBindings.findChildViewById(rootView, id);
      if (day23 == null) {
        break missingId;
      }

      id = R.id.day_2_4;
      TextView day24 = ViewBindings.findChildViewById(rootView, id);
      if (day24 == null) {
        break missingId;
      }

      id = R.id.day_2_5;
      TextView day25 = ViewBindings.findChildViewById(rootView, id);
      if (day25 == null) {
        break missingId;
      }

      id = R.id.day_2_6;
      TextView day26 = ViewBindings.findChildViewById(rootView, id);
      if (day26 == null) {
        break missingId;
      }

      id = R.id.day_2_7;
      TextView day27 = ViewBindings.findChildViewById(rootView, id);
      if (day27 == null) {
        break missingId;
      }

      id = R.id.day_3_1;
      TextView day31 = ViewBindings.findChildViewById(rootView, id);
      if (day31 == null) {
        break missingId;
      }

      id = R.id.day_3_2;
      TextView day32 = ViewBindings.findChildViewById(rootView, id);
      if (day32 == null) {
        break missingId;
      }

      id = R.id.day_3_3;
      TextView day33 = ViewBindings.findChildViewById(rootView, id);
      if (day33 == null) {
        break missingId;
      }

      id = R.id.day_3_4;
      TextView day34 = ViewBindings.findChildViewById(rootView, id);
      if (day34 == null) {
        break missingId;
      }

      id = R.id.day_3_5;
      TextView day35 = ViewBindings.findChildViewById(rootView, id);
      if (day35 == null) {
        break missingId;
      }

      id = R.id.day_3_6;
      TextView day36 = ViewBindings.findChildViewById(rootView, id);
      if (day36 == null) {
        break missingId;
      }

      id = R.id.day_3_7;
      TextView day37 = ViewBindings.findChildViewById(rootView, id);
      if (day37 == null) {
        break missingId;
      }

      id = R.id.day_4_1;
      TextView day41 = ViewBindings.findChildViewById(rootView, id);
      if (day41 == null) {
        break missingId;
      }

      id = R.id.day_4_2;
      TextView day42 = ViewBindings.findChildViewById(rootView, id);
      if (day42 == null) {
        break missingId;
      }

      id = R.id.day_4_3;
      TextView day43 = ViewBindings.findChildViewById(rootView, id);
      if (day43 == null) {
        break missingId;
      }

      id = R.id.day_4_4;
      TextView day44 = ViewBindings.findChildViewById(rootView, id);
      if (day44 == null) {
        break missingId;
      }

      id = R.id.day_4_5;
      TextView day45 = ViewBindings.findChildViewById(rootView, id);
      if (day45 == null) {
        break missingId;
      }

      id = R.id.day_4_6;
      TextView day46 = ViewBindings.findChildViewById(rootView, id);
      if (day46 == null) {
        break missingId;
      }

      id = R.id.day_4_7;
      TextView day47 = ViewBindings.findChildViewById(rootView, id);
      if (day47 == null) {
        break missingId;
      }

      id = R.id.day_5_1;
      TextView day51 = ViewBindings.findChildViewById(rootView, id);
      if (day51 == null) {
        break missingId;
      }

      id = R.id.day_5_2;
      TextView day52 = ViewBindings.findChildViewById(rootView, id);
      if (day52 == null) {
        break missingId;
      }

      id = R.id.day_5_3;
      TextView day53 = ViewBindings.findChildViewById(rootView, id);
      if (day53 == null) {
        break missingId;
      }

      id = R.id.day_5_4;
      TextView day54 = ViewBindings.findChildViewById(rootView, id);
      if (day54 == null) {
        break missingId;
      }

      id = R.id.day_5_5;
      TextView day55 = ViewBindings.findChildViewById(rootView, id);
      if (day55 == null) {
        break missingId;
      }

      id = R.id.day_5_6;
      TextView day56 = ViewBindings.findChildViewById(rootView, id);
      if (day56 == null) {
        break missingId;
      }

      id = R.id.day_5_7;
      TextView day57 = ViewBindings.findChildViewById(rootView, id);
      if (day57 == null) {
        break missingId;
      }

      id = R.id.day_6_1;
      TextView day61 = ViewBindings.findChildViewById(rootView, id);
      if (day61 == null) {
        break missingId;
      }

      id = R.id.day_6_2;
      TextView day62 = ViewBindings.findChildViewById(rootView, id);
      if (day62 == null) {
        break missingId;
      }

      id = R.id.day_6_3;
      TextView day63 = ViewBindings.findChildViewById(rootView, id);
      if (day63 == null) {
        break missingId;
      }

      id = R.id.day_6_4;
      TextView day64 = ViewBindings.findChildViewById(rootView, id);
      if (day64 == null) {
        break missingId;
      }

      id = R.id.day_6_5;
      TextView day65 = ViewBindings.findChildViewById(rootView, id);
      if (day65 == null) {
        break missingId;
      }

      id = R.id.day_6_6;
      TextView day66 = ViewBindings.findChildViewById(rootView, id);
      if (day66 == null) {
        break missingId;
      }

      id = R.id.day_6_7;
      TextView day67 = ViewBindings.findChildViewById(rootView, id);
      if (day67 == null) {
        break missingId;
      }

      // The day_of_week ids are checked only after all 42 day ids were found.
      id = R.id.day_of_week_1;
      TextView dayOfWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek1 == null) {
        break missingId;
      }

      id = R.id.day_of_week_2;
      TextView dayOfWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek2 == null) {
        break missingId;
      }

      id = R.id.day_of_week_3;
      TextView dayOfWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek3 == null) {
        break missingId;
      }

      id = R.id.day_of_week_4;
      TextView dayOfWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek4 == null) {
        break missingId;
      }

      id = R.id.day_of_week_5;
      TextView dayOfWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek5 == null) {
        break missingId;
      }

      id = R.id.day_of_week_6;
      TextView dayOfWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek6 == null) {
        break missingId;
      }

      id = R.id.day_of_week_7;
      TextView dayOfWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek7 == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class with this id is accepted here.
      id = R.id.guideline_gray;
      View guidelineGray = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGray == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned a view. The root is passed twice, first as
      // rootView and then as calendarMainLayout, so 54 arguments go in the order the constructor
      // declares.
      return new CalendarMonthItemBinding((ConstraintLayout) rootView, calendarMainLayout,
          chosenDateBackground, day11, day12, day13, day14, day15, day16, day17, day21, day22, day23,
          day24, day25, day26, day27, day31, day32, day33, day34, day35, day36, day37, day41, day42,
          day43, day44, day45, day46, day47, day51, day52, day53, day54, day55, day56, day57, day61,
          day62, day63, day64, day65, day66, day67, dayOfWeek1, dayOfWeek2, dayOfWeek3, dayOfWeek4,
          dayOfWeek5, dayOfWeek6, dayOfWeek7, guidelineGray, monthText);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing month_text
    // reads "Missing required view with ID: eu.obdenia.app:id/month_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object; the
    // @NonNull on the return stays true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
