/*
 * Gives typed access to the download_file_dialog layout: a LinearLayout root with a ProgressBar,
 * progressBar, and a TextView, txtProgress. Either inflate overload creates the views and passes
 * the root to bind. bind can also be called on a view inflated elsewhere, as long as it holds both
 * ids.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DownloadFileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtProgress;

  private DownloadFileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent, and no layout parameters from a container, until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileDialogBinding bind(@NonNull View rootView) {
    // Lookups run in field order, progress bar first; the first absent id aborts binding, with its
    // resource name in the message.
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView,
        R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.progress_bar)));
    }

    TextView txtProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_progress);
    if (txtProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.txt_progress)));
    }

    // Both children are non-null here, so the fields can be used without further checks.
    return new DownloadFileDialogBinding((LinearLayout) rootView, progressBar, txtProgress);
  }
}
