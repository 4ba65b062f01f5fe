// Part of the stand-in for the app's back end (stubs/server): an error answer of an endpoint.
package com.garritia.youchi.server;

/**
 * Thrown by an endpoint to answer {"code":code,"msg":msg,"result":null,"tag":""} (still HTTP 200).
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** code the app sees when a token is required and missing or unknown */
    public static final int LOGIN_EXPIRED = 806;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** code 500 with a message the app shows as it is */
    public static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }

    public static ApiError loginExpired() {
        return new ApiError(LOGIN_EXPIRED, "登录失效,请重新登录");
    }
}
