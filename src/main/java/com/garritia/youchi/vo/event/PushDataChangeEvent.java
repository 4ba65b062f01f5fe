/*
 * Has no data, so its type alone is the signal.
 */
package com.garritia.youchi.vo.event;

public class PushDataChangeEvent {

	public PushDataChangeEvent() {
		super();
	}

	
}
