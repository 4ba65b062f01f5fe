// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.utils;

import org.apache.http.NameValuePair;

import java.util.List;

public class WXPayUtil {

    public static String genNonceStr() {
        return "";
    }

    public static long genTimeStamp() {
        return 0;
    }

    public static String genAppSign(List<NameValuePair> params) {
        return "";
    }
}
