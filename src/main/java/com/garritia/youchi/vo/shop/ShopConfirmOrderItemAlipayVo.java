package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 支付宝支付参数, handed as a whole to AlipayUtil.sendAlipay. The app reads none of its
 * members itself.
 */
public class ShopConfirmOrderItemAlipayVo implements Serializable {
}
