package com.garritia.youchi.vo.shop.group;

/**
 * 马上开团 (groupBuy/confirmGroupBuy.json): the new group under content.
 */
public class GroupConfirmAddressVo {

    private GroupConfirmAddressList content;

    public GroupConfirmAddressList getContent() {
        return content;
    }
}
