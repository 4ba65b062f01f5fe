/*
 * Exposes only prepayid from the WeChat payment payload; the class is Serializable and read-only.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 微信支付参数.
 */
public class ShopConfirmOrderItemWXPayVo implements Serializable {

    private String prepayid;

    public String getPrepayid() {
        return prepayid;
    }
}
