package com.bellenor.obdenia.common;

/**
 * Mutable holder of a journey index, a route index and an interval id; the indexes start at 0 and
 * the id at null until set.
 */
public class DiscountIndicator {
    private int journeyIndex;
    private int routeIndex;
    private String intervalId;

    public int getJourneyIndex() {
        return journeyIndex;
    }

    public void setJourneyIndex(int journeyIndex) {
        this.journeyIndex = journeyIndex;
    }

    public int getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public String getIntervalId() {
        return intervalId;
    }

    public void setIntervalId(String intervalId) {
        this.intervalId = intervalId;
    }
}
