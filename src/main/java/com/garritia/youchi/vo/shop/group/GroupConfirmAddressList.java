/*
 * Carries a group-buy id and a quantity as two ints behind plain getters and setters, and both
 * read zero until set.
 */
package com.garritia.youchi.vo.shop.group;

public class GroupConfirmAddressList {
    private int groupBuyId;
    private int qty;

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
