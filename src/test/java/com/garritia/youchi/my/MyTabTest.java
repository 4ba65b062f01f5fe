/*
 * Checks the My tab fragment: the profile it loads from the server, the daily sign-in, the
 * shortcut rows and the new-order dot. Most tests log in through openTab and attach the fragment;
 * the profile test changes the stored user first so the first load shows the new values. Clicks
 * are checked through clickTo, which takes the oldest queued start and compares its class, so
 * starts must be read in click order.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.my.AboutOutActivity;
import com.garritia.youchi.activity.my.MyCollectActivity;
import com.garritia.youchi.activity.my.MyFansAndFollowActivity;
import com.garritia.youchi.activity.my.MyPrivateMessageActivity;
import com.garritia.youchi.activity.my.MyShareActivity;
import com.garritia.youchi.activity.my.SendSuggestActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.coupon.CouponListActivity;
import com.garritia.youchi.activity.shop.order.MyOrderActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.fragment.my.MainMyContainerFragment;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MY-1 profile, MY-2 sign-in, MY-6 shortcuts of the My tab */
public class MyTabTest extends MyAreaTest {

    private static String text(MainMyContainerFragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /**
     * The login must come before the fragment starts, since the tab loads the user's profile as it
     * opens.
     */
    private static MainMyContainerFragment openTab() {
        loginAs("13800000001", "123456");
        return startFragment(new MainMyContainerFragment());
    }

    @Test
    public void my1_showsProfileAsTheServerReturnsIt() {
        loginAs("13800000001", "123456");
        // The stored user gets 600 coins and a level name before the tab exists, so its first
        // profile load returns them.
        serverUser(1).addProperty("antCoin", 600);
        serverUser(1).addProperty("levelName", "资深吃货");
        MainMyContainerFragment tab = startFragment(new MainMyContainerFragment());
        // Waiting on the coin text makes sure the profile answer has been shown before the other
        // fields are read.
        waitFor("profile", () -> text(tab, R.id.tvAntCoin).equals("600"));
        assertEquals("吃货小满", text(tab, R.id.tvUserName));
        assertEquals("等级 资深吃货", text(tab, R.id.tvLevel));
        assertEquals("唯美食与爱不可辜负", text(tab, R.id.tvUserSign));
        assertEquals("2", text(tab, R.id.tvFollowerCount));
        assertEquals("2", text(tab, R.id.tvFansCount));
        assertEquals("1", text(tab, R.id.tvShareCount));
        // The loaded profile is also written to UserInfoPreference, where the coins read 600.
        assertEquals(600, UserInfoPreference.getLoginUser(context()).getAppUser().getAntCoin());
    }

    @Test
    public void my2_signsInOncePerDay() {
        MainMyContainerFragment tab = openTab();
        click(tab.getView().findViewById(R.id.llSignInLayout));
        waitFor("sign-in", () -> ShadowToast.showedToast("签到＋5"));
        // Signing in adds 5 coins and reloads the profile; the stored user ends at 525, so it
        // started at 520.
        waitFor("reload", () -> text(tab, R.id.tvAntCoin).equals("525"));
        assertEquals(525, serverUser(1).get("antCoin").getAsInt());

        click(tab.getView().findViewById(R.id.llSignInLayout));
        // A second sign-in the same day is refused and leaves the stored coins at 525.
        waitFor("second sign-in refused", () -> ShadowToast.showedToast("今天已经签到过了"));
        assertEquals(525, serverUser(1).get("antCoin").getAsInt());
    }

    private static Intent clickTo(MainMyContainerFragment tab, int id, Class<?> screen) {
        click(tab.getView().findViewById(id));
        // Takes the oldest queued start, so each call checks the screen its own click opened.
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void my6_shortcutsOpenTheirScreens() {
        MainMyContainerFragment tab = openTab();
        SharedPreferencesUtil.save(context(), "key_new_order", true);
        clickTo(tab, R.id.llShopCarLayout, ShopCarActivity.class);
        clickTo(tab, R.id.llOrderLayout, MyOrderActivity.class);
        // The default given here is true, so reading false proves opening the orders wrote the
        // flag back as false.
        assertFalse((Boolean) SharedPreferencesUtil.get(context(), "key_new_order", true));
        clickTo(tab, R.id.llCouponLayout, CouponListActivity.class);
        clickTo(tab, R.id.llScanLayout, CaptureActivity.class);
        // The invite row opens the web screen at the INVITE_FRIEND URL.
        assertEquals(HttpConstant.INVITE_FRIEND, clickTo(tab, R.id.llInviteFriendLayout, CommonWebActivity.class)
                .getStringExtra("intent_key_url"));
        clickTo(tab, R.id.llZhifuCheatsLayout, CommonWebActivity.class);
        // The avatar opens the image screen with the user's stored picture path.
        assertEquals("user/u1.png", clickTo(tab, R.id.ivUserPhoto, SingleImageActivity.class)
                .getStringExtra("intent_image_url"));
        clickTo(tab, R.id.tvEditInfo, MyPrivateMessageActivity.class);
        clickTo(tab, R.id.llMyCollection, MyCollectActivity.class);
        clickTo(tab, R.id.llMyShareLayout, MyShareActivity.class);
        clickTo(tab, R.id.llFeedbackLayout, SendSuggestActivity.class);
        clickTo(tab, R.id.llAboutOutLayout, AboutOutActivity.class);
        // The fans row opens the shared fans-and-follow screen with type 2.
        assertEquals(2, clickTo(tab, R.id.llFans, MyFansAndFollowActivity.class).getIntExtra("intent_type_container", 0));

        // This row starts no screen and only shows a toast.
        click(tab.getView().findViewById(R.id.llEatSomethingLayout));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void my1_orderDotFollowsNewOrderFlag() {
        // The flag is set before the tab opens, so the dot shows on the first layout.
        SharedPreferencesUtil.save(context(), "key_new_order", true);
        MainMyContainerFragment tab = openTab();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ivOrderPoint).getVisibility());
    }
}
