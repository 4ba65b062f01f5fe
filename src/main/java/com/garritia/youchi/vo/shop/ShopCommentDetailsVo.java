package com.garritia.youchi.vo.shop;

/**
 * 商品评价列表. Declares no members: content and pageInfo come from ShopVo.
 */
public class ShopCommentDetailsVo extends ShopVo<ShopCommentDetailsList> {
}
