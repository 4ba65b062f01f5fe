/*
 * Holds one product comment for display: two dates, the text, the comment ID, its photo list, the
 * posting user and a like flag.
 */
package com.garritia.youchi.vo.shop;

import java.util.List;

public class ShopCommentDetailsList {

    /**
     * Dates are kept as strings as received, and nothing here parses them.
     */
    private String createdDate;

    private String description;

    private String orderPayDate;

    private int productShowoffId;

    /**
     * Null until set, since no empty list is created here, so code that loops over the photos
     * needs a null check.
     */
    private List<ShopCommentShowPhoto> shopProductShowoffImages;

    private ShopUser user;

    /**
     * Explicitly false, the same as the default. It changes only through setIsClickLike, whose
     * name differs from the isClickLike() getter under JavaBeans naming.
     */
    private boolean isClickLike = false;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderPayDate() {
        return orderPayDate;
    }

    public void setOrderPayDate(String orderPayDate) {
        this.orderPayDate = orderPayDate;
    }

    public boolean isClickLike() {
        return isClickLike;
    }

    public void setIsClickLike(boolean isClickLike) {
        this.isClickLike = isClickLike;
    }

    public int getProductShowoffId() {
        return productShowoffId;
    }

    public void setProductShowoffId(int productShowoffId) {
        this.productShowoffId = productShowoffId;
    }

    public List<ShopCommentShowPhoto> getShopProductShowoffImages() {
        return shopProductShowoffImages;
    }

    public void setShopProductShowoffImages(List<ShopCommentShowPhoto> shopProductShowoffImages) {
        this.shopProductShowoffImages = shopProductShowoffImages;
    }

    public ShopUser getUser() {
        return user;
    }

    public void setUser(ShopUser user) {
        this.user = user;
    }

}
