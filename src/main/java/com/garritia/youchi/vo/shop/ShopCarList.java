/*
 * Holds one shopping cart row: the cart ID, the product and spec it refers to, a quantity, a
 * product name, and selected and deleted flags.
 */
package com.garritia.youchi.vo.shop;

public class ShopCarList {

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Under JavaBeans naming, isChoose() reads a property called choose while this setter writes
     * one called isChoose. The same split holds for isDeleted.
     */
    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Starts true, so each new row counts as selected until setIsChoose(false) is called.
     */
    private boolean isChoose = true;
    private int cartId;//购物车ID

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

    private ShopCarShopProduct shopProduct;
    private ShopCarShopSpec shopSpec;

    private boolean isDeleted;
    private String productName;
    private int qty;//购买数量



}
