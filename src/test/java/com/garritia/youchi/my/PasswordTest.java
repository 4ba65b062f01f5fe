/*
 * Exercises the change-password screen against the test server in three cases: a full change
 * followed by a fresh login with the new password, the local checks that stop a change before it
 * reaches the server, and a server refusal of a wrong old password. Each case builds a new screen
 * through fill, which types the three fields in order and presses send.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.ModifyActivity;
import com.garritia.youchi.preferences.UserInfoPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ACC-6 change password */
public class PasswordTest extends MyAreaTest {

    /**
     * A new activity per call keeps the state of one case out of the next. The activity is
     * returned so callers can check whether it closed.
     */
    private ModifyActivity fill(String oldPassword, String password, String again) {
        ModifyActivity activity = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        type(activity, R.id.etOldPassword, oldPassword);
        type(activity, R.id.etPassword, password);
        type(activity, R.id.etPasswordAgain, again);
        click(activity, R.id.btnSend);
        return activity;
    }

    @Test
    public void acc6_changesPasswordThenLogsInWithTheNewOne() {
        loginAs("13800000001", "123456");
        ModifyActivity activity = fill("123456", "newpass1", "newpass1");
        waitForToast("修改密码成功");
        assertTrue(activity.isFinishing());
        assertEquals("newpass1", serverUser(1).get("password").getAsString());

        // Logging out locally first makes the login screen start with no stored user, so the id
        // read afterwards comes from the new login.
        UserInfoPreference.setLogout(context());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etLoginId, "13800000001");
        type(login, R.id.etPassword, "newpass1");
        click(login, R.id.btnLogin);
        waitFor("login", login::isFinishing);
        assertEquals(1, UserInfoPreference.getLoginUser(context()).getAppUser().getId());
    }

    @Test
    public void acc6_emptyOrMismatchedFieldsAreCheckedBeforeSending() {
        loginAs("13800000001", "123456");
        // Each case fills the fields checked before the empty one, so each toast belongs to one
        // check. These toasts are read at once, without waiting, because the click raises them
        // directly.
        fill("", "a", "a");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fill("123456", "", "a");
        assertEquals("请填写新密码", ShadowToast.getTextOfLatestToast());
        fill("123456", "a", "");
        assertEquals("请再次填写新密码", ShadowToast.getTextOfLatestToast());
        ModifyActivity activity = fill("123456", "abc", "abd");
        assertEquals("两次输入密码必须一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("123456", serverUser(1).get("password").getAsString());
    }

    @Test
    public void acc6_wrongOldPasswordShowsServerMessage() {
        loginAs("13800000001", "123456");
        ModifyActivity activity = fill("000000", "newpass1", "newpass1");
        waitForToast("原密码错误");
        assertFalse(activity.isFinishing());
        assertEquals("123456", serverUser(1).get("password").getAsString());
    }
}
