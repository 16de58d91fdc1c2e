// Stand-in for com.mohammedalaa.seekbar.DoubleValueSeekBarView (DoubleValueSeekBar library, not
// served): a range bar between min and max with two thumbs dragged by touch.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DoubleValueSeekBarView extends View {
    private final float density = getResources().getDisplayMetrics().density;
    private final float thumbRadius = 10 * density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minValue = 0, maxValue = 100, currentMinValue = 0, currentMaxValue = 100;
    private boolean draggingMin;
    private OnDoubleValueSeekBarChangeListener listener;

    public DoubleValueSeekBarView(Context context) {
        this(context, null);
    }

    /**
     * No attribute of this view is read from the layout, so the range and current values always
     * start at 0 to 100; the library takes them from its layout attributes.
     */
    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFCCCCCC);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(0xFF1E88E5);
        rangePaint.setStrokeWidth(4 * density);
    }

    public int getMinValue() { return minValue; }

    public int getMaxValue() { return maxValue; }

    public int getCurrentMinValue() { return currentMinValue; }

    public int getCurrentMaxValue() { return currentMaxValue; }

    public void setMinValue(int value) { minValue = value; invalidate(); }

    public void setMaxValue(int value) { maxValue = value; invalidate(); }

    public void setCurrentMinValue(int value) { currentMinValue = value; invalidate(); }

    public void setCurrentMaxValue(int value) { currentMaxValue = value; invalidate(); }

    public void setOnRangeSeekBarViewChangeListener(OnDoubleValueSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float trackLeft() { return getPaddingLeft() + thumbRadius; }

    private float trackWidth() { return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackLeft()); }

    private float toX(int value) {
        return maxValue == minValue ? trackLeft() : trackLeft() + trackWidth() * (value - minValue) / (maxValue - minValue);
    }

    private int toValue(float x) {
        float fraction = Math.min(1, Math.max(0, (x - trackLeft()) / trackWidth()));
        return Math.round(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * thumbRadius + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float xMin = toX(currentMinValue), xMax = toX(currentMaxValue);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, trackPaint);
        canvas.drawLine(xMin, cy, xMax, cy, rangePaint);
        canvas.drawCircle(xMin, cy, thumbRadius, rangePaint);
        canvas.drawCircle(xMax, cy, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(event.getX() - toX(currentMinValue)) <= Math.abs(event.getX() - toX(currentMaxValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, currentMinValue, currentMaxValue);
                return true;
            case MotionEvent.ACTION_MOVE:
                int value = toValue(event.getX());
                if (draggingMin) currentMinValue = Math.min(value, currentMaxValue);
                else currentMaxValue = Math.max(value, currentMinValue);
                invalidate();
                if (listener != null) listener.onValueChanged(this, currentMinValue, currentMaxValue, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, currentMinValue, currentMaxValue);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
