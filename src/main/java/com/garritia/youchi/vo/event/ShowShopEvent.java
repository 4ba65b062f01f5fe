/*
 * Carries no data; receivers can respond only to the type.
 */
package com.garritia.youchi.vo.event;

public class ShowShopEvent {

	public ShowShopEvent() {
		super();
	}

}
