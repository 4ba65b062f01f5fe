package com.garritia.youchi.vo.event;

/**
 * @Description :发布完攻略以后 ,关闭相关页面
 */
public class CloseSendCheatsThree {
	/**
	 * Carries no fields; only the class conveys the signal.
	 */
	public CloseSendCheatsThree() {
		super();
	}
}
