/*
 * Has no fields, so the event type is the only signal.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : tab主界面  酷吃界面加载
 */
public class MainFoodieHomeLoadEvent {

	public MainFoodieHomeLoadEvent() {
		super();
	}
}
