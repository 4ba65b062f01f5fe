/*
 * Gathers a group-buy order's address, cart product and spec, quantity, group-buy id and five
 * money amounts in one mutable object. Nothing here computes one amount from another, so each
 * amount holds whatever a caller sets.
 */
package com.garritia.youchi.vo.shop.group;

import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopCarShopProduct;
import com.garritia.youchi.vo.shop.ShopCarShopSpec;

public class VirtualGroupBuyOrder {

    private ShopAddressList address;
    private ShopCarShopProduct shopProduct;
    private ShopCarShopSpec shopSpec;
    /**
     * An int with no range check, so zero and negative quantities are stored as given.
     */
    private int qty;
    /**
     * Each amount starts at 0.0 rather than null, so an unset total reads as zero. A setter can
     * still store null, after which unboxing the getter's result throws NullPointerException.
     */
    private Double productTotalPrice = 0.0;
    private Double freightPrice = 0.0;
    private Double groupCoupon = 0.0;
    private Double accountPayTotal = 0.0;
    private Double actualityPayTotal = 0.0;

    public Double getActualityPayTotal() {
        return actualityPayTotal;
    }

    public void setActualityPayTotal(Double actualityPayTotal) {
        this.actualityPayTotal = actualityPayTotal;
    }

    /**
     * Unlike the amounts, this boxed id has no initializer and reads null until setGroupBuyId
     * runs.
     */
    private Long groupBuyId;
    public ShopAddressList getAddress() {
        return address;
    }

    public void setAddress(ShopAddressList address) {
        this.address = address;
    }

    public ShopCarShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopCarShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    public ShopCarShopSpec getShopSpec() {
        return shopSpec;
    }

    public void setShopSpec(ShopCarShopSpec shopSpec) {
        this.shopSpec = shopSpec;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Double getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(Double productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public Double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(Double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public Double getGroupCoupon() {
        return groupCoupon;
    }

    public void setGroupCoupon(Double groupCoupon) {
        this.groupCoupon = groupCoupon;
    }

    public Double getAccountPayTotal() {
        return accountPayTotal;
    }

    public void setAccountPayTotal(Double accountPayTotal) {
        this.accountPayTotal = accountPayTotal;
    }

    public Long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(Long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    /**
     * Joins the fields in declaration order except actualityPayTotal, relying on each nested
     * object's own toString. A field added to the class shows here only if it is also appended to
     * this concatenation.
     */
    @Override
    public String toString() {
        return "VirtualGroupBuyOrder{" +
                "address=" + address +
                ", shopProduct=" + shopProduct +
                ", shopSpec=" + shopSpec +
                ", qty=" + qty +
                ", productTotalPrice=" + productTotalPrice +
                ", freightPrice=" + freightPrice +
                ", groupCoupon=" + groupCoupon +
                ", accountPayTotal=" + accountPayTotal +
                ", groupBuyId=" + groupBuyId +
                '}';
    }
}
