package com.bellenor.obdenia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.SearchResultActivityMethods;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.LangUtilsKt;
import com.bellenor.obdenia.view.PathSegment;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import md.svs.app.R;

import org.joda.time.Duration;

/**
 * Activity that hosts the stop list and receives the route-fetch result; its static helpers take
 * the parent layout and Activity as arguments, so other screens can reuse them without this
 * activity.
 */
public class TripDetailActivityNewWithoutMap extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    public static final boolean TESTILKA_BUS = true;
    /**
     * Also used as the intent extra key for the trip, so createIntent and onCreate must agree on
     * it.
     */
    public static final String TAG = "TripDetailActivityNewWithoutMap";

    /**
     * Static and shared by all callers: showResult, showTrips and onCreate write it, and
     * addTripStop reads it to pick BUS/TRAIN or AIR path colours; any other value keeps the
     * state-based colours.
     */
    public static ApiEnums.ApiTrans TRANSPORT_TYPE;
    /**
     * Static counter fed to getColorPrim; addTripStop increments it once per row that shows a
     * transfer block, and nothing in this class resets it, so it keeps growing across calls.
     */
    public static int colorId = 0;

    /**
     * Trip read from the launching intent in onCreate; every drawing path in createRoutesView and
     * onTaskCompleted uses it.
     */
    private ApiTrips.IApiTrip tripForRoutesView;
    private LinearLayout stopsParent;
    /**
     * Cached fetch result; once set, createRoutesView draws from it instead of starting another
     * request.
     */
    private ApiGetAllRoutes.ApiGetAllRoutesResult routesResult;

    /**
     * The trip is stored under TAG and read back in onCreate with getParcelableExtra.
     */
    public static Intent createIntent(Context context, ApiTrips.IApiTrip trip) {
        return new Intent(context, TripDetailActivityNewWithoutMap.class).putExtra(TAG, trip);
    }

    /**
     * Finds the route whose id matches the trip's route id by linear scan, falling back to the
     * first route. Example: routes with ids 5 and 7 and trip route id 7 give the second route,
     * while trip route id 9 gives the first. It returns null only when the result, its route list
     * or that list is empty.
     */
    public static ApiGetAllRoutes.ApiTtRoute getRouteIfCan(ApiGetAllRoutes.ApiGetAllRoutesResult res, ApiTrips.IApiTrip forTrip) {
        ApiGetAllRoutes.ApiTtRoute foundRoute = null;

        if(res == null)
            return null;
        if(res.getRoutes() == null)
            return null;

        for(ApiGetAllRoutes.ApiTtRoute r : res.getRoutes()) {
            if(!EqualsUtils.equalsCheckNull(r.getRouteId(), forTrip.getRouteId())) {
                continue;
            }

            foundRoute = r;
            break;
        }

        // if not found, get the first
        if(foundRoute == null) {
            foundRoute = res.getRoutes().isEmpty() ? null : res.getRoutes().get(0);
        }

        return foundRoute;
    }

    /**
     * Picks at most one route from each fetched result and draws them in order with showRoute.
     * When no result yields a route, showTrip draws a simpler list from the trip and the journey
     * instead.
     */
    public static void showResult(LinearLayout parent, Activity context, ApiTrips.IApiTrip trip, List<ApiGetAllRoutes.ApiGetAllRoutesResult> ress, ApiEnums.ApiTrans tripTrans, ApiGetRoutes.ApiJourney journey) {
        // Set before drawing because addTripStop reads this static field for each row.
        TRANSPORT_TYPE = tripTrans;
        List<ApiGetAllRoutes.ApiTtRoute> foundRoutes = new ArrayList<>();
        for (ApiGetAllRoutes.ApiGetAllRoutesResult res: ress) {
            ApiGetAllRoutes.ApiTtRoute foundRoute = getRouteIfCan(res, trip);

            if(foundRoute != null) {
                foundRoutes.add(foundRoute);
            }
        }
        if(!foundRoutes.isEmpty()) {
            showRoute(parent, context, trip, foundRoutes, journey);
        } else {
            showTrip(parent, context, trip, journey);
        }
    }

    /**
     * Clears the parent and joins the stations of all found routes into one list. It marks the
     * last station of each route as a change point when a journey leg starts or ends there, then
     * adds a header row and one row per station. The change flags written here are what
     * addTripStop later reads to show transfer badges.
     */
    public static void showRoute(LinearLayout parent, Activity context, ApiTrips.IApiTrip forTrip, List<ApiGetAllRoutes.ApiTtRoute> foundRoutes, ApiGetRoutes.ApiJourney journey) {
        Log.e("okh2", "showRoute");
        parent.removeAllViews();

        // Indexes are computed over the same concatenation order as routeAllPoints below, so index
        // i in the row loop refers to the same station.
        Integer[] innerIndexes = TripDetailActivityNewWithoutMap.getIndexes(forTrip, foundRoutes);


        List<ApiGetAllRoutes.ApiTtStop> routeAllPoints = new ArrayList<>();
        for (ApiGetAllRoutes.ApiTtRoute foundRoute: foundRoutes) {
            routeAllPoints.addAll(foundRoute.getStations());

            // Only the final station of each route can receive change data; stations in the middle
            // keep whatever the API sent.
            ApiGetAllRoutes.ApiTtStop lastStopForCheck = null;

            if(foundRoute.getStations() != null && foundRoute.getStations().size() > 0) {
                lastStopForCheck = foundRoute.getStations().get(foundRoute.getStations().size() - 1);
            }

            // A null journey skips the whole loop, so no change flags are added.
            for (int d = 0; journey != null && d < journey.getRoutes().size(); d ++) {
                ApiGetRoutes.IApiRoute t = journey.getRoutes().get(d);
                if (t instanceof ApiTripBases.ApiTripBus) {
                    ApiTripBases.ApiTripBus b = (ApiTripBases.ApiTripBus) t;

                    // Legs that carry their own change routes are skipped here; only single-route
                    // legs can tag a route end.
                    if(b.getChangeRoutes().isEmpty()) {
                        Log.d("okh2", "iteration route bus " + d);
                        // Bus legs are matched on the point id of the stop's id object. A match on
                        // the leg's start and a match on its end write the same values, so either
                        // one is enough.
                        if(lastStopForCheck != null && Objects.equals(b.getStopFrom().getId().getPointId(), lastStopForCheck.getId().getPointId())) {
                            Log.e("okh2", "stop from match 2 " + b.getStopFrom().getId().getPointId() + ", " + b.getChangeType() + ", " + lastStopForCheck.getPointName());
                            Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange());
                            // An empty change type leaves the station untouched, so it is not
                            // shown as a transfer.
                            if (!TextUtils.isEmpty(b.getChangeType())) {
                                Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange() + ", set");
                                // Writes change type, station-change flag (true only when
                                // getChangeStations is exactly "1") and pointChange 1, which
                                // addTripStop checks to show the transfer block.
                                lastStopForCheck.setChangeType(b.getChangeType());
                                lastStopForCheck.setChangeStation(Objects.equals(b.getChangeStations(), "1"));
                                lastStopForCheck.setPointChange(1);
                            }
                        }
                        // Same tagging when the leg ends at this route's last station.
                        if(lastStopForCheck != null && Objects.equals(b.getStopTo().getId().getPointId(), lastStopForCheck.getId().getPointId())) {
                            Log.e("okh2", "stop to match 2 " + b.getStopTo().getId().getPointId() + ", " + b.getChangeType() + ", " + lastStopForCheck.getPointName());
                            Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange());
                            if (!TextUtils.isEmpty(b.getChangeType())) {
                                Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange() + ", set");
                                lastStopForCheck.setChangeType(b.getChangeType());
                                lastStopForCheck.setChangeStation(Objects.equals(b.getChangeStations(), "1"));
                                lastStopForCheck.setPointChange(1);
                            }
                        }
                    }
                } else if (t instanceof ApiTripBases.ApiTripTrain) {
                    ApiTripBases.ApiTripTrain b = (ApiTripBases.ApiTripTrain) t;

                    if(b.getChangeRoutes().isEmpty()) {
                        Log.d("okh2", "iteration route train" + d);
                        // A start-point match on a train leg copies its change data onto the
                        // route's last station.
                        if(lastStopForCheck != null && Objects.equals(b.getStopFrom().getPoint(), lastStopForCheck.getId().getPointId())) {
                            Log.e("okh2", "stop from match 2 " + b.getStopFrom().getPoint() + ", " + b.getChangeType() + ", " + lastStopForCheck.getPointName());
                            Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange());
                            if (!TextUtils.isEmpty(b.getChangeType())) {
                                Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange() + ", set");
                                lastStopForCheck.setChangeType(b.getChangeType());
                                lastStopForCheck.setChangeStation(Objects.equals(b.getChangeStations(), "1"));
                                lastStopForCheck.setPointChange(1);
                            }
                        }
                        // An end-point match on a train leg copies the same data.
                        if(lastStopForCheck != null && Objects.equals(b.getStopTo().getPoint(), lastStopForCheck.getId().getPointId())) {
                            Log.e("okh2", "stop to match 2 " + b.getStopTo().getPoint() + ", " + b.getChangeType() + ", " + lastStopForCheck.getPointName());
                            Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange());
                            if (!TextUtils.isEmpty(b.getChangeType())) {
                                Log.e("okh2", "s " + lastStopForCheck.getPointName() + ". " + lastStopForCheck.getPointChange() + ", set");
                                lastStopForCheck.setChangeType(b.getChangeType());
                                lastStopForCheck.setChangeStation(Objects.equals(b.getChangeStations(), "1"));
                                lastStopForCheck.setPointChange(1);
                            }
                        }
                    }
                }
            }
        }

        // Header text uses the first and last station names and the first station's departure; an
        // empty station list gets no header.
        if(routeAllPoints.size() > 0) {
            addTripName(context, parent, routeAllPoints.get(0).getNamePrimary(), routeAllPoints.get(routeAllPoints.size() - 1).getNamePrimary(), routeAllPoints.get(0).getDepartureSpanned());
        }

        for (int i = 0; i < routeAllPoints.size(); i++) {
            ApiGetAllRoutes.ApiTtStop s = routeAllPoints.get(i);

            Log.e("okh2", "iter st " + s.getPointName() + ", " + s.getPointChange());

            // The next station is passed as the row's to stop so the transfer duration can run up
            // to its departure; the last row gets null.
            ApiGetAllRoutes.ApiTtStop sNext = (i + 1 < routeAllPoints.size()) ? routeAllPoints.get(i + 1) : null;

            // State comes from the row's position relative to the trip's from and to indexes and
            // drives the path colours in addTripStop.
            int state = TripDetailActivityNewWithoutMapMethods.getState(innerIndexes[0], innerIndexes[1], i);

            // A station whose arrival equals its departure gets the single-time layout.
            addTripStop(context, parent, s.getNameSpanned(), s.getArrivalSpanned(), s.getDepartureSpanned(),
                    i == 0, i + 1 == routeAllPoints.size(), s.getArrival().equals(s.getDeparture()),
                    state, s, sNext, s.getChangeType(), s.isChangeStation());
        }
    }

    /**
     * Scans one route for the first station matching the trip's start and then the first later
     * station matching its end. Example: stations X, Y, Z with start Y and end Z give {1, 2}. If
     * the start is found but no end follows, both values become -1; if the start is never found,
     * the end is never searched.
     */
    public static Integer[] getIndexes(ApiTrips.IApiTrip forTrip, ApiGetAllRoutes.ApiTtRoute route) {
        Integer[] ret = new Integer[] { -1, -1 };

        for (int i = 0; i < route.getStations().size(); i++) {
            ApiGetAllRoutes.ApiTtStop s = route.getStations().get(i);

            // Because of else-if, the station that matched the start is never tested as the end in
            // the same step, so start and end indexes always differ.
            if(ret[0] == -1 && s.correspondsTo(forTrip.getStopFrom(), true)) {
                ret[0] = i;
            } else if(ret[0] >= 0 && s.correspondsTo(forTrip.getStopTo(), false)) {
                ret[1] = i;
                break;
            }
        }

        if(ret[0] != -1 && ret[1] == -1) {
            // failed to find match - dont display point as from point
            ret[0] = -1;
        }

        return ret;
    }


    /**
     * Same start/end search as the single-route overload, run over all routes' stations joined in
     * list order, so a trip that begins on one route and ends on another still gets both indexes.
     */
    public static Integer[] getIndexes(ApiTrips.IApiTrip forTrip, List<ApiGetAllRoutes.ApiTtRoute> foundRoutesList) {
        Integer[] ret = new Integer[] { -1, -1 };

        List<ApiGetAllRoutes.ApiTtStop> fullList = new ArrayList<>();

        for (ApiGetAllRoutes.ApiTtRoute foundRoute: foundRoutesList) {
            fullList.addAll(foundRoute.getStations());
        }

        for (int i = 0; i < fullList.size(); i++) {
            ApiGetAllRoutes.ApiTtStop s = fullList.get(i);

            if(ret[0] == -1 && s.correspondsTo(forTrip.getStopFrom(), true)) {
                ret[0] = i;
            } else if(ret[0] >= 0 && s.correspondsTo(forTrip.getStopTo(), false)) {
                ret[1] = i;
                break;
            }
        }

        if(ret[0] != -1 && ret[1] == -1) {
            // failed to find match - dont display point as from point
            ret[0] = -1;
        }

        return ret;
    }

    public static Integer[] getIndexes2(ApiTrips.IApiTrip forTrip, List<ApiGetAllRoutes.ApiTtStop> fullList) {
        Integer[] ret = new Integer[] { -1, -1 };


        for (int i = 0; i < fullList.size(); i++) {
            ApiGetAllRoutes.ApiTtStop s = fullList.get(i);

            if(ret[0] == -1 && s.correspondsTo(forTrip.getStopFrom(), true)) {
                ret[0] = i;
            } else if(ret[0] >= 0 && s.correspondsTo(forTrip.getStopTo(), false)) {
                ret[1] = i;
                break;
            }
        }

        if(ret[0] != -1 && ret[1] == -1) {
            // failed to find match - dont display point as from point
            ret[0] = -1;
        }

        return ret;
    }

    public static void showTrip(LinearLayout parent, Activity context, ApiTrips.IApiTrip forTrip, ApiGetRoutes.ApiJourney journey) {
        parent.removeAllViews();

        // create virtual trip from trip
        List<ApiGetAllRoutes.ApiTtStop> routeAllCleanedPoints = new ArrayList<>();

        // With no journey the list is just the trip's own start and end, and the loop below does
        // not run.
        if (journey == null) {
            // no journey given - show just the trip's own stops
            routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", forTrip.getStopFrom().getNamePrimary(), forTrip.getStopFrom().getNamePrimary(), LocPoint.INVALID, forTrip.getStopFrom().getTimeSpannedNoDate().toString(), forTrip.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
            routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", forTrip.getStopTo().getNamePrimary(), forTrip.getStopTo().getNamePrimary(), LocPoint.INVALID, forTrip.getStopTo().getTimeSpannedNoDate().toString(), forTrip.getStopTo().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
        }

        // Each journey leg adds its own stops; bus and train legs are handled alike, and any other
        // leg type adds the trip's endpoints again.
        for (int d = 0; journey != null && d < journey.getRoutes().size(); d ++) {
            ApiGetRoutes.IApiRoute t = journey.getRoutes().get(d);

            if (t instanceof ApiTripBases.ApiTripBus) {
                ApiTripBases.ApiTripBus b = (ApiTripBases.ApiTripBus) t;

                // A leg with change routes adds a from/to pair for every change route instead of
                // one pair for the whole leg.
                if (b.getChangeRoutes() != null && !b.getChangeRoutes().isEmpty()) {
                    for (int i = 0; i < b.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute cr = b.getChangeRoutes().get(i);

                        String crct = "";
                        boolean crhs = false;

                        // The change shown at a change route's end comes from what follows it.
                        // Example: with change routes c0, c1 and c2, c0's end gets c1's type, c1's
                        // end gets c2's, and c2's end gets the next leg's type, or "" on the last
                        // leg.
                        if (i < b.getChangeRoutes().size() - 1) {
                            ApiGetRoutes.ChangeRoute crNext = b.getChangeRoutes().get(i + 1);

                            crct = crNext.getChangeType();
                            // The station-change flag is true only when the following change
                            // route's getChangeStations is exactly "1".
                            crhs = Objects.equals(crNext.getChangeStations(), "1");
                        } else if (d < journey.getRoutes().size() - 1) {
                            // depends on next trip, not current
                            ApiGetRoutes.IApiRoute next = journey.getRoutes().get(d + 1);

                            // Only bus and train legs supply change data; any other next leg
                            // leaves crct empty and crhs false.
                            if(next instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus nextBus =  (ApiTripBases.ApiTripBus) next;

                                crct = nextBus.getChangeType();
                                crhs = Objects.equals(nextBus.getChangeStations(), "1");
                            } else if(next instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain nextTrain =  (ApiTripBases.ApiTripTrain) next;

                                crct = nextTrain.getChangeType();
                                crhs = Objects.equals(nextTrain.getChangeStations(), "1");
                            }
                        }

                        // The from stop of each pair never carries change data.
                        ApiGetAllRoutes.ApiTtStop f = new ApiGetAllRoutes.ApiTtStop("-1", cr.getPointFrom(), cr.getStationFrom(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateFrom()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateFrom()).toString(), 0, 0, new ArrayList<>(), 0, false, "", false);
                        // The to stop gets 1 instead of 0 when crct is non-empty, plus crct and
                        // crhs, which addTripStop reads to draw the transfer badge after it.
                        ApiGetAllRoutes.ApiTtStop t2 = new ApiGetAllRoutes.ApiTtStop("-1", cr.getPointTo(), cr.getStationTo(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateTo()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateTo()).toString(), 0, !crct.isEmpty() ? 1 : 0, new ArrayList<>(), 0, false, crct, crhs);

                        routeAllCleanedPoints.add(f);
                        routeAllCleanedPoints.add(t2);
                    }
                } else {
                    // A leg without change routes becomes one from/to pair, and its end takes
                    // change data from the next leg, if there is one.
                    String crct = "";
                    boolean crhs = false;

                    if (d < journey.getRoutes().size() - 1) {
                        // depends on next trip, not current
                        ApiGetRoutes.IApiRoute next = journey.getRoutes().get(d + 1);

                        if(next instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus nextBus =  (ApiTripBases.ApiTripBus) next;

                            crct = nextBus.getChangeType();
                            crhs = Objects.equals(nextBus.getChangeStations(), "1");
                        } else if(next instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain nextTrain =  (ApiTripBases.ApiTripTrain) next;

                            crct = nextTrain.getChangeType();
                            crhs = Objects.equals(nextTrain.getChangeStations(), "1");
                        }
                    }
                    routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", b.getStopFrom().getPoint(), b.getStopFrom().getNamePrimary(), LocPoint.INVALID, b.getStopFrom().getTimeSpannedNoDate().toString(), b.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
                    // The leg's end stop carries the following change, as in the change-route
                    // branch above.
                    routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", b.getStopTo().getPoint(), b.getStopTo().getNamePrimary(), LocPoint.INVALID, b.getStopTo().getTimeSpannedNoDate().toString(), b.getStopTo().getTimeSpannedNoDate().toString(), 0, !crct.isEmpty() ? 1 : 0, new ArrayList<>(), 0, false, crct, crhs));
                }
            } else if (t instanceof ApiTripBases.ApiTripTrain) {
                // Train legs follow exactly the same rules as the bus branch above.
                ApiTripBases.ApiTripTrain b = (ApiTripBases.ApiTripTrain) t;

                // Each change route of a train leg becomes its own from/to pair.
                if (b.getChangeRoutes() != null && !b.getChangeRoutes().isEmpty()) {
                    for (int i = 0; i < b.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute cr = b.getChangeRoutes().get(i);

                        String crct = "";
                        boolean crhs = false;

                        // Change data comes from the next change route, or for the last one from
                        // the next leg.
                        if (i < b.getChangeRoutes().size() - 1) {
                            ApiGetRoutes.ChangeRoute crNext = b.getChangeRoutes().get(i + 1);

                            crct = crNext.getChangeType();
                            crhs = Objects.equals(crNext.getChangeStations(), "1");
                        } else if (d < journey.getRoutes().size() - 1) {
                            // depends on next trip, not current
                            ApiGetRoutes.IApiRoute next = journey.getRoutes().get(d + 1);

                            if(next instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus nextBus =  (ApiTripBases.ApiTripBus) next;

                                crct = nextBus.getChangeType();
                                crhs = Objects.equals(nextBus.getChangeStations(), "1");
                            } else if(next instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain nextTrain =  (ApiTripBases.ApiTripTrain) next;

                                crct = nextTrain.getChangeType();
                                crhs = Objects.equals(nextTrain.getChangeStations(), "1");
                            }
                        }

                        ApiGetAllRoutes.ApiTtStop f = new ApiGetAllRoutes.ApiTtStop("-1", cr.getPointFrom(), cr.getStationFrom(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateFrom()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateFrom()).toString(), 0, 0, new ArrayList<>(), 0, false, "", false);
                        // Only the to stop of each pair holds the change that follows it.
                        ApiGetAllRoutes.ApiTtStop t2 = new ApiGetAllRoutes.ApiTtStop("-1", cr.getPointTo(), cr.getStationTo(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateTo()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(cr.getDateTo()).toString(), 0, !crct.isEmpty() ? 1 : 0, new ArrayList<>(), 0, false, crct, crhs);

                        routeAllCleanedPoints.add(f);
                        routeAllCleanedPoints.add(t2);
                    }
                } else {
                    // A train leg without change routes is one pair whose end takes the next leg's
                    // change data.
                    String crct = "";
                    boolean crhs = false;

                    if (d < journey.getRoutes().size() - 1) {
                        // depends on next trip, not current
                        ApiGetRoutes.IApiRoute next = journey.getRoutes().get(d + 1);

                        if(next instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus nextBus =  (ApiTripBases.ApiTripBus) next;

                            crct = nextBus.getChangeType();
                            crhs = Objects.equals(nextBus.getChangeStations(), "1");
                        } else if(next instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain nextTrain =  (ApiTripBases.ApiTripTrain) next;

                            crct = nextTrain.getChangeType();
                            crhs = Objects.equals(nextTrain.getChangeStations(), "1");
                        }
                    }
                    routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", b.getStopFrom().getPoint(), b.getStopFrom().getNamePrimary(), LocPoint.INVALID, b.getStopFrom().getTimeSpannedNoDate().toString(), b.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
                    // End stop of the train leg; the matching start stop above carries no change
                    // data.
                    routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", b.getStopTo().getPoint(), b.getStopTo().getNamePrimary(), LocPoint.INVALID, b.getStopTo().getTimeSpannedNoDate().toString(), b.getStopTo().getTimeSpannedNoDate().toString(), 0, !crct.isEmpty() ? 1 : 0, new ArrayList<>(), 0, false, crct, crhs));
                }
            } else {
                // Any other leg type adds the trip's own start and end formatted as "HH:mm", once
                // for each such leg.
                routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", forTrip.getStopFrom().getNamePrimary(), forTrip.getStopFrom().getNamePrimary(), LocPoint.INVALID, forTrip.getStopFrom().getDateTime().toString("HH:mm"), forTrip.getStopFrom().getDateTime().toString("HH:mm"), 0, 0, new ArrayList<>(), 0, false, "", false));
                routeAllCleanedPoints.add(new ApiGetAllRoutes.ApiTtStop("-1", forTrip.getStopTo().getNamePrimary(), forTrip.getStopTo().getNamePrimary(), LocPoint.INVALID, forTrip.getStopTo().getDateTime().toString("HH:mm"), forTrip.getStopTo().getDateTime().toString("HH:mm"), 0, 0, new ArrayList<>(), 0, false, "", false));
            }
        }

        if(routeAllCleanedPoints.size() > 0) {
            addTripName(context, parent, routeAllCleanedPoints.get(0).getNamePrimary(), routeAllCleanedPoints.get(routeAllCleanedPoints.size() - 1).getNamePrimary(), routeAllCleanedPoints.get(0).getDepartureSpanned());
        }

        Integer[] innerIndexes = TripDetailActivityNewWithoutMap.getIndexes2(forTrip, routeAllCleanedPoints);

        for (int i = 0; i < routeAllCleanedPoints.size(); i++) {
            ApiGetAllRoutes.ApiTtStop s = routeAllCleanedPoints.get(i);
            ApiGetAllRoutes.ApiTtStop sNext = (i + 1 < routeAllCleanedPoints.size()) ? routeAllCleanedPoints.get(i + 1) : null;

            int state = TripDetailActivityNewWithoutMapMethods.getState(innerIndexes[0], innerIndexes[1], i);

            addTripStop(context, parent, s.getNameSpanned(), s.getArrivalSpanned(), s.getDepartureSpanned(),
                    i == 0, i + 1 == routeAllCleanedPoints.size(), s.getArrival().equals(s.getDeparture()),
                    state, s, sNext, s.getChangeType(), s.isChangeStation());
        }
    }

    /**
     * Draws the flights of one direction of an air journey, where i picks the direction of the
     * first route; the casts require that route to be air. Rows are a departure header, a from and
     * a to row per flight with a transfer row between flights, and an arrival header. Nothing is
     * drawn unless trip.canShowOnMap() is true.
     */
    public static void showTrips(LinearLayout parent, Activity context, ApiTrips.IApiTrip trip, ApiGetRoutes.ApiJourney journey, int i) {
        parent.removeAllViews();

        // Taken from the journey's first route so addTripStop applies the air colour rules.
        TRANSPORT_TYPE = journey.getFirstRoute().getTrans();


        ImmutableList<ApiTripBases.ApiTripAir> trips = ((ApiGetRoutes.ApiRouteDirAir)((ApiGetRoutes.ApiRouteAir) journey.getRoutes().get(0)).getDirs().get(i)).getTrips();

        // Change types are gathered only for the log line below; any exception while gathering is
        // printed and ignored.
        List<String> typesTest = new ArrayList<>();

        try{
            for (int d = 0; d <journey.getRoutes().size(); d ++) {
                ApiGetRoutes.IApiRoute t = journey.getRoutes().get(d);

                if(t instanceof ApiTripBases.ApiTripBus) {
                    typesTest.add(((ApiTripBases.ApiTripBus) t).getChangeType());
                } else if(t instanceof ApiTripBases.ApiTripTrain) {
                    typesTest.add(((ApiTripBases.ApiTripTrain) t).getChangeType());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Log.e("okh2", "showTrips " + TextUtils.join(", ", typesTest));

        if(trip.canShowOnMap()){
            // Header shows the date of the first flight's departure with the year.
            String departureTime = context.getString(R.string.booking_departure) + " " + TimeAndDistanceUtils.getDateToStringWithYear(context, trips.get(0).getStopFrom().getBaseDate());
            int color = BaseActivityNew.getColorFromRes(R.color.default_color);

            // State 6 makes addTripStop hide the path segment and make its line transparent, so
            // header rows have no track.
            addTripStop(parent, context, CommonUtils.getSpannableColoredSizedString(departureTime, 1.f, color), "", "", false, false, 6);

            for (int d = 0; d < trips.size(); d++) {
                ApiTripBases.ApiTripAir t = trips.get(d);

                boolean isFirst = d == 0;
                boolean isLast = d == trips.size() - 1;
                // Same as !isLast: a transfer row follows every flight except the last.
                boolean isNextTrip = !(d == trips.size() - 1);

                CharSequence titleFrom = t.getAirportFrom().getNamePrimary() + " (" + t.getAirportFrom().getIataCode() + ")";
                CharSequence titleTo = t.getAirportTo().getNamePrimary() + " (" + t.getAirportTo().getIataCode() + ")";

                // From rows use state 1 and to rows state 3, which set the air colours in
                // addTripStop.
                addTripStop(parent, context, titleFrom, t.getStopFrom().getTimeSpannedNoDate(), t.getStopFrom().getTimeSpannedNoDate(), isFirst, false, 1);
                addTripStop(parent, context, titleTo, t.getStopTo().getTimeSpannedNoDate(), t.getStopTo().getTimeSpannedNoDate(), false, isLast, 3);

                if (isNextTrip) {
                    // Transfer item d describes the wait after flight d, so the array needs at
                    // least one entry per gap between flights.
                    SearchResultsItemClass.SearchResultsItemTransfersClass transfers = SearchResultActivityMethods.getTransfersPlane(journey, i);

                    Duration durationWait = transfers.getTransferItemArray().get(d).getDuration();

                    String s = context.getString(R.string.search_results_duration_transfer);

                    String durationWaitString = TimeAndDistanceUtils.getDurationToStringHM(context, durationWait, true);

                    // A positive change duration replaces the plain wait duration in the text.
                    if (transfers.getTransferItemArray().get(d).getChangeDuration() > 0L) {
                        durationWaitString = TimeAndDistanceUtils.getDurationToStringHM(context, transfers.getTransferItemArray().get(d).getChangeDuration(), true);
                    }

                    // Transfer text is the label, the duration and the transfer point, scaled to
                    // 0.8 of normal size.
                    CharSequence transferStr = CommonUtils.getSpannableColoredSizedString(s + " " + durationWaitString + " " + transfers.getTransferItemArray().get(d).getPointIn(), 0.8f, BaseActivityNew.getColorFromRes(R.color.map_polyline4));

                    // State 0 with isFirst and isLast false keeps transfer rows in the air track
                    // colour.
                    addTripStop(parent, context, transferStr, "", "", false, false, 0);
                }

            }

            // Footer shows the last flight's arrival date and time with the year.
            String arrivalTime = context.getString(R.string.arrival_text) + " " + TimeAndDistanceUtils.getDateToStringWithYear(context, trips.get(trips.size() -1).getStopTo().getDateTime());

            addTripStop(parent, context, CommonUtils.getSpannableColoredSizedString(arrivalTime, 1.f, color), "", "", false, false, 6);
        }
    }


    /**
     * Short form for rows without stop data: always the single-time layout, no transfer block and
     * no change styling.
     */
    public static void addTripStop(LinearLayout parent, Activity context, CharSequence name, CharSequence arrival, CharSequence departure, boolean isFirst, boolean isLast, int state) {
        addTripStop(context, parent, name, arrival, departure, isFirst, isLast, true, state, null, null, "", false);
    }

    /**
     * Adds a header row reading "<route label>:" and "first - last (departure)" to the parent.
     */
    public static void addTripName(Activity context, LinearLayout parentLayout, String firstName, String lastName, CharSequence departureTime) {
        View v = context.getLayoutInflater().inflate(R.layout.route_name, parentLayout, false);

        TextView title = v.findViewById(R.id.route);
        TextView text = v.findViewById(R.id.route_name);

        title.setText(String.format("%s:", context.getString(R.string.booking_route)));
        text.setText(String.format("%s - %s (%s)", firstName, lastName, departureTime.toString()));

        parentLayout.addView(v);
    }

    /**
     * Builds one stop row and appends it to the parent. It adds the divider, picks the layout,
     * colours the path segment from state and TRANSPORT_TYPE, shows the transfer block, fills
     * times, and adds nested change rows that toggle on click. from is the row's own stop and to
     * is the next one.
     */
    public static void addTripStop(Activity context, LinearLayout parent, CharSequence name, CharSequence arrival, CharSequence departure, boolean isFirst, boolean isLast, boolean equals, int state, ApiGetAllRoutes.ApiTtStop from, ApiGetAllRoutes.ApiTtStop to, String changeType, boolean stationChange) {
        // Every row after the first gets a divider above it.
        if(!isFirst) {
            final View vDiv = context.getLayoutInflater().inflate(R.layout.divider_hor, parent, false);
            LinearLayout.LayoutParams dvparams =  (LinearLayout.LayoutParams) vDiv.getLayoutParams();
            // A negative bottom margin equal to the divider's height pulls the next row up over
            // it, so dividers add no vertical space.
            dvparams.bottomMargin = -vDiv.getLayoutParams().height;
            parent.addView(vDiv);
        }

        // The first, the last and rows with equal times use the single-time layout; others show
        // arrival and departure separately.
        final View v = context.getLayoutInflater().inflate(isFirst || isLast || equals ? R.layout.trip_detail_row_one_time : R.layout.trip_detail_row_two_times, parent, false);

        // Base colour comes from the shared colorId; a positive change id on the stop takes
        // precedence.
        int targetColorPrim = TripDetailActivityNewWithoutMapMethods.getColorPrim(colorId);

        if(from != null && from.getChangeId() > 0) {
            targetColorPrim = TripDetailActivityNewWithoutMapMethods.getColorPrim(from.getChangeId());
        }

        int pathLine = GlobalContext.getColor(R.color.map_polyline5);

        // State 6 rows draw their line transparent.
        if(6 == state) {
            pathLine = GlobalContext.getColor(R.color.transparent);
        }

        // The transfer block shows for any row except the last whose stop has nested changes or
        // pointChange 1, as set by showRoute and showTrip.
        if(!isLast && from != null && (!from.getChanges().isEmpty() || from.getPointChange() == 1)) {
            View transfersView = v.findViewById(R.id.is_transplant);
            transfersView.setVisibility(View.VISIBLE);

            // The station-change badge needs both the flag and a layout that contains
            // transfer_text_2.
            if(stationChange && v.findViewById(R.id.transfer_text_2) != null) {
                v.findViewById(R.id.transfer_text_2).setVisibility(View.VISIBLE);

                // "manual" and "auto" get their own background, icon and text colour; any other
                // value clears the background and uses the dark icon and text.
                if(changeType.equals("manual")) {
                    v.findViewById(R.id.transfer_text_2).setBackgroundResource(R.drawable.ic_transfers_bg_green);
                    ((TextView) v.findViewById(R.id.transfer_text_2)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change_w, 0, 0, 0);
                    ((TextView) v.findViewById(R.id.transfer_text_2)).setTextColor(ContextCompat.getColor(context, R.color.white));
                } else if(changeType.equals("auto")){
                    v.findViewById(R.id.transfer_text_2).setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                    ((TextView) v.findViewById(R.id.transfer_text_2)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change, 0, 0, 0);
                    ((TextView) v.findViewById(R.id.transfer_text_2)).setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    v.findViewById(R.id.transfer_text_2).setBackgroundResource(0);
                    ((TextView) v.findViewById(R.id.transfer_text_2)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change, 0, 0, 0);
                    ((TextView) v.findViewById(R.id.transfer_text_2)).setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            // Transfer time runs from this stop's arrival to the next stop's departure, or to this
            // stop's own departure when there is no next stop.
            if(v.findViewById(R.id.transfer_text_1) != null) {
                CharSequence dur = context.getString(R.string.search_results_duration_transfer) + " " + LangUtilsKt.calculateStopDuration(
                        context,
                        from.getArrivalSpanned().toString(),
                        to != null
                                ? to.getDepartureSpanned().toString()
                                : from.getDepartureSpanned().toString()
                );

                ((TextView) v.findViewById(R.id.transfer_text_1)).setText(dur);

                // Same "manual"/"auto"/other styling as the badge above, applied to the duration
                // text.
                if(changeType.equals("manual")) {
                    v.findViewById(R.id.transfer_text_1).setBackgroundResource(R.drawable.ic_transfers_bg_green);
                    ((TextView) v.findViewById(R.id.transfer_text_1)).setTextColor(ContextCompat.getColor(context, R.color.white));
                } else if(changeType.equals("auto")){
                    v.findViewById(R.id.transfer_text_1).setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                    ((TextView) v.findViewById(R.id.transfer_text_1)).setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    v.findViewById(R.id.transfer_text_1).setBackgroundResource(0);
                    ((TextView) v.findViewById(R.id.transfer_text_1)).setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            // Advanced once per transfer row, so rows drawn later take the next colour index.
            colorId++;

            PathSegment ps = v.findViewById(R.id.path_segment_2);
            // The secondary segment under the transfer block keeps both connectors.
            ps.setState(new PathSegment.PathSegmentState(1, ImmutableList.of(0), ImmutableList.of(0), ImmutableList.of()));

            if(TRANSPORT_TYPE == ApiEnums.ApiTrans.BUS || TRANSPORT_TYPE == ApiEnums.ApiTrans.TRAIN) {
                // For bus and train, "manual" and "auto" set a different fixed middle colour
                // between colour 3 ends; any other type uses colour 3 throughout.
                switch (changeType){
                    case "manual":
                        ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), Color.parseColor("#43D26B"), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), -1, true);
                        break;
                    case "auto":
                        ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), Color.parseColor("#F5D61D"), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), -1, true);
                        break;
                    default:
                        ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), -1, true);
                        break;
                }
            }

            // Air transfers use colour 7 throughout.
            if(TRANSPORT_TYPE == ApiEnums.ApiTrans.AIR) {
                ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), -1, true);
            }
        } else {
            // Rows without a transfer hide the block entirely.
            View transfersView = v.findViewById(R.id.is_transplant);
            transfersView.setVisibility(View.GONE);
        }

        PathSegment ps = v.findViewById(R.id.path_segment);

        if(6 == state) {
            ps.setVisibility(View.GONE);
        }

        // The first row has no connector above and the last has none below.
        ps.setState(new PathSegment.PathSegmentState(1, isFirst ? ImmutableList.of() : ImmutableList.of(0), isLast ? ImmutableList.of() : ImmutableList.of(0), ImmutableList.of()));

        // The three colours follow state: state 0 gives pathLine three times, 1 gives pathLine
        // then targetColorPrim twice, 2 gives targetColorPrim three times, and 3 gives
        // targetColorPrim twice then pathLine. At transfer points the first colour is instead
        // getColorPrim(colorId - 1), the index before the increment above.
        if(from != null && (from.isTransfer() || from.getPointChange() == 1)) {
            ps.setColor(state == 2 || state == 3 ? TripDetailActivityNewWithoutMapMethods.getColorPrim(colorId - 1) : pathLine, state == 0 ? pathLine : targetColorPrim, state == 1 || state == 2 ? targetColorPrim : pathLine, -1);
        } else {
            ps.setColor(state == 2 || state == 3 ? targetColorPrim : pathLine, state == 0 ? pathLine : targetColorPrim, state == 1 || state == 2 ? targetColorPrim : pathLine, -1);
        }
        // For bus and train this replaces the state colours: colour 3 throughout except the last
        // row, which ends with colours -1 and 6.
        if(TRANSPORT_TYPE == ApiEnums.ApiTrans.BUS || TRANSPORT_TYPE == ApiEnums.ApiTrans.TRAIN) {

            if(!isLast) {
                ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), -1);
            } else {
                ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(-1), TripDetailActivityNewWithoutMapMethods.getColorPrim(6), -1, true);
            }

        }

        // Air overrides only state 0 rows in the middle, state 1 and state 3; state 2 and state 0
        // at either end keep the colours set above.
        if(TRANSPORT_TYPE == ApiEnums.ApiTrans.AIR) {
            if(state == 0 && !isFirst && !isLast) {
                ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), -1);
            } else if(state == 1) {
                ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), -1);
            } else if(state == 3) {
                ps.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(-1), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(-1));
            }
        }

        ((TextView)v.findViewById(R.id.stop_name)).setText(name);

        // First rows and equal-time rows show departure, the last row shows arrival, and other
        // rows show both.
        if(isFirst || equals) {
            ((TextView)v.findViewById(R.id.stop_time)).setText(departure);
        } else {
            if(isLast) {
                ((TextView)v.findViewById(R.id.stop_time)).setText(arrival);
            } else {
                ((TextView)v.findViewById(R.id.stop_time_arr)).setText(arrival);
                ((TextView)v.findViewById(R.id.stop_time_dep)).setText(departure);
            }
        }

        // Tapping the row shows or hides the nested change list; rows without changes ignore taps.
        v.setOnClickListener(v1 -> {
            if(from != null && !from.getChanges().isEmpty()) {
                View b = v1.findViewById(R.id.change_routes);

                if(b != null) {
                    b.setVisibility(b.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });

        // The row is attached before the nested change rows are filled in.
        parent.addView(v);

        // Each nested change becomes a single-time row with a 30 px left indent, connectors except
        // at the list ends, and an empty time.
        if(from != null && !from.getChanges().isEmpty()) {
            LinearLayout b = v.findViewById(R.id.change_routes);

            for (int i = 0; i < from.getChanges().size(); i++) {
                ApiGetAllRoutes.ApiTtChanges change = from.getChanges().get(i);
                boolean first = i == 0;
                boolean last = i == from.getChanges().size() - 1;

                final View vChange = context.getLayoutInflater().inflate(R.layout.trip_detail_row_one_time, parent, false);

                LinearLayout.LayoutParams cvparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cvparams.setMargins(30, 0, 0, 0);

                vChange.setLayoutParams(cvparams);

                PathSegment ps2 = vChange.findViewById(R.id.path_segment);
                ps2.setState(new PathSegment.PathSegmentState(1, first ? ImmutableList.of() : ImmutableList.of(0), last ? ImmutableList.of() : ImmutableList.of(0), ImmutableList.of()));
                // Colour is passed as a resource id here, unlike the getColorPrim values used
                // elsewhere.
                ps2.setColor(R.color.map_polyline4);

                ((TextView)vChange.findViewById(R.id.stop_name)).setText(ApiTrips.ApiTripStop.getNameSpanned(change.getPointName(), change.getStationName()));

                TextView tv = vChange.findViewById(R.id.stop_time);

                if(tv != null) {
                    tv.setText("");
                }

                b.addView(vChange);
            }

            b.requestLayout();
        }
        parent.requestLayout();
    }

    /**
     * Creates the vertical container and fills it in one of three ways. A cached result is drawn
     * directly. A bus or train trip with a timetable id that is non-empty and not "0" starts a
     * fetch whose result arrives in onTaskCompleted. Anything else is drawn from the trip alone
     * with showTrip.
     */
    public void createRoutesView() {
        stopsParent = new LinearLayout(this);
        stopsParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        stopsParent.setOrientation(LinearLayout.VERTICAL);
        setMidContentView(stopsParent);

        if(routesResult != null) {
            List<ApiGetAllRoutes.ApiGetAllRoutesResult> ress = new ArrayList<>();
            ress.add(routesResult);

            showResult(stopsParent, this, tripForRoutesView, ress, TRANSPORT_TYPE, null);
        } else if((tripForRoutesView.getTrans() == ApiEnums.ApiTrans.BUS || tripForRoutesView.getTrans() == ApiEnums.ApiTrans.TRAIN) && !TextUtils.isEmpty(tripForRoutesView.getTimetableId()) && !"0".equals(tripForRoutesView.getTimetableId())) {
            // Skips starting the fetch when a task with this id is already known to the task
            // fragment, so only one request runs.
            if(!getTaskFragment().containsTask("TASK_GET_ALL_ROUTES", null)) {
                ApiGetAllRoutes.ApiGetAllRoutesParam rq = new ApiGetAllRoutes.ApiGetAllRoutesParam(tripForRoutesView);
                getTaskFragment().executeTask("TASK_GET_ALL_ROUTES", rq, null, null);
            }
        } else {
            showTrip(stopsParent, this, tripForRoutesView, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tripForRoutesView and TRANSPORT_TYPE must be set before createRoutesView, since both
        // drawing and the fetch decision read them.
        super.onCreate(savedInstanceState);


        setActivityTitle(getString(R.string.trip_detail_title));
        tripForRoutesView = getIntent().getParcelableExtra(TAG);
        TRANSPORT_TYPE = tripForRoutesView.getTrans();

        createRoutesView();
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult result, Bundle taskData) {
        if("TASK_GET_ALL_ROUTES".equals(taskId)) {
            if(result.isValidResult()) {
                routesResult = (ApiGetAllRoutes.ApiGetAllRoutesResult) result;

                List<ApiGetAllRoutes.ApiGetAllRoutesResult> ress = new ArrayList<>();
                ress.add(routesResult);

                showResult(stopsParent, this, tripForRoutesView, ress, TRANSPORT_TYPE, null);
            } else {
                getDialogsFragment().showErrorMsg(GC, result, true);
            }
        }
    }

    @Override
    public void initialActivityConfig() {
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
}
