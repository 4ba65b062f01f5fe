/*
 * Checks the settings screen: logging out after a confirm dialog, the rows hidden from a guest,
 * and the notification, cache, update, about and password rows. The test object subscribes itself
 * to the EventBus to collect login-state events, only around the logout steps.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.ModifyActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.setting.SettingActivity;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.kyleduo.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** ACC-5 log out, MY-9 settings */
public class SettingsTest extends MyAreaTest {

    private final List<LoginStateEvent> loginEvents = new ArrayList<>();

    /**
     * This EventBus calls public methods named onEvent by their parameter type, so each
     * LoginStateEvent posted while registered lands in loginEvents.
     */
    public void onEvent(LoginStateEvent event) {
        loginEvents.add(event);
    }

    @Test
    public void acc5_logsOutAfterConfirm() {
        UserVo user = loginAs("13800000001", "123456");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        EventBus.getDefault().register(this);
        try {
            click(activity, R.id.btnLoginOut);
            pressDialogButton("确定");
            waitFor("logout", activity::isFinishing);
        } finally {
            // Unregistering in finally keeps a failed wait from leaving this test on the default
            // bus for later tests.
            EventBus.getDefault().unregister(this);
        }
        assertNull(UserInfoPreference.getLoginUser(context()));
        // The token is gone from the test server too, so the logout reached the server and was not
        // only cleared locally.
        assertNull(server.store().userForToken(user.getToken()));
        assertEquals(1, loginEvents.size());
        assertFalse(loginEvents.get(0).isLogin());
    }

    @Test
    public void acc5_guestSeesNoLogoutOrPasswordEntry() {
        // No loginAs here, so the screen opens for a guest.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btnLoginOut).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llModifyLayout).getVisibility());
    }

    @Test
    public void my9_settingsRows() {
        loginAs("13800000001", "123456");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton notification = (SwitchButton) activity.findViewById(R.id.tbShowNotification);
        assertTrue(notification.isChecked());
        click(notification);
        // The default true passed to get means an absent key reads as on, so only a stored false
        // makes this pass.
        assertFalse((Boolean) SharedPreferencesUtil.get(context(), "key_show_notification", true));

        click(activity, R.id.tvCleanCacheLayout);
        // Clearing the cache first asks for confirmation, then shows the success toast.
        pressDialogButton("确定");
        waitForToast("清除成功");

        click(activity, R.id.llUpdateLayout);
        waitForToast("没有更新");

        click(activity, R.id.llAboutLayout);
        assertEquals(CommonWebActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.llModifyLayout);
        assertEquals(ModifyActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
