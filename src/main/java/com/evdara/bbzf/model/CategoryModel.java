/*
 * Mutable two-string filter choice. Both fields start null until set, and instances compare by
 * identity because equals is not overridden.
 */
package com.evdara.bbzf.model;

/**
 * 筛选条件，desc 为显示文字，value 为提交的值
 */
public class CategoryModel {
    private String desc;
    private String value;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
