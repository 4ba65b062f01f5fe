/*
 * Carries no data; receivers respond only to its type.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 点名购物车界面的加载事件
 */
public class MainShopLoadEvent {

	public MainShopLoadEvent() {
		super();
	}
}
