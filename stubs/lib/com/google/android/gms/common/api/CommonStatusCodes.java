// Stand-in for Google Play services: the status codes the SMS consent receivers switch on.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int TIMEOUT = 15;
}
