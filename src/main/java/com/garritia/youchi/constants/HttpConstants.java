package com.garritia.youchi.constants;

/**
 * Server addresses of the older version, on the same back end as {@link HttpConstant}.
 */
public class HttpConstants {

    /** host without scheme */
    public static final String API_HTTP_SERVER = HttpConstant.SERVER + "/api";
    public static final String API_HTTP_IMAGE_SERVER = HttpConstant.API_HTTP_IMAGE_SERVER;
    public static final String H5_HTTP_SERVER = HttpConstant.H5_HTTP_SERVER;
    /** actionType: 0 取消, 1 执行 */
    public static final int ACTION_TYPE_CANCEL = 0;

    private HttpConstants() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
}
