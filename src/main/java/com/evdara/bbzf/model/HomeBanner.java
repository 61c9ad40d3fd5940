/*
 * Read-only banner entry with no setters. type is an int that defaults to 0, so a banner without a
 * type takes the non-video case.
 */
package com.evdara.bbzf.model;

/**
 * 首页 banner。type 2 为视频，点击播放 videoUrl；其余打开 houseId 对应的新房
 */
public class HomeBanner {
    private String image;
    private int type;
    private String videoUrl;
    private String title;
    private String houseId;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getHouseId() {
        return houseId;
    }
}
