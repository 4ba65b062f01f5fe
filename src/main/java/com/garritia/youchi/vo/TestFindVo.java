/*
 * Declares an empty class with no fields or methods; an instance holds no state.
 */
package com.garritia.youchi.vo;

public class TestFindVo {}
