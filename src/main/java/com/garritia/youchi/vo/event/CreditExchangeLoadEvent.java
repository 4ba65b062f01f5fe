/*
 * Has no data, so receivers can act only on the type.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : creditFragment加载
 */
public class CreditExchangeLoadEvent {

	public CreditExchangeLoadEvent() {
		super();
	}
}
