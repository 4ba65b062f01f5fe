package com.garritia.youchi.cache;

import android.content.Context;

import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;

/**
 * The older screens' name for the logged-in user's store: it hands on to UserInfoPreference.
 */
public class UserInfoCache {

    private UserInfoCache() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * City of the user's position; null until a location is known (the callers then use their default).
     */
    private static String city;

    public static UserVo getLoginUser(Context context) {
        return UserInfoPreference.getLoginUser(context);
    }

    public static void saveUser(Context context, UserVo userVo) {
        UserInfoPreference.saveUser(context, userVo);
    }

    public static String getCity() {
        return city;
    }
}
