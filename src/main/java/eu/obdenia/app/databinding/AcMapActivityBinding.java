/*
 * Turns the ac_map_activity layout into typed fields: a MapWrapperLayout and a text view for the
 * zoom tip, held under a RelativeLayout root. inflate builds the tree and bind looks up both views
 * by ID. bind throws if either is absent, so a returned binding always holds both.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.map.MapWrapperLayout;

import eu.obdenia.app.R;

public final class AcMapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapWrapperLayout mapWrapperLayout;

  @NonNull
  public final TextView txtTipZoomIn;

  private AcMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MapWrapperLayout mapWrapperLayout, @NonNull TextView txtTipZoomIn) {
    this.rootView = rootView;
    this.mapWrapperLayout = mapWrapperLayout;
    this.txtTipZoomIn = txtTipZoomIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below means bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.ac_map_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMapActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // map_wrapper_layout is checked first. If both views are missing, the error names
    // map_wrapper_layout and not txt_tip_zoom_in.
    missingId: {
      id = R.id.map_wrapper_layout;
      MapWrapperLayout mapWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapperLayout == null) {
        break missingId;
      }

      id = R.id.txt_tip_zoom_in;
      TextView txtTipZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (txtTipZoomIn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new AcMapActivityBinding((RelativeLayout) rootView, mapWrapperLayout, txtTipZoomIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
