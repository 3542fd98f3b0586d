/*
 * Draws one node of a path diagram: a circle at the vertical middle, with stroked lines running
 * from it to the top or bottom edge and vertical lines passing straight through. Each line is
 * given as a column index, and getLineX maps that index to an x position. setColor and setState
 * store new values and call invalidate only when something differs. onMeasure sizes the width from
 * the state's maximum line count. onDraw reuses one Path and one stroke Paint for every line, so
 * drawing must stay on the UI thread.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.google.common.collect.ImmutableList;

public class PathSegment extends View {
	public static final boolean NEW_STYLE = true;

	private final int circleRadius;
	private final int circleRadius2;
	private final int prefferedLineSpacing;
	private Paint paintStroke = new Paint();
	private final Paint paintFill, paintFill2;
	private final Path path;
	
	private int colorTop, colorBottom;
	private int colorCenter;
	private boolean change;

	private int colorFilling;
	
	private PathSegmentState state;
	
	
	public PathSegment(Context context) {
		this(context, null);
	}
	public PathSegment(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PathSegment(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paintStroke.setDither(true);
		paintStroke.setAntiAlias(true);
		paintStroke.setStyle(Paint.Style.STROKE);
		paintStroke.setStrokeWidth(ViewUtils.getPixelsFromDp(context, 3));
		
		paintFill = new Paint();
		paintFill.setDither(true);
		paintFill.setAntiAlias(true);
		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor(Color.WHITE);

		paintFill2 = new Paint();
		paintFill2.setDither(true);
		paintFill2.setAntiAlias(true);
		paintFill2.setStyle(Paint.Style.FILL);
		paintFill2.setColor(Color.WHITE);

		path = new Path();
		
		
		circleRadius = ViewUtils.getPixelsFromDp(context, 5);
		circleRadius2 = ViewUtils.getPixelsFromDp(context, 2);
		prefferedLineSpacing = ViewUtils.getPixelsFromDp(context, 8);
		
		// An empty state with a line count of 0 lets onMeasure and onDraw run before setState is
		// called; with it, onDraw places the circle at w / 2 and draws no lines.
		state = new PathSegmentState(0, ImmutableList.<Integer> of(), ImmutableList.<Integer> of(), ImmutableList.<Integer> of());
	}

	public void setColor(int color) {
		setColor(color, color, color, Color.WHITE);
	}
	public void setColor(int colorTop, int colorCenter, int colorBottom, int colorFilling) {
		setColor(colorTop, colorCenter, colorBottom, colorFilling, false);
	}
	public void setColor(int colorTop, int colorCenter, int colorBottom, int colorFilling, boolean change) {
		// The change flag is compared separately, so toggling only the inner dot still triggers a
		// redraw.
		boolean changed = this.change != change;
		this.change = change;
		if (changed || this.colorTop != colorTop || this.colorCenter != colorCenter || this.colorBottom != colorBottom || this.colorFilling != colorFilling) {
			this.colorTop = colorTop;
			this.colorCenter = colorCenter;
			this.colorBottom = colorBottom;
			this.colorFilling = colorFilling;
			invalidate();
		}
	}

	public void setState(PathSegmentState state) {
		// Equality comes from PathSegmentState.equals, so an equal but distinct state object
		// causes no redraw.
		if (!this.state.equals(state)) {
			this.state = state;
			invalidate();
		}
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Assuming 5, 3 and 8 px at density 1 with 3 lines: 10 + 6 + 2 * 8 + 0.5 = 32.5, truncated
		// to 32. With 0 lines the spacing term is -8, giving 8.
		int preferredWidth = (int) (circleRadius * 2 + paintStroke.getStrokeWidth() * 2 + (state.getMaxLinesCount() - 1) * prefferedLineSpacing + 0.5f);
		int minimumWidth = getSuggestedMinimumWidth();
		setMeasuredDimension(
				ViewUtils.resolveSizeAndState(Math.max(minimumWidth, preferredWidth), widthMeasureSpec, 1),
				ViewUtils.resolveSizeAndState(Math.max(circleRadius * 4, getSuggestedMinimumHeight()), heightMeasureSpec, 0));
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final float w = getWidth(), h = getHeight();
		// Index of the last line column; it is zero or negative when there is at most one column,
		// and that selects the centered layout below.
		final int maxLineCount = state.getMaxLinesCount() - 1;
		final int halfLineCount = state.getMaxLinesCount() / 2;
		
		final float lineSpacing;
		final float startX = paintStroke.getStrokeWidth();
		if (maxLineCount <= 0)
			lineSpacing = -1;
		else
			lineSpacing = (w - startX * 2 - circleRadius * 2) / maxLineCount;
		
		final float mainX;
		if (maxLineCount > 0) {
			// Same example: 3 + 2 * 21 + 5 = 50, so the circle sits on the middle column, at the
			// center of the view.
			mainX = startX + halfLineCount * lineSpacing + circleRadius;
		}
		else {
			mainX = w / 2;
		}
		final float mainY = h / 2;

		paintStroke.setColor(colorTop);
		for (int i : state.getLinesUpCenter()) {
			path.rewind();
			
			path.moveTo(mainX, mainY);
			float currentX = lineSpacing < 0 ? mainX : getLineX(startX, lineSpacing, halfLineCount, i);
			// A column within 1 px of the circle gets a straight segment instead of a curve.
			if (Math.abs(currentX - mainX) <= 1) {
				path.lineTo(currentX, 0);
			}
			else {
				final float y0 = (mainY + 0) / 2.0f;
				final float y1 = (mainY + y0) / 2.0f;
				final float y2 = (y0 + 0) / 2.0f;
				
				final float x1 = (mainX + currentX) / 2.0f;
				
				// The first curve has its control point directly above the center, so the line
				// leaves the circle vertically and bends toward the midpoint (x1, y0). The second
				// curve's control point is directly below the edge end, so the line meets the edge
				// vertically. With h = 40: y0 = 10, y1 = 15, y2 = 5.
				path.quadTo(mainX, y1, x1, y0);
				path.quadTo(currentX, y2, currentX, 0);
			}
			canvas.drawPath(path, paintStroke);
		}
		
		paintStroke.setColor(colorBottom);
		for (int i : state.getLinesBottomCenter()) {
			path.rewind();
			
			path.moveTo(mainX, mainY);
			float currentX = lineSpacing < 0 ? mainX : getLineX(startX, lineSpacing, halfLineCount, i);
			if (Math.abs(currentX - mainX) <= 1) {
				path.lineTo(currentX, h);
			}
			else {
				// Mirror of the upper curve, measured toward h: with h = 40, y0 = 30, y1 = 25, y2
				// = 35.
				final float y0 = (mainY + h) / 2.0f;
				final float y1 = (mainY + y0) / 2.0f;
				final float y2 = (y0 + h) / 2.0f;
				
				final float x1 = (mainX + currentX) / 2.0f;
				
				path.quadTo(mainX, y1, x1, y0);
				path.quadTo(currentX, y2, currentX, h);
			}
			canvas.drawPath(path, paintStroke);
		}
		
		paintStroke.setColor(colorCenter);
		// Lines in this list cross the whole height without touching the circle.
		for (int i : state.getLinesUpBottom()) {
			path.rewind();
			
			final float currentX = lineSpacing < 0 ? mainX : getLineX(startX, lineSpacing, halfLineCount, i);
			path.moveTo(currentX, 0);
			path.lineTo(currentX, h);
			
			canvas.drawPath(path, paintStroke);
		}

		paintFill.setColor(colorFilling);
		paintFill2.setColor(colorCenter);
		
		canvas.drawCircle(mainX, mainY, circleRadius, paintFill);
		// The outline reuses paintStroke, which still holds colorCenter from the last loop, so the
		// ring takes the center color.
		canvas.drawCircle(mainX, mainY, circleRadius, paintStroke);
		if (change) {
			// The smaller inner dot is drawn only while the change flag is set.
			canvas.drawCircle(mainX, mainY, circleRadius2, paintFill2);
		}
	}
	// Lines at and after the center line are shifted right to leave room for the circle
	private float getLineX(float startX, float lineSpacing, int halfLineCount, int lineIdx) {
		// For the earlier example, indices 0 to 4 give x = 3, 24, 50, 76 and 97; the last index
		// ends at w minus the stroke width.
		float x = startX + lineIdx * lineSpacing;

		if (lineIdx == halfLineCount) x += circleRadius;
		else if (lineIdx > halfLineCount) x += circleRadius * 2;
		
		return x;
	}
	
	
	/**
	 * Immutable description of which columns leave the circle upward, leave it downward or pass
	 * through it, plus the total column count. setState uses its equals to skip redundant redraws.
	 */
	public static class PathSegmentState {
		private final int maxLinesCount;
		private final ImmutableList<Integer> linesUpCenter, linesBottomCenter, linesUpBottom;
		// 654123456 marks a hash that has not been computed yet
		private int _hash = 654123456;
		
		public PathSegmentState(int maxLinesCount, ImmutableList<Integer> linesUpCenter, ImmutableList<Integer> linesBottomCenter, ImmutableList<Integer> linesUpBottom) {
			this.maxLinesCount = maxLinesCount;
			this.linesUpCenter = linesUpCenter;
			this.linesBottomCenter = linesBottomCenter;
			this.linesUpBottom = linesUpBottom;
		}

		int getMaxLinesCount() {
			return maxLinesCount;
		}
		ImmutableList<Integer> getLinesUpCenter() {
			return linesUpCenter;
		}
		ImmutableList<Integer> getLinesBottomCenter() {
			return linesBottomCenter;
		}
		ImmutableList<Integer> getLinesUpBottom() {
			return linesUpBottom;
		}
		
		@Override
		public int hashCode() {
			if (_hash == 654123456) {
				int temp = 29 * 17 + maxLinesCount;
				temp = 29 * temp + EqualsUtils.itemsHashCode(linesUpCenter);
				temp = 29 * temp + EqualsUtils.itemsHashCode(linesBottomCenter);
				temp = 29 * temp + EqualsUtils.itemsHashCode(linesUpBottom);
				// A computed hash that happens to equal the sentinel is stored as 654123457, so it
				// is not recomputed on every call.
				_hash = temp != 654123456 ? temp : 654123457;
			}
			return _hash;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof PathSegmentState)) return false;

			PathSegmentState o = (PathSegmentState) obj;
			return maxLinesCount == o.maxLinesCount
					&& EqualsUtils.itemsEqual(linesUpCenter, o.linesUpCenter)
					&& EqualsUtils.itemsEqual(linesBottomCenter, o.linesBottomCenter)
					&& EqualsUtils.itemsEqual(linesUpBottom, o.linesUpBottom);
		}
	}
}
