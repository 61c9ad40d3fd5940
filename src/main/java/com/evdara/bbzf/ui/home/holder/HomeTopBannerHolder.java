/*
 * Binds the top banner carousel and the search entry. bind collects one image URL per banner,
 * attaches click and page listeners that look banners up by position, then configures and starts
 * the carousel. A click on a type 2 banner that has a video URL opens the video player; any other
 * click parses the banner's house id and opens the house details. The play icon is shown only
 * while a type 2 banner is selected.
 */
package com.evdara.bbzf.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.glide.GlideImageLoader;
import com.evdara.bbzf.model.HomeBanner;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.home.activity.SearchActivity;
import com.evdara.bbzf.ui.home.activity.VideoPlayerActivity;
import com.example.smith.mytools.anim.TransAnimUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeTopBannerHolder extends RecyclerView.ViewHolder {

    private final View searchView;
    private final Banner banner;
    private final ImageView playerIcon;

    public HomeTopBannerHolder(@NonNull View itemView) {
        super(itemView);
        searchView = itemView.findViewById(R.id.top_search);
        banner = itemView.findViewById(R.id.banner);
        playerIcon = itemView.findViewById(R.id.iv_player);
    }

    public void bind(final Context context, final List<HomeBanner> banners) {
        // A null list leaves the carousel unconfigured, but the search entry below is still wired.
        if (banners != null) {
            List<String> urlList = new ArrayList<>();
            for (HomeBanner banner : banners) {
                urlList.add(banner.getImage());
            }

            banner.setOnBannerListener(position -> onBannerClick(banners, context, position));
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (banners.get(position).getType() == 2) {
                        playerIcon.setVisibility(View.VISIBLE);
                    } else {
                        playerIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(urlList);
            // Each page stays for 3000 ms before the carousel moves on.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            // Called last so the carousel starts with the images, loader and listeners already
            // set.
            banner.start();
        }

        this.searchView.setOnClickListener(view -> openSearch(context, view));
    }

    private void onBannerClick(List<HomeBanner> banners, Context context, int position) {
        // A type 2 banner with an empty or null video URL falls through to the house-details
        // branch.
        if (banners.get(position).getType() == 2 && !TextUtils.isEmpty(banners.get(position).getVideoUrl())) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("path", banners.get(position).getVideoUrl());
            // A null title is replaced with a default label.
            intent.putExtra("title", banners.get(position).getTitle() == null ? "视频" : banners.get(position).getTitle());
            TransAnimUtils.transAnmi((Activity) context, intent, banner);
        } else {
            try {
                Intent intent = new Intent(context, NewHouseDetailsActivity.class);
                // A null or non-numeric house id, such as "abc", makes parseInt throw. The catch
                // below only logs it, so the tap does nothing.
                intent.putExtra("id", Integer.parseInt(banners.get(position).getHouseId()));
                // Started directly, without the transition the other entries use.
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("banner jump -->", e.toString());
            }
        }
    }

    private void openSearch(Context context, View view) {
        Intent intent = new Intent(context, SearchActivity.class);
        TransAnimUtils.transAnmi((Activity) context, intent, this.searchView);
    }
}
