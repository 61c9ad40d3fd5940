package com.evdara.bbzf.network;

/**
 * 描述：API 链接
 */
public class ApiUrls {

    /**
     * 关注接口
     */
    public static String followUrl = "https://api.housing.example/api/follow/follow";


    /**
     * 签到接口
     */
    public static String signUrl = "https://api.housing.example/api/sign/sign";

    /**
     * 历史纪录显示
     */
    public static String historyUrl = "https://api.housing.example/api/history/history";
    /**
     * 关于我的关注
     */
    public static String followListUrl = "https://api.housing.example/api/follow/followList";

    /**
     * 修改用户信息接口
     */
    public static String updateInfoUrl = "https://api.housing.example/api/member/updateInfo";
    /**
     * 个人资料
     */
    public static String userInfoUrl = "https://api.housing.example/api/member/getUserInfo";

    /**
     * 评论接口
     */
    public static String addCommentUrl = "https://api.housing.example/api/comment/addComment";

    /**
     * 分类条件接口
     */
    public static String categoryUrl = "https://api.housing.example/api/condition/category";
    /**
     * 租金
     */
    public static String rentPriceUrl = "https://api.housing.example/api/condition/rentPrice";

    /**
     * 总价接口
     */
    public static String totalPriceUrl = "https://api.housing.example/api/condition/totalPrice";

    /**
     * 均价接口
     */
    public static String avgPriceUrl = "https://api.housing.example/api/condition/avgPrice";

    /**
     * 面积接口
     */
    public static String areaUrl = "https://api.housing.example/api/condition/area";

    /**
     * 装修接口
     */
    public static String decorationUrl = "https://api.housing.example/api/condition/decoration";
    /**
     * 更新信息接口
     */
    public static String appVersionUpdateUrl = "https://api.housing.example/api/appVersion/updateInfo";

    /**
     * This URL sits under the newHouse path, like the other new-house lists.
     */
    public static String limitListUrl = "https://api.housing.example/api/newHouse/limitList";


    /**
     * The home page posts size and current to this URL and reads the records list from the
     * returned data.
     */
    public static String prefectChooseListUrl = "https://api.housing.example/api/newHouse/prefectChooseList";
    /**
     * 用户反馈接口
     */
    public static String feedbackAddUrl = "https://api.housing.example/api/feedback/add";
    /**
     * 点赞接口
     */
    public static String likeUrl = "https://api.housing.example/api/newHouse/like";

    /**
     * This URL sits under the helpFind path, and verifySmsUrl below sits under the same path.
     */
    public static String helpFindAddUrl = "https://api.housing.example/api/helpFind/add";

    /**
     * This URL is separate from sendSmsUrl, which sits under the sms path.
     */
    public static String verifySmsUrl = "https://api.housing.example/api/helpFind/verifySms";

    /**
     * This URL sits under the houseVideo path.
     */
    public static String videoListUrl = "https://api.housing.example/api/houseVideo/videoList";

    /**
     * 获取周边新房接口
     */
    public static String listByLbsUrl = "https://api.housing.example/api/newHouse/listByLbs";

    /**
     * 用户登录接口
     */
    public static String loginUrl = "https://api.housing.example/api/login/login";

    /**
     * 用户退出接口
     */
    public static String logoutUrl = "https://api.housing.example/api/login/logout";


    /**
     * 注册接口
     */
    public static String registerUrl = "https://api.housing.example/api/login/register";

    /**
     * 发送验证码接口
     */
    public static String sendSmsUrl = "https://api.housing.example/api/sms/sendSms";

    /**
     * 忘记密码
     */
    public static String forgetPasswordUrl = "https://api.housing.example/api/member/forgetPassword";

    /**
     * 新闻信息接口
     */
    public static String informationListUrl = "https://api.housing.example/api/information/list";

    /**
     * 首页-banner接口
     */
    public static String bannerListUrl = "https://api.housing.example/api/banner/list?size=5";

    /**
     * 猜你喜欢
     */
    public static String recommendUrl = "https://api.housing.example/api/newHouse/recommend";

    /**
     * 二手房急售
     */
    public static String urgentSaleListUrl = "https://api.housing.example/api/oldHouse/urgentSaleList";

    /**
     * The home page posts current (page number, starting at 1) and size to this URL and reads a
     * paged result.
     */
    public static String pagerListUrl = "https://api.housing.example/api/information/pagerList";

    /**
     * This URL sits under the newHouse path, beside list and search.
     */
    public static String allNewHouseUrl = "https://api.housing.example/api/newHouse/all";

    /**
     * This URL sits under the district path.
     */
    public static String allDistrictUrl = "https://api.housing.example/api/district/allDistrict";
    /**
     * 搜索新房接口
     */
    public static String searchNewHouseUrl = "https://api.housing.example/api/newHouse/search";

    /**
     * This URL sits under the advisor path, while agentListUrl uses the agent path.
     */
    public static String advisorListUrl = "https://api.housing.example/api/advisor/list";
    /**
     * 获取新房点评
     */
    public static String newHouseCommentsUrl = "https://api.housing.example/api/newHouse/comments";

    /**
     * 获取新房
     */
    public static String newHouseListUrl = "https://api.housing.example/api/newHouse/list";

    /**
     * 获取新房详情
     */
    public static String newHouseDetailUrl = "https://api.housing.example/api/newHouse/detail";

    /**
     * 获取经济人接口
     */
    public static String agentListUrl = "https://api.housing.example/api/agent/list";

    /**
     * 搜索二手房
     */
    public static String searchOldHouseUrl = "https://api.housing.example/api/oldHouse/search";

    /**
     * 获取二手房列表接口
     */
    public static String oldHouseListUrl = "https://api.housing.example/api/oldHouse/list";

    /**
     * 二手房详情接口
     */
    public static String oldHouseDetailUrl = "https://api.housing.example/api/oldHouse/detail";

    /**
     * 搜索租房
     */
    public static String searchRentHouseUrl = "https://api.housing.example/api/rentHouse/search";

    /**
     * 获取租房列表接口
     */
    public static String rentHouseListUrl = "https://api.housing.example/api/rentHouse/list";

    /**
     * 租房详情接口
     */
    public static String rentHouseDetailUrl = "https://api.housing.example/api/rentHouse/detail";
    /**
     * 是否关注
     */
    public static String hasFollowUrl = "https://api.housing.example/api/follow/hasFollow";
    /**
     * 添加浏览记录
     */
    public static String addHistoryUrl = "https://api.housing.example/api/history/addHistory";
}
