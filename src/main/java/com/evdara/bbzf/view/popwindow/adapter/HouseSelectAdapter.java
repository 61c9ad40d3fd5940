/*
 * Turns a CategoryModel list into the string list that SelectPopCenterAdapter shows, taking each
 * item's desc in order, so a tapped position is also the index in items.
 */
package com.evdara.bbzf.view.popwindow.adapter;

import android.content.Context;

import com.evdara.bbzf.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件弹窗列表，每行显示 CategoryModel 的 desc
 */
public class HouseSelectAdapter extends SelectPopCenterAdapter {

    public HouseSelectAdapter(List<CategoryModel> items, Context context) {
        super(descs(items), context);
    }

    /**
     * Builds a new list in the same order; an empty input gives an empty list.
     */
    private static List<String> descs(List<CategoryModel> items) {
        List<String> descs = new ArrayList<>();
        for (CategoryModel item : items) {
            descs.add(item.getDesc());
        }
        return descs;
    }
}
