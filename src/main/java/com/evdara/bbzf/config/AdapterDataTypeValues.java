package com.evdara.bbzf.config;

/***
 * <pre>
 *     desc   : 首页适配Type Values
 * </pre>
 */

public enum AdapterDataTypeValues {
    /***首页顶部***/
    TYPE_HOME_TOP(1),
    /***首页资讯展示***/
    TYPE_HOME_NEWS(2),
    /***首页小提示***/
    TYPE_HOME_HINT(3),
    /***首页新房***/
    TYPE_HOME_HOZI_NEWHOUSE(4),
    /***首页二手房***/
    TYPE_HOME_HOZI_OLDHOUSE(5),
    /***首页推荐房源***/
    TYPE_HOME_RECOMMONT(6),
    /***首页推荐房源tips***/
    TYPE_HOME_RECOMMONT_TIPS(8),
    /***首页更多房源***/
    TYPE_HOME_MORE(7);

    /***type***/
    public final int TYPE;

    /**
     * TYPE does not follow declaration order: TIPS is 8 and MORE is 7. Match view types on TYPE,
     * not ordinal().
     */
    AdapterDataTypeValues(int type) {
        this.TYPE = type;
    }
}
