package com.garritia.youchi.utils.volley;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the server's JSON envelope as Gson maps it: a numeric code, msg text, tag and an untyped
 * result. These are the same keys HttpPostRequest reads by hand. The fields are filled only by
 * deserialization, and toString reports only code and msg.
 */
public class HttpResponse {

    private static final String TAG="[MGM] >>> ";

    @SerializedName("code")
    private int responseCode;  //响应码

    @SerializedName("msg")
    private String responseMessage; //响应提示

    @SerializedName("tag")
    private String responseSerial;

    @SerializedName("result")
    private Object responseResult;  //返回数据

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseSerial() {
        return responseSerial;
    }

    public Object getResponseResult() {
        return responseResult;
    }

    @Override
    public String toString() {
        return "code:" + responseCode + " msg:" + responseMessage;
    }

}
