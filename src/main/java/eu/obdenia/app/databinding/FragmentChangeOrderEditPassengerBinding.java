/*
 * Binds the views of the fragment_change_order_edit_passenger layout to twenty typed final fields
 * plus the root. The inflate overloads build the tree from the layout resource and pass its root
 * to bind. bind tries each id in turn, keeping the current id in a local so a failure can name it.
 * Only after every lookup succeeds does bind call the private constructor, so a built instance
 * never holds a null view. Several fields use types from the imported account view package:
 * CustomDoubleRadioButton, EditTextSpecialHint and CommonBlueButton. Those classes must be present
 * for the cast at each assignment to succeed.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class FragmentChangeOrderEditPassengerBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot. bind casts the incoming view to RelativeLayout, so
   * the layout's top element must be one, or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  /**
   * Declared as a plain ImageView in this binding, so any ImageView subclass found under
   * back_left_button_image is accepted.
   */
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
  public final CardView changeContent;

  @NonNull
  public final RelativeLayout changeLoad;

  @NonNull
  public final CustomDoubleRadioButton genderRadioButton;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  /**
   * Bound from the id line_2_0_edit_text. The field name drops the underscores, so it sits next to
   * line2EditText (line_2_edit_text) but refers to a separate view.
   */
  @NonNull
  public final EditTextSpecialHint line20EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final EditTextSpecialHint line5EditText;

  @NonNull
  public final EditTextSpecialHint line6EditText;

  @NonNull
  public final EditTextSpecialHint line7EditText;

  @NonNull
  public final EditTextSpecialHint line8EditText;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CommonBlueButton saveButton;

  @NonNull
  public final ScrollView svPaxes;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already
   * checked. Argument order must match the field list because most parameters share a type.
   * Swapping two EditTextSpecialHint arguments would compile and silently mix up the fields.
   */
  private FragmentChangeOrderEditPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull ImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull CardView changeContent, @NonNull RelativeLayout changeLoad,
      @NonNull CustomDoubleRadioButton genderRadioButton,
      @NonNull EditTextSpecialHint line1EditText, @NonNull EditTextSpecialHint line20EditText,
      @NonNull EditTextSpecialHint line2EditText, @NonNull EditTextSpecialHint line3EditText,
      @NonNull EditTextSpecialHint line5EditText, @NonNull EditTextSpecialHint line6EditText,
      @NonNull EditTextSpecialHint line7EditText, @NonNull EditTextSpecialHint line8EditText,
      @NonNull RelativeLayout mainLayout, @NonNull CommonBlueButton saveButton,
      @NonNull ScrollView svPaxes) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.changeContent = changeContent;
    this.changeLoad = changeLoad;
    this.genderRadioButton = genderRadioButton;
    this.line1EditText = line1EditText;
    this.line20EditText = line20EditText;
    this.line2EditText = line2EditText;
    this.line3EditText = line3EditText;
    this.line5EditText = line5EditText;
    this.line6EditText = line6EditText;
    this.line7EditText = line7EditText;
    this.line8EditText = line8EditText;
    this.mainLayout = mainLayout;
    this.saveButton = saveButton;
    this.svPaxes = svPaxes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderEditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here so the returned view is the layout's own root rather
    // than parent. A non-null parent still gives the root layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_change_order_edit_passenger, parent, false);
    if (attachToParent) {
      // Adds the root by hand only when asked. bind below then works on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderEditPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left by break as soon as a lookup returns null. Control reaches the return at
    // the end only when all twenty views were found.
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

      id = R.id.changeContent;
      CardView changeContent = ViewBindings.findChildViewById(rootView, id);
      if (changeContent == null) {
        break missingId;
      }

      id = R.id.changeLoad;
      RelativeLayout changeLoad = ViewBindings.findChildViewById(rootView, id);
      if (changeLoad == null) {
        break missingId;
      }

      id = R.id.gender_radio_button;
      CustomDoubleRadioButton genderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioButton == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      // Lookups run in the order written, and id is reassigned before each one. If
      // line_2_0_edit_text and line_3_edit_text were both absent, the break at the first leaves id
      // set to line_2_0_edit_text, and that is the one the error names.
      id = R.id.line_2_0_edit_text;
      EditTextSpecialHint line20EditText = ViewBindings.findChildViewById(rootView, id);
      if (line20EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.line_5_edit_text;
      EditTextSpecialHint line5EditText = ViewBindings.findChildViewById(rootView, id);
      if (line5EditText == null) {
        break missingId;
      }

      id = R.id.line_6_edit_text;
      EditTextSpecialHint line6EditText = ViewBindings.findChildViewById(rootView, id);
      if (line6EditText == null) {
        break missingId;
      }

      id = R.id.line_7_edit_text;
      EditTextSpecialHint line7EditText = ViewBindings.findChildViewById(rootView, id);
      if (line7EditText == null) {
        break missingId;
      }

      id = R.id.line_8_edit_text;
      EditTextSpecialHint line8EditText = ViewBindings.findChildViewById(rootView, id);
      if (line8EditText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      CommonBlueButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every local above is non-null and the constructor can be
      // called without further checks.
      id = R.id.svPaxes;
      ScrollView svPaxes = ViewBindings.findChildViewById(rootView, id);
      if (svPaxes == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all child lookups. A root of the wrong
      // type therefore surfaces only once the children are known to exist.
      return new FragmentChangeOrderEditPassengerBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, changeContent, changeLoad, genderRadioButton,
          line1EditText, line20EditText, line2EditText, line3EditText, line5EditText, line6EditText,
          line7EditText, line8EditText, mainLayout, saveButton, svPaxes);
    }
    // Converts the numeric id into a readable package:type/entry name. For example, an absent save
    // button shows up as ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with missing views, so callers never see a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
