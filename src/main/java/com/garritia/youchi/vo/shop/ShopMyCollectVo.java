package com.garritia.youchi.vo.shop;

/**
 * 商品收藏列表. Declares no members: content and pageInfo come from ShopVo.
 */
public class ShopMyCollectVo extends ShopVo<ShopMyCollectList> {
}
