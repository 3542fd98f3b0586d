/*
 * Binds the checkbox_custom_black layout, which wraps a single CheckBoxCustomed view inside a
 * FrameLayout root. inflate creates the layout and hands the root to bind, which finds the child
 * under the checkBoxCustomed id. The same id and field appear in CheckboxCustomBlueBinding,
 * CheckboxCustomWBinding and CheckboxCustomBlackNoBlackBoundsBinding. Those classes differ only in
 * which layout resource they inflate.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;

import eu.obdenia.app.R;

public final class CheckboxCustomBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBoxCustomed checkBoxCustomed;

  private CheckboxCustomBlackBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBoxCustomed checkBoxCustomed) {
    this.rootView = rootView;
    this.checkBoxCustomed = checkBoxCustomed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxCustomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_custom_black, parent, false);
    // attachToParent true needs a non-null parent, since the root is added with addView after
    // inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.checkBoxCustomed;
      CheckBoxCustomed checkBoxCustomed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCustomed == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CheckboxCustomBlackBinding((FrameLayout) rootView, checkBoxCustomed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
