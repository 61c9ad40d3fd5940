/*
 * Draws a track with two round thumbs whose values stay ordered, min ≤ left ≤ right ≤ max, and
 * writes each value above its thumb. setValue and touch input both clamp into that order, redraw,
 * and report through OnRangeChangedListener. xOf maps a value to a pixel and onTouchEvent uses the
 * inverse of that map. The inner SeekBar holds each thumb's value and text style and draws itself
 * with the outer view's paint, radius and gap, so every draw step sets that shared paint before
 * using it.
 */
package com.example.smith.mytools.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evdara.bbzf.R;

import java.text.DecimalFormat;

/**
 * 双滑块区间选择条，范围由布局属性 rsb_min、rsb_max 给出。每个滑块上方显示它的数值。
 */
public class RangeSeekBar extends View {

    private static final int COLOR_TRACK = 0xFFDDDDDD;
    private static final int COLOR_RANGE = 0xFFFF7B2C;

    /**
     * The range ends come from the layout and default to 0 and 100 when the attributes are absent;
     * both are fixed after construction.
     */
    private final float min;
    private final float max;
    /**
     * Thumb radius in px, also used as the track's inset from each padding edge so that a thumb at
     * either end stays inside the view.
     */
    private final float radius;
    /**
     * Space between the top of the thumb and the baseline of the value text; half of it is also
     * left below the thumb.
     */
    private final float gap;
    /**
     * Shared by the track and both thumbs, so each draw sets its style, width and color before
     * drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar leftSeekBar;
    private final SeekBar rightSeekBar;
    /**
     * The thumb chosen on ACTION_DOWN, kept until the next DOWN; it is null before the first
     * touch, and null counts as the right thumb.
     */
    private SeekBar touching;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        // 10dp and 6dp converted to px for the current density, for example 30 and 18 px at
        // density 3.
        radius = dp(10);
        gap = dp(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The thumbs start at the two ends, so the whole range is selected at first.
        leftSeekBar = new SeekBar(min);
        rightSeekBar = new SeekBar(max);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setTypeface(Typeface typeface) {
        leftSeekBar.setTypeface(typeface);
        rightSeekBar.setTypeface(typeface);
    }

    /**
     * 滑块上方数值的格式，如 "0" 只显示整数
     */
    public void setIndicatorTextDecimalFormat(String pattern) {
        // Each thumb gets its own DecimalFormat built from the same pattern; a pattern
        // DecimalFormat rejects throws before either thumb changes, and pattern 0 rounds 12.6 to
        // 13.
        leftSeekBar.format = new DecimalFormat(pattern);
        rightSeekBar.format = new DecimalFormat(pattern);
        invalidate();
    }

    /**
     * Clamps left into [min, max] and then right into [left, max], so bad input is corrected
     * rather than refused: on 0 to 100, setValue(80, 30) gives 80 and 80, and setValue(-5, 200)
     * gives 0 and 100. The listener is called with isFromUser false even when nothing changed.
     */
    public void setValue(float leftValue, float rightValue) {
        leftSeekBar.value = Math.max(min, Math.min(leftValue, max));
        rightSeekBar.value = Math.max(leftSeekBar.value, Math.min(rightValue, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float lineLeft() {
        return getPaddingLeft() + radius;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - radius;
    }

    /**
     * Linear map from a value to x between the two track ends: with lineLeft 30 px and lineRight
     * 370 px on a 0 to 100 range, 25 maps to 30 + 0.25 × 340 = 115.
     */
    private float xOf(float value) {
        return lineLeft() + (value - min) / (max - min) * (lineRight() - lineLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track centre sits radius plus half the gap above the bottom padding, which leaves
        // the space above the thumbs for the text.
        float cy = getHeight() - getPaddingBottom() - radius - gap / 2;
        float left = xOf(leftSeekBar.value);
        float right = xOf(rightSeekBar.value);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(3));
        paint.setColor(COLOR_TRACK);
        // The full track is drawn first, then the selected segment over it, then the thumbs so
        // they cover the line ends; the right thumb is drawn last and is on top when the two
        // overlap.
        canvas.drawLine(lineLeft(), cy, lineRight(), cy, paint);
        paint.setColor(COLOR_RANGE);
        canvas.drawLine(left, cy, right, cy, paint);
        leftSeekBar.draw(canvas, left, cy);
        rightSeekBar.draw(canvas, right, cy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The distance from the touch to each thumb decides which thumb moves.
            float toLeft = Math.abs(x - xOf(leftSeekBar.value));
            float toRight = Math.abs(x - xOf(rightSeekBar.value));
            // 两个滑块重叠时按按下的方向选
            touching = toLeft < toRight || (toLeft == toRight && x < xOf(leftSeekBar.value)) ? leftSeekBar : rightSeekBar;
            // Keeps scrolling parents from taking over the drag; this is released again on UP or
            // CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onStartTrackingTouch(this, touching == leftSeekBar);
            }
        }
        // DOWN also runs this branch, so a tap makes the chosen thumb jump straight to the finger.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Inverse of xOf: with track ends at 30 and 370 px on 0 to 100, x = 200 gives 170 /
            // 340 × 100 = 50. A touch outside the track gives a value outside the range, which the
            // clamps below correct.
            float value = min + (x - lineLeft()) / (lineRight() - lineLeft()) * (max - min);
            if (touching == leftSeekBar) {
                // Each thumb is clamped by the other, so a thumb dragged past the other stops at
                // its value and the two never cross.
                leftSeekBar.value = Math.max(min, Math.min(value, rightSeekBar.value));
            } else {
                rightSeekBar.value = Math.max(leftSeekBar.value, Math.min(value, max));
            }
            invalidate();
            if (listener != null) {
                // Reported on every DOWN and MOVE, even when the clamped value did not change.
                listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, true);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
            if (listener != null) {
                listener.onStopTrackingTouch(this, touching == leftSeekBar);
            }
        }
        // Consuming every event, DOWN included, is what keeps MOVE and UP coming to this view.
        return true;
    }

    /**
     * 一个滑块：当前值和它上方数值的字体、格式
     */
    public class SeekBar {

        /**
         * Kept inside [min, max] and in order with the other thumb by the outer view's setValue
         * and touch code.
         */
        private float value;
        /**
         * 0.## drops trailing zero decimals and keeps at most two: 12.0 shows 12, 12.5 shows 12.5,
         * and 3.14159 shows 3.14.
         */
        private DecimalFormat format = new DecimalFormat("0.##");
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * A non-static inner class, so it can use the outer view's resources; the value text is
         * 12sp, centred on the thumb.
         */
        SeekBar(float value) {
            this.value = value;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        public void setTypeface(Typeface typeface) {
            textPaint.setTypeface(typeface);
            // This invalidate belongs to the outer view, because a thumb is not a view itself.
            invalidate();
        }

        /**
         * The thumb is centred at (cx, cy): first a filled circle, then a 2dp ring at radius minus
         * 1dp, so the ring's outer edge falls exactly on radius. The value text is centred on cx
         * with its baseline gap above the top of the thumb.
         */
        private void draw(Canvas canvas, float cx, float cy) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            paint.setColor(COLOR_RANGE);
            canvas.drawCircle(cx, cy, radius - dp(1), paint);
            canvas.drawText(format.format(value), cx, cy - radius - gap, textPaint);
        }
    }
}
