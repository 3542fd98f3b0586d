/*
 * Shows one or more trips of a booked order on a Google map, with the base screen's scrolling
 * detail list hidden. onCreate reads the order and the direction index from the intent and builds
 * the trip list. For a bus or train trip with a usable timetable id it starts a routes fetch;
 * otherwise it draws a straight line between the trip's two stops. Each fetch result reaches
 * showResult through onTaskCompleted, and showResult either starts the next trip's fetch or
 * matches routes to trips and draws them. setupMarkers hands each route to train, air or generic
 * drawing, all ending in updateCamera. When the map is not ready yet, setupMarkers sets
 * needSetupMarkers and onMapReadyCall replays it.
 */
package com.bellenor.obdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.base.BaseActivityDetailWithMap;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.common.DirectionJourney;
import com.bellenor.obdenia.common.DirectionRoute;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.LocationUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import md.svs.app.R;

/**
 * Implements the task listener to receive the routes fetch results, and the info window adapter to
 * give every marker a two-line content view.
 */
public class TripDetailActivityNewMapOnly extends BaseActivityDetailWithMap implements TaskInterfaces.ITaskResultListener, GoogleMap.InfoWindowAdapter
{
	/**
	 * Serves as the log tag, as the prefix of the bundle key below, and as the bundle key under
	 * which SavedState is stored.
	 */
	private static final String TAG = "TripDetailActivityNewMapOnly";

	private static final String BUNDLE_SCROLL_POSITION = TAG + ".BUNDLE_SCROLL_POSITION";
	/**
	 * Name of the routes fetch task, used both to check for a pending fetch and to match results
	 * in onTaskCompleted.
	 */
	public static final String TASK_GET_ALL_ROUTES = "TASK_GET_ALL_ROUTES";

	public static String NUMBER_OF_DIRECTION = "NUMBER_OF_DIRECTION";

	// ziskane parametre
	private List<ApiTrips.IApiTrip> trip = new ArrayList<>();
	/**
	 * Order read from the intent extra "order_state"; it supplies the journeys that fill the trip
	 * list and, for air trips, the forward journey.
	 */
	private OrderBillet oState;
	/**
	 * Frame inside the inflated middle layout that hosts mainRoot; its height is set to
	 * MATCH_PARENT each time content is shown.
	 */
	private RelativeLayout contentFrame;

	// data
	private final List<ApiGetAllRoutes.ApiGetAllRoutesResult> result = new ArrayList<>();

	// pomocne
	private int tripStopIndToShowMarker = -1;
	/**
	 * Set when a draw was requested before the map existed, so that onMapReadyCall can redraw once
	 * the map arrives.
	 */
	private Boolean needSetupMarkers = false;

	/**
	 * Becomes true after the first window focus change, so the resize in onWindowFocusChanged
	 * happens only once.
	 */
	boolean firstStart = false;

	/**
	 * Direction index from the intent; 0 builds one trip per route, and any other value builds a
	 * single trip from the first route.
	 */
	int numberOfDirection = 0;


	/**
	 * Returns an intent with no extras, so callers must add the "order_state" order, which
	 * onCreate dereferences, and may add NUMBER_OF_DIRECTION.
	 */
	public static Intent createIntent(Context context)
	{
		return new Intent(context, TripDetailActivityNewMapOnly.class);
	}


	/**
	 * Runs the sliding page toggles and the frame stretch only on the first focus change; later
	 * focus changes leave the layout as it is.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		Log.e("Window changed focus", " resize activity");
		if (!firstStart)
		{
			verticalSlidingPage.toggle(false);
			verticalSlidingPage.toggle(false);
			contentFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			firstStart = true;
		}
	}

	//region Map
	// //////////////////////////////////
	// ///////// Map
	// /////////////////////////////////

	private final static int PATH_SEGMENT_COLORS_STATE_NOTHING = 0;
	private final static int PATH_SEGMENT_COLORS_STATE_START = 1;
	private final static int PATH_SEGMENT_COLORS_STATE_CENTER = 2;
	private final static int PATH_SEGMENT_COLORS_STATE_END = 3;

	/**
	 * Places a station index relative to the boarding index and the alighting index. Example with
	 * start 2 and end 5: index 1 gives NOTHING, 2 gives START, 3 and 4 give CENTER, 5 gives END
	 * and 6 gives NOTHING. A negative start gives NOTHING for every index.
	 */
	static int getState(int pointStartInd, int pointEndInd, int segmentInd)
	{
		if (pointStartInd < 0 || segmentInd < pointStartInd) return PATH_SEGMENT_COLORS_STATE_NOTHING;
		if (segmentInd == pointStartInd) return PATH_SEGMENT_COLORS_STATE_START;
		else if (segmentInd < pointEndInd) return PATH_SEGMENT_COLORS_STATE_CENTER;
		else if (segmentInd == pointEndInd) return PATH_SEGMENT_COLORS_STATE_END;
		else return PATH_SEGMENT_COLORS_STATE_NOTHING;
	}

	/**
	 * Maps the color index used by setupMarkers to a polyline color. Indexes 4 and 5 share
	 * map_polyline5, and 0 or any unlisted value falls back to the primary color.
	 */
	static int getColorPrim(int color)
	{
		switch (color)
		{
			case 1:
				return GlobalContext.getColor(R.color.map_polyline1);
			case 2:
				return GlobalContext.getColor(R.color.map_polyline2);
			case 3:
				return GlobalContext.getColor(R.color.map_polyline3);
			case 4:
			case 5:
				return GlobalContext.getColor(R.color.map_polyline5);
			default:
				return GlobalContext.getColor(R.color.primary_normal);
		}
	}
	//endregion


	@Override
	public void initialActivityConfig()
	{
		// Sets up the base activity's chrome: back button, title and top bar shown; logo, social
		// button, top background part and mid content title hidden.
		hideBackButton(false);
		hideRightSocialButton(true);
		hideTopTitle(false);
		hideTopLogo(true);
		hideTopBarLayout(false);
		hideBottomBarLayout(false);
		hideAdditionalMiddleMargin(true);
		hideTopBackgroundPart(true);
		hideMidContentTitle(true);
		hideBottomBarLayout(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The base activity's views used below (thisBaseViewMidScroll, middlePartLayoutRoot,
		// handle, mainRoot) are touched only after the base onCreate has run.
		super.onCreate(savedInstanceState);
		Log.d("ORDER_KNOW", "Start TripDetailActivityNewMapOnly");

		setActivityTitle(getString(R.string.trip_detail_title));
		thisBaseViewMidScroll.setVisibility(View.GONE);
		// layout

		middlePartLayoutRoot.setVisibility(View.VISIBLE);
		// Inflates with thisMidContentLayout only as the source of layout params (attachToRoot is
		// false); the view is then added to middlePartLayoutRoot instead.
		middlePartView = LayoutInflater.from(this).inflate(R.layout.base_activity_detail_with_map_scroll_view_new, thisMidContentLayout, false);
		middlePartLayoutRoot.addView(middlePartView);

		View middleView = middlePartView;
		// Hides the handle and collapses its height to zero, so the map-only screen has no visible
		// drag handle.
		handle.setVisibility(View.GONE);
		handle.getLayoutParams().height = 0;

		// ziskane parametre
		oState = (OrderBillet) getIntent().getParcelableExtra("order_state");

		// A missing extra gives 0, which means one trip per route.
		numberOfDirection = getIntent().getIntExtra(NUMBER_OF_DIRECTION, 0);

		// Moves the base activity's mainRoot into content_frame of the inflated layout.
		contentFrame = (RelativeLayout) middleView.findViewById(R.id.content_frame);
		contentFrame.addView(mainRoot);

		getScrollContentFrame().setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		getScrollContentFrame().setMaximumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// With direction 0, the list gets the first trip of direction 0 of every route in the
		// first journey, so trip i belongs to route i. Example: 3 routes give 3 trips. Any other
		// direction takes only the first route's trip in that direction.
		if(numberOfDirection == 0)
		{
			for(int i = 0; i < ((DirectionJourney) oState.getJourneys().get(0)).getRoutes().size(); i++)
			{
				// Path through the order: journey 0, then route i, then its route's direction list
				// at numberOfDirection, then that direction's first trip.
				ApiTrips.IApiTrip trip1 = (ApiTrips.IApiTrip) ((ApiGetRoutes.IApiRouteDir) ((DirectionRoute) ((DirectionJourney) oState.getJourneys().get(0)).getRoutes().get(i)).getRoute().getDirs().get(numberOfDirection)).getTrips().get(0);
				this.trip.add(trip1);
				Log.w("okh", "route tt " + trip1.getTimetableId());
			}
		}
		else
		{
			ApiTrips.IApiTrip trip1 = (ApiTrips.IApiTrip) ((ApiGetRoutes.IApiRouteDir) ((DirectionRoute) ((DirectionJourney) oState.getJourneys().get(0)).getRoutes().get(0)).getRoute().getDirs().get(numberOfDirection)).getTrips().get(0);
			this.trip.add(trip1);
		}




		// init data
		tripStopIndToShowMarker = -1;

		// Results fetched before recreation are kept only while a fetch is still pending, so the
		// pending result lines up with its trip.
		if (savedInstanceState != null && getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null))
		{
			// Reads the key written in onSaveInstanceState; the restored results come before any
			// new result, so positions still line up with trip indexes.
			SavedState savedState = savedInstanceState.getParcelable(TAG);
			if (savedState != null && savedState.result != null) result.addAll(savedState.result);
		}

		// Only the first trip decides whether fetching starts: it must be a bus or train trip
		// whose timetable id is neither empty nor "0". Later trips are checked in showResult as
		// results come in.
		if ((this.trip.get(0).getTrans() == ApiEnums.ApiTrans.BUS || this.trip.get(0).getTrans() == ApiEnums.ApiTrans.TRAIN) && !TextUtils.isEmpty(this.trip.get(0).getTimetableId()) && !"0".equals(this.trip.get(0).getTimetableId()))
		{
			// Also asks the view model for the same timetable's routes, next to the task fragment
			// fetch below.
			getViewModel().getAllRoutes(this.trip.get(0).getTimetableId());


			// Skips starting a fetch when one with the same name survived recreation; its result
			// still arrives through onTaskCompleted.
			if (!getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null))
			{
				ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(this.trip.get(0));
				getTaskFragment().executeTask(TASK_GET_ALL_ROUTES, param, null, null);
			}
		}
		else
		{
			// Non-fetchable first trip: draws it at once as a straight line between its two stops.
			showTrip();
		}

	}

	/**
	 * Scrolls to the start and then runs onPreviewModeChanged, which redraws the markers with an
	 * animated camera.
	 */
	public void handleClick() {
		onScrollContentToStart();
		onPreviewModeChanged(false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the fetched results; onCreate reloads them only when a fetch is still pending.
		outState.putParcelable(TAG, new SavedState(result));
	}

	@Override
	public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult taskResult, Bundle b)
	{
		// A valid result is appended and drawn by showResult. An invalid one only shows an error,
		// so no further trip's fetch is started after it.
		if (TASK_GET_ALL_ROUTES.equals(taskName))
		{
			if (taskResult.isValidResult()) showResult((ApiGetAllRoutes.ApiGetAllRoutesResult) taskResult);
			else getDialogsFragment().showErrorMsg(GC, taskResult, true);
		}
	}

	/**
	 * No detail list is shown on this screen, so the scroll position to restore is always the top.
	 */
	@Override
	public int getContentScrollPosition()
	{
		return 0;
	}

	/**
	 * Redraws with an animated camera, since preview mode changes which stations get markers in
	 * setupMarkers and setupTrainMarkers.
	 */
	@Override
	public void onPreviewModeChanged(boolean oldPreviewMode)
	{
		super.onPreviewModeChanged(oldPreviewMode);
		setupMarkers(true, getRouteIfCan());
	}


	/**
	 * Returning null lets the map keep its default info window frame and fill it with
	 * getInfoContents.
	 */
	@Override
	public View getInfoWindow(Marker marker)
	{
		return null;
	}

	/**
	 * Puts the marker title in text1 and the snippet in text2, hiding text2 when the snippet is
	 * empty. Snippets built in setupMarkers can hold a station name and a time on two lines.
	 */
	@Override
	public View getInfoContents(Marker marker)
	{
		View v = getLayoutInflater().inflate(R.layout.trip_detail_map_info_content, null);
		TextView text1 = (TextView) v.findViewById(R.id.text1);
		TextView text2 = (TextView) v.findViewById(R.id.text2);
		text1.setText(marker.getTitle());
		if (TextUtils.isEmpty(marker.getSnippet())) text2.setVisibility(View.GONE);
		else
		{
			text2.setVisibility(View.VISIBLE);
			text2.setText(marker.getSnippet());
		}
		return v;
	}

	/**
	 * Pairs result i with trip i by position and keeps each route whose id equals that trip's
	 * route id. Example: results for trips 0 and 1, where trip 0 has route id A and trip 1 has B,
	 * give the A route from result 0 and then the B route from result 1. Returns null when there
	 * are no results or no route matched; callers then draw the plain straight-line trip.
	 */
	private List<ApiGetAllRoutes.ApiTtRoute> getRouteIfCan()
	{
		Log.e("okh", "getRouteIfCan");
		if (result.isEmpty())
			return null;
		List<ApiGetAllRoutes.ApiTtRoute> list = new ArrayList<>();

		for (int i = 0; i < result.size(); i++)
		{
			for (ApiGetAllRoutes.ApiTtRoute r : result.get(i).getRoutes())
			{
				// A lookup failure, such as having more results than trips, is logged and skips
				// only that route.
				try
				{
					Log.e("okh", "iterate " + r.getRouteId() + ", " + trip.get(i).getRouteId());
					if (EqualsUtils.equalsCheckNull(r.getRouteId(), trip.get(i).getRouteId()))
					{
						list.add(r);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		Log.e("okh", "return size " + list.size());
		return !list.isEmpty() ? list : null;
	}

	// ///////////////////////////////
	// /// Show/set data
	// ///////////////////////////////


	private void showResult(ApiGetAllRoutes.ApiGetAllRoutesResult result)
	{
		// Results are appended in arrival order, and each fetch is for the trip at the current
		// result count, so result i belongs to trip i. getRouteIfCan and tripIndexOf rely on this.
		this.result.add(result);
		if (this.result.size() < trip.size())
		{
			// Index of the next trip without a result. Example: with 3 trips and the first result
			// just added, pos is 1.
			int pos = this.result.size();
			// Uses the same fetch criterion as onCreate. A fetchable trip continues the chain, and
			// its result comes back through onTaskCompleted into this method.
			if ((this.trip.get(pos).getTrans() == ApiEnums.ApiTrans.BUS || this.trip.get(pos).getTrans() == ApiEnums.ApiTrans.TRAIN) && !TextUtils.isEmpty(this.trip.get(pos).getTimetableId()) && !"0".equals(this.trip.get(pos).getTimetableId()))
			{
				getViewModel().getAllRoutes(trip.get(pos).getTimetableId());


				if (!getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null))
				{
					ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(trip.get(pos));
					getTaskFragment().executeTask(TASK_GET_ALL_ROUTES, param, null, null);
				}
			}
			else
			{
				// The next trip needs no fetch, so drawing happens with the results gathered so
				// far; this trip and every later one get no result.
				List<ApiGetAllRoutes.ApiTtRoute> route = getRouteIfCan();

				if (route != null)
				{
					showRoute(route);
				}
				else
				{
					showTrip();
				}
			}
		}
		else if (this.result.size() == trip.size())
		{
			// Every trip now has a result: draws the matched routes, or the straight-line trip
			// when none matched.
			List<ApiGetAllRoutes.ApiTtRoute> route = getRouteIfCan();

			if (route != null)
			{
				showRoute(route);
			}
			else
			{
				showTrip();
			}
		}
	}

	/**
	 * Draws the matched routes with a direct camera move, then shows the content and stretches the
	 * content frame.
	 */
	private void showRoute(List<ApiGetAllRoutes.ApiTtRoute> route)
	{
		setupMarkers(false, route);
		showContent();
		verticalSlidingPage.toggle(false);
		contentFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/**
	 * Finds the boarding station (the first match of the trip's start stop, flag true) and the
	 * alighting station (the first later match of its end stop, flag false). Example: stations A,
	 * B, C, D for a trip from B to D give {1, 3}. If the boarding stop is found but the alighting
	 * stop is not, both reset to -1, so getState returns NOTHING for every station.
	 */
	private Integer[] getIndexes(ApiGetAllRoutes.ApiTtRoute route)
	{
		// dve zastavky - index 0 a 1

		Integer[] indexes = new Integer[]{-1, -1};
		// Identifies the trip owning this route, so the start and end stops are taken from the
		// right trip.
		int tripInd = tripIndexOf(route);

		for (int i = 0; i < route.getStations().size(); i++)
		{
			ApiGetAllRoutes.ApiTtStop s = route.getStations().get(i);
			if (indexes[0] == -1 && s.correspondsTo(trip.get(tripInd).getStopFrom(), true))
			{
				indexes[0] = i;
			}
			else if (indexes[0] >= 0 && s.correspondsTo(trip.get(tripInd).getStopTo(), false))
			{
				indexes[1] = i;
				break;
			}
		}
		if (indexes[0] != -1 && indexes[1] == -1) indexes[0] = -1;

		return indexes;
	}

	/**
	 * Index of the trip whose fetched result holds the given route.
	 */
	private int tripIndexOf(ApiGetAllRoutes.ApiTtRoute route)
	{
		for (int i = 0; i < result.size(); i++)
		{
			for (ApiGetAllRoutes.ApiTtRoute r : result.get(i).getRoutes())
			{
				if (r == route) return i;
			}
		}
		// A route found in no result maps to trip 0.
		return 0;
	}


	/**
	 * Draws the first trip as a straight line between its stops, with no fetched route data.
	 */
	private void showTrip()
	{
		setupMarkers(false, null);
		showContent();
		verticalSlidingPage.toggle(false);
		verticalSlidingPage.toggle(false);
		verticalSlidingPage.toggle(false);
		contentFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	public void onMapReadyCall()
	{
		// Acts only when a setupMarkers call was deferred because the map was missing; the redraw
		// uses the routes matched so far and an animated camera.
		if (needSetupMarkers)
		{
			// This runs at once and cancels its timer, so it runs only once. The map is touched on
			// the UI thread, as Google Maps requires.
			final Timer timer = new Timer();
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					timer.cancel();
					runOnUiThread(() -> {
						setupMarkers(true, getRouteIfCan());

					});
				}
			}, 0,(long) 500e6);
		}
	}

	/**
	 * Draws flight legs taken from the order's forward journey rather than from fetched routes.
	 * Unlike setupMarkers it does not clear the map, so the legs are added on top of what is
	 * already drawn.
	 */
	private void setupMarkersAir(boolean moveCamera)
	{
		GoogleMap map = getMap();
		if (null == map)
		{
			needSetupMarkers = true;
			tripStopIndToShowMarker = -1;
			return;
		}

		needSetupMarkers = false;
		map.setInfoWindowAdapter(this);


		// A null forward draws nothing; the routes of earlier trips stay on the map.
		if (oState.getForward() == null) return;

		// Path: forward journey 0, then route 0 as an air route, then direction numberOfDirection,
		// then its list of flight legs.
		List<ApiTripBases.ApiTripAir> tripAirs = ((ApiGetRoutes.ApiRouteDirAir) ((ApiGetRoutes.ApiRouteAir) ((DirectionRoute) ((DirectionJourney) oState.getForward().getJourneys().get(0)).getRoutes().get(0)).getRoute()).getDirs().get(numberOfDirection)).getTrips();

		int strokeColor = GlobalContext.getColor(R.color.primary_normal);
		boolean isPreview = isPreviewMode();
		PolylineOptions polylineOptions;

		// One options object collects the points of every leg, and the polyline is added after
		// each leg.
		polylineOptions = new PolylineOptions().color(GlobalContext.getColor(R.color.primary_normal)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
		// Whether any leg is drawn depends only on the first trip's canShowOnMap.
		if (trip.get(0).canShowOnMap())
		{
			// obber way
			LatLngBounds.Builder builder = LatLngBounds.builder();
			ApiTripBases.ApiTripAir tripAir;
			LatLng currLatLng;
			LatLng currLatLng1;
			for (int i = 0; i < tripAirs.size(); i++)
			{
				tripAir = tripAirs.get(i);
				// path
				currLatLng = new LatLng(Double.parseDouble(tripAir.getDeparture_lat()), Double.parseDouble(tripAir.getDeparture_lon()));
				currLatLng1 = new LatLng(Double.parseDouble(tripAir.getArrival_lat()), Double.parseDouble(tripAir.getArrival_lon()));

				polylineOptions.add(currLatLng);
				polylineOptions.add(currLatLng1);
				getMap().addPolyline(polylineOptions);
				map.addMarker(GC.getMapPinCache().createMarkerOptions(strokeColor, -1, true, isPreview, 0).position(currLatLng).title(tripAir.getStopFrom().getNamePrimary()).snippet(tripAir.getStopFrom().getNameSecondary()));
				map.addMarker(GC.getMapPinCache().createMarkerOptions(strokeColor, -1, true, isPreview, 0).position(currLatLng1).title(tripAir.getStopTo().getNamePrimary()).snippet(tripAir.getStopTo().getNameSecondary()));

				// The camera bounds cover the first leg's departure and the arrival of every leg.
				if (i == 0) builder.include(currLatLng);
				builder.include(currLatLng1);
			}
			updateCamera(null, builder, moveCamera);
		}

		tripStopIndToShowMarker = -1;
	}

	/**
	 * Main drawing routine. Without a map it only records the need to redraw. Otherwise it clears
	 * the map, then draws either the straight-line trip (routes null) or each route according to
	 * its trip's transport type.
	 */
	private void setupMarkers(boolean moveCamera, List<ApiGetAllRoutes.ApiTtRoute> routes)
	{
		GoogleMap map = getMap();
		if (map == null)
		{
			needSetupMarkers = true;
			tripStopIndToShowMarker = -1;
			return;
		}

		needSetupMarkers = false;
		// Clearing first keeps a redraw, for example after a preview mode change, from piling up
		// duplicate markers and lines.
		map.clear();
		map.setInfoWindowAdapter(this);

		boolean isPreview = isPreviewMode();
		PolylineOptions polylineOptions;

		polylineOptions = new PolylineOptions().color(getColorPrim(0)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
		if (routes == null)
		{
			if (trip.get(0).canShowOnMap())
			{

				// obber way
				LatLngBounds.Builder builder = LatLngBounds.builder();
				Marker optMarker = null;
				LatLng currLatLng;
				LatLng currLatLng1;


				currLatLng = LocationUtils.convertLocPoint(trip.get(0).getStopFrom().getLocPoint());
				currLatLng1 = LocationUtils.convertLocPoint(trip.get(0).getStopTo().getLocPoint());


				polylineOptions = new PolylineOptions().color(getColorPrim(0)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
				polylineOptions.add(currLatLng);
				polylineOptions.add(currLatLng1);
				getMap().addPolyline(polylineOptions);

				Marker m = map.addMarker(GC.getMapPinCache().createMarkerOptions(getColorPrim(0), -1, true, isPreview, 0).position(currLatLng).title(trip.get(0).getStopFrom().getNamePrimary()).snippet(trip.get(0).getStopFrom().getNameSecondary()));

				Marker m2 = map.addMarker(GC.getMapPinCache().createMarkerOptions(getColorPrim(0), -1, true, isPreview, 0).position(currLatLng1).title(trip.get(0).getStopTo().getNamePrimary()).snippet(trip.get(0).getStopTo().getNameSecondary()));

				// A stored stop index of 0 selects the start marker and 1 the end marker; any
				// other value selects none, so the camera fits both stops.
				optMarker = tripStopIndToShowMarker == 0 ? m : tripStopIndToShowMarker == 1 ? m2 : null;

				builder.include(currLatLng);
				builder.include(currLatLng1);


				updateCamera(optMarker, builder, moveCamera);

			}
			return;
		}
		// Bounds and color index are shared across all generic routes, so later routes continue
		// the color cycle and the camera fits every station included so far.
		LatLngBounds.Builder builder = LatLngBounds.builder();
		int colorType = 0;
		for (int k = 0; k < routes.size(); k++)
		{
			int tripInd = tripIndexOf(routes.get(k));
			// Train routes and air trips have their own drawing methods; every other transport
			// type takes the generic station walk below.
			if (trip.get(tripInd).getTrans() == ApiEnums.ApiTrans.TRAIN)
			{
				setupTrainMarkers(moveCamera, routes.get(k), tripInd);
			}
			else if (trip.get(tripInd).getTrans() == ApiEnums.ApiTrans.AIR)
			{
				// The air branch ignores this route and draws the legs from the order's forward
				// journey.
				setupMarkersAir(moveCamera);
			}
			else
			{
				ApiGetAllRoutes.ApiTtRoute route = routes.get(k);
				Log.e("okh", "get route " + k);
				if (route != null)
				{
					Integer[] indexes = getIndexes(route);
					Log.e("okh", "route size " + indexes.length);
					Log.e("okh", "route can " + route.getCanShowOnMap());
					if (route.getCanShowOnMap())
					{
						// Groups the pending polylines by color index; a new color index gets its
						// own list.
						HashMap<Integer, List<PolylineOptions>> map2 = new HashMap<>();
						map2.put(colorType, new ArrayList<>());

						Marker optMarker = null;
						ApiGetAllRoutes.ApiTtStop s;
						LatLng n;
						// True until the boarding point first starts a segment. Until then a match
						// on the primary name alone is enough; afterwards both names must match.
						boolean f = true;
						for (int i = 0; i < route.getStations().size(); i++)
						{
							int state = getState(indexes[0], indexes[1], i);
							s = route.getStations().get(i);

							Log.e("okh", "route " + i + ", state - " + state);
							// Station without a valid location: first tries its neighbour (the
							// next one for index 0, otherwise the previous one). If that is
							// invalid too, it scans backwards from i, or forwards from 0, for the
							// nearest valid station. Later steps use the substitute station s, but
							// the name match below still uses station i.
							if (!s.getLocPoint().isValid())
							{
								Log.e("okh", "not valid 1 " + s.getLocPoint());
								if (i == 0)
								{
									if (route.getStations().size() - 1 != 0)
										s = route.getStations().get(1);
								}
								else s = route.getStations().get(i - 1);

								if (!s.getLocPoint().isValid())
								{
									Log.e("okh", "not valid 2 " + s.getLocPoint());
									if (i != 0)
									{
										s = route.getStations().get(i);
										for (int i2 = i; i2 >= 0; i2--)
										{
											if (route.getStations().get(i2).getLocPoint().isValid())
											{
												Log.e("okh", "got 2-2 at " + i2);
												s = route.getStations().get(i2);
												break;
											}
										}
									}
									else
									{
										s = route.getStations().get(0);
										for (int i2 = 0; i2 < route.getStations().size(); i2++)
										{
											if (route.getStations().get(i2).getLocPoint().isValid())
											{
												Log.e("okh", "got 2-1 at " + i2);
												s = route.getStations().get(i2);
												break;
											}
										}
									}
								}

							}
							// If even the fallback station has no valid location, this station
							// adds no line and no marker.
							if (s.getLocPoint().isValid())
							{
								n = LocationUtils.convertLocPoint(s.getLocPoint());
								Log.e("okh", "start point adding " + trip.get(tripInd).getStopFrom().getNamePrimary());
								Log.e("okh", "start point adding " + route.getStations().get(i).getNamePrimary());

								Log.e("okh", "start point adding " + trip.get(tripInd).getStopFrom().getNameSecondary());
								Log.e("okh", "start point adding " + route.getStations().get(i).getNameSecondary());
								// Station i matching the trip's start stop ends the current
								// polyline here and starts a new one at this point.
								if ((trip.get(tripInd).getStopFrom().getNamePrimary().equals(route.getStations().get(i).getNamePrimary()) && trip.get(tripInd).getStopFrom().getNameSecondary().equals(route.getStations().get(i).getNameSecondary())) || ((trip.get(tripInd).getStopFrom().getNamePrimary().equals(route.getStations().get(i).getNamePrimary())) && f))
								{
									Log.e("okh", "start point added");
									if (map2.get(colorType) != null)
									{
										polylineOptions.add(n);
										map2.get(colorType).add(polylineOptions);

										Log.e("okh", "start point added 1");
									}

									// The first trip's route restarts at color index 0; later
									// trips keep the current color index.
									if (tripInd == 0) colorType = 0;
									if (map2.get(colorType) == null) map2.put(colorType, new ArrayList<>());
									polylineOptions = new PolylineOptions().color(getColorPrim(colorType)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
									polylineOptions.add(n);
									map2.get(colorType).add(polylineOptions);

									f = false;
								}
								//region missed line
								// add line
								if (state == PATH_SEGMENT_COLORS_STATE_NOTHING && i > 1)
								{
									// previous stop with a valid location, if possible
									ApiGetAllRoutes.ApiTtStop prev = route.getStations().get(i - 1);
									if (!prev.getLocPoint().isValid())
									{
										if (i - 1 == 0)
										{
											if (route.getStations().size() - 1 != 0)
												prev = route.getStations().get(1);
										}
										else prev = route.getStations().get(i - 2);

										if (!prev.getLocPoint().isValid())
										{
											if (!(i - 1 == 0 || i - 1 == 1))
											{
												prev = route.getStations().get(i - 3);
											}
											else if (i - 1 != route.getStations().size() - 2)
											{
												prev = route.getStations().get(i + 1);
											}
										}

									}
									LatLng nn = LocationUtils.convertLocPoint(prev.getLocPoint());
									// After boarding, the first such gap switches to color index 5
									// and starts a new polyline; later gaps stay on 5 because of
									// the colorType check.
									if (!f && colorType != 5)
									{

										if (map2.get(colorType) != null)
										{
											polylineOptions.add(nn);
											map2.get(colorType).add(polylineOptions);
										}

										colorType = 5;
										map2.put(colorType, new ArrayList<>());
										polylineOptions = new PolylineOptions().color(getColorPrim(colorType)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
										polylineOptions.add(nn);
										nn = LocationUtils.convertLocPoint(s.getLocPoint());
										polylineOptions.add(nn);
									}
									else if (map2.get(colorType) == null) map2.put(colorType, new ArrayList<>());

									// add to map
									map2.get(colorType).add(polylineOptions);
									polylineOptions = new PolylineOptions().color(getColorPrim(colorType)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
									polylineOptions.add(nn);
									n = LocationUtils.convertLocPoint(s.getLocPoint());
									polylineOptions.add(n);

									// add to map
									map2.get(colorType).add(polylineOptions);
								}
								//endregion
								//region new line
								if (s.getPointChange() == 1)
								{
									// add new line
									LatLng nn = LocationUtils.convertLocPoint(s.getLocPoint());
									polylineOptions.add(nn);
									if (map2.get(colorType) != null)
									{
										// add to map
										polylineOptions.add(nn);
										map2.get(colorType).add(polylineOptions);
									}
									colorType += 1;
									if (colorType >= 5) colorType = 0;
									polylineOptions = new PolylineOptions().color(getColorPrim(colorType)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
									polylineOptions.add(nn);
									if (map2.get(colorType) == null) map2.put(colorType, new ArrayList<>());
									map2.get(colorType).add(polylineOptions);
								}

								//endregion
								n = LocationUtils.convertLocPoint(s.getLocPoint());
								if (s.getLocPoint().isValid())
								{


									// A station with no station name gets no marker and no
									// polyline point, and is left out of the camera bounds.
									if (s.getStationName() != null)
									{
										// In preview mode only the first and last stations and the
										// trip's start and end stops get markers; outside preview
										// every named station does.
										if (!isPreview || (i == 0 || i + 1 == route.getStations().size() || s.correspondsTo(trip.get(tripInd).getStopFrom(), true) || s.correspondsTo(trip.get(tripInd).getStopTo(), false)))
										{
											MarkerOptions o = GC.getMapPinCache().createMarkerOptions(getColorPrim(colorType), -1, true, isPreview, 0).position(n).title(s.getPointName());
											// The snippet is the station name on its own line, if
											// any, followed by one time when arrival equals
											// departure, otherwise "arrival - departure".
											String str = s.getStationName().isEmpty() ? "" : s.getStationName() + "\n";
											if (s.getDeparture().equals(s.getArrival()))
												str += TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(s.getDeparture());
											else
												str += TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(s.getArrival()) + " - " + TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(s.getDeparture());
											o.snippet(str);

											Marker m = map.addMarker(o);

											//region notification
											if (i == tripStopIndToShowMarker)
											{
												optMarker = m;
												m.showInfoWindow();
											}
											//endregion
										}

										//region new line
										polylineOptions.add(n);
										// A transfer station starts a fresh polyline colored by
										// the station's change id.
										if (s.isTransfer() == true)
										{
											polylineOptions = new PolylineOptions().color(getColorPrim(s.getChangeId())).width(getResources().getDimensionPixelSize(R.dimen.dp4));
											polylineOptions.add(n);
											map2.get(colorType).add(polylineOptions);
										}
										//endregion

										builder.include(n);
									}
									//region staying
									if (s.getChanges().size() >= 1)
									{
										if (map2.get(colorType) != null)
										{
											polylineOptions.add(n);
											map2.get(colorType).add(polylineOptions);
										}

										colorType += 1;
										if (colorType >= 5) colorType = 0;
										PolylineOptions changesPolylineOptions = new PolylineOptions().color(getColorPrim(colorType)).width(getResources().getDimensionPixelSize(R.dimen.dp4));

										for (ApiGetAllRoutes.ApiTtChanges chan : s.getChanges())
										{
											// changes
											LatLng nn = LocationUtils.convertLocPoint(chan.getStationPoint());

											// path
											changesPolylineOptions.add(nn);

											// markers
											MarkerOptions o = GC.getMapPinCache().createMarkerOptions(getColorPrim(colorType), getColorPrim(colorType), true, isPreview, 0).position(nn).title(chan.getPointName());
											String str2 = chan.getStationName() + "\n";
											str2 += TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(chan.getDeparture());
											o.snippet(str2);
											map.addMarker(o);
										}

										if (map2.get(colorType) == null)
											map2.put(colorType, new ArrayList<>());
										// add to map
										map2.get(colorType).add(changesPolylineOptions);
									}
									//endregion
								}

							}

							// Adds each polyline gathered in map2 so far to the map, grouped by
							// color index.
							for (Map.Entry<Integer, List<PolylineOptions>> mapa : map2.entrySet())
							{
								for (PolylineOptions p : mapa.getValue())
								{
									map.addPolyline(p);
								}
							}

							updateCamera(optMarker, builder, moveCamera);
						}
					}
				}
			}
		}
		tripStopIndToShowMarker = -1;
	}

	/**
	 * Draws one primary-colored line through every valid station of a train route, plus colored
	 * lines for stations with more than one change. It neither clears the map nor sets
	 * needSetupMarkers, so with no map nothing is drawn or deferred.
	 */
	private void setupTrainMarkers(boolean moveCamera, ApiGetAllRoutes.ApiTtRoute route, int index)
	{
		GoogleMap map = getMap();
		if (map != null)
		{

			map.setInfoWindowAdapter(this);

			int strokeColor = GlobalContext.getColor(R.color.primary_normal);
			boolean isPreview = isPreviewMode();
			PolylineOptions polylineOptions;

			polylineOptions = new PolylineOptions().color(GlobalContext.getColor(R.color.primary_normal)).width(getResources().getDimensionPixelSize(R.dimen.dp4));
			// A route that is null or cannot be shown adds nothing to the map.
			if (route != null && route.getCanShowOnMap())
			{

				// obber way
				List<PolylineOptions> polylineOptionsOfChangeList = new ArrayList<>();
				LatLngBounds.Builder builder = LatLngBounds.builder();
				Marker optMarker = null;
				ApiGetAllRoutes.ApiTtStop s;
				LatLng n;
				for (int i = 0; i < route.getStations().size(); i++)
				{
					s = route.getStations().get(i);

					if (s.getLocPoint().isValid())
					{
						n = LocationUtils.convertLocPoint(s.getLocPoint());


						// Same preview rule as the generic walk: first and last stations plus the
						// trip's start and end stops.
						if (!isPreview || (i == 0 || i + 1 == route.getStations().size() || s.correspondsTo(trip.get(index).getStopFrom(), true) || s.correspondsTo(trip.get(index).getStopTo(), false)))
						{
							Marker m = null;
							MarkerOptions o = GC.getMapPinCache().createMarkerOptions(strokeColor, -1, true, isPreview, 0).position(n).title(s.getPointName());
							String str = (s.getStationName() != null && !s.getStationName().isEmpty()) ? s.getStationName() + "\n" : "";
							if (s.getDeparture().equals(s.getArrival()))
								str += TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(s.getDeparture());
							else
								str += TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(s.getArrival()) + " - " + TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(s.getDeparture());
							o.snippet(str);


							m = map.addMarker(o);
							if (i == tripStopIndToShowMarker)
							{
								optMarker = m;
								m.showInfoWindow();
							}

						}
						// Only stations with a valid location add a point to the line and the
						// bounds.
						polylineOptions.add(n);
						builder.include(n);
					}

					// changes
					if (s.getChanges().size() > 1)
					{
						// Picks color 1 for the first change line, 2 or 3 for the next ones, and 4
						// for the fifth line and every later one. Example: with two lines already
						// stored, the third gets color 3.
						int colorType = 0;
						if (polylineOptionsOfChangeList.isEmpty()) colorType = 1;
						else if (polylineOptionsOfChangeList.size() >= 4) colorType = 4;
						else colorType = polylineOptionsOfChangeList.size() + 1;


						int id = R.color.primary_normal;
						try {
							// Looks up the color resource named "map_polyline" plus the index; the
							// primary color is the default if the lookup throws.
							id = getResources().getIdentifier("map_polyline" + colorType, "color", getPackageName());
						} catch (Exception e) {

						}

						PolylineOptions changePolylineOptions = new PolylineOptions().color(GlobalContext.getColor(id)).width(getResources().getDimensionPixelSize(R.dimen.dp4));

						for (ApiGetAllRoutes.ApiTtChanges chan : s.getChanges())
						{
							// changes
							LatLng nn = LocationUtils.convertLocPoint(chan.getStationPoint());

							// path
							changePolylineOptions.add(nn);

							// markers
							MarkerOptions o = GC.getMapPinCache().createMarkerOptions(strokeColor, -1, true, isPreview, 0).position(nn).title(chan.getPointName());
							String str2 = chan.getStationName() + "\n";
							str2 += TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(chan.getDeparture());
							o.snippet(str2);
							map.addMarker(o);
						}

						// add to map
						polylineOptionsOfChangeList.add(changePolylineOptions);
					}
				}

				// The main line is added first and the change lines after it, so the change lines
				// draw on top.
				map.addPolyline(polylineOptions);

				for (PolylineOptions p : polylineOptionsOfChangeList)
				{
					map.addPolyline(p);
				}

				updateCamera(optMarker, builder, moveCamera);
			}
		}

		tripStopIndToShowMarker = -1;
	}

	/**
	 * Defers the camera change until the map view's next layout pass. A marker gives a zoom of 10
	 * centered on it; otherwise the camera fits the bounds with dp32 padding. moveCamera true
	 * animates and false jumps.
	 */
	private void updateCamera(final Marker optMarker, final LatLngBounds.Builder optBounds, final boolean moveCamera)
	{
		final GoogleMap map = getMap();
		if (map != null)
		{
			final View mapView = getMapFragment().getView();

			if (mapView != null)
			{
				getMapFragment().getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						// Removing the listener first makes each call move the camera only once.
						mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						mapView.post(() -> {
							try
							{
								CameraUpdate update;
								// LatLngBounds.Builder.build throws IllegalStateException when no
								// point was included; that error, like any other here, is only
								// logged.
								if (optMarker != null) update = CameraUpdateFactory.newLatLngZoom(optMarker.getPosition(), 10);
								else update = CameraUpdateFactory.newLatLngBounds(optBounds.build(), getResources().getDimensionPixelOffset(R.dimen.dp32));

								if (moveCamera) map.animateCamera(update);
								else map.moveCamera(update);

							}
							catch (Exception e)
							{
								Log.e("Map builder", e.toString());
							}
						});
					}
				});
			}
		}

	}

	/**
	 * Parcelable holder for the fetched results list, saved across activity recreation.
	 */
	private static class SavedState extends ApiBase.ApiParcelable
	{
		final List<ApiGetAllRoutes.ApiGetAllRoutesResult> result;

		/**
		 * Rebuilds a SavedState from the app's data input.
		 */
		public static final ApiBase.ApiCreator<SavedState> CREATOR = new ApiBase.ApiCreator<SavedState>()
		{
			@Override
			public SavedState create(ApiDataIO.ApiDataInput in)
			{
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size)
			{
				return new SavedState[size];
			}
		};

		SavedState(List<ApiGetAllRoutes.ApiGetAllRoutesResult> result)
		{
			this.result = result;
		}

		SavedState(ApiDataIO.ApiDataInput in)
		{
			// Reads the optional list written by save; onCreate copies its entries into its own
			// list instead of keeping this one.
			result = in.readOptImmutableList(ApiGetAllRoutes.ApiGetAllRoutesResult.CREATOR);
		}

		@Override
		public void save(ApiDataIO.ApiDataOutput out, int flags)
		{
			// Writes the list as an optional value, so a null list is allowed and comes back as
			// null.
			out.writeOpt(result, flags);
		}
	}
}
