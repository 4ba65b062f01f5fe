/*
 * Holds one shipment: courier name, tracking number, raw tracking JSON, the order lines it
 * contains, and a list of ShopwuliuKuaidi entries. It mirrors ShopOrderWuliuInfoVo but keeps the
 * id as a String and adds the two lists. It is not Serializable.
 */
package com.garritia.youchi.vo.shop;

import java.util.List;

/**
 * 物流信息
 */
public class ShopWuliuList {

    /**
     * A String here but an int in ShopOrderWuliuInfoVo. Copying between them needs
     * Integer.parseInt, which throws NumberFormatException on a non-numeric id.
     */
    private String wuliuInfoId;
    private String kuaidiName;
    private String shippingNo;
    /**
     * wuliuJson and wuliuList both hold tracking data. The class never parses one into the other,
     * so they can disagree.
     */
    private String wuliuJson;
    /**
     * Null until set; the getter hands back the very list the setter stored.
     */
    private List<ShopOrderProductsList> shopOrderProducts;
    private List<ShopwuliuKuaidi> wuliuList;

    public List<ShopwuliuKuaidi> getWuliuList() {
        return wuliuList;
    }

    public void setWuliuList(List<ShopwuliuKuaidi> wuliuList) {
        this.wuliuList = wuliuList;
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

    public List<ShopOrderProductsList> getShopOrderProducts() {
        return shopOrderProducts;
    }

    public void setShopOrderProducts(List<ShopOrderProductsList> shopOrderProducts) {
        this.shopOrderProducts = shopOrderProducts;
    }

    public String getWuliuInfoId() {
        return wuliuInfoId;
    }

    public void setWuliuInfoId(String wuliuInfoId) {
        this.wuliuInfoId = wuliuInfoId;
    }



    public String getWuliuJson() {
        return wuliuJson;
    }

    public void setWuliuJson(String wuliuJson) {
        this.wuliuJson = wuliuJson;
    }
}
