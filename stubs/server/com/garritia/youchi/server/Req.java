// Part of the stand-in for the app's back end (stubs/server): one request as an endpoint sees it.
package com.garritia.youchi.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Parameters of one request (form fields, multipart text fields and query parameters, all as
 * text; lists and maps arrive as JSON text) and its files, plus the store and the caller.
 */
public final class Req {

    private final FakeServer server;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, Upload> files;

    Req(FakeServer server, String path, Map<String, String> params, Map<String, Upload> files) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.files = files;
    }

    public FakeServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** the path as routed, e.g. "access/login.json" */
    public String path() {
        return path;
    }

    public Map<String, String> params() {
        return params;
    }

    public Map<String, Upload> files() {
        return files;
    }

    /** the file sent under this field name, or null */
    public Upload file(String field) {
        return files.get(field);
    }

    /** true when the parameter is sent and not empty */
    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.trim().isEmpty();
    }

    /** a required text parameter (trimmed); error "缺少参数 name" when missing or empty */
    public String str(String name) {
        if (!has(name)) {
            throw ApiError.fail("缺少参数 " + name);
        }
        return params.get(name).trim();
    }

    /** an optional text parameter (trimmed), def when missing or empty */
    public String str(String name, String def) {
        return has(name) ? params.get(name).trim() : def;
    }

    /** a required int parameter; error "参数错误 name" when missing or not a number */
    public int intParam(String name) {
        String value = str(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数错误 " + name);
        }
    }

    public int intParam(String name, int def) {
        return has(name) ? intParam(name) : def;
    }

    /** a parameter sent as JSON text (a list or a map of the app), or null when missing */
    public JsonElement json(String name) {
        if (!has(name)) {
            return null;
        }
        try {
            return JsonParser.parseString(params.get(name));
        } catch (RuntimeException e) {
            throw ApiError.fail("参数错误 " + name);
        }
    }

    /** 1-based page number, "pageNo" (default 1) */
    public int pageNo() {
        return Math.max(1, intParam("pageNo", 1));
    }

    /** page size, "pageSize" (default 10) */
    public int pageSize() {
        int size = intParam("pageSize", 10);
        return size > 0 ? size : 10;
    }

    public String token() {
        return str("token", null);
    }

    /** the stored user of param "token"; the 806 answer when it is missing or unknown */
    public JsonObject user() {
        JsonObject user = optUser();
        if (user == null) {
            throw ApiError.loginExpired();
        }
        return user;
    }

    /** the stored user of param "token", or null for a guest (for answers that differ per user) */
    public JsonObject optUser() {
        return store().userForToken(token());
    }

    /** id of {@link #user()} */
    public int userId() {
        return user().get("id").getAsInt();
    }
}
