/*
 * Binds the cancelation_policy_text_item layout, whose RelativeLayout root holds a single required
 * TextView. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * line_1_text among the root's descendants and either builds the binding or throws a
 * NullPointerException naming the missing id.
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

public final class CancelationPolicyTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line1Text;

  private CancelationPolicyTextItemBinding(@NonNull RelativeLayout rootView,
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
  public static CancelationPolicyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelationPolicyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancelation_policy_text_item, parent, false);
    // Attaching happens here rather than inside inflater.inflate, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelationPolicyTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException here, after the text
      // view was already found.
      return new CancelationPolicyTextItemBinding((RelativeLayout) rootView, line1Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
