/*
 * Read-only detail record for second-hand and rental houses. It has no setters, so it is filled
 * field by field from a response. Images reuse the shared ImagesBean through an empty nested
 * subclass, and the two description lists hold name/desc rows. Both lists stay null when the
 * response omits them, so callers must check before iterating.
 */
package com.evdara.bbzf.model;

import java.util.List;

/**
 * 二手房、租房详情。foole 与 floor 是两个字段；oldHouseDescList 用于二手房，rentDesc 用于租房
 */
public class OtherHouseDetails {
    private List<ImagesBean> images;
    private String name;
    private String stateDesc;
    /**
     * totalPrice and its unit are separate strings; nothing here joins or parses them.
     */
    private String totalPrice;
    private String totalPriceUnit;
    private String foole;
    private String area;
    private String price;
    private String openTime;
    private String floor;
    private String categoryName;
    private String address;
    private String decoration;
    private String orientation;
    private String developer;
    private List<String> tagNames;
    private List<DescBean> oldHouseDescList;
    private List<DescBean> rentDesc;

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceUnit() {
        return totalPriceUnit;
    }

    public String getFoole() {
        return foole;
    }

    public String getArea() {
        return area;
    }

    public String getPrice() {
        return price;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getFloor() {
        return floor;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getAddress() {
        return address;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getDeveloper() {
        return developer;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public List<DescBean> getOldHouseDescList() {
        return oldHouseDescList;
    }

    public List<DescBean> getRentDesc() {
        return rentDesc;
    }

    /**
     * Adds no members; instances expose the inherited url and title.
     */
    public static class ImagesBean extends com.evdara.bbzf.model.ImagesBean {
    }

    /**
     * One name/desc row. The same type serves both oldHouseDescList and rentDesc.
     */
    public static class DescBean {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
