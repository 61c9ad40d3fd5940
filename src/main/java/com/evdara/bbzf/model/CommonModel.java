/*
 * One page of comments; records stays null unless filled from the response.
 */
package com.evdara.bbzf.model;

import java.util.List;

/**
 * 点评分页，records 为点评列表
 */
public class CommonModel {
    private List<CommonData> records;

    public List<CommonData> getRecords() {
        return records;
    }
}
