/*
 * Carries no data, so receivers act only on its type.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 关闭fragments中的充值转款界面
 */
public class ShopRechargeRefreshEvent {

    public ShopRechargeRefreshEvent() {
        super();
    }
}
