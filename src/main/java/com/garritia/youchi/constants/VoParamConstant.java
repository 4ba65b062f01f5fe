/*
 * Holds fixed code values as public static final constants, grouped by name prefix into sets such
 * as sex, push, like, follow, favorite, search, share, shop and cheats codes. Nothing is computed
 * here. Each group maps a few named choices to small integers, or to strings for sex. The same
 * number recurs across groups, so a raw value only has meaning once you know which group it
 * belongs to.
 */
package com.garritia.youchi.constants;

public class VoParamConstant {

    /**
     * Sex codes are Strings, not ints, so they must be compared with equals rather than ==.
     */
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "0";

    /**
     * Both values lie far outside the 0 to 9 range of the PUSH_ type codes below, so they can
     * never equal one of them.
     */
    public static final int PUSH_START = 9999;
    public static final int PUSH_NOTHCH = 8888;

    /**
     * PUSH_MOUDLE_COMMENT shares the value 9 with PUSH_MONEY, so the two must not be mixed in one
     * comparison.
     */
    public static final int PUSH_MOUDLE_NOTICE = 1;
    public static final int PUSH_MOUDLE_COMMENT = 9;

    public static final int INTENT_FOLLOW_TYPE = 1;
    public static final int INTENT_FANS_TYPE = 2;

    /**
     * The push type codes are declared out of order but cover 0 to 9 exactly once each, from
     * PUSH_URL = 0 up to PUSH_MONEY = 9.
     */
    public static final int PUSH_VIDEO = 4;
    public static final int PUSH_RANDOMPHOTO = 3;
    public static final int PUSH_CHEATS = 2;
    public static final int PUSH_USER = 1;
    public static final int PUSH_URL = 0;
    public static final int PUSH_SHOP = 5;
    public static final int PUSH_NEWS = 6;
    public static final int PUSH_ORDER = 7;
    public static final int PUSH_COUPON = 8;
    public static final int PUSH_MONEY = 9;

    public static final int NAV_TYPE_RECOMMEND = 1; //推荐
    public static final int NAV_TYPE_NEW = 2; //最新

    public static final int LIKE_TYPE_UNLIKE = 0; //未点赞
    public static final int LIKE_TYPE_LIKE = 1; //点赞

    public static final int SEARCH_TYPE_RANDOMPHOTO = 1; //随手拍
    public static final int SEARCH_TYPE_NEWS = 2; //文章
    public static final int SEARCH_TYPE_VIDEO = 3; //视频
    public static final int SEARCH_TYPE_USER = 4; //用户

    public static final int FOLLOW_TYPE_UNFOLLOW = 0; //未关注
    public static final int FOLLOW_TYPE_FOLLOW = 1; //关注

    public static final int FAVORITE_TYPE_UNFAVORITE = 0; //未收藏
    public static final int FAVORITE_TYPE_FAVORITE = 1; //收藏

    /**
     * This is a three-state flag: -1 means no, 1 means yes, and 0 means unknown, which is also the
     * default value of an unset int field.
     */
    public static final int APPROVALED_UNKNOW = 0; //认证未知
    public static final int APPROVALED_NO = -1; //认证否
    public static final int APPROVALED_YES = 1; //认证是

    public static final int SHARE_TYPE_CHEATS = 1; //秘籍
    public static final int SHARE_TYPE_NEWS = 2; //文章
    public static final int SHARE_TYPE_VIDEO = 3; //视频
    public static final int SHARE_TYPE_SHOP = 4; //店铺
    public static final int SHARE_TYPE_RANDOMPHOTO = 5; //随手拍
    /**
     * 404 sits apart from the 1 to 5 share types, so it cannot collide with any of them.
     */
    public static final int SHARE_TYPE_NO_CALLBACK = 404; //404是无回调


    public static final int TYPE_VIDEO_HEAD = 1; //视频头
    public static final int TYPE_VIDEO_DETAILS = 2; //视频详情
    public static final int TYPE_VIDEO_LIST = 3; //视频列表


    public static final int SHOP_TYPE_STYLE_1 = 1; //样式
    public static final int SHOP_TYPE_STYLE_2 = 2; //样式
    public static final int SHOP_TYPE_STYLE_3 = 3; //样式
    public static final int SHOP_TYPE_STYLE_4 = 4; //样式
    public static final int SHOP_TYPE_BANNER = 5; //样式
    public static final int SHOP_TYPE_MOREOPERATE = 6; //样式
    /**
     * 777 is set well above the style codes 1 to 6, so a search header cannot be confused with a
     * style.
     */
    public static final int SHOP_TYPE_SEACHER = 777; //搜索头

    public static final int SHOP_MONEY_PAY_ANT = 0;  // 蚂蚁币支付
    public static final int SHOP_MONEY_PAY_RMB = 1; //人民币支付

    /**
     * Unlike the 0/1 pairs in this class, these use 1 and 2, so a 0 here matches neither choice.
     */
    public static final int SHOP_CHOOSE_YES = 1;  // 是选择
    public static final int SHOP_CHOOSE_NO = 2; // 否选择

    public static final int SHOP_ORIGINA_TYPE_URL = 0; //网页
    public static final int SHOP_ORIGINA_TYPE_SHOP = 1; //详情
    public static final int SHOP_ORIGINA_TYPE_SEARCH = 2; //搜索
    public static final int SHOP_ORIGINA_TYPE_CLASS = 3; //分类


    public static final int SHOP_BALANCE_TYPE_PAY = 1; //蚂蚁币
    public static final int SHOP_BALANCE_TYPE_CONSUMPTION = 2; //消费
    public static final int SHOP_BALANCE_TYPE_REFUND = 3; //返现


    /**
     * These share the values 1 to 4 with the SEARCH_TYPE_ codes but stand for different things.
     */
    public static final int CHEATS_TYPE_RANDOMPHOTO = 1; //随手拍
    public static final int CHEATS_TYPE_CHEATS = 2; //优吃
    public static final int CHEATS_TYPE_BANNER = 3; //广告
    public static final int CHEATS_TYPE_USERFOLLOW = 4; //关注用户


}
