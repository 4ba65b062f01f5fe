/*
 * Has no fields, so the type alone is the signal.
 */
package com.garritia.youchi.vo.event;

public class ShopCarDateChangeEvent {

	public ShopCarDateChangeEvent() {
		super();
	}

	
}
