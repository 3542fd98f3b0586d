// Stand-in for Google Maps: a camera move.
package com.google.android.gms.maps;

public class CameraUpdate {
}
