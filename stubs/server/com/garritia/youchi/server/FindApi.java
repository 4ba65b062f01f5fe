// Part of the stand-in for the app's back end (stubs/server): find endpoints.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * News and videos with their comments, likes and favourites. Counts and the caller's
 * isLike/isFavorite are computed from the likes/favorites/comments collections
 * (targetType "news" or "video").
 */
final class FindApi {

    private FindApi() {
    }

    static void register(FakeServer server) {
        // pageNo; recommended news, newest first
        server.api("find/news/getRecommendNewsList.json", req ->
                Paging.list(req, newsList(req, true), "newsList"));
        server.api("find/news/getLatestNewsList.json", req ->
                Paging.list(req, newsList(req, false), "newsList"));

        // token, newsId, actionType (1 add, 0 remove) -> favourite count
        server.api("common/favorite/newsFavoriteAction.json", req ->
                toggle(req, "favorites", "news", req.store().require("news", req.intParam("newsId"), "资讯不存在")));

        // the banner above the video grid; a page name is answered as an /h5/ address
        server.api("find/video/getVideoBannerList.json", req -> {
            JsonArray banners = new JsonArray();
            for (JsonObject banner : req.store().all("videoBanners")) {
                JsonObject json = Store.copy(banner);
                String action = json.get("originalAction").getAsString();
                if (!action.startsWith("http")) {
                    json.addProperty("originalAction", "http://" + req.server().address() + "/h5/" + action);
                }
                banners.add(json);
            }
            return banners;
        });

        // pageNo; recommended videos (without videoId's own video when sent)
        server.api("find/video/getRecommendVideoList.json", req -> {
            List<JsonObject> videos = videoList(req, true);
            int videoId = req.intParam("videoId", 0);
            videos.removeIf(v -> v.get("id").getAsInt() == videoId);
            return Paging.list(req, videos, "videoList");
        });
        server.api("find/video/getLatestVideoList.json", req ->
                Paging.list(req, videoList(req, false), "videoList"));

        // videoId, likePageSize; the video with the first likers and the caller's state; counts a play view
        server.api("find/video/getDetails.json", req -> {
            JsonObject stored = req.store().require("videos", req.intParam("videoId"), "视频不存在");
            stored.addProperty("pv", stored.get("pv").getAsInt() + 1);
            JsonObject video = video(req, stored);
            List<JsonObject> likes = targets(req.store(), "likes", "video", stored.get("id").getAsInt());
            JsonArray likers = new JsonArray();
            for (int i = 0; i < likes.size() && i < req.intParam("likePageSize", 10); i++) {
                JsonObject liker = new JsonObject();
                liker.addProperty("userId", likes.get(i).get("userId").getAsInt());
                liker.addProperty("userImage", userField(req.store(), likes.get(i).get("userId").getAsInt(), "imagePath"));
                likers.add(liker);
            }
            video.add("videoLikeList", likers);
            return video;
        });

        // token, videoId, actionType (1 like, 0 unlike) -> like count
        server.api("common/like/videoLikeAction.json", req ->
                toggle(req, "likes", "video", req.store().require("videos", req.intParam("videoId"), "视频不存在")));

        // token, videoId, actionType (1 add, 0 remove) -> favourite count
        server.api("common/favorite/videoFavoriteAction.json", req ->
                toggle(req, "favorites", "video", req.store().require("videos", req.intParam("videoId"), "视频不存在")));

        // videoId, pageNo; oldest first, as the screens append new ones at the end
        server.api("common/comment/getVideoCommentList.json", req -> {
            int videoId = req.store().require("videos", req.intParam("videoId"), "视频不存在").get("id").getAsInt();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : req.store().where("comments", "targetType", "video")) {
                if (comment.get("targetId").getAsInt() == videoId) {
                    comments.add(commentItem(req.store(), comment));
                }
            }
            comments.sort(Comparator.comparing((JsonObject c) -> c.get("createdDate").getAsString())
                    .thenComparing(c -> c.get("id").getAsInt()));
            return Paging.list(req, comments, "videoCommentList");
        });

        // token, videoId, comment, replyCommentId and replyUserId (optional) -> the comment
        server.api("common/comment/saveVideoComment.json", req -> {
            JsonObject user = req.user();
            JsonObject video = req.store().require("videos", req.intParam("videoId"), "视频不存在");
            String text = req.str("comment", "");
            if (text.isEmpty()) {
                throw ApiError.fail("评论内容不能为空");
            }
            int replyUserId = req.intParam("replyUserId", 0);
            if (replyUserId != 0) {
                req.store().require("users", replyUserId, "回复的用户不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("targetType", "video");
            comment.addProperty("targetId", video.get("id").getAsInt());
            comment.addProperty("userId", user.get("id").getAsInt());
            comment.addProperty("comment", text);
            comment.addProperty("replyCommentId", req.intParam("replyCommentId", 0));
            comment.addProperty("replyUserId", replyUserId);
            comment.addProperty("createdDate", Store.now());
            return commentItem(req.store(), req.store().insert("comments", comment));
        });

        // token, videoCommentId; only the writer deletes a comment
        server.api("common/comment/delVideoComment.json", req -> {
            JsonObject user = req.user();
            JsonObject comment = req.store().get("comments", req.intParam("videoCommentId"));
            if (comment == null || !"video".equals(comment.get("targetType").getAsString())) {
                throw ApiError.fail("评论不存在");
            }
            if (comment.get("userId").getAsInt() != user.get("id").getAsInt()) {
                throw ApiError.fail("只能删除自己的评论");
            }
            req.store().remove("comments", comment.get("id").getAsInt());
            return null;
        });

        // videoId, pageNo; newest like first
        server.api("common/like/videoMoreLikeList.json", req -> {
            int videoId = req.store().require("videos", req.intParam("videoId"), "视频不存在").get("id").getAsInt();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject like : targets(req.store(), "likes", "video", videoId)) {
                int userId = like.get("userId").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("userId", userId);
                item.addProperty("userName", userField(req.store(), userId, "nickName"));
                item.addProperty("userImage", userField(req.store(), userId, "imagePath"));
                item.addProperty("createdDate", millis(like));
                users.add(item);
            }
            return Paging.list(req, users, "userLikeList");
        });
    }

    /** news (all or only recommended), newest first, as NewsList items */
    private static List<JsonObject> newsList(Req req, boolean recommendedOnly) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject stored : newestFirst(req.store().all("news"))) {
            if (recommendedOnly && !stored.get("isRecommend").getAsBoolean()) {
                continue;
            }
            JsonObject news = Store.copy(stored);
            news.remove("body");
            news.remove("isRecommend");
            news.addProperty("createdDate", millis(stored));
            news.addProperty("htmlPath", "news?id=" + stored.get("id").getAsInt());
            news.addProperty("favoriteCount", req.store().count("favorites", "targetType", "news", "targetId", stored.get("id")));
            news.addProperty("isFavorite", mine(req, "favorites", "news", stored) ? 1 : 0);
            result.add(news);
        }
        return result;
    }

    /** videos (all or only recommended), newest first */
    private static List<JsonObject> videoList(Req req, boolean recommendedOnly) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject stored : newestFirst(req.store().all("videos"))) {
            if (!recommendedOnly || stored.get("isRecommend").getAsBoolean()) {
                result.add(video(req, stored));
            }
        }
        return result;
    }

    /** a Video with likeCount and the caller's isLike/isFavorite */
    private static JsonObject video(Req req, JsonObject stored) {
        JsonObject video = Store.copy(stored);
        video.remove("isRecommend");
        video.addProperty("createdDate", millis(stored));
        video.addProperty("likeCount", req.store().count("likes", "targetType", "video", "targetId", stored.get("id")));
        video.addProperty("isLike", mine(req, "likes", "video", stored) ? 1 : 0);
        video.addProperty("isFavorite", mine(req, "favorites", "video", stored) ? 1 : 0);
        return video;
    }

    /** adds (actionType 1) or removes (0) the caller's like/favourite of target; answers the new count */
    private static Integer toggle(Req req, String collection, String targetType, JsonObject target) {
        JsonObject user = req.user();
        int actionType = req.intParam("actionType");
        int targetId = target.get("id").getAsInt();
        JsonObject existing = null;
        for (JsonObject obj : targets(req.store(), collection, targetType, targetId)) {
            if (obj.get("userId").getAsInt() == user.get("id").getAsInt()) {
                existing = obj;
            }
        }
        if (actionType == 1 && existing == null) {
            JsonObject obj = new JsonObject();
            obj.addProperty("targetType", targetType);
            obj.addProperty("targetId", targetId);
            obj.addProperty("userId", user.get("id").getAsInt());
            obj.addProperty("createdDate", Store.now());
            req.store().insert(collection, obj);
        } else if (actionType == 0 && existing != null) {
            req.store().remove(collection, existing.get("id").getAsInt());
        } else if (actionType != 0 && actionType != 1) {
            throw ApiError.fail("参数错误 actionType");
        }
        return req.store().count(collection, "targetType", targetType, "targetId", targetId);
    }

    /** likes/favorites of one target, newest first */
    private static List<JsonObject> targets(Store store, String collection, String targetType, int targetId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject obj : store.where(collection, "targetType", targetType)) {
            if (obj.get("targetId").getAsInt() == targetId) {
                result.add(obj);
            }
        }
        return newestFirst(result);
    }

    private static boolean mine(Req req, String collection, String targetType, JsonObject target) {
        JsonObject user = req.optUser();
        return user != null && req.store().count(collection, "targetType", targetType,
                "targetId", target.get("id"), "userId", user.get("id")) > 0;
    }

    /** a CommentItem: the comment with its writer's and the replied user's name */
    private static JsonObject commentItem(Store store, JsonObject comment) {
        JsonObject item = new JsonObject();
        int userId = comment.get("userId").getAsInt();
        int replyUserId = comment.get("replyUserId").getAsInt();
        item.addProperty("id", comment.get("id").getAsInt());
        item.addProperty("userId", userId);
        item.addProperty("userName", userField(store, userId, "nickName"));
        item.addProperty("userImage", userField(store, userId, "imagePath"));
        item.addProperty("comment", comment.get("comment").getAsString());
        item.addProperty("createdDate", millis(comment));
        item.addProperty("replyUserId", replyUserId);
        item.addProperty("replyUserName", replyUserId > 0 ? userField(store, replyUserId, "nickName") : "");
        item.addProperty("replyCommentId", comment.get("replyCommentId").getAsInt());
        return item;
    }

    /** the app reads dates as epoch milliseconds in text; the store keeps "yyyy-MM-dd HH:mm:ss" */
    private static String millis(JsonObject obj) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(obj.get("createdDate").getAsString()).getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String userField(Store store, int userId, String field) {
        JsonObject user = store.get("users", userId);
        return user == null ? "" : user.get(field).getAsString();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((JsonObject o) -> o.get("createdDate").getAsString()).reversed());
        return sorted;
    }
}
