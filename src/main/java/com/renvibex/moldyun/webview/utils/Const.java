/*
 * Constants shared by the web view layer: page keys that match pages on the H5 side, screenshot
 * file names, scroll-side codes, a redirect path and key values. Most fields are final, but
 * IF_BUY_SCREEN_SHOT_SUCCESS, UMENG_SHARE, APP_KEY and PASS_KEY are public static and not final,
 * so any class can reassign them at runtime.
 */
package com.renvibex.moldyun.webview.utils;

/**
 * 常量表
 */


public class Const {
    public static final int INTENT_WZB_BUY = 1;
    public static final String PAGE_PRODUCT_ALL = "product_all";

    /*  和h5 对应的产品分页 */
    public static final String PAGE_PPB_LIST = "ppb_list";
    /**
     * Each list key pairs with a detail key below, such as lbb_list with lbb_detail; ttb has only
     * a detail key.
     */
    public static final String PAGE_LBB_LIST = "lbb_list";
    public static final String PAGE_WZB_LIST = "wzb_list";

    public static final String PAGE_PPB_DETAIL = "ppb_detail";
    public static final String PAGE_LBB_DETAIL = "lbb_detail";
    public static final String PAGE_WZB_DETAIL = "wzb_detail";
    public static final String PAGE_TTB_DETAIL = "ttb_detail";

    public static final String PAGE_LBB_GainCoupon_Rule = "gainCoupon_Rule";//如何使用优惠券
    public static final String PAGE_LBB_DETAIL_DESC = "lbb_productDescription";//产品详情


    public static final String RegisterToLogin = "RegisterToLogin";
    public static final String NeedCallBack = "NeedCallBack";

    /*
     * 跳转新手标准版
     */
    public static final String PAGE_NEW_STANDARD = "ppb_firstInvest_detail";

    // 是否已截取买入完成图
    public static boolean IF_BUY_SCREEN_SHOT_SUCCESS = false;
    public static final String WZB_BUY_SCREEN_SHOT_NAME = "wzb_buy_shot.png"; // 买入截图的图片名
    public static final String WZB_PLAYGAME_SCREEN_SHOT_NAME = "WzbPlayGame.png"; // 玩游戏截图的图片名
    public static final String WZB_SHARE_SCREEN_SHOT_NAME = "WzbShareRules.png"; // 分享规则截图的图片名

    public static final String APP_REDIRECT = "app/redirect";

    /**
     * 页面滚动时的跳转 当前页面的左右两侧
     */
    public static final int SCROOL_PAGE_LEFT = 1;
    /**
     * Left and right are told apart only by these two int codes, so they must stay distinct.
     */
    public static final int SCROOL_PAGE_RIGHT = 2;

    public static final String TING_YUN_APPKEY = "YOUR_TINGYUN_APP_KEY";

    public static String UMENG_SHARE = "com.umeng.share";

    /**
     * E加密密钥
     */
    public static String APP_KEY = "YOUR_APP_KEY";
    /**
     * Like APP_KEY, this is not final, so it holds whatever value was last assigned.
     */
    public static String PASS_KEY = "YOUR_PASS_KEY";
    public static final int CLIENT_ID = 3;
}
