/*
 * Carries no data, so receivers can act only on its type.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 关闭修改团拼地址页面
 */
public class CloseGroupAddress {
	public CloseGroupAddress() {
		super();
	}
	
	
}
