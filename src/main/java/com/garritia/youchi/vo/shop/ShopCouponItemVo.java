/*
 * Holds one coupon entry: the coupon ID and the user coupon ID, an image path, a validity date
 * string and four status flags.
 */
package com.garritia.youchi.vo.shop;

public class ShopCouponItemVo {

    private int couponId;

    private String couponImagePath;

    /**
     * A second ID beside couponId; the two are set independently, and nothing here relates one to
     * the other.
     */
    private int userCouponId;

    private String validDate;

    /**
     * All four flags default to false and are set independently, so nothing here stops a coupon
     * from being both expired and used. Callers decide how to rank them.
     */
    private boolean isEnd;

    private boolean isReceived;

    private boolean isExpired;

    private boolean isUsed;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponImagePath() {
        return couponImagePath;
    }

    public void setCouponImagePath(String couponImagePath) {
        this.couponImagePath = couponImagePath;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * Each setIsX setter pairs with an isX() getter; under JavaBeans naming the two name different
     * properties.
     */
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setIsReceived(boolean isReceived) {
        this.isReceived = isReceived;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }
}
