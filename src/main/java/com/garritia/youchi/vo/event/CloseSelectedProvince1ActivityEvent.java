/*
 * Has no fields; the event's type alone is the whole signal.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description :城市地址选择页面
 */
public class CloseSelectedProvince1ActivityEvent {
    public CloseSelectedProvince1ActivityEvent() {
        super();
    }
}
