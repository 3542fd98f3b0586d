// Stand-in for Google Maps: a line on the map.
package com.google.android.gms.maps.model;

public class Polyline {
}
