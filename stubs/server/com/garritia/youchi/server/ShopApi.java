// Part of the stand-in for the app's back end (stubs/server): shop endpoints.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Home feed, categories, product lists and search, product details, favourites, cart adds,
 * buy-now and product reviews. Stored: shopHome (rows of the home feed), categories, products
 * (with shopSpecs), productShowoffs (reviews); favorites (targetType product), likes (targetType
 * productShowoff) and carts (userId, productId, specId, qty, buyNow) change with the requests.
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(FakeServer server) {
        // the home rows, paged
        server.shop("home/getHomeList.json", req -> {
            List<JsonObject> rows = req.store().all("shopHome");
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("id").getAsInt()));
            return Paging.shop(req, rows);
        });

        // top categories with their sub-categories
        server.shop("category/getCategoryPar.json", req -> content(Store.toArray(req.store().all("categories"))));

        // product lists, sorted by orderType (0 sales, 1 price, 2 newest)
        server.shop("product/getProductListByCategoryParId.json",
                req -> productPage(req, req.store().where("products", "categoryId", req.intParam("categoryId"))));
        server.shop("product/getProductListByCategorySubId.json",
                req -> productPage(req, req.store().where("products", "categorySubId", req.intParam("categorySubId"))));
        server.shop("product/getAllShopProductListByMoneyPay.json",
                req -> productPage(req, req.store().where("products", "isMoneyPay", 1)));
        server.shop("product/searchProductByName.json", req -> {
            String name = req.str("productName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : req.store().all("products")) {
                if (text(p, "productName").contains(name) || text(p, "categorySubName").contains(name)) {
                    found.add(p);
                }
            }
            return productPage(req, found);
        });

        // one product, with the caller's favourite flag and the review count
        server.shop("product/getProductDetailById.json", req -> {
            JsonObject product = req.store().get("products", req.intParam("productId"));
            if (product == null) {
                return content(null);
            }
            JsonObject detail = Store.copy(product);
            JsonObject user = req.optUser();
            detail.addProperty("isMyFavorite", user != null && favourite(req.store(), user, product) != null ? 1 : 0);
            detail.addProperty("commentCount", req.store().count("productShowoffs", "productId", product.get("productId").getAsInt()));
            return content(detail);
        });

        // markStatus 1 marks, 0 unmarks
        server.shop("product/markFavoriteProduct.json", req -> {
            JsonObject user = req.user();
            JsonObject product = req.store().require("products", req.intParam("productId"), "没有相关数据");
            int markStatus = req.intParam("markStatus");
            JsonObject fav = favourite(req.store(), user, product);
            if (markStatus == 1 && fav == null) {
                fav = new JsonObject();
                fav.addProperty("targetType", "product");
                fav.addProperty("targetId", product.get("productId").getAsInt());
                fav.addProperty("userId", user.get("id").getAsInt());
                fav.addProperty("createdDate", Store.now());
                req.store().insert("favorites", fav);
            } else if (markStatus == 0 && fav != null) {
                req.store().remove("favorites", fav.get("id").getAsInt());
            } else if (markStatus != 0 && markStatus != 1) {
                throw ApiError.fail("参数错误 markStatus");
            }
            return null;
        });

        // productSpecId 0 is the product's first spec; the same spec adds up
        server.shop("cart/addCartItem.json", req -> {
            JsonObject user = req.user();
            JsonObject product = req.store().require("products", req.intParam("productId"), "没有相关数据");
            JsonObject spec = spec(product, req.intParam("productSpecId", 0));
            int count = req.intParam("count", 1);
            if (product.get("isPresell").getAsBoolean()) {
                throw ApiError.fail("预售产品不能添加到购物车");
            }
            if (product.get("isMoneyPay").getAsInt() == 0) {
                throw ApiError.fail("蚁币商品不能添加到购物车");
            }
            JsonObject cart = null;
            for (JsonObject row : req.store().where("carts", "userId", user.get("id").getAsInt())) {
                if (Store.matches(row, "specId", spec.get("specId").getAsInt()) && !Store.matches(row, "buyNow", true)) {
                    cart = row;
                }
            }
            int qty = count + (cart == null ? 0 : cart.get("qty").getAsInt());
            checkStock(spec, count, qty);
            if (cart == null) {
                cart = newCart(req.store(), user, product, spec, qty, false);
            }
            cart.addProperty("qty", qty);
            return cartId(req.store(), cart);
        });

        // the cart badge: the caller's cart rows, as ShopCarList
        server.shop("cart/getMyCartList.json", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject cart : req.store().where("carts", "userId", req.userId())) {
                if (Store.matches(cart, "buyNow", true)) {
                    continue;
                }
                JsonObject product = req.store().get("products", cart.get("productId").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("cartId", cartId(req.store(), cart));
                row.addProperty("qty", cart.get("qty").getAsInt());
                row.addProperty("isDeleted", product == null);
                if (product != null) {
                    row.addProperty("productName", text(product, "productName"));
                    row.add("shopProduct", pick(product, "productId", "productName", "imagePath", "brief", "categoryName", "shopPrice", "isMoneyPay"));
                    row.add("shopSpec", Store.copy(spec(product, cart.get("specId").getAsInt())));
                }
                rows.add(row);
            }
            JsonObject result = content(rows);
            result.add("pageInfo", Paging.pageInfo(req, rows.size()));
            return result;
        });

        // a cart row of its own for this one purchase; its id for the order screen
        server.shop("order/buyItNow.json", req -> {
            JsonObject user = req.user();
            JsonObject product = req.store().require("products", req.intParam("productId"), "没有相关数据");
            JsonObject spec = spec(product, req.intParam("productSpecId", 0));
            int qty = req.intParam("qty");
            if (product.get("isPresell").getAsBoolean()) {
                throw ApiError.fail("预售产品请使用预售下单");
            }
            checkStock(spec, qty, qty);
            if (product.get("isMoneyPay").getAsInt() == 0
                    && spec.get("antPrice").getAsDouble() * qty > user.get("antCoin").getAsDouble()) {
                throw ApiError.fail("你的蚁币不够,不能购买");
            }
            JsonObject cart = newCart(req.store(), user, product, spec, qty, true);
            JsonObject result = new JsonObject();
            result.addProperty("content", cartId(req.store(), cart));
            return result;
        });

        // a share reported by the app (entityId = product id)
        server.api("product/shareProductSuccess.json", req -> {
            JsonObject user = req.user();
            JsonObject product = req.store().require("products", req.intParam("entityId"), "没有相关数据");
            JsonObject share = new JsonObject();
            share.addProperty("targetType", "product");
            share.addProperty("targetId", product.get("productId").getAsInt());
            share.addProperty("userId", user.get("id").getAsInt());
            share.addProperty("createdDate", Store.now());
            req.store().insert("shares", share);
            return null;
        });

        // a share of a recipe (type 1), video (3), photo (5) or other content
        server.api("common/share/shareSuccess.json", req -> {
            JsonObject share = new JsonObject();
            share.addProperty("targetType", "type" + req.intParam("type"));
            share.addProperty("targetId", req.intParam("entityId"));
            share.addProperty("userId", req.userId());
            share.addProperty("createdDate", Store.now());
            req.store().insert("shares", share);
            return null;
        });

        // reviews of a product, newest first, with the caller's like state
        server.shop("product/getProductShowOffByProductId.json", req -> {
            JsonObject user = req.optUser();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> showoffs = req.store().where("productShowoffs", "productId", req.intParam("productId"));
            showoffs.sort(Comparator.comparing((JsonObject s) -> text(s, "createdDate")).reversed());
            for (JsonObject showoff : showoffs) {
                JsonObject row = Store.copy(showoff);
                JsonObject author = req.store().get("users", showoff.get("userId").getAsInt());
                row.add("user", author == null ? null : pick(author, "nickName", "imagePath"));
                // true while the caller may still like it ("支持顶一个")
                row.addProperty("isClickLike", user == null || like(req.store(), user, showoff) == null);
                row.addProperty("likeCount", likeCount(req.store(), showoff));
                // the app reads these dates as epoch milliseconds
                row.addProperty("createdDate", millis(text(showoff, "createdDate")));
                row.addProperty("orderPayDate", millis(text(showoff, "orderPayDate")));
                rows.add(row);
            }
            return Paging.shop(req, rows);
        });

        // actionType 0 likes, 1 takes the like back; answers the new like count
        server.shop("product/clickLikeForProductShowoff.json", req -> {
            JsonObject user = req.user();
            JsonObject showoff = req.store().require("productShowoffs", req.intParam("productShowoffId"), "该评价不存在");
            int actionType = req.intParam("actionType");
            JsonObject like = like(req.store(), user, showoff);
            if (actionType == 0 && like == null) {
                like = new JsonObject();
                like.addProperty("targetType", "productShowoff");
                like.addProperty("targetId", showoff.get("productShowoffId").getAsInt());
                like.addProperty("userId", user.get("id").getAsInt());
                like.addProperty("createdDate", Store.now());
                req.store().insert("likes", like);
            } else if (actionType == 1 && like != null) {
                req.store().remove("likes", like.get("id").getAsInt());
            } else if (actionType != 0 && actionType != 1) {
                throw ApiError.fail("参数错误 actionType");
            }
            return likeCount(req.store(), showoff);
        });
    }

    /** {content: value} (ShopVo, ShopBuyNow, ShopProductDetailsVo ...) */
    private static JsonObject content(JsonElement value) {
        JsonObject result = new JsonObject();
        result.add("content", value);
        return result;
    }

    private static JsonObject productPage(Req req, List<JsonObject> products) {
        int orderType = req.intParam("orderType", 0);
        Comparator<JsonObject> order;
        if (orderType == 1) {
            order = Comparator.comparingDouble(p -> p.get("shopPrice").getAsDouble());
        } else if (orderType == 2) {
            order = Comparator.comparing((JsonObject p) -> text(p, "createdDate")).reversed();
        } else {
            order = Comparator.comparingInt((JsonObject p) -> p.get("showSalesQty").getAsInt()).reversed();
        }
        products.sort(order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : products) {
            items.add(pick(p, "productId", "productName", "imagePath", "brief", "desc", "marketPrice", "shopPrice"));
        }
        return Paging.shop(req, items);
    }

    /** the product's spec of that id, its first spec for 0 */
    private static JsonObject spec(JsonObject product, int specId) {
        JsonArray specs = product.getAsJsonArray("shopSpecs");
        for (JsonElement e : specs) {
            if (specId == 0 || e.getAsJsonObject().get("specId").getAsInt() == specId) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.fail("该商品没有这个规格");
    }

    private static void checkStock(JsonObject spec, int count, int total) {
        if (count < 1) {
            throw ApiError.fail("购买数量至少为1");
        }
        if (total > spec.get("specQty").getAsInt()) {
            throw ApiError.fail("库存不足");
        }
    }

    private static JsonObject newCart(Store store, JsonObject user, JsonObject product, JsonObject spec, int qty, boolean buyNow) {
        JsonObject cart = new JsonObject();
        cart.addProperty("userId", user.get("id").getAsInt());
        cart.addProperty("productId", product.get("productId").getAsInt());
        cart.addProperty("specId", spec.get("specId").getAsInt());
        cart.addProperty("qty", qty);
        cart.addProperty("buyNow", buyNow);
        cart.addProperty("createdDate", Store.now());
        return store.insert("carts", cart);
    }

    /** the id of a cart row, under the id field the seeds name for carts */
    private static int cartId(Store store, JsonObject cart) {
        return cart.get(store.idField("carts")).getAsInt();
    }

    private static JsonObject favourite(Store store, JsonObject user, JsonObject product) {
        for (JsonObject fav : store.where("favorites", "userId", user.get("id").getAsInt())) {
            if (Store.matches(fav, "targetType", "product") && Store.matches(fav, "targetId", product.get("productId").getAsInt())) {
                return fav;
            }
        }
        return null;
    }

    private static JsonObject like(Store store, JsonObject user, JsonObject showoff) {
        for (JsonObject like : store.where("likes", "userId", user.get("id").getAsInt())) {
            if (Store.matches(like, "targetType", "productShowoff")
                    && Store.matches(like, "targetId", showoff.get("productShowoffId").getAsInt())) {
                return like;
            }
        }
        return null;
    }

    private static int likeCount(Store store, JsonObject showoff) {
        return store.count("likes", "targetType", "productShowoff", "targetId", showoff.get("productShowoffId").getAsInt());
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                to.add(f, from.get(f).deepCopy());
            }
        }
        return to;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the store as epoch milliseconds, in text */
    private static String millis(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
        } catch (ParseException e) {
            return "0";
        }
    }

    private static String text(JsonObject obj, String field) {
        JsonElement e = obj.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
