package com.garritia.youchi.vo.shop;

/**
 * 友米兑换订单. Only the delivery address is read; the screen swaps in the one the user picks.
 */
public class ShopAntOrderItemVo {

    private ShopAddressList address;//收货地址

    public ShopAddressList getAddress() {
        return address;
    }

    public void setAddress(ShopAddressList address) {
        this.address = address;
    }
}
