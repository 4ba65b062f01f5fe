/*
 * Carries no data; only its type reaches the receivers.
 */
package com.garritia.youchi.vo.event;

public class ShopCollectEvent {

	public ShopCollectEvent() {
		super();
	}

	
}
