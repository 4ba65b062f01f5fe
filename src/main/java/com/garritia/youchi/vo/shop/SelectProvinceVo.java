/*
 * Binds ShopVo's type parameter to SelectProvinceItemVo and adds no members.
 */
package com.garritia.youchi.vo.shop;

public class SelectProvinceVo extends ShopVo<SelectProvinceItemVo> {
}
