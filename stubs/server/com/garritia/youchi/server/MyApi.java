// Part of the stand-in for the app's back end (stubs/server): my endpoints.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The My tab, profile edits, messages and content search:
 * the current user's info and edits, the day's sign-in, favourites and shares of each kind,
 * notices and comment notices, feedback, and search over users, photos, news and videos.
 */
final class MyApi {

    /** ant coins a sign-in earns */
    static final int SIGN_IN_COINS = 5;

    private MyApi() {
    }

    static void register(FakeServer server) {
        // the caller's AppUser with its counts
        server.api("my/info/getCurrentUserInfo.json", req -> req.store().userJson(req.user()));

        // once a day; answers the coins earned as text
        server.api("my/info/signup.json", req -> {
            JsonObject user = req.user();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (req.store().count("signups", "userId", user.get("id").getAsInt(), "date", today) > 0) {
                throw ApiError.fail("今天已经签到过了");
            }
            JsonObject signup = new JsonObject();
            signup.addProperty("userId", user.get("id").getAsInt());
            signup.addProperty("date", today);
            req.store().insert("signups", signup);
            user.addProperty("antCoin", user.get("antCoin").getAsInt() + SIGN_IN_COINS);
            return String.valueOf(SIGN_IN_COINS);
        });

        // any of nickName, sex (1 man, 0 woman), signature, birthDay; answers the UserVo
        server.api("my/info/saveUserInfo.json", req -> {
            JsonObject user = req.user();
            if (req.params().containsKey("nickName") && !req.has("nickName")) {
                throw ApiError.fail("昵称不能为空");
            }
            if (req.has("sex") && !req.str("sex").matches("[01]")) {
                throw ApiError.fail("参数错误 sex");
            }
            if (req.has("birthDay") && !req.str("birthDay").matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw ApiError.fail("参数错误 birthDay");
            }
            for (String field : new String[]{"nickName", "sex", "birthDay"}) {
                if (req.has(field)) {
                    user.addProperty(field, req.str(field));
                }
            }
            if (req.params().containsKey("signature")) {
                user.addProperty("signature", req.str("signature", ""));
            }
            return AccountApi.userVo(req.store(), user, req.token());
        });

        // an SMS code for a new phone number (loginId)
        server.api("access/sms/getSmsCodeByEmailAndPhone.json", AccountApi::sendSmsCode);

        // phone, sms (the code sent to that phone)
        server.api("my/info/saveUserPhone.json", req -> {
            JsonObject user = req.user();
            String phone = req.str("phone");
            if (!req.store().useSmsCode(phone, req.str("sms"))) {
                throw ApiError.fail("验证码错误");
            }
            JsonObject other = req.store().first("users", "phone", phone);
            if (other != null && other != user) {
                throw ApiError.fail("该手机号已被使用");
            }
            user.addProperty("phone", phone);
            return AccountApi.userVo(req.store(), user, req.token());
        });

        // multipart, the picture in file field imagePath
        server.api("my/info/saveUserPhoto.json", req -> {
            JsonObject user = req.user();
            Upload photo = req.file("imagePath");
            if (photo == null || photo.bytes.length == 0) {
                throw ApiError.fail("请选择图片");
            }
            user.addProperty("imagePath", req.store().saveUpload(photo));
            return AccountApi.userVo(req.store(), user, req.token());
        });

        // favourites of each kind, newest first
        server.api("my/favorite/getMyYouchiFavoriteList.json",
                req -> Paging.shop(req, youchis(req, favourites(req, "youchi", "youchis"))));
        server.api("my/favorite/getMyRecipeFavoriteList.json",
                req -> Paging.list(req, recipes(req, favourites(req, "recipe", "recipes")), "recipeList"));
        server.api("my/favorite/getMyNewsFavoriteList.json",
                req -> Paging.list(req, news(req, favourites(req, "news", "news")), "newsList"));
        server.api("my/favorite/getMyVideoFavoriteList.json",
                req -> Paging.list(req, videos(req, favourites(req, "video", "videos")), "videoList"));
        server.shop("product/getMyFavoriteProduct.json", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fav : newestFirst(req.store().where("favorites", "userId", req.userId()))) {
                JsonObject product = Store.matches(fav, "targetType", "product")
                        ? req.store().get("products", fav.get("targetId").getAsInt()) : null;
                if (product != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("productFavoriteId", fav.get("id").getAsInt());
                    row.addProperty("isDeleted", false);
                    row.add("shopProduct", Store.copy(product));
                    rows.add(row);
                }
            }
            return Paging.shop(req, rows);
        });

        // my own photos and recipes, newest first
        server.api("my/share/getMyYouchiShareList.json",
                req -> Paging.shop(req, youchis(req, newestFirst(req.store().where("youchis", "userId", req.userId())))));
        server.api("my/share/getMyRecipeShareList.json",
                req -> Paging.list(req, recipes(req, newestFirst(req.store().where("recipes", "userId", req.userId()))), "recipeList"));

        // notices to me or to everyone (userId 0), newest first
        server.api("message/notice/getNoticeList.json", req -> {
            int me = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject notice : newestFirst(req.store().all("notices"))) {
                int to = notice.has("userId") ? notice.get("userId").getAsInt() : 0;
                if (to == 0 || to == me) {
                    JsonObject row = Store.copy(notice);
                    row.remove("userId");
                    row.addProperty("messageId", notice.get("id").getAsInt());
                    rows.add(millis(row));
                }
            }
            return Paging.list(req, rows, "noticeList");
        });

        // others' comments on my photos, recipes and videos, and replies to my comments
        server.api("message/comment/getCommentNoticeList.json", req -> {
            int me = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : newestFirst(req.store().all("comments"))) {
                int from = comment.get("userId").getAsInt();
                JsonObject target = target(req.store(), comment);
                boolean onMine = target != null && target.has("userId") && target.get("userId").getAsInt() == me;
                boolean replyToMe = comment.has("replyUserId") && comment.get("replyUserId").getAsInt() == me;
                if (from != me && target != null && (onMine || replyToMe)) {
                    rows.add(millis(commentNotice(req, comment, target)));
                }
            }
            return Paging.list(req, rows, "noticeList");
        });

        // title (phone and device), description
        server.api("feedback/newFeedback.json", req -> {
            JsonObject feedback = new JsonObject();
            JsonObject user = req.optUser();
            feedback.addProperty("userId", user == null ? 0 : user.get("id").getAsInt());
            feedback.addProperty("title", req.str("title"));
            feedback.addProperty("description", req.str("description"));
            feedback.addProperty("createdDate", Store.now());
            req.store().insert("feedbacks", feedback);
            return null;
        });

        // every kind at once, or one kind paged (searchParam)
        server.api("search/collection/getCollectionBySearchParam.jso", req -> {
            JsonObject result = new JsonObject();
            result.add("userList", Paging.page(req, users(req)));
            result.add("youchiList", Paging.page(req, youchis(req, found(req, "youchis", "materialName", "description"))));
            result.add("newsList", Paging.page(req, news(req, found(req, "news", "title", "summary"))));
            result.add("videoList", Paging.page(req, videos(req, found(req, "videos", "title", "description"))));
            return result;
        });
        server.api("search/user/getUserListBySearchParam.json", req -> Paging.list(req, users(req), "userList"));
        server.api("search/youchi/getYouchiListBySearchParam.json",
                req -> Paging.shop(req, youchis(req, found(req, "youchis", "materialName", "description"))));
        server.api("search/news/getNewsListBySearchParam.json",
                req -> Paging.list(req, news(req, found(req, "news", "title", "summary")), "newsList"));
        server.api("search/video/getVideoListBySearchParam.json",
                req -> Paging.list(req, videos(req, found(req, "videos", "title", "description")), "videoList"));
    }

    // ---------------------------------------------------------------- lookups

    /** the objects of collection the caller has favourited as targetType, newest favourite first */
    private static List<JsonObject> favourites(Req req, String targetType, String collection) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject fav : newestFirst(req.store().where("favorites", "userId", req.userId()))) {
            JsonObject obj = Store.matches(fav, "targetType", targetType)
                    ? req.store().get(collection, fav.get("targetId").getAsInt()) : null;
            if (obj != null) {
                found.add(obj);
            }
        }
        return found;
    }

    /** objects whose fields contain the searched word (searchParam); none for an empty word */
    private static List<JsonObject> found(Req req, String collection, String... fields) {
        String word = req.str("searchParam", "");
        List<JsonObject> found = new ArrayList<>();
        if (word.isEmpty()) {
            return found;
        }
        for (JsonObject obj : req.store().all(collection)) {
            for (String field : fields) {
                if (obj.has(field) && obj.get(field).getAsString().contains(word)) {
                    found.add(obj);
                    break;
                }
            }
        }
        return found;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> text(b, "createdDate").compareTo(text(a, "createdDate")));
        return sorted;
    }

    private static String text(JsonObject obj, String field) {
        return obj.has(field) && !obj.get(field).isJsonNull() ? obj.get(field).getAsString() : "";
    }

    /** createdDate as epoch millis text, the form the app's DateUtil reads */
    private static JsonObject millis(JsonObject row) {
        String date = text(row, "createdDate");
        if (date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            try {
                row.addProperty("createdDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return row;
    }

    private static int id(JsonObject obj) {
        return obj.get("id").getAsInt();
    }

    /** 1 when the caller (if any) has a row in collection for targetType/targetId */
    private static int mine(Req req, String collection, String targetType, int targetId) {
        JsonObject user = req.optUser();
        return user != null && req.store().count(collection, "targetType", targetType, "targetId", targetId,
                "userId", id(user)) > 0 ? 1 : 0;
    }

    // ---------------------------------------------------------------- answers in the VOs' shapes

    /** users found by nickName or signature: FansUser/User rows with the caller's isFollow */
    private static List<JsonObject> users(Req req) {
        JsonObject me = req.optUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : found(req, "users", "nickName", "signature")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id(user));
            row.addProperty("nickName", text(user, "nickName"));
            row.addProperty("imagePath", text(user, "imagePath"));
            row.addProperty("signature", text(user, "signature"));
            row.addProperty("isFollow", me != null && req.store().count("follows", "userId", id(me),
                    "followUserId", id(user)) > 0 ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    /** FoodieHome rows */
    private static List<JsonObject> youchis(Req req, List<JsonObject> youchis) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject youchi : youchis) {
            JsonObject row = Store.copy(youchi);
            JsonObject user = req.store().get("users", youchi.get("userId").getAsInt());
            row.addProperty("userName", user == null ? "" : text(user, "nickName"));
            row.addProperty("userImage", user == null ? "" : text(user, "imagePath"));
            row.addProperty("signature", user == null ? "" : text(user, "signature"));
            row.addProperty("likeCount", req.store().count("likes", "targetType", "youchi", "targetId", id(youchi)));
            row.addProperty("commentCount", req.store().count("comments", "targetType", "youchi", "targetId", id(youchi)));
            row.addProperty("recipeCount", req.store().count("recipes", "youchiId", id(youchi)));
            row.addProperty("isLike", mine(req, "likes", "youchi", id(youchi)));
            row.addProperty("isFavorite", mine(req, "favorites", "youchi", id(youchi)));
            rows.add(millis(row));
        }
        return rows;
    }

    /** CheatsList rows */
    private static List<JsonObject> recipes(Req req, List<JsonObject> recipes) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            JsonObject row = new JsonObject();
            JsonObject user = req.store().get("users", recipe.get("userId").getAsInt());
            row.addProperty("id", id(recipe));
            row.addProperty("name", text(recipe, "name"));
            row.addProperty("imagePath", text(recipe, "imagePath"));
            row.add("imageWidth", recipe.get("imageWidth"));
            row.add("imageHeight", recipe.get("imageHeight"));
            row.addProperty("userImage", user == null ? "" : text(user, "imagePath"));
            row.addProperty("isLike", mine(req, "likes", "recipe", id(recipe)));
            row.addProperty("isFavorite", mine(req, "favorites", "recipe", id(recipe)));
            rows.add(row);
        }
        return rows;
    }

    /** NewsList rows */
    private static List<JsonObject> news(Req req, List<JsonObject> news) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : news) {
            JsonObject row = Store.copy(item);
            row.remove("body");
            row.addProperty("htmlPath", "http://" + req.server().address() + "/h5/news?id=" + id(item));
            row.addProperty("isFavorite", mine(req, "favorites", "news", id(item)));
            row.addProperty("favoriteCount", req.store().count("favorites", "targetType", "news", "targetId", id(item)));
            rows.add(millis(row));
        }
        return rows;
    }

    /** Video rows */
    private static List<JsonObject> videos(Req req, List<JsonObject> videos) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : videos) {
            JsonObject row = Store.copy(video);
            row.addProperty("likeCount", req.store().count("likes", "targetType", "video", "targetId", id(video)));
            row.addProperty("isLike", mine(req, "likes", "video", id(video)));
            row.addProperty("isFavorite", mine(req, "favorites", "video", id(video)));
            row.add("videoLikeList", new JsonArray());
            rows.add(millis(row));
        }
        return rows;
    }

    /** the commented object of a comment, or null */
    private static JsonObject target(Store store, JsonObject comment) {
        String type = text(comment, "targetType");
        String collection = "youchi".equals(type) ? "youchis" : "recipe".equals(type) ? "recipes"
                : "video".equals(type) ? "videos" : "news".equals(type) ? "news" : null;
        return collection == null ? null : store.get(collection, comment.get("targetId").getAsInt());
    }

    /**
     * A NoticeList row for a comment: originalType 2 recipe, 3 photo, 4 video, 6 news (whose
     * originalAction is the page address), targetBody the commented object.
     */
    private static JsonObject commentNotice(Req req, JsonObject comment, JsonObject target) {
        Store store = req.store();
        String type = text(comment, "targetType");
        JsonObject from = store.get("users", comment.get("userId").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("messageId", id(comment));
        row.addProperty("messageType", 9);
        row.addProperty("title", comment.has("replyUserId") && comment.get("replyUserId").getAsInt() != 0 ? "回复了你" : "评论了你");
        row.addProperty("message", text(comment, "comment"));
        row.addProperty("pushUserId", from == null ? 0 : id(from));
        row.addProperty("pushUserName", from == null ? "" : text(from, "nickName"));
        row.addProperty("pushUserImage", from == null ? "" : text(from, "imagePath"));
        row.addProperty("createdDate", text(comment, "createdDate"));
        int originalType = "recipe".equals(type) ? 2 : "youchi".equals(type) ? 3 : "video".equals(type) ? 4 : 6;
        row.addProperty("originalType", originalType);
        row.addProperty("originalAction", originalType == 6 ? "http://" + req.server().address() + "/h5/news?id=" + id(target) : String.valueOf(id(target)));
        JsonObject body = new JsonObject();
        body.addProperty("id", id(target));
        body.addProperty("name", target.has("name") ? text(target, "name")
                : target.has("title") ? text(target, "title") : text(target, "materialName"));
        body.addProperty("desc", target.has("summary") ? text(target, "summary") : text(target, "description"));
        body.addProperty("imagePath", text(target, "imagePath"));
        row.add("targetBody", body);
        return row;
    }
}
