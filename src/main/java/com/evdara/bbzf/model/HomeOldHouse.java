/*
 * Read-only second-hand house tile; id is an int, so a missing id reads as 0.
 */
package com.evdara.bbzf.model;

/**
 * 首页二手房
 */
public class HomeOldHouse {
    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
