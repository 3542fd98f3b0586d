/*
 * Binds the settings_activity_region layout, a FrameLayout root with four Buttons and two
 * TextViews, to final fields. inflate creates the tree and optionally adds it to a parent, then
 * bind looks up the six children in field order. The binding is built only if every child is
 * present. The first absent child stops the lookups and produces a NullPointerException whose
 * message carries that child's resource name, so later children are not checked.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SettingsActivityRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegionBelarus;

  @NonNull
  public final Button btnRegionOthers;

  @NonNull
  public final Button btnRegionRussia;

  @NonNull
  public final Button btnRegionUkraine;

  @NonNull
  public final TextView chooseRegionDescription;

  @NonNull
  public final TextView chooseRegionTxt;

  /**
   * Private. The parameter order must match the call in bind, since the four Buttons share a type,
   * as do the two TextViews, and a swapped pair would compile without complaint.
   */
  private SettingsActivityRegionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRegionBelarus, @NonNull Button btnRegionOthers,
      @NonNull Button btnRegionRussia, @NonNull Button btnRegionUkraine,
      @NonNull TextView chooseRegionDescription, @NonNull TextView chooseRegionTxt) {
    this.rootView = rootView;
    this.btnRegionBelarus = btnRegionBelarus;
    this.btnRegionOthers = btnRegionOthers;
    this.btnRegionRussia = btnRegionRussia;
    this.btnRegionUkraine = btnRegionUkraine;
    this.chooseRegionDescription = chooseRegionDescription;
    this.chooseRegionTxt = chooseRegionTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of the parent, which bind needs. The parent,
    // if given, is still used for the root's layout params.
    View root = inflater.inflate(R.layout.settings_activity_region, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityRegionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id goes into the error message.
    int id;
    // For example, a tree without btn_region_russia breaks out at the third lookup with id holding
    // that value, and btn_region_ukraine and the two TextViews are never looked up.
    missingId: {
      id = R.id.btn_region_belarus;
      Button btnRegionBelarus = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionBelarus == null) {
        break missingId;
      }

      id = R.id.btn_region_others;
      Button btnRegionOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionOthers == null) {
        break missingId;
      }

      id = R.id.btn_region_russia;
      Button btnRegionRussia = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionRussia == null) {
        break missingId;
      }

      id = R.id.btn_region_ukraine;
      Button btnRegionUkraine = ViewBindings.findChildViewById(rootView, id);
      if (btnRegionUkraine == null) {
        break missingId;
      }

      id = R.id.choose_region_description;
      TextView chooseRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (chooseRegionDescription == null) {
        break missingId;
      }

      id = R.id.choose_region_txt;
      TextView chooseRegionTxt = ViewBindings.findChildViewById(rootView, id);
      if (chooseRegionTxt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, and the cast throws ClassCastException if the layout
      // root has any other class.
      return new SettingsActivityRegionBinding((FrameLayout) rootView, btnRegionBelarus,
          btnRegionOthers, btnRegionRussia, btnRegionUkraine, chooseRegionDescription,
          chooseRegionTxt);
    }
    // This is reached only through a break, so id names the one view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
