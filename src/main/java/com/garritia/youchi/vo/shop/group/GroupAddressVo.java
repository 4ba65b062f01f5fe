/*
 * An empty class with no fields or methods of its own.
 */
package com.garritia.youchi.vo.shop.group;

public class GroupAddressVo {
}
