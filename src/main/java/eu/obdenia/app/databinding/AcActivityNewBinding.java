/*
 * Turns the ac_activity_new layout into typed fields. It holds three nested bindings (two
 * search-field blocks and a gray divider) plus a list, its wrapper and a progress bar. inflate
 * builds the tree and bind resolves every view by ID, wrapping each included block in its own
 * binding as soon as that block is found. The object exists only when all of them resolve, so no
 * public field is null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.view.settingsView.NonScrollListView;

import eu.obdenia.app.R;

public final class AcActivityNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchTextViewBinding layoutFrom;

  @NonNull
  public final SearchTextViewBinding layoutTo;

  /**
   * Wraps the view under R.id.layoutToDivider in its own binding instead of exposing it as a raw
   * view.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding layoutToDivider;

  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final LinearLayout listWrapper;

  @NonNull
  public final ProgressBar vProgressAc;

  private AcActivityNewBinding(@NonNull FrameLayout rootView,
      @NonNull SearchTextViewBinding layoutFrom, @NonNull SearchTextViewBinding layoutTo,
      @NonNull HorizontalDividerGrayListViewBinding layoutToDivider,
      @NonNull NonScrollListView listView, @NonNull LinearLayout listWrapper,
      @NonNull ProgressBar vProgressAc) {
    this.rootView = rootView;
    this.layoutFrom = layoutFrom;
    this.layoutTo = layoutTo;
    this.layoutToDivider = layoutToDivider;
    this.listView = listView;
    this.listWrapper = listWrapper;
    this.vProgressAc = vProgressAc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.ac_activity_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in this order: layoutFrom, layoutTo, layoutToDivider, listView, listWrapper,
    // vProgressAc. For example, if only listWrapper is absent, the first four lookups succeed, id
    // holds R.id.listWrapper when the break fires, and the exception names listWrapper.
    missingId: {
      id = R.id.layoutFrom;
      View layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }
      SearchTextViewBinding binding_layoutFrom = SearchTextViewBinding.bind(layoutFrom);

      id = R.id.layoutTo;
      View layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }
      SearchTextViewBinding binding_layoutTo = SearchTextViewBinding.bind(layoutTo);

      id = R.id.layoutToDivider;
      View layoutToDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDivider == null) {
        break missingId;
      }
      // A failure inside the divider's own bind throws from there, carrying that binding's missing
      // ID rather than one from this layout.
      HorizontalDividerGrayListViewBinding binding_layoutToDivider = HorizontalDividerGrayListViewBinding.bind(layoutToDivider);

      id = R.id.listView;
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listWrapper;
      LinearLayout listWrapper = ViewBindings.findChildViewById(rootView, id);
      if (listWrapper == null) {
        break missingId;
      }

      id = R.id.vProgressAc;
      ProgressBar vProgressAc = ViewBindings.findChildViewById(rootView, id);
      if (vProgressAc == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another type.
      return new AcActivityNewBinding((FrameLayout) rootView, binding_layoutFrom, binding_layoutTo,
          binding_layoutToDivider, listView, listWrapper, vProgressAc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
