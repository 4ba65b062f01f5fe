package com.garritia.youchi.vo.shop.group;

import com.garritia.youchi.vo.model.group.GroupStartShopList;
import com.garritia.youchi.vo.shop.ShopVo;

/**
 * 我发起/参与的团拼列表. Declares no members: content and pageInfo come from ShopVo.
 */
public class GroupStartShopVo extends ShopVo<GroupStartShopList> {
}
