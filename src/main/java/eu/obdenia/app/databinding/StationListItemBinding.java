/*
 * Binds a list row whose ConstraintLayout root also serves as the click field and which holds one
 * TextView.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class StationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot(); bind assigns it from the cast root rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout click;

  @NonNull
  public final TextView text;

  private StationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout click, @NonNull TextView text) {
    this.rootView = rootView;
    this.click = click;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed through; the view is added by hand below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.station_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationListItemBinding bind(@NonNull View rootView) {
    // Because the cast comes before the labeled block, a root of the wrong type fails with a
    // ClassCastException even when the text view exists.
    ConstraintLayout click = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.text;
      // A null here, meaning no descendant has the text id, skips the return and leads to a
      // NullPointerException whose message ends in id/text.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new StationListItemBinding((ConstraintLayout) rootView, click, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
