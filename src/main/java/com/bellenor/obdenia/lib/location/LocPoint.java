/*
 * Holds one latitude/longitude pair and carries it through ApiDataIO: save writes latitude then
 * longitude as doubles, and CREATOR reads them back in that order, turning any point with a NaN
 * coordinate into the INVALID instance. equals and hashCode go through Double.compare and
 * Double.hashCode, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package com.bellenor.obdenia.lib.location;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;

import java.math.BigDecimal;

/**
 * A latitude and longitude in degrees. INVALID stands for "no location"; reading one back gives the
 * same INVALID instance, so it may be compared by identity.
 */
public class LocPoint extends ApiParcelable {
	public static final LocPoint INVALID = new LocPoint(Double.NaN, Double.NaN);

	private final double latitude;
	private final double longitude;

	public LocPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Plain decimal form, whatever the locale (e.g. "50.078952"). */
	public String getLatitudeString() {
		return toPlainString(latitude);
	}

	public String getLongitudeString() {
		return toPlainString(longitude);
	}

	private static String toPlainString(double degrees) {
		// BigDecimal.valueOf goes through Double.toString, so 1.0E-5 prints as "0.000010" rather
		// than in exponent form; NaN prints as "NaN", and an infinite value makes BigDecimal throw
		// NumberFormatException.
		return Double.isNaN(degrees) ? String.valueOf(degrees) : BigDecimal.valueOf(degrees).toPlainString();
	}

	public boolean isValid() {
		return !Double.isNaN(latitude) && !Double.isNaN(longitude);
	}

	@Override
	public void save(ApiDataOutput output, int flags) {
		output.write(latitude);
		output.write(longitude);
	}

	public static final ApiCreator<LocPoint> CREATOR = new ApiCreator<LocPoint>() {
		@Override
		public LocPoint create(ApiDataInput input) {
			// Java evaluates arguments left to right, so the first double read is the latitude,
			// matching the order in save.
			LocPoint point = new LocPoint(input.readDouble(), input.readDouble());
			// A point with only one NaN coordinate also comes back as INVALID, losing its other
			// coordinate.
			return point.isValid() ? point : INVALID;
		}

		@Override
		public LocPoint[] newArray(int size) {
			return new LocPoint[size];
		}
	};

	@Override
	public int hashCode() {
		// Example: (0.0, 0.0) gives 29 * (493 + 0) + 0 = 14297.
		return 29 * (493 + Double.hashCode(latitude)) + Double.hashCode(longitude);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof LocPoint)) return false;
		LocPoint other = (LocPoint) o;
		return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public String toString() {
		return getLatitudeString() + "," + getLongitudeString();
	}
}
