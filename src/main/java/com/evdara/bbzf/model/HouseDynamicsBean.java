/*
 * Read-only offer entry; updateTime is kept as a raw string and is not parsed into a date.
 */
package com.evdara.bbzf.model;

/**
 * 新房最新优惠
 */
public class HouseDynamicsBean {
    private String updateTime;
    private String message;

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMessage() {
        return message;
    }
}
