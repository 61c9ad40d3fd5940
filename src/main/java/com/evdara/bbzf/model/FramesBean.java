/*
 * Plain mutable holder for a record linked to a house through houseId; it carries text fields plus
 * two string lists, orientation and images. Getters return the stored references and setters store
 * what they are given, so a list handed in stays shared with the caller. title, area and desc
 * start as empty strings, and every other field starts null.
 */
package com.evdara.bbzf.model;

import java.util.List;

public final class FramesBean {
    private String id;
    private String houseId;
    /**
     * A list of strings rather than a single value; null until setOrientation runs.
     */
    private List<String> orientation;
    private String room;
    private String parlor;
    private List<String> images;
    private String structure;
    private String state;
    private String stateDesc;
    /**
     * The "" default means reading title, area or desc before they are set yields an empty string
     * instead of null, but passing null to a setter still stores null.
     */
    private String title = "";
    private String area = "";
    private String desc = "";
    private String toilet;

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

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getRoom() {
        return room;
    }

    public final void setRoom(String room) {
        this.room = room;
    }

    public final String getParlor() {
        return parlor;
    }

    public final void setParlor(String parlor) {
        this.parlor = parlor;
    }

    public final String getToilet() {
        return toilet;
    }

    public final void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public final String getState() {
        return state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getStateDesc() {
        return stateDesc;
    }

    public final void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public final String getArea() {
        return area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final String getStructure() {
        return structure;
    }

    public final void setStructure(String structure) {
        this.structure = structure;
    }

    /**
     * Declared among the accessors but is an ordinary field like the others; it starts null.
     */
    private String advantage;

    public final String getAdvantage() {
        return advantage;
    }

    public final void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public final List<String> getOrientation() {
        return orientation;
    }

    public final void setOrientation(List<String> orientation) {
        this.orientation = orientation;
    }

    public final List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference; later edits by the caller are visible here.
     */
    public final void setImages(List<String> images) {
        this.images = images;
    }
}
