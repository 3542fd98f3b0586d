/*
 * Paints a header layer over a map that animates with position, clamped to [-1, 1]. Near 1 the
 * whole view shows the content background; near -1 it shows the full map with shadows and a handle
 * strip. Between those ends it draws a white header with a soft gradient edge swept by
 * gradientPosition, moves the first child, and fills the area below the header with the content
 * background. onSizeChanged must run before drawing because it sets the shader and the shadow
 * bounds.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;

import md.svs.app.R;

public class MapHeaderOverlay extends FrameLayout {

	/**
	 * These thresholds sit just inside ±1 and mark the end states; because positions are clamped,
	 * an exact ±1 always lands in the end branches.
	 */
	public final static float MAX_POSITION = (float) 1.0 - 1e-6f;
	private static final float MIN_POSITION = -(float) 1.0 + 1e-6f;

	// Gradient width relative to the view width
	private final static float GRADIENT_WIDTH_MULT = 0.3f;

	private static final int WHITE = 0xFFFFFFFF;
	/**
	 * This is the same white with the alpha byte cleared.
	 */
	private static final int WHITE_TRANSPARENT = WHITE & 0x00FFFFFF;

	private final Drawable barShadowUpBottom;
	private final Drawable barShadowBottomUp;

	private final Paint gradientPaint = new Paint();
	private final Paint whitePaint = new Paint();
	private final Paint contentBgPaint = new Paint();
	private final Paint handlePaint = new Paint();

	/**
	 * The gradient width is 30% of the view width and is set in onSizeChanged.
	 */
	private int gradientWidth;

	private final int barShadowHeight;
	private final int contentBgColor;
	private final int handleHeight;

	/**
	 * gradientPosition drives the white sweep and can differ from position when it is set through
	 * its own setter.
	 */
	private float position, gradientPosition, headerHeight;

	public MapHeaderOverlay(Context context) {
		this(context, null);
	}

	public MapHeaderOverlay(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapHeaderOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// This clears the will-not-draw flag that a ViewGroup sets by default.
		setWillNotDraw(false);

		final Resources r = context.getResources();

		contentBgColor = GlobalContext.getColor(R.color.secondary_light);
		barShadowUpBottom = ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), eu.obdenia.app.R.drawable.bar_shadow_up_bottom);
		barShadowBottomUp = ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), eu.obdenia.app.R.drawable.bar_shadow_bottom_up);

		gradientPaint.setDither(true);
		whitePaint.setColor(WHITE);
		contentBgPaint.setColor(contentBgColor);
		handlePaint.setColor(GlobalContext.getColor(R.color.secondary_light_transparent));


		headerHeight = r.getDimensionPixelSize(R.dimen.map_header_height);
		barShadowHeight = r.getDimensionPixelSize(R.dimen.bar_shadow_horizontal_height);
		handleHeight = r.getDimensionPixelSize(R.dimen.map_header_handle_height);
	}

	/**
	 * Builds 24 colors that run from opaque to transparent white, with alpha = (cos(x·π/23) + 1) /
	 * 2 · 255; at x = 1 that gives about 253. The shader spans 0 to width horizontally and clamps
	 * outside that range.
	 */
	private static LinearGradient createGradientShader(int width) {
		final int steps = 24;
		final int colors[] = new int[steps];
		final double w = Math.PI / (steps - 1);
		colors[0] = WHITE;
		colors[steps - 1] = WHITE_TRANSPARENT;
		for (int x = 1; x < steps - 1; x++) {
			colors[x] = WHITE_TRANSPARENT +
					((int)((Math.cos(x * w) + 1) / 2 * 255) << 24);
		}
		return new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP);
	}

	public float getPosition() {
		return position;
	}

	public void setPosition(float position, boolean directlyApplyGradient) {
		position = Math.max(-1f, Math.min(1f, position));

		// Returns early when position is unchanged and either the gradient is not being applied or
		// it already matches.
		if (this.position == position && (!directlyApplyGradient || this.gradientPosition == position)) {
			return;
		}

		this.position = position;
		if (directlyApplyGradient) {
			this.gradientPosition = position;
		}

		if (getChildCount() > 0) {
			final View view = getChildAt(0);
			// The first child is hidden in both end states.
			if (position >= MAX_POSITION || position <= MIN_POSITION) {
				view.setVisibility(GONE);
			} else {
				view.setVisibility(VISIBLE);

				if (position >= 0) {
					int ch = getCurrHeaderHeightPositivePosition();
					// A positive position scrolls the child by a third of the collapsed height:
					// with a header of 300 and position 0.5, ch is 150 and the scroll is (300 -
					// 150) / 3 = 50.
					view.scrollTo(0, (int)((headerHeight - ch) / 3));
					view.setAlpha(1);
				} else {
					// A negative position slides the child sideways and fades it: with position
					// -0.4 and width 1000, scrollX is 200 and alpha is 0.6.
					view.scrollTo((int)(-(getWidth() / 2) * position), 0);
					view.setAlpha(position + 1);
				}
			}
		}
		invalidate();
	}

	public void setGradientPosition(float gradientPosition) {
		gradientPosition = Math.max(-1f, Math.min(1f, gradientPosition));
		if (this.gradientPosition != gradientPosition) {
			this.gradientPosition = gradientPosition;
			invalidate();
		}
	}

	public void setHeaderHeight(int headerHeight) {
		if (this.headerHeight != headerHeight) {
			this.headerHeight = headerHeight;
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		barShadowUpBottom.setBounds(0, 0, w, barShadowHeight);
		barShadowBottomUp.setBounds(0, 0, w, barShadowHeight);

		// The shader is rebuilt for each new width.
		gradientWidth = (int)(w * GRADIENT_WIDTH_MULT);
		gradientPaint.setShader(createGradientShader(gradientWidth));
	}

	private int getCurrHeaderHeightPositivePosition() {
		// The header shrinks linearly from headerHeight at position 0 to 0 at position 1; with a
		// height of 300, position 0.5 gives 150.
		return (int)((headerHeight - position * headerHeight));
	}
	private int getCurrHeaderHeightNegativePosition() {
		// The header grows from headerHeight at position 0 to the view height minus the handle at
		// -1: with h 1000, handle 40, header 300 and position -0.5, that is 300 + 0.5 · 660 = 630.
		return (int)(headerHeight + -position * (getHeight() - handleHeight - headerHeight));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		final int w = getWidth();
		final int h = getHeight();

		if (position >= MAX_POSITION) {
			// content top
			canvas.drawColor(contentBgColor);
		} else if (position <= MIN_POSITION) {
			// full map

			if (gradientPosition >= MAX_POSITION) {
				// Fill everything with white
				canvas.drawColor(WHITE);
			}

			barShadowUpBottom.draw(canvas);
			canvas.drawRect(0, h - handleHeight, w, h, handlePaint);

			// The bottom-up shadow sits directly above the handle strip.
			drawBarShadowBottomUp(canvas, h - handleHeight - barShadowHeight);
		} else {
			int currHeaderHeight;
			int podklizDrawPos;
			// podklizMinDrawPos is 65% of the width not covered by the gradient: with w 1000 and a
			// gradient of 300, it is 455.
			final int podklizMinDrawPos = (int)((w - gradientWidth) * 0.65f);
			if (position >= 0) {
				currHeaderHeight = getCurrHeaderHeightPositivePosition();
				// For positive positions the gradient's right edge runs from 755 (gradientPosition
				// 0) to 1300 (gradientPosition 1), which pushes it past the width and leaves the
				// whole header white.
				podklizDrawPos = podklizMinDrawPos + gradientWidth +
								 (int)((w - podklizMinDrawPos) * gradientPosition);
			} else {
				currHeaderHeight = getCurrHeaderHeightNegativePosition();
				// For negative positions the edge runs from 0 at gradientPosition -1, so there is
				// no white, to 755 at 0.
				podklizDrawPos = (int)((podklizMinDrawPos + gradientWidth) * (gradientPosition + 1));
			}

			if (podklizDrawPos > gradientWidth) {
				canvas.drawRect(0, 0, podklizDrawPos - gradientWidth, currHeaderHeight, whitePaint);
			}

			canvas.save();
			// The gradient is shifted so that its opaque left end meets the solid white and its
			// transparent end falls at podklizDrawPos.
			canvas.translate(podklizDrawPos - gradientWidth, 0);
			canvas.drawRect(0, 0, gradientWidth, currHeaderHeight, gradientPaint);
			canvas.restore();

			barShadowUpBottom.draw(canvas);

			// Children are drawn over the header background and its top shadow, then covered below
			// the header by the content background and the bottom shadow.
			super.dispatchDraw(canvas);
			canvas.drawRect(0, currHeaderHeight, w, h, contentBgPaint);
			drawBarShadowBottomUp(canvas, currHeaderHeight - barShadowHeight);
		}
	}

	private void drawBarShadowBottomUp(Canvas canvas, int yy) {
		canvas.save();
		canvas.translate(0, yy);
		barShadowBottomUp.draw(canvas);
		canvas.restore();
	}
}
