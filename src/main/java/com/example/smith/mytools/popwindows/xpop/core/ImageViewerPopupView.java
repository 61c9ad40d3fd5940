/*
 * Full-screen dialog that pages through images with a ViewPager and closes when an image is
 * tapped. Each page is a new ImageView that the loader fills, and the page opened first starts
 * with the source view's drawable. An optional listener hears each newly selected page and can
 * swap the source view through updateSrcView.
 */
package com.example.smith.mytools.popwindows.xpop.core;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.smith.mytools.popwindows.xpop.interfaces.OnSrcViewUpdateListener;
import com.example.smith.mytools.popwindows.xpop.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * 全屏看大图：左右滑动翻页，点击图片关闭。图片由 loader 加载，加载完成前先显示原图 view 的图
 */
public class ImageViewerPopupView extends Dialog {

    /**
     * Source of the placeholder drawable, replaceable through updateSrcView.
     */
    private ImageView srcView;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.srcView = srcView;
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView imageView = new ImageView(container.getContext());
                // Compares with the start position, not the current page, and reads srcView when
                // the page is created, so a view set through updateSrcView is used if that page is
                // created again later.
                if (pos == position) {
                    imageView.setImageDrawable(ImageViewerPopupView.this.srcView.getDrawable());
                }
                // The loader is called for every page created, including the one that got a
                // placeholder.
                loader.loadImage(pos, urls.get(pos), imageView);
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                // The ViewPager removes pages outside its kept range; when they come back they are
                // created again and reloaded.
                container.removeView((View) object);
            }
        });
        // Set before setContentView, so the pager opens directly on the requested page.
        pager.setCurrentItem(position);
        if (listener != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int pos) {
                    // Passes the dialog and the new index, so the listener can call updateSrcView.
                    listener.onSrcViewUpdate(ImageViewerPopupView.this, pos);
                }
            });
        }
        setContentView(pager);
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
