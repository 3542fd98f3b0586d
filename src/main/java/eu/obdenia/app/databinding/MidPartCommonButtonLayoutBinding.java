/*
 * Binds a layout holding a CommonBlueButton and a plain Button under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind looks up both buttons by ID and
 * returns a binding only if both are present; otherwise it throws and names the first missing one.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class MidPartCommonButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final Button buttonOnboard;

  private MidPartCommonButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButton buttonMidView, @NonNull Button buttonOnboard) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.buttonOnboard = buttonOnboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidPartCommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MidPartCommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below controls attachment; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mid_part_common_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidPartCommonButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the found view is cast to CommonBlueButton on assignment.
      // A view with this ID but of another class fails with ClassCastException, not with the
      // missing-view exception.
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, R.id.button_mid_view);
      if (buttonMidView == null) {
        id = R.id.button_mid_view;
        break missingId;
      }

      // Checked only after button_mid_view is found, so when both are missing the message names
      // button_mid_view.
      Button buttonOnboard = ViewBindings.findChildViewById(rootView, R.id.button_onboard);
      if (buttonOnboard == null) {
        id = R.id.button_onboard;
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new MidPartCommonButtonLayoutBinding((ConstraintLayout) rootView, buttonMidView,
          buttonOnboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
