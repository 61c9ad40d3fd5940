/*
 * Fills a diagonal band across the top-left corner and writes the text rotated along it, centred
 * in the band. The band is a four-point path from the top edge to the left edge, which leaves the
 * small corner triangle empty.
 */
package com.example.smith.mytools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 左上角的斜角标签：一条斜穿左上角的色带，文字沿色带斜着写
 */
public class SlantedTextView extends View {

    /** 色带内边在两条边上的位置（占宽高的比例） */
    private static final float INNER = 0.4f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFFFF5A5F);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        // For a 100 px square, the band lies between the lines x + y = 40 and x + y = 100.
        path.moveTo(w * INNER, 0);
        path.lineTo(w, 0);
        path.lineTo(0, h);
        path.lineTo(0, h * INNER);
        path.close();
        canvas.drawPath(path, bgPaint);
        // 色带中线的中点
        float cx = w * (1 + INNER) / 4;
        // The midline meets the top edge at 0.7w and the left edge at 0.7h, so its midpoint is
        // (0.35w, 0.35h), which is (35, 35) for a 100 px square.
        float cy = h * (1 + INNER) / 4;
        canvas.save();
        // Minus 45 degrees matches the slope of the band only when the view is square.
        canvas.rotate(-45, cx, cy);
        // Shifting the baseline by half of ascent plus descent centres the glyph height on cy;
        // ascent is negative, so ascent -28 with descent 7 moves the baseline 10.5 px down.
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
