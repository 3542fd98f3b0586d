/*
 * Turns the account_activity_inside_change_login_pass resource into a typed holder whose root and
 * single required child, main_background_view, are both LinearLayouts; inflate builds the tree and
 * bind checks the child and casts the root.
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

public final class AccountActivityInsideChangeLoginPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainBackgroundView;

  private AccountActivityInsideChangeLoginPassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainBackgroundView) {
    this.rootView = rootView;
    this.mainBackgroundView = mainBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityInsideChangeLoginPassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached, and the root's layout_ attributes have no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityInsideChangeLoginPassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned root is this layout's
    // view and the add below is the one attach step.
    View root = inflater.inflate(R.layout.account_activity_inside_change_login_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityInsideChangeLoginPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search runs below rootView and skips the root itself, so the root, though also a
      // LinearLayout, never satisfies this lookup.
      LinearLayout mainBackgroundView = ViewBindings.findChildViewById(rootView, R.id.main_background_view);
      if (mainBackgroundView == null) {
        id = R.id.main_background_view;
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AccountActivityInsideChangeLoginPassBinding((LinearLayout) rootView,
          mainBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
