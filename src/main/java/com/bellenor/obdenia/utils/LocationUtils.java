/*
 * Supplies a location that is never null, using the last known fix or a fixed default point.
 * Converts between LocPoint and Google Maps' LatLng by copying latitude and longitude.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;

import com.bellenor.obdenia.lib.location.CustomLocationListener;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.google.android.gms.maps.model.LatLng;

public class LocationUtils {
    private static final LocPoint DEFAULT_LOC_POINT = new LocPoint(50.078952, 14.434382); // default loc point in Prague

    /**
     * Every miss returns the same shared default instance.
     */
    public static LocPoint getCurrLocPointOrDefault(Context context) {
        LocPoint currLocPoint = CustomLocationListener.getLastKnownLocPoint(context);
        return currLocPoint == null ? DEFAULT_LOC_POINT : currLocPoint;
    }

    public static LatLng convertLocPoint(LocPoint locPoint) {
        return new LatLng(locPoint.getLatitude(), locPoint.getLongitude());
    }

    public static LocPoint convertLocPoint(LatLng latLng) {
        return new LocPoint(latLng.latitude, latLng.longitude);
    }
}
