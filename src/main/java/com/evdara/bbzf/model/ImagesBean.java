/*
 * Read-only image entry. OtherHouseDetails.ImagesBean extends it, so both share url and title.
 */
package com.evdara.bbzf.model;

/**
 * 新房相册图片，title 为分组名
 */
public class ImagesBean {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
