/*
 * Mutable feature option. select defaults to false, and setSelect lets a list toggle the choice in
 * place.
 */
package com.evdara.bbzf.model;

/**
 * 找房特色选项
 */
public class HousePrefectModel {
    private String data;
    private boolean select;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
