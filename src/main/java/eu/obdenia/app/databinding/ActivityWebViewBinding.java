/*
 * Binds the activity_web_view layout: a LinearLayout root holding one required WebView,
 * customersAgreementView. inflate builds the tree and calls bind. bind either returns a holder
 * with both views or throws naming the missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView customersAgreementView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView customersAgreementView) {
    this.rootView = rootView;
    this.customersAgreementView = customersAgreementView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false here makes inflate return the layout root, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, customersAgreementView);
    }
    // The single lookup is the only way to reach this line, so the name is always that of
    // customersAgreementView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
