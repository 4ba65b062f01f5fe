/*
 * Holds a single public boolean, firstLoad, which defaults to true for every new instance.
 */
package com.garritia.youchi.vo.event;

public class ReloadShopData {
	public boolean firstLoad = true;
}
