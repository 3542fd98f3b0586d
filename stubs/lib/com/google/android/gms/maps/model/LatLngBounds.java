// Stand-in for Google Maps: the area that holds some points.
package com.google.android.gms.maps.model;

public class LatLngBounds {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int points;

        public Builder include(LatLng point) {
            points++;
            return this;
        }

        public LatLngBounds build() {
            if (points == 0) {
                throw new IllegalStateException("no included points");
            }
            // Holds no corners, unlike Google Maps' southwest and northeast bounds.
            return new LatLngBounds();
        }
    }
}
