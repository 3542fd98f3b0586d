/*
 * Wraps the activity_web_view_pdf_new layout: inflate loads the layout and passes its root to
 * bind, which looks up a CommonBlueButton, a RelativeLayout and a WebView by ID and stores them
 * with the root in final fields. bind stops at the first ID it cannot find and throws, so any
 * returned binding holds all three views.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

/**
 * A view binding object for the {@code activity_web_view_pdf_new.xml} layout resource file.
 */
public final class ActivityWebViewPdfNewBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;
  public final @NonNull CommonBlueButton buttonMidView;
  public final @NonNull RelativeLayout customersAgreementLayout;
  public final @NonNull WebView customersAgreementView;

  private ActivityWebViewPdfNewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView,
      @NonNull RelativeLayout customersAgreementLayout, @NonNull WebView customersAgreementView) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementView = customersAgreementView;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull ActivityWebViewPdfNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityWebViewPdfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so when attachToParent is true the parent must not be null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view_pdf_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityWebViewPdfNewBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order, and the first null breaks out of this block with id
    // still set to that view's ID. For example, a missing customersAgreementLayout leaves id at
    // R.id.customersAgreementLayout, and the button found before it is discarded.
    missingId: {
      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.customersAgreementLayout;
      RelativeLayout customersAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, otherwise this cast throws a ClassCastException.
      return new ActivityWebViewPdfNewBinding((FrameLayout) rootView, buttonMidView,
          customersAgreementLayout, customersAgreementView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
