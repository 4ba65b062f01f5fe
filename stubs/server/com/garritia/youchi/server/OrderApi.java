// Part of the stand-in for the app's back end (stubs/server): cart, order, address, coupon, balance and ant-coin endpoints (jobs ORD, ADDR, CPN, BAL).
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carts (userId, productId, specId, qty) and orders built from them. A stored order holds the
 * ShopMyOrderItemVo fields plus userId and userCouponId; its products are snapshots taken when it
 * was placed. States: orderStatus 0 new, 1 paid, 2 cancelled, 5 done, 7 cancelling (refund asked);
 * payStatus 0/1; shippingStatus 0 not shipped, 1 shipped, 2 received. Postage: 10 below 99.
 * Payment: a placed order stays unpaid; only {@link #markPaid} (a test's own call) pays it.
 */
public final class OrderApi {

    static final double FULL_SHIPPING = 99;
    static final double POSTAGE = 10;

    private OrderApi() {
    }

    /** test only: the payment provider reports the order paid */
    public static void markPaid(FakeServer server, int orderId) {
        JsonObject order = server.store().get("orders", orderId);
        order.addProperty("payStatus", 1);
        order.addProperty("orderStatus", 1);
    }

    /** test only: the shop ships the order */
    public static void markShipped(FakeServer server, int orderId) {
        server.store().get("orders", orderId).addProperty("shippingStatus", 1);
    }

    static void register(FakeServer server) {
        // ---------------------------------------------------------------- cart
        server.shop("cart/getMyCartList.json", req -> {
            int userId = req.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cart : req.store().where("carts", "userId", userId)) {
                // rows of the shop's "buy it now" (buyNow) are not in the cart
                if (!Store.matches(cart, "buyNow", true)) {
                    rows.add(cartJson(req.store(), cart));
                }
            }
            // the whole cart in one answer (the app asks for no page)
            JsonObject result = content(Store.toArray(rows));
            result.add("pageInfo", Paging.pageInfo(req, rows.size()));
            return result;
        });

        // the same as the shop's (ShopApi): productSpecId 0 is the first spec, the same spec adds up
        server.shop("cart/addCartItem.json", req -> {
            int userId = req.userId();
            JsonObject product = req.store().require("products", req.intParam("productId"), "没有相关数据");
            int specId = req.intParam("productSpecId", 0);
            if (specId == 0) {
                specId = product.getAsJsonArray("shopSpecs").get(0).getAsJsonObject().get("specId").getAsInt();
            }
            JsonObject spec = spec(product, specId);
            if (product.get("isPresell").getAsBoolean()) {
                throw ApiError.fail("预售产品不能添加到购物车");
            }
            if (product.get("isMoneyPay").getAsInt() == 0) {
                throw ApiError.fail("蚁币商品不能添加到购物车");
            }
            int count = req.intParam("count", 1);
            JsonObject cart = findCart(req.store(), userId, product.get("productId").getAsInt(), specId);
            int qty = count + (cart == null ? 0 : cart.get("qty").getAsInt());
            if (count < 1) {
                throw ApiError.fail("购买数量至少为1");
            }
            if (qty > spec.get("specQty").getAsInt()) {
                throw ApiError.fail("库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("userId", userId);
                cart.addProperty("productId", product.get("productId").getAsInt());
                cart.addProperty("specId", specId);
                cart.addProperty("buyNow", false);
                cart.addProperty("createdDate", Store.now());
                req.store().insert("carts", cart);
            }
            cart.addProperty("qty", qty);
            return cart.get(req.store().idField("carts")).getAsInt();
        });

        server.shop("cart/updateCartItemCount.json", req -> {
            JsonObject cart = findCart(req.store(), req.userId(), req.intParam("productId"), req.intParam("productSpecId"));
            if (cart == null) {
                throw ApiError.fail("购物车中没有该商品");
            }
            int count = req.intParam("count");
            if (count < 1) {
                throw ApiError.fail("数量不能小于1");
            }
            JsonObject spec = spec(req.store().get("products", cart.get("productId").getAsInt()), cart.get("specId").getAsInt());
            if (count > spec.get("specQty").getAsInt()) {
                throw ApiError.fail("库存不足");
            }
            cart.addProperty("qty", count);
            return count;
        });

        server.shop("cart/deleteMyCartItem.json", req -> {
            JsonObject cart = req.store().get("carts", req.intParam("cartItemId"));
            if (cart == null || cart.get("userId").getAsInt() != req.userId()) {
                throw ApiError.fail("购物车中没有该商品");
            }
            req.store().remove("carts", cart.get("cartId").getAsInt());
            return null;
        });

        // ---------------------------------------------------------------- checkout
        server.shop("order/getVirtualOrder.json", req -> {
            List<JsonObject> carts = cartsOf(req, req.json("cartIdArrayJson"));
            return content(virtualOrder(req, carts, req.intParam("userCouponId", 0), false));
        });

        server.shop("orderPresell/getVirtualOrderPresell.json", req -> {
            JsonObject cart = presellCart(req);
            return content(virtualOrder(req, Collections.singletonList(cart), 0, true));
        });

        server.shop("order/confirmOrder.json", req -> {
            List<JsonObject> carts = cartsOf(req, req.json("cartIdArrayJson"));
            JsonObject order = placeOrder(req, carts, req.intParam("userCouponId", 0), false);
            for (JsonObject cart : carts) {
                req.store().remove("carts", cart.get("cartId").getAsInt());
            }
            return content(payData(order));
        });

        server.shop("order/confirmOrderPresell.json", req -> {
            JsonObject order = placeOrder(req, Collections.singletonList(presellCart(req)), 0, true);
            return content(payData(order));
        });

        server.shop("order/getAntOrder.json", req -> {
            req.store().require("products", req.intParam("productId"), "商品不存在");
            JsonObject item = new JsonObject();
            JsonObject address = defaultAddress(req.store(), req.userId());
            if (address != null) {
                item.add("address", address);
            }
            return content(item);
        });

        server.shop("pay/antPay.json", req -> {
            JsonObject user = req.user();
            JsonObject product = req.store().require("products", req.intParam("productId"), "商品不存在");
            JsonObject spec = spec(product, req.intParam("specId"));
            int qty = req.intParam("qty", 1);
            int price = spec.get("antPrice").getAsInt() * qty;
            if (user.get("antCoin").getAsInt() < price) {
                throw ApiError.fail("蚁币不足");
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("productId", product.get("productId").getAsInt());
            cart.addProperty("specId", spec.get("specId").getAsInt());
            cart.addProperty("qty", qty);
            JsonObject order = newOrder(req, Collections.singletonList(cart), address(req), 0, false);
            order.addProperty("isMoneyPay", 0);
            order.addProperty("payStatus", 1);
            order.addProperty("orderStatus", 1);
            order.addProperty("realPayMoney", price);
            order.addProperty("orderMoneyTotal", price);
            order.addProperty("postMoney", 0);
            user.addProperty("antCoin", user.get("antCoin").getAsInt() - price);
            return order.get("orderId").getAsInt();
        });

        // ---------------------------------------------------------------- my orders
        server.shop("order/getMyOrderList.json", req -> {
            int actionType = req.intParam("actionType", 0);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = req.store().where("orders", "userId", req.userId());
            Collections.reverse(mine);
            for (JsonObject order : mine) {
                int status = order.get("orderStatus").getAsInt();
                boolean unpaid = order.get("payStatus").getAsInt() == 0 && (status == 0 || status == 1);
                boolean toComment = status == 5 && !Store.matches(order, "isCommented", true);
                if (actionType == 0 || actionType == 1 && unpaid || actionType == 2 && toComment) {
                    rows.add(Store.copy(order));
                }
            }
            return Paging.shop(req, rows);
        });

        server.shop("order/getOrderDetail.json", req -> {
            JsonObject order = Store.copy(myOrder(req));
            if (Store.matches(order, "isTeamOrder", true)) {
                GroupApi.addGroup(req.store(), order, req.userId());
            }
            return content(order);
        });

        server.shop("order/cancelOrder.json", req -> {
            JsonObject order = myOrder(req);
            int status = order.get("orderStatus").getAsInt();
            if (status == 2 || status == 5 || status == 7) {
                throw ApiError.fail("该订单不能取消");
            }
            if (order.get("shippingStatus").getAsInt() != 0) {
                throw ApiError.fail("订单已发货,不能取消");
            }
            if (order.get("payStatus").getAsInt() == 0) {
                order.addProperty("orderStatus", 2);
                releaseCoupon(req.store(), order);
            } else {
                // paid: the shop has to refund first
                JsonObject remark = new JsonObject();
                remark.addProperty("remark", req.str("refundRemark", "") + " " + req.str("phone", ""));
                remark.addProperty("date", String.valueOf(System.currentTimeMillis()));
                order.addProperty("refundRemark", remark.toString());
                order.addProperty("refundStatus", 1);
                order.addProperty("orderStatus", 7);
            }
            return null;
        });

        server.shop("order/payItNow.json", req -> {
            JsonObject order = myOrder(req);
            if (order.get("payStatus").getAsInt() == 1) {
                throw ApiError.fail("该订单已付款");
            }
            if (order.get("orderStatus").getAsInt() == 2) {
                throw ApiError.fail("该订单已取消");
            }
            JsonObject vo = Store.copy(order);
            JsonObject pay = payData(order);
            for (String key : pay.keySet()) {
                vo.add(key, pay.get(key));
            }
            return content(vo);
        });

        server.shop("order/confirmGotGoods.json", req -> {
            JsonObject order = myOrder(req);
            if (order.get("shippingStatus").getAsInt() != 1) {
                throw ApiError.fail("订单还没有发货");
            }
            order.addProperty("shippingStatus", 2);
            order.addProperty("orderStatus", 5);
            return null;
        });

        server.shop("order/deleteOrderAfterComplete.json", req -> {
            JsonObject order = myOrder(req);
            int status = order.get("orderStatus").getAsInt();
            if (status != 5 && status != 2) {
                throw ApiError.fail("订单未完成,不能删除");
            }
            req.store().remove("orders", order.get("orderId").getAsInt());
            return null;
        });

        // ---------------------------------------------------------------- tracking, returns, review
        server.shop("order/getCourierInfoById.json", req -> {
            int wuliuId = req.intParam("wuliuId");
            for (JsonObject order : req.store().where("orders", "userId", req.userId())) {
                if (!order.has("shopWuliuInfos")) {
                    continue;
                }
                for (JsonElement e : order.getAsJsonArray("shopWuliuInfos")) {
                    JsonObject wuliu = e.getAsJsonObject();
                    if (wuliu.get("wuliuInfoId").getAsInt() == wuliuId) {
                        JsonObject vo = Store.copy(wuliu);
                        vo.add("shopOrderProducts", order.get("shopOrderProducts").deepCopy());
                        vo.add("wuliuList", com.google.gson.JsonParser.parseString(wuliu.get("wuliuJson").getAsString()));
                        return content(vo);
                    }
                }
            }
            throw ApiError.fail("没有该物流信息");
        });

        server.shop("order/returnGoodsByOrderProductId.json", req -> {
            int orderProductId = req.intParam("OrderProductId");
            JsonObject[] found = orderProduct(req, orderProductId);
            JsonObject product = found[1];
            if (found[0].get("shippingStatus").getAsInt() == 0) {
                throw ApiError.fail("订单还没有发货");
            }
            if (Store.matches(product, "isRefund", true)) {
                throw ApiError.fail("该商品已申请退货");
            }
            int qty = req.intParam("qty", 1);
            if (qty < 1 || qty > product.get("qty").getAsInt()) {
                throw ApiError.fail("退货数量不正确");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("userId", req.userId());
            refund.addProperty("orderProductId", orderProductId);
            refund.addProperty("refundQty", qty);
            refund.addProperty("refundDesc", req.str("desc"));
            refund.addProperty("phoneNumber", req.str("phoneNumber"));
            refund.addProperty("refundProcessDesc", "等待商家处理");
            refund.addProperty("refundStatus", 1);
            refund.add("shopProduct", product.get("shopProduct").deepCopy());
            refund.add("imageKeys", req.json("imageKeysJson"));
            req.store().insert("refunds", refund);
            product.addProperty("isRefund", true);
            return null;
        });

        server.shop("order/getReturnGoodsByOrderProductId.json", req -> {
            JsonObject refund = req.store().first("refunds", "orderProductId", req.intParam("orderProductId"));
            if (refund == null || refund.get("userId").getAsInt() != req.userId()) {
                throw ApiError.fail("没有退货申请");
            }
            return content(Store.copy(refund));
        });

        server.shop("order/cancelRefundRequest.json", req -> {
            JsonObject refund = req.store().get("refunds", req.intParam("refundId"));
            if (refund == null || refund.get("userId").getAsInt() != req.userId()) {
                throw ApiError.fail("没有退货申请");
            }
            orderProduct(req, refund.get("orderProductId").getAsInt())[1].addProperty("isRefund", false);
            req.store().remove("refunds", refund.get("refundId").getAsInt());
            return null;
        });

        // stored as the shop's product reviews (productShowoffs), one per order product
        server.shop("product/addShowOff.json", req -> {
            JsonObject user = req.user();
            JsonObject order = myOrder(req);
            if (order.get("orderStatus").getAsInt() != 5) {
                throw ApiError.fail("订单完成后才能评价");
            }
            int orderProductId = req.intParam("orderProductId");
            if (req.store().count("productShowoffs", "orderProductId", orderProductId) > 0) {
                throw ApiError.fail("该商品已评价");
            }
            JsonObject showoff = new JsonObject();
            showoff.addProperty("productId", req.intParam("productId"));
            showoff.addProperty("orderProductId", orderProductId);
            showoff.addProperty("userId", user.get("id").getAsInt());
            showoff.addProperty("description", req.str("content"));
            showoff.addProperty("orderPayDate", order.get("createdDate").getAsString());
            showoff.addProperty("createdDate", Store.now());
            JsonArray images = new JsonArray();
            JsonElement keys = req.json("imageKeys");
            if (keys != null && keys.isJsonArray()) {
                for (JsonElement key : keys.getAsJsonArray()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imagePath", key.getAsString());
                    images.add(image);
                }
            }
            showoff.add("shopProductShowoffImages", images);
            req.store().insert("productShowoffs", showoff);
            order.addProperty("isCommented", true);
            return null;
        });

        // ---------------------------------------------------------------- addresses
        server.shop("address/getMyShopUserAddressList.json", req ->
                Paging.shop(req, copies(req.store().where("addresses", "userId", req.userId()))));

        server.shop("address/deletedUserAddress.json", req -> {
            req.store().remove("addresses", myAddress(req, req.intParam("addressId")).get("userAddressId").getAsInt());
            return null;
        });

        server.shop("address/setDefaultShopUserAddress.json", req -> {
            JsonObject address = myAddress(req, req.intParam("addressId"));
            for (JsonObject other : req.store().where("addresses", "userId", req.userId())) {
                other.addProperty("isDefault", false);
            }
            address.addProperty("isDefault", true);
            return null;
        });

        server.shop("address/addUserAddress.json", req -> {
            JsonObject address = new JsonObject();
            address.addProperty("userId", req.userId());
            address.addProperty("isDefault", req.store().where("addresses", "userId", req.userId()).isEmpty());
            fillAddress(req, address);
            req.store().insert("addresses", address);
            return Store.copy(address);
        });

        server.shop("address/updateUserAddress.json", req -> {
            JsonObject address = myAddress(req, req.intParam("addressId"));
            fillAddress(req, address);
            return Store.copy(address);
        });

        server.shop("address/getProvinceList.json", req -> Paging.shop(req, places(req.store().all("provinces"))));
        server.shop("address/getCityListByProvinceId.json", req ->
                Paging.shop(req, places(req.store().where("cities", "provinceId", req.intParam("provinceId")))));
        server.shop("address/getTownListByCityId.json", req ->
                Paging.shop(req, places(req.store().where("towns", "cityId", req.intParam("cityId")))));

        // ---------------------------------------------------------------- coupons
        Handler couponList = req -> {
            JsonObject user = req.optUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : req.store().all("coupons")) {
                JsonObject row = Store.copy(coupon);
                row.addProperty("isReceived", user != null && req.store().count("userCoupons",
                        "userId", user.get("id").getAsInt(), "couponId", coupon.get("couponId").getAsInt()) > 0);
                row.addProperty("validDate", millis(coupon.get("validDate").getAsString()));
                rows.add(row);
            }
            return Paging.shop(req, rows);
        };
        server.shop("coupon/getCouponList.json", couponList);
        server.api("coupon/getCouponList.json", couponList);

        Handler userCouponList = req -> Paging.shop(req, userCoupons(req, false, 0));
        server.shop("coupon/getUserCouponList.json", userCouponList);
        server.api("coupon/getUserCouponList.json", userCouponList);

        server.shop("coupon/getUsableCouponList.json", req -> {
            double total = 0;
            for (String id : req.str("cartIds").split(",")) {
                JsonObject cart = myCart(req, Integer.parseInt(id.trim()));
                total += lineTotal(req.store(), cart);
            }
            return Paging.shop(req, userCoupons(req, true, total));
        });

        server.shop("coupon/receiveCoupon.json", req -> {
            int userId = req.userId();
            JsonObject coupon = req.store().require("coupons", req.intParam("couponId"), "优惠券不存在");
            if (coupon.get("isEnd").getAsBoolean()) {
                throw ApiError.fail("优惠券已抢完");
            }
            if (req.store().count("userCoupons", "userId", userId, "couponId", coupon.get("couponId").getAsInt()) > 0) {
                throw ApiError.fail("已经领取过该优惠券");
            }
            JsonObject userCoupon = new JsonObject();
            userCoupon.addProperty("couponId", coupon.get("couponId").getAsInt());
            userCoupon.addProperty("userId", userId);
            userCoupon.addProperty("isUsed", false);
            userCoupon.addProperty("createdDate", Store.now());
            req.store().insert("userCoupons", userCoupon);
            return null;
        });

        // ---------------------------------------------------------------- balance and ant coins
        server.shop("user/getUserInfo.json", req -> {
            JsonObject user = req.user();
            JsonObject info = new JsonObject();
            info.addProperty("nickName", user.get("nickName").getAsString());
            info.addProperty("imagePath", user.get("imagePath").getAsString());
            info.addProperty("antCoin", user.get("antCoin").getAsInt());
            info.addProperty("balance", user.get("balance").getAsDouble());
            return content(info);
        });

        server.shop("balance/getUserBalanceLog.json", req -> {
            List<JsonObject> logs = copies(req.store().where("balanceLogs", "userId", req.userId()));
            Collections.reverse(logs);
            for (JsonObject log : logs) {
                log.addProperty("createdDate", millis(log.get("createdDate").getAsString()));
            }
            return Paging.shop(req, logs);
        });

        server.shop("balance/useRechargeCard.json", req -> {
            JsonObject user = req.user();
            JsonObject card = req.store().first("rechargeCards", "cardNo", req.str("rechargeCardNo"));
            if (card == null) {
                throw ApiError.fail("充值卡不存在");
            }
            if (card.get("isUsed").getAsBoolean()) {
                throw ApiError.fail("充值卡已被使用");
            }
            double money = card.get("money").getAsDouble();
            card.addProperty("isUsed", true);
            user.addProperty("balance", user.get("balance").getAsDouble() + money);
            JsonObject log = new JsonObject();
            log.addProperty("userId", user.get("id").getAsInt());
            log.addProperty("actionType", 1);
            log.addProperty("actionDetails", "充值卡充值");
            log.addProperty("actionMoney", String.valueOf(money));
            log.addProperty("createdDate", Store.now());
            req.store().insert("balanceLogs", log);
            return null;
        });

        server.shop("product/getYoumiProductList.json", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject product : req.store().all("products")) {
                if (product.get("isMoneyPay").getAsInt() == 0) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"productId", "categorySubName", "productName", "shopSpecs", "antPrice", "imagePath"}) {
                        row.add(key, product.get(key).deepCopy());
                    }
                    rows.add(row);
                }
            }
            return Paging.shop(req, rows);
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject content(JsonElement value) {
        JsonObject vo = new JsonObject();
        vo.add("content", value);
        return vo;
    }

    /** a stored date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss") as the millis text the app's DateUtil reads */
    static String millis(String date) {
        try {
            String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return String.valueOf(new java.text.SimpleDateFormat(pattern).parse(date).getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject obj : list) {
            result.add(Store.copy(obj));
        }
        return result;
    }

    static JsonObject spec(JsonObject product, int specId) {
        for (JsonElement e : product.getAsJsonArray("shopSpecs")) {
            if (e.getAsJsonObject().get("specId").getAsInt() == specId) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.fail("商品规格不存在");
    }

    static JsonObject findCart(Store store, int userId, int productId, int specId) {
        for (JsonObject cart : store.where("carts", "userId", userId)) {
            if (cart.get("productId").getAsInt() == productId && cart.get("specId").getAsInt() == specId
                    && !Store.matches(cart, "buyNow", true)) {
                return cart;
            }
        }
        return null;
    }

    static JsonObject myCart(Req req, int cartId) {
        JsonObject cart = req.store().get("carts", cartId);
        if (cart == null || cart.get("userId").getAsInt() != req.userId()) {
            throw ApiError.fail("购物车中没有该商品");
        }
        return cart;
    }

    static List<JsonObject> cartsOf(Req req, JsonElement ids) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请选择商品");
        }
        List<JsonObject> carts = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            carts.add(myCart(req, id.getAsInt()));
        }
        return carts;
    }

    /** an unsaved cart row for a presell product (productId, productSpecId, qty) */
    static JsonObject presellCart(Req req) {
        JsonObject product = req.store().require("products", req.intParam("productId"), "商品不存在");
        if (!product.get("isPresell").getAsBoolean()) {
            throw ApiError.fail("该商品不是预售商品");
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("cartId", 0);
        cart.addProperty("productId", product.get("productId").getAsInt());
        cart.addProperty("specId", spec(product, req.intParam("productSpecId")).get("specId").getAsInt());
        cart.addProperty("qty", Math.max(1, req.intParam("qty", 1)));
        return cart;
    }

    /** ShopCarList JSON of a cart row */
    static JsonObject cartJson(Store store, JsonObject cart) {
        JsonObject product = store.get("products", cart.get("productId").getAsInt());
        JsonObject spec = spec(product, cart.get("specId").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("cartId", cart.has("cartId") ? cart.get("cartId").getAsInt() : 0);
        row.addProperty("qty", cart.get("qty").getAsInt());
        row.addProperty("productName", product.get("productName").getAsString());
        row.addProperty("isDeleted", false);
        JsonObject shopProduct = new JsonObject();
        for (String key : new String[]{"productId", "productName", "imagePath", "brief", "categoryName", "shopPrice", "isMoneyPay", "antPrice"}) {
            shopProduct.add(key, product.get(key).deepCopy());
        }
        shopProduct.addProperty("actuallySalesQty", product.get("showSalesQty").getAsInt());
        row.add("shopProduct", shopProduct);
        JsonObject shopSpec = spec.deepCopy();
        shopSpec.addProperty("specDesc", spec.get("specName").getAsString());
        row.add("shopSpec", shopSpec);
        return row;
    }

    static double lineTotal(Store store, JsonObject cart) {
        JsonObject product = store.get("products", cart.get("productId").getAsInt());
        return spec(product, cart.get("specId").getAsInt()).get("specMoneyPrice").getAsDouble() * cart.get("qty").getAsInt();
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static JsonObject defaultAddress(Store store, int userId) {
        List<JsonObject> addresses = store.where("addresses", "userId", userId);
        for (JsonObject address : addresses) {
            if (address.has("isDefault") && address.get("isDefault").getAsBoolean()) {
                return Store.copy(address);
            }
        }
        return addresses.isEmpty() ? null : Store.copy(addresses.get(0));
    }

    static JsonObject myAddress(Req req, int addressId) {
        JsonObject address = req.store().get("addresses", addressId);
        if (address == null || address.get("userId").getAsInt() != req.userId()) {
            throw ApiError.fail("地址不存在");
        }
        return address;
    }

    /** the address of param userAddressId; "请选择收货地址" without one */
    static JsonObject address(Req req) {
        if (!req.has("userAddressId") || req.intParam("userAddressId") == 0) {
            throw ApiError.fail("请选择收货地址");
        }
        return myAddress(req, req.intParam("userAddressId"));
    }

    /** the user's unused coupon, or null */
    static JsonObject usableCoupon(Req req, int userCouponId, double total) {
        if (userCouponId == 0) {
            return null;
        }
        JsonObject userCoupon = req.store().get("userCoupons", userCouponId);
        if (userCoupon == null || userCoupon.get("userId").getAsInt() != req.userId() || userCoupon.get("isUsed").getAsBoolean()) {
            throw ApiError.fail("优惠券不可用");
        }
        JsonObject coupon = req.store().get("coupons", userCoupon.get("couponId").getAsInt());
        if (total < coupon.get("minAmount").getAsDouble()) {
            throw ApiError.fail("未满足优惠券的使用金额");
        }
        return coupon;
    }

    static List<JsonObject> userCoupons(Req req, boolean usableOnly, double total) {
        String today = Store.now().substring(0, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject userCoupon : req.store().where("userCoupons", "userId", req.userId())) {
            JsonObject coupon = req.store().get("coupons", userCoupon.get("couponId").getAsInt());
            JsonObject row = Store.copy(coupon);
            row.addProperty("userCouponId", userCoupon.get("userCouponId").getAsInt());
            row.addProperty("isUsed", userCoupon.get("isUsed").getAsBoolean());
            row.addProperty("isExpired", coupon.get("validDate").getAsString().compareTo(today) < 0);
            row.addProperty("isReceived", true);
            row.addProperty("validDate", millis(coupon.get("validDate").getAsString()));
            if (!usableOnly || !row.get("isUsed").getAsBoolean() && !row.get("isExpired").getAsBoolean()
                    && total >= coupon.get("minAmount").getAsDouble()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** ShopOrderItemVo: carts, address and the totals */
    static JsonObject virtualOrder(Req req, List<JsonObject> carts, int userCouponId, boolean presell) {
        JsonObject vo = new JsonObject();
        JsonObject address = defaultAddress(req.store(), req.userId());
        if (address != null) {
            vo.add("address", address);
        }
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject cart : carts) {
            rows.add(cartJson(req.store(), cart));
            total += lineTotal(req.store(), cart);
        }
        JsonObject coupon = usableCoupon(req, userCouponId, total);
        double freight = total >= FULL_SHIPPING ? 0 : POSTAGE;
        double preferential = coupon == null ? 0 : coupon.get("amount").getAsDouble();
        vo.add("shopCarts", rows);
        vo.addProperty("productTotalPrice", round(total));
        vo.addProperty("freightPrice", freight);
        vo.addProperty("preferentialTotal", preferential);
        vo.addProperty("accountPayTotal", 0);
        vo.addProperty("actualityPayTotal", round(total + freight - preferential));
        vo.addProperty("howManyFullShipping", FULL_SHIPPING);
        vo.addProperty("isPresell", presell);
        return vo;
    }

    /** stores an unpaid order for the carts, with the totals of {@link #virtualOrder} */
    static JsonObject placeOrder(Req req, List<JsonObject> carts, int userCouponId, boolean presell) {
        JsonObject address = address(req);
        JsonObject totals = virtualOrder(req, carts, userCouponId, presell);
        JsonObject order = newOrder(req, carts, address, req.intParam("payActionType", 0), presell);
        order.addProperty("orderMoneyTotal", totals.get("productTotalPrice").getAsDouble());
        order.addProperty("postMoney", totals.get("freightPrice").getAsDouble());
        order.addProperty("favorableMoney", totals.get("preferentialTotal").getAsDouble());
        order.addProperty("realPayMoney", totals.get("actualityPayTotal").getAsDouble());
        order.addProperty("description", req.str("description", ""));
        if (userCouponId != 0) {
            order.addProperty("userCouponId", userCouponId);
            req.store().get("userCoupons", userCouponId).addProperty("isUsed", true);
        }
        return order;
    }

    static JsonObject newOrder(Req req, List<JsonObject> carts, JsonObject address, int payType, boolean presell) {
        Store store = req.store();
        JsonObject order = new JsonObject();
        order.addProperty("userId", req.userId());
        order.addProperty("orderStatus", 0);
        order.addProperty("payStatus", 0);
        order.addProperty("shippingStatus", 0);
        order.addProperty("refundStatus", 0);
        order.addProperty("payType", payType);
        order.addProperty("isMoneyPay", 1);
        order.addProperty("isPresell", presell);
        order.addProperty("isCommented", false);
        order.addProperty("balanceMoney", 0);
        order.addProperty("howManyFullShipping", (int) FULL_SHIPPING);
        order.addProperty("receiverName", address.get("receiverName").getAsString());
        order.addProperty("receiverPhone", address.get("receiverPhone").getAsString());
        order.addProperty("receiverAddress", address.get("provinceName").getAsString() + address.get("cityName").getAsString()
                + address.get("townName").getAsString() + address.get("receiverAddress").getAsString());
        order.addProperty("createdDate", Store.now());
        JsonArray products = new JsonArray();
        int nextProductId = 1;
        for (JsonObject o : store.all("orders")) {
            for (JsonElement p : o.getAsJsonArray("shopOrderProducts")) {
                if (p.getAsJsonObject().has("orderProductId")) {
                    nextProductId = Math.max(nextProductId, p.getAsJsonObject().get("orderProductId").getAsInt() + 1);
                }
            }
        }
        for (JsonObject cart : carts) {
            JsonObject row = cartJson(store, cart);
            JsonObject item = new JsonObject();
            item.addProperty("orderProductId", nextProductId++);
            item.add("shopProduct", row.get("shopProduct"));
            item.add("shopSpec", row.get("shopSpec"));
            item.addProperty("qty", cart.get("qty").getAsInt());
            item.addProperty("isRefund", false);
            item.addProperty("realPayMoney", (int) Math.round(lineTotal(store, cart)));
            products.add(item);
        }
        order.add("shopOrderProducts", products);
        order.add("shopWuliuInfos", new JsonArray());
        store.insert("orders", order);
        order.addProperty("orderNo", String.format("YC%08d", order.get("orderId").getAsInt()));
        return order;
    }

    /** ShopConfirmOrderItemVo: Alipay or WeChat data for the order's pay type */
    static JsonObject payData(JsonObject order) {
        JsonObject pay = new JsonObject();
        if (order.get("payType").getAsInt() == 2) {
            JsonObject weixin = new JsonObject();
            weixin.addProperty("prepayid", "wx" + order.get("orderNo").getAsString());
            pay.add("weixinMap", weixin);
        } else {
            pay.add("alipayVo", new JsonObject());
        }
        return pay;
    }

    static void releaseCoupon(Store store, JsonObject order) {
        if (order.has("userCouponId")) {
            store.get("userCoupons", order.get("userCouponId").getAsInt()).addProperty("isUsed", false);
        }
    }

    static JsonObject myOrder(Req req) {
        JsonObject order = req.store().get("orders", req.intParam("orderId"));
        if (order == null || order.get("userId").getAsInt() != req.userId()) {
            throw ApiError.fail("订单不存在");
        }
        return order;
    }

    /** {order, product} of the user's order product */
    static JsonObject[] orderProduct(Req req, int orderProductId) {
        for (JsonObject order : req.store().where("orders", "userId", req.userId())) {
            for (JsonElement e : order.getAsJsonArray("shopOrderProducts")) {
                if (Store.matches(e.getAsJsonObject(), "orderProductId", orderProductId)) {
                    return new JsonObject[]{order, e.getAsJsonObject()};
                }
            }
        }
        throw ApiError.fail("订单商品不存在");
    }

    static void fillAddress(Req req, JsonObject address) {
        address.addProperty("receiverName", req.str("receiverName"));
        address.addProperty("receiverPhone", req.str("receiverPhone"));
        address.addProperty("receiverZip", req.str("receiverZip", ""));
        address.addProperty("receiverAddress", req.str("receiverAddress"));
        JsonObject province = req.store().require("provinces", req.intParam("provinceId"), "请选择省");
        JsonObject city = req.store().require("cities", req.intParam("cityId"), "请选择市");
        JsonObject town = req.store().require("towns", req.intParam("townId"), "请选择区");
        address.addProperty("provinceId", province.get("provinceId").getAsInt());
        address.addProperty("provinceName", province.get("name").getAsString());
        address.addProperty("cityId", city.get("cityId").getAsInt());
        address.addProperty("cityName", city.get("name").getAsString());
        address.addProperty("townId", town.get("townId").getAsInt());
        address.addProperty("townName", town.get("name").getAsString());
    }

    /** SelectProvinceItemVo rows: name with provinceId / cityId / townId */
    static List<JsonObject> places(List<JsonObject> list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject place : list) {
            JsonObject row = new JsonObject();
            row.addProperty("name", place.get("name").getAsString());
            for (String key : new String[]{"provinceId", "cityId", "townId"}) {
                if (place.has(key)) {
                    row.addProperty(key, place.get(key).getAsInt());
                }
            }
            rows.add(row);
        }
        return rows;
    }
}
