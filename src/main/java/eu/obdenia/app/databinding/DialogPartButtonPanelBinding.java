/*
 * Binds the dialog_part_button_panel layout: a LinearLayout root with one required LinearLayout
 * child, dialog_button_panel. inflate builds the tree and bind finds the child, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogPartButtonPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID under the root, held separately from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout dialogButtonPanel;

  private DialogPartButtonPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogButtonPanel) {
    this.rootView = rootView;
    this.dialogButtonPanel = dialogButtonPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_part_button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartButtonPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.dialog_button_panel;
      LinearLayout dialogButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPanel == null) {
        break missingId;
      }

      // The single child was found; the root is cast to LinearLayout and a root of another type
      // throws ClassCastException.
      return new DialogPartButtonPanelBinding((LinearLayout) rootView, dialogButtonPanel);
    }
    // Only reached when dialog_button_panel is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
