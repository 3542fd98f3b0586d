/*
 * A FrameLayout that slides its content vertically between a closed position (scrollY 0) and an
 * open position (scrollY equal to mOpenOffset, which starts at -100dp). onInterceptTouchEvent
 * watches gestures and claims them once a vertical move in the allowed direction passes the touch
 * slop. onTouchEvent then moves the content within those bounds. On release, velocity and total
 * distance decide the target state, and setOpenInternal either jumps there or starts the Scroller.
 * computeScroll advances the Scroller each frame and completeScroll finishes it. Listeners are
 * told of open-state changes, and of the vertical scroll and the height.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.bellenor.obdenia.lib.view.Common;

public class VerticalSlidingPage extends FrameLayout
{
    /**
     * Marks that no pointer is tracked. getPointerIndex also sets it when the tracked pointer is
     * missing from an event.
     */
    private static final int INVALID_POINTER = -1;
    private static final int MAX_SETTLE_DURATION = 600; // ms
    private static final int MIN_DISTANCE_FOR_FLING = 25; // dips
	
	public interface OnOpenChangedListener { void onOpenChanged(boolean state); }

	private OnOpenChangedListener onOpenChangedListener;
    private Common.OnScrollChangedListener onScrollChangedListener;
    private Common.OnSizeChangedListener onSizeChangedListener;
	/**
	 * Uses a quintic ease-out curve, so a settle starts fast and slows into the target.
	 */
	private final Scroller mScroller;
    /**
     * Set after a mostly horizontal move passes the slop. From then until the next down,
     * onInterceptTouchEvent gives up each event so child views keep the gesture.
     */
    private boolean mIsUnableToDrag;
    private int mTouchSlop;
    /**
     * The open scroll position. It is negative, so opening shifts the children down and exposes
     * space above them. Drags are clamped between this value and 0.
     */
    private int mOpenOffset;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    /**
     * Minimum total vertical travel, in pixels converted from 25dp, before a release can count as
     * a fling.
     */
    private int mFlingDistance;
    private boolean mOpen;
    private VelocityTracker mVelocityTracker;
    private float mLastMotionY;
    private float mLastMotionX;
    private boolean mIsBeingDragged;
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Y of the pointer at the down event. On release it is compared with the final Y to get the
     * total drag distance.
     */
    private float mInitialMotionY;
    /**
     * True while a Scroller animation started by smoothScrollTo is running. completeScroll checks
     * it before snapping to the end.
     */
    private boolean mScrolling;
	
    public VerticalSlidingPage(Context context)
	{
        this(context, null);
    }

    public VerticalSlidingPage(Context context, AttributeSet attrs)
	{
        this(context, attrs, 0);
    }

    public VerticalSlidingPage(Context context, AttributeSet attrs, int defStyle)
    {
		super(context, attrs, defStyle);   
    	
    	ViewConfiguration configuration = ViewConfiguration.get(context);
    	
        Interpolator mInterpolator = input ->
        {
            // Quintic ease-out: f(t) = (t - 1)^5 + 1, so f(0) = 0, f(1) = 1, and most of the
            // distance is covered early.
            input -= 1.0f;
            return input * input * input * input * input + 1;
        };
    	mScroller = new Scroller(context, mInterpolator);
    	
    	mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        
        // mFlingDistance and mOpenOffset are converted from dp here, so both scale with screen
        // density.
        mFlingDistance = ViewUtils.getPixelsFromDp(context, MIN_DISTANCE_FOR_FLING);
        mOpenOffset = ViewUtils.getPixelsFromDp(context, -100);
    }
    
    public int getOpenOffset()
    {
        return mOpenOffset;
    }    

    public boolean isOpen() {
    	return mOpen;
    }
    
    /**
     * A new offset alone does not move the content. Only when the page is open and animate is true
     * does it re-apply the open state with force. That call passes smoothScroll false, so it jumps
     * to the new offset and notifies the open listener again.
     */
    public void setOpenOffset(int openOffset, boolean animate)
    {
    	if (this.mOpenOffset == openOffset) return;
        this.mOpenOffset = openOffset;
        if (mOpen && animate) setOpenInternal(true, false, true);        
    }
    
    public void setOpen(boolean open, boolean animate)
    {
    	setOpenInternal(open, animate, false);
    }
    
    public void toggle(boolean animate)
    {
    	setOpen(!mOpen, animate);
    }
    
	public void setOnOpenChangedListener(OnOpenChangedListener onOpenChangedListener) {
		this.onOpenChangedListener = onOpenChangedListener;
	}

	private void onOpenChanged(boolean state) {
		if (onOpenChangedListener != null) onOpenChangedListener.onOpenChanged(state);
	}
    
    public void setOnScrollChangedListener(Common.OnScrollChangedListener onScrollChangedListener)
    {
    	this.onScrollChangedListener = onScrollChangedListener;
	}
    
    @Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null)
		{
	        onScrollChangedListener.onScrollChanged(t);
		}
        
	}
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the new height is forwarded to the size listener.
        if (onSizeChangedListener != null) onSizeChangedListener.onSizeChanged(h);
    }
    
    public void setOnSizeChangedListener(Common.OnSizeChangedListener onSizeChangedListener)
    {
    	this.onSizeChangedListener = onSizeChangedListener;
    }
    
    /**
     * Called by the framework during drawing. While the Scroller runs, it applies its current
     * position and invalidates to get another frame. Once the Scroller is done, completeScroll
     * clears mScrolling.
     */
    @Override
    public void computeScroll()
    {
        if (!mScroller.isFinished() && mScroller.computeScrollOffset())
        {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();

            if (oldX != x || oldY != y) scrollTo(x, y);

            invalidate();
            return;
        }

        completeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Cancel and up always end tracking. So does any non-down event after a horizontal move
        // set mIsUnableToDrag, which keeps the gesture with the children.
        if (!isEnabled()) return false;
        
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP || (action != MotionEvent.ACTION_DOWN && mIsUnableToDrag))
        {
            endDrag();
            return false;
        }

        switch (action)
        {
	        case MotionEvent.ACTION_POINTER_UP:
	            onSecondaryPointerUp(ev);
	            break;
	        case MotionEvent.ACTION_DOWN:
	        {
	            // A new down drops any earlier drag state and snaps an unfinished settle to its
	            // end, so the touch starts from a resting position.
	            endDrag();
	            completeScroll();

	            // For a plain down the masked pointer-index bits are 0, so mActivePointerId
	            // becomes 0 and is then used to read X and Y.
	            final float x = MotionEventCompat.getX(ev, mActivePointerId = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK));
	            mLastMotionX = x;
	            final float y = MotionEventCompat.getY(ev, mActivePointerId);
	            mLastMotionY = mInitialMotionY = y;
	            break;
	        }
	        case MotionEvent.ACTION_MOVE:
	        {
	            // onMove starts the drag itself when the move qualifies. Its true result means a
	            // horizontal move, which blocks dragging for the rest of this gesture.
	            if (onMove(ev)) mIsUnableToDrag = true;
	            break;
	        }
        }

        // Movement is recorded here only before a drag starts. Once dragging, onTouchEvent records
        // it instead.
        if (!mIsBeingDragged) addMovementToVelocityTracker(ev);
        // Returning true once dragging sends the rest of the gesture to onTouchEvent instead of
        // the children.
        return mIsBeingDragged;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (!isEnabled()) return false;       
        // Only a drag already started by onInterceptTouchEvent is handled. Other touches are not
        // consumed.
        if (!mIsBeingDragged) return false;

        addMovementToVelocityTracker(ev);
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action)
        { 	
        	case MotionEvent.ACTION_DOWN:
	        {
	            // Remember where the motion event started
	            completeScroll();
	            mLastMotionY = mInitialMotionY = ev.getY();
	            mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
	            break;
	        } 
	        case MotionEvent.ACTION_MOVE:	        
	        {
	            if (!mIsBeingDragged && onMove(ev)) return false;
	            if (mIsBeingDragged)
	            {
	                // Scroll to follow the motion event
	            	int activePointerIndex = getPointerIndex(ev, mActivePointerId);
	            	if (mActivePointerId != INVALID_POINTER)
	            	{
		                final float y = MotionEventCompat.getY(ev, activePointerIndex);
		                // deltaY is positive when the finger moves up, which raises scrollY toward
		                // 0 (closed). For example, scrollY -50 and a finger moving from 400 to 420
		                // give deltaY -20 and scrollY -70, closer to open.
		                final float deltaY = mLastMotionY - y;
		                mLastMotionY = y;
		
		                float oldScrollY = getScrollY();
		                float scrollY = oldScrollY + deltaY;
		
		                // Clamp so a drag never goes past the open offset or below scrollY 0. With
		                // offset -300, a computed scrollY of -320 becomes -300.
		                if (scrollY < mOpenOffset)
		                {
		                    scrollY = mOpenOffset;
		                }
		                else if (scrollY > 0)
		                {
		                    scrollY = 0;
		                }
		
		                // Don't lose the rounded component
		                mLastMotionY += scrollY - (int)scrollY;
		                scrollTo(getScrollX(), (int)scrollY);
	            	}
	            }
	            break;
	        }
	        case MotionEvent.ACTION_UP:	         
	        { 
	            if (mIsBeingDragged)
	            {
	                final VelocityTracker velocityTracker = mVelocityTracker;
	                // Velocity is computed in pixels per second, capped at the system maximum. A
	                // positive Y velocity means the finger was moving down.
	                velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
	                int initialVelocity = (int)VelocityTrackerCompat.getYVelocity(velocityTracker, mActivePointerId);

                    int activePointerIndex = getPointerIndex(ev, mActivePointerId);
                    if (mActivePointerId != INVALID_POINTER)
                    {
                        final float y = MotionEventCompat.getY(ev, activePointerIndex);
                        // Positive when the finger ended below where it went down, which is the
                        // opening direction.
                        final int totalDelta = (int) (y - mInitialMotionY);
                        // force is true, so a release that keeps the state still animates the
                        // content back to that state's position. The release velocity shortens the
                        // settle time.
                        setOpenInternal(determineTargetState(initialVelocity, totalDelta), true, true, initialVelocity);
                    }
                    else
                    {
                        // The tracked pointer is gone from this event, so the content settles back
                        // into its current state.
                        setOpenInternal(mOpen, true, true, initialVelocity);
                    }

	                mActivePointerId = INVALID_POINTER;
	                endDrag();
	            }
	            break;
	        }
	        case MotionEvent.ACTION_CANCEL:
	        { 
	            if (mIsBeingDragged)
	            {
	                // A cancelled drag returns to the state it started from.
	                setOpenInternal(mOpen, true, true);
	                mActivePointerId = INVALID_POINTER;
	                endDrag();
	            }
	            break;
	        }
	        case MotionEventCompat.ACTION_POINTER_DOWN: 
	        {
	            final int index = MotionEventCompat.getActionIndex(ev);
	            final float y = MotionEventCompat.getY(ev, index);
	            mLastMotionY = y;
	            // A new finger takes over the drag, and its Y becomes the reference for the next
	            // move.
	            mActivePointerId = MotionEventCompat.getPointerId(ev, index);
	            break;
	        }
	        case MotionEventCompat.ACTION_POINTER_UP: 
	        {
	            onSecondaryPointerUp(ev);
	            // After choosing another pointer, its current Y resets the reference so the
	            // content does not jump.
	            int pointerIndex = getPointerIndex(ev, mActivePointerId);
	            if (mActivePointerId != INVALID_POINTER) mLastMotionY = MotionEventCompat.getY(ev, pointerIndex);
	            break;
	        }
        }
        return true;
    }
    
    /**
     * Starts a drag on a mainly vertical move in the allowed direction.
     * Returns true when the move is horizontal beyond the touch slop. */
    private boolean onMove(MotionEvent ev)
    {
        boolean retVal = false;

        // The pointer id is used directly as an index. X and Y are read with ev.getX() and
        // ev.getY(), which use the first pointer, and compared with the last recorded position.
        int activePointerIndex = mActivePointerId;
        if (activePointerIndex != INVALID_POINTER)
        {
            final int pointerCount = ev.getPointerCount();
            final float x = ev.getX();
            final float y = ev.getY();
            final float dy = y - mLastMotionY;
            final float adx = Math.abs(x - mLastMotionX);
            final float ady = Math.abs(dy);

            // drag only when the move is more vertical than horizontal
            // and goes in the direction allowed by the current state
            if (ady > mTouchSlop && ady > adx && thisSlideAllowed(dy))
            {
                startDrag();
                mLastMotionY = y;
            }
            else if (adx > mTouchSlop) retVal = true;
        }

        return retVal;
    }
    
    private void onSecondaryPointerUp(MotionEvent ev)
    {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        // This was our active pointer going up. Choose
        // a new active pointer and adjust accordingly.
        if (pointerId == mActivePointerId)
        {
            // With the tracked pointer leaving, the other of the first two pointers takes over.
            // Clearing the velocity tracker keeps the two pointers' motions from being mixed.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionY = MotionEventCompat.getY(ev, newPointerIndex);
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            if (mVelocityTracker != null) mVelocityTracker.clear();
        }
    }
    
    /**
     * Opens or closes the page.
     *
     * @param open True to open, false to close
     * @param smoothScroll True to smoothly scroll to the new position, false to jump immediately
     * @param force True to apply even when the state does not change
     */
    private void setOpenInternal(boolean open, boolean smoothScroll, boolean force)
    {
    	// Settles without a velocity, so smoothScrollTo uses its default duration.
    	setOpenInternal(open, smoothScroll, force, 0);
    }
    
    private void setOpenInternal(boolean open, boolean smoothScroll, boolean force, int velocity)
    {
    	// Without force, a call that does not change the state does nothing. With force, the
    	// position is re-applied and the listener is called even for the same state.
    	if (!force && mOpen == open) return;
    	
        mOpen = open;
        
        int dest = getDestScrollY(open);
        if (smoothScroll) smoothScrollTo(dest, velocity);        
        else
        {
            // Stops any running settle first so computeScroll cannot move the content away from
            // the jump target.
            completeScroll();
            scrollTo(0, dest);
        }
        
        onOpenChanged(open);
    }
    
    private void smoothScrollTo(int y, int velocity)
    {
    	// A zero offset puts the open and closed positions both at scrollY 0, and no animation is
    	// started.
    	if (mOpenOffset == 0) return;
    	
        int sx = getScrollX();
        int sy = getScrollY();
        int dx = 0 - sx;
        int dy = y - sy;
        if (dx == 0 && dy == 0)
        {
            completeScroll();
            return;
        }

        mScrolling = true;

        final float absDelta = Math.abs(dy);
        
    	int duration = 600;

        // The share of the full open distance left to travel, capped at 1. For example, 150px left
        // of a 300px offset gives 0.5.
        final float distanceRatio = Math.min(1f, 1.0f * absDelta / Math.abs(mOpenOffset));
        final float distanceInfluenceForSnapDuration = distanceInfluenceForSnapDuration(distanceRatio);
    	
        
        velocity = Math.abs(velocity);
        if (velocity > 0)
        {
            int height = Math.abs(mOpenOffset);
            final int halfHeight = height / 2;

            final float distance = halfHeight + halfHeight * distanceInfluenceForSnapDuration;
            // For example, offset -300, 300px left and velocity 2000px/s give an influence of
            // about 0.233. Then distance = 150 + 150 * 0.233 ≈ 185 and duration = 4 * round(92.5)
            // = 372ms. With no velocity the duration stays 600ms.
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        }
        duration = Math.min(duration, 600);

        // Only the vertical delta matters. dx brings any horizontal scroll back to 0.
        mScroller.startScroll(sx, sy, dx, dy, duration);
        invalidate();
    }
    
    /**
     * Snaps an unfinished settle to its end. abortAnimation moves the Scroller's current position
     * to its final one, and that position is then applied.
     */
    private void completeScroll()
    {
        if (mScrolling)
        {
            mScroller.abortAnimation();
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();

            if (oldX != x || oldY != y) scrollTo(x, y);
        }

        mScrolling = false;
    }
    
    private void startDrag() { mIsBeingDragged = true; }

    /**
     * Ends the gesture: clears drag flags and the tracked pointer, and returns the velocity
     * tracker to its pool.
     */
    private void endDrag()
    {
    	mIsBeingDragged = false;
        mIsUnableToDrag = false;
        mActivePointerId = INVALID_POINTER;

        if (mVelocityTracker != null)
        {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
    
    private void addMovementToVelocityTracker(MotionEvent ev)
    {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }
    
    /**
     * Has a side effect: if the pointer id is missing from the event, the tracked pointer is
     * dropped. Callers check mActivePointerId afterwards rather than the returned index.
     */
    private int getPointerIndex(MotionEvent ev, int id)
    {
        int activePointerIndex = MotionEventCompat.findPointerIndex(ev, id);
        if (activePointerIndex == -1) mActivePointerId = INVALID_POINTER;
        return activePointerIndex;
    }
    
    /**
     * An open page can only be dragged upward, toward closed. A closed page can only be dragged
     * downward, toward open.
     */
    private boolean thisSlideAllowed(float dy)
    {
    	if (mOpen)
        {
            // open state
            return dy < 0;
        }
    	else
    	{
            // close state
            return dy > 0;
        }
    }
    
    private int getDestScrollY(boolean open) { return (open ? mOpenOffset : 0); }
    
    /**
     * A release changes state only when it travels more than mFlingDistance and is faster than the
     * minimum fling velocity, with both pointing the same way. Down opens and up closes. For
     * example, 120px down at 1500px/s opens. A slow drag keeps the current state, and the caller
     * animates back to it.
     */
    private boolean determineTargetState(int velocity, int deltaY)
    {
        boolean targetState = mOpen;
        if (Math.abs(deltaY) > mFlingDistance && Math.abs(velocity) > mMinimumVelocity) {
            // If the velocity is high enough to overcome inertia, consider it a fling.
            if (velocity > 0 && deltaY > 0) {
                targetState = true;
            } else if (velocity < 0 && deltaY < 0) {
                targetState = false;
            }
        }
        return targetState;
    }
    
    /**
     * Return a factor representing the influence of the distance for {@link #smoothScrollTo(int, int)} snap duration. */
    private static float distanceInfluenceForSnapDuration(float ratio)
    {
        ratio -= 0.5f; // center the values about 0.
        ratio *= 0.4712389167638204; // 0.3 * PI / 2
        return (float)Math.sin(ratio);
    }
}
