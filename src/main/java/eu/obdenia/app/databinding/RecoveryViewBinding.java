/*
 * Wraps a recovery_view hierarchy in an object that holds typed references to its FrameLayout
 * root, two text fields and three text views, so callers skip repeated view lookups. Callers
 * either use inflate, which builds the views from the layout and then calls bind, or call bind
 * directly on a root they already hold. Both paths reach the constructor only after every required
 * child has been found under the root. A missing child stops binding with a NullPointerException
 * that names that child's resource, and a root that is not a FrameLayout fails the cast.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Provides access to a validated binding for the recovery_view layout file.
 */
public final class RecoveryViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place on screen; the typed fields below all point at
   * descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView recoveryBtn;

  @NonNull
  public final EditText surnameEditText;

  private RecoveryViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView birthDateTextView, @NonNull EditText emailEditText,
      @NonNull TextView pageTitleTextView, @NonNull TextView recoveryBtn,
      @NonNull EditText surnameEditText) {
    this.rootView = rootView;
    this.birthDateTextView = birthDateTextView;
    this.emailEditText = emailEditText;
    this.pageTitleTextView = pageTitleTextView;
    this.recoveryBtn = recoveryBtn;
    this.surnameEditText = surnameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which bind needs; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.recovery_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return RecoveryViewBinding.bind(root);
  }

  @NonNull
  public static RecoveryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id on the first view not
    // found, checked in the order birth date, email, title, button, surname.
    missingId: {
      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.recoveryBtn;
      TextView recoveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryBtn == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new RecoveryViewBinding((FrameLayout) rootView, birthDateTextView, emailEditText,
          pageTitleTextView, recoveryBtn, surnameEditText);
    }
    // getResourceName returns "package:type/entry", so the message reads like "Missing required
    // view with ID: eu.obdenia.app:id/surnameEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
