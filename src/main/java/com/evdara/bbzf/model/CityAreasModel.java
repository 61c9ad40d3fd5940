/*
 * Area tree for one city. There are no setters, so name and children are filled only by
 * reflection, as JSON parsing does, and stay null otherwise.
 */
package com.evdara.bbzf.model;

import java.util.List;

/**
 * 城市区域，读自 assets/city_areas.json：[{name, children:[{id, name}]}]
 */
public class CityAreasModel {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Leaf area entry; its id is kept as a String.
     */
    public static class ChildrenBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
