/*
 * Image hook for the popup viewer: loadImage fills an ImageView for a position, and getImageFile
 * returns the image as a File.
 */
package com.example.smith.mytools.popwindows.xpop.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object url, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
