// Stand-in for the Umeng push registrar (no registry serves it): the device is never registered, so the id is "".
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    private UmengRegistrar() {
    }

    public static String getRegistrationId(Context context) {
        return "";
    }
}
