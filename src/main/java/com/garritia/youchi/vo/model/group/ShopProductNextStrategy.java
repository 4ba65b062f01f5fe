/*
 * Holds the pricing tier that follows the current one. It has the same seven fields as
 * ShopProductStrategy but no toString, so printing it shows only the default Object form.
 */
package com.garritia.youchi.vo.model.group;

import java.io.Serializable;

public class ShopProductNextStrategy implements Serializable {

    /**
     * Unset numeric fields stay at 0 or 0.0 and the strings stay null, so a freshly built tier
     * reads gteCount 0 and ltCount 0.
     */
    private double disPrice;

    private int gteCount;

    /**
     * Nothing here checks ltCount against gteCount; any order between the two is up to whoever
     * fills the object.
     */
    private int ltCount;

    private String details;

    private double discount;

    private int productStrategyId;

    private String strategyName;

    public double getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }

    public int getGteCount() {
        return gteCount;
    }

    public void setGteCount(int gteCount) {
        this.gteCount = gteCount;
    }

    public int getLtCount() {
        return ltCount;
    }

    public void setLtCount(int ltCount) {
        this.ltCount = ltCount;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getProductStrategyId() {
        return productStrategyId;
    }

    public void setProductStrategyId(int productStrategyId) {
        this.productStrategyId = productStrategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }
}
