/*
 * Plugs Glide into the banner library: each banner path is loaded into its ImageView with Glide's
 * default options.
 */
package com.evdara.bbzf.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed through untouched, so any model type Glide accepts can be used.
        Glide.with(context).load(path).into(imageView);
    }

}
