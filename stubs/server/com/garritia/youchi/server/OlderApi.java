// Part of the stand-in for the app's back end (stubs/server): older endpoints.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The endpoints of the older screens (HttpEngine's older form request(context, path, Class,
 * params, listener) and SimpleHttpUtil.uploadFile). They answer from the same store as the current
 * version's: a recipe is seed.json's recipe, a photo (随手拍 / 分享 / 跟做) a youchi, and likes,
 * favourites, comments and follows are seed.json's collections; what only the older screens show
 * (categories, materials, states, assistants, skills, knowledge, tasks, questions...) is in
 * seed-older.json.
 * <p>
 * Shapes are the older VOs': vo.serverobj.Recipe / Youchi / AppUser / UserMessage ... and pages
 * {content:[...], lastPage} (plus totalElements, totalPages, number, size, firstPage). A page
 * starts at the item "firstId" when the caller sends it (so that new items do not shift it),
 * then "pageNo" (1-based) and "pageSize" (default 10) cut it. Flags for the caller (clickLike,
 * isFavorite, isFollow) come from the token, which HttpEngine adds to every request of a
 * logged-in user; an action needs it (806 without a valid one). SimpleHttpUtil sends its text
 * values URL-encoded (and "loginId" beside the token): those endpoints decode them once more.
 */
final class OlderApi {

    private OlderApi() {
    }

    static void register(FakeServer server) {
        users(server);
        recipes(server);
        youchis(server);
        mine(server);
        catalogue(server);
        states(server);
        uploads(server);
    }

    // ================================================================ users

    private static void users(FakeServer server) {
        // UserActivity: token -> AppUser
        server.api("appUser/getUserInfo.json", req -> appUser(req, req.user()));

        // UserSimpleInfoActivity: token, otherUserId -> AppUser with isFollow
        server.api("appUser/getOtherUserInfo.json", req ->
                appUser(req, req.store().require("users", id(req, "otherUserId"), "用户不存在")));

        // FindFoodieActivity (AppUserVo), FoodieHomeFragment's adapter (RecommendAppUserList):
        // token, pageNo -> {content:[AppUser], lastPage}; most fans first, the caller left out
        server.api("appUser/getHotUserList.json", req -> {
            Store store = req.store();
            JsonObject me = req.optUser();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : store.all("users")) {
                if (me == null || intOf(user, "id") != intOf(me, "id")) {
                    users.add(appUser(req, user));
                }
            }
            Collections.sort(users, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int byFans = Integer.compare(intOf(b, "fansCount"), intOf(a, "fansCount"));
                    return byFans != 0 ? byFans : Integer.compare(intOf(a, "id"), intOf(b, "id"));
                }
            });
            return page(req, users);
        });

        // FindFoodie, UserSimpleInfo, MyFansAndMyFollow, FoodHomeUserAdapter: token, followUserId,
        // actionType 1 follow / 0 unfollow -> the followed user's AppUser (isFollow, fansCount)
        server.api("appUser/followAction", req -> {
            Store store = req.store();
            int me = req.userId();
            JsonObject other = store.require("users", id(req, "followUserId"), "用户不存在");
            int otherId = intOf(other, "id");
            if (otherId == me) {
                throw ApiError.fail("不能关注自己");
            }
            boolean follow = action(req);
            List<JsonObject> rows = rows(store, "follows", "userId", me, "followUserId", otherId);
            if (follow && rows.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("followUserId", otherId);
                row.addProperty("createdDate", Store.now());
                store.insert("follows", row);
            } else if (!follow) {
                removeAll(store, "follows", rows);
            }
            return appUser(req, other);
        });

        // MyFansAndMyFollowActivity: token, pageNo -> {content:[UserFollow], lastPage}
        server.api("appUser/getFansUserList", req -> followPage(req, "followUserId", "userId"));
        server.api("appUser/getFollowUserList", req -> followPage(req, "userId", "followUserId"));

        // UserMessageSetActivity: token and one of nickName, sex, birthDay, signature, email, phone
        // -> UserVo {token, appUser, regedAppUser}
        server.api("appUser/savePersonalInfo.json", req -> {
            JsonObject user = req.user();
            boolean changed = false;
            for (String field : new String[]{"nickName", "sex", "birthDay", "signature", "email", "phone"}) {
                if (req.params().containsKey(field)) {
                    String value = req.params().get(field).trim();
                    if (field.equals("nickName") && value.isEmpty()) {
                        throw ApiError.fail("昵称不能为空");
                    }
                    if (field.equals("sex") && !value.equals("0") && !value.equals("1")) {
                        throw ApiError.fail("性别不正确");
                    }
                    if (field.equals("phone") && !value.matches("1\\d{10}")) {
                        throw ApiError.fail("手机号格式不正确");
                    }
                    user.addProperty(field, value);
                    changed = true;
                }
            }
            if (!changed) {
                throw ApiError.fail("没有要修改的信息");
            }
            return AccountApi.userVo(req.store(), user, req.token());
        });

        // UserMessageSetActivity (HttpEngine.upload): token, file personalPhoto -> UserVo
        server.api("appUser/savePersonalPhoto.json", req -> {
            JsonObject user = req.user();
            Upload photo = req.file("personalPhoto");
            if (photo == null && !req.files().isEmpty()) {
                photo = req.files().values().iterator().next();
            }
            if (photo == null || photo.bytes.length == 0) {
                throw ApiError.fail("请选择头像");
            }
            user.addProperty("imagePath", req.store().saveUpload(photo));
            return AccountApi.userVo(req.store(), user, req.token());
        });

        // ShareUtils and the share buttons: token -> {shareCount}: the caller's successful shares
        server.api("appUser/shareSuccess", req -> {
            int me = req.userId();
            JsonObject share = new JsonObject();
            share.addProperty("userId", me);
            share.addProperty("createdDate", Store.now());
            req.store().insert("shares", share);
            JsonObject result = new JsonObject();
            result.addProperty("shareCount", req.store().count("shares", "userId", me));
            return result;
        });

        // MyPrivatePhoneActivity: loginId (the new phone); the code goes to stdout like an SMS
        server.api("register/getSmsCode.json", AccountApi::sendSmsCode);
    }

    // ================================================================ recipes

    private static void recipes(FakeServer server) {
        // FindFoodieHomeDetails, FollowDoStep, ProductFruit: recipeId -> Recipe with its steps,
        // materials, likes and the latest comments
        server.api("recipe/details.json", req -> recipe(req, recipeOf(req, "recipeId"), true));

        // FindSpecialDrink, ProductFruit, StateListAdapter: token, recipeId, actionType 1 like /
        // 0 unlike -> the recipe's like count (text)
        server.api("recipe/likeAction.json", req -> {
            JsonObject recipe = recipeOf(req, "recipeId");
            toggle(req, "likes", "recipe", intOf(recipe, "id"), action(req));
            return String.valueOf(req.store().count("likes", "targetType", "recipe", "targetId", intOf(recipe, "id")));
        });

        // FindSpecialDrink, ProductFruit, MyCollect: token, recipeId, actionType 1 / 0
        // -> {recipeId, isFavorite, favoriteCount}
        server.api("appUser/favoriteAction.json", req -> {
            JsonObject recipe = recipeOf(req, "recipeId");
            int id = intOf(recipe, "id");
            boolean on = action(req);
            toggle(req, "favorites", "recipe", id, on);
            JsonObject result = new JsonObject();
            result.addProperty("recipeId", id);
            result.addProperty("isFavorite", on ? 1 : 0);
            result.addProperty("favoriteCount", req.store().count("favorites", "targetType", "recipe", "targetId", id));
            return result;
        });

        // CommentActivity: recipeId, pageNo, firstId -> {content:[RecipeComment], lastPage}, newest first
        server.api("recipe/getRecipeCommentByRecipeId.json", req -> {
            JsonObject recipe = recipeOf(req, "recipeId");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : newestFirst(rows(req.store(), "comments", "targetType", "recipe", "targetId", intOf(recipe, "id")))) {
                comments.add(comment(req.store(), c));
            }
            return page(req, comments);
        });

        // CommentReplyActivity (and the comment box of the recipe): token, recipeId, comment,
        // replyCommentId, replyUserId -> the stored RecipeComment
        server.api("recipe/saveComment.json", req -> {
            JsonObject user = req.user();
            JsonObject recipe = recipeOf(req, "recipeId");
            JsonObject c = newComment(req, user, "recipe", intOf(recipe, "id"));
            return comment(req.store(), c);
        });

        // AskActivity: token, recipeId, description, qaId (the question answered), replyUserId
        // -> the stored question/answer; a question goes to the recipe's author
        server.api("recipe/saveQa.json", req -> {
            Store store = req.store();
            int me = req.userId();
            JsonObject recipe = recipeOf(req, "recipeId");
            String text = req.str("description", "");
            if (text.isEmpty()) {
                throw ApiError.fail("内容不能为空");
            }
            int qaId = optId(req, "qaId", 0);
            JsonObject question = qaId > 0 ? store.require("qas", qaId, "问题不存在") : null;
            int replyUserId = optId(req, "replyUserId", 0);
            if (replyUserId <= 0) {
                replyUserId = question != null ? intOf(question, "userId") : intOf(recipe, "userId");
            }
            if (replyUserId == me) {
                throw ApiError.fail("不能向自己提问");
            }
            store.require("users", replyUserId, "用户不存在");
            JsonObject qa = new JsonObject();
            qa.addProperty("recipeId", intOf(recipe, "id"));
            qa.addProperty("userId", me);
            qa.addProperty("replyUserId", replyUserId);
            qa.addProperty("qaId", question != null ? intOf(question, "id") : 0);
            qa.addProperty("description", text);
            qa.addProperty("createdDate", Store.now());
            return Store.copy(store.insert("qas", qa));
        });

        // MyAskActivity: token, pageNo, firstId -> {content:[UserMessage]}: questions others asked
        // me (tab 提问) and answers others gave me (tab 解答); pushUser = who wrote it
        server.api("recipe/getMyQaByToken.json", req -> qaPage(req, true));
        server.api("recipe/getMyAnswersByToken.json", req -> qaPage(req, false));

        // MyFruitListActivity: token, pageNo, firstId -> RecipeVo of my recipes (also unapproved)
        server.api("recipe/getRecipeByUserId.json", req ->
                page(req, recipeList(req, newestFirst(req.store().where("recipes", "userId", req.userId())), false)));

        // UserFruitListActivity: otherUserId, pageNo, firstId -> RecipeVo of that user's approved recipes
        server.api("recipe/getRecipeListByOtherUserId", req -> {
            int other = intOf(req.store().require("users", id(req, "otherUserId"), "用户不存在"), "id");
            return page(req, recipeList(req, approved(newestFirst(req.store().where("recipes", "userId", other))), false));
        });

        // MyFruitListActivity: token, recipeId -> {id}: my recipe with its likes, favourites,
        // comments, tasks and questions; its share photo goes too
        server.api("recipe/deleteRecipe.json", req -> {
            Store store = req.store();
            JsonObject recipe = recipeOf(req, "recipeId");
            if (intOf(recipe, "userId") != req.userId()) {
                throw ApiError.fail("只能删除自己的秘籍");
            }
            int id = intOf(recipe, "id");
            for (String coll : new String[]{"likes", "favorites", "comments"}) {
                removeAll(store, coll, rows(store, coll, "targetType", "recipe", "targetId", id));
            }
            removeAll(store, "recipeTasks", store.where("recipeTasks", "recipeId", id));
            removeAll(store, "qas", store.where("qas", "recipeId", id));
            removeAll(store, "recipeDetails", store.where("recipeDetails", "recipeId", id));
            for (JsonObject youchi : store.where("youchis", "recipeId", id)) {
                if ("2".equals(str(youchi, "youchiType"))) {
                    deleteYouchi(store, youchi);
                } else {
                    // a 跟做 photo stays, as a plain 随手拍
                    youchi.addProperty("youchiType", 1);
                    youchi.remove("recipeId");
                }
            }
            store.remove("recipes", id);
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            return result;
        });

        // ProductFruitActivity: token, recipeId, actionType 1 add / 0 drop -> the RecipeTask
        server.api("recipe/createTask.json", req -> {
            Store store = req.store();
            int me = req.userId();
            JsonObject recipe = recipeOf(req, "recipeId");
            int recipeId = intOf(recipe, "id");
            List<JsonObject> open = rows(store, "recipeTasks", "userId", me, "recipeId", recipeId, "status", 0);
            if (action(req)) {
                if (!open.isEmpty()) {
                    throw ApiError.fail("已经添加过这个料理任务了");
                }
                JsonObject task = new JsonObject();
                task.addProperty("userId", me);
                task.addProperty("recipeId", recipeId);
                task.addProperty("status", 0);
                task.addProperty("createdDate", Store.now());
                return task(req, store.insert("recipeTasks", task));
            }
            if (open.isEmpty()) {
                throw ApiError.fail("没有这个料理任务");
            }
            removeAll(store, "recipeTasks", open);
            return task(req, open.get(0));
        });

        // MyTaskCardActivity: token, status (0 to do, 1 done, anything else: all), pageNo, firstId
        // -> {content:[RecipeTask {id, recipeId, status, recipe}], lastPage}
        server.api("appUser/getTaskListByUserId.json", req -> {
            String status = req.str("status", "");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject task : newestFirst(req.store().where("recipeTasks", "userId", req.userId()))) {
                if (!status.equals("0") && !status.equals("1") || status.equals(str(task, "status"))) {
                    JsonObject json = task(req, task);
                    if (json != null) {
                        tasks.add(json);
                    }
                }
            }
            return page(req, tasks);
        });

        // PrivateCustomizationFragment: stateIds ("1,2"), city, pageNo -> RecipeList of the recipes
        // of those states, most matching states first (matchCount); all recipes without states
        server.api("recipe/getRecommendRecipeList.json", req -> {
            Store store = req.store();
            List<Integer> stateIds = idList(req.str("stateIds", ""));
            Map<Integer, Integer> matches = new LinkedHashMap<>();
            for (JsonObject recipe : approved(newestFirst(store.all("recipes")))) {
                int n = 0;
                for (int stateId : stateIds) {
                    JsonObject state = store.get("states", stateId);
                    if (state != null && ids(state, "recipeIds").contains(intOf(recipe, "id"))) {
                        n++;
                    }
                }
                if (stateIds.isEmpty() || n > 0) {
                    matches.put(intOf(recipe, "id"), n);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : matches.entrySet()) {
                JsonObject json = recipe(req, store.get("recipes", e.getKey()), false);
                json.addProperty("matchCount", e.getValue());
                list.add(json);
            }
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(intOf(b, "matchCount"), intOf(a, "matchCount"));
                }
            });
            return page(req, list);
        });
    }

    // ================================================================ photos (youchis)

    private static void youchis(FakeServer server) {
        // FoodieHomeFragment: token, pageNo, firstId -> FooditHomeList {content:[Youchi], lastPage}:
        // approved photos and the caller's own, newest first
        server.api("youchi/getYouchiList.json", req -> {
            JsonObject me = req.optUser();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject youchi : newestFirst(req.store().all("youchis"))) {
                if (intOf(youchi, "isApprovaled") == 1 || me != null && intOf(youchi, "userId") == intOf(me, "id")) {
                    list.add(youchi(req, youchi));
                }
            }
            return page(req, list);
        });

        // FoodieHomeDetailsActivity: token, youchiId -> Youchi (counts a view)
        server.api("youchi/getReadilyBeatOrFollowRecipeDetail.json", req -> {
            JsonObject youchi = youchiOf(req, "youchiId");
            youchi.addProperty("pv", intOf(youchi, "pv") + 1);
            return youchi(req, youchi);
        });

        // FoodieHomeDetailsActivity: youchiId, pageNo -> YouchiCommentList, oldest first
        server.api("youchi/getCommentListByYouchiId.json", req -> {
            JsonObject youchi = youchiOf(req, "youchiId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(req.store(), "comments", "targetType", "youchi", "targetId", intOf(youchi, "id"))) {
                list.add(comment(req.store(), c));
            }
            return page(req, list);
        });

        // FoodieHomeDetailsActivity: token, youchiId, comment (replyCommentId, replyUserId) -> YouchiComment
        server.api("youchi/saveComment.json", req -> {
            JsonObject user = req.user();
            JsonObject youchi = youchiOf(req, "youchiId");
            return comment(req.store(), newComment(req, user, "youchi", intOf(youchi, "id")));
        });

        // YouchiCommentAdapter, FoodHomeRecommendAdapter: token, youchiId, actionType 1 / 0
        // -> {youchiId, clickLike, likeCount}
        server.api("youchi/likeAction.json", req -> {
            JsonObject youchi = youchiOf(req, "youchiId");
            int id = intOf(youchi, "id");
            boolean on = action(req);
            toggle(req, "likes", "youchi", id, on);
            JsonObject result = new JsonObject();
            result.addProperty("youchiId", id);
            result.addProperty("clickLike", on ? 1 : 0);
            result.addProperty("likeCount", req.store().count("likes", "targetType", "youchi", "targetId", id));
            return result;
        });

        // MyRandomPhotoActivity: token, youchiId -> {id}: my photo with its likes, comments, favourites
        server.api("youchi/delReadilyBeat.json", req -> {
            JsonObject youchi = youchiOf(req, "youchiId");
            if (intOf(youchi, "userId") != req.userId()) {
                throw ApiError.fail("只能删除自己的随手拍");
            }
            deleteYouchi(req.store(), youchi);
            JsonObject result = new JsonObject();
            result.addProperty("id", intOf(youchi, "id"));
            return result;
        });

        // MyRandomPhotoActivity: token, pageNo, firstId -> YouchiVo of my 随手拍 (type 1)
        server.api("appUser/getReadilyBeatByUserId.json", req ->
                page(req, youchiList(req, req.userId(), false)));

        // UserRandomPhotoActivity: otherUserId, pageNo, firstId -> YouchiVo of that user's approved 随手拍
        server.api("appUser/getReadilyBeatByOtherUserId", req -> {
            int other = intOf(req.store().require("users", id(req, "otherUserId"), "用户不存在"), "id");
            return page(req, youchiList(req, other, true));
        });
    }

    // ================================================================ my lists

    private static void mine(FakeServer server) {
        // MyCollectActivity: token, pageNo, firstId -> UserFavoriteVo {content:[{id, recipe}]}
        // (id = the favourite's own id)
        server.api("appUser/getfavoriteByUserId.json", req -> {
            Store store = req.store();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject fav : newestFirst(rows(store, "favorites", "userId", req.userId(), "targetType", "recipe"))) {
                JsonObject recipe = store.get("recipes", intOf(fav, "targetId"));
                if (recipe != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", intOf(fav, "id"));
                    row.addProperty("createdDate", str(fav, "createdDate"));
                    row.add("recipe", recipe(req, recipe, false));
                    list.add(row);
                }
            }
            return page(req, list);
        });

        // MyCommentActivity: token, pageNo, firstId -> UserMessageVo of my comments on recipes /
        // photos: {id, message (the comment), createdDate, pushUser (me, at the comment's date),
        // recipe | youchi}
        server.api("appUser/getRecipeCommentByToken.json", req -> myComments(req, "recipe"));
        server.api("appUser/getYouchiCommentByToken.json", req -> myComments(req, "youchi"));

        // MyGoodActivity: token, pageNo, firstId -> UserMessageVo of what I liked: {id, createdDate,
        // recipe + user (its author) | youchi + pushUser (its poster, at the post's date)}
        server.api("appUser/getRecipeLikeByToken", req -> myLikes(req, "recipe"));
        server.api("appUser/getYouchiLikeByToken.json", req -> myLikes(req, "youchi"));

        // MyNotificationActivity: token, pageNo, firstId -> UserMessageVo {id, title, message,
        // createdDate}: system messages, new fans, comments, likes and questions on my things
        server.api("appUser/getMessageListByUserId.json", req -> page(req, notifications(req)));
    }

    // ================================================================ categories, materials, wiki

    private static void catalogue(FakeServer server) {
        // YouChiFragment: the banner -> [Ad {id, title, imagePath, originalAction (a web page)}]
        server.api("ad/list.json", req -> {
            List<JsonObject> ads = new ArrayList<>(req.store().all("youchiAds"));
            Collections.sort(ads, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(intOf(a, "seqNo"), intOf(b, "seqNo"));
                }
            });
            JsonArray result = new JsonArray();
            for (JsonObject ad : ads) {
                JsonObject json = new JsonObject();
                json.addProperty("id", intOf(ad, "id"));
                json.addProperty("title", str(ad, "title"));
                json.addProperty("imagePath", str(ad, "imagePath"));
                json.addProperty("originalAction", "http://" + req.server().address() + "/h5/" + str(ad, "page"));
                result.add(json);
            }
            return result;
        });

        // YouChiFragment: the six entries' pictures, each the picture of what the entry shows first
        server.api("category/getYouchiCategoryList.json", req -> {
            Store store = req.store();
            JsonObject result = new JsonObject();
            result.add("assistantHeader", header(firstOf(store.all("assistants")), "imagePath"));
            JsonObject hottest = null;
            for (JsonObject user : store.all("users")) {
                if (hottest == null || store.count("follows", "followUserId", intOf(user, "id"))
                        > store.count("follows", "followUserId", intOf(hottest, "id"))) {
                    hottest = user;
                }
            }
            result.add("hotuserHeader", header(hottest, "imagePath"));
            result.add("recipeCategoryHeader", header(firstOf(store.all("recipeCategories")), "imagePath"));
            result.add("knowledgeHeader", header(firstOf(newestFirst(store.all("knowledges"))), "imagePath"));
            result.add("specialHeader", header(firstOf(newestFirst(store.all("skills"))), "imagePath"));
            JsonObject good = firstOf(newestFirst(store.all("goodMaterials")));
            result.add("goodMaterialHeader", header(good == null ? null : store.get("materials", intOf(good, "materialId")), "imagePath"));
            return result;
        });

        // FindActivity: -> [RecipeCategory {id, name, description, imagePath, recipeCount}]
        server.api("category/getRecipeCategoryList.json", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject category : req.store().all("recipeCategories")) {
                JsonObject json = Store.copy(category);
                json.addProperty("recipeCount", recipesOfCategory(req.store(), intOf(category, "id")).size());
                result.add(json);
            }
            return result;
        });

        // FindSpecialDrinkActivity: categoryId, pageNo, firstId -> RecipeVo of the category
        server.api("category/getRecipeListByCategoryId.json", req -> {
            JsonObject category = req.store().require("recipeCategories", id(req, "categoryId"), "分类不存在");
            return page(req, recipeList(req, recipesOfCategory(req.store(), intOf(category, "id")), false));
        });

        // GoodMaterialActivity: pageNo -> GoodMaterialVo {content:[GoodMaterial], lastPage}
        server.api("category/getGoodMaterialList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject good : newestFirst(req.store().all("goodMaterials"))) {
                JsonObject material = req.store().get("materials", intOf(good, "materialId"));
                JsonObject json = new JsonObject();
                json.addProperty("id", intOf(good, "id"));
                json.addProperty("title", str(good, "title"));
                json.addProperty("description", str(good, "description"));
                json.addProperty("imagePath", material == null ? null : str(material, "imagePath"));
                json.addProperty("materialId", intOf(good, "materialId"));
                json.addProperty("originalAction", webPage(good));
                json.addProperty("createdDate", str(good, "createdDate"));
                list.add(json);
            }
            return page(req, list);
        });

        // AddFoodActivity: name (part of it) -> [FoodVo {id, name}] of the materials
        server.api("material/getMaterialByName", req -> {
            String name = req.str("name", "");
            JsonArray result = new JsonArray();
            if (!name.isEmpty()) {
                for (JsonObject material : req.store().all("materials")) {
                    if (str(material, "name").contains(name)) {
                        JsonObject json = new JsonObject();
                        json.addProperty("id", intOf(material, "id"));
                        json.addProperty("name", str(material, "name"));
                        result.add(json);
                    }
                }
            }
            return result;
        });

        // ProductSingleActivity: materialId -> Material with the recipes that use it (recipeList)
        server.api("material/getMaterialDetails", req ->
                material(req, req.store().require("materials", id(req, "materialId"), "食材不存在"), true));

        // HelperActivity: -> [Assistant {id, name, description, imagePath, imageIconPath}]
        server.api("assistant/getAllAssistants.json", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject assistant : req.store().all("assistants")) {
                result.add(assistant(assistant));
            }
            return result;
        });

        // HelperStateActivity: assistantId, type 0 materials / 1 recipes, pageNo -> AssistantNewVo
        // {assistant, materialAssistantPage | recipeAssistantPage: {content:[{id, assistantId,
        // materialId, material} | {id, assistantId, recipeId, recipe}], lastPage}}
        server.api("assistant/getAssistantDetailsByType.json", req -> {
            Store store = req.store();
            JsonObject assistant = store.require("assistants", id(req, "assistantId"), "小助手不存在");
            int type = optId(req, "type", 0);
            List<JsonObject> items = new ArrayList<>();
            for (int id : ids(assistant, type == 1 ? "recipeIds" : "materialIds")) {
                JsonObject target = store.get(type == 1 ? "recipes" : "materials", id);
                if (target == null || type == 1 && !isApproved(target)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("assistantId", intOf(assistant, "id"));
                if (type == 1) {
                    row.addProperty("recipeId", id);
                    row.add("recipe", recipe(req, target, false));
                } else {
                    row.addProperty("materialId", id);
                    row.add("material", material(req, target, false));
                }
                items.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("assistant", assistant(assistant));
            result.add(type == 1 ? "recipeAssistantPage" : "materialAssistantPage", page(req, items));
            return result;
        });

        // GetNewSkillActivity: token, pageNo, firstId -> SkillVo; the right menu: my favourites
        // {content:[{id, skill}]}; skill/favoriteAction: token, skillId, actionType 1 / 0
        wiki(server, "skill/getAllSkill.json", "skill/getFavoriteList.json", "skill/favoriteAction",
                "skills", "skill", "skillId");
        // HealthWikiActivity: the same for knowledge (knowledgeId)
        wiki(server, "knowledge/getList.json", "knowledge/getFavoriteList.json", "knowledge/favoriteAction.json",
                "knowledges", "knowledge", "knowledgeId");
    }

    private static void wiki(FakeServer server, String listPath, String favouritesPath, String actionPath,
                             final String collection, final String type, final String idParam) {
        server.api(listPath, req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : newestFirst(req.store().all(collection))) {
                list.add(wikiItem(req, item, type));
            }
            return page(req, list);
        });
        server.api(favouritesPath, req -> {
            Store store = req.store();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject fav : newestFirst(rows(store, "favorites", "userId", req.userId(), "targetType", type))) {
                JsonObject item = store.get(collection, intOf(fav, "targetId"));
                if (item != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", intOf(fav, "id"));
                    row.addProperty("createdDate", str(fav, "createdDate"));
                    row.add(type, wikiItem(req, item, type));
                    list.add(row);
                }
            }
            return page(req, list);
        });
        server.api(actionPath, req -> {
            JsonObject item = req.store().require(collection, id(req, idParam), "内容不存在");
            req.user();
            boolean on = action(req);
            toggle(req, "favorites", type, intOf(item, "id"), on);
            return wikiItem(req, item, type);
        });
    }

    // ================================================================ body states

    private static void states(FakeServer server) {
        // PrivateCustomizationStateAddActivity: -> StateListAndHeader {allState:[State], stateHeader}
        server.api("state/getAllState.json", req -> {
            JsonObject result = new JsonObject();
            JsonArray all = new JsonArray();
            for (JsonObject state : req.store().all("states")) {
                all.add(state(state));
            }
            result.add("allState", all);
            List<JsonObject> mine = myStates(req);
            JsonObject first = !mine.isEmpty() ? mine.get(0) : firstOf(req.store().all("states"));
            result.add("stateHeader", header(first, "squareImagePath"));
            return result;
        });

        // PrivateCustomizationStateAddActivity: token -> [UserState {id, stateId, stateName}]
        server.api("state/getUserState.json", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject row : req.store().where("userStates", "userId", req.userId())) {
                JsonObject state = req.store().get("states", intOf(row, "stateId"));
                if (state != null) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", intOf(row, "id"));
                    json.addProperty("stateId", intOf(state, "id"));
                    json.addProperty("stateName", str(state, "name"));
                    result.add(json);
                }
            }
            return result;
        });

        // PrivateCustomizationStateAddActivity: token, stateIdArrayStr ("1,3", at most 3)
        // -> [State] now chosen
        server.api("state/saveUserState.json", req -> {
            Store store = req.store();
            int me = req.userId();
            List<Integer> ids = idList(req.str("stateIdArrayStr", ""));
            if (ids.size() > 3) {
                throw ApiError.fail("最多只能选择三个状态");
            }
            for (int id : ids) {
                store.require("states", id, "状态不存在");
            }
            removeAll(store, "userStates", store.where("userStates", "userId", me));
            JsonArray result = new JsonArray();
            for (int id : ids) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("stateId", id);
                store.insert("userStates", row);
                result.add(state(store.get("states", id)));
            }
            return result;
        });

        // PrivateCustomizationFragment: token, city -> PersonalHeaderList {userStateList:[State],
        // materials (of my states, else in season), personalHeader, weather, defaultStateImage}
        server.api("category/getPersonalHeader.json", req -> {
            Store store = req.store();
            List<JsonObject> mine = myStates(req);
            JsonObject result = new JsonObject();
            JsonArray states = new JsonArray();
            List<Integer> materialIds = new ArrayList<>();
            for (JsonObject state : mine) {
                states.add(state(state));
                for (int id : ids(state, "materialIds")) {
                    if (!materialIds.contains(id)) {
                        materialIds.add(id);
                    }
                }
            }
            if (materialIds.isEmpty()) {
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                for (JsonObject material : store.all("materials")) {
                    if (ids(material, "months").contains(month)) {
                        materialIds.add(intOf(material, "id"));
                    }
                }
            }
            JsonArray materials = new JsonArray();
            for (int id : materialIds) {
                JsonObject material = store.get("materials", id);
                if (material != null) {
                    materials.add(material(req, material, false));
                }
            }
            result.add("userStateList", states);
            result.add("materials", materials);
            JsonObject personalHeader = header(mine.isEmpty() ? null : mine.get(0), "squareImagePath");
            if (mine.isEmpty()) {
                personalHeader.addProperty("imagePath", "user/default.png");
            }
            result.add("personalHeader", personalHeader);
            String city = req.str("city", "");
            if (city.equals("null")) {
                city = "";
            }
            JsonObject weather = store.first("weathers", "city", city);
            if (weather == null) {
                weather = store.first("weathers", "city", "");
            }
            JsonObject w = new JsonObject();
            w.addProperty("city", city);
            w.addProperty("temperature", weather == null ? "" : str(weather, "temperature"));
            w.addProperty("humidity", weather == null ? "" : str(weather, "humidity"));
            w.addProperty("aqi", weather == null ? "" : str(weather, "aqi"));
            result.add("weather", w);
            result.addProperty("defaultStateImage", "user/default.png");
            return result;
        });
    }

    // ================================================================ SimpleHttpUtil uploads

    private static void uploads(FakeServer server) {
        // PhotoSecActivity: token (or loginId), description, files file1..fileN -> the new
        // photo's id (text, read as PushJson.result)
        server.api("youchi/youchiPhotograph.json", req -> {
            decodeParams(req);
            JsonObject user = uploader(req);
            List<Upload> photos = new ArrayList<>();
            for (int i = 1; req.file("file" + i) != null; i++) {
                photos.add(req.file("file" + i));
            }
            if (photos.isEmpty()) {
                throw ApiError.fail("请选择图片");
            }
            JsonArray photoList = new JsonArray();
            for (Upload photo : photos) {
                photoList.add(photo(req.store(), photo));
            }
            JsonObject youchi = newYouchi(user, "1", 0, req.str("description", ""), photoList, 1);
            return String.valueOf(intOf(req.store().insert("youchis", youchi), "id"));
        });

        // FollowDoStepActivity: token (or loginId), recipeId, description, file sharePhoto -> the
        // new 跟做 photo's id (text); the caller's open task for the recipe is done
        server.api("recipe/followRecipe.json", req -> {
            decodeParams(req);
            JsonObject user = uploader(req);
            JsonObject recipe = recipeOf(req, "recipeId");
            Upload upload = req.file("sharePhoto");
            if (upload == null) {
                throw ApiError.fail("请选择图片");
            }
            JsonArray photoList = new JsonArray();
            photoList.add(photo(req.store(), upload));
            JsonObject youchi = newYouchi(user, "3", intOf(recipe, "id"), req.str("description", ""), photoList, 1);
            req.store().insert("youchis", youchi);
            for (JsonObject task : rows(req.store(), "recipeTasks", "userId", intOf(user, "id"),
                    "recipeId", intOf(recipe, "id"), "status", 0)) {
                task.addProperty("status", 1);
                task.addProperty("youchiId", intOf(youchi, "id"));
            }
            return String.valueOf(intOf(youchi, "id"));
        });

        // SendStepSecActivity: token (or loginId), name, difficulty, effect, minSpendTime,
        // maxSpendTime, categoryId, categoryName, suitableFor, description,
        // recipeMaterial[i].materialName / .quantity, recipeStep[i].seqNo / .description,
        // files recipeFile, recipeStep[i].file -> the new recipe's id (text). The recipe waits
        // for review (isApprovaled 0); a 分享 photo (type 2) goes with it.
        server.api("recipe/newRecipe.json", req -> {
            decodeParams(req);
            Store store = req.store();
            JsonObject user = uploader(req);
            String name = req.str("name", "");
            if (name.isEmpty()) {
                throw ApiError.fail("请填写秘籍名称");
            }
            Upload cover = req.file("recipeFile");
            if (cover == null) {
                throw ApiError.fail("请选择秘籍封面");
            }
            if (!req.params().containsKey("recipeStep[1].description") && req.file("recipeStep[1].file") == null) {
                throw ApiError.fail("请添加步骤");
            }
            JsonObject coverPhoto = photo(store, cover);
            JsonArray materials = new JsonArray();
            for (int i = 1; req.params().containsKey("recipeMaterial[" + i + "].materialName"); i++) {
                String materialName = req.str("recipeMaterial[" + i + "].materialName", "");
                JsonObject known = store.first("materials", "name", materialName);
                JsonObject m = new JsonObject();
                m.addProperty("materialId", known == null ? 0 : intOf(known, "id"));
                m.addProperty("materialName", materialName);
                m.addProperty("quantity", req.str("recipeMaterial[" + i + "].quantity", ""));
                materials.add(m);
            }
            int stepId = 0;
            for (JsonObject r : store.all("recipes")) {
                for (JsonObject s : objects(r, "recipeStepList")) {
                    stepId = Math.max(stepId, intOf(s, "id"));
                }
            }
            JsonArray steps = new JsonArray();
            for (int i = 1; req.params().containsKey("recipeStep[" + i + "].description")
                    || req.file("recipeStep[" + i + "].file") != null; i++) {
                JsonObject step = new JsonObject();
                step.addProperty("id", ++stepId);
                step.addProperty("seqNo", optId(req, "recipeStep[" + i + "].seqNo", i));
                step.addProperty("description", req.str("recipeStep[" + i + "].description", ""));
                Upload file = req.file("recipeStep[" + i + "].file");
                if (file != null) {
                    JsonObject p = photo(store, file);
                    step.add("imagePath", p.get("imagePath"));
                    step.add("imageWidth", p.get("imageWidth"));
                    step.add("imageHeight", p.get("imageHeight"));
                }
                steps.add(step);
            }
            JsonObject recipe = new JsonObject();
            recipe.addProperty("youchiId", 0);
            recipe.addProperty("userId", intOf(user, "id"));
            recipe.addProperty("name", name);
            recipe.addProperty("description", req.str("description", ""));
            recipe.add("imagePath", coverPhoto.get("imagePath"));
            recipe.add("imageWidth", coverPhoto.get("imageWidth"));
            recipe.add("imageHeight", coverPhoto.get("imageHeight"));
            recipe.addProperty("difficulty", req.str("difficulty", ""));
            recipe.addProperty("minSpendTime", optId(req, "minSpendTime", 0));
            recipe.addProperty("maxSpendTime", optId(req, "maxSpendTime", 0));
            recipe.addProperty("isApprovaled", 0);
            recipe.addProperty("createdDate", Store.now());
            recipe.add("recipeMaterialList", materials);
            recipe.add("recipeStepList", steps);
            store.insert("recipes", recipe);
            int recipeId = intOf(recipe, "id");
            JsonObject details = new JsonObject();
            details.addProperty("recipeId", recipeId);
            int categoryId = optId(req, "categoryId", 0);
            if (store.get("recipeCategories", categoryId) != null) {
                details.addProperty("categoryId", categoryId);
            }
            details.addProperty("effect", req.str("effect", ""));
            details.addProperty("suitableFor", req.str("suitableFor", ""));
            store.insert("recipeDetails", details);
            JsonArray photoList = new JsonArray();
            photoList.add(coverPhoto);
            JsonObject youchi = newYouchi(user, "2", recipeId, req.str("description", ""), photoList, 0);
            store.insert("youchis", youchi);
            recipe.addProperty("youchiId", intOf(youchi, "id"));
            return String.valueOf(recipeId);
        });
    }

    // ================================================================ shapes

    /** vo.serverobj.AppUser: the stored user (no password) with counts and isFollow ("1"/"0") for the caller */
    private static JsonObject appUser(Req req, JsonObject user) {
        JsonObject json = req.store().userJson(user);
        JsonObject me = req.optUser();
        boolean follows = me != null && !rows(req.store(), "follows", "userId", intOf(me, "id"),
                "followUserId", intOf(user, "id")).isEmpty();
        json.addProperty("isFollow", follows ? "1" : "0");
        return json;
    }

    /** vo.serverobj.Recipe; full: also its likes and latest comments */
    private static JsonObject recipe(Req req, JsonObject recipe, boolean full) {
        Store store = req.store();
        int id = intOf(recipe, "id");
        JsonObject json = Store.copy(recipe);
        JsonObject author = store.get("users", intOf(recipe, "userId"));
        json.addProperty("userName", author == null ? "" : str(author, "nickName"));
        json.addProperty("userImage", author == null ? "" : str(author, "imagePath"));
        json.addProperty("levelName", author == null ? "" : str(author, "levelName"));
        json.addProperty("isApprovaled", isApproved(recipe) ? 1 : 0);
        JsonObject details = store.first("recipeDetails", "recipeId", id);
        if (details != null) {
            for (String field : new String[]{"effect", "suitableFor", "tips"}) {
                if (details.has(field)) {
                    json.add(field, details.get(field));
                }
            }
            JsonObject category = details.has("categoryId") ? store.get("recipeCategories", intOf(details, "categoryId")) : null;
            if (category != null) {
                json.addProperty("categoryId", intOf(category, "id"));
                json.addProperty("categoryName", str(category, "name"));
            }
        }
        json.addProperty("likeCount", store.count("likes", "targetType", "recipe", "targetId", id));
        json.addProperty("commentCount", store.count("comments", "targetType", "recipe", "targetId", id));
        json.addProperty("favoriteCount", store.count("favorites", "targetType", "recipe", "targetId", id));
        json.addProperty("stepCount", objects(recipe, "recipeStepList").size());
        json.addProperty("clickLike", mine(req, "likes", "recipe", id) ? 1 : 0);
        json.addProperty("isFavorite", mine(req, "favorites", "recipe", id) ? 1 : 0);
        JsonArray materials = new JsonArray();
        for (JsonObject m : objects(recipe, "recipeMaterialList")) {
            JsonObject mj = Store.copy(m);
            JsonObject material = store.get("materials", intOf(m, "materialId"));
            mj.addProperty("materialImage", material == null ? null : str(material, "imagePath"));
            materials.add(mj);
        }
        json.add("recipeMaterialList", materials);
        if (full) {
            JsonArray likes = new JsonArray();
            for (JsonObject like : newestFirst(rows(store, "likes", "targetType", "recipe", "targetId", id))) {
                JsonObject liker = store.get("users", intOf(like, "userId"));
                JsonObject lj = new JsonObject();
                lj.addProperty("id", intOf(like, "id"));
                lj.addProperty("recipeId", id);
                lj.addProperty("userId", intOf(like, "userId"));
                lj.addProperty("userImage", liker == null ? "" : str(liker, "imagePath"));
                lj.addProperty("createdDate", str(like, "createdDate"));
                likes.add(lj);
            }
            json.add("recipeLikeList", likes);
            JsonArray comments = new JsonArray();
            for (JsonObject c : newestFirst(rows(store, "comments", "targetType", "recipe", "targetId", id))) {
                if (comments.size() < 3) {
                    comments.add(comment(store, c));
                }
            }
            json.add("recipeCommentList", comments);
        } else {
            json.remove("recipeStepList");
        }
        return json;
    }

    /** vo.serverobj.Youchi: youchiType as text ("1" 随手拍, "2" 分享, "3" 跟做), recipe, likes, clickLike */
    private static JsonObject youchi(Req req, JsonObject youchi) {
        Store store = req.store();
        int id = intOf(youchi, "id");
        JsonObject json = Store.copy(youchi);
        json.addProperty("youchiType", str(youchi, "youchiType"));
        JsonObject poster = store.get("users", intOf(youchi, "userId"));
        json.addProperty("userName", poster == null ? "" : str(poster, "nickName"));
        json.addProperty("userImage", poster == null ? "" : str(poster, "imagePath"));
        json.addProperty("levelName", poster == null ? "" : str(poster, "levelName"));
        json.addProperty("likeCount", store.count("likes", "targetType", "youchi", "targetId", id));
        json.addProperty("commentCount", store.count("comments", "targetType", "youchi", "targetId", id));
        json.addProperty("clickLike", mine(req, "likes", "youchi", id) ? 1 : 0);
        json.addProperty("isFavorite", mine(req, "favorites", "youchi", id) ? 1 : 0);
        JsonArray likes = new JsonArray();
        for (JsonObject like : newestFirst(rows(store, "likes", "targetType", "youchi", "targetId", id))) {
            JsonObject liker = store.get("users", intOf(like, "userId"));
            JsonObject lj = new JsonObject();
            lj.addProperty("id", intOf(like, "id"));
            lj.addProperty("youchiId", id);
            lj.addProperty("userId", intOf(like, "userId"));
            lj.addProperty("userImagePath", liker == null ? "" : str(liker, "imagePath"));
            lj.addProperty("createdDate", str(like, "createdDate"));
            likes.add(lj);
        }
        json.add("youchiLikeList", likes);
        JsonObject recipe = youchi.has("recipeId") ? store.get("recipes", intOf(youchi, "recipeId")) : null;
        if (recipe != null) {
            JsonObject rj = recipe(req, recipe, false);
            json.add("recipe", rj);
            json.addProperty("stepCount", intOf(rj, "stepCount"));
        } else if (!"1".equals(str(youchi, "youchiType"))) {
            // its recipe is gone: shown as a 随手拍, the type that needs none
            json.addProperty("youchiType", "1");
        }
        return json;
    }

    /** vo.serverobj.RecipeComment / YouchiComment */
    private static JsonObject comment(Store store, JsonObject c) {
        JsonObject json = Store.copy(c);
        JsonObject user = store.get("users", intOf(c, "userId"));
        json.addProperty("userName", user == null ? "" : str(user, "nickName"));
        json.addProperty("userImage", user == null ? "" : str(user, "imagePath"));
        json.addProperty("levelName", user == null ? "" : str(user, "levelName"));
        JsonObject replyUser = store.get("users", intOf(c, "replyUserId"));
        json.addProperty("replyUserName", replyUser == null ? "" : str(replyUser, "nickName"));
        return json;
    }

    /** vo.serverobj.Material; withRecipes: the approved recipes using it (recipeList) */
    private static JsonObject material(Req req, JsonObject material, boolean withRecipes) {
        JsonObject json = Store.copy(material);
        json.remove("stateIds");
        json.remove("months");
        JsonArray months = new JsonArray();
        for (int month : ids(material, "months")) {
            JsonObject mm = new JsonObject();
            mm.addProperty("materialId", intOf(material, "id"));
            mm.addProperty("month", month);
            months.add(mm);
        }
        json.add("materialMonthList", months);
        if (withRecipes) {
            JsonArray recipes = new JsonArray();
            for (JsonObject recipe : approved(newestFirst(req.store().all("recipes")))) {
                for (JsonObject m : objects(recipe, "recipeMaterialList")) {
                    if (intOf(m, "materialId") == intOf(material, "id")) {
                        recipes.add(recipe(req, recipe, false));
                        break;
                    }
                }
            }
            json.add("recipeList", recipes);
        }
        return json;
    }

    private static JsonObject assistant(JsonObject assistant) {
        JsonObject json = Store.copy(assistant);
        json.remove("materialIds");
        json.remove("recipeIds");
        return json;
    }

    private static JsonObject state(JsonObject state) {
        JsonObject json = Store.copy(state);
        json.remove("materialIds");
        json.remove("recipeIds");
        return json;
    }

    /** Skill / Knowledge: isFavorite for the caller, originalAction = its page, relative to /images/ */
    private static JsonObject wikiItem(Req req, JsonObject item, String type) {
        JsonObject json = Store.copy(item);
        json.remove("page");
        json.addProperty("isFavorite", mine(req, "favorites", type, intOf(item, "id")) ? 1 : 0);
        json.addProperty("favoriteCount", req.store().count("favorites", "targetType", type, "targetId", intOf(item, "id")));
        json.addProperty("originalAction", webPage(item));
        return json;
    }

    /** the app opens API_HTTP_IMAGE_SERVER + originalAction: a path from /images/ to the /h5/ page */
    private static String webPage(JsonObject item) {
        return "../h5/" + str(item, "page");
    }

    /** vo.serverobj.RecipeTask {id, recipeId, status, createdDate, recipe}; null when the recipe is gone */
    private static JsonObject task(Req req, JsonObject task) {
        JsonObject recipe = req.store().get("recipes", intOf(task, "recipeId"));
        if (recipe == null) {
            return null;
        }
        JsonObject json = Store.copy(task);
        json.add("recipe", recipe(req, recipe, false));
        return json;
    }

    /** {imagePath} of one of the header VOs (AssistantHeader, PersonalHeader, StateHeader...) */
    private static JsonObject header(JsonObject source, String field) {
        JsonObject json = new JsonObject();
        json.addProperty("imagePath", source == null ? null : str(source, field));
        return json;
    }

    /** the page the older VOs read: {content, lastPage, firstPage, number, size, totalElements, totalPages} */
    private static JsonObject page(Req req, List<JsonObject> all) {
        int firstId = optId(req, "firstId", 0);
        if (firstId > 0) {
            for (int i = 0; i < all.size(); i++) {
                if (intOf(all.get(i), "id") == firstId) {
                    all = all.subList(i, all.size());
                    break;
                }
            }
        }
        JsonObject info = Paging.pageInfo(req, all.size());
        JsonObject result = new JsonObject();
        result.add("content", Paging.page(req, all));
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            result.add(e.getKey(), e.getValue());
        }
        return result;
    }

    // ================================================================ lists

    private static List<JsonObject> recipeList(Req req, List<JsonObject> recipes, boolean full) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            list.add(recipe(req, recipe, full));
        }
        return list;
    }

    private static List<JsonObject> recipesOfCategory(Store store, int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject recipe : approved(newestFirst(store.all("recipes")))) {
            JsonObject details = store.first("recipeDetails", "recipeId", intOf(recipe, "id"));
            if (details != null && intOf(details, "categoryId") == categoryId) {
                list.add(recipe);
            }
        }
        return list;
    }

    /** a user's 随手拍 (type 1), newest first; onlyApproved for other users' eyes */
    private static List<JsonObject> youchiList(Req req, int userId, boolean onlyApproved) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject youchi : newestFirst(req.store().where("youchis", "userId", userId))) {
            if ("1".equals(str(youchi, "youchiType")) && (!onlyApproved || intOf(youchi, "isApprovaled") == 1)) {
                list.add(youchi(req, youchi));
            }
        }
        return list;
    }

    /** UserFollow rows: the users on the "other" side of the caller's follows */
    private static JsonObject followPage(Req req, String meField, String otherField) {
        Store store = req.store();
        JsonObject me = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject follow : newestFirst(store.where("follows", meField, intOf(me, "id")))) {
            JsonObject user = store.get("users", intOf(follow, otherField));
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", intOf(follow, "id"));
            row.addProperty("userId", intOf(user, "id"));
            row.addProperty("userName", str(user, "nickName"));
            row.addProperty("userSex", str(user, "sex"));
            row.addProperty("userImage", str(user, "imagePath"));
            row.addProperty("userLevel", str(user, "levelName"));
            row.addProperty("userSignature", str(user, "signature"));
            row.addProperty("isFollow", rows(store, "follows", "userId", intOf(me, "id"),
                    "followUserId", intOf(user, "id")).isEmpty() ? 0 : 1);
            row.addProperty("createdDate", str(follow, "createdDate"));
            list.add(row);
        }
        return page(req, list);
    }

    /** UserMessage rows of the questions (qaId 0) or answers addressed to the caller */
    private static JsonObject qaPage(Req req, boolean questions) {
        Store store = req.store();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject qa : newestFirst(store.where("qas", "replyUserId", req.userId()))) {
            if ((intOf(qa, "qaId") == 0) != questions) {
                continue;
            }
            JsonObject recipe = store.get("recipes", intOf(qa, "recipeId"));
            JsonObject author = store.get("users", intOf(qa, "userId"));
            if (recipe == null || author == null) {
                continue;
            }
            JsonObject row = message(intOf(qa, "id"), questions ? "提问" : "解答", str(qa, "description"),
                    str(qa, "createdDate"));
            row.addProperty("messageId", intOf(qa, "qaId") > 0 ? intOf(qa, "qaId") : intOf(qa, "id"));
            row.add("pushUser", atDate(appUser(req, author), qa));
            row.add("recipe", recipe(req, recipe, false));
            list.add(row);
        }
        return page(req, list);
    }

    private static JsonObject myComments(Req req, String type) {
        Store store = req.store();
        JsonObject me = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(rows(store, "comments", "userId", intOf(me, "id"), "targetType", type))) {
            JsonObject target = store.get(type.equals("recipe") ? "recipes" : "youchis", intOf(c, "targetId"));
            if (target == null) {
                continue;
            }
            JsonObject row = message(intOf(c, "id"), "评论", str(c, "comment"), str(c, "createdDate"));
            row.addProperty("messageId", intOf(c, "id"));
            row.add("pushUser", atDate(appUser(req, me), c));
            row.add(type, type.equals("recipe") ? recipe(req, target, false) : youchi(req, target));
            list.add(row);
        }
        return page(req, list);
    }

    private static JsonObject myLikes(Req req, String type) {
        Store store = req.store();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject like : newestFirst(rows(store, "likes", "userId", req.userId(), "targetType", type))) {
            JsonObject target = store.get(type.equals("recipe") ? "recipes" : "youchis", intOf(like, "targetId"));
            JsonObject owner = target == null ? null : store.get("users", intOf(target, "userId"));
            if (owner == null) {
                continue;
            }
            JsonObject row = message(intOf(like, "id"), "赞", "", str(like, "createdDate"));
            row.addProperty("messageId", intOf(like, "id"));
            if (type.equals("recipe")) {
                row.add("recipe", recipe(req, target, false));
                row.add("user", appUser(req, owner));
            } else {
                row.add("youchi", youchi(req, target));
                row.add("pushUser", atDate(appUser(req, owner), target));
            }
            list.add(row);
        }
        return page(req, list);
    }

    /** the caller's notices, newest first; ids by kind (1..: system, 100000+: fans, 200000+: comments, 300000+: likes, 400000+: questions) */
    private static List<JsonObject> notifications(Req req) {
        Store store = req.store();
        int me = req.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.all("userMessages")) {
            if (intOf(m, "userId") == 0 || intOf(m, "userId") == me) {
                list.add(message(intOf(m, "id"), str(m, "title"), str(m, "message"), str(m, "createdDate")));
            }
        }
        for (JsonObject f : store.where("follows", "followUserId", me)) {
            JsonObject fan = store.get("users", intOf(f, "userId"));
            if (fan != null) {
                list.add(message(100000 + intOf(f, "id"), "新粉丝", str(fan, "nickName") + " 关注了你", str(f, "createdDate")));
            }
        }
        for (String coll : new String[]{"comments", "likes"}) {
            for (JsonObject row : store.all(coll)) {
                String type = str(row, "targetType");
                if (intOf(row, "userId") == me || !type.equals("recipe") && !type.equals("youchi")) {
                    continue;
                }
                JsonObject target = store.get(type.equals("recipe") ? "recipes" : "youchis", intOf(row, "targetId"));
                JsonObject who = store.get("users", intOf(row, "userId"));
                if (target == null || who == null || intOf(target, "userId") != me) {
                    continue;
                }
                String what = type.equals("recipe") ? "秘籍《" + str(target, "name") + "》" : "随手拍";
                if (coll.equals("comments")) {
                    list.add(message(200000 + intOf(row, "id"), "新评论",
                            str(who, "nickName") + " 评论了你的" + what + "：" + str(row, "comment"), str(row, "createdDate")));
                } else {
                    list.add(message(300000 + intOf(row, "id"), "新的赞",
                            str(who, "nickName") + " 赞了你的" + what, str(row, "createdDate")));
                }
            }
        }
        for (JsonObject qa : store.where("qas", "replyUserId", me)) {
            JsonObject who = store.get("users", intOf(qa, "userId"));
            if (who != null) {
                list.add(message(400000 + intOf(qa, "id"), intOf(qa, "qaId") == 0 ? "新提问" : "新解答",
                        str(who, "nickName") + "：" + str(qa, "description"), str(qa, "createdDate")));
            }
        }
        return newestFirst(list);
    }

    private static JsonObject message(int id, String title, String message, String createdDate) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("title", title);
        row.addProperty("message", message);
        row.addProperty("createdDate", createdDate);
        return row;
    }

    /** the user JSON as the older cards show it: createdDate = the date of what it is shown with */
    private static JsonObject atDate(JsonObject user, JsonObject source) {
        user.addProperty("createdDate", str(source, "createdDate"));
        return user;
    }

    private static List<JsonObject> myStates(Req req) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject me = req.optUser();
        if (me != null) {
            for (JsonObject row : req.store().where("userStates", "userId", intOf(me, "id"))) {
                JsonObject state = req.store().get("states", intOf(row, "stateId"));
                if (state != null) {
                    list.add(state);
                }
            }
        }
        return list;
    }

    // ================================================================ actions

    /** a comment row of targetType/targetId from params comment, replyCommentId, replyUserId */
    private static JsonObject newComment(Req req, JsonObject user, String type, int targetId) {
        String text = req.str("comment", "");
        if (text.isEmpty()) {
            throw ApiError.fail("评论内容不能为空");
        }
        int replyCommentId = optId(req, "replyCommentId", 0);
        int replyUserId = optId(req, "replyUserId", 0);
        if (replyCommentId > 0) {
            JsonObject replied = req.store().get("comments", replyCommentId);
            if (replied == null) {
                throw ApiError.fail("回复的评论不存在");
            }
            if (replyUserId <= 0) {
                replyUserId = intOf(replied, "userId");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("targetType", type);
        c.addProperty("targetId", targetId);
        c.addProperty("userId", intOf(user, "id"));
        c.addProperty("comment", text);
        c.addProperty("replyCommentId", replyCommentId);
        c.addProperty("replyUserId", replyUserId);
        c.addProperty("createdDate", Store.now());
        return req.store().insert("comments", c);
    }

    /** a like / favourite row of the caller on (type, id): added when on, removed otherwise */
    private static void toggle(Req req, String collection, String type, int id, boolean on) {
        int me = req.userId();
        List<JsonObject> rows = rows(req.store(), collection, "targetType", type, "targetId", id, "userId", me);
        if (on && rows.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("targetType", type);
            row.addProperty("targetId", id);
            row.addProperty("userId", me);
            row.addProperty("createdDate", Store.now());
            req.store().insert(collection, row);
        } else if (!on) {
            removeAll(req.store(), collection, rows);
        }
    }

    private static JsonObject newYouchi(JsonObject user, String type, int recipeId, String description,
                                        JsonArray photoList, int approved) {
        JsonObject first = photoList.get(0).getAsJsonObject();
        JsonObject youchi = new JsonObject();
        youchi.addProperty("userId", intOf(user, "id"));
        youchi.addProperty("youchiType", Integer.parseInt(type));
        if (recipeId > 0) {
            youchi.addProperty("recipeId", recipeId);
        }
        youchi.addProperty("materialName", "");
        youchi.addProperty("description", description);
        youchi.addProperty("city", "");
        youchi.addProperty("pv", 0);
        youchi.addProperty("isApprovaled", approved);
        youchi.addProperty("createdDate", Store.now());
        youchi.add("youchiPhotoList", photoList);
        youchi.add("imagePath", first.get("imagePath"));
        youchi.add("imageWidth", first.get("imageWidth"));
        youchi.add("imageHeight", first.get("imageHeight"));
        return youchi;
    }

    private static void deleteYouchi(Store store, JsonObject youchi) {
        int id = intOf(youchi, "id");
        for (String coll : new String[]{"likes", "favorites", "comments"}) {
            removeAll(store, coll, rows(store, coll, "targetType", "youchi", "targetId", id));
        }
        store.remove("youchis", id);
    }

    /** a stored upload as {imagePath, imageWidth, imageHeight} (400 x 400 when it can't be read) */
    private static JsonObject photo(Store store, Upload upload) {
        int width = 400;
        int height = 400;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (Exception ignored) {
            // not a picture Java reads: default size
        }
        JsonObject p = new JsonObject();
        p.addProperty("imagePath", store.saveUpload(upload));
        p.addProperty("imageWidth", width);
        p.addProperty("imageHeight", height);
        return p;
    }

    /** SimpleHttpUtil URL-encodes each text value before sending it */
    private static void decodeParams(Req req) {
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            try {
                e.setValue(URLDecoder.decode(e.getValue(), "UTF-8"));
            } catch (IllegalArgumentException | UnsupportedEncodingException ignored) {
                // left as sent
            }
        }
    }

    /** the user of an upload: its token, else its loginId (SimpleHttpUtil signs with loginId) */
    private static JsonObject uploader(Req req) {
        JsonObject user = req.optUser();
        if (user == null && req.has("loginId")) {
            user = req.store().first("users", "loginId", req.str("loginId"));
        }
        if (user == null) {
            throw ApiError.loginExpired();
        }
        return user;
    }

    // ================================================================ small helpers

    private static JsonObject recipeOf(Req req, String param) {
        return req.store().require("recipes", id(req, param), "秘籍不存在");
    }

    private static JsonObject youchiOf(Req req, String param) {
        return req.store().require("youchis", id(req, param), "内容不存在");
    }

    /** a required id parameter; the text "null" (a null Java value as the app sends it) counts as missing */
    private static int id(Req req, String name) {
        String value = req.params().get(name);
        if (value == null || value.trim().isEmpty() || value.trim().equals("null")) {
            throw ApiError.fail("缺少参数 " + name);
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数错误 " + name);
        }
    }

    private static int optId(Req req, String name, int def) {
        String value = req.params().get(name);
        if (value == null || value.trim().isEmpty() || value.trim().equals("null")) {
            return def;
        }
        return id(req, name);
    }

    /** actionType: "1" on (like, favourite, follow, add), "0" off */
    private static boolean action(Req req) {
        String type = req.str("actionType", "");
        if (type.equals("1")) {
            return true;
        }
        if (type.equals("0")) {
            return false;
        }
        throw ApiError.fail("参数错误 actionType");
    }

    private static boolean mine(Req req, String collection, String type, int id) {
        JsonObject me = req.optUser();
        return me != null && !rows(req.store(), collection, "targetType", type, "targetId", id,
                "userId", intOf(me, "id")).isEmpty();
    }

    private static boolean isApproved(JsonObject recipe) {
        return !recipe.has("isApprovaled") || intOf(recipe, "isApprovaled") == 1;
    }

    private static List<JsonObject> approved(List<JsonObject> recipes) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            if (isApproved(recipe)) {
                list.add(recipe);
            }
        }
        return list;
    }

    /** objects matching all field/value pairs */
    private static List<JsonObject> rows(Store store, String collection, Object... fieldValues) {
        List<JsonObject> found = new ArrayList<>();
        outer:
        for (JsonObject obj : store.all(collection)) {
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                if (!Store.matches(obj, (String) fieldValues[i], fieldValues[i + 1])) {
                    continue outer;
                }
            }
            found.add(obj);
        }
        return found;
    }

    private static void removeAll(Store store, String collection, List<JsonObject> rows) {
        String idField = store.idField(collection);
        for (JsonObject row : new ArrayList<>(rows)) {
            store.remove(collection, row.get(idField).getAsInt());
        }
    }

    /** newest createdDate first, then the higher id (a new list) */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byDate = str(b, "createdDate").compareTo(str(a, "createdDate"));
                return byDate != 0 ? byDate : Integer.compare(intOf(b, "id"), intOf(a, "id"));
            }
        });
        return sorted;
    }

    private static JsonObject firstOf(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** "1,2,3" (or "[1,2]") as ids; blanks and non-numbers skipped */
    private static List<Integer> idList(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String part : text.replaceAll("[\\[\\]\"]", "").split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            } catch (NumberFormatException ignored) {
                // skipped
            }
        }
        return ids;
    }

    private static List<Integer> ids(JsonObject obj, String field) {
        List<Integer> ids = new ArrayList<>();
        if (obj.has(field) && obj.get(field).isJsonArray()) {
            for (JsonElement e : obj.getAsJsonArray(field)) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    private static List<JsonObject> objects(JsonObject obj, String field) {
        List<JsonObject> list = new ArrayList<>();
        if (obj.has(field) && obj.get(field).isJsonArray()) {
            for (JsonElement e : obj.getAsJsonArray(field)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static int intOf(JsonObject obj, String field) {
        JsonElement e = obj == null ? null : obj.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String str(JsonObject obj, String field) {
        JsonElement e = obj == null ? null : obj.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
