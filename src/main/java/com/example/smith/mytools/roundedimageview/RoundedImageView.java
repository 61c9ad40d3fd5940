/*
 * Subclass of the library's RoundedImageView that adds only the two-argument constructor, so it
 * can be inflated from layout XML.
 */
package com.example.smith.mytools.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角/圆形图片，布局里用 app:riv_corner_radius 或 app:riv_oval 设置
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
