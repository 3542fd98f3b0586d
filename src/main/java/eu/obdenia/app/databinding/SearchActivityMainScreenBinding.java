/*
 * Binds the main search screen, a FrameLayout root whose children include several views that have
 * their own binding classes. bind finds each such view by id and at once passes it to that class's
 * bind, so the result holds nested binding objects instead of raw views, plus mainLayout as a
 * plain RelativeLayout. Lookups and nested binds run in a fixed order, and the first id this
 * method cannot find ends it with a NullPointerException that names that id. The two history
 * fields share one binding class but refer to different view trees.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivityMainScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchActivityDirectionsAndTimeLayoutBinding directionsAndTimeLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final SearchActivityAboutAppLayoutBinding searchAboutAppLayout;

  @NonNull
  public final SearchActivityHistoryLayoutBinding searchHistoryLayout;

  /**
   * This uses the same binding class as searchHistoryLayout but is bound to the separate view with
   * id search_popular_layout, so the two fields hold distinct binding objects.
   */
  @NonNull
  public final SearchActivityHistoryLayoutBinding searchPopularLayout;

  @NonNull
  public final SearchActivityTransportTypeLayoutBinding searchTypeTransportLayout;

  @NonNull
  public final SearchActivitySubscribeLayoutBinding subscribeLayout;

  @NonNull
  public final UkLayoutBinding ukLayout;

  private SearchActivityMainScreenBinding(@NonNull FrameLayout rootView,
      @NonNull SearchActivityDirectionsAndTimeLayoutBinding directionsAndTimeLayout,
      @NonNull RelativeLayout mainLayout,
      @NonNull SearchActivityAboutAppLayoutBinding searchAboutAppLayout,
      @NonNull SearchActivityHistoryLayoutBinding searchHistoryLayout,
      @NonNull SearchActivityHistoryLayoutBinding searchPopularLayout,
      @NonNull SearchActivityTransportTypeLayoutBinding searchTypeTransportLayout,
      @NonNull SearchActivitySubscribeLayoutBinding subscribeLayout,
      @NonNull UkLayoutBinding ukLayout) {
    this.rootView = rootView;
    this.directionsAndTimeLayout = directionsAndTimeLayout;
    this.mainLayout = mainLayout;
    this.searchAboutAppLayout = searchAboutAppLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchPopularLayout = searchPopularLayout;
    this.searchTypeTransportLayout = searchTypeTransportLayout;
    this.subscribeLayout = subscribeLayout;
    this.ukLayout = ukLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's layout_ attributes are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.directions_and_time_layout;
      View directionsAndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionsAndTimeLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup and throws on its own if one of its children
      // is missing. Such a failure reports a child id of that layout, for example check_all,
      // instead of any id checked here. The nested bind also requires this view to be a
      // RelativeLayout.
      SearchActivityDirectionsAndTimeLayoutBinding binding_directionsAndTimeLayout = SearchActivityDirectionsAndTimeLayoutBinding.bind(directionsAndTimeLayout);

      // main_layout is checked only after the directions view has been fully bound, so a missing
      // main_layout is reported only when that nested layout is complete.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.search_about_app_layout;
      View searchAboutAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAboutAppLayout == null) {
        break missingId;
      }
      SearchActivityAboutAppLayoutBinding binding_searchAboutAppLayout = SearchActivityAboutAppLayoutBinding.bind(searchAboutAppLayout);

      id = R.id.search_history_layout;
      View searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }
      SearchActivityHistoryLayoutBinding binding_searchHistoryLayout = SearchActivityHistoryLayoutBinding.bind(searchHistoryLayout);

      id = R.id.search_popular_layout;
      View searchPopularLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularLayout == null) {
        break missingId;
      }
      // This is a second bind with the same class on a different view. Each call builds its own
      // binding, and each needs its own view to be a RelativeLayout with all four history
      // children.
      SearchActivityHistoryLayoutBinding binding_searchPopularLayout = SearchActivityHistoryLayoutBinding.bind(searchPopularLayout);

      id = R.id.search_type_transport_layout;
      View searchTypeTransportLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeTransportLayout == null) {
        break missingId;
      }
      SearchActivityTransportTypeLayoutBinding binding_searchTypeTransportLayout = SearchActivityTransportTypeLayoutBinding.bind(searchTypeTransportLayout);

      id = R.id.subscribe_layout;
      View subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }
      SearchActivitySubscribeLayoutBinding binding_subscribeLayout = SearchActivitySubscribeLayoutBinding.bind(subscribeLayout);

      id = R.id.uk_layout;
      View ukLayout = ViewBindings.findChildViewById(rootView, id);
      if (ukLayout == null) {
        break missingId;
      }
      UkLayoutBinding binding_ukLayout = UkLayoutBinding.bind(ukLayout);

      // The FrameLayout cast happens only here, after every lookup and every nested bind has
      // succeeded. A root of another type therefore fails with ClassCastException only once all
      // children were found.
      return new SearchActivityMainScreenBinding((FrameLayout) rootView,
          binding_directionsAndTimeLayout, mainLayout, binding_searchAboutAppLayout,
          binding_searchHistoryLayout, binding_searchPopularLayout, binding_searchTypeTransportLayout,
          binding_subscribeLayout, binding_ukLayout);
    }
    // This is reached only through a break, so it reports ids checked in this method. Failures
    // inside the shown nested binds leave through their own throw and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
