/*
 * Holds one logistics record: a numeric id, the courier name, the tracking number and the tracking
 * data as a raw JSON string that this class never parses. ShopMyOrderItemVo keeps a list of these.
 * ShopWuliuList carries the same four values but with a String id.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 物流信息
 */
public class ShopOrderWuliuInfoVo implements Serializable {
    private int wuliuInfoId;
    private String kuaidiName;
    private String shippingNo;
    private String wuliuJson;

    public int getWuliuInfoId() {
        return wuliuInfoId;
    }

    public void setWuliuInfoId(int wuliuInfoId) {
        this.wuliuInfoId = wuliuInfoId;
    }

    public String getKuaidiName() {
        return kuaidiName;
    }

    public void setKuaidiName(String kuaidiName) {
        this.kuaidiName = kuaidiName;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getWuliuJson() {
        return wuliuJson;
    }

    public void setWuliuJson(String wuliuJson) {
        this.wuliuJson = wuliuJson;
    }
}
