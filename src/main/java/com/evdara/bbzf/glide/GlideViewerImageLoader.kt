/*
 * Lets the XPopup image viewer show and save pictures through Glide. loadImage draws the full-size
 * picture into a view, and getImageFile downloads the source to a local file.
 */
package com.evdara.bbzf.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.smith.mytools.popwindows.xpop.interfaces.XPopupImageLoader
import java.io.File

class GlideViewerImageLoader : XPopupImageLoader {
    /**
     * position is not used. The image depends only on url, which Glide accepts as any model type
     * it supports.
     */
    override fun loadImage(position: Int, url: Any, imageView: ImageView) {
        //必须指定原图尺寸（Target.SIZE_ORIGINAL，即Int.MIN_VALUE），否则无法拿到原图，或者指定为图片的宽高也行。
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().override(Int.MIN_VALUE))
            .into(imageView)
    }

    /**
     * Any exception from the load is printed and swallowed, which leaves file null, so callers
     * must handle a null result rather than a thrown error.
     */
    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File? = null
        try {
            // get() blocks the calling thread until the download completes or fails.
            file = Glide.with(context).downloadOnly()
                .load(uri)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }
}
