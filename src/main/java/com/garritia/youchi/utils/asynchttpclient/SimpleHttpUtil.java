/*
 * Builds a signed multipart POST to the API server and reports the outcome to a caller-supplied
 * listener. uploadFile merges several sources into one map: the device parameters from
 * getBaseRequestParams, the caller's fields and the cached user's loginId. It URL-encodes every
 * value, signs the encoded map and adds the sign. It then copies the text fields and the files
 * into xUtils RequestParams and sends them, feeding upload progress to an optional ProgressDialog.
 */
package com.garritia.youchi.utils.asynchttpclient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.encryption.SecurityUtils;
import com.garritia.youchi.vo.UserVo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SimpleHttpUtil {

    /**
     * Receives the outcome of uploadFile: successResponse gets the response body text,
     * failResponse gets the message xUtils supplies with the failure.
     */
    public interface HttpResponseListener {
        void successResponse(String responseString);

        void failResponse(String responseString);
    }

    public static void uploadFile(Activity context, String url, Map<String, Object> stringParams, Map<String, File> paramsFile, final HttpResponseListener httpResponseListener, final ProgressDialog dialog) {

        url = "http://"+HttpConstants.API_HTTP_SERVER+"/"+url;
        Log.e("[uploadFile]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>uploadFile:"+url);

        HashMap<String, Object> entrys = getBaseRequestParams(context);
        String  loginId = null;

        UserVo vo = UserInfoCache.getLoginUser(context);

        if(vo != null && vo.getRegedAppUser() != null){
            loginId = vo.getRegedAppUser().getLoginId();
        }

        // Caller fields go in after the base ones, so a caller key such as timestamp replaces the
        // generated value. loginId is written last, so it always comes from the cached user, or is
        // empty when nobody is logged in.
        entrys.putAll(stringParams);

        entrys.put("loginId", loginId != null ? loginId : "");

        Set<Map.Entry<String, Object>> entrySet = entrys.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();

        // Rewrites each value in place as its UTF-8 URL-encoded text; only existing keys are
        // replaced. Every value must be non-null, since toString() is called on it.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            try {
                entrys.put(entry.getKey(), URLEncoder.encode(entry.getValue().toString(),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        SecurityUtils securityUtils = new SecurityUtils();
        // loginId and clientId are read back after encoding, so the signature covers the encoded
        // values. sign is put in only after genSign, so it is not part of its own input.
        loginId = String.valueOf(entrys.get("loginId"));
        String clientId = String.valueOf(entrys.get("clientId"));
        String sign = securityUtils.genSign(loginId, clientId, entrys);
        entrys.put("sign", sign);

        // 上传数据
        RequestParams requestParamsResult = new RequestParams();

        iterator = entrys.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            requestParamsResult.addBodyParameter(entry.getKey(), entry.getValue().toString());
        }

        Set<Map.Entry<String, File>> entrySetFile = paramsFile.entrySet();
        Iterator<Map.Entry<String, File>> iteratorFile = entrySetFile.iterator();

        // Files go in as separate body parts under their own keys, after all text fields.
        while (iteratorFile.hasNext()) {
            Map.Entry<String, File> entry = iteratorFile.next();
            requestParamsResult.addBodyParameter(entry.getKey(), entry.getValue());

            Log.e("[requestParamsResult]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+entry.getValue()+"　，　entry.getKey()　："+entry.getKey());

        }

        HttpUtils http = new HttpUtils();

        http.send(HttpRequest.HttpMethod.POST, url, requestParamsResult, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                if (dialog != null) {
                    dialog.setProgress(0);
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Both sizes are divided by 10 before the int cast, which keeps the ratio: 2,000
                // of 50,000 bytes shows as 200 of 5,000.
                if (dialog != null) {
                    dialog.setMax((int) (total / 10));
                    dialog.setProgress((int) (current / 10));
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                httpResponseListener.successResponse(new String(responseInfo.result));
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                httpResponseListener.failResponse(msg);
            }
        });
    }

    /**
     * Returns a fresh map with apiVersion "1.0", the TelephonyManager device ID as clientId, and
     * the current epoch milliseconds as a string for timestamp. uploadFile reads clientId back for
     * signing.
     */
    public static HashMap<String,Object> getBaseRequestParams(Context context) {
        HashMap<String, Object> baseRequestParams = new HashMap<String, Object>();

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        tm.getDeviceId();

        baseRequestParams.put("apiVersion","1.0");
        baseRequestParams.put("clientId",tm.getDeviceId());
        baseRequestParams.put("timestamp",String.valueOf(new Date().getTime()));

        return baseRequestParams;
    }
}
