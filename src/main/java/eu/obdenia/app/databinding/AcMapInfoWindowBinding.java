/*
 * Turns the ac_map_info_window layout into typed fields: two text views and two buttons, labelled
 * from and to, under a LinearLayout root. inflate builds the tree and bind resolves the four views
 * by ID in a fixed order. bind throws at the first missing view, so no binding is returned with a
 * null field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AcMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFrom;

  @NonNull
  public final Button btnTo;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private AcMapInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnFrom,
      @NonNull Button btnTo, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params alone. Attaching is done by hand so bind receives the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.ac_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMapInfoWindowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The order is btn_from, btn_to, text1, text2. For example, with btn_to absent, id is
    // R.id.btn_to when the break fires, and that name appears in the exception.
    missingId: {
      id = R.id.btn_from;
      Button btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btn_to;
      Button btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AcMapInfoWindowBinding((LinearLayout) rootView, btnFrom, btnTo, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
