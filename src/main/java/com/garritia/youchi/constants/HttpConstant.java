package com.garritia.youchi.constants;

/**
 * Server addresses of the current version. They point at this machine by default; the system
 * property "youchi.server" (host:port) sets another one.
 */
public class HttpConstant {

    /** host:port of the back end */
    public static final String SERVER = System.getProperty("youchi.server", "127.0.0.1:18080");

    /** 接口 request() */
    public static final String API_HTTP_SERVER = "http://" + SERVER + "/api/";
    /** 商城接口 requestShop() */
    public static final String API_HTTP_SHOP_SERVER = "http://" + SERVER + "/shop/";
    /** 图片 */
    public static final String API_HTTP_IMAGE_SERVER = "http://" + SERVER + "/images/";
    public static final String API_HTTP_SHOP_IMAGE_SERVER = API_HTTP_IMAGE_SERVER;
    /** 网页 */
    public static final String H5_HTTP_SERVER = "http://" + SERVER + "/h5/";
    public static final String NEWS_WEB = H5_HTTP_SERVER + "news?id=";
    public static final String SHARE_CHEATS = H5_HTTP_SERVER + "share/cheats?";
    public static final String SHARE_VIDEO = H5_HTTP_SERVER + "share/video?";
    public static final String SHARE_RANDOMPHOTO = H5_HTTP_SERVER + "share/randomphoto?";
    public static final String INVITE_FRIEND = H5_HTTP_SERVER + "invite";
    public static final String SHOP = H5_HTTP_SERVER + "shop";

    private HttpConstant() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
}
