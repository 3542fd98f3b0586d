/*
 * Binds the checkbox_custom_black_no_black_bounds layout: a FrameLayout root containing one
 * CheckBoxCustomed under the checkBoxCustomed id. The one-argument inflate calls the
 * three-argument form with no parent. That form inflates the layout and passes its root to bind.
 * bind throws a NullPointerException naming the id when the child is absent.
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

public final class CheckboxCustomBlackNoBlackBoundsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBoxCustomed checkBoxCustomed;

  private CheckboxCustomBlackNoBlackBoundsBinding(@NonNull FrameLayout rootView,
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
  public static CheckboxCustomBlackNoBlackBoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCustomBlackNoBlackBoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's own root, which is what bind expects.
    // Attaching to parent, which must be non-null when attachToParent is true, happens next.
    View root = inflater.inflate(R.layout.checkbox_custom_black_no_black_bounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCustomBlackNoBlackBoundsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.checkBoxCustomed;
      CheckBoxCustomed checkBoxCustomed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCustomed == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CheckboxCustomBlackNoBlackBoundsBinding((FrameLayout) rootView, checkBoxCustomed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
