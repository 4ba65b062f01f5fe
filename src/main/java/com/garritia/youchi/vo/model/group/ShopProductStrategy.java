/*
 * Describes one pricing tier of a product: a discount, a discounted price, purchase-count bounds,
 * an ID, a name and a text explanation. It has plain accessors and a toString for logging.
 */
package com.garritia.youchi.vo.model.group;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization writes the whole tier without
 * needing other serializable types.
 */
public class ShopProductStrategy implements Serializable {


    //折扣
    private double discount;
    //计费策略说明
    private String details;
    //达到--购买份数
    private int gteCount;
    //小于--购买份数
    private int ltCount;
    //优惠价格
    private double disPrice;
    //计费策略ID
    private int productStrategyId;
    //策略名称
    private String strategyName;
    public double getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }

    /**
     * The gteCount and ltCount pair is stored as given; no method here compares the two or tests a
     * count against them.
     */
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

    @Override
    public String toString() {
        // Lists fields in a different order from the declarations, with the ID and name first, and
        // a null string prints as 'null'. For example, ID 3, a null name and discount 0.8 give
        // ShopProductStrategy{productStrategyId=3, strategyName='null', discount=0.8, ...
        return "ShopProductStrategy{" +
                "productStrategyId=" + productStrategyId +
                ", strategyName='" + strategyName + '\'' +
                ", discount=" + discount +
                ", details='" + details + '\'' +
                ", gteCount=" + gteCount +
                ", ltCount=" + ltCount +
                ", disPrice=" + disPrice +
                '}';
    }
}
