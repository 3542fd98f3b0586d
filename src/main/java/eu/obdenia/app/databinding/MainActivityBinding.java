/*
 * Binds the main activity layout: a DrawerLayout root together with a content frame and the views
 * of a new-version prompt, which are a message, two buttons and their container. inflate creates
 * the tree and passes its root to bind, which collects five views by ID and reuses the root itself
 * as the drawer field. A binding exists only when every lookup succeeds; otherwise bind throws and
 * names the first missing ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnNewVersionAvailCancel;

  @NonNull
  public final Button btnNewVersionAvailOk;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout rootNewVersionAvail;

  @NonNull
  public final TextView txtNewVersionAvailMsg;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnNewVersionAvailCancel, @NonNull Button btnNewVersionAvailOk,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout rootNewVersionAvail, @NonNull TextView txtNewVersionAvailMsg) {
    this.rootView = rootView;
    this.btnNewVersionAvailCancel = btnNewVersionAvailCancel;
    this.btnNewVersionAvailOk = btnNewVersionAvailOk;
    this.contentFrame = contentFrame;
    this.drawer = drawer;
    this.rootNewVersionAvail = rootNewVersionAvail;
    this.txtNewVersionAvailMsg = txtNewVersionAvailMsg;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens in the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // Lookups go top to bottom and stop at the first miss. For example, if content_frame and
    // txt_new_version_avail_msg are both absent, id holds content_frame and the message names it.
    missingId: {
      Button btnNewVersionAvailCancel = ViewBindings.findChildViewById(rootView, R.id.btn_new_version_avail_cancel);
      if (btnNewVersionAvailCancel == null) {
        id = R.id.btn_new_version_avail_cancel;
        break missingId;
      }

      Button btnNewVersionAvailOk = ViewBindings.findChildViewById(rootView, R.id.btn_new_version_avail_ok);
      if (btnNewVersionAvailOk == null) {
        id = R.id.btn_new_version_avail_ok;
        break missingId;
      }

      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
      if (contentFrame == null) {
        id = R.id.content_frame;
        break missingId;
      }

      // The drawer is not looked up: it is the root view cast to DrawerLayout, so drawer and
      // getRoot() return the same object. Because this cast comes after three lookups, a root of
      // another type with one of those views missing reports the missing view instead of a
      // ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      LinearLayout rootNewVersionAvail = ViewBindings.findChildViewById(rootView, R.id.root_new_version_avail);
      if (rootNewVersionAvail == null) {
        id = R.id.root_new_version_avail;
        break missingId;
      }

      TextView txtNewVersionAvailMsg = ViewBindings.findChildViewById(rootView, R.id.txt_new_version_avail_msg);
      if (txtNewVersionAvailMsg == null) {
        id = R.id.txt_new_version_avail_msg;
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, btnNewVersionAvailCancel,
          btnNewVersionAvailOk, contentFrame, drawer, rootNewVersionAvail, txtNewVersionAvailMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
