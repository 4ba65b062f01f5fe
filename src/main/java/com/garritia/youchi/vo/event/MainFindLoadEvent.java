package com.garritia.youchi.vo.event;

/**
 * @Description : tab主界面  超值活动页面加载
 */
public class MainFindLoadEvent {

	/**
	 * No fields; the event type alone is the trigger.
	 */
	public MainFindLoadEvent() {
		super();
	}
}
