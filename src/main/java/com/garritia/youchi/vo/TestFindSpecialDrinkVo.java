/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.garritia.youchi.vo;

public class TestFindSpecialDrinkVo {}
