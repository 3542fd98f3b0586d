/*
 * Binds the pay_activity_system_other_new layout, a LinearLayout root holding one button and one
 * image view. Both inflate overloads end in bind. bind finds the two children and passes them to
 * the private constructor, or throws an exception naming the first id it could not find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class PayActivitySystemOtherNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGotoLink;

  @NonNull
  public final ImageView icon;

  private PayActivitySystemOtherNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGotoLink, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.btnGotoLink = btnGotoLink;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySystemOtherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked. parent must be
   * non-null if attachToParent is true.
   */
  @NonNull
  public static PayActivitySystemOtherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_activity_system_other_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivitySystemOtherNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_goto_link is checked first, so if both views are missing the error names
      // btn_goto_link, not icon.
      id = R.id.btn_goto_link;
      Button btnGotoLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoLink == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast fail with
      // ClassCastException.
      return new PayActivitySystemOtherNewBinding((LinearLayout) rootView, btnGotoLink, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
