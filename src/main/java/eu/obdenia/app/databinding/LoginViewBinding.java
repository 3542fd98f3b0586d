/*
 * Binds the login screen layout. inflate builds the view tree and hands its root to bind, which
 * looks up two text inputs and four text views by ID and keeps them as public fields. The root
 * must be a FrameLayout, because bind casts it. Every lookup must succeed or no binding is
 * returned.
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

public final class LoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView registrationBtn;

  private LoginViewBinding(@NonNull FrameLayout rootView, @NonNull EditText emailEditText,
      @NonNull TextView forgotTitle, @NonNull TextView loginBtn,
      @NonNull TextView pageTitleTextView, @NonNull EditText passwordEditText,
      @NonNull TextView registrationBtn) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.forgotTitle = forgotTitle;
    this.loginBtn = loginBtn;
    this.pageTitleTextView = pageTitleTextView;
    this.passwordEditText = passwordEditText;
    this.registrationBtn = registrationBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it, and control cannot
    // fall out of the block because its last statement returns. Lookups run top to bottom, so if
    // both loginBtn and passwordEditText are missing, the message names loginBtn.
    missingId: {
      EditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.emailEditText);
      if (emailEditText == null) {
        id = R.id.emailEditText;
        break missingId;
      }

      TextView forgotTitle = ViewBindings.findChildViewById(rootView, R.id.forgotTitle);
      if (forgotTitle == null) {
        id = R.id.forgotTitle;
        break missingId;
      }

      TextView loginBtn = ViewBindings.findChildViewById(rootView, R.id.loginBtn);
      if (loginBtn == null) {
        id = R.id.loginBtn;
        break missingId;
      }

      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, R.id.pageTitleTextView);
      if (pageTitleTextView == null) {
        id = R.id.pageTitleTextView;
        break missingId;
      }

      EditText passwordEditText = ViewBindings.findChildViewById(rootView, R.id.passwordEditText);
      if (passwordEditText == null) {
        id = R.id.passwordEditText;
        break missingId;
      }

      TextView registrationBtn = ViewBindings.findChildViewById(rootView, R.id.registrationBtn);
      if (registrationBtn == null) {
        id = R.id.registrationBtn;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException, but only after all six lookups succeed.
      return new LoginViewBinding((FrameLayout) rootView, emailEditText, forgotTitle, loginBtn,
          pageTitleTextView, passwordEditText, registrationBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
