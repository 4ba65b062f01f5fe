/*
 * Carries two payment payloads, an Alipay one and a WeChat Pay one under weixinMap. Each is null
 * until its setter runs, so callers check the one they use.
 */
package com.garritia.youchi.vo.shop;

public class ShopConfirmOrderItemVo {

    private ShopConfirmOrderItemAlipayVo alipayVo;

    public ShopConfirmOrderItemAlipayVo getAlipayVo() {
        return alipayVo;
    }

    public void setAlipayVo(ShopConfirmOrderItemAlipayVo alipayVo) {
        this.alipayVo = alipayVo;
    }

    public ShopConfirmOrderItemWXPayVo getWeixinMap() {
        return weixinMap;
    }

    public void setWeixinMap(ShopConfirmOrderItemWXPayVo weixinMap) {
        this.weixinMap = weixinMap;
    }

    private ShopConfirmOrderItemWXPayVo weixinMap;
}
