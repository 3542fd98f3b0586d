/*
 * Binds the uk_layout layout, whose root must be a ConstraintLayout holding two AppCompatImageView
 * views, three text views and the plain views vBlue and vYellow. inflate creates the root
 * unattached, attaches it to parent when requested and passes it to bind. bind finds the seven
 * children by ID in a fixed order and throws a NullPointerException naming the first one missing.
 * Once all are found, the private constructor stores them in final fields that callers read
 * directly.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class UkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivClose and ivUk are looked up as AppCompatImageView, so views under those IDs must be of that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUk;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * vBlue and vYellow are looked up as plain View, so any view class carrying those IDs is
   * accepted.
   */
  @NonNull
  public final View vBlue;

  @NonNull
  public final View vYellow;

  private UkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivUk, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull View vBlue, @NonNull View vYellow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUk = ivUk;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vBlue = vBlue;
    this.vYellow = vYellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attachment, so the root receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.uk_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UkLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The result type is inferred from the variable, so an ID bound to a different view class
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUk;
      AppCompatImageView ivUk = ViewBindings.findChildViewById(rootView, id);
      if (ivUk == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.vBlue;
      View vBlue = ViewBindings.findChildViewById(rootView, id);
      if (vBlue == null) {
        break missingId;
      }

      id = R.id.vYellow;
      View vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. A root other than a ConstraintLayout fails this
      // cast with ClassCastException.
      return new UkLayoutBinding((ConstraintLayout) rootView, ivClose, ivUk, tvText, tvTitle,
          tvTitle2, vBlue, vYellow);
    }
    // id holds the first missing ID in the order ivClose, ivUk, tvText, tvTitle, tvTitle2, vBlue,
    // vYellow; for example, a layout lacking tvTitle2 reports that ID and never looks up vBlue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
