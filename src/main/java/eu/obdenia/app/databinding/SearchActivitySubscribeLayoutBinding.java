/*
 * Holds typed references to the views of one layout resource, so callers need no findViewById
 * calls of their own. inflate builds the view tree from the layout and passes its root to bind.
 * bind looks up seven child views by ID, stops at the first one that is absent, and otherwise
 * passes them with the root to the private constructor. All fields are final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivitySubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchHistoryListViewMainLayout;

  @NonNull
  public final TextView subscribeDesc;

  @NonNull
  public final AppCompatEditText subscribeEt;

  @NonNull
  public final TextView subscribeEtAction;

  @NonNull
  public final RelativeLayout subscribeEtLayout;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final RelativeLayout subscribeTitleLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView titleIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SearchActivitySubscribeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchHistoryListViewMainLayout, @NonNull TextView subscribeDesc,
      @NonNull AppCompatEditText subscribeEt, @NonNull TextView subscribeEtAction,
      @NonNull RelativeLayout subscribeEtLayout, @NonNull TextView subscribeTitle,
      @NonNull RelativeLayout subscribeTitleLayout,
      @NonNull androidx.appcompat.widget.AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.searchHistoryListViewMainLayout = searchHistoryListViewMainLayout;
    this.subscribeDesc = subscribeDesc;
    this.subscribeEt = subscribeEt;
    this.subscribeEtAction = subscribeEtAction;
    this.subscribeEtLayout = subscribeEtLayout;
    this.subscribeTitle = subscribeTitle;
    this.subscribeTitleLayout = subscribeTitleLayout;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout parameters for the root, and
   * attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static SearchActivitySubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity_subscribe_layout, parent, false);
    // With attachToParent false the root is returned detached, and the caller adds it later, for
    // example through getRoot.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child ID that findChildViewById cannot find under
   * rootView, checked in the order below.
   */
  @NonNull
  public static SearchActivitySubscribeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when children are missing too.
      RelativeLayout searchHistoryListViewMainLayout = (RelativeLayout) rootView;

      id = R.id.subscribe_desc;
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_et;
      AppCompatEditText subscribeEt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEt == null) {
        break missingId;
      }

      id = R.id.subscribe_et_action;
      TextView subscribeEtAction = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEtAction == null) {
        break missingId;
      }

      id = R.id.subscribe_et_layout;
      RelativeLayout subscribeEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEtLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_title_layout;
      RelativeLayout subscribeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_icon;
      androidx.appcompat.widget.AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new SearchActivitySubscribeLayoutBinding((RelativeLayout) rootView,
          searchHistoryListViewMainLayout, subscribeDesc, subscribeEt, subscribeEtAction,
          subscribeEtLayout, subscribeTitle, subscribeTitleLayout, titleIcon);
    }
    // The message uses the full resource name, in the form "eu.obdenia.app:id/subscribe_et",
    // rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
