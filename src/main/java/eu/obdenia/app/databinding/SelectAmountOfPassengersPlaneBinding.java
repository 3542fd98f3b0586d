/*
 * Holds typed references to the views of the select_amount_of_passengers_plane layout, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child once, in field order,
 * and passes them all to the private constructor; bind can also be called on a tree inflated
 * elsewhere. Every field is final and set once, and instances come only through bind. A child that
 * cannot be found stops bind with an exception naming that child's id, so a binding with a null
 * field is never returned.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The class is final and its constructor private, so the static factories below are the only way
 * to create an instance.
 */
public final class SelectAmountOfPassengersPlaneBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, and that cast throws
   * ClassCastException if the layout root is any other view class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBlueButton acceptButton;

  /**
   * amountLine1 through amountLine3 are three groups of the same shape: a RelativeLayout row, a
   * LinearLayout for the numbers, and minus, plus and text TextViews. Adding another row means one
   * more field, constructor parameter and lookup block following the same pattern.
   */
  @NonNull
  public final RelativeLayout amountLine1;

  @NonNull
  public final LinearLayout amountLine1NumbersLayout;

  @NonNull
  public final TextView amountLine1NumbersLayoutMinus;

  @NonNull
  public final TextView amountLine1NumbersLayoutPlus;

  @NonNull
  public final TextView amountLine1NumbersLayoutText;

  @NonNull
  public final RelativeLayout amountLine2;

  @NonNull
  public final LinearLayout amountLine2NumbersLayout;

  @NonNull
  public final TextView amountLine2NumbersLayoutMinus;

  @NonNull
  public final TextView amountLine2NumbersLayoutPlus;

  @NonNull
  public final TextView amountLine2NumbersLayoutText;

  @NonNull
  public final RelativeLayout amountLine3;

  @NonNull
  public final LinearLayout amountLine3NumbersLayout;

  @NonNull
  public final TextView amountLine3NumbersLayoutMinus;

  @NonNull
  public final TextView amountLine3NumbersLayoutPlus;

  @NonNull
  public final TextView amountLine3NumbersLayoutText;

  @NonNull
  public final TextView businessTypeText;

  /**
   * businessTypeUnderline and economyTypeUnderline are held as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View businessTypeUnderline;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final LinearLayout classTypeLayoutUnderline;

  @NonNull
  public final TextView economyTypeText;

  @NonNull
  public final View economyTypeUnderline;

  @NonNull
  public final EditTextSpecialHint lineAdultText;

  @NonNull
  public final EditTextSpecialHint lineTeensText;

  @NonNull
  public final EditTextSpecialHint lineToddlersText;

  /**
   * Only bind calls this, after checking each argument for null. The parameter order must match
   * the call in bind exactly: many neighbouring parameters share a type, so a swapped pair would
   * still compile.
   */
  private SelectAmountOfPassengersPlaneBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBlueButton acceptButton, @NonNull RelativeLayout amountLine1,
      @NonNull LinearLayout amountLine1NumbersLayout,
      @NonNull TextView amountLine1NumbersLayoutMinus,
      @NonNull TextView amountLine1NumbersLayoutPlus,
      @NonNull TextView amountLine1NumbersLayoutText, @NonNull RelativeLayout amountLine2,
      @NonNull LinearLayout amountLine2NumbersLayout,
      @NonNull TextView amountLine2NumbersLayoutMinus,
      @NonNull TextView amountLine2NumbersLayoutPlus,
      @NonNull TextView amountLine2NumbersLayoutText, @NonNull RelativeLayout amountLine3,
      @NonNull LinearLayout amountLine3NumbersLayout,
      @NonNull TextView amountLine3NumbersLayoutMinus,
      @NonNull TextView amountLine3NumbersLayoutPlus,
      @NonNull TextView amountLine3NumbersLayoutText, @NonNull TextView businessTypeText,
      @NonNull View businessTypeUnderline, @NonNull LinearLayout classTypeLayout,
      @NonNull LinearLayout classTypeLayoutUnderline, @NonNull TextView economyTypeText,
      @NonNull View economyTypeUnderline, @NonNull EditTextSpecialHint lineAdultText,
      @NonNull EditTextSpecialHint lineTeensText, @NonNull EditTextSpecialHint lineToddlersText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.amountLine1 = amountLine1;
    this.amountLine1NumbersLayout = amountLine1NumbersLayout;
    this.amountLine1NumbersLayoutMinus = amountLine1NumbersLayoutMinus;
    this.amountLine1NumbersLayoutPlus = amountLine1NumbersLayoutPlus;
    this.amountLine1NumbersLayoutText = amountLine1NumbersLayoutText;
    this.amountLine2 = amountLine2;
    this.amountLine2NumbersLayout = amountLine2NumbersLayout;
    this.amountLine2NumbersLayoutMinus = amountLine2NumbersLayoutMinus;
    this.amountLine2NumbersLayoutPlus = amountLine2NumbersLayoutPlus;
    this.amountLine2NumbersLayoutText = amountLine2NumbersLayoutText;
    this.amountLine3 = amountLine3;
    this.amountLine3NumbersLayout = amountLine3NumbersLayout;
    this.amountLine3NumbersLayoutMinus = amountLine3NumbersLayoutMinus;
    this.amountLine3NumbersLayoutPlus = amountLine3NumbersLayoutPlus;
    this.amountLine3NumbersLayoutText = amountLine3NumbersLayoutText;
    this.businessTypeText = businessTypeText;
    this.businessTypeUnderline = businessTypeUnderline;
    this.classTypeLayout = classTypeLayout;
    this.classTypeLayoutUnderline = classTypeLayoutUnderline;
    this.economyTypeText = economyTypeText;
    this.economyTypeUnderline = economyTypeUnderline;
    this.lineAdultText = lineAdultText;
    this.lineTeensText = lineTeensText;
    this.lineToddlersText = lineToddlersText;
  }

  /**
   * The covariant return gives callers the LinearLayout type without a cast. It is the same root
   * object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root neither gets layout params from a container nor is
   * attached anywhere; the caller must add it to a container itself.
   */
  @NonNull
  public static SelectAmountOfPassengersPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAmountOfPassengersPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so inflate returns the new root rather than the
    // parent, which is what bind needs. When a parent is given, it is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.select_amount_of_passengers_plane, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is absent the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * findChildViewById searches only the root's descendants, not the root itself. Lookups run in
   * field order, and the first absent view ends the block, so only that one id is reported. For
   * example, if accept_button and amount_line_1 are present but amount_line_1_numbers_layout is
   * absent, that id is reported and amount_line_1_numbers_layout_minus is never checked.
   */
  @NonNull
  public static SelectAmountOfPassengersPlaneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id goes into the error message.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. It is
    // declared outside the block so the code after the block can read it.
    missingId: {
      id = R.id.accept_button;
      // The generic return type lets the result be assigned without a cast. A view that has the
      // right id but a different class fails here with ClassCastException.
      CommonBlueButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.amount_line_1;
      RelativeLayout amountLine1 = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1 == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout;
      LinearLayout amountLine1NumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayout == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout_minus;
      TextView amountLine1NumbersLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayoutMinus == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout_plus;
      TextView amountLine1NumbersLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayoutPlus == null) {
        break missingId;
      }

      id = R.id.amount_line_1_numbers_layout_text;
      TextView amountLine1NumbersLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (amountLine1NumbersLayoutText == null) {
        break missingId;
      }

      id = R.id.amount_line_2;
      RelativeLayout amountLine2 = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2 == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout;
      LinearLayout amountLine2NumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayout == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout_minus;
      TextView amountLine2NumbersLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayoutMinus == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout_plus;
      TextView amountLine2NumbersLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayoutPlus == null) {
        break missingId;
      }

      id = R.id.amount_line_2_numbers_layout_text;
      TextView amountLine2NumbersLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (amountLine2NumbersLayoutText == null) {
        break missingId;
      }

      id = R.id.amount_line_3;
      RelativeLayout amountLine3 = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3 == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout;
      LinearLayout amountLine3NumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayout == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout_minus;
      TextView amountLine3NumbersLayoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayoutMinus == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout_plus;
      TextView amountLine3NumbersLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayoutPlus == null) {
        break missingId;
      }

      id = R.id.amount_line_3_numbers_layout_text;
      TextView amountLine3NumbersLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (amountLine3NumbersLayoutText == null) {
        break missingId;
      }

      id = R.id.business_type_text;
      TextView businessTypeText = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeText == null) {
        break missingId;
      }

      id = R.id.business_type_underline;
      View businessTypeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeUnderline == null) {
        break missingId;
      }

      id = R.id.class_type_layout;
      LinearLayout classTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.class_type_layout_underline;
      LinearLayout classTypeLayoutUnderline = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayoutUnderline == null) {
        break missingId;
      }

      id = R.id.economy_type_text;
      TextView economyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (economyTypeText == null) {
        break missingId;
      }

      id = R.id.economy_type_underline;
      View economyTypeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (economyTypeUnderline == null) {
        break missingId;
      }

      id = R.id.line_adult_text;
      EditTextSpecialHint lineAdultText = ViewBindings.findChildViewById(rootView, id);
      if (lineAdultText == null) {
        break missingId;
      }

      id = R.id.line_teens_text;
      EditTextSpecialHint lineTeensText = ViewBindings.findChildViewById(rootView, id);
      if (lineTeensText == null) {
        break missingId;
      }

      id = R.id.line_toddlers_text;
      EditTextSpecialHint lineToddlersText = ViewBindings.findChildViewById(rootView, id);
      if (lineToddlersText == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups succeeded. The arguments follow the
      // constructor's parameter order.
      return new SelectAmountOfPassengersPlaneBinding((LinearLayout) rootView, acceptButton,
          amountLine1, amountLine1NumbersLayout, amountLine1NumbersLayoutMinus,
          amountLine1NumbersLayoutPlus, amountLine1NumbersLayoutText, amountLine2,
          amountLine2NumbersLayout, amountLine2NumbersLayoutMinus, amountLine2NumbersLayoutPlus,
          amountLine2NumbersLayoutText, amountLine3, amountLine3NumbersLayout,
          amountLine3NumbersLayoutMinus, amountLine3NumbersLayoutPlus, amountLine3NumbersLayoutText,
          businessTypeText, businessTypeUnderline, classTypeLayout, classTypeLayoutUnderline,
          economyTypeText, economyTypeUnderline, lineAdultText, lineTeensText, lineToddlersText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/accept_button when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every field non-null, as the @NonNull
    // annotations require. The message is the only indication of which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
