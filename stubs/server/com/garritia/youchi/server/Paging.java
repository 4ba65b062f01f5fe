// Part of the stand-in for the app's back end (stubs/server): page answers in the shapes the app reads.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Cuts a list by the request's pageNo (1-based) and pageSize (default 10) and wraps the page:
 * <ul>
 * <li>{@link #list}: {"newsList":[...], "pageInfo":{...}} (NewsVo, CheatsVo, YouchiCommentVo ...)</li>
 * <li>{@link #shop}: {"content":[...], "pageInfo":{...}} (ShopVo and the shop list VOs)</li>
 * </ul>
 * pageInfo: lastPage, firstPage, number (0-based page index), size, numberOfElements,
 * totalElements, totalPages.
 */
public final class Paging {

    private Paging() {
    }

    /** {listName:[page], pageInfo} */
    public static JsonObject list(Req req, List<? extends JsonElement> all, String listName) {
        JsonObject result = new JsonObject();
        result.add(listName, page(req, all));
        result.add("pageInfo", pageInfo(req, all.size()));
        return result;
    }

    /** shop form: {content:[page], pageInfo} */
    public static JsonObject shop(Req req, List<? extends JsonElement> all) {
        return list(req, all, "content");
    }

    /** the items of the requested page */
    public static JsonArray page(Req req, List<? extends JsonElement> all) {
        int from = (req.pageNo() - 1) * req.pageSize();
        int to = Math.min(all.size(), from + req.pageSize());
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    public static JsonObject pageInfo(Req req, int total) {
        int size = req.pageSize();
        int pageNo = req.pageNo();
        int totalPages = (total + size - 1) / size;
        int from = (pageNo - 1) * size;
        JsonObject info = new JsonObject();
        info.addProperty("lastPage", pageNo >= totalPages);
        info.addProperty("firstPage", pageNo == 1);
        info.addProperty("number", pageNo - 1);
        info.addProperty("size", size);
        info.addProperty("numberOfElements", Math.max(0, Math.min(total, from + size) - from));
        info.addProperty("totalElements", total);
        info.addProperty("totalPages", totalPages);
        return info;
    }
}
