/*
 * Checks the server for a newer Android build and, when the installed version code is lower, hands
 * the returned AppVersion record to VersionDialogInfo to prompt the user. The download itself is
 * queued with the system DownloadManager by downloadVersionApp. debug runs the same comparison
 * against a record built locally instead of a server reply.
 */
package com.garritia.youchi.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.AppVersion;

import java.util.HashMap;

public class DownloadUtil {
    public static void debug(final Activity context){
        //---debug 方便调试
        AppVersion appVersion = new AppVersion();
        appVersion.setName("有吃App下载");
        appVersion.setUpdateLog("哇哈哈哈，新版本啪啪啪啪");
        appVersion.setClientType("Android");
        appVersion.setCode(20);
        appVersion.setUrl("http://gdown.baidu.com/data/wisegame/1ef00e0a000f22d1/QQ_260.apk");
        appVersion.setIsForceUpdate(0);
        if (appVersion.getClientType().equalsIgnoreCase("Android")) {
            // SystemUtil.getVersionCode returns text that is parsed here; a result of -1 leads to
            // no dialog at all.
            int curVersion = Integer.valueOf(SystemUtil.getVersionCode(context));
            if (curVersion == -1) {
            } else if (curVersion < appVersion.getCode()) {
                VersionDialogInfo versionDialogInfo = new VersionDialogInfo();
                versionDialogInfo.parse(context, appVersion);
            }
        }
    }

    /**
     * isShowText only decides whether the no-update outcomes produce a toast; request errors are
     * reported through ToastUtil either way.
     */
    public static void initDowLoadVersionApp(final Activity context, final boolean isShowText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", "Android");

        // HttpEngine parses the reply into AppVersion. Only a clientType equal to Android,
        // ignoring case, is acted on.
        HttpEngine.getInstance(context).request(context, "version/update.json", AppVersion.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                AppVersion appVersion = (AppVersion) response;
                if(appVersion != null){
                    if (appVersion.getClientType().equalsIgnoreCase("Android")) {
                        int curVersion = Integer.valueOf(SystemUtil.getVersionCode(context));
                        if (curVersion == -1) {
                        } else if (curVersion < appVersion.getCode()) {
                            VersionDialogInfo versionDialogInfo = new VersionDialogInfo();
                            versionDialogInfo.parse(context, appVersion);
                        }else if(isShowText){
                            ToastUtil.getToastMeg(context, "已经是最新版本了");
                        }
                    }
                }else if(isShowText){
                    ToastUtil.getToastMeg(context, "没有新版本");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getResponseErrorMsg(context, error);
            }
        });
    }


    /**
     * Silent variant: the no-update toasts are suppressed.
     */
    public static void initDowLoadVersionApp(final Activity context)
    {
        initDowLoadVersionApp(context, false);
    }

    /**
     * Queues the APK download and returns the id that DownloadManager.enqueue assigns to it.
     */
    public static long downloadVersionApp(Context context, String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
        // Mobile data or Wi-Fi are allowed but roaming is not, and the system notification stays
        // visible after completion.
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        down.setTitle("友吃App更新");
        down.setDescription("下载最新的友吃App");
        down.setAllowedOverRoaming(false);
        // Saved as youchi.apk in the app-specific external Downloads directory.
        down.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "youchi.apk");

       long downloadId = manager.enqueue(down);
        return downloadId;
    }
}
