/*
 * Sends a Volley POST whose body is a multipart form, built once in the constructor from text
 * fields and file paths, and unwraps the server's JSON envelope into a result. getBody serializes
 * the stored entity to bytes and getBodyContentType returns its content type, so both describe the
 * same entity. parseNetworkResponse accepts only code 200 and returns result, either mapped
 * through Gson into clazz or as raw text. deliverResponse and deliverError pass outcomes to the
 * listeners kept in fields.
 */
package com.garritia.youchi.utils.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostRequest extends Request {

    private final Gson gson=new Gson();
    private Response.Listener<Object> successListener;
    private Response.ErrorListener errorListener;
    private Class clazz;
    private HttpEntity mHttpEntity;
    private boolean isFirstLoad=true;

    /**
     * Sets no listeners, class or body entity; only the base request is configured.
     */
    public HttpPostRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /**
     * clazz may be null to receive result as a string; uploadFiles maps form field names to file
     * paths.
     */
    public HttpPostRequest(String url, Class clazz,
                           HashMap<String, Object> params,HashMap<String, String> uploadFiles,
                           Response.ErrorListener listener, Response.Listener successListener) {
        super(Method.POST, url, listener);
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>HttpPostRequest");
        this.successListener=successListener;
        this.errorListener=listener;
        this.clazz=clazz;
        // 上传文件
        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

        //文本信息

        Set<String> set = params.keySet();

        Iterator<String> iterator = set.iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            Object entry = params.get(key);

            try {
                // Collections and maps are sent as JSON text
                String content = "";
                // Example: a List of 1 and 2 becomes "[1,2]", a Map becomes a JSON object, and a
                // null value becomes the text "null". A value that fails to convert is logged and
                // its field left out.
                if (entry instanceof Collection) {
                    content = new JSONArray((Collection) entry).toString();
                } else if (entry instanceof Map) {
                    content = new JSONObject((Map) entry).toString();
                } else {
                    content = entry + "";
                }

                multipartEntityBuilder.addTextBody(key, content, ContentType.create("text/plain", "UTF-8"));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        set = uploadFiles.keySet();
        iterator = set.iterator();

        while(iterator.hasNext()){
            String key = iterator.next();
            String filePath = uploadFiles.get(key);
            // FileBody only wraps the path, so the file's bytes are read when the entity is
            // written in getBody, not here.
            multipartEntityBuilder.addPart(key, new FileBody(new File(filePath))) ;
        }
        mHttpEntity = multipartEntityBuilder.build();

    }

    @Override
    protected Response parseNetworkResponse(
            NetworkResponse response) {
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>parseNetworkResponse");
        try {
            // Decodes with the charset named in the response headers, or Volley's default when
            // none is given.
            String jsonString=new String(response.data,HttpHeaderParser.parseCharset(response.headers));
            Log.i("[MGM] >>> ", jsonString);
            JSONObject res=null;
            try {
                res = new JSONObject(jsonString);
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
            // A missing or non-integer code, or a missing result, throws JSONException and ends as
            // a ParseError. Any code other than 200 becomes a VolleyError carrying the server's
            // msg.
            if(res.getInt("code")==200){
                Object r=res.get("result");
                // With clazz set, result's JSON text is mapped by Gson, e.g. {"id":5} into an
                // instance of clazz; a mismatch raises JsonSyntaxException, which is caught below
                // as a ParseError.
                if(clazz!=null){
                    return Response.success(gson.fromJson(r.toString(), clazz), HttpHeaderParser
                            .parseCacheHeaders(response));
                }else {
                    return  Response.success(r.toString(), HttpHeaderParser
                    .parseCacheHeaders(response));
                }
            }else {
                return Response.error(new VolleyError(res.getString("msg")));
            }

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }



    @Override
    public RetryPolicy getRetryPolicy() {
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>getRetryPolicy");
        // Timeout 10*60*1000 = 600,000 ms (ten minutes), zero retries and zero backoff, so a slow
        // upload fails once instead of being sent again.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10*60*1000,0,0);
        return retryPolicy;
    }

    @Override
    protected void deliverResponse(Object response) {
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>deliverResponse");
        // The listener is optional; when it is null the result is dropped without notice.
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        System.gc();
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>getBody");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] result=null;
        try {
            // The whole multipart body, files included, is buffered in memory as one byte array. A
            // write failure is rethrown as AuthFailureError, the checked type this override may
            // throw.
            mHttpEntity.writeTo(outputStream);

        } catch (IOException e) {
            throw new AuthFailureError("Failed to write request body", e);
        }
        result=outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.gc();
        return result;
    }

    @Override
    public String getBodyContentType() {
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>getBodyContentType");
        // The value carries the boundary the builder generated, which matches the parts written by
        // getBody because both come from mHttpEntity.
        return mHttpEntity.getContentType().getValue();
    }

    @Override
    public void deliverError(VolleyError error) {
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>deliverError");
        // Same rule as deliverResponse: a null errorListener means errors are not reported.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }



    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        Log.e("[httpRequest]",">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>setRequestQueue");
        return super.setRequestQueue(requestQueue);
    }

}
