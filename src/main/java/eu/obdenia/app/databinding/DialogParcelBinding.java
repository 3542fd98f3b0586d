/*
 * Binds the dialog_parcel layout, a ConstraintLayout root with fourteen required children: two
 * ConstraintLayouts, five AppCompatImageViews, five TextViews, a FrameLayout and a WebView.
 * inflate creates the tree and defers to bind, which resolves the IDs one by one in the order the
 * fields are declared. The first absent view ends binding with a NullPointerException naming it,
 * so a returned object has all fourteen fields set. No field is a nested binding; each holds a
 * plain view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogParcelBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, which is separate from the dialog field found by ID below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container whose ID is dialog, not the root itself.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ConstraintLayout intro;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIconContacts;

  @NonNull
  public final AppCompatImageView ivIconContactsMsg;

  @NonNull
  public final AppCompatImageView ivIconGeo;

  @NonNull
  public final AppCompatImageView ivIconTitle;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvGeo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vChat;

  /**
   * Looked up like any other child; bind only checks that it exists and applies no WebView
   * settings or content.
   */
  @NonNull
  public final WebView web;

  /**
   * Private, so the only way to get an instance is bind after all fourteen lookups succeed.
   */
  private DialogParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialog, @NonNull ConstraintLayout intro,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIconContacts,
      @NonNull AppCompatImageView ivIconContactsMsg, @NonNull AppCompatImageView ivIconGeo,
      @NonNull AppCompatImageView ivIconTitle, @NonNull TextView tvContacts,
      @NonNull TextView tvCreate, @NonNull TextView tvFaq, @NonNull TextView tvGeo,
      @NonNull TextView tvTitle, @NonNull FrameLayout vChat, @NonNull WebView web) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.intro = intro;
    this.ivClose = ivClose;
    this.ivIconContacts = ivIconContacts;
    this.ivIconContactsMsg = ivIconContactsMsg;
    this.ivIconGeo = ivIconGeo;
    this.ivIconTitle = ivIconTitle;
    this.tvContacts = tvContacts;
    this.tvCreate = tvCreate;
    this.tvFaq = tvFaq;
    this.tvGeo = tvGeo;
    this.tvTitle = tvTitle;
    this.vChat = vChat;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; it is added to parent by hand only if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParcelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // The order matters only for the error: if several views are missing, the message names the
      // earliest in this sequence, e.g. dialog before web.
      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.intro;
      ConstraintLayout intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIconContacts;
      AppCompatImageView ivIconContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivIconContacts == null) {
        break missingId;
      }

      id = R.id.ivIconContactsMsg;
      AppCompatImageView ivIconContactsMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconContactsMsg == null) {
        break missingId;
      }

      id = R.id.ivIconGeo;
      AppCompatImageView ivIconGeo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGeo == null) {
        break missingId;
      }

      id = R.id.ivIconTitle;
      AppCompatImageView ivIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTitle == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvGeo;
      TextView tvGeo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vChat;
      FrameLayout vChat = ViewBindings.findChildViewById(rootView, id);
      if (vChat == null) {
        break missingId;
      }

      id = R.id.web;
      // Last lookup; getting past it means all fourteen views were found.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new DialogParcelBinding((ConstraintLayout) rootView, dialog, intro, ivClose,
          ivIconContacts, ivIconContactsMsg, ivIconGeo, ivIconTitle, tvContacts, tvCreate, tvFaq,
          tvGeo, tvTitle, vChat, web);
    }
    // Reached only through a break, with id set to the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
