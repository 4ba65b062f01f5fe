/*
 * Holds an address, the cart lines and the money totals for goods, freight, discount, account
 * payment and actual payment, plus a free-shipping threshold and a presale flag. It only stores
 * what a caller sets and computes no total from the cart lines. Unlike the order-list types
 * nearby, it does not implement Serializable.
 */
package com.garritia.youchi.vo.shop;

import java.util.List;

public class ShopOrderItemVo {
    private ShopAddressList address;
    /**
     * Null until set; the getter returns the same list instance the setter stored.
     */
    private List<ShopCarList> shopCarts;
    /**
     * The five totals are independent doubles. actualityPayTotal is not recomputed when
     * productTotalPrice, freightPrice or preferentialTotal changes.
     */
    private double productTotalPrice;//产品商品总额
    private double freightPrice;//运费
    private double preferentialTotal;//优惠总额
    private double accountPayTotal;//账户支付总额
    private double actualityPayTotal;//实际付款
    /**
     * A double here, while ShopMyOrderItemVo keeps the same threshold as an int.
     */
    private double howManyFullShipping;//满多少包邮
    private boolean isPresell;//是否是产品预售

    public boolean isPresell() {
        return isPresell;
    }

    public void setPresell(boolean presell) {
        isPresell = presell;
    }

    public ShopAddressList getAddress() {
        return address;
    }

    public void setAddress(ShopAddressList address) {
        this.address = address;
    }

    public double getHowManyFullShipping() {
        return howManyFullShipping;
    }

    public void setHowManyFullShipping(double howManyFullShipping) {
        this.howManyFullShipping = howManyFullShipping;
    }

    public List<ShopCarList> getShopCarts() {
        return shopCarts;
    }

    public void setShopCarts(List<ShopCarList> shopCarts) {
        this.shopCarts = shopCarts;
    }

    public double getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(double productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getPreferentialTotal() {
        return preferentialTotal;
    }

    public void setPreferentialTotal(double preferentialTotal) {
        this.preferentialTotal = preferentialTotal;
    }

    public double getAccountPayTotal() {
        return accountPayTotal;
    }

    public void setAccountPayTotal(double accountPayTotal) {
        this.accountPayTotal = accountPayTotal;
    }

    public double getActualityPayTotal() {
        return actualityPayTotal;
    }

    public void setActualityPayTotal(double actualityPayTotal) {
        this.actualityPayTotal = actualityPayTotal;
    }
}
