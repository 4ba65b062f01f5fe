// Part of the stand-in for the app's back end (stubs/server): group endpoints.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Group buys. Stored: groupBuyProducts (a product's discount tiers), groupBuys (product, sponsor,
 * address, status 1 collecting / 2 settling / 7 done) and groupBuySubs (one per member: spec, qty,
 * orderId). Computed: members, the tier reached (by member count), prices, the viewer's flags and
 * order state (tag), and the QR code whose text is {"type":9,"action":groupBuyId}.
 */
final class GroupApi {

    private GroupApi() {
    }

    static void register(FakeServer server) {
        // products open for group buying, newest first
        server.shop("groupBuy/getNewGroupBuyProductList.json", req -> {
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> all = req.store().all("groupBuyProducts");
            all.sort((a, b) -> b.get("createdDate").getAsString().compareTo(a.get("createdDate").getAsString()));
            for (JsonObject gp : all) {
                JsonObject p = product(req.store(), gp.get("productId").getAsInt());
                JsonObject item = new JsonObject();
                for (String f : new String[]{"productId", "productName", "imagePath", "brief", "shopPrice", "marketPrice"}) {
                    item.add(f, p.get(f));
                }
                item.addProperty("sponsorCount", openGroups(req.store(), p.get("productId").getAsInt()).size());
                items.add(item);
            }
            return Paging.shop(req, items);
        });

        // a product a group can start from
        server.shop("groupBuy/getOneGroupBuyProductDetails.json", req -> {
            JsonObject result = new JsonObject();
            int productId = req.intParam("productId");
            JsonObject gp = req.store().get("groupBuyProducts", productId);
            if (gp == null) {
                result.add("content", null);
                return result;
            }
            JsonObject p = product(req.store(), productId);
            JsonObject content = productFields(p);
            content.addProperty("productId", productId);
            content.add("marketPrice", p.get("marketPrice"));
            content.add("shopProductParameters", p.get("shopProductParameters"));
            content.add("shopProductVerifys", p.get("shopProductVerifys"));
            JsonObject spec = p.getAsJsonArray("shopSpecs").get(0).getAsJsonObject();
            content.add("shopProductStrategys", strategies(gp, spec, 1));
            content.add("nowProductStrategy", strategies(gp, spec, 1).get(0));
            List<JsonObject> groups = openGroups(req.store(), productId);
            int joined = 0;
            for (JsonObject g : groups) {
                joined += subs(req.store(), g).size();
            }
            content.addProperty("sponsorCount", groups.size());
            content.addProperty("joinCount", joined);
            content.addProperty("tag", 0);
            result.add("content", content);
            return result;
        });

        // the tiers with their prices for the chosen spec, before the address is chosen
        server.shop("groupBuy/sponsorGroupBuy.json", req -> {
            req.user();
            JsonObject gp = groupProduct(req);
            JsonObject spec = spec(req.store(), gp, req.intParam("productSpecId", 0));
            JsonObject shopP = new JsonObject();
            shopP.add("shopProductStrategys", strategies(gp, spec, 1));
            JsonObject result = new JsonObject();
            result.add("content", shopP);
            return result;
        });

        // tier prices for a spec and quantity
        server.shop("groupBuy/computingGroupBuyPriceBySpec.json", req -> {
            JsonObject gp = groupProduct(req);
            JsonObject spec = spec(req.store(), gp, req.intParam("productSpecId"));
            JsonObject result = new JsonObject();
            result.add("content", strategies(gp, spec, Math.max(1, req.intParam("qty", 1))));
            return result;
        });

        // starts the group with the sponsor as its first member
        server.shop("groupBuy/confirmGroupBuy.json", req -> {
            Store store = req.store();
            int userId = req.userId();
            JsonObject gp = groupProduct(req);
            JsonObject spec = spec(store, gp, req.intParam("productSpecId"));
            JsonObject address = store.get("addresses", req.intParam("userAddressId", 0));
            if (address == null || address.get("userId").getAsInt() != userId) {
                throw ApiError.fail("请填写地址");
            }
            int qty = Math.max(1, req.intParam("qty", 1));
            JsonObject group = new JsonObject();
            group.addProperty("productId", gp.get("productId").getAsInt());
            group.addProperty("sponsorId", userId);
            group.addProperty("userAddressId", address.get("userAddressId").getAsInt());
            group.addProperty("status", 1);
            group.addProperty("createdDate", Store.now());
            store.insert("groupBuys", group);
            addSub(store, group, userId, spec.get("specId").getAsInt(), qty);
            JsonObject content = new JsonObject();
            content.add("groupBuyId", group.get("groupBuyId"));
            content.addProperty("qty", qty);
            JsonObject result = new JsonObject();
            result.add("content", content);
            return result;
        });

        // one group as the caller sees it (a guest sees it too)
        server.shop("groupBuy/getOneGroupBuyDetails.json", req -> {
            JsonObject result = new JsonObject();
            JsonObject group = req.store().get("groupBuys", req.intParam("groupBuyId"));
            result.add("content", group == null ? null : groupVo(req.store(), group, req.optUser()));
            return result;
        });

        // the group with its QR code
        server.shop("groupBuy/inviteJoinGroupBuy.json", req -> {
            JsonObject result = new JsonObject();
            JsonObject group = req.store().get("groupBuys", req.intParam("groupBuyId"));
            result.add("content", group == null ? null : groupVo(req.store(), group, req.optUser()));
            return result;
        });

        // joins with a spec and quantity; answers the group as the new member sees it
        server.shop("groupBuy/joinGroupBuy.json", req -> {
            Store store = req.store();
            JsonObject user = req.user();
            int userId = user.get("id").getAsInt();
            JsonObject group = group(req);
            if (sub(store, group, userId) != null) {
                throw ApiError.fail("你已经参加了该团拼");
            }
            if (group.get("status").getAsInt() != 1) {
                throw ApiError.fail("该团拼已发起结算，不能加入");
            }
            JsonObject gp = store.get("groupBuyProducts", group.get("productId").getAsInt());
            JsonObject spec = spec(store, gp, req.intParam("specId", 0));
            addSub(store, group, userId, spec.get("specId").getAsInt(), Math.max(1, req.intParam("qty", 1)));
            JsonObject result = new JsonObject();
            result.add("content", groupVo(store, group, user));
            return result;
        });

        // a member who has not paid leaves
        server.shop("groupBuy/cancelGroupBuy.json", req -> {
            int userId = req.userId();
            JsonObject group = group(req);
            if (group.get("sponsorId").getAsInt() == userId) {
                throw ApiError.fail("发起人不能退出团拼，请解散团拼");
            }
            JsonObject sub = sub(req.store(), group, userId);
            if (sub == null) {
                throw ApiError.fail("你没有参加该团拼");
            }
            if (isPaid(req.store(), sub)) {
                throw ApiError.fail("已付款不能退出团拼");
            }
            req.store().remove("groupBuySubs", sub.get("id").getAsInt());
            return new JsonObject();
        });

        // the sponsor dissolves the group while nobody has paid
        server.shop("groupBuy/dissolveGroupBuy.json", req -> {
            Store store = req.store();
            int userId = req.userId();
            JsonObject group = group(req);
            if (group.get("sponsorId").getAsInt() != userId) {
                throw ApiError.fail("只有发起人可以解散团拼");
            }
            for (JsonObject sub : subs(store, group)) {
                if (isPaid(store, sub)) {
                    throw ApiError.fail("已有成员付款，不能解散团拼");
                }
            }
            for (JsonObject sub : subs(store, group)) {
                store.remove("groupBuySubs", sub.get("id").getAsInt());
            }
            store.remove("groupBuys", group.get("groupBuyId").getAsInt());
            return new JsonObject();
        });

        // the sponsor removes a member who has not paid
        server.shop("groupBuy/kickOne.json", req -> {
            Store store = req.store();
            int userId = req.userId();
            JsonObject group = group(req);
            if (group.get("sponsorId").getAsInt() != userId) {
                throw ApiError.fail("参与人不能踢人");
            }
            int kickUserId = req.intParam("kickUserId");
            if (kickUserId == userId) {
                throw ApiError.fail("你想踢你自己啊！");
            }
            JsonObject sub = sub(store, group, kickUserId);
            if (sub == null) {
                throw ApiError.fail("该用户不在团拼中");
            }
            if (isPaid(store, sub)) {
                throw ApiError.fail("该用户已付款，不能踢出");
            }
            store.remove("groupBuySubs", sub.get("id").getAsInt());
            return new JsonObject();
        });

        // a member reminds another member who has not paid; kept as a notice for that member
        server.shop("groupBuy/urgePay.json", req -> {
            Store store = req.store();
            int userId = req.userId();
            JsonObject group = group(req);
            if (sub(store, group, userId) == null) {
                throw ApiError.fail("你没有参加该团拼");
            }
            JsonObject target = sub(store, group, req.intParam("payUserId"));
            if (target == null) {
                throw ApiError.fail("该用户不在团拼中");
            }
            if (isPaid(store, target)) {
                throw ApiError.fail("该用户已付款");
            }
            JsonObject urge = new JsonObject();
            urge.add("groupBuyId", group.get("groupBuyId"));
            urge.addProperty("fromUserId", userId);
            urge.addProperty("toUserId", target.get("userId").getAsInt());
            urge.addProperty("createdDate", Store.now());
            store.insert("groupBuyUrges", urge);
            return new JsonObject();
        });

        // groups I started
        server.shop("groupBuy/mySponsorGroupBuys.json", req -> {
            JsonObject user = req.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject group : req.store().where("groupBuys", "sponsorId", user.get("id").getAsInt())) {
                items.add(0, listItem(req.store(), group, user));
            }
            return Paging.shop(req, items);
        });

        // groups I joined (started by others)
        server.shop("groupBuy/myJoinGroupBuys.json", req -> {
            JsonObject user = req.user();
            int userId = user.get("id").getAsInt();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject sub : req.store().where("groupBuySubs", "userId", userId)) {
                JsonObject group = req.store().get("groupBuys", sub.get("groupBuyId").getAsInt());
                if (group != null && group.get("sponsorId").getAsInt() != userId) {
                    items.add(0, listItem(req.store(), group, user));
                }
            }
            return Paging.shop(req, items);
        });

        // the bill of my share; the sponsor's first call starts the settlement
        server.shop("groupBuy/toPay.json", req -> {
            Store store = req.store();
            JsonObject user = req.user();
            int userId = user.get("id").getAsInt();
            JsonObject group = settlingGroup(req, userId);
            if (group.get("status").getAsInt() == 1) {
                group.addProperty("status", 2);
            }
            JsonObject sub = sub(store, group, userId);
            JsonObject p = product(store, group.get("productId").getAsInt());
            JsonObject spec = specOf(p, sub.get("specId").getAsInt());
            double total = round(spec.get("specMoneyPrice").getAsDouble() * sub.get("qty").getAsInt());
            double pay = price(store, group, sub);
            JsonObject order = new JsonObject();
            order.add("address", store.get("addresses", group.get("userAddressId").getAsInt()));
            JsonObject shopProduct = new JsonObject();
            for (String f : new String[]{"productId", "productName", "imagePath", "brief", "categoryName", "shopPrice", "isMoneyPay"}) {
                shopProduct.add(f, p.get(f));
            }
            order.add("shopProduct", shopProduct);
            order.add("shopSpec", spec);
            order.add("qty", sub.get("qty"));
            order.addProperty("productTotalPrice", total);
            order.addProperty("freightPrice", 0);
            order.addProperty("groupCoupon", round(total - pay));
            order.addProperty("accountPayTotal", pay);
            order.addProperty("actualityPayTotal", pay);
            order.add("groupBuyId", group.get("groupBuyId"));
            JsonObject result = new JsonObject();
            result.add("content", order);
            return result;
        });

        // my share becomes an unpaid order (the payment stand-ins answer unpaid)
        server.shop("groupBuy/confirmGroupBuyOrder.json", req -> {
            Store store = req.store();
            int userId = req.userId();
            JsonObject group = settlingGroup(req, userId);
            if (group.get("status").getAsInt() == 1) {
                throw ApiError.fail("发起人尚未发起结算");
            }
            JsonObject sub = sub(store, group, userId);
            JsonObject order = store.get("orders", sub.get("orderId").getAsInt());
            if (order == null) {
                order = newOrder(store, group, sub, req.intParam("payType", 2), req.str("description", ""));
                sub.add("orderId", order.get("orderId"));
            }
            JsonObject item = new JsonObject();
            item.add("orderId", order.get("orderId"));
            item.add("orderNo", order.get("orderNo"));
            item.add("realPayMoney", order.get("realPayMoney"));
            if (order.get("payType").getAsInt() == 1) {
                JsonObject alipay = new JsonObject();
                alipay.add("orderNo", order.get("orderNo"));
                alipay.add("totalFee", order.get("realPayMoney"));
                item.add("alipayVo", alipay);
            } else {
                JsonObject weixin = new JsonObject();
                weixin.addProperty("prepayid", "wx" + order.get("orderNo").getAsString());
                item.add("weixinMap", weixin);
            }
            JsonObject result = new JsonObject();
            result.add("content", item);
            return result;
        });
    }

    // ---------------------------------------------------------------- lookups

    private static JsonObject product(Store store, int productId) {
        return store.require("products", productId, "没有相关数据");
    }

    private static JsonObject groupProduct(Req req) {
        return req.store().require("groupBuyProducts", req.intParam("productId"), "该商品不能团拼");
    }

    private static JsonObject group(Req req) {
        return req.store().require("groupBuys", req.intParam("groupBuyId"), "暂未发现该项团拼信息");
    }

    /** the caller's group for settling: it exists, the caller is in it and it has enough members */
    private static JsonObject settlingGroup(Req req, int userId) {
        JsonObject group = group(req);
        if (sub(req.store(), group, userId) == null) {
            throw ApiError.fail("你没有参加该团拼");
        }
        if (!isEnough(req.store(), group)) {
            throw ApiError.fail("该团拼未达到最低开团人数");
        }
        return group;
    }

    /** the product's spec of that id, its first spec for 0; error for a spec of another product */
    private static JsonObject spec(Store store, JsonObject gp, int specId) {
        JsonObject p = product(store, gp.get("productId").getAsInt());
        if (specId == 0) {
            return p.getAsJsonArray("shopSpecs").get(0).getAsJsonObject();
        }
        JsonObject spec = specOf(p, specId);
        if (spec == null) {
            throw ApiError.fail("规格不存在");
        }
        return spec;
    }

    private static JsonObject specOf(JsonObject p, int specId) {
        for (JsonElement e : p.getAsJsonArray("shopSpecs")) {
            if (e.getAsJsonObject().get("specId").getAsInt() == specId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> openGroups(Store store, int productId) {
        return store.where("groupBuys", "productId", productId);
    }

    private static List<JsonObject> subs(Store store, JsonObject group) {
        return store.where("groupBuySubs", "groupBuyId", group.get("groupBuyId").getAsInt());
    }

    private static JsonObject sub(Store store, JsonObject group, int userId) {
        for (JsonObject sub : subs(store, group)) {
            if (sub.get("userId").getAsInt() == userId) {
                return sub;
            }
        }
        return null;
    }

    private static void addSub(Store store, JsonObject group, int userId, int specId, int qty) {
        JsonObject sub = new JsonObject();
        sub.add("groupBuyId", group.get("groupBuyId"));
        sub.addProperty("userId", userId);
        sub.addProperty("specId", specId);
        sub.addProperty("qty", qty);
        sub.addProperty("orderId", 0);
        sub.addProperty("createdDate", Store.now());
        store.insert("groupBuySubs", sub);
    }

    /** paid when the member's order has payStatus 1 (set only by a payment's confirmation) */
    private static boolean isPaid(Store store, JsonObject sub) {
        JsonObject order = store.get("orders", sub.get("orderId").getAsInt());
        return order != null && order.has("payStatus") && order.get("payStatus").getAsInt() == 1;
    }

    // ---------------------------------------------------------------- tiers and prices

    /** the tiers, each with disPrice = spec price x qty x discount */
    private static JsonArray strategies(JsonObject gp, JsonObject spec, int qty) {
        JsonArray list = new JsonArray();
        for (JsonElement e : gp.getAsJsonArray("shopProductStrategys")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("disPrice", round(spec.get("specMoneyPrice").getAsDouble() * qty * s.get("discount").getAsDouble()));
            list.add(s);
        }
        return list;
    }

    private static JsonArray tiers(Store store, JsonObject group) {
        return store.get("groupBuyProducts", group.get("productId").getAsInt()).getAsJsonArray("shopProductStrategys");
    }

    private static boolean isEnough(Store store, JsonObject group) {
        return subs(store, group).size() >= tiers(store, group).get(0).getAsJsonObject().get("gteCount").getAsInt();
    }

    /** the tier the member count reaches (the first tier below its minimum) */
    private static JsonObject nowTier(Store store, JsonObject group) {
        int count = subs(store, group).size();
        JsonObject now = tiers(store, group).get(0).getAsJsonObject();
        for (JsonElement e : tiers(store, group)) {
            if (e.getAsJsonObject().get("gteCount").getAsInt() <= count) {
                now = e.getAsJsonObject();
            }
        }
        return now;
    }

    /** the next tier above the member count, or null at the top */
    private static JsonObject nextTier(Store store, JsonObject group) {
        int count = subs(store, group).size();
        for (JsonElement e : tiers(store, group)) {
            if (e.getAsJsonObject().get("gteCount").getAsInt() > count) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** a member's share: spec price x qty x discount of the tier reached */
    private static double price(Store store, JsonObject group, JsonObject sub) {
        JsonObject spec = specOf(product(store, group.get("productId").getAsInt()), sub.get("specId").getAsInt());
        double discount = isEnough(store, group) ? nowTier(store, group).get("discount").getAsDouble() : 1;
        return round(spec.get("specMoneyPrice").getAsDouble() * sub.get("qty").getAsInt() * discount);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---------------------------------------------------------------- answers

    /** GroupShopProductVo fields of a product */
    private static JsonObject productFields(JsonObject p) {
        JsonObject vo = new JsonObject();
        for (String f : new String[]{"productName", "imagePath", "brief", "desc", "videoPath", "shopShipping", "shopSpecs",
                "shopProductCoverImages", "shopProductImages"}) {
            vo.add(f, p.get(f));
        }
        return vo;
    }

    private static JsonObject userOf(Store store, int userId) {
        JsonObject u = store.get("users", userId);
        JsonObject vo = new JsonObject();
        vo.addProperty("id", userId);
        vo.add("nickName", u.get("nickName"));
        vo.add("imagePath", u.get("imagePath"));
        return vo;
    }

    private static JsonArray subsVo(Store store, JsonObject group, int viewerId) {
        JsonArray list = new JsonArray();
        JsonObject p = product(store, group.get("productId").getAsInt());
        for (JsonObject sub : subs(store, group)) {
            JsonObject vo = new JsonObject();
            vo.add("userId", sub.get("userId"));
            vo.add("appUser", userOf(store, sub.get("userId").getAsInt()));
            vo.add("shopSpec", specOf(p, sub.get("specId").getAsInt()));
            vo.add("qty", sub.get("qty"));
            vo.addProperty("price", price(store, group, sub));
            vo.addProperty("me", sub.get("userId").getAsInt() == viewerId);
            vo.addProperty("pay", isPaid(store, sub));
            list.add(vo);
        }
        return list;
    }

    /** a group order's detail: its group, the group's members, and how many have not paid */
    static void addGroup(Store store, JsonObject order, int viewerId) {
        JsonObject groupBuy = new JsonObject();
        groupBuy.add("groupBuyId", order.get("groupBuyId"));
        order.add("shopGroupBuy", groupBuy);
        JsonObject group = store.get("groupBuys", order.get("groupBuyId").getAsInt());
        order.add("shopGroupBuySubs", group == null ? new JsonArray() : subsVo(store, group, viewerId));
        order.addProperty("noPayCount", group == null ? 0 : noPayCount(store, group));
    }

    private static int noPayCount(Store store, JsonObject group) {
        int noPay = 0;
        for (JsonObject sub : subs(store, group)) {
            noPay += isPaid(store, sub) ? 0 : 1;
        }
        return noPay;
    }

    /** GroupStartNowVo of a group for the viewer (null for a guest) */
    private static JsonObject groupVo(Store store, JsonObject group, JsonObject viewer) {
        int viewerId = viewer == null ? 0 : viewer.get("id").getAsInt();
        int productId = group.get("productId").getAsInt();
        JsonObject p = product(store, productId);
        JsonObject gp = store.get("groupBuyProducts", productId);
        JsonObject shopProduct = productFields(p);
        shopProduct.add("shopProductStrategys", gp.get("shopProductStrategys"));
        JsonObject vo = new JsonObject();
        vo.add("groupBuyId", group.get("groupBuyId"));
        vo.addProperty("productId", productId);
        vo.add("productName", p.get("productName"));
        vo.add("desc", p.get("desc"));
        vo.add("marketPrice", p.get("marketPrice"));
        vo.add("videoPath", p.get("videoPath"));
        vo.add("shopProduct", shopProduct);
        vo.add("shopProductVerifys", p.get("shopProductVerifys"));
        vo.add("status", group.get("status"));
        vo.add("appUser", userOf(store, group.get("sponsorId").getAsInt()));
        vo.add("shopUserAddress", store.get("addresses", group.get("userAddressId").getAsInt()));
        JsonArray subs = subsVo(store, group, viewerId);
        vo.add("shopGroupBuySubs", subs);
        vo.addProperty("sponsorCount", 1);
        vo.addProperty("joinCount", subs.size());
        vo.add("nowProductStrategy", nowTier(store, group));
        vo.add("nextProductStrategy", nextTier(store, group));
        JsonObject next = nextTier(store, group);
        vo.addProperty("gapCount", next == null ? 0 : next.get("gteCount").getAsInt() - subs.size());
        vo.addProperty("isEnough", isEnough(store, group));
        vo.addProperty("isSponsor", group.get("sponsorId").getAsInt() == viewerId);
        JsonObject mine = sub(store, group, viewerId);
        vo.addProperty("isJoin", mine != null);
        vo.addProperty("isPay", mine != null && isPaid(store, mine));
        vo.addProperty("noPayCount", noPayCount(store, group));
        // the viewer's order state: 4 unpaid order, 5 paid order; else the group's status
        int tag = group.get("status").getAsInt();
        int orderId = 0;
        if (mine != null && mine.get("orderId").getAsInt() != 0) {
            orderId = mine.get("orderId").getAsInt();
            tag = isPaid(store, mine) ? 5 : 4;
        }
        vo.addProperty("tag", tag);
        vo.addProperty("orderId", orderId);
        if (mine != null) {
            vo.add("shopSpec", specOf(p, mine.get("specId").getAsInt()));
        }
        vo.addProperty("qrcodePath", qrcode(store, group));
        return vo;
    }

    /** GroupStartShopList of a group for the viewer */
    private static JsonObject listItem(Store store, JsonObject group, JsonObject viewer) {
        JsonObject full = groupVo(store, group, viewer);
        JsonObject item = new JsonObject();
        for (String f : new String[]{"groupBuyId", "joinCount", "nextProductStrategy", "nowProductStrategy", "shopProduct",
                "shopUserAddress", "shopGroupBuySubs", "isEnough", "status"}) {
            item.add(f, full.get(f));
        }
        JsonObject mine = sub(store, group, viewer.get("id").getAsInt());
        item.add("shopSpec", full.get("shopSpec"));
        item.add("qty", mine.get("qty"));
        return item;
    }

    private static JsonObject newOrder(Store store, JsonObject group, JsonObject sub, int payType, String description) {
        JsonObject p = product(store, group.get("productId").getAsInt());
        JsonObject spec = specOf(p, sub.get("specId").getAsInt());
        JsonObject address = store.get("addresses", group.get("userAddressId").getAsInt());
        double pay = price(store, group, sub);
        JsonObject order = new JsonObject();
        order.add("userId", sub.get("userId"));
        order.add("groupBuyId", group.get("groupBuyId"));
        order.addProperty("isTeamOrder", true);
        order.addProperty("orderStatus", 1);
        order.addProperty("payStatus", 0);
        order.addProperty("shippingStatus", 0);
        order.addProperty("payType", payType);
        order.addProperty("orderMoneyTotal", round(spec.get("specMoneyPrice").getAsDouble() * sub.get("qty").getAsInt()));
        order.addProperty("groupCoupon", round(order.get("orderMoneyTotal").getAsDouble() - pay));
        order.addProperty("postMoney", 0);
        order.addProperty("realPayMoney", pay);
        order.add("receiverName", address.get("receiverName"));
        order.add("receiverPhone", address.get("receiverPhone"));
        order.addProperty("receiverAddress", address.get("provinceName").getAsString() + address.get("cityName").getAsString()
                + address.get("townName").getAsString() + address.get("receiverAddress").getAsString());
        order.addProperty("description", description);
        JsonObject line = new JsonObject();
        line.add("productId", p.get("productId"));
        line.add("productName", p.get("productName"));
        line.add("imagePath", p.get("imagePath"));
        line.add("specId", spec.get("specId"));
        line.add("specName", spec.get("specName"));
        line.add("qty", sub.get("qty"));
        line.addProperty("price", pay);
        // the order list's shape of a line, as OrderApi writes it for a cart order
        JsonObject cart = new JsonObject();
        cart.add("productId", p.get("productId"));
        cart.add("specId", spec.get("specId"));
        cart.add("qty", sub.get("qty"));
        JsonObject row = OrderApi.cartJson(store, cart);
        line.add("shopProduct", row.get("shopProduct"));
        line.add("shopSpec", row.get("shopSpec"));
        line.addProperty("orderProductId", 100000 + store.all("orders").size());
        line.addProperty("isRefund", false);
        line.addProperty("realPayMoney", (int) Math.round(pay));
        order.addProperty("refundStatus", 0);
        order.addProperty("isMoneyPay", 1);
        order.addProperty("isPresell", false);
        order.addProperty("isCommented", false);
        order.addProperty("balanceMoney", 0);
        order.add("shopWuliuInfos", new JsonArray());
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("shopOrderProducts", lines);
        order.addProperty("createdDate", Store.now());
        store.insert("orders", order);
        if (!order.has("orderId")) {
            order.add("orderId", order.get("id"));
        }
        order.addProperty("orderNo", "G" + (10000000 + order.get("orderId").getAsInt()));
        return order;
    }

    /** the group's QR code picture (PNG), made once: text {"type":9,"action":groupBuyId} */
    private static String qrcode(Store store, JsonObject group) {
        if (group.has("qrcodePath")) {
            return group.get("qrcodePath").getAsString();
        }
        try {
            String text = "{\"type\":9,\"action\":" + group.get("groupBuyId").getAsInt() + "}";
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            String key = store.saveUpload(new Upload("qrcode", "group" + group.get("groupBuyId").getAsInt() + ".png", "image/png", png.toByteArray()));
            group.addProperty("qrcodePath", key);
            return key;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
