/* Stand-in for Baidu map's text label options (com.baidu.mapapi.map.TextOptions): a TextView hanging below its point. */
package com.baidu.mapapi.map;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    private String text;
    private int bgColor;
    private int fontSize = 12;
    private int fontColor = 0xFF000000;
    private float rotate;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    View createView(BaiduMap map) {
        TextView view = new TextView(map.mapView.getContext());
        view.setText(text);
        view.setBackgroundColor(bgColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        view.setTextColor(fontColor);
        view.setRotation(rotate);
        return view;
    }

    @Override
    float anchorY() {
        return 0f;
    }
}
