package com.garritia.youchi.vo.event;

/**
 * @Description :发布攻略第二步  完成
 */
public class CloseSendCheatsTwo {
	/**
	 * Carries no fields; its type alone distinguishes it from the other steps.
	 */
	public CloseSendCheatsTwo() {
		super();
	}
}
