/*
 * Binds a history list row, a LinearLayout root holding two title TextViews, an arrow ImageView
 * and a nested divider, to typed fields resolved once at bind time. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each child by id in a fixed order and fails
 * fast on the first absent one. The divider view is handed on to
 * HorizontalDividerGrayListView2Binding.bind, so the row binding keeps that nested binding rather
 * than the raw view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ListItemForHistoryMainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionTitle1;

  @NonNull
  public final TextView directionTitle2;

  @NonNull
  public final ImageView directionTitleArrow;

  /**
   * Holds whatever HorizontalDividerGrayListView2Binding.bind returned for the view found under
   * R.id.horizontal_divider, not the view itself.
   */
  @NonNull
  public final HorizontalDividerGrayListView2Binding horizontalDivider;

  /**
   * Same object as rootView, reached by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  private ListItemForHistoryMainScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directionTitle1, @NonNull TextView directionTitle2,
      @NonNull ImageView directionTitleArrow,
      @NonNull HorizontalDividerGrayListView2Binding horizontalDivider,
      @NonNull LinearLayout mainItemLayout) {
    this.rootView = rootView;
    this.directionTitle1 = directionTitle1;
    this.directionTitle2 = directionTitle2;
    this.directionTitleArrow = directionTitleArrow;
    this.horizontalDivider = horizontalDivider;
    this.mainItemLayout = mainItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForHistoryMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForHistoryMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; with true, the root is added
    // to parent afterwards, so a null parent is then not allowed.
    View root = inflater.inflate(R.layout.list_item_for_history_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForHistoryMainScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The id variable always holds the id of the lookup in progress; for example, if both titles
    // are found but direction_title_arrow is not, the break leaves id at
    // R.id.direction_title_arrow and the exception names that resource.
    missingId: {
      id = R.id.direction_title_1;
      TextView directionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle1 == null) {
        break missingId;
      }

      id = R.id.direction_title_2;
      TextView directionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle2 == null) {
        break missingId;
      }

      id = R.id.direction_title_arrow;
      ImageView directionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (directionTitleArrow == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes, so it never receives a null view.
      HorizontalDividerGrayListView2Binding binding_horizontalDivider = HorizontalDividerGrayListView2Binding.bind(horizontalDivider);

      // The cast is not checked against an id, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout mainItemLayout = (LinearLayout) rootView;

      return new ListItemForHistoryMainScreenBinding((LinearLayout) rootView, directionTitle1,
          directionTitle2, directionTitleArrow, binding_horizontalDivider, mainItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
