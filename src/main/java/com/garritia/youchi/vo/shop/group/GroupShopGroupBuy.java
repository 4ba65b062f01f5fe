/*
 * Wraps one boxed Long group-buy id, which reads null until it is set.
 */
package com.garritia.youchi.vo.shop.group;

public class GroupShopGroupBuy {
    private Long groupBuyId;

    public Long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(Long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }
}
