/*
 * Binds the cash_view layout under a FrameLayout root. It exposes two ListViews, bonusesListView
 * and sumListView, and three TextViews, btnFrom, btnUntil and searchBtn. inflate builds the layout
 * and passes its root to bind, and bind can also wrap a root inflated elsewhere. Ids are resolved
 * in the order the fields are declared, and the first miss ends binding with a
 * NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CashViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView bonusesListView;

  @NonNull
  public final TextView btnFrom;

  @NonNull
  public final TextView btnUntil;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ListView sumListView;

  private CashViewBinding(@NonNull FrameLayout rootView, @NonNull ListView bonusesListView,
      @NonNull TextView btnFrom, @NonNull TextView btnUntil, @NonNull TextView searchBtn,
      @NonNull ListView sumListView) {
    this.rootView = rootView;
    this.bonusesListView = bonusesListView;
    this.btnFrom = btnFrom;
    this.btnUntil = btnUntil;
    this.searchBtn = searchBtn;
    this.sumListView = sumListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root even when a
    // parent is given, so bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.cash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bonusesListView;
      ListView bonusesListView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesListView == null) {
        break missingId;
      }

      id = R.id.btn_from;
      // btn_from is assigned to a TextView, so the view under that id must be a TextView or a
      // subclass of it, or the assignment throws ClassCastException.
      TextView btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btn_until;
      TextView btnUntil = ViewBindings.findChildViewById(rootView, id);
      if (btnUntil == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sumListView;
      ListView sumListView = ViewBindings.findChildViewById(rootView, id);
      if (sumListView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type gives
      // ClassCastException even though every child was found.
      return new CashViewBinding((FrameLayout) rootView, bonusesListView, btnFrom, btnUntil,
          searchBtn, sumListView);
    }
    // This is reached only by a break, so id names the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
