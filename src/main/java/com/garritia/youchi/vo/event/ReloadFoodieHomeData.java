/*
 * Carries one public mutable flag, firstLoad, which is true until a caller assigns false.
 */
package com.garritia.youchi.vo.event;

public class ReloadFoodieHomeData {
	public boolean firstLoad = true;
}
