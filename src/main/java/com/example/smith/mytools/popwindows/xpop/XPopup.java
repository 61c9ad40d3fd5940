/*
 * Entry point for the full-screen image viewer: get wraps a context, and asImageViewer builds an
 * ImageViewerPopupView that the caller then shows.
 */
package com.example.smith.mytools.popwindows.xpop;

import android.content.Context;
import android.widget.ImageView;

import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;
import com.example.smith.mytools.popwindows.xpop.interfaces.OnSrcViewUpdateListener;
import com.example.smith.mytools.popwindows.xpop.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * XPopup.get(context).asImageViewer(...).show() 打开全屏看大图
 */
public class XPopup {

    private final Context context;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        // Returns a new instance on every call; nothing is shared between calls.
        return new XPopup(context);
    }

    public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                              OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
        // position is the page opened first, and the only page whose placeholder comes from
        // srcView; listener may be null.
        return new ImageViewerPopupView(context, srcView, position, urls, listener, loader);
    }

    public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
        // For a single image, builds a one-item list opened at position 0 with no page-change
        // listener.
        List<Object> urls = new ArrayList<>();
        urls.add(url);
        return new ImageViewerPopupView(context, srcView, 0, urls, null, loader);
    }
}
