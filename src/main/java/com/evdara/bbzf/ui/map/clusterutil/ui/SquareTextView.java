/*
 * Makes a TextView square by enlarging its shorter measured side to match the longer one, then
 * shifting the drawing so the text stays centred in the added space. onMeasure stores the added
 * amount in widthDiff or heightDiff, and draw reads it, so a measure pass must come first.
 */
package com.evdara.bbzf.ui.map.clusterutil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
    private int widthDiff = 0;
    private int heightDiff = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int side = Math.max(width, height);
        if(width > height) {
            widthDiff = width - height;
            heightDiff = 0;
        }
        else {
            widthDiff = 0;
            heightDiff = height - width;
        }
        setMeasuredDimension(side, side);
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: measured 40 wide by 20 high becomes 40 by 40 with widthDiff 20, so content
        // moves down 10; integer division drops half a pixel when the difference is odd.
        canvas.translate(heightDiff/2, widthDiff/2);
        super.draw(canvas);
    }

}
