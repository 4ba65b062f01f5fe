/*
 * Groups the string keys for cached data in one class that cannot be instantiated.
 */
package com.garritia.youchi.constants;

/**
 * Description: <br>
 * cache keys
 */
public class CacheConstant {

    /**vo key*/
    public static final String CACHE_KEY_RANDROMPHOTO_VO = "cache_key_randromPhoto_vo";

    public static final String CACHE_KEY_SEND_CHEATS_VO = "cache_cheats_vo_";
    public static final String CACHE_KEY_SEND_CHEATS_IDS = "cache_cheats_ids";
    public static final String CACHE_KEY_SEND_CHEATS_STATE = "cache_cheats_state_";

	/**
	 * Throws so the class serves only its static fields.
	 */
	private CacheConstant() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

}
