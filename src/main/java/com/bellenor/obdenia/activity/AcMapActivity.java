/*
 * Shows the places passed in the PLACES extra as map markers and lets the user pick one. onCreate
 * puts a new map fragment into the layout and asks for the map. Once the map is ready, showPlaces
 * adds a marker for each place that has a valid point and records in markers which place each
 * marker stands for. The info-window click looks the place up again by its marker and returns it
 * as the activity's result.
 */
package com.bellenor.obdenia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.ActivityUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import eu.obdenia.app.databinding.AcMapActivityBinding;
import md.svs.app.R;

/**
 * Picks a place on a map: the places of extra PLACES are shown as markers, and a tap on a
 * marker's info window returns that place as an AcMapActivityResult (GlobalContext.RQC_AC_MAP_ACTIVITY).
 */
public class AcMapActivity extends AppCompatActivity {
    /**
     * Intent extra key. Its value is read as a parcelable ArrayList of ApiSuggestion.
     */
    public static final String PLACES = "AcMapActivity.PLACES";

    /**
     * Maps each added marker back to its place. It is filled in showPlaces and read only by the
     * info-window click listener.
     */
    private final Map<Marker, ApiAutocomplete.ApiSuggestion> markers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AcMapActivityBinding binding = AcMapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtTipZoomIn.setText(R.string.ac_map_tip_zoom_in);

        SupportMapFragment mapFragment = new SupportMapFragment();
        // commitNow runs the transaction at once instead of scheduling it, so the fragment is in
        // place when the next line asks for its map.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_wrapper_layout, mapFragment).commitNow();
        // showPlaces runs later, when the map is ready, so markers stays empty until then.
        mapFragment.getMapAsync(this::showPlaces);
    }

    private void showPlaces(GoogleMap map) {
        // This is null when the extra is missing; then no marker is added and the camera is left
        // where it is.
        ArrayList<ApiAutocomplete.ApiSuggestion> places = getIntent().getParcelableArrayListExtra(PLACES);
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        if (places != null) {
            for (ApiAutocomplete.ApiSuggestion place : places) {
                LocPoint point = place.getLocPoint();
                // A place with no point or an invalid one gets no marker and does not widen the
                // bounds.
                if (point == null || !point.isValid()) continue;
                LatLng position = new LatLng(point.getLatitude(), point.getLongitude());
                // addMarker returns the new marker, which becomes the key for its place.
                markers.put(map.addMarker(new MarkerOptions().position(position).title(place.getPlaceName()).snippet(place.getPlaceDesc())), place);
                bounds.include(position);
            }
        }
        // The bounds builder needs at least one included point, so the camera moves only when a
        // marker was added. The padding is the dp4 dimension in pixels. With one place, the bounds
        // shrink to that single point.
        if (!markers.isEmpty()) map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), getResources().getDimensionPixelSize(R.dimen.dp4)));

        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the default window frame and leaves only its inside to
                // getInfoContents.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A fresh view is inflated for every window. The layout's from and to buttons are
                // hidden, so the whole window acts as the pick.
                View v = getLayoutInflater().inflate(R.layout.ac_map_info_window, null, false);
                v.findViewById(R.id.btn_from).setVisibility(View.GONE);
                v.findViewById(R.id.btn_to).setVisibility(View.GONE);
                ((TextView) v.findViewById(R.id.text1)).setText(marker.getTitle());
                ((TextView) v.findViewById(R.id.text2)).setText(marker.getSnippet());
                return v;
            }
        });
        map.setOnInfoWindowClickListener(marker -> {
            // A marker not recorded in markers gives null, and the click then does nothing.
            ApiAutocomplete.ApiSuggestion place = markers.get(marker);
            if (place == null) return;
            ActivityUtils.setResultParcelable(this, RESULT_OK, new AcMapActivityResult(place));
            finish();
        });
    }

    /** The place picked on the map, written with its class name so each kind of place comes back. */
    public static class AcMapActivityResult extends ApiBase.ApiParcelable {
        /**
         * Must mirror save: the one named parcelable written there is the one read in create.
         */
        public static final ApiBase.ApiCreator<AcMapActivityResult> CREATOR = new ApiBase.ApiCreator<AcMapActivityResult>() {
            @Override
            public AcMapActivityResult create(ApiDataIO.ApiDataInput in) {
                return new AcMapActivityResult((ApiAutocomplete.ApiSuggestion) in.readParcelableWithName());
            }

            @Override
            public AcMapActivityResult[] newArray(int size) {
                return new AcMapActivityResult[size];
            }
        };

        /**
         * The picked place, as passed to the constructor.
         */
        public final ApiAutocomplete.ApiSuggestion suggestion;

        public AcMapActivityResult(ApiAutocomplete.ApiSuggestion suggestion) {
            this.suggestion = suggestion;
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput dest, int flags) {
            dest.writeWithName(suggestion, flags);
        }
    }
}
