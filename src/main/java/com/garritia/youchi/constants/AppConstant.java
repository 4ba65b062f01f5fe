/*
 * Holds app-wide constants, with cache lifetimes in seconds and timeouts in milliseconds. The
 * constructor throws, so the class is used only through its static fields.
 */
package com.garritia.youchi.constants;

/**
 * 常量
 */
public class AppConstant {

	/********* 日志调试默认关闭:{@param IS_DEBUG} **********/
	public static final boolean IS_DEBUG = false;

	/** 默认获取缓存1小时,3600 */
	public static final int CACHE_TIME_DEFAULT_PAGE = 60*60;

	/** 默认获取缓存7天,604800 - 60*60*24*7 */
	public static final int CACHE_TIME_DEFAULT = 60*60*24*7;

	/** 异步任务超时半小时 */
	public static final int CONNECT_TIME_OUT = 1000 * 60 * 30;

	/**验证码1分钟*/
	public static final int SMS_CODE_TIME = 1*1000 * 60;

	/**自定义属性命名空间*/
	public static final String VIEW_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    /**
     * This flag is not final, so code can change it at runtime.
     */
    public static boolean IS_TEST_LOCAL = false;

	private AppConstant() {
		/* cannot be instantiated **/
		throw new UnsupportedOperationException("cannot be instantiated");
	}

}
