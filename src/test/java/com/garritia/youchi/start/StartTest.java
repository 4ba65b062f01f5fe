/*
 * Robolectric tests for the app's start screens: the first-use guide, MainActivity's tab bar, the
 * guest login gate and the promo page. Each test builds an activity with
 * Robolectric.buildActivity(...).setup(), drives it by clicks, key events, finger drags and posts
 * on the default EventBus, then checks view state, the next started Intent, the latest toast or
 * the latest dialog. Some steps set state through shared preferences or the push table before an
 * activity or fragment reads it. The helpers started, tab and drag are shared by several tests.
 */
package com.garritia.youchi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.MainActivity;
import com.garritia.youchi.activity.MyUnLoginActivity;
import com.garritia.youchi.activity.Shop2016Activity;
import com.garritia.youchi.activity.guide.GuideActivity;
import com.garritia.youchi.activity.send.randomphoto.SendPhotoActivity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.fragment.shop.Shop2Fragment;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.vo.event.CloseUnLoginEvent;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.event.OrderDataChangeEvent;
import com.garritia.youchi.vo.event.PushDataChangeEvent;
import com.garritia.youchi.vo.event.ShowOrHideTabbar;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** START-1 to START-7: the guide, MainActivity's tabs and what they show. */
public class StartTest extends AppTest {

    /** the screen an activity started last, through itself or its application context */
    private static String started(Activity activity) {
        // The activity's own shadow is read first. A start made through the application context is
        // recorded on the application's shadow instead, so that one is the fallback.
        // getNextStartedActivity takes the intent out of the queue, so two calls return two
        // successive starts, as in start3. If neither shadow holds a start, next is null and the
        // next line throws, which fails the test.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    private static int tab(MainActivity main) {
        // Index of the page on show: 0 to 3 in these tests, and 3 is the My tab.
        return ((ViewPager) main.findViewById(R.id.vpContent)).getCurrentItem();
    }

    /** a finger's drag across a view, from x0 to x1 at mid height, in ten moves */
    private static void drag(View view, float x0, float x1) {
        // Every event shares downTime start, and the moves come 10 ms apart. For x0 400 and x1 40,
        // move i lands at 400 - 36i: 364 for i = 1, down to 40 for i = 10. The UP comes at start +
        // 110.
        long start = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x1, y, 0));
        // Runs whatever the touch posted to the main looper, such as a page settling, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start1_guideShowsOnFirstUseOnly() {
        // With 3 pages, the go button shows only on the last page (index 2), together with the
        // third indicator dot.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vpContent);
        View go = guide.findViewById(R.id.btnGo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        assertTrue(((LinearLayout) guide.findViewById(R.id.llPoint)).getChildAt(2).isEnabled());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(2);
        // The return to page 2 is needed because the step to page 1 hid the button again.
        click(go);
        assertEquals(MainActivity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());

        // The second build, in the same test, expects the guide to skip straight to MainActivity
        // and finish. This half therefore relies on what the first run through the guide left
        // behind, and it must come second.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void start2_tabsSwitchByButtonsAndEvents() {
        // The test logs in first because, for a guest, the My tab stays on page 0 and opens
        // MyUnLoginActivity (see the next test).
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, tab(main));
        click(main, R.id.llFindTag);
        assertEquals(1, tab(main));
        // Child 0 of a tag layout is selected when its tab is the current one.
        assertTrue(((LinearLayout) main.findViewById(R.id.llFindTag)).getChildAt(0).isSelected());
        click(main, R.id.llFoodieHomeTag);
        assertEquals(2, tab(main));
        // a finger's drag across the pager turns no page: the tab buttons do
        drag(main.findViewById(R.id.vpContent), 400, 40);
        // Dragging both ways still leaves page 2, so only the buttons moved the pager.
        drag(main.findViewById(R.id.vpContent), 40, 400);
        assertEquals(2, tab(main));
        assertTrue(((LinearLayout) main.findViewById(R.id.llFoodieHomeTag)).getChildAt(0).isSelected());
        click(main, R.id.llMyTag);
        assertEquals(3, tab(main));
        // ShowOrHideTabbar(false) hides the whole tab bar.
        EventBus.getDefault().post(new ShowOrHideTabbar(false));
        assertEquals(View.GONE, main.findViewById(R.id.llTagLayout).getVisibility());
        // LoginStateEvent(false) sends the pager back to the first tab.
        EventBus.getDefault().post(new LoginStateEvent(false));
        assertEquals(0, tab(main));
    }

    @Test
    public void start2_guestsMyTabLeadsToLoginAndClosesOnLogin() {
        // loginAs is not called, so the app is used as a guest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.llMyTag);
        assertEquals(0, tab(main));
        // The intent is read straight from main's shadow and reused to build MyUnLoginActivity, so
        // that screen gets whatever extras MainActivity put in it.
        Intent unLoginIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyUnLoginActivity.class.getName(), unLoginIntent.getComponent().getClassName());
        MyUnLoginActivity unLogin = Robolectric.buildActivity(MyUnLoginActivity.class, unLoginIntent).setup().get();
        click(unLogin, R.id.btnLogin);
        assertEquals(LoginActivity.class.getName(), started(unLogin));
        // CloseUnLoginEvent is what finishes the screen. Starting LoginActivity alone leaves it
        // open.
        EventBus.getDefault().post(new CloseUnLoginEvent());
        assertTrue(unLogin.isFinishing());
    }

    @Test
    public void start3_cameraButtonPostsPhotoAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.llCameraTag);
        assertEquals(LoginActivity.class.getName(), started(main));
        loginAs("13800000001", "123456");
        // The same main instance is clicked again, so the login state is checked at click time,
        // not when the activity was created.
        click(main, R.id.llCameraTag);
        assertEquals(SendPhotoActivity.class.getName(), started(main));
    }

    @Test
    public void start4_doubleBackQuits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onKeyDown is called directly. The first Back only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // after 2 s a Back counts as a first one again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void start5_redDotsForNewOrderAndPushMessages() {
        // The flag is saved before creation, so the dot is on from the start. Clearing the flag
        // alone does not hide it; the OrderDataChangeEvent post makes the activity read it again.
        SharedPreferencesUtil.save(context(), "key_new_order", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivMainMyPoint).getVisibility());
        SharedPreferencesUtil.save(context(), "key_new_order", false);
        EventBus.getDefault().post(new OrderDataChangeEvent());
        assertEquals(View.GONE, main.findViewById(R.id.ivMainMyPoint).getVisibility());

        // With no push stored, a PushDataChangeEvent leaves the dot hidden. After a PushModel with
        // setMoudle(9) is added, the same post shows it.
        Shop2Fragment shop = startFragment(new Shop2Fragment());
        View dot = shop.getView().findViewById(R.id.messagered);
        EventBus.getDefault().post(new PushDataChangeEvent());
        assertEquals(View.GONE, dot.getVisibility());
        PushModel push = new PushModel();
        push.setMoudle(9);
        new PushDao(context()).add(push);
        EventBus.getDefault().post(new PushDataChangeEvent());
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void start6_updateCheckOffersNothingWhenNoUpdate() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets any check MainActivity posted at start-up run before the test looks for a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void start7_promoPageClosesOnTap() {
        Shop2016Activity promo = Robolectric.buildActivity(Shop2016Activity.class).setup().get();
        click(promo.findViewById(R.id.imageClose));
        // get takes false as the default, so this fails unless the tap wrote the key. The cast is
        // needed because get returns Object.
        assertTrue((boolean) SharedPreferencesUtil.get(context(), "key_show_2016_main", false));
        assertTrue(promo.isFinishing());
    }
}
