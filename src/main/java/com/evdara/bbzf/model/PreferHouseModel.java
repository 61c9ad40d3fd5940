/*
 * Wraps a records list of HomeRecommend items; getRecords returns null until setRecords stores a
 * list.
 */
package com.evdara.bbzf.model;

import java.util.List;

public class PreferHouseModel {
    private List<HomeRecommend> records;

    public List<HomeRecommend> getRecords() {
        return records;
    }

    public void setRecords(List<HomeRecommend> records) {
        this.records = records;
    }
}
