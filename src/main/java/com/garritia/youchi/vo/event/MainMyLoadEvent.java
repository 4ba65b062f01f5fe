package com.garritia.youchi.vo.event;

/**
 * @Description : tab主界面  我的界面加载
 */
public class MainMyLoadEvent {

	/**
	 * Empty marker event with no payload.
	 */
	public MainMyLoadEvent() {
		super();
	}
}
