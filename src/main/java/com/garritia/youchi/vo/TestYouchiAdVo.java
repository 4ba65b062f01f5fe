/*
 * Declares an empty class with no fields or methods, so instances carry nothing but their type.
 */
package com.garritia.youchi.vo;

public class TestYouchiAdVo {}
