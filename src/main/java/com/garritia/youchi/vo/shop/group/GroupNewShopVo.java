package com.garritia.youchi.vo.shop.group;

import com.garritia.youchi.vo.model.group.GroupNewShopList;
import com.garritia.youchi.vo.shop.ShopVo;

/**
 * 可开团商品列表. Declares no members: content and pageInfo come from ShopVo.
 */
public class GroupNewShopVo extends ShopVo<GroupNewShopList> {
}
