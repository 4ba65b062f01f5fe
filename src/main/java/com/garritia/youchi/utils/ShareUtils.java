/*
 * Reports a finished share to the server: for status code 200 it sends an empty parameter map to
 * appUser/shareSuccess and shows a short success toast once the server answers.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.utils.volley.HttpEngine;

import java.util.HashMap;

public class ShareUtils {

    public static void shareCallBack(int stCode, final Context context)
    {
        // Any other status code sends nothing.
        if(stCode == 200 ){
            HashMap<String, Object> params = new HashMap<>();

            HttpEngine.getInstance(context).request(context, "appUser/shareSuccess", Object.class, params, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                }
            }, new Response.ErrorListener() {
                // Failures are ignored, so no toast appears and the share is not reported again.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }
    }

}
