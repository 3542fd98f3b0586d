/*
 * Base activity that puts a detail page under a Google map header, where a VerticalSlidingPage
 * moves between a preview state and an open state. In preview the content sits below the header.
 * In the open state the content and header are hidden and only a handle shows. onCreate wires the
 * views and listeners and asks for the map asynchronously. onMapReady sizes the header,
 * refreshMapState waits for the map view to get a size, and mapRequest fetches the map again so
 * mapSetup can apply gestures, location and padding for the current mode. Subclasses supply
 * getContentScrollPosition and call onContentScrollChanged, so content scrolling drives the
 * overlay and allows sliding only at the top.
 */
package com.bellenor.obdenia.activity.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.lib.view.BoundedFrameLayout;
import com.bellenor.obdenia.view.MapHeaderOverlay;
import com.bellenor.obdenia.view.VerticalSlidingPage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.Objects;

import md.svs.app.R;

public abstract class BaseActivityDetailWithMap extends BaseActivityNew implements OnMapReadyCallback {
	public static class CustomFrameLayout extends FrameLayout {
		private View prefferedView;
		private MapHeaderOverlay mapHeaderOverlay;

		public CustomFrameLayout(Context context) {
			this(context, null);
		}

		public CustomFrameLayout(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		/**
		 * Both arguments may be null; a null overlay means the preferred view always gets the
		 * first chance at touches.
		 */
		void setPrefferedView(View prefferedView, MapHeaderOverlay mapHeaderOverlay) {
			this.prefferedView = prefferedView;
			this.mapHeaderOverlay = mapHeaderOverlay;
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			// Each touch goes first to the preferred view, and normal dispatch is used only if
			// that view does not consume it. The preference is skipped once the overlay position
			// reaches 1 (within 1e-6).
			if (prefferedView != null && (mapHeaderOverlay == null || mapHeaderOverlay.getPosition() < 1-1e-6f) && prefferedView.dispatchTouchEvent(ev))
				return true;
			else
				return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * Request code sent with the location permission request and matched in
	 * onRequestPermissionsResult.
	 */
	private static final int REQUEST_LOCATION_PERMISSIONS = 303;


	private static final String TAG = BaseActivityDetailWithMap.class.getName();
	/**
	 * Saved-state key for whether the sliding page was open.
	 */
	private static final String BUNDLE_OPEN = TAG + ".BUNDLE_OPEN";

	private CustomFrameLayout loadedView;

	public MapHeaderOverlay mapHeaderOverlay;
	private View headerFrameParent;
	private LinearLayout headerFrame;
	private View headerFrameMapPlaceholder;
	protected VerticalSlidingPage verticalSlidingPage;

	public View mainRoot;
	private View contentParent;
	private BoundedFrameLayout scrollContentFrame;
	public View handle;

	private Resources res;

	private SupportMapFragment mapFragment;
	private GoogleMap mMap;

	/**
	 * headerHeight starts as the full map header height and is replaced in onMapReady;
	 * handleHeight is fixed and subtracted when the open offset is computed.
	 */
	private int headerHeight, handleHeight;

	/**
	 * True only after onMapReady received a non-null map; it gates overlay updates, sliding and
	 * setPreviewMode.
	 */
	private boolean hasMap;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mainRoot = getLayoutInflater().inflate(R.layout.base_activity_detail_with_map, getScrollContentFrame());

		loadedView = mainRoot.findViewById(R.id.loaded_view);
		mapHeaderOverlay = mainRoot.findViewById(R.id.map_header_overlay);
		headerFrameParent = mainRoot.findViewById(R.id.header_frame_parent);
		headerFrame = mainRoot.findViewById(R.id.header_frame);
		headerFrameMapPlaceholder = mainRoot.findViewById(R.id.header_frame_map_placeholder);
		verticalSlidingPage = mainRoot.findViewById(R.id.vertical_sliding_page);
		contentParent = mainRoot.findViewById(R.id.content_parent);
		scrollContentFrame = mainRoot.findViewById(R.id.scroll_content_frame);
		handle = mainRoot.findViewById(R.id.handle);
		res = getResources();
		headerHeight = res.getDimensionPixelOffset(R.dimen.map_header_height);
		handleHeight = res.getDimensionPixelOffset(R.dimen.map_header_handle_height);



		// The overlay is both the preferred touch target and the source of the position that turns
		// that preference off.
		loadedView.setPrefferedView(mapHeaderOverlay, mapHeaderOverlay);

		// Throws NullPointerException if the layout holds no fragment with id map.
		mapFragment = (SupportMapFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.map));
		mapFragment.getMapAsync(this);

		// Until a map arrives, the overlay stays at gradient position 1 and the page cannot be
		// slid.
		mapHeaderOverlay.setGradientPosition(1);
		verticalSlidingPage.setEnabled(false);

		hasMap = false;

		verticalSlidingPage.setOnSizeChangedListener(h -> {
			// The open offset is the page height minus header and handle, negated: a height of
			// 1800 with a header of 400 and a handle of 100 gives -1300.
			verticalSlidingPage.setOpenOffset((h - headerHeight - handleHeight)*-1, true);
		});
		verticalSlidingPage.setOnOpenChangedListener(open -> {
			// Posted, so the scroll reset and the mode change run after the listener returns;
			// preview is the opposite of open.
			verticalSlidingPage.post(() -> {
				onScrollContentToStart();
				onPreviewModeChanged(!open);
			});
		});
		verticalSlidingPage.setOnScrollChangedListener(scrollY -> {
			int openOffset = Math.abs(verticalSlidingPage.getOpenOffset());
			int currentY = Math.abs(scrollY);

			if (openOffset != 0) {
				// Position is -currentY/openOffset, so an offset of 1000 and a scrollY of -500
				// give -0.5; the second argument is true only when a map exists.
				mapHeaderOverlay.setPosition((float)(-currentY) / openOffset, mapFragment != null && hasMap);
				// Being within one pixel of the full offset counts as fully open: content and
				// header are hidden and only the handle shows. Any other position restores them.
				if (Math.abs(openOffset - currentY) < 1) {
					contentParent.setVisibility(View.GONE);
					handle.setVisibility(View.VISIBLE);
					headerFrameParent.setVisibility(View.GONE);
				}
				else {
					contentParent.setVisibility(View.VISIBLE);
					handle.setVisibility(View.GONE);
					headerFrameParent.setVisibility(View.VISIBLE);
				}
			}
		});
        handle.setOnClickListener(v -> {
			// onMapReady and onContentScrollChanged enable the page only with a map and content at
			// the top, so the handle toggles it only then.
			if (verticalSlidingPage.isEnabled())
        		verticalSlidingPage.toggle(true);
        });

		if (savedInstanceState != null) {
			// Restores the saved open state, and if the page is open applies the handle-only
			// layout directly here.
			verticalSlidingPage.setOpen(savedInstanceState.getBoolean(BUNDLE_OPEN), false);
			if (verticalSlidingPage.isOpen()) {
				handle.setVisibility(View.VISIBLE);
				contentParent.setVisibility(View.GONE);
			}
		}

		if (mapFragment == null)
			verticalSlidingPage.setEnabled(false);
	}

	protected void onMapReadyCall() {}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		int mapOpenHeight;

		mMap = googleMap;
		hasMap = mMap != null;

		// The header is tall with a map and small without one. A change is passed to the views
		// through onHeaderHeightChanged, which subclasses extend.
		mapOpenHeight = res.getDimensionPixelSize(hasMap ? R.dimen.map_header_height : R.dimen.map_header_small_height);
		if (headerHeight != mapOpenHeight) {
			headerHeight = mapOpenHeight;
			onHeaderHeightChanged(mapOpenHeight);
		}


		// Placeholder, paddings and gravity switch between the map layout and a compact,
		// vertically centered header.
		headerFrameMapPlaceholder.setVisibility(hasMap ? View.VISIBLE : View.GONE);
		headerFrame.setPadding(headerFrame.getPaddingLeft(),
				hasMap ? res.getDimensionPixelSize(R.dimen.map_header_frame_top_padding) : 0,
				headerFrame.getPaddingRight(),
				hasMap ? res.getDimensionPixelSize(R.dimen.map_header_frame_bottom_padding) : 0);
		headerFrame.setGravity(hasMap ? Gravity.TOP : Gravity.CENTER_VERTICAL);


		if (hasMap) {
			// refreshMapState waits until the map view has a size before configuring it.
			refreshMapState(false);

			int currentScrollY = getContentScrollPosition();
			// Sliding is allowed only when the content is at the top. The overlay position is the
			// scroll divided by the new height, e.g. 100/400 = 0.25.
			verticalSlidingPage.setEnabled(currentScrollY == 0);
			mapHeaderOverlay.setPosition((float)currentScrollY / mapOpenHeight, true);
		}

		// onMapReadyCall also runs from each mapRequest callback, so subclasses can receive it
		// more than once.
		onMapReadyCall();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// If Play services are not usable, the page is locked and the overlay reset. The error
		// dialog for that code is shown only when one exists.
		int googlePlayCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (googlePlayCheck != ConnectionResult.SUCCESS) {
			verticalSlidingPage.setEnabled(false);
			mapHeaderOverlay.setGradientPosition(1);
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(googlePlayCheck, this, 0);
			if (dialog != null)
				dialog.show();
		}

		if (mapFragment == null && !verticalSlidingPage.isOpen()) {
			mapHeaderOverlay.setGradientPosition(1);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(BUNDLE_OPEN, verticalSlidingPage.isOpen());
	}


	/**
	 * Current vertical scroll of the subclass content; 0 means at the top, which is the only
	 * position that unlocks sliding.
	 */
	protected abstract int getContentScrollPosition();

	/**
	 * Called after each open change with preview = !open; it reapplies the map settings for the
	 * new mode.
	 */
	public void onPreviewModeChanged(boolean preview) {
		refreshMapState(true);
	}

	public void onContentScrollChanged(int scrollY) {
		// Content scrolling moves the overlay only while the page is not slid: a scrollY of 200
		// with a header of 400 gives 0.5. Sliding is re-enabled only at scroll 0 and only with a
		// map.
		if (verticalSlidingPage.getScrollY() == 0) {
			mapHeaderOverlay.setPosition((float)scrollY / headerHeight, mapFragment != null && mMap != null && hasMap);
			if (mapFragment != null && mMap != null && hasMap)
				verticalSlidingPage.setEnabled(scrollY == 0);
		}
	}

	/**
	 * Resizes the header, the overlay and the handle's top margin for height h. The open offset is
	 * recomputed here only once the page has been measured; otherwise the size listener sets it.
	 */
	public void onHeaderHeightChanged(int h) {
		headerFrameParent.getLayoutParams().height = h;
		headerFrameParent.requestLayout();
		mapHeaderOverlay.setHeaderHeight(h);
		((ViewGroup.MarginLayoutParams)(handle.getLayoutParams())).topMargin = h;
		handle.setLayoutParams(handle.getLayoutParams());

		if (verticalSlidingPage.getHeight() != 0)
			verticalSlidingPage.setOpenOffset((verticalSlidingPage.getHeight() - h - handleHeight)*-1, false);
	}

	public void onScrollContentToStart() {}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Preview means the sliding page is closed.
	 */
	protected boolean isPreviewMode() {
		return !verticalSlidingPage.isOpen();
	}

	protected void setPreviewMode() {
		// With a map present and the page closed, this resets the content scroll and opens the
		// page, after which isPreviewMode returns false.
		if (mapFragment != null && mMap != null && hasMap && !verticalSlidingPage.isOpen()) {
			onScrollContentToStart();
			verticalSlidingPage.setOpen(true, true);
		}
	}

	protected LinearLayout getHeaderFrame() {
		return headerFrame;
	}

	protected BoundedFrameLayout getScrollContentFrame() {
		return scrollContentFrame;
	}

	protected SupportMapFragment getMapFragment() {
		return mapFragment;
	}

	protected GoogleMap getMap() {
		return mMap;
	}


	protected void showContent() {
		hideLoader();
		loadedView.setVisibility(View.VISIBLE);
	}

	/**
	 * Acts only when fragment, map and view exist. While the view has neither width nor height, it
	 * re-posts itself until layout gives it a size.
	 */
	private void refreshMapState(boolean isViewSizeChange) {
		if (mapFragment != null && mMap != null && mapFragment.getView() != null) {
			if (mapFragment.getView().getWidth() <= 0 && mapFragment.getView().getHeight() <= 0) {
				mapFragment.getView().post(() -> refreshMapState(isViewSizeChange));
			} else {
				mapRequest();
			}
		}
	}

	/**
	 * Needs a laid-out map view for its width and height. Without fine or coarse location, it
	 * requests fine location and returns unconfigured; onRequestPermissionsResult retries through
	 * mapRequest.
	 */
	private void mapSetup(GoogleMap googleMap) {
		int mapWidth = Objects.requireNonNull(mapFragment.getView()).getWidth();
		int mapHeight = mapFragment.getView().getHeight();
		boolean preview = isPreviewMode();

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_LOCATION_PERMISSIONS);
			return;
		}

		googleMap.setMyLocationEnabled(!preview); //musi byt az po ziskani permissions !!! - android studio to nevariuje, lebo nevie ze ho ziskavam

        // Gestures and controls work only outside preview.
        googleMap.getUiSettings().setScrollGesturesEnabled(!preview);
        googleMap.getUiSettings().setZoomGesturesEnabled(!preview);
		googleMap.getUiSettings().setMyLocationButtonEnabled(!preview);
		googleMap.getUiSettings().setZoomControlsEnabled(!preview);

		googleMap.setPadding(0, 0, 0, 0);
		// In preview, the left padding is half the width plus dp16 and the bottom padding is
		// everything but the header: width 1080 with dp16 = 48 gives 588, and height 1500 with
		// header 400 gives 1100. When open, only the handle height is kept at the bottom.
		googleMap.setPadding(
				isPreviewMode() ? mapWidth / 2 + res.getDimensionPixelOffset(R.dimen.dp16) : 0,
				0,
				0,
				isPreviewMode() ? mapHeight - res.getDimensionPixelSize(R.dimen.map_header_height) : handleHeight
		);
	}

	// api 23+
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Retries only when the single requested permission was granted; a denial leaves the map
		// unconfigured.
		if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				mapRequest();
		}
	}

	/**
	 * Looks up the map fragment again. Once its map is delivered, this stores it, applies mapSetup
	 * for the current mode and calls onMapReadyCall.
	 */
	private void mapRequest() {
		((SupportMapFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.map))).getMapAsync(googleMap -> {
			mMap = googleMap;
			mapSetup(googleMap);
			onMapReadyCall();
		});
	}
}
