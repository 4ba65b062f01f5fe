/*
 * Builds the pieces of a WeChat pay request: a nonce that is the MD5 of a random number below
 * 10000, the current time in whole seconds, and a sign over the given parameters with the API key
 * appended.
 */
package com.garritia.youchi.utils;

import org.apache.http.NameValuePair;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

/**
 * WeChat pay request helpers: a random nonce, a time stamp and the request sign
 * (MD5 of "k=v&...&key=API key", upper case).
 */
public class WXPayUtil {

    // 商户平台的 API 密钥
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";

    private WXPayUtil() {
    }

    public static String genNonceStr() {
        // The nonce is always 32 lowercase hex characters, whatever the random number is.
        return md5(String.valueOf(new Random().nextInt(10000)));
    }

    public static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair param : params) {
            // No sorting happens here, so the list order goes into the signed text as given; each
            // pair ends with '&', e.g. a=1&b=2&key=...
            sb.append(param.getName()).append('=').append(param.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x on a negative byte prints its unsigned low byte, e.g. -1 gives "ff", so
                // every byte gives exactly two characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turned into an unchecked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
