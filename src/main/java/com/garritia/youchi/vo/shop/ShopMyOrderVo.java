package com.garritia.youchi.vo.shop;

/**
 * 我的订单列表
 */
public class ShopMyOrderVo extends ShopVo<ShopMyOrderItemVo> {

}
