/*
 * Turns the about_activity layout into an object with one typed field per required view. inflate
 * builds the view tree and hands its root to bind. bind looks up each child by ID and passes the
 * results to the private constructor. Because bind throws before construction when any child is
 * absent, every public field is non-null once a binding exists. The root is kept private and
 * exposed only through getRoot, typed as the ScrollView the layout must start with.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ScrollView, so a layout whose top element is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnGooglePlay;

  @NonNull
  public final ImageButton btnOdnoklassniki;

  @NonNull
  public final Button btnOpenSource;

  @NonNull
  public final ImageButton btnTwitter;

  @NonNull
  public final ImageButton btnVk;

  @NonNull
  public final LinearLayout buttonsSocialLayout;

  @NonNull
  public final TextView openSourceText;

  @NonNull
  public final TextView txtVersion;

  private AboutActivityBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnFacebook,
      @NonNull ImageButton btnGooglePlay, @NonNull ImageButton btnOdnoklassniki,
      @NonNull Button btnOpenSource, @NonNull ImageButton btnTwitter, @NonNull ImageButton btnVk,
      @NonNull LinearLayout buttonsSocialLayout, @NonNull TextView openSourceText,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGooglePlay = btnGooglePlay;
    this.btnOdnoklassniki = btnOdnoklassniki;
    this.btnOpenSource = btnOpenSource;
    this.btnTwitter = btnTwitter;
    this.btnVk = btnVk;
    this.buttonsSocialLayout = buttonsSocialLayout;
    this.openSourceText = openSourceText;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, so a caller that adds the root somewhere later must give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, because inflating with attach set to true would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // the view that failed. Only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.btn_facebook;
      ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google_play;
      ImageButton btnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnGooglePlay == null) {
        break missingId;
      }

      id = R.id.btn_odnoklassniki;
      ImageButton btnOdnoklassniki = ViewBindings.findChildViewById(rootView, id);
      if (btnOdnoklassniki == null) {
        break missingId;
      }

      id = R.id.btn_open_source;
      Button btnOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSource == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      ImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      ImageButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.buttons_social_layout;
      LinearLayout buttonsSocialLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSocialLayout == null) {
        break missingId;
      }

      id = R.id.open_source_text;
      TextView openSourceText = ViewBindings.findChildViewById(rootView, id);
      if (openSourceText == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new AboutActivityBinding((ScrollView) rootView, btnFacebook, btnGooglePlay,
          btnOdnoklassniki, btnOpenSource, btnTwitter, btnVk, buttonsSocialLayout, openSourceText,
          txtVersion);
    }
    // getResourceName turns the integer ID into its full name. For example, if btn_google_play is
    // absent, the message ends with "<package>:id/btn_google_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
