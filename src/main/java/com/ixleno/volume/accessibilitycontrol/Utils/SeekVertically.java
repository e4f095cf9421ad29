/*
 * A seek bar that is drawn and operated vertically. Measuring, sizing and drawing swap width and
 * height and rotate the canvas, so the horizontal base widget renders upright. Touch handling
 * turns the finger's vertical position into progress. The change listener is kept in this class
 * and never given to the base SeekBar, so every callback comes from updateProgress or
 * onTouchEvent.
 */
package com.ixleno.volume.accessibilitycontrol.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

//此类为垂直seekBar
@SuppressLint("AppCompatCustomView")
public class SeekVertically extends AppCompatSeekBar {
    public SeekBar.OnSeekBarChangeListener seekListener;
    public SeekVertically(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Notifies the listener only when the value changes. onSizeChanged is rerun with the current
     * size in either case, so the base bar recomputes its track with width and height swapped.
     */
    public final void updateProgress(int progress, boolean fromUser) {
        if (progress != getProgress()) {
            super.setProgress(progress);
            if (seekListener != null) {
                seekListener.onProgressChanged(this, progress, fromUser);
            }
        }
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and shifting by the height puts the bar's start at the bottom
        // and its end at the top.
        canvas.rotate(-90.0f);
        canvas.translate(-getHeight(), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped before measuring and the result is swapped back, so the base class
        // measures a horizontal bar whose length is this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isEnabled()) {
            return false;
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Y is inverted so the bottom gives 0 and the top gives max. For example, with max 100
            // and height 400, a touch at y=100 gives 100 - 25 = 75.
            updateProgress(getMax() - (int) (motionEvent.getY() * getMax() / getHeight()), true);
            if (seekListener != null) {
                seekListener.onStartTrackingTouch(this);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            updateProgress(getMax() - (int) (motionEvent.getY() * getMax() / getHeight()), true);
            if (seekListener != null) {
                seekListener.onStopTrackingTouch(this);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            updateProgress(getMax() - (int) (motionEvent.getY() * getMax() / getHeight()), true);
        } else if (action == MotionEvent.ACTION_CANCEL && seekListener != null) {
            // A cancelled gesture only ends tracking, and progress stays where the last move left
            // it.
            seekListener.onStopTrackingTouch(this);
        }
        // A disabled bar returns false above, while an enabled bar claims every touch event,
        // including actions it ignores.
        return true;
    }

    @Override
    public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.seekListener = onSeekBarChangeListener;
    }

    @Override
    public final void setProgress(int progress) {
        // Changes made in code report fromUser as false, unlike changes from touch.
        updateProgress(progress, false);
    }
}
