package com.garritia.youchi.vo.shop;

/**
 * 地址省份
 */
public class ShopProvinceVo extends ShopVo<ShopProvinceList> {
}
