/*
 * Holds one balance history entry: an int action type, a creation date, a details text and an
 * amount.
 */
package com.garritia.youchi.vo.shop;

public class ShopBalancItemVo {

    private int actionType;

    private String createdDate;

    private String actionDetails;

    /**
     * Kept as a String, like createdDate, so this class does no numeric parsing or date handling;
     * arithmetic on it needs an explicit conversion first.
     */
    private String actionMoney;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getActionDetails() {
        return actionDetails;
    }

    public void setActionDetails(String actionDetails) {
        this.actionDetails = actionDetails;
    }

    public String getActionMoney() {
        return actionMoney;
    }

    public void setActionMoney(String actionMoney) {
        this.actionMoney = actionMoney;
    }
}
