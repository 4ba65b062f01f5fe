/*
 * Keeps one engine per application context with a single Volley queue. Each request overload
 * builds the full URL, adds the login token to the parameters and funnels into add. Form and
 * multipart requests go through the queue and answer on listeners. uploadShopPhoto skips the queue
 * and blocks on its own HttpURLConnection. withToken reads the saved login user on every call, so
 * a login or logout counts from the next request on.
 */
package com.garritia.youchi.utils.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's one way to the back end: builds {@link HttpRequest}s (form POST) and
 * {@link HttpPostRequest}s (multipart) on a shared Volley queue. Paths are relative to
 * {@link HttpConstant#API_HTTP_SERVER}, shop paths to {@link HttpConstant#API_HTTP_SHOP_SERVER}.
 */
public class HttpEngine {

    /**
     * Shared engine; replaced when getInstance sees a different application context.
     */
    private static HttpEngine instance;

    private final Context context;
    private final RequestQueue requestQueue;

    private HttpEngine(Context context) {
        this.context = context;
        // newRequestQueue starts the queue, which keeps its own threads until stopped.
        requestQueue = Volley.newRequestQueue(context);
    }

    public static synchronized HttpEngine getInstance(Context context) {
        // Keying on the application context lets all callers share one engine, and the engine
        // never holds a caller's activity.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            if (instance != null) {
                // The old queue is stopped before being replaced so its dispatcher threads end.
                instance.requestQueue.stop();
            }
            instance = new HttpEngine(appContext);
        }
        return instance;
    }

    /**
     * The listener gets the parsed result: an instance of clazz, or a List of clazz when the
     * server's result is an array.
     */
    public Request request(String path, Map<String, Object> params, Class clazz,
                           Response.Listener listener, Response.ErrorListener errorListener) {
        // Same as the next overload with clazz and params swapped in the signature; both use the
        // engine's own application context.
        return request(context, path, clazz, params, listener, errorListener);
    }

    public Request request(String path, Class clazz, Map<String, Object> params,
                           Response.Listener listener, Response.ErrorListener errorListener) {
        return request(context, path, clazz, params, listener, errorListener);
    }

    public Request request(Context context, String path, Class clazz, Map<String, Object> params,
                           Response.Listener listener, Response.ErrorListener errorListener) {
        // withToken may return a new map when params is null and a user is logged in, so the
        // request gets that map and not the caller's.
        return add(new HttpRequest(context, HttpConstant.API_HTTP_SERVER + path, clazz, withToken(params), listener, errorListener));
    }

    public Request request(Context context, String path, Class clazz, Map<String, Object> params,
                           Response.Listener listener) {
        return request(context, path, clazz, params, listener, null);
    }

    public Request requestShop(String path, Map<String, Object> params, Class clazz,
                               Response.Listener listener, Response.ErrorListener errorListener) {
        // Same flow as request, but against the shop server base.
        return add(new HttpRequest(context, HttpConstant.API_HTTP_SHOP_SERVER + path, clazz, withToken(params), listener, errorListener));
    }

    /**
     * Multipart upload of params and files (form name to local path); the result is parsed as
     * clazz and handed to listener.onSuccess.
     */
    public Request upload(Context context, String path, Class clazz, HashMap<String, Object> params,
                              HashMap<String, String> files, Response.Listener listener, Response.ErrorListener errorListener) {
        // The return value is dropped, so the token gets in only because params is changed in
        // place; a null params gets no token.
        withToken(params);
        // HttpPostRequest takes the error listener before the success listener, the reverse of
        // HttpRequest.
        return add(new HttpPostRequest(HttpConstant.API_HTTP_SERVER + path, clazz, params, files, errorListener, listener));
    }

    public Request uploadRequest(String path, Map<String, Object> params, Map<String, String> files,
                                 Class clazz, final HttpResponseListener listener) {
        // Copies into HashMaps because upload takes HashMap; the token is then added to the copy,
        // not the caller's map. A null params or files throws in the copy constructor.
        return upload(context, path, clazz, new HashMap<String, Object>(params), new HashMap<String, String>(files),
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // No progress is reported while sending; the listener gets a single
                        // 100-of-100 call just before onSuccess.
                        listener.onLoading(100, 100, 100);
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse response = error.networkResponse;
                        // Status 0 stands for an error that carries no network response.
                        listener.onFailure(response == null ? 0 : response.statusCode, error);
                    }
                });
    }

    /**
     * Uploads one shop photo and waits for it; returns the image key the server gives, or null.
     * The caller waits for the whole upload, so it must not be the main thread.
     */
    public String uploadShopPhoto(String localPath) {
        HttpURLConnection connection = null;
        try {
            // The file goes under the form name "file", in browser-compatible multipart mode.
            HttpEntity entity = MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                    .addPart("file", new FileBody(new File(localPath)))
                    .build();
            connection = (HttpURLConnection) new URL(
                    HttpConstant.API_HTTP_SHOP_SERVER + "upload/image").openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // The content type holds the multipart boundary the entity generated, so it must come
            // from the same entity that writes the body.
            connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            try {
                entity.writeTo(out);
            } finally {
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                // Copies the body in 4 KB chunks until read stops returning data.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            // The reply must be JSON with an integer code; only code 200 yields the result, e.g.
            // {"code":200,"result":"abc"} returns "abc".
            JSONObject reply = new JSONObject(bytes.toString("UTF-8"));
            if (reply.getInt("code") == 200) {
                return reply.getString("result");
            }
        } catch (Exception e) {
            // Any failure, such as a missing file, an HTTP error status that makes getInputStream
            // throw, or bad JSON, is printed and ends in null.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // The connection is released on every path, success or failure.
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * The logged-in user's token goes with every request that does not name one itself.
     */
    private Map<String, Object> withToken(Map<String, Object> params) {
        UserVo userVo = UserInfoPreference.getLoginUser(context);
        if (userVo != null && !TextUtils.isEmpty(userVo.getToken())) {
            // A missing map is created only when there is a token to put in it; with no logged-in
            // user, null stays null.
            if (params == null) {
                params = new HashMap<String, Object>();
            }
            // A token the caller already put in wins over the stored one.
            if (!params.containsKey("token")) {
                params.put("token", userVo.getToken());
            }
        }
        return params;
    }

    /**
     * The request is a raw type, so adding it is unchecked; the queue hands the same request back
     * so callers can cancel it.
     */
    @SuppressWarnings("unchecked")
    private Request add(Request request) {
        return requestQueue.add(request);
    }
}
