/*
 * Exposes methods to JavaScript running in a WebView. The page can fetch the logged-in user's
 * token and login id, together with the phone's device id, as one JSON string. It can also request
 * a share, which shows a toast, writes a log line and is passed to a ShareListener registered from
 * native code.
 */
package com.garritia.youchi.web.vo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.vo.web.UserInfoForWeb;

public class WebInterface{
        /**
         * The single receiver of share requests; setting another one replaces it.
         */
        private ShareListener shareListener;
        public void setShareListener(ShareListener shareListener) {
            this.shareListener = shareListener;
        }
        private Context context;
        /** Instantiate the interface and set the context */
        public WebInterface(Context c) {
            context = c;
        }
        
        @android.webkit.JavascriptInterface
        public void showToast(String toast) {
            
        }

        /** Returns the logged-in user's token, login id and device id as JSON */
        @android.webkit.JavascriptInterface
        public String getToken() {
            // The device id read here becomes the clientId field of the JSON.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            String DEVICE_ID = tm.getDeviceId();
            UserInfoForWeb mUserInfoForWeb = new UserInfoForWeb();
            mUserInfoForWeb.setToken(UserInfoCache.getLoginUser(context).getToken());
            mUserInfoForWeb.setLoginId(UserInfoCache.getLoginUser(context).getRegedAppUser().getLoginId());
            mUserInfoForWeb.setClientId(DEVICE_ID);
        	return new Gson().toJson(mUserInfoForWeb); 
        }
        
        @android.webkit.JavascriptInterface
        public void share(String shareImageUrl,String shareContent,String targetUrl,String shareTitile) {
            Toast.makeText(context, "share", Toast.LENGTH_SHORT).show();
            Log.e("[share]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>share Interface !");
            // If no listener is set, the request stops after the toast and log, and the page gets
            // no sign of it.
            if (null != shareListener) {
                shareListener.share(shareImageUrl,shareContent,targetUrl,shareTitile);
            }
        }

        /**
         * Native code implements this to carry out a share with the page's four values, passed
         * through unchanged.
         */
        public interface ShareListener {
            void share(String shareImageUrl,String shareContent,String targetUrl,String shareTitile);
        }
    }
