package com.garritia.youchi.older;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.garritia.youchi.R;
import com.garritia.youchi.fragment.foodiehome.FoodieHomeFragment;
import com.garritia.youchi.fragment.privatecustomization.PrivateCustomizationFragment;
import com.garritia.youchi.fragment.youchi.YouChiFragment;
import com.garritia.youchi.vo.event.ReloadFoodieHomeData;
import com.garritia.youchi.vo.event.ReloadPrivateCustomizationData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/** The older tabs, loaded by the events their host posts: the photo feed, my body states' page, the 友吃 entries. */
public class OlderFragmentTest extends OlderTest {

    @Test
    public void foodieHomeFragment_listsPhotosAndLikesOne() {
        login();
        FoodieHomeFragment tab = startFragment(new FoodieHomeFragment());
        EventBus.getDefault().post(new ReloadFoodieHomeData());
        clickInRow(tab.getView(), "楼下新开的甜品店", R.id.ilPraise);
        waitFor("like", () -> store().count("likes", "targetType", "youchi", "targetId", 2, "userId", 1) == 1);
    }

    @Test
    public void foodieHomeFragment_listsPhotosToAVisitor() {
        FoodieHomeFragment tab = startFragment(new FoodieHomeFragment());
        EventBus.getDefault().post(new ReloadFoodieHomeData());
        waitForText(tab.getView(), "楼下新开的甜品店");
    }

    @Test
    public void privateCustomizationFragment_showsMyStatesPageAndLikesARecommendedRecipe() {
        login();
        PrivateCustomizationFragment tab = startFragment(new PrivateCustomizationFragment());
        EventBus.getDefault().post(new ReloadPrivateCustomizationData());
        // user 1 is 熬夜加班 and 减肥瘦身: 鸡蛋, 牛奶, 番茄, 嫩豆腐; no city known: the default weather
        waitForText(tab.getView(), "嫩豆腐");
        waitForText(tab.getView(), "良 70");
        // a fling down the page brings the recipes of those states
        View page = tab.getView().findViewById(R.id.scrollViewContainer);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 700, 0));
        clickInRow(tab.getView(), "麻婆豆腐", R.id.ibPraise);
        waitFor("like", () -> store().count("likes", "targetType", "recipe", "targetId", 4, "userId", 1) == 1);
    }

    @Test
    public void youChiFragment_showsTheServersAdsAndOpensOne() {
        login();
        YouChiFragment tab = startFragment(new YouChiFragment());
        ViewPager ads = tab.getView().findViewById(R.id.vpAd);
        // the banner wraps around: the last ad before the first, the first after the last
        waitFor("ads", () -> ads.getAdapter() != null && ads.getAdapter().getCount() == store().all("youchiAds").size() + 2);
        layout(tab.getView());
        for (int i = 0; i < ads.getChildCount(); i++) {
            if (ads.getChildAt(i).getLeft() == ads.getScrollX()) {
                click(ads.getChildAt(i).findViewById(R.id.ivPhoto));
            }
        }
        // it opens on the copy of the last ad: its page, as the server gave it
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://" + server.address() + "/h5/guodan?id=1", web.getStringExtra("url"));
    }
}
