/*
 * Callback the image viewer popup runs after the user pages to another image, passing itself and
 * the new position.
 */
package com.example.smith.mytools.popwindows.xpop.interfaces;

import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;

/**
 * 大图翻页后回调，可用 popupView.updateSrcView 换掉对应的原图 view
 */
public interface OnSrcViewUpdateListener {

    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
