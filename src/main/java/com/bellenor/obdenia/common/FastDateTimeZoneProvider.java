/*
 * Resolves Joda-Time zone ids through java.util.TimeZone and turns each one into a fixed-offset
 * zone. The offset is the raw offset, plus DST savings when the device's current moment falls in
 * daylight time. The returned zone never changes offset, so a date in another season gets today's
 * offset. The available ids are the JDK ids, collected once.
 */
package com.bellenor.obdenia.common;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

public class FastDateTimeZoneProvider implements Provider {
    private static final String TAG = "FastDateTimeZoneProvider";
    /**
     * Public, mutable set filled once in the static initializer.
     */
    public static final Set<String> AVAILABLE_IDS = new HashSet<>();

    static {
        AVAILABLE_IDS.addAll(Arrays.asList(java.util.TimeZone.getAvailableIDs()));
    }

    @Override
    public DateTimeZone getZone(String id) {

        if (id == null) return DateTimeZone.UTC;

        final String idDefaultCorrected;

        if (id.startsWith("+") || id.startsWith("-")) {
            // "+02:00" becomes "GMT+02:00", a custom id form that TimeZone accepts.
            idDefaultCorrected = "GMT" + id;
        } else {
            idDefaultCorrected = id;
        }

        // TimeZone.getTimeZone resolves an unknown id to GMT, which gives offset 0.
        java.util.TimeZone timeZone = java.util.TimeZone.getTimeZone(idDefaultCorrected);

        if (timeZone == null) return DateTimeZone.UTC;

        int offset = timeZone.getRawOffset();

        // A zone with raw +2 hours and 1 hour of DST, checked in summer, gives
        // forOffsetMillis(10,800,000).
        if (timeZone.inDaylightTime(new Date())) //current state of the device
            offset += timeZone.getDSTSavings();
       return DateTimeZone.forOffsetMillis(offset);
    }

    @Override
    public Set getAvailableIDs() {
        return AVAILABLE_IDS;
    }
}
