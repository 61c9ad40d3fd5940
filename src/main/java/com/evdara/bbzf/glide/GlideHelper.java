/*
 * Loads an image from a URL into an ImageView through Glide. The Context overload of load applies
 * a shared set of options with centerCrop and one drawable for both placeholder and error.
 * loadNoAnimation and the Fragment overload build fresh options each call.
 */
package com.evdara.bbzf.glide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.evdara.bbzf.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/***
 * <pre>
 *     desc   : Glide加载图片工具类
 * </pre>
 */

public class GlideHelper {

    /**
     * Null until the first getDefaultOptions call, then reused by every load(Context, ...) call.
     */
    private static RequestOptions defaultOptions;

    /**
     * default_bg_d8cede is passed to both placeholder and error.
     */
    public static RequestOptions getDefaultOptions(){
        if (defaultOptions == null){
             defaultOptions = new RequestOptions()
                     .centerCrop()
                     .placeholder(R.drawable.default_bg_d8cede)
                     .error(R.drawable.default_bg_d8cede)
                     .centerCrop();
         }
         return defaultOptions;
    }

    public static void load(Context context,String url,ImageView imageView){
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide
                .with(context)
                .load(url)
                .apply(getDefaultOptions())
                    .into(imageView);
    }

    /***
     * 加载图片，自定义配置项
     */
    public static void loadNoAnimation(Context context,String url,ImageView imageView){
        // Skips the default options: only override(Integer.MIN_VALUE) is applied, with no
        // default_bg_d8cede image.
        Glide
                .with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                ).into(imageView);
    }

    public static void load(Fragment fragment,String url,ImageView imageView){
        // Binding to the fragment lets Glide follow its lifecycle; like loadNoAnimation, it shows
        // no placeholder or error image.
        Glide.with(fragment).load(url)
                .apply(new RequestOptions().override(Integer.MIN_VALUE)
                ).into(imageView);
    }
}
