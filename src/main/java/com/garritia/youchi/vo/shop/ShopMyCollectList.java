/*
 * Holds one saved favorite: its favorite ID, a deleted flag and the ShopProductItemVo it points
 * to, each read and written through plain accessors.
 */
package com.garritia.youchi.vo.shop;

public class ShopMyCollectList {

    private boolean isDeleted;

    private ShopProductItemVo shopProduct;

    private int productFavoriteId;





    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Pairs with isDeleted(), which under JavaBeans naming reads a property called deleted
     * instead.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getProductFavoriteId() {
        return productFavoriteId;
    }

    public void setProductFavoriteId(int productFavoriteId) {
        this.productFavoriteId = productFavoriteId;
    }

    public ShopProductItemVo getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopProductItemVo shopProduct) {
        this.shopProduct = shopProduct;
    }
}
