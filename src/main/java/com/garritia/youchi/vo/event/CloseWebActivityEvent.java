/*
 * Has no fields, so only its type tells receivers anything.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 关闭WebActivity
 */
public class CloseWebActivityEvent {
    public CloseWebActivityEvent() {
        super();
    }
}
