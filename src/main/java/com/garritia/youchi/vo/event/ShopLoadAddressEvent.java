/*
 * Has no fields; the event's type alone is the signal.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description :  淘宝和京东地址填写加载
 */
public class ShopLoadAddressEvent {

	public ShopLoadAddressEvent() {
		super();
	}
}
