/*
 * Builds map marker icons by layering pin drawables onto a bitmap and caches each BitmapDescriptor
 * per combination of colours, sizes and marker type. A normal pin is a background, a colour-tinted
 * inside and an overlay; a journey marker (start, end or via) draws such a pin at the bottom left
 * and the marker drawable above it to the right, overlapping by a fixed dp offset. Drawables and
 * offsets are loaded once in the constructor; createMarkerOptions looks up or renders the icon,
 * then sets an anchor on the centre of the place pin.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bellenor.obdenia.lib.base.CustomCollections;
import com.bellenor.obdenia.lib.utils.BitmapUtils;
import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.obdenia.app.R;

public class MapPinCache {
	/**
	 * Only the normal type is public; the journey types are private.
	 */
	public static final int MARKER_TYPE_NORMAL = 0;
	private static final int MARKER_TYPE_START = MARKER_TYPE_NORMAL + 1;
	private static final int MARKER_TYPE_END = MARKER_TYPE_START + 1;
	private static final int MARKER_TYPE_VIA = MARKER_TYPE_END + 1;
	
	private final Context ctx;
	/**
	 * Rendered icons keyed by every input that changes the image.
	 */
	private final CustomCollections.CacheWeakRef<MapPinKey, BitmapDescriptor> cache = new CustomCollections.CacheWeakRef<MapPinKey, BitmapDescriptor>(); 

	public MapPinCache(Context ctx) {
		this.ctx = ctx;
		pinBg = setupDrawable(R.drawable.ic_pin_bg);
		pinOverlay = setupDrawable(R.drawable.ic_pin_overlay);
		pinSmallBg = setupDrawable(R.drawable.ic_pin_small_bg);
		pinSmallOverlay = setupDrawable(R.drawable.ic_pin_small_overlay);
		pinLargeBg = setupDrawable(R.drawable.ic_pin_large_bg);
		pinLargeOverlay = setupDrawable(R.drawable.ic_pin_large_overlay);
		
		pinStart = setupDrawable(R.drawable.ic_pin_start);
		pinEnd = setupDrawable(R.drawable.ic_pin_end);
		pinVia = setupDrawable(R.drawable.ic_pin_via);
		
		pinSmallStart = setupDrawable(R.drawable.ic_pin_small_start);
		pinSmallEnd = setupDrawable(R.drawable.ic_pin_small_end);
		pinSmallVia = setupDrawable(R.drawable.ic_pin_small_via);
		
		// Offsets converted from dp to pixels, 3 dp for full-size and 2 dp for small journey
		// markers, by which the marker overlaps the pin.
		journeyPinOffsetX = ViewUtils.getPixelsFromDp(ctx, 3);
		journeyPinOffsetY = ViewUtils.getPixelsFromDp(ctx, 3);
		
		journeyPinSmallOffsetX = ViewUtils.getPixelsFromDp(ctx, 2);
		journeyPinSmallOffsetY = ViewUtils.getPixelsFromDp(ctx, 2);
		
		
	}
	
	public MarkerOptions createMarkerOptions(int primColor,	int secondaryColor, boolean smallPin, boolean smallJourneyPin, int markerType) {
		MapPinKey key = new MapPinKey(primColor, secondaryColor, smallPin, smallJourneyPin, markerType);
		
		BitmapDescriptor bmp = cache.get(key);
		
		// Computed even on a cache hit because setAnchor needs it.
		NormalPinType normalPinType = getNormalPinType(secondaryColor, smallPin);
		
		if (bmp == null) {
			Drawable d = getBgDrawable(normalPinType);
			
			int width = getBitmapWidth(d, smallJourneyPin, markerType);
			int height = getBitmapHeight(d, smallJourneyPin, markerType);
			
			Bitmap b = createBitmap(width, height);
			
			Canvas c = new Canvas(b);
			
			if (markerType == MARKER_TYPE_NORMAL) {
				drawPlacePin(c, normalPinType, primColor, secondaryColor);
			}
			else {
				Drawable markerDrawable;
				switch (markerType) {
				case MARKER_TYPE_START: markerDrawable = smallJourneyPin ? pinSmallStart : pinStart; break;
				case MARKER_TYPE_END: markerDrawable = smallJourneyPin ? pinSmallEnd : pinEnd; break;
				case MARKER_TYPE_VIA: markerDrawable = smallJourneyPin ? pinSmallVia : pinVia; break;
				// Reached for any other type after the bitmap has already been created.
				default: throw new RuntimeException("Not implemented");
				}
				
				int offsetX = smallJourneyPin ? journeyPinSmallOffsetX : journeyPinOffsetX;
			
				c.save();
				// Places the pin flush with the bottom edge; e.g. a 40x40 background, a 30x30
				// marker and a 3 px offset give a 47x47 bitmap with the pin starting at y = 7.
				c.translate(0, b.getHeight() - d.getIntrinsicHeight());
				drawPlacePin(c, normalPinType, primColor, secondaryColor);
				c.restore();
			
				c.save();
				// The marker's left edge sits offset pixels left of the pin's centre, at the top;
				// in the example above x = 20 - 3 = 17.
				c.translate(d.getIntrinsicWidth() / 2 - offsetX, 0);
				markerDrawable.draw(c);
				c.restore();
			}
			
			bmp = BitmapDescriptorFactory.fromBitmap(b);
			cache.put(key, bmp);
		}
		// nastavime zdroj obrazku markeru a jeho ukotveni
		MarkerOptions opts = new MarkerOptions();
		opts.icon(bmp);
		setAnchor(opts, normalPinType, smallJourneyPin, markerType);
		
		return opts;
	}
	
	/**
	 * Small takes precedence over colours; otherwise a secondaryColor of -1 selects the
	 * single-colour large pin and any other value the two-colour one.
	 */
	private static NormalPinType getNormalPinType(int secondaryColor, boolean smallPin) {
		if (smallPin) {
			return NormalPinType.SMALL_PRIM;
		} else if (secondaryColor == -1) {
			return NormalPinType.LARGE_PRIM;
		} else {
			return NormalPinType.LARGE_PRIM_SEC;
		}
	}
	
	private Drawable getBgDrawable(NormalPinType pinType) {
		switch (pinType) {
		case SMALL_PRIM: return pinSmallBg;
		case LARGE_PRIM: return pinBg;
		case LARGE_PRIM_SEC: return pinLargeBg;
		default: throw new RuntimeException("Not implemented");
		}
	}
	
	/**
	 * Journey width is half the pin plus the marker minus the overlap, e.g. 40/2 + 30 - 3 = 47;
	 * the start drawable's size is used for all three journey types.
	 */
	private int getBitmapWidth(Drawable d, boolean smallJourneyPin, int markerType) {
		if (markerType == MARKER_TYPE_NORMAL) {
			return d.getIntrinsicWidth();
		} else {
			return d.getIntrinsicWidth() / 2 + 
			(smallJourneyPin ? pinSmallStart.getIntrinsicWidth() - journeyPinSmallOffsetX : pinStart.getIntrinsicWidth() - journeyPinOffsetX);
		}
	}
	
	private int getBitmapHeight(Drawable d, boolean smallJourneyPin, int markerType) {
		if (markerType == MARKER_TYPE_NORMAL) {
			return d.getIntrinsicHeight();
		} else {
			return d.getIntrinsicHeight() / 2 + 
			(smallJourneyPin ? pinSmallStart.getIntrinsicHeight() - journeyPinSmallOffsetY : pinStart.getIntrinsicHeight() - journeyPinOffsetY);
		}
	}
	
	private static Bitmap createBitmap(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * Layers go bottom to top; the two-colour pin tints its lower inside with secondaryColor and
	 * its upper inside with primColor.
	 */
	private void drawPlacePin(Canvas c, NormalPinType pinType, int primColor, int secondaryColor) {
		switch (pinType) {
		case SMALL_PRIM:
			pinSmallBg.draw(c);
			com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(ctx, R.drawable.ic_pin_small_inside, primColor).draw(c);
			pinSmallOverlay.draw(c);
			break;
		case LARGE_PRIM:
			pinBg.draw(c);
			com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(ctx, R.drawable.ic_pin_inside, primColor).draw(c);
			pinOverlay.draw(c);
			break;
		case LARGE_PRIM_SEC: 
			pinLargeBg.draw(c);
			com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(ctx, R.drawable.ic_pin_large_inside_bottom, secondaryColor).draw(c);
			com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(ctx, R.drawable.ic_pin_large_inside_top, primColor).draw(c);
			pinLargeOverlay.draw(c);
			break;
		default: throw new RuntimeException("Not implemented");
		}
	}

	/**
	 * Normal pins anchor at their centre. Journey anchors are the pin centre as a fraction of the
	 * bitmap: in the example, x = 20/47 and y = 30 - 3 = 27, so 27/47, which is the pin's top 7
	 * plus half its height 20.
	 */
	private void setAnchor(MarkerOptions options, NormalPinType normalPinType, boolean smallJourneyPin, int markerType) {
		if (markerType == MARKER_TYPE_NORMAL) {
	    	options.anchor(0.5f, 0.5f);
	    } else {
	    	Drawable d = getBgDrawable(normalPinType);
	    	float anchorX = d.getIntrinsicWidth() / 2.0f;
	    	float anchorY = (smallJourneyPin ? pinSmallStart.getIntrinsicHeight() - journeyPinSmallOffsetY : pinStart.getIntrinsicHeight() - journeyPinOffsetY);
	    	options.anchor(anchorX / getBitmapWidth(d, smallJourneyPin, markerType), anchorY / getBitmapHeight(d, smallJourneyPin, markerType));
	    }
	}
	
	private Drawable setupDrawable(int resId) {
		return BitmapUtils.getDrawableWithIntrisicBounds(ctx, resId);
	}
	
	/**
	 * Cache key whose equals and hashCode cover all five fields, so any difference renders a
	 * separate icon.
	 */
	private static class MapPinKey {
		private final int primaryColor;
		private final int secondaryColor;
		private final boolean smallPin;
		private final boolean smallJourneyPin;
		private final int markerType;

		MapPinKey(int primaryColor, int secondaryColor, boolean smallPin, boolean smallJourneyPin, int markerType) {
			this.primaryColor = primaryColor;
			this.secondaryColor = secondaryColor;
			this.smallPin = smallPin;
			this.smallJourneyPin = smallJourneyPin;
			this.markerType = markerType;
		}

		@Override
		public int hashCode() {
			final int prime = 29;
			int result = 17;
			result = prime * result + primaryColor;
			result = prime * result + secondaryColor;
			result = prime * result + (smallPin ? 1 : 0);
			result = prime * result + (smallJourneyPin ? 1 : 0);
			result = prime * result + markerType;

			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (!(obj instanceof MapPinKey))
				return false;
			MapPinKey other = (MapPinKey) obj;
			return (primaryColor == other.primaryColor
						&& secondaryColor == other.secondaryColor
						&& smallPin == other.smallPin
						&& smallJourneyPin == other.smallJourneyPin
						&& markerType == other.markerType);
		}
	}
	
	private static enum NormalPinType {
		LARGE_PRIM,
		LARGE_PRIM_SEC,
		SMALL_PRIM
	}
	
	/**
	 * Journey drawables come in full and small sizes, chosen by smallJourneyPin.
	 */
	private final Drawable pinBg;
	private final Drawable pinOverlay;
	private final Drawable pinSmallBg;
	private final Drawable pinSmallOverlay;
	private final Drawable pinLargeBg;
	private final Drawable pinLargeOverlay;
	
	private final Drawable pinStart;
	private final Drawable pinEnd;
	private final Drawable pinVia;
	
	private final Drawable pinSmallStart;
	private final Drawable pinSmallEnd;
	private final Drawable pinSmallVia;
	
	private final int journeyPinOffsetX;
	private final int journeyPinOffsetY;
	private final int journeyPinSmallOffsetX;
	private final int journeyPinSmallOffsetY;
}
