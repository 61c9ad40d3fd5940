/*
 * Groups the home screen's data sets in one object: banner, news, old-house, recommended and
 * preferred lists. It also holds typeValues, an AdapterDataTypeValues entry whose TYPE field gives
 * an int per home section kind. All fields are null until their setters run.
 */
package com.evdara.bbzf.model;

import com.evdara.bbzf.config.AdapterDataTypeValues;

import java.util.List;

/***
 * <pre>
 *     desc   :首页model
 * </pre>
 */

public class HomeModel {
    /***首页轮播banner**/
    private List<HomeBanner> bannerList;
    /***首页资讯展示**/
    private HomeNews homeNews;
    /***二手房**/
    private List<HomeOldHouse> oldHouseList;
    /***适配Values**/
    private AdapterDataTypeValues typeValues;
    /*推薦列表**/
    private List<HomeRecommend> recommendList;
    /***猜你喜欢列表*/
    private List<HomeRecommend> preferHouseList;

    /**
     * Uses the same HomeRecommend element type as recommendList, but the two lists are separate
     * and set independently.
     */
    public List<HomeRecommend> getPreferHouseList() {
        return preferHouseList;
    }

    public void setPreferHouseList(List<HomeRecommend> preferHouseList) {
        this.preferHouseList = preferHouseList;
    }

    /**
     * TYPE numbers do not follow declaration order (TYPE_HOME_RECOMMONT_TIPS is 8 while
     * TYPE_HOME_MORE is 7), so compare TYPE, not ordinal().
     */
    public AdapterDataTypeValues getTypeValues() {
        return typeValues;
    }

    public void setTypeValues(AdapterDataTypeValues typeValues) {
        this.typeValues = typeValues;
    }

    public List<HomeRecommend> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<HomeRecommend> recommendList) {
        this.recommendList = recommendList;
    }

    public List<HomeOldHouse> getOldHouseList() {
        return oldHouseList;
    }

    public void setOldHouseList(List<HomeOldHouse> oldHouseList) {
        this.oldHouseList = oldHouseList;
    }

    public HomeNews getHomeNews() {
        return homeNews;
    }

    public void setHomeNews(HomeNews homeNews) {
        this.homeNews = homeNews;
    }

    public List<HomeBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBanner> bannerList) {
        this.bannerList = bannerList;
    }

}
