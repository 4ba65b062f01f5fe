// Part of the stand-in for the app's back end (stubs/server): foodie endpoints
// for random photos, recipes and users.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Random photos ("youchis"), recipes, their comments/likes/favourites, follows, reports and the
 * city list. Counts and the caller's isLike/isFavorite/isFollow are computed from the store.
 */
final class FoodieApi {

    private FoodieApi() {
    }

    static void register(FakeServer server) {
        // ------------------------------------------------------------ feeds
        // pageNo; page 1 starts with the banners and holds a card of recommended users
        server.api("eater/recommend/getRecommendPageList.json", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject y : approvedNewestFirst(req.store())) {
                rows.add(youchiRow(req, y));
            }
            JsonObject page = Paging.shop(req, rows);
            if (req.pageNo() == 1) {
                JsonArray content = new JsonArray();
                for (JsonObject banner : req.store().all("foodieBanners")) {
                    JsonObject row = Store.copy(banner);
                    row.addProperty("youchiType", 3);
                    content.add(row);
                }
                JsonArray photos = page.getAsJsonArray("content");
                for (int i = 0; i < photos.size(); i++) {
                    content.add(photos.get(i));
                    if (i == 1) {
                        JsonObject card = new JsonObject();
                        card.addProperty("id", 0);
                        card.addProperty("youchiType", 4);
                        card.add("userList", recommendUsers(req, 3));
                        content.add(card);
                    }
                }
                page.add("content", content);
            }
            return page;
        });

        // token, pageNo: photos of the users I follow
        server.api("eater/follow/getFollowUserYouchi.json", req -> {
            int me = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject y : approvedNewestFirst(req.store())) {
                if (req.store().count("follows", "userId", me, "followUserId", y.get("userId").getAsInt()) > 0) {
                    rows.add(youchiRow(req, y));
                }
            }
            return Paging.shop(req, rows);
        });

        // a few users the caller does not follow yet (RecommendUser list)
        server.api("eater/recommend/getRandomUserList.json", req -> recommendUsers(req, req.intParam("pageSize", 3)));

        // ------------------------------------------------------------ details
        // youchiId, likePageSize: RandomPhoto; a view counts
        server.api("eater/details/getYouchiDetails.json", req -> {
            JsonObject y = youchi(req);
            y.addProperty("pv", y.get("pv").getAsInt() + 1);
            JsonObject vo = youchiRow(req, y);
            JsonArray likers = new JsonArray();
            for (JsonObject like : limit(newestFirst(req.store().where("likes", "targetType", "youchi"), "targetId", y), req.intParam("likePageSize", 10))) {
                JsonObject liker = new JsonObject();
                liker.addProperty("userId", like.get("userId").getAsInt());
                liker.addProperty("userImagePath", userField(req.store(), like, "imagePath"));
                likers.add(liker);
            }
            vo.add("youchiLikeList", likers);
            return vo;
        });

        // recipeId: Cheats with materials, steps and likers
        server.api("eater/details/getRecipeDetails.json", req -> {
            JsonObject r = recipe(req);
            JsonObject vo = recipeRow(req, r);
            vo.add("recipeMaterialList", r.has("recipeMaterialList") ? r.get("recipeMaterialList").deepCopy() : new JsonArray());
            vo.add("recipeStepList", r.has("recipeStepList") ? r.get("recipeStepList").deepCopy() : new JsonArray());
            JsonArray likers = new JsonArray();
            for (JsonObject like : limit(newestFirst(req.store().where("likes", "targetType", "recipe"), "targetId", r), 10)) {
                JsonObject liker = new JsonObject();
                liker.addProperty("userId", like.get("userId").getAsInt());
                liker.addProperty("userImage", userField(req.store(), like, "imagePath"));
                likers.add(liker);
            }
            vo.add("recipeLikeList", likers);
            return vo;
        });

        // youchiId, pageNo: CheatsVo of the recipes made from a photo
        server.api("eater/recipe/getRecipeListByYouchiId.json", req -> {
            int youchiId = req.intParam("youchiId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newestFirst(req.store().where("recipes", "youchiId", youchiId))) {
                rows.add(recipeRow(req, r));
            }
            return Paging.list(req, rows, "recipeList");
        });

        // ------------------------------------------------------------ comments
        for (final String type : new String[]{"youchi", "recipe"}) {
            final String cap = type.substring(0, 1).toUpperCase() + type.substring(1);
            // youchiId|recipeId, pageNo: {youchiCommentList|recipeCommentList, pageInfo}
            server.api("common/comment/get" + cap + "CommentList.json", req -> {
                int id = req.intParam(type + "Id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : newestFirst(req.store().where("comments", "targetType", type), "targetId", id)) {
                    rows.add(commentItem(req.store(), c));
                }
                return Paging.list(req, rows, type + "CommentList");
            });
            // token, youchiId|recipeId, comment, replyCommentId, replyUserId: the new CommentItem
            server.api("common/comment/save" + cap + "Comment.json", req -> {
                int userId = req.userId();
                int id = req.intParam(type + "Id");
                req.store().require(type + "s", id, "内容不存在");
                String text = req.str("comment", "");
                if (text.isEmpty()) {
                    throw ApiError.fail("评论内容不能为空");
                }
                JsonObject c = new JsonObject();
                c.addProperty("targetType", type);
                c.addProperty("targetId", id);
                c.addProperty("userId", userId);
                c.addProperty("comment", text);
                c.addProperty("replyCommentId", req.intParam("replyCommentId", 0));
                c.addProperty("replyUserId", req.intParam("replyUserId", 0));
                c.addProperty("createdDate", Store.now());
                return commentItem(req.store(), req.store().insert("comments", c));
            });
            // token, youchiCommentId|recipeCommentId: only one's own comment
            server.api("common/comment/del" + cap + "Comment.json", req -> {
                int userId = req.userId();
                JsonObject c = req.store().require("comments", req.intParam(type + "CommentId"), "评论不存在");
                if (!type.equals(c.get("targetType").getAsString())) {
                    throw ApiError.fail("评论不存在");
                }
                if (c.get("userId").getAsInt() != userId) {
                    throw ApiError.fail("只能删除自己的评论");
                }
                req.store().remove("comments", c.get("id").getAsInt());
                return 1;
            });

            // ------------------------------------------------------------ likes, favourites
            // token, youchiId|recipeId, actionType 1 like / 0 unlike: the new like count
            server.api("common/like/" + type + "LikeAction.json", req -> toggle(req, "likes", type));
            // token, youchiId|recipeId, actionType 1 add / 0 remove: the new favourite count
            server.api("common/favorite/" + type + "FavoriteAction.json", req -> toggle(req, "favorites", type));
            // youchiId|recipeId, pageNo: {userLikeList, pageInfo}
            server.api("common/like/" + type + "MoreLikeList.json", req -> {
                int id = req.intParam(type + "Id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject like : newestFirst(req.store().where("likes", "targetType", type), "targetId", id)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", like.get("userId").getAsInt());
                    row.addProperty("userName", userField(req.store(), like, "nickName"));
                    row.addProperty("youchi".equals(type) ? "userImagePath" : "userImage", userField(req.store(), like, "imagePath"));
                    row.add("createdDate", like.get("createdDate"));
                    millis(row);
                    rows.add(row);
                }
                return Paging.list(req, rows, "userLikeList");
            });
        }

        // ------------------------------------------------------------ users
        // token, followUserId, actionType 1 follow / other unfollow
        server.api("common/follow/userFollowAction.json", req -> {
            int me = req.userId();
            int other = req.intParam("followUserId");
            req.store().require("users", other, "用户不存在");
            if (other == me) {
                throw ApiError.fail("不能关注自己");
            }
            List<JsonObject> existing = new ArrayList<>();
            for (JsonObject f : req.store().where("follows", "userId", me)) {
                if (f.get("followUserId").getAsInt() == other) {
                    existing.add(f);
                }
            }
            if (req.intParam("actionType") == 1) {
                if (existing.isEmpty()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", me);
                    f.addProperty("followUserId", other);
                    f.addProperty("createdDate", Store.now());
                    req.store().insert("follows", f);
                }
            } else {
                for (JsonObject f : existing) {
                    req.store().remove("follows", f.get("id").getAsInt());
                }
            }
            return req.store().count("follows", "followUserId", other);
        });

        // userId: {appUser} with counts and isFollow
        server.api("common/userinfo/getDetailesByUserId.json", req -> {
            JsonObject user = req.store().require("users", req.intParam("userId"), "用户不存在");
            JsonObject appUser = req.store().userJson(user);
            appUser.addProperty("isFollow", isFollow(req, user.get("id").getAsInt()));
            JsonObject vo = new JsonObject();
            vo.add("appUser", appUser);
            return vo;
        });

        // userId, pageNo: {content:[FoodieHome], pageInfo}; the owner sees his unapproved photos too
        server.api("common/userinfo/getYouchiListByUserId.json", req -> {
            int userId = req.intParam("userId");
            JsonObject viewer = req.optUser();
            boolean own = viewer != null && viewer.get("id").getAsInt() == userId;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject y : newestFirst(req.store().where("youchis", "userId", userId))) {
                if (own || approved(y)) {
                    rows.add(youchiRow(req, y));
                }
            }
            return Paging.shop(req, rows);
        });

        // userId, pageNo: {recipeList:[CheatsList], pageInfo}
        server.api("common/userinfo/getRecipeListByUserId.json", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newestFirst(req.store().where("recipes", "userId", req.intParam("userId")))) {
                rows.add(recipeRow(req, r));
            }
            return Paging.list(req, rows, "recipeList");
        });

        // targetUserId (default: the caller), pageNo: {followUserList, pageInfo}
        server.api("my/follow/getMyFollowUserList.json", req -> {
            int target = req.has("targetUserId") ? req.intParam("targetUserId") : req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newestFirst(req.store().where("follows", "userId", target))) {
                JsonObject u = req.store().get("users", f.get("followUserId").getAsInt());
                if (u == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("followUserId", u.get("id").getAsInt());
                row.addProperty("followUserName", u.get("nickName").getAsString());
                row.addProperty("followUserImage", u.get("imagePath").getAsString());
                row.addProperty("followUserSignature", str(u, "signature"));
                row.addProperty("isFollow", isFollow(req, u.get("id").getAsInt()));
                rows.add(row);
            }
            return Paging.list(req, rows, "followUserList");
        });

        // targetUserId (default: the caller), pageNo: {fansUserList, pageInfo}
        server.api("my/follow/getMyFansUserList.json", req -> {
            int target = req.has("targetUserId") ? req.intParam("targetUserId") : req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newestFirst(req.store().where("follows", "followUserId", target))) {
                JsonObject u = req.store().get("users", f.get("userId").getAsInt());
                if (u == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", u.get("id").getAsInt());
                row.addProperty("nickName", u.get("nickName").getAsString());
                row.addProperty("imagePath", u.get("imagePath").getAsString());
                row.addProperty("fansId", u.get("id").getAsInt());
                row.addProperty("fansUserName", u.get("nickName").getAsString());
                row.addProperty("fansUserImage", u.get("imagePath").getAsString());
                row.addProperty("fansUserSignature", str(u, "signature"));
                row.addProperty("isFollow", isFollow(req, u.get("id").getAsInt()));
                rows.add(row);
            }
            return Paging.list(req, rows, "fansUserList");
        });

        // ------------------------------------------------------------ delete
        // token, youchiId: one's own photo, with its recipes' link, comments, likes, favourites
        server.api("my/deleter/delMyYouchi.json", req -> {
            JsonObject y = own(req, "youchis", req.intParam("youchiId"), "随手拍不存在");
            dropTarget(req.store(), "youchi", y.get("id").getAsInt());
            req.store().remove("youchis", y.get("id").getAsInt());
            return 1;
        });
        // token, recipeId
        server.api("my/deleter/delMyRecipe.json", req -> {
            JsonObject r = own(req, "recipes", req.intParam("recipeId"), "秘籍不存在");
            dropTarget(req.store(), "recipe", r.get("id").getAsInt());
            req.store().remove("recipes", r.get("id").getAsInt());
            return 1;
        });

        // ------------------------------------------------------------ report
        // token, originalType, actionId, description
        server.api("complaint/saveComplaint.json", req -> {
            int userId = req.userId();
            String description = req.str("description", "");
            if (description.isEmpty()) {
                throw ApiError.fail("举报类型不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", userId);
            c.addProperty("originalType", req.str("originalType"));
            c.addProperty("actionId", req.intParam("actionId"));
            c.addProperty("description", description);
            c.addProperty("createdDate", Store.now());
            return req.store().insert("complaints", c).get("id").getAsInt();
        });

        // ------------------------------------------------------------ publishing
        // searchName, pageSize: {cityList:[{name}]} of the stored cities whose name holds searchName
        server.api("upload/youchi/getCityList.json", req -> {
            String search = req.str("searchName", "");
            JsonArray cities = new JsonArray();
            for (JsonObject c : req.store().all("cities")) {
                if (cities.size() < req.pageSize() && c.get("name").getAsString().contains(search)) {
                    JsonObject city = new JsonObject();
                    city.addProperty("name", c.get("name").getAsString());
                    cities.add(city);
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("cityList", cities);
            return vo;
        });

        // multipart: token, materialName, description, city, longitude/latitude, file1..fileN
        server.api("upload/youchi.json", req -> {
            int userId = req.userId();
            String materialName = req.str("materialName", "");
            String description = req.str("description", "");
            if (materialName.isEmpty()) {
                throw ApiError.fail("食材名称不能为空");
            }
            if (description.isEmpty()) {
                throw ApiError.fail("随手拍内容不能为空");
            }
            TreeMap<Integer, Upload> files = numbered(req, Pattern.compile("file(\\d+)"));
            if (files.isEmpty()) {
                throw ApiError.fail("请添加照片");
            }
            JsonArray photos = new JsonArray();
            for (Upload upload : files.values()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("imagePath", "/" + req.store().saveUpload(upload));
                photo.addProperty("imageWidth", 400);
                photo.addProperty("imageHeight", 400);
                photos.add(photo);
            }
            JsonObject y = new JsonObject();
            y.addProperty("userId", userId);
            y.addProperty("youchiType", 1);
            y.addProperty("materialName", materialName);
            y.addProperty("description", description);
            y.addProperty("city", req.str("city", ""));
            y.addProperty("pv", 0);
            y.addProperty("isApprovaled", 1);
            y.addProperty("createdDate", Store.now());
            y.add("youchiPhotoList", photos);
            y.add("imagePath", photos.get(0).getAsJsonObject().get("imagePath"));
            y.addProperty("imageWidth", 400);
            y.addProperty("imageHeight", 400);
            return req.store().insert("youchis", y).get("id").getAsInt();
        });

        // multipart: token, youchiId, name, description, difficulty, min/maxSpendTime, recipeFile,
        // recipeMaterial[i].materialName/quantity, recipeStep[i].seqNo/description/file
        server.api("upload/recipe/saveRecipe.json", req -> {
            int userId = req.userId();
            JsonObject r = new JsonObject();
            r.addProperty("youchiId", req.intParam("youchiId", 0));
            r.addProperty("userId", userId);
            r.addProperty("createdDate", Store.now());
            fillRecipe(req, r, true);
            return req.store().insert("recipes", r).get("id").getAsInt();
        });

        // multipart: as saveRecipe with recipeId and recipeStep[i].id; files only for new pictures
        server.api("upload/recipe/editRecipe.json", req -> {
            JsonObject r = own(req, "recipes", req.intParam("recipeId"), "秘籍不存在");
            fillRecipe(req, r, false);
            return r.get("id").getAsInt();
        });
    }

    // ---------------------------------------------------------------- publishing helpers

    /** writes a recipe's fields, materials and steps from the request; isNew: all pictures required */
    private static void fillRecipe(Req req, JsonObject r, boolean isNew) {
        String name = req.str("name", "");
        if (name.isEmpty()) {
            throw ApiError.fail("秘籍名字不能为空");
        }
        JsonArray materials = new JsonArray();
        for (int i = 1; req.has("recipeMaterial[" + i + "].materialName"); i++) {
            JsonObject m = new JsonObject();
            m.addProperty("materialId", i);
            m.addProperty("materialName", req.str("recipeMaterial[" + i + "].materialName"));
            m.addProperty("quantity", req.str("recipeMaterial[" + i + "].quantity", ""));
            materials.add(m);
        }
        if (materials.size() == 0) {
            throw ApiError.fail("材料不能为空");
        }
        JsonArray oldSteps = r.has("recipeStepList") ? r.getAsJsonArray("recipeStepList") : new JsonArray();
        JsonArray steps = new JsonArray();
        for (int i = 1; req.has("recipeStep[" + i + "].description"); i++) {
            JsonObject step = new JsonObject();
            // an edited step keeps its id and, without a new file, its picture
            JsonObject old = null;
            int stepId = req.intParam("recipeStep[" + i + "].id", 0);
            for (JsonElement e : oldSteps) {
                if (!isNew && stepId != 0 && e.getAsJsonObject().get("id").getAsInt() == stepId) {
                    old = e.getAsJsonObject();
                }
            }
            step.addProperty("id", old != null ? stepId : i);
            step.addProperty("seqNo", i);
            step.addProperty("description", req.str("recipeStep[" + i + "].description"));
            Upload file = req.file("recipeStep[" + i + "].file");
            if (file != null) {
                step.addProperty("imagePath", "/" + req.store().saveUpload(file));
            } else if (old != null) {
                step.add("imagePath", old.get("imagePath"));
            } else {
                throw ApiError.fail("步骤图片不能为空");
            }
            step.addProperty("imageWidth", 400);
            step.addProperty("imageHeight", 300);
            steps.add(step);
        }
        if (steps.size() == 0) {
            throw ApiError.fail("步骤不能为空");
        }
        Upload cover = req.file("recipeFile");
        if (cover != null) {
            r.addProperty("imagePath", "/" + req.store().saveUpload(cover));
            r.addProperty("imageWidth", 400);
            r.addProperty("imageHeight", 300);
        } else if (isNew) {
            throw ApiError.fail("封面照不能为空");
        }
        r.addProperty("name", name);
        r.addProperty("description", req.str("description", ""));
        r.addProperty("difficulty", req.str("difficulty", ""));
        r.addProperty("minSpendTime", req.intParam("minSpendTime", 0));
        r.addProperty("maxSpendTime", req.intParam("maxSpendTime", 0));
        r.add("recipeMaterialList", materials);
        r.add("recipeStepList", steps);
    }

    // Uploaded pictures are answered as "/upload/...": the app sends such a path again without
    // the file when a recipe is edited and the picture is kept.

    /** the request's files whose field matches pattern (group 1 = number), in number order */
    private static TreeMap<Integer, Upload> numbered(Req req, Pattern pattern) {
        TreeMap<Integer, Upload> files = new TreeMap<>();
        for (Upload upload : req.files().values()) {
            Matcher m = pattern.matcher(upload.field);
            if (m.matches()) {
                files.put(Integer.parseInt(m.group(1)), upload);
            }
        }
        return files;
    }

    // ---------------------------------------------------------------- rows

    private static JsonObject youchi(Req req) {
        return req.store().require("youchis", req.intParam("youchiId"), "随手拍不存在");
    }

    private static JsonObject recipe(Req req) {
        return req.store().require("recipes", req.intParam("recipeId"), "秘籍不存在");
    }

    /** FoodieHome/RandomPhoto fields of a stored photo, with counts and the caller's flags */
    static JsonObject youchiRow(Req req, JsonObject y) {
        Store store = req.store();
        int id = y.get("id").getAsInt();
        JsonObject row = Store.copy(y);
        millis(row);
        JsonObject user = store.get("users", y.get("userId").getAsInt());
        row.addProperty("userName", user == null ? "" : user.get("nickName").getAsString());
        row.addProperty("userImage", user == null ? "" : user.get("imagePath").getAsString());
        row.addProperty("signature", user == null ? "" : str(user, "signature"));
        if (!row.has("youchiPhotoList")) {
            JsonArray photos = new JsonArray();
            JsonObject photo = new JsonObject();
            photo.add("imagePath", y.get("imagePath"));
            photo.add("imageWidth", y.get("imageWidth"));
            photo.add("imageHeight", y.get("imageHeight"));
            photos.add(photo);
            row.add("youchiPhotoList", photos);
        }
        JsonArray recipes = new JsonArray();
        for (JsonObject r : newestFirst(store.where("recipes", "youchiId", id))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", r.get("id").getAsInt());
            item.add("imagePath", r.get("imagePath"));
            recipes.add(item);
        }
        row.add("recipeList", recipes);
        row.addProperty("recipeCount", recipes.size());
        row.addProperty("likeCount", store.count("likes", "targetType", "youchi", "targetId", id));
        row.addProperty("commentCount", store.count("comments", "targetType", "youchi", "targetId", id));
        row.addProperty("isLike", mine(req, "likes", "youchi", id));
        row.addProperty("isFavorite", mine(req, "favorites", "youchi", id));
        return row;
    }

    /** Cheats/CheatsList fields of a stored recipe, without materials and steps */
    static JsonObject recipeRow(Req req, JsonObject r) {
        Store store = req.store();
        int id = r.get("id").getAsInt();
        JsonObject row = Store.copy(r);
        row.remove("recipeMaterialList");
        row.remove("recipeStepList");
        millis(row);
        JsonObject user = store.get("users", r.get("userId").getAsInt());
        row.addProperty("userName", user == null ? "" : user.get("nickName").getAsString());
        row.addProperty("userImage", user == null ? "" : user.get("imagePath").getAsString());
        row.addProperty("likeCount", store.count("likes", "targetType", "recipe", "targetId", id));
        row.addProperty("commentCount", store.count("comments", "targetType", "recipe", "targetId", id));
        row.addProperty("isLike", mine(req, "likes", "recipe", id));
        row.addProperty("isFavorite", mine(req, "favorites", "recipe", id));
        return row;
    }

    private static JsonObject commentItem(Store store, JsonObject c) {
        JsonObject item = Store.copy(c);
        item.remove("targetType");
        item.remove("targetId");
        millis(item);
        item.addProperty("userName", userField(store, c, "nickName"));
        item.addProperty("userImage", userField(store, c, "imagePath"));
        JsonObject reply = store.get("users", c.get("replyUserId").getAsInt());
        item.addProperty("replyUserName", reply == null ? "" : reply.get("nickName").getAsString());
        return item;
    }

    /** RecommendUser rows: users other than the caller whom the caller does not follow, shuffled */
    private static JsonArray recommendUsers(Req req, int max) {
        JsonObject viewer = req.optUser();
        List<JsonObject> users = req.store().all("users");
        Collections.shuffle(users);
        JsonArray result = new JsonArray();
        for (JsonObject u : users) {
            int id = u.get("id").getAsInt();
            if (result.size() >= max || (viewer != null && viewer.get("id").getAsInt() == id) || isFollow(req, id) == 1) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("nickName", u.get("nickName").getAsString());
            row.addProperty("imagePath", u.get("imagePath").getAsString());
            row.addProperty("signature", str(u, "signature"));
            row.addProperty("isFollow", 0);
            result.add(row);
        }
        return result;
    }

    // ---------------------------------------------------------------- rules

    /** adds (actionType 1) or removes (0) the caller's like/favourite; answers the new count */
    private static int toggle(Req req, String collection, String type) {
        int userId = req.userId();
        int id = req.intParam(type + "Id");
        req.store().require(type + "s", id, "内容不存在");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : req.store().where(collection, "userId", userId)) {
            if (Store.matches(o, "targetType", type) && Store.matches(o, "targetId", id)) {
                mine.add(o);
            }
        }
        if (req.intParam("actionType") == 1) {
            if (mine.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("targetType", type);
                o.addProperty("targetId", id);
                o.addProperty("userId", userId);
                o.addProperty("createdDate", Store.now());
                req.store().insert(collection, o);
            }
        } else {
            for (JsonObject o : mine) {
                req.store().remove(collection, o.get("id").getAsInt());
            }
        }
        return req.store().count(collection, "targetType", type, "targetId", id);
    }

    /** the stored object if the caller owns it */
    private static JsonObject own(Req req, String collection, int id, String missing) {
        int userId = req.userId();
        JsonObject obj = req.store().require(collection, id, missing);
        if (obj.get("userId").getAsInt() != userId) {
            throw ApiError.fail("只能操作自己发布的内容");
        }
        return obj;
    }

    /** drops the comments, likes and favourites of a deleted photo or recipe */
    private static void dropTarget(Store store, String type, int id) {
        for (String collection : new String[]{"comments", "likes", "favorites"}) {
            for (JsonObject o : store.where(collection, "targetType", type)) {
                if (Store.matches(o, "targetId", id)) {
                    store.remove(collection, o.get("id").getAsInt());
                }
            }
        }
    }

    private static int mine(Req req, String collection, String type, int id) {
        JsonObject viewer = req.optUser();
        if (viewer == null) {
            return 0;
        }
        return req.store().count(collection, "targetType", type, "targetId", id, "userId", viewer.get("id").getAsInt()) > 0 ? 1 : 0;
    }

    private static int isFollow(Req req, int userId) {
        JsonObject viewer = req.optUser();
        if (viewer == null) {
            return 0;
        }
        return req.store().count("follows", "userId", viewer.get("id").getAsInt(), "followUserId", userId) > 0 ? 1 : 0;
    }

    private static boolean approved(JsonObject y) {
        return !y.has("isApprovaled") || y.get("isApprovaled").getAsInt() == 1;
    }

    private static List<JsonObject> approvedNewestFirst(Store store) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject y : newestFirst(store.all("youchis"))) {
            if (approved(y)) {
                result.add(y);
            }
        }
        return result;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createdDate")).reversed());
        return list;
    }

    /** objects of list whose targetId is the object's id, newest first */
    private static List<JsonObject> newestFirst(List<JsonObject> list, String field, Object value) {
        List<JsonObject> result = new ArrayList<>();
        Object v = value instanceof JsonObject ? ((JsonObject) value).get("id").getAsInt() : value;
        for (JsonObject o : list) {
            if (Store.matches(o, field, v)) {
                result.add(o);
            }
        }
        return newestFirst(result);
    }

    private static List<JsonObject> limit(List<JsonObject> list, int max) {
        return list.size() > max ? new ArrayList<>(list.subList(0, max)) : list;
    }

    /** createdDate as epoch millis in text, the form the app's DateUtil reads */
    private static void millis(JsonObject o) {
        String date = str(o, "createdDate");
        try {
            o.addProperty("createdDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()));
        } catch (ParseException e) {
            // already millis or empty
        }
    }

    private static String userField(Store store, JsonObject o, String field) {
        JsonObject user = store.get("users", o.get("userId").getAsInt());
        return user == null ? "" : str(user, field);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
