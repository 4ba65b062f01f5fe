/*
 * Has no data; receivers can react only to its type.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 关闭订单详情页
 */
public class ShopCancelOrderEvent {
    public ShopCancelOrderEvent() {
        super();
    }
}
