/*
 * Pairs a boxed group-buy id with an app user in two private fields.
 */
package com.garritia.youchi.vo.shop.group;

import com.garritia.youchi.vo.model.TAppUser;

public class GroupScanInviteVo {

    private Long groupBuyId;
    private TAppUser appUser;
}
