/*
 * Holds the server addresses the app's requests go to, each one made by joining BASE with a fixed
 * path. BASE comes from the system property bbzf.api.base when the class is initialized, and
 * otherwise falls back to the built-in host. Every field is a plain public static String computed
 * once during class initialization. Reassigning BASE afterwards therefore leaves the addresses
 * already built from it unchanged, so a different host has to be set as the property before the
 * class is first used. HomeFragment reads five of these addresses to fill the home page.
 */
package com.evdara.bbzf.network;

/**
 * 描述：API 链接
 */
public class ApiUrls {

    /**
     * 接口地址，可由系统属性 bbzf.api.base 指定
     */
    public static String BASE = System.getProperty("bbzf.api.base", "https://api.housing.example");

    /**
     * 关注接口
     */
    public static String followUrl = BASE + "/api/follow/follow";


    /**
     * 签到接口
     */
    public static String signUrl = BASE + "/api/sign/sign";

    /**
     * 历史纪录显示
     */
    public static String historyUrl = BASE + "/api/history/history";
    /**
     * 关于我的关注
     */
    public static String followListUrl = BASE + "/api/follow/followList";

    /**
     * 修改用户信息接口
     */
    public static String updateInfoUrl = BASE + "/api/member/updateInfo";
    /**
     * 个人资料
     */
    public static String userInfoUrl = BASE + "/api/member/getUserInfo";

    /**
     * 评论接口
     */
    public static String addCommentUrl = BASE + "/api/comment/addComment";

    /**
     * 分类条件接口
     */
    public static String categoryUrl = BASE + "/api/condition/category";
    /**
     * 租金
     */
    public static String rentPriceUrl = BASE + "/api/condition/rentPrice";

    /**
     * 总价接口
     */
    public static String totalPriceUrl = BASE + "/api/condition/totalPrice";

    /**
     * 均价接口
     */
    public static String avgPriceUrl = BASE + "/api/condition/avgPrice";

    /**
     * 面积接口
     */
    public static String areaUrl = BASE + "/api/condition/area";

    /**
     * 装修接口
     */
    public static String decorationUrl = BASE + "/api/condition/decoration";
    /**
     * 更新信息接口
     */
    public static String appVersionUpdateUrl = BASE + "/api/appVersion/updateInfo";

    /**
     * Joins BASE with the limitList path under the newHouse group; HomeFragment does not read it.
     */
    public static String limitListUrl = BASE + "/api/newHouse/limitList";


    /**
     * HomeFragment posts current=1 and size=15 here, keeps only the records list of the returned
     * data, and shows that section only when the list is non-empty.
     */
    public static String prefectChooseListUrl = BASE + "/api/newHouse/prefectChooseList";
    /**
     * 用户反馈接口
     */
    public static String feedbackAddUrl = BASE + "/api/feedback/add";
    /**
     * 点赞接口
     */
    public static String likeUrl = BASE + "/api/newHouse/like";

    /**
     * Shares the helpFind path group with verifySmsUrl below; HomeFragment reads neither of them.
     */
    public static String helpFindAddUrl = BASE + "/api/helpFind/add";

    /**
     * Like every other address, the helpFind group is fixed to whatever BASE held when the class
     * was initialized.
     */
    public static String verifySmsUrl = BASE + "/api/helpFind/verifySms";

    /**
     * Joins BASE with the videoList path of the houseVideo group; HomeFragment does not read it.
     */
    public static String videoListUrl = BASE + "/api/houseVideo/videoList";

    /**
     * 获取周边新房接口
     */
    public static String listByLbsUrl = BASE + "/api/newHouse/listByLbs";

    /**
     * 用户登录接口
     */
    public static String loginUrl = BASE + "/api/login/login";

    /**
     * 用户退出接口
     */
    public static String logoutUrl = BASE + "/api/login/logout";


    /**
     * 注册接口
     */
    public static String registerUrl = BASE + "/api/login/register";

    /**
     * 发送验证码接口
     */
    public static String sendSmsUrl = BASE + "/api/sms/sendSms";

    /**
     * 忘记密码
     */
    public static String forgetPasswordUrl = BASE + "/api/member/forgetPassword";

    /**
     * 新闻信息接口
     */
    public static String informationListUrl = BASE + "/api/information/list";

    /**
     * 首页-banner接口
     */
    public static String bannerListUrl = BASE + "/api/banner/list?size=5";

    /**
     * 猜你喜欢
     */
    public static String recommendUrl = BASE + "/api/newHouse/recommend";

    /**
     * 感兴趣的房源
     */
    public static String interestedListUrl = BASE + "/api/newHouse/interestedList";

    /**
     * 新房详情-推荐房源
     */
    public static String newHouseRecommendUrl = BASE + "/api/newHouse/houseRecommend";

    /**
     * 二手房急售
     */
    public static String urgentSaleListUrl = BASE + "/api/oldHouse/urgentSaleList";

    /**
     * HomeFragment posts current=1 and size=10 here for the first page of news, and adds the news
     * row only when the returned records list has at least one entry.
     */
    public static String pagerListUrl = BASE + "/api/information/pagerList";

    /**
     * Joins BASE with the all path of the newHouse group; HomeFragment does not read it.
     */
    public static String allNewHouseUrl = BASE + "/api/newHouse/all";

    /**
     * Joins BASE with the district lookup path; HomeFragment does not read it.
     */
    public static String allDistrictUrl = BASE + "/api/district/allDistrict";
    /**
     * 搜索新房接口
     */
    public static String searchNewHouseUrl = BASE + "/api/newHouse/search";

    /**
     * Joins BASE with the advisor list path; HomeFragment does not read it.
     */
    public static String advisorListUrl = BASE + "/api/advisor/list";
    /**
     * 获取新房点评
     */
    public static String newHouseCommentsUrl = BASE + "/api/newHouse/comments";

    /**
     * 获取新房
     */
    public static String newHouseListUrl = BASE + "/api/newHouse/list";

    /**
     * 获取新房详情
     */
    public static String newHouseDetailUrl = BASE + "/api/newHouse/detail";

    /**
     * 获取经济人接口
     */
    public static String agentListUrl = BASE + "/api/agent/list";

    /**
     * 搜索二手房
     */
    public static String searchOldHouseUrl = BASE + "/api/oldHouse/search";

    /**
     * 获取二手房列表接口
     */
    public static String oldHouseListUrl = BASE + "/api/oldHouse/list";

    /**
     * 二手房详情接口
     */
    public static String oldHouseDetailUrl = BASE + "/api/oldHouse/detail";

    /**
     * 搜索租房
     */
    public static String searchRentHouseUrl = BASE + "/api/rentHouse/search";

    /**
     * 获取租房列表接口
     */
    public static String rentHouseListUrl = BASE + "/api/rentHouse/list";

    /**
     * 租房详情接口
     */
    public static String rentHouseDetailUrl = BASE + "/api/rentHouse/detail";
    /**
     * 是否关注
     */
    public static String hasFollowUrl = BASE + "/api/follow/hasFollow";
    /**
     * 添加浏览记录
     */
    public static String addHistoryUrl = BASE + "/api/history/addHistory";
}
