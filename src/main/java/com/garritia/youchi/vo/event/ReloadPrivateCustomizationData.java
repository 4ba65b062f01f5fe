/*
 * Carries one public flag, firstLoad, which starts true on each new instance until set false.
 */
package com.garritia.youchi.vo.event;

public class ReloadPrivateCustomizationData {
	public boolean firstLoad = true;
}
