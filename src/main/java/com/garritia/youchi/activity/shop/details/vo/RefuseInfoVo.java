package com.garritia.youchi.activity.shop.details.vo;

/**
 * Reason and date of an order cancel request or of its handling, stored as JSON in the order.
 */
public class RefuseInfoVo {
    private String remark;
    private String date;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
