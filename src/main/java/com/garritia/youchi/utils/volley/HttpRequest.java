/*
 * Builds a Volley POST request that sends its params as a URL-encoded form body and turns a JSON
 * envelope reply into a typed result. The constructor copies extra headers and derives cacheKey
 * from url, loginId, pageNo and pageSize, and getHeaders merges the extra headers only when that
 * key exists. parseNetworkResponse reads the int code. On 200 it maps result with Gson, either as
 * one clazz object or, for an array, as a List built through Factory and ListOfResult. Code 806
 * also opens LoginActivity and posts a logged-out event, and every non-200 code becomes an error
 * carrying msg.
 */
package com.garritia.youchi.utils.volley;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.vo.event.LoginStateEvent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest<T> extends Request<T> {

    /**
     * Used to start LoginActivity on code 806 and to obtain the ACache instance.
     */
    private Context context;

    private Response.Listener<T> successListener;
    private Map<String, String> mHeader = new HashMap<String, String>();
    private final Gson gson = new Gson();
    /**
     * Target type for Gson; for array results it is the element type of the delivered List.
     */
    private final Class<T> clazz;
    private Map<String, Object> params;

    //缓存
    private ACache aCache;
    /**
     * Null when params is null or empty, which makes getHeaders skip the custom headers.
     */
    private String cacheKey;
    private String url;

    public HttpRequest(Context context, String url, Class<T> clazz, Map<String, Object> params,
                       Response.Listener<T> successListener, Response.ErrorListener errorListener, Map<String, String> appendHeader) {
        super(Request.Method.POST, url, errorListener);
        this.url = url;
        this.context = context;
        this.clazz = clazz;
        this.params = params;
        this.successListener = successListener;
        aCache = ACache.get(context);

        //设置请求头
        if (appendHeader != null && !appendHeader.isEmpty()) {
            mHeader.putAll(appendHeader);
        }

        //有数据要保存，生成不同的key
        if (params != null && !params.isEmpty()) {
            String loginId = (String) params.get("loginId");
            String pageNo = null;
            String pageSize = null;
            // Each value goes through toString. A missing pageNo throws before pageSize is read
            // and leaves both null, while a missing pageSize alone leaves pageNo set; the empty
            // catch absorbs the exception.
            try {
                pageNo = params.get("pageNo").toString();
                pageSize = params.get("pageSize").toString();
            } catch (Exception e) {
            }
            // Example: url u, loginId "abc", pageNo 2 and pageSize 10 give "u?&abc&2&10". Values
            // are joined without their keys, and a blank one is simply left out.
            StringBuffer buffer = new StringBuffer();
            buffer.append(url);//请求地址
            buffer.append("?");
            if (!TextUtils.isEmpty(loginId))//加入登录序列号id
            {
                buffer.append("&").append(loginId);
            }
            if (!TextUtils.isEmpty(pageNo)) {
                buffer.append("&").append(pageNo);
            }
            if (!TextUtils.isEmpty(pageSize)) {
                buffer.append("&").append(pageSize);
            }
            cacheKey = buffer.toString();
        }
    }

    public HttpRequest(Context context, String url, Class<T> clazz, Map<String, Object> params,
                       Response.Listener<T> successListener, Response.ErrorListener errorListener) {
        this(context, url, clazz, params, successListener, errorListener, null);
    }

    /**
     * Super's headers are put last, so they override a custom header with the same key.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        //有缓存key时，合并自定义请求头
        if (TextUtils.isEmpty(cacheKey)) {
            return super.getHeaders();
        } else {
            mHeader.putAll(super.getHeaders());
            return mHeader;
        }
    }

    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Declares form encoding in UTF-8, matching how getBody encodes each value and converts the
     * body to bytes.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/x-www-form-urlencoded; charset=%s", PROTOCOL_CHARSET);

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * Returns null when params is null or empty, so no body is sent. Each entry becomes key=value&
     * with only the value URL-encoded, leaving a trailing ampersand; for example, a List [1,2]
     * under ids gives ids=%5B1%2C2%5D&.
     */
    @Override
    public byte[] getBody() {
        byte[] retBody = null;
        if (params != null && !params.isEmpty()) {
            LogUtils.i(params);
            StringBuilder paramsSB = new StringBuilder();
            Object value;
            for (Map.Entry<String, Object> param : this.params.entrySet()) {
                String key = param.getKey();
                Object obj = param.getValue();
                try {
                    // Collections and maps are sent as JSON text and other values via
                    // String.valueOf, so a null value is sent as the text null. An entry whose
                    // encoding throws is skipped.
                    if (obj instanceof Collection) {
                        value = new JSONArray((Collection<?>) obj).toString();
                    } else if (obj instanceof Map) {
                        value = new JSONObject((Map<?, ?>) obj).toString();
                    } else {
                        value = String.valueOf(obj);
                    }
                    paramsSB.append(String.format("%s=%s&", key, URLEncoder.encode(value.toString(), "UTF-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // Logs the decoded query for debugging; a decode failure is ignored so it cannot
                // stop the body from being built.
                LogUtils.d(this.url + "?" + URLDecoder.decode(paramsSB.toString(), "UTF-8"));
            } catch (Exception e1) {
            }
            try {
                retBody = paramsSB.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return retBody;
    }

    /**
     * Uses a 60-second timeout, zero retries and a backoff multiplier of 1.0, so a timed-out
     * request fails at once instead of being re-sent.
     */
    @Override
    public RetryPolicy getRetryPolicy() {
        int DEFAULT_TIMEOUT_MS = 60000;
        return new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 0, 1.0f);
    }

    /**
     * Runs on Volley's network thread. Any exception, including a missing code or result key, ends
     * as a ParseError delivered to the error listener.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> responseInfo;
        try {
            String jsonString = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject responseObj = new JSONObject(jsonString);
            int reponseCode = responseObj.getInt("code");
            if (reponseCode == 200) {
                Object object = responseObj.get("result");
                // An array result is decoded into List<T> and forced through a raw Response cast,
                // so successListener actually receives a List even though it is typed for T.
                if (object instanceof JSONArray) {
                    Factory<T> factory = new Factory<T>(); //泛型数组解析
                    List<T> list = factory.deserialize(object.toString(), clazz);
                    responseInfo = (Response<T>) (Response) Response.success(
                            list, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    responseInfo = Response.success(
                            gson.fromJson(object.toString(), clazz),
                            HttpHeaderParser.parseCacheHeaders(response));
                }
            } else {
                //登录失效，直接跳出到登录界面
                if (reponseCode == 806) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an
                    // Activity. The logged-out event goes to the default EventBus for its
                    // subscribers.
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    EventBus.getDefault().post(new LoginStateEvent(false));
                }
                // Every non-200 code, 806 included, fails with the server's msg text; a missing
                // msg raises JSONException and becomes a ParseError instead.
                responseInfo = Response.error(new VolleyError(responseObj.getString("msg")));
            }
        } catch (UnsupportedEncodingException e) {
            responseInfo = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            responseInfo = Response.error(new ParseError(e));
        } catch (JSONException e) {
            responseInfo = Response.error(new ParseError(e));
        } catch (Exception e) {
            responseInfo = Response.error(new ParseError(e));
        }
        return responseInfo;
    }

    /**
     * Delivers only successes, and a null successListener drops the result. Errors go to the
     * errorListener passed to super.
     */
    @Override
    protected void deliverResponse(T response) {
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    /**
     * Describes List<wrapped> at runtime so Gson can build a list of the given element class,
     * which a plain Class cannot express because of erasure. The owner is null because List is a
     * top-level type.
     */
    static class ListOfResult<T> implements ParameterizedType {
        private Class<?> wrapped;

        public ListOfResult(Class<T> wrapper) {
            this.wrapped = wrapper;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{wrapped};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    static class Factory<T> {
        /**
         * Creates a fresh Gson on each call and returns one klass instance per array element.
         */
        public List<T> deserialize(String json, Class<T> klass) {//The deserialize part
            Gson gson = new Gson();
            return gson.fromJson(json, new ListOfResult<T>(klass));
        }
    }
}
