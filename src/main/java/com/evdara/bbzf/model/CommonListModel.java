/*
 * Wraps one list of HomeNews.RecordsBean items, which stays null until setNewsList is called.
 */
package com.evdara.bbzf.model;

import java.util.List;

public class CommonListModel {
    private List<HomeNews.RecordsBean> newsList;

    public List<HomeNews.RecordsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<HomeNews.RecordsBean> newsList) {
        this.newsList = newsList;
    }
}
