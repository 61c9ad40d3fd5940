/*
 * Plain mutable holder for a record linked to a house by houseId, with a name, time and
 * descriptive text fields, and an images list. Every field except images is a String, and every
 * field starts null, so callers must handle null for any value never set. Accessors are final and
 * the class is final; getters hand back the stored references without copying.
 */
package com.evdara.bbzf.model;

import java.util.List;

public final class SandsBean {
    private String id;
    private String houseId;
    private String name;
    /**
     * openTime and submitTime are raw strings; nothing here parses them or checks their format.
     */
    private String openTime;
    private String submitTime;
    private String source;
    private String typeName;
    private String stateDesc;
    /**
     * This and the fields below it through floor are Strings too, so any conversion is left to the
     * caller.
     */
    private String cells;
    private String totalHouse;
    private String house;
    private String stair;
    private String years;
    private String decoration;
    private String floor;
    /**
     * Null until setImages; getImages returns this same list object, so edits through it change
     * this bean.
     */
    private List<String> images;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getHouseId() {
        return houseId;
    }

    public final void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getOpenTime() {
        return openTime;
    }

    public final void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public final String getSubmitTime() {
        return submitTime;
    }

    public final void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public final String getStateDesc() {
        return stateDesc;
    }

    public final void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public final String getCells() {
        return cells;
    }

    public final void setCells(String cells) {
        this.cells = cells;
    }

    public final String getTotalHouse() {
        return totalHouse;
    }

    public final void setTotalHouse(String totalHouse) {
        this.totalHouse = totalHouse;
    }

    public final String getHouse() {
        return house;
    }

    public final void setHouse(String house) {
        this.house = house;
    }

    public final String getStair() {
        return stair;
    }

    public final void setStair(String stair) {
        this.stair = stair;
    }

    public final String getYears() {
        return years;
    }

    public final void setYears(String years) {
        this.years = years;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final String getDecoration() {
        return decoration;
    }

    public final void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public final String getFloor() {
        return floor;
    }

    public final void setFloor(String floor) {
        this.floor = floor;
    }

    public final List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes also show here.
     */
    public final void setImages(List<String> images) {
        this.images = images;
    }

}
