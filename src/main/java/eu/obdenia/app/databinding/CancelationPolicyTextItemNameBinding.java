/*
 * Binds the cancelation_policy_text_item_name layout: a RelativeLayout root with one required
 * TextView. Its shape matches CancelationPolicyTextItemBinding, including the line_1_text id; only
 * the inflated layout resource differs. The inflate overloads inflate that resource and delegate
 * to bind, which throws a NullPointerException naming line_1_text when the text view is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelationPolicyTextItemNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line1Text;

  private CancelationPolicyTextItemNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView line1Text) {
    this.rootView = rootView;
    this.line1Text = line1Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelationPolicyTextItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelationPolicyTextItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the root detached while still letting parent supply its layout params.
    // The explicit addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.cancelation_policy_text_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelationPolicyTextItemNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      return new CancelationPolicyTextItemNameBinding((RelativeLayout) rootView, line1Text);
    }
    // Only line_1_text can be unresolved at this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
