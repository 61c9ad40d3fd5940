/*
 * Read-only listing row used alike for new, second-hand and rental houses. Every field has only a
 * getter and stays null or 0 unless a parser fills it.
 */
package com.evdara.bbzf.model;

import java.util.List;

/**
 * 房源列表项。id 为 int，详情页以 getIntExtra("id") 读取；type 1 新房，2 二手房，其余为租房
 */
public class HomeRecommend {
    private int id;
    private int type;
    private String name;
    private String address;
    /**
     * price and totalPrice are kept as strings, with a separate totalPriceUnit, so no arithmetic
     * is done on them here.
     */
    private String price;
    private String stateDesc;
    private String pic;
    private List<String> tagNames;
    private String otherDesc;
    private String totalPrice;
    private String totalPriceUnit;
    /**
     * Coordinates arrive as strings, so code that plots them must parse lat and lon itself.
     */
    private String lat;
    private String lon;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceUnit() {
        return totalPriceUnit;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
