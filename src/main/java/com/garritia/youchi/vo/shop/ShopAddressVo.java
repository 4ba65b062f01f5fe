package com.garritia.youchi.vo.shop;

/**
 * 收货地址列表. Declares no members: content and pageInfo come from ShopVo.
 */
public class ShopAddressVo extends ShopVo<ShopAddressList> {
}
