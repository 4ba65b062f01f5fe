/*
 * Binds ShopVo's type parameter to the cart row type ShopCarList and adds nothing.
 */
package com.garritia.youchi.vo.shop;

public class ShopCarVo extends ShopVo<ShopCarList> {
}
