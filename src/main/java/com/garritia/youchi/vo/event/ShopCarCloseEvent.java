/*
 * Carries nothing but its type, which receivers act upon.
 */
package com.garritia.youchi.vo.event;

public class ShopCarCloseEvent {

	public ShopCarCloseEvent() {
		super();
	}

	
}
