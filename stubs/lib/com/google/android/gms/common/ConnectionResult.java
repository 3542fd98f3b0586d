// Stand-in for Google Play services: the availability result.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
