package com.garritia.youchi.constants;

/**
 * Social login platforms, by the names RegisterActivity shows: the id sent to the server and the
 * provider name given to Umeng analytics.
 */
public class UmengConstant {

    public static final String PLATFORM_QQ = "QQ";
    public static final String PLATFORM_SINA = "新浪微博";
    public static final String PLATFORM_WEIXIN = "微信";

    private UmengConstant() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /** 1 QQ, 2 新浪微博, 3 微信, 0 unknown */
    public static int getPlatformIdForInt(String platform) {
        if (PLATFORM_QQ.equalsIgnoreCase(platform)) {
            return 1;
        } else if (PLATFORM_SINA.equals(platform)) {
            return 2;
        } else if (PLATFORM_WEIXIN.equals(platform)) {
            return 3;
        }
        return 0;
    }

    public static String getPlatformIdForString(String platform) {
        switch (getPlatformIdForInt(platform)) {
            case 1:
                return "QQ";
            case 2:
                return "WB";
            case 3:
                return "WX";
            default:
                return "";
        }
    }
}
