// Part of the stand-in for the app's back end (stubs/server): account endpoints.
package com.garritia.youchi.server;

import com.google.gson.JsonObject;

/**
 * Login, SMS code, register, logout and password change. Answers are UserVo JSON:
 * {token, appUser, regedAppUser} with the AppUser fields of the stored user (no password).
 */
final class AccountApi {

    private AccountApi() {
    }

    /** an SMS code to the phone in loginId: printed to stdout as an SMS would reach the phone */
    static Object sendSmsCode(Req req) {
        String phone = req.str("loginId", "");
        if (phone.isEmpty()) {
            throw ApiError.fail("手机号不能为空");
        }
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.fail("手机号格式不正确");
        }
        String code = req.store().newSmsCode(phone);
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    static void register(FakeServer server) {
        // loginId, password, clientType
        server.api("access/login.json", req -> {
            JsonObject user = req.store().first("users", "loginId", req.str("loginId", ""));
            String password = req.params().get("password");
            if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
                throw ApiError.fail("用户名或密码错误");
            }
            return userVo(req.store(), user, req.store().newToken(user.get("id").getAsInt()));
        });

        // loginId; the code goes to stdout as an SMS would go to the phone
        server.api("access/sms/getSmsCode.json", AccountApi::sendSmsCode);

        // loginId, clientType, password, smsCode, channelId (optional)
        server.api("access/register.json", req -> {
            Store store = req.store();
            String phone = req.str("loginId", "");
            String password = req.params().get("password");
            if (phone.isEmpty()) {
                throw ApiError.fail("手机号不能为空");
            }
            if (password == null || password.isEmpty()) {
                throw ApiError.fail("密码不能为空");
            }
            String sent = store.smsCode(phone);
            if (sent == null || !sent.equals(req.str("smsCode", ""))) {
                throw ApiError.fail("验证码错误");
            }
            if (store.first("users", "loginId", phone) != null) {
                throw ApiError.fail("该手机号已注册");
            }
            store.useSmsCode(phone, sent);
            JsonObject user = new JsonObject();
            user.addProperty("loginId", phone);
            user.addProperty("password", password);
            user.addProperty("nickName", "吃货" + phone.substring(phone.length() - 4));
            user.addProperty("imagePath", "user/default.png");
            user.addProperty("sex", "1");
            user.addProperty("phone", phone);
            user.addProperty("email", "");
            user.addProperty("birthDay", "");
            user.addProperty("signature", "");
            user.addProperty("levelName", "新手吃货");
            user.addProperty("antCoin", 0);
            user.addProperty("balance", 0);
            user.addProperty("createdDate", Store.now());
            user.addProperty("channelId", req.str("channelId", ""));
            store.insert("users", user);
            return userVo(store, user, store.newToken(user.get("id").getAsInt()));
        });

        // token
        server.api("access/logout.json", req -> {
            req.user();
            req.store().dropToken(req.token());
            return null;
        });

        // token, oldPassword, password; the session stays
        server.api("setting/modifyPassword.json", req -> {
            JsonObject user = req.user();
            String oldPassword = req.params().get("oldPassword");
            String password = req.params().get("password");
            if (oldPassword == null || !oldPassword.equals(user.get("password").getAsString())) {
                throw ApiError.fail("原密码错误");
            }
            if (password == null || password.isEmpty()) {
                throw ApiError.fail("请填写新密码");
            }
            user.addProperty("password", password);
            return userVo(req.store(), user, req.token());
        });
    }

    /** UserVo: {token, appUser, regedAppUser}, both users the same AppUser JSON */
    static JsonObject userVo(Store store, JsonObject user, String token) {
        JsonObject vo = new JsonObject();
        vo.addProperty("token", token);
        JsonObject appUser = store.userJson(user);
        vo.add("appUser", appUser);
        vo.add("regedAppUser", appUser.deepCopy());
        return vo;
    }
}
