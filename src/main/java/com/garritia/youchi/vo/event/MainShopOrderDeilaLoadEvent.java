/*
 * Has no fields; the type itself is the whole message.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 订单详情页面
 */
public class MainShopOrderDeilaLoadEvent {
	public MainShopOrderDeilaLoadEvent() {
		super();
	}
}
