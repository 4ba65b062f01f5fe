/*
 * Carries one boolean from the sender; the class itself does not say whether true means show or
 * hide.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : tab显示隐藏
 */
public class ShowOrHideTabbar {
    private boolean isShowOrHide;

    public ShowOrHideTabbar(boolean isShowOrHide) {
        this.isShowOrHide = isShowOrHide;
    }

    public boolean isShowOrHide() {
        return isShowOrHide;
    }

    public void setIsShowOrHide(boolean isShowOrHide) {
        this.isShowOrHide = isShowOrHide;
    }
}
