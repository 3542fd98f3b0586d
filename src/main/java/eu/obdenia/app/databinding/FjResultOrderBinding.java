/*
 * Turns the fj_result_order layout into a typed holder. inflate builds the view tree and passes
 * its root to bind, which finds the three required text views by id and stores them beside the
 * root. bind also accepts a tree inflated elsewhere, and it throws rather than returning a partial
 * holder, so every public field is non-null once an instance exists.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FjResultOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView txtPrice;

  private FjResultOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusTextView,
      @NonNull TextView online, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.bonusTextView = bonusTextView;
    this.online = online;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FjResultOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FjResultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fj_result_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FjResultOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class throws ClassCastException
      // here, after all three lookups have passed.
      return new FjResultOrderBinding((LinearLayout) rootView, bonusTextView, online, txtPrice);
    }
    // id still holds the failed lookup: if online and txt_price are both absent, the message names
    // online, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
