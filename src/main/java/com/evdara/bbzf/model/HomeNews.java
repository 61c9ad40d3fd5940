/*
 * Read-only news page. Its static nested RecordsBean can be built by a parser without an outer
 * HomeNews instance, and all fields are null until filled.
 */
package com.evdara.bbzf.model;

import java.util.List;

/**
 * 资讯分页，records 为资讯列表
 */
public class HomeNews {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String title;
        private String image;
        /**
         * HTML 正文
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }
    }
}
