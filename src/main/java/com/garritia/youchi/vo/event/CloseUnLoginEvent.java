/*
 * Carries no data; receiving the type is the entire message.
 */
package com.garritia.youchi.vo.event;

public class CloseUnLoginEvent {
	public CloseUnLoginEvent() {
		super();
	}
}
