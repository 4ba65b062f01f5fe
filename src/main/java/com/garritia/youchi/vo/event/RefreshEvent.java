/*
 * Carries no fields; the event type is the whole message.
 */
package com.garritia.youchi.vo.event;

public class RefreshEvent {
	public RefreshEvent() {
		super();
	}
}
