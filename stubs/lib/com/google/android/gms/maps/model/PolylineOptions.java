// Stand-in for Google Maps: a line through points.
package com.google.android.gms.maps.model;

public class PolylineOptions {
    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions add(LatLng point) {
        return this;
    }
}
