package com.garritia.youchi.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.vo.UserVo;

/**
 * Description : User information preferences manager
 * <p/>
 */
public class UserInfoPreference {

    private UserInfoPreference() {
        //This class is not publicly instantiable
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * In-memory copy of the logged-in user. saveUser sets it, getLoginUser fills it from stored
     * JSON when empty, and setLogout clears it.
     */
    private static UserVo userVo;

    /**
     * Save user
     *
     * @param context
     * @param userVo
     */
    public static void saveUser(Context context, UserVo userVo) {
        UserInfoPreference.userVo = userVo;
        String json = new Gson().toJson(userVo);
        SharedPreferencesUtil.save(context, "key_user_object", json);
    }

    /**
     * Get login userVo
     *
     * @param context
     * @return
     */
    public static UserVo getLoginUser(Context context) {
        // Storage is read only while the cache is empty. Later changes to the stored JSON are not
        // seen until setLogout clears the cache.
        if (userVo == null) {
            String json = (String) SharedPreferencesUtil.get(context, "key_user_object", "");
            // When nothing is stored, Gson turns the empty default into null. A null return
            // therefore means no logged-in user, and the next call reads storage again.
            userVo = new Gson().fromJson(json, UserVo.class);
        }
        return userVo;
    }

    /**
     * Set Logout
     *
     * @param context
     */
    public static void setLogout(Context context) {
        userVo = null;
        SharedPreferencesUtil.remove(context, "key_user_object");
    }
}
