package com.garritia.youchi.vo.shop;

/**
 * 商城用户信息 (user/getUserInfo.json): the user under content.
 */
public class ShopUserInfoVo {

    private ShopUserInfoItemVo content;

    public ShopUserInfoItemVo getContent() {
        return content;
    }
}
