package com.garritia.youchi.vo.shop;

/**
 * 商品列表
 */
public class ShopProductVo extends ShopVo<ShopProductItemVo> {
}
