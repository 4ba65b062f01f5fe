/*
 * Has no fields; its type is the entire message.
 */
package com.garritia.youchi.vo.event;

public class ShowMyPayListEvent {

	public ShowMyPayListEvent() {
		super();
	}

	
}
