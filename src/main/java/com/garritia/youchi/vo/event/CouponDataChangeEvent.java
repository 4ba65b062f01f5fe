/*
 * Carries no fields; its type alone is the signal sent.
 */
package com.garritia.youchi.vo.event;

public class CouponDataChangeEvent {

	public CouponDataChangeEvent() {
		super();
	}

	
}
