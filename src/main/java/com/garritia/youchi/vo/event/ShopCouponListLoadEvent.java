/*
 * Carries one string naming the fragment type, stored as passed, including null.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 优惠券列表
 */
public class ShopCouponListLoadEvent {
    /**
     * Receivers must compare this string themselves, because no set of valid values is defined
     * here.
     */
    private String fragementType;

    public ShopCouponListLoadEvent(String fragementType) {
        this.fragementType = fragementType;
    }

    public String getFragementType() {
        return fragementType;
    }

    public void setFragementType(String fragementType) {
        this.fragementType = fragementType;
    }
}
