/*
 * Holds typed references to the views of the search_activity_directions_and_time_layout resource,
 * whose root is a RelativeLayout. Callers either use one of the inflate overloads, which both end
 * in bind, or call bind directly on a root that is already inflated, as
 * SearchActivityMainScreenBinding does. bind looks up every child id in a fixed order, stops at
 * the first one it cannot find, and throws with that id's resource name, so a returned binding has
 * every field non-null. The root view fills both getRoot and searchDirectionsLayout, and no lookup
 * is made for that field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Instances come only from bind because the constructor is private. All fields are final, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
public final class SearchActivityDirectionsAndTimeLayoutBinding implements ViewBinding {
  /**
   * This is the same object as searchDirectionsLayout; it stays private and is exposed through
   * getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountOfPassengersText;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RelativeLayout directionLines;

  @NonNull
  public final EditTextSpecialHint etfTimeBackwards;

  @NonNull
  public final EditTextSpecialHint etfTimeHhBackwards;

  @NonNull
  public final EditTextSpecialHint etfTimeHhTowards;

  @NonNull
  public final EditTextSpecialHint etfTimeTowards;

  @NonNull
  public final ImageView etfTimeTowardsIcon;

  @NonNull
  public final EditTextSpecialHint fieldDirectionFrom;

  @NonNull
  public final ImageView fieldDirectionFromIcon;

  @NonNull
  public final EditTextSpecialHint fieldDirectionTo;

  @NonNull
  public final RelativeLayout line10Layout;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final RelativeLayout line3Layout;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final LinearLayout line5Layout;

  @NonNull
  public final Button reverseDirectionButton;

  /**
   * This is not a child view. bind fills it with the root view cast to RelativeLayout, so this
   * field and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout searchDirectionsLayout;

  @NonNull
  public final Button timeBackwardsAddDeleteButton;

  @NonNull
  public final ImageView timeBackwardsAddDeleteButtonImage;

  @NonNull
  public final RelativeLayout timeBackwardsLayout;

  @NonNull
  public final Button timeHhBackwardsAddDeleteButton;

  @NonNull
  public final ImageView timeHhBackwardsAddDeleteButtonImage;

  @NonNull
  public final RelativeLayout timeHhBackwardsLayout;

  @NonNull
  public final LinearLayout timeHhLineLayout;

  @NonNull
  public final RelativeLayout timeHhTowardsLayout;

  @NonNull
  public final LinearLayout timeLineLayout;

  @NonNull
  public final RelativeLayout timeTowardsLayout;

  private SearchActivityDirectionsAndTimeLayoutBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView amountOfPassengersText, @NonNull CommonBlueButton buttonMidView,
      @NonNull CheckBox checkAll, @NonNull RelativeLayout directionLines,
      @NonNull EditTextSpecialHint etfTimeBackwards,
      @NonNull EditTextSpecialHint etfTimeHhBackwards,
      @NonNull EditTextSpecialHint etfTimeHhTowards, @NonNull EditTextSpecialHint etfTimeTowards,
      @NonNull ImageView etfTimeTowardsIcon, @NonNull EditTextSpecialHint fieldDirectionFrom,
      @NonNull ImageView fieldDirectionFromIcon, @NonNull EditTextSpecialHint fieldDirectionTo,
      @NonNull RelativeLayout line10Layout, @NonNull RelativeLayout line1Layout,
      @NonNull RelativeLayout line2Layout, @NonNull RelativeLayout line3Layout,
      @NonNull RelativeLayout line4Layout, @NonNull LinearLayout line5Layout,
      @NonNull Button reverseDirectionButton, @NonNull RelativeLayout searchDirectionsLayout,
      @NonNull Button timeBackwardsAddDeleteButton,
      @NonNull ImageView timeBackwardsAddDeleteButtonImage,
      @NonNull RelativeLayout timeBackwardsLayout, @NonNull Button timeHhBackwardsAddDeleteButton,
      @NonNull ImageView timeHhBackwardsAddDeleteButtonImage,
      @NonNull RelativeLayout timeHhBackwardsLayout, @NonNull LinearLayout timeHhLineLayout,
      @NonNull RelativeLayout timeHhTowardsLayout, @NonNull LinearLayout timeLineLayout,
      @NonNull RelativeLayout timeTowardsLayout) {
    this.rootView = rootView;
    this.amountOfPassengersText = amountOfPassengersText;
    this.buttonMidView = buttonMidView;
    this.checkAll = checkAll;
    this.directionLines = directionLines;
    this.etfTimeBackwards = etfTimeBackwards;
    this.etfTimeHhBackwards = etfTimeHhBackwards;
    this.etfTimeHhTowards = etfTimeHhTowards;
    this.etfTimeTowards = etfTimeTowards;
    this.etfTimeTowardsIcon = etfTimeTowardsIcon;
    this.fieldDirectionFrom = fieldDirectionFrom;
    this.fieldDirectionFromIcon = fieldDirectionFromIcon;
    this.fieldDirectionTo = fieldDirectionTo;
    this.line10Layout = line10Layout;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.line3Layout = line3Layout;
    this.line4Layout = line4Layout;
    this.line5Layout = line5Layout;
    this.reverseDirectionButton = reverseDirectionButton;
    this.searchDirectionsLayout = searchDirectionsLayout;
    this.timeBackwardsAddDeleteButton = timeBackwardsAddDeleteButton;
    this.timeBackwardsAddDeleteButtonImage = timeBackwardsAddDeleteButtonImage;
    this.timeBackwardsLayout = timeBackwardsLayout;
    this.timeHhBackwardsAddDeleteButton = timeHhBackwardsAddDeleteButton;
    this.timeHhBackwardsAddDeleteButtonImage = timeHhBackwardsAddDeleteButtonImage;
    this.timeHhBackwardsLayout = timeHhBackwardsLayout;
    this.timeHhLineLayout = timeHhLineLayout;
    this.timeHhTowardsLayout = timeHhTowardsLayout;
    this.timeLineLayout = timeLineLayout;
    this.timeTowardsLayout = timeTowardsLayout;
  }

  /**
   * The covariant return type gives callers the concrete RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is not attached anywhere. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static SearchActivityDirectionsAndTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityDirectionsAndTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout parameters. Attaching is
    // left to the next step, so the inflater returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.search_activity_directions_and_time_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and would throw NullPointerException on a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child view is missing, the exception comes only after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from this layout and must contain every id listed
   * below somewhere beneath it, or bind throws. The method does not inflate anything itself.
   */
  @NonNull
  public static SearchActivityDirectionsAndTimeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path, with id still holding the id
    // that failed. Reaching the return at the end of the block means all lookups succeeded.
    missingId: {
      // Lookups run in the same order as the fields. When several views are absent, the exception
      // names the first one in this sequence; for example, amount_of_passengers_text is reported
      // before check_all even if both are missing.
      id = R.id.amount_of_passengers_text;
      // findChildViewById searches beneath rootView and returns null instead of throwing when no
      // view has the id. The result is assigned to the declared type without a check, so a view of
      // another class carrying this id fails here with ClassCastException.
      TextView amountOfPassengersText = ViewBindings.findChildViewById(rootView, id);
      if (amountOfPassengersText == null) {
        break missingId;
      }

      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.direction_lines;
      RelativeLayout directionLines = ViewBindings.findChildViewById(rootView, id);
      if (directionLines == null) {
        break missingId;
      }

      id = R.id.etf_time_backwards;
      EditTextSpecialHint etfTimeBackwards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeBackwards == null) {
        break missingId;
      }

      id = R.id.etf_time_hh_backwards;
      EditTextSpecialHint etfTimeHhBackwards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeHhBackwards == null) {
        break missingId;
      }

      id = R.id.etf_time_hh_towards;
      EditTextSpecialHint etfTimeHhTowards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeHhTowards == null) {
        break missingId;
      }

      id = R.id.etf_time_towards;
      EditTextSpecialHint etfTimeTowards = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeTowards == null) {
        break missingId;
      }

      id = R.id.etf_time_towards_icon;
      ImageView etfTimeTowardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (etfTimeTowardsIcon == null) {
        break missingId;
      }

      id = R.id.field_direction_from;
      EditTextSpecialHint fieldDirectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirectionFrom == null) {
        break missingId;
      }

      id = R.id.field_direction_from_icon;
      ImageView fieldDirectionFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirectionFromIcon == null) {
        break missingId;
      }

      id = R.id.field_direction_to;
      EditTextSpecialHint fieldDirectionTo = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirectionTo == null) {
        break missingId;
      }

      id = R.id.line_10_layout;
      RelativeLayout line10Layout = ViewBindings.findChildViewById(rootView, id);
      if (line10Layout == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_5_layout;
      LinearLayout line5Layout = ViewBindings.findChildViewById(rootView, id);
      if (line5Layout == null) {
        break missingId;
      }

      id = R.id.reverse_direction_button;
      Button reverseDirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (reverseDirectionButton == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup. If rootView is not a RelativeLayout, this
      // cast throws ClassCastException instead of the missing-id NullPointerException.
      RelativeLayout searchDirectionsLayout = (RelativeLayout) rootView;

      id = R.id.time_backwards_add_delete_button;
      Button timeBackwardsAddDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (timeBackwardsAddDeleteButton == null) {
        break missingId;
      }

      id = R.id.time_backwards_add_delete_button_image;
      ImageView timeBackwardsAddDeleteButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (timeBackwardsAddDeleteButtonImage == null) {
        break missingId;
      }

      id = R.id.time_backwards_layout;
      RelativeLayout timeBackwardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBackwardsLayout == null) {
        break missingId;
      }

      id = R.id.time_hh_backwards_add_delete_button;
      Button timeHhBackwardsAddDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (timeHhBackwardsAddDeleteButton == null) {
        break missingId;
      }

      id = R.id.time_hh_backwards_add_delete_button_image;
      ImageView timeHhBackwardsAddDeleteButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (timeHhBackwardsAddDeleteButtonImage == null) {
        break missingId;
      }

      id = R.id.time_hh_backwards_layout;
      RelativeLayout timeHhBackwardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHhBackwardsLayout == null) {
        break missingId;
      }

      id = R.id.time_hh_line_layout;
      LinearLayout timeHhLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHhLineLayout == null) {
        break missingId;
      }

      id = R.id.time_hh_towards_layout;
      RelativeLayout timeHhTowardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHhTowardsLayout == null) {
        break missingId;
      }

      id = R.id.time_line_layout;
      LinearLayout timeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLineLayout == null) {
        break missingId;
      }

      id = R.id.time_towards_layout;
      RelativeLayout timeTowardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTowardsLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Both casts see the same object, so
      // rootView and searchDirectionsLayout end up identical.
      return new SearchActivityDirectionsAndTimeLayoutBinding((RelativeLayout) rootView,
          amountOfPassengersText, buttonMidView, checkAll, directionLines, etfTimeBackwards,
          etfTimeHhBackwards, etfTimeHhTowards, etfTimeTowards, etfTimeTowardsIcon,
          fieldDirectionFrom, fieldDirectionFromIcon, fieldDirectionTo, line10Layout, line1Layout,
          line2Layout, line3Layout, line4Layout, line5Layout, reverseDirectionButton,
          searchDirectionsLayout, timeBackwardsAddDeleteButton, timeBackwardsAddDeleteButtonImage,
          timeBackwardsLayout, timeHhBackwardsAddDeleteButton, timeHhBackwardsAddDeleteButtonImage,
          timeHhBackwardsLayout, timeHhLineLayout, timeHhTowardsLayout, timeLineLayout,
          timeTowardsLayout);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // name, in the form package:id/check_all, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
