/*
 * Carries nothing but its type, which is the signal.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 首页订单信息界面加载
 */
public class MainShopOrderListLoadEvent {
	public MainShopOrderListLoadEvent() {
		super();
	}
}
