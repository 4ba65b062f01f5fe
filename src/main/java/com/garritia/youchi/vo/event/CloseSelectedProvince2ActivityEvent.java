/*
 * Has no fields; receivers react only to the event type.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 城市地址选择页面2
 */
public class CloseSelectedProvince2ActivityEvent {
    public CloseSelectedProvince2ActivityEvent() {
        super();
    }
}
