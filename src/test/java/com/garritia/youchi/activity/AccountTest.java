/*
 * Checks the account screens against the FakeServer that AppTest resets before each test, with
 * every test starting logged out. The tests cover LoginActivity with good, wrong and empty input,
 * and the link to RegisterActivity. They also cover sending an SMS code, registering with that
 * code and then logging in, a wrong code, and the two social login buttons when no platform grants
 * access. Each test builds a fresh activity, types with AppTest.type and taps with AppTest.click.
 * It then reads the outcome from toasts, from the stored login in UserInfoPreference, from the
 * activity's finishing state or from the server's own records.
 */
package com.garritia.youchi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.db.dao.UserDao;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ACC-1 log in, ACC-2 SMS code, ACC-3 register, ACC-4 social login */
public class AccountTest extends AppTest {

    /**
     * Returns without waiting, because the login request is answered later; each caller decides
     * whether to wait for finishing, for a toast, or not at all.
     */
    private LoginActivity login(String loginId, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etLoginId, loginId);
        type(activity, R.id.etPassword, password);
        click(activity, R.id.btnLogin);
        return activity;
    }

    @Test
    public void acc1_logsInSeededUser() {
        LoginActivity activity = login("13800000001", "123456");
        // isFinishing turns true only once the server's answer has been handled, so the stored
        // user is read after the wait.
        waitFor("login", activity::isFinishing);
        UserVo user = UserInfoPreference.getLoginUser(context());
        assertEquals("吃货小满", user.getAppUser().getNickName());
        // The token comes from the server's reply, so a non-empty token shows that the real answer
        // was stored, not only the profile.
        assertFalse(user.getToken().isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acc1_wrongPasswordShowsServerMessage() {
        LoginActivity activity = login("13800000001", "000000");
        waitForToast("用户名或密码错误");
        // The screen stays open and nothing is stored, because AppTest's setup logged out before
        // this test.
        assertFalse(activity.isFinishing());
        assertEquals(null, UserInfoPreference.getLoginUser(context()));
    }

    @Test
    public void acc1_emptyFieldsAreCheckedBeforeSending() {
        // Both toasts are read straight after the click without waiting, which works only because
        // the empty-field checks run on the main thread before anything is sent.
        login("", "123456");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acc1_newUserGoesOnToRegister() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tvRegister);
        // The shadow hands back the Intent that was fired; RegisterActivity itself is never
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void acc2_sendsSmsCode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity, R.id.btnGetSmsCode);
        // The first tap, with no phone number, must only toast; the code reaches the server only
        // after a number is typed.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etLoginId, "13900000009");
        click(activity, R.id.btnGetSmsCode);
        waitForToast("验证码已发送");
        // smsCodeFor reads the code that the server generated, so the test never needs to know its
        // value.
        assertNotNull(server.smsCodeFor("13900000009"));
    }

    @Test
    public void acc3_registersNewUserWhoCanThenLogIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etLoginId, "13900000009");
        click(register, R.id.btnGetSmsCode);
        waitForToast("验证码已发送");
        // btnRegister is not clickable while the code and password are empty; typing both must
        // flip it, which shows that the screen watches its fields.
        assertFalse(register.findViewById(R.id.btnRegister).isClickable());
        type(register, R.id.etSmsCode, server.smsCodeFor("13900000009"));
        type(register, R.id.etPassword, "secret1");
        assertTrue(register.findViewById(R.id.btnRegister).isClickable());
        click(register, R.id.btnRegister);
        waitFor("registration", register::isFinishing);
        assertEquals("13900000009", UserInfoPreference.getLoginUser(context()).getAppUser().getLoginId());
        // the account list on the device keeps no password in the clear
        assertFalse(new UserDao(context()).findByAccount("13900000009").getPassword().contains("secret1"));

        // Logging out clears the stored user, so the login below starts as a guest and can succeed
        // only with the password just registered.
        UserInfoPreference.setLogout(context());
        LoginActivity login = login("13900000009", "secret1");
        waitFor("login", login::isFinishing);
    }

    @Test
    public void acc3_wrongSmsCodeIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etLoginId, "13900000009");
        click(register, R.id.btnGetSmsCode);
        waitForToast("验证码已发送");
        // Picks a code that surely differs from the server's: 000000, unless that is the real
        // code, in which case 111111.
        type(register, R.id.etSmsCode, "000000".equals(server.smsCodeFor("13900000009")) ? "111111" : "000000");
        type(register, R.id.etPassword, "secret1");
        click(register, R.id.btnRegister);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void acc4_socialLoginRefusedByPlatformLogsNobodyIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // No social platform grants access here, so each tap must end in the failure toast with
        // nobody logged in and the screen still open.
        click(register, R.id.ivQQLogintwo);
        assertEquals("授权失败...", ShadowToast.getTextOfLatestToast());
        click(register, R.id.ivWXLogintwo);
        assertEquals("授权失败...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, UserInfoPreference.getLoginUser(context()));
        assertFalse(register.isFinishing());
    }
}
