package com.bellenor.obdenia.lib.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Location of the device as the system last knew it.
 */
public class CustomLocationListener {

	/**
	 * The newest last known fix of any provider, or null without one or without the permission.
	 */
	public static LocPoint getLastKnownLocPoint(Context context) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			return null;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) return null;
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
		}
		return best == null ? null : new LocPoint(best.getLatitude(), best.getLongitude());
	}
}
