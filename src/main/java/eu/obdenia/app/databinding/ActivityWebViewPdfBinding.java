/*
 * Binds the activity_web_view_pdf layout, whose root is a ConstraintLayout. The layout holds a
 * WebView inside a LinearLayout and a back control that is a TextView inside a RelativeLayout.
 * inflate builds the tree from the resource and passes its root to bind. bind fetches the four
 * children in order and passes them to the private constructor. The first one that is missing
 * stops binding with an exception naming it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityWebViewPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back control is a TextView, not a Button, so any click handling is set on it or on its
   * enclosing layout by the caller.
   */
  @NonNull
  public final TextView backFrmWebviewBtn;

  @NonNull
  public final RelativeLayout backFrmWebviewBtnLayout;

  @NonNull
  public final LinearLayout customersAgreementLayout;

  @NonNull
  public final WebView customersAgreementView;

  private ActivityWebViewPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backFrmWebviewBtn, @NonNull RelativeLayout backFrmWebviewBtnLayout,
      @NonNull LinearLayout customersAgreementLayout, @NonNull WebView customersAgreementView) {
    this.rootView = rootView;
    this.backFrmWebviewBtn = backFrmWebviewBtn;
    this.backFrmWebviewBtnLayout = backFrmWebviewBtnLayout;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementView = customersAgreementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root itself, so bind gets the layout root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_web_view_pdf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewPdfBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // The first null breaks out with id still set to that lookup's id. For example, a missing
    // customersAgreementLayout leaves id at R.id.customersAgreementLayout, and
    // customersAgreementView is never searched.
    missingId: {
      id = R.id.backFrmWebviewBtn;
      TextView backFrmWebviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtn == null) {
        break missingId;
      }

      id = R.id.backFrmWebviewBtn_layout;
      RelativeLayout backFrmWebviewBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtnLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementLayout;
      LinearLayout customersAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementLayout == null) {
        break missingId;
      }

      // R.id values are shared across all of the app's layouts, so this is the same constant that
      // ActivityWebViewBinding looks up.
      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout or ClassCastException
      // is thrown.
      return new ActivityWebViewPdfBinding((ConstraintLayout) rootView, backFrmWebviewBtn,
          backFrmWebviewBtnLayout, customersAgreementLayout, customersAgreementView);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
