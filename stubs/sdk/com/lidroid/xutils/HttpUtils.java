// Stand-in for xUtils 2's HttpUtils (no registry serves xUtils 2): a real multipart/form-data request over HttpURLConnection.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * send() runs the request on a background thread and calls back on the main looper: onStart,
 * onLoading(total, sent, true) while the body goes out, then onSuccess with the body text for a
 * 2xx status, else onFailure(HttpException(status or 0), reason or error message).
 */
public class HttpUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int TIMEOUT_MS = 15000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * xUtils 2's send returns an HttpHandler that can cancel the request. This stub returns
     * nothing, so a started request cannot be stopped.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                execute(method, url, params, callBack);
            }
        }, "xutils-http");
        thread.setDaemon(true);
        thread.start();
    }

    private <T> void execute(HttpRequest.HttpMethod method, String url, RequestParams params,
                             final RequestCallBack<T> callBack) {
        HttpURLConnection conn = null;
        try {
            String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
            // Every method, GET included, sends its params as a multipart body. xUtils 2 uses
            // multipart only when a file is among the params and sends a URL-encoded form
            // otherwise.
            List<Object> chunks = buildBody(params, boundary);
            long total = 0;
            for (Object chunk : chunks) {
                total += chunk instanceof File ? ((File) chunk).length() : ((byte[]) chunk).length;
            }

            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(method.name());
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setFixedLengthStreamingMode(total);

            OutputStream out = conn.getOutputStream();
            long sent = 0;
            byte[] buffer = new byte[16 * 1024];
            for (Object chunk : chunks) {
                if (chunk instanceof File) {
                    InputStream in = new FileInputStream((File) chunk);
                    try {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            sent += n;
                            postLoading(callBack, total, sent);
                        }
                    } finally {
                        in.close();
                    }
                } else {
                    byte[] bytes = (byte[]) chunk;
                    out.write(bytes);
                    sent += bytes.length;
                }
            }
            out.close();
            postLoading(callBack, total, sent);

            final int status = conn.getResponseCode();
            final String reason = conn.getResponseMessage();
            InputStream body = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            final String text = body == null ? "" : readAll(body);
            if (status >= 200 && status < 300) {
                @SuppressWarnings("unchecked")
                final ResponseInfo<T> info = new ResponseInfo<T>(status, (T) text);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(info);
                        }
                    }
                });
            } else {
                postFailure(callBack, new HttpException(status, reason), reason);
            }
        } catch (IOException e) {
            postFailure(callBack, new HttpException(e), e.getMessage());
        } catch (RuntimeException e) {
            postFailure(callBack, new HttpException(e), e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** The body as byte[] pieces and File contents, in order. */
    private static List<Object> buildBody(RequestParams params, String boundary) {
        List<Object> chunks = new ArrayList<Object>();
        if (params != null) {
            for (RequestParams.BodyPart part : params.getBodyParts()) {
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
                if (part.file != null) {
                    head.append("; filename=\"").append(part.file.getName()).append("\"\r\n");
                    head.append("Content-Type: application/octet-stream\r\n");
                    head.append("Content-Transfer-Encoding: binary\r\n\r\n");
                    chunks.add(head.toString().getBytes(UTF8));
                    chunks.add(part.file);
                    chunks.add("\r\n".getBytes(UTF8));
                } else {
                    head.append("\r\n");
                    head.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
                    head.append(part.value == null ? "" : part.value).append("\r\n");
                    chunks.add(head.toString().getBytes(UTF8));
                }
            }
        }
        chunks.add(("--" + boundary + "--\r\n").getBytes(UTF8));
        return chunks;
    }

    private void postLoading(final RequestCallBack<?> callBack, final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onLoading(total, current, true);
                }
            }
        });
    }

    private void postFailure(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), UTF8);
        } finally {
            in.close();
        }
    }
}
