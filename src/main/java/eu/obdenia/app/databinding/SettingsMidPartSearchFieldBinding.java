/*
 * Holds typed references to the children of a block whose root is a ConstraintLayout: two
 * EditTextSpecialHint fields, a button, an image, a title and the layouts around them. The inflate
 * overloads build the view tree from its layout resource, optionally add it to a parent, and hand
 * it to bind. bind resolves the eight children by id one after another and returns the holder only
 * when all of them are present; otherwise it throws, reporting the first absent id.
 * SettingsMiddlePartLayoutBinding calls bind on a nested view, so a missing child here makes that
 * outer bind fail too.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class SettingsMidPartSearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalDataLayer;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final EditTextSpecialHint line2Search;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CommonBlueButton searchFieldButton;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView searchTitle;

  private SettingsMidPartSearchFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalDataLayer, @NonNull EditTextSpecialHint line1EditText,
      @NonNull EditTextSpecialHint line2Search, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull CommonBlueButton searchFieldButton,
      @NonNull ImageView searchImage, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.additionalDataLayer = additionalDataLayer;
    this.line1EditText = line1EditText;
    this.line2Search = line2Search;
    this.mainLayout = mainLayout;
    this.relativeLayout = relativeLayout;
    this.searchFieldButton = searchFieldButton;
    this.searchImage = searchImage;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMidPartSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root gets no layout parameters from any container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMidPartSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is added explicitly afterwards, and
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_mid_part_search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMidPartSearchFieldBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns null when no view under rootView carries the id, and that null is
    // what sends control to the throw after the block. If a view with the id exists but has
    // another class, the assignment fails with a ClassCastException instead.
    missingId: {
      id = R.id.additional_data_layer;
      LinearLayout additionalDataLayer = ViewBindings.findChildViewById(rootView, id);
      if (additionalDataLayer == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_search;
      EditTextSpecialHint line2Search = ViewBindings.findChildViewById(rootView, id);
      if (line2Search == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_field_button;
      CommonBlueButton searchFieldButton = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldButton == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a missing
      // child is reported before a wrong root type would be.
      return new SettingsMidPartSearchFieldBinding((ConstraintLayout) rootView,
          additionalDataLayer, line1EditText, line2Search, mainLayout, relativeLayout,
          searchFieldButton, searchImage, searchTitle);
    }
    // getResourceName returns the full form, e.g. "eu.obdenia.app:id/search_title", which ends up
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
