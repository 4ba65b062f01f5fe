/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.garritia.youchi.vo;

public class Test {
}
