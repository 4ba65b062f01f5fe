/*
 * Carries no fields; receivers act only on the type.
 */
package com.garritia.youchi.vo.event;

public class OrderDataChangeEvent {

	public OrderDataChangeEvent() {
		super();
	}

	
}
