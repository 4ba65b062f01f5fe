// Part of the stand-in for the app's back end (stubs/server): the small web pages under /h5/.
package com.garritia.youchi.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * HTML pages built from the store. The page is picked by the last path segment without ".html":
 * news?id= (a news article; counts a read), cheats?id= / guodan (a recipe), video?id=,
 * randomphoto?id= / chihuo_* (a random photo), product / product2?id= (a product), shop (the
 * product list); any other path is looked up in the seed's "pages" (by "path", then by the last
 * segment as "key"): invite, rules, agreements. Unknown: null (404).
 */
final class H5Pages {

    private H5Pages() {
    }

    static String render(Store store, String page, Map<String, String> query) {
        String name = page.endsWith("/") ? page.substring(0, page.length() - 1) : page;
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.endsWith(".html")) {
            name = name.substring(0, name.length() - ".html".length());
        }
        int id;
        try {
            id = Integer.parseInt(query.containsKey("id") ? query.get("id").trim() : "");
        } catch (NumberFormatException e) {
            id = -1;
        }
        switch (name) {
            case "news":
                return news(store, id);
            case "cheats":
            case "guodan":
                return recipe(store, id);
            case "video":
                return video(store, id);
            case "randomphoto":
            case "chihuo_suishoupai":
            case "chihuo_genzuo":
            case "chihuo_fenxiang":
                return youchi(store, id);
            case "product":
            case "product2":
                return product(store, id);
            case "shop":
                return shop(store);
            default:
                return textPage(store, page, name);
        }
    }

    private static String news(Store store, int id) {
        JsonObject news = store.get("news", id);
        if (news == null) {
            return null;
        }
        news.addProperty("pv", news.get("pv").getAsInt() + 1);
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"meta\">").append(esc(text(news, "createdDate")))
                .append(" · 阅读 ").append(news.get("pv").getAsInt()).append("</p>");
        body.append(img(text(news, "imagePath")));
        body.append(paragraphs(text(news, "body")));
        return html(text(news, "title"), body.toString());
    }

    private static String recipe(Store store, int id) {
        JsonObject recipe = store.get("recipes", id);
        if (recipe == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"meta\">").append(esc(userName(store, recipe))).append(" · ")
                .append(esc(text(recipe, "difficulty"))).append(" · ")
                .append(recipe.get("minSpendTime").getAsInt()).append("-")
                .append(recipe.get("maxSpendTime").getAsInt()).append("分钟</p>");
        body.append(img(text(recipe, "imagePath")));
        body.append(paragraphs(text(recipe, "description")));
        body.append("<h2>用料</h2><ul>");
        for (JsonElement e : recipe.getAsJsonArray("recipeMaterialList")) {
            JsonObject m = e.getAsJsonObject();
            body.append("<li>").append(esc(text(m, "materialName"))).append(" ")
                    .append(esc(text(m, "quantity"))).append("</li>");
        }
        body.append("</ul><h2>步骤</h2><ol>");
        for (JsonElement e : recipe.getAsJsonArray("recipeStepList")) {
            JsonObject s = e.getAsJsonObject();
            body.append("<li>").append(esc(text(s, "description"))).append(img(text(s, "imagePath"))).append("</li>");
        }
        body.append("</ol>");
        return html(text(recipe, "name"), body.toString());
    }

    private static String video(Store store, int id) {
        JsonObject video = store.get("videos", id);
        if (video == null) {
            return null;
        }
        String body = "<p class=\"meta\">" + esc(text(video, "playTime")) + " · 评分 "
                + esc(text(video, "totalFraction")) + "</p>" + img(text(video, "imagePath"))
                + paragraphs(text(video, "description"));
        return html(text(video, "title"), body);
    }

    private static String youchi(Store store, int id) {
        JsonObject youchi = store.get("youchis", id);
        if (youchi == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"meta\">").append(esc(userName(store, youchi))).append(" · ")
                .append(esc(text(youchi, "city"))).append(" · ").append(esc(text(youchi, "createdDate"))).append("</p>");
        body.append(paragraphs(text(youchi, "description")));
        for (JsonElement e : youchi.getAsJsonArray("youchiPhotoList")) {
            body.append(img(text(e.getAsJsonObject(), "imagePath")));
        }
        return html(userName(store, youchi) + "的随手拍", body.toString());
    }

    private static String product(Store store, int id) {
        JsonObject product = store.get("products", id);
        if (product == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        body.append(img(text(product, "imagePath")));
        body.append("<p class=\"price\">¥").append(esc(text(product, "shopPrice"))).append("</p>");
        body.append(paragraphs(text(product, "brief")));
        body.append(paragraphs(text(product, "desc")));
        return html(text(product, "productName"), body.toString());
    }

    private static String shop(Store store) {
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonObject product : store.all("products")) {
            body.append("<li><a href=\"product?id=").append(product.get("productId").getAsInt()).append("\">")
                    .append(esc(text(product, "productName"))).append("</a> ¥")
                    .append(esc(text(product, "shopPrice"))).append("</li>");
        }
        body.append("</ul>");
        return html("友吃商城", body.toString());
    }

    private static String textPage(Store store, String path, String key) {
        JsonObject page = store.first("pages", "path", path);
        if (page == null) {
            page = store.first("pages", "key", key);
        }
        if (page == null) {
            return null;
        }
        return html(text(page, "title"), paragraphs(text(page, "body")));
    }

    // ---------------------------------------------------------------- html

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>"
                + "body{font-family:sans-serif;margin:16px;color:#333}img{max-width:100%;margin:8px 0}"
                + ".meta{color:#999;font-size:13px}.price{color:#f60;font-size:20px}"
                + "</style></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String img(String imagePath) {
        return imagePath.isEmpty() ? "" : "<img src=\"/images/" + esc(imagePath) + "\">";
    }

    private static String paragraphs(String text) {
        StringBuilder out = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                out.append("<p>").append(esc(line.trim())).append("</p>");
            }
        }
        return out.toString();
    }

    private static String userName(Store store, JsonObject obj) {
        JsonObject user = store.get("users", obj.get("userId").getAsInt());
        return user == null ? "" : text(user, "nickName");
    }

    private static String text(JsonObject obj, String field) {
        JsonElement e = obj.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
