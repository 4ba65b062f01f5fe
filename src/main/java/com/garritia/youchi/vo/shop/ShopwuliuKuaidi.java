package com.garritia.youchi.vo.shop;

/**
 * One logistics step, parsed from the shipment's wuliuJson.
 */
public class ShopwuliuKuaidi {

    private String context;//物流状态
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
