package com.garritia.youchi.vo.shop;

/**
 * 商城首页列表. Declares no members: content and pageInfo come from ShopVo.
 */
public class ShopMainListVo extends ShopVo<ShopMainItemVo> {
}
