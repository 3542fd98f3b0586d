/*
 * Holds typed references to the views of the search_activity_history_layout resource: a title row
 * with a text and an icon, plus a RecyclerView, all under a RelativeLayout root. inflate builds
 * the view tree and hands it to bind, which looks up four children in order and throws with the
 * first missing id. searchHistoryListViewMainLayout is the root itself, not a looked-up child.
 * SearchActivityMainScreenBinding binds this class twice, on two different views, so one class
 * serves two separate trees.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivityHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RelativeLayout historyTitleLayout;

  @NonNull
  public final RecyclerView searchHistoryListView;

  /**
   * This is the same object as the private rootView; bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout searchHistoryListViewMainLayout;

  @NonNull
  public final ImageView titleIcon;

  private SearchActivityHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyTitle, @NonNull RelativeLayout historyTitleLayout,
      @NonNull RecyclerView searchHistoryListView,
      @NonNull RelativeLayout searchHistoryListViewMainLayout, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.historyTitleLayout = historyTitleLayout;
    this.searchHistoryListView = searchHistoryListView;
    this.searchHistoryListViewMainLayout = searchHistoryListViewMainLayout;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so it gets layout parameters, but the inflater never
    // attaches it. If attachToParent is true with a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.search_activity_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityHistoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_title_layout;
      RelativeLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_history_list_view;
      RecyclerView searchHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryListView == null) {
        break missingId;
      }

      // This cast of the root sits between lookups. A root that is not a RelativeLayout fails here
      // with ClassCastException before title_icon is even checked.
      RelativeLayout searchHistoryListViewMainLayout = (RelativeLayout) rootView;

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new SearchActivityHistoryLayoutBinding((RelativeLayout) rootView, historyTitle,
          historyTitleLayout, searchHistoryListView, searchHistoryListViewMainLayout, titleIcon);
    }
    // This is reached only through a break, with id holding the first missing child's id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
