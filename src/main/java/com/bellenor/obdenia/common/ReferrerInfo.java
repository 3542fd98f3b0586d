/*
 * Immutable pair of referrer values. `asString` joins them as partner;markerId, so ("abc", "7")
 * gives "abc;7" and two empty values give ";".
 */
package com.bellenor.obdenia.common;

public class ReferrerInfo {
    private final String partner;
    private final String markerId;

    public ReferrerInfo(String partner, String markerId) {
        this.partner = partner;
        this.markerId = markerId;
    }

    public String getPartner() {
        return partner;
    }

    public String getMarkerId() {
        return markerId;
    }

    public String asString() {
        return partner + ";" + markerId;
    }
}
