/*
 * Draws a two-thumb range selector whose left, middle and right bar views are sized by layout
 * weights, and the code keeps those three weights summing to 1. Dragging a thumb turns the touch x
 * offset into a weight change on its outer bar. That weight is mapped back to a value between
 * minVal and maxVal, written into the min or max TextView, and reported to the listener with
 * listenerTag. Those TextViews are the shared state that each thumb reads to clamp against the
 * other. On the first window focus change the stored positions are replayed as synthetic MOVE
 * events, so bounds and positions must be set before then.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import md.svs.app.R;

public class RangeBarCustomed extends LinearLayout {

    /**
     * Number of steps the bar width can be split into; on a 1010 px bar one step is 10 px.
     */
    public static int AMOUNT_OF_POINTS_IN_BAR = 101;

    /**
     * Called on every MOVE and again on UP; when null, changes only show in the TextViews.
     */
    RangeBarCustomedInterface listener;
    /**
     * Passed back unchanged as the first argument of every callback, so one listener can tell
     * several bars apart.
     */
    int listenerTag;
    private int minVal = 0;
    private int maxVal = 100;
    /**
     * Committed positions: the thumb handlers refresh these from the TextViews only on ACTION_UP,
     * so during a drag they still hold the previous value.
     */
    private int leftThumbPos = 0;
    private int rightThumbPos = 100;
    /**
     * Makes the replay in onWindowFocusChanged happen once per instance.
     */
    boolean initialised = false;
    /**
     * Its pixel width converts touch offsets into weights and values into offsets.
     */
    LinearLayout llRangeSeekbar;

    private ImageView leftThumb;
    private ImageView rightThumb;
    View leftBar, rightBar, middleBar, middleView;
    /**
     * Cached once and changed in place; a change takes effect only when it is passed back through
     * setLayoutParams.
     */
    LinearLayout.LayoutParams leftBarLayoutParams, rightBarLayoutParams, middleBarLayoutParams;


    /**
     * Replaces any earlier listener and tag.
     */
    public void setListenerWithTag(RangeBarCustomedInterface listener, int listenerTag) {
        this.listener = listener;
        this.listenerTag = listenerTag;
    }

    /**
     * Hides both thumbs, which stops them taking touches, and all bars, leaving only the
     * disabledLine view; nothing here reverses it.
     */
    public void disableElement() {
        leftBar.setVisibility(View.GONE);
        rightBar.setVisibility(View.GONE);
        leftThumb.setVisibility(View.GONE);
        rightThumb.setVisibility(View.GONE);
        middleView.setVisibility(View.GONE);
        middleBar.setVisibility(View.GONE);
        middleView.setVisibility(View.GONE);
        findViewById(R.id.disabledLine).setVisibility(VISIBLE);

    }

    public RangeBarCustomed(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates range_seekbar with this as root and attaches it, so the findViewById lookups
        // below search the inflated children.
        LinearLayout view = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.range_seekbar, this, true);

        leftThumb = (ImageView) findViewById(R.id.left_thumb);
        rightThumb = (ImageView) findViewById(R.id.right_thumb);
        leftBar = findViewById(R.id.left_bar);
        rightBar = findViewById(R.id.right_bar);
        middleBar = findViewById(R.id.middle_bar);
        middleView = findViewById(R.id.middle_view);
        leftBarLayoutParams = (LinearLayout.LayoutParams) leftBar.getLayoutParams();
        rightBarLayoutParams = (LinearLayout.LayoutParams) rightBar.getLayoutParams();
        middleBarLayoutParams = (LinearLayout.LayoutParams) middleBar.getLayoutParams();
        llRangeSeekbar = (LinearLayout)findViewById(R.id.ll_range_seekbar);
        ((TextView) findViewById(R.id.tv_range_max)).setText(String.valueOf(maxVal));
        ((TextView) findViewById(R.id.tv_range_min)).setText(String.valueOf(minVal));
        // Reads back the defaults just written, so the positions start at 0 and 100 and match the
        // labels.
        this.leftThumbPos = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_min)).getText()));
        this.rightThumbPos = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_max)).getText()));


        leftThumb.setOnTouchListener((view1,motionEvent) -> leftThumbListener(motionEvent));

        rightThumb.setOnTouchListener((view1,motionEvent) -> rightThumbListener(motionEvent));


    }

    public boolean rightThumbListener(MotionEvent motionEvent1) {
        int seekbarRange = this.maxVal - this.minVal;
        int minSeekbarRange = 0;
        int maxSeekbarRange = 100;
        // A negative range (max set below min) is replaced by 0 to 100 and written back into the
        // fields.
        if (seekbarRange < minSeekbarRange) {
            this.minVal = minSeekbarRange;
            maxVal = maxSeekbarRange;
            seekbarRange = maxSeekbarRange;

        }
        float viewWidth = llRangeSeekbar.getWidth();
        float thumbWidth = rightThumb.getWidth();
        // Returning true on DOWN keeps the MOVE and UP events of the gesture coming to this thumb,
        // and bringToFront keeps it above the other thumb when they overlap.
        if (motionEvent1.getAction() == MotionEvent.ACTION_DOWN) {
            rightThumb.bringToFront();
            return true;
        } else if (motionEvent1.getAction() == MotionEvent.ACTION_MOVE) {
            // getX is relative to the thumb, so dragging right (positive x) shrinks the right bar.
            // With a 1000 px bar, right weight 0.2 and x = 50, the weight becomes 0.15 and the
            // value below is (1 - 0.15) * 100 + 0 = 85.
            rightBarLayoutParams.weight = rightBarLayoutParams.weight - (motionEvent1.getX() / viewWidth);
            middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
            int leftValCurrent = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_min)).getText()));
            int rightValCurrent = (int) ((1 - rightBarLayoutParams.weight) * seekbarRange + minVal);
            // Clamps the value between the shown min value and maxVal, so the max label never
            // drops below the min label.
            if(rightValCurrent < leftValCurrent) rightValCurrent = leftValCurrent;
            if (rightValCurrent > maxVal) rightValCurrent = maxVal;
            ((TextView) findViewById(R.id.tv_range_max)).setText(String.valueOf(rightValCurrent));

            // Empty branch: a middle bar wider than one thumb and a non-negative right weight are
            // kept as they are.
            if (middleBarLayoutParams.weight > thumbWidth / viewWidth && rightBarLayoutParams.weight >= 0.0F) {
            } else if (rightBarLayoutParams.weight < 0.0F) {
                // Dragged past the right end: the bar is pinned at weight 0 and the middle takes
                // the rest.
                rightBarLayoutParams.weight = 0;
                middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
            } else {
                // Middle too narrow: it is rebuilt as one thumb width plus the value span. A 50 px
                // thumb on 1000 px with left 40 and right 40 of 0 to 100 gives 0.05, and the right
                // bar takes what remains of 1. The zero check avoids dividing by an empty range.
                middleBarLayoutParams.weight = (thumbWidth / viewWidth) + (seekbarRange == 0 ? 0 : (rightValCurrent - leftValCurrent) / ((seekbarRange) * 1.0F));
                rightBarLayoutParams.weight = 1 - (leftBarLayoutParams.weight + middleBarLayoutParams.weight);
            }

            rightBar.setLayoutParams(rightBarLayoutParams);
            middleBar.setLayoutParams(middleBarLayoutParams);

            if (listener != null) {
                listener.rightThumbMoved(listenerTag, rightValCurrent);
            }

            return true;
        } else if (motionEvent1.getAction() == MotionEvent.ACTION_UP) {
            // Commits the shown value as rightThumbPos and reports it once more, so the final
            // value arrives even after a drag of many MOVE calls.
            rightThumbPos = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_max)).getText()));
            if(listener != null) { listener.rightThumbMoved(listenerTag, rightThumbPos); }
            return true;
        }
       // Other actions, such as CANCEL, are not consumed and leave rightThumbPos unchanged.
       return false;
    }




    public boolean leftThumbListener(MotionEvent motionEvent2) {
        int seekbarRange = this.maxVal - this.minVal;
        int minPos = 0;
        int maxPos = 100;
        if (seekbarRange < minPos) {
            this.minVal = minPos;
            maxVal = maxPos;
            seekbarRange = maxPos;
        }
        float viewWidth = llRangeSeekbar.getWidth();
        float thumbWidth = leftThumb.getWidth();

        if (motionEvent2.getAction() == MotionEvent.ACTION_DOWN) {
            leftThumb.bringToFront();
            return true;
        } else if (motionEvent2.getAction() == MotionEvent.ACTION_MOVE) {
            // Mirror of the right thumb: positive x grows the left bar, and the value is weight *
            // range + minVal, so weight 0.3 on 0 to 100 gives 30.
            leftBarLayoutParams.weight = leftBarLayoutParams.weight + (motionEvent2.getX() / viewWidth);
            middleBarLayoutParams.weight = 1 - (leftBarLayoutParams.weight + rightBarLayoutParams.weight);
            int rightValCurrent = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_max)).getText()));
            int leftValCurrent = (int) (leftBarLayoutParams.weight * seekbarRange + minVal);
            // Clamped between minVal and the shown max value, so the min label never passes the
            // max label.
            if (leftValCurrent > rightValCurrent) leftValCurrent = rightValCurrent;
            if (leftValCurrent < minVal) leftValCurrent = minVal;
            ((TextView) findViewById(R.id.tv_range_min)).setText(String.valueOf(leftValCurrent));

            if (middleBarLayoutParams.weight > thumbWidth / viewWidth && leftBarLayoutParams.weight >= 0.0F) {
            } else if (leftBarLayoutParams.weight < 0.0F) {
                // Dragged past the left end: pinned at 0, and the middle takes the rest.
                leftBarLayoutParams.weight = 0;
                middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
            } else {
                // Same rebuild as for the right thumb, but here the left bar absorbs the
                // remainder.
                middleBarLayoutParams.weight = (thumbWidth / viewWidth) + (seekbarRange == 0 ? 0 : (rightValCurrent - leftValCurrent) / ((seekbarRange) * 1.0F));
                leftBarLayoutParams.weight = 1 - (middleBarLayoutParams.weight + rightBarLayoutParams.weight);
            }


            leftBar.setLayoutParams(leftBarLayoutParams);
            middleBar.setLayoutParams(middleBarLayoutParams);

            if(listener != null) {
                listener.leftThumbMoved(listenerTag, leftValCurrent);
            }

            return true;
        } else if (motionEvent2.getAction() == MotionEvent.ACTION_UP) {

            // Commits the min label as leftThumbPos and reports it again.
            leftThumbPos = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_min)).getText()));
            if(listener != null) { listener.leftThumbMoved(listenerTag, leftThumbPos); }
            return true;
        }

        return false;
    }

    public int getMinVal() {
        return minVal;
    }

    /**
     * These setters only store values; labels and bars change only through a later drag,
     * updateLeftThumb, updateRightThumb or the first focus change.
     */
    public void setMinVal(int minVal) {
        this.minVal = minVal;
    }

    public int getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(int maxVal) {
        this.maxVal = maxVal;
    }

    public int getLeftThumbPos() {
        return leftThumbPos;
    }

    public void setLeftThumbPos(int leftThumbPos) {
        this.leftThumbPos = leftThumbPos;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs only on the first focus change, whether focus is gained or lost. getWidth returns 0
        // before layout, and a zero-width offset would not move the thumbs.
        if (!initialised) {

            updateLeftThumb();
            updateRightThumb();
            initialised = true;

        }
    }

    /**
     * Pixel offset of position i from the left edge, (i - min) * width / (max - min); position 50
     * of 0 to 100 on a 1000 px bar gives 500 px.
     */
    public float getValueToPositionLeftThumb(int i) {
        float viewWidth = llRangeSeekbar.getWidth();
        float startX = llRangeSeekbar.getX();
        int min = minVal, max = maxVal;
        // Same fallback as the thumb handlers when max is below min, but kept local, so the fields
        // stay as they are.
        if (max < min) { min = 0; max = 100; }
        // Equal bounds give offset 0, avoiding a division by zero.
        if (max == min) return 0;
        return (i - min) * (viewWidth / (max - min));
    }

    /**
     * Negative offset counted back from the right end, -(width / (max - min)) * (max - i); on a
     * 1000 px bar with 0 to 100, position 100 gives 0 px and position 50 gives -500 px.
     */
    public float getValueToPositionRightThumb(int i) {
        float viewWidth = llRangeSeekbar.getWidth();
        float startX = llRangeSeekbar.getX();
        float finishX = llRangeSeekbar.getX();
        int count = AMOUNT_OF_POINTS_IN_BAR;
        int min = minVal, max = maxVal;
        if (max < min) { min = 0; max = 100; }
        if (max == min) return 0;
        return  - (viewWidth / (max - min)) * (max - i);
    }

    public void updateLeftThumb() {
        // The MOVE logic adds this offset to the current left weight as (pos - min) / (max - min).
        // Position 30 of 0 to 100 adds 0.3, so the thumb lands on the position only when the left
        // bar starts at weight 0. The synthetic event also updates the label and calls the
        // listener.
        float x = getValueToPositionLeftThumb(leftThumbPos);
        leftThumbListener(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x , 0, 0));
    }

    public void updateRightThumb() {
        // The negative offset is subtracted in the MOVE logic, which adds (max - pos) / (max -
        // min) to the right weight; position 70 of 0 to 100 adds 0.3.
        float x = getValueToPositionRightThumb(rightThumbPos);
        rightThumbListener(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, 0, 0));
    }

    /**
     * Moves the left thumb by the offset of position 50 using the MOVE logic. It neither updates
     * leftThumbPos nor calls the listener, and repeated calls keep moving the thumb.
     */
    public void setLeftThumbPos123() {
        int seekbarRange = this.maxVal - this.minVal;
        int minPos = 0;
        int maxPos = 100;
        if (seekbarRange < minPos) {
            this.minVal = minPos;
            maxVal = maxPos;
            seekbarRange = maxPos;
        }
        float viewWidth = llRangeSeekbar.getWidth();
        float thumbWidth = rightThumb.getWidth();
        // Adds (50 - min) / (max - min) to the left weight, which is 0.5 on a 0 to 100 bar.
        leftBarLayoutParams.weight = leftBarLayoutParams.weight + (getValueToPositionLeftThumb(50) / viewWidth);
        middleBarLayoutParams.weight = 1 - (leftBarLayoutParams.weight + rightBarLayoutParams.weight);
        int rightValCurrent = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_max)).getText()));
        int leftValCurrent = (int) (leftBarLayoutParams.weight * seekbarRange + minVal);
        if (leftValCurrent > rightValCurrent) leftValCurrent = rightValCurrent;
        if (leftValCurrent < minVal) leftValCurrent = minVal;
        ((TextView) findViewById(R.id.tv_range_min)).setText(String.valueOf(leftValCurrent));

        if (middleBarLayoutParams.weight > thumbWidth / viewWidth && leftBarLayoutParams.weight >= 0.0F) {
        } else if (leftBarLayoutParams.weight < 0.0F) {
            leftBarLayoutParams.weight = 0;
            middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
        } else {
            middleBarLayoutParams.weight = (thumbWidth / viewWidth) + (rightValCurrent - leftValCurrent) / ((seekbarRange) * 1.0F);
            leftBarLayoutParams.weight = 1 - (middleBarLayoutParams.weight + rightBarLayoutParams.weight);
        }


        leftBar.setLayoutParams(leftBarLayoutParams);
        middleBar.setLayoutParams(middleBarLayoutParams);
    }


    public int getRightThumbPos() {
        return rightThumbPos;
    }

    public void setRightThumbPos(int rightThumbPos) {
        this.rightThumbPos = rightThumbPos;
    }
}
