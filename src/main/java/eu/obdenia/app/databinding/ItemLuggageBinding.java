/*
 * Binds the two text views of the item_luggage layout, whose top view is a LinearLayout. inflate
 * creates the layout and forwards its top view to bind. bind looks up line_1_text and then
 * line_2_text and throws if either is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ItemLuggageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line2Text;

  /**
   * Only bind calls this, and only after both lookups succeed, so line1Text and line2Text are
   * never null.
   */
  private ItemLuggageBinding(@NonNull LinearLayout rootView, @NonNull TextView line1Text,
      @NonNull TextView line2Text) {
    this.rootView = rootView;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the item itself. It is added to
   * parent only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemLuggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_luggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuggageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    missingId: {
      id = R.id.line_1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.line_2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemLuggageBinding((LinearLayout) rootView, line1Text, line2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
