/*
 * Tests the Foodie tab: the recommended feed, the feed of followed users, the discover-foodies
 * card, and liking and following from the feed. Each test starts MainFoodieHomeFragment. shown()
 * lays out the host window at 480 by 40000 px and collects the texts of views with a given id,
 * because the lists fill only as they are laid out. That same layout pass also binds rows before
 * find() searches for controls, and started activities are read from the host activity's shadow.
 */
package com.garritia.youchi.foodie;

import static com.garritia.youchi.foodie.UserPageTest.find;
import static com.garritia.youchi.foodie.UserPageTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.search.SearchActivity;
import com.garritia.youchi.fragment.FoodieHome.MainFoodieHomeFragment;

import org.junit.Test;

import java.util.List;

/**
 * FOOD-1 recommended feed, FOOD-2 feed of followed users, FOOD-3 discover foodies, SOC-1/SOC-8
 * from the feed, on the Foodie tab. Needs CommonWebActivity, SearchActivity and MessageActivity in the build (find/my areas).
 */
public class FoodieFeedTest extends AppTest {

    /**
     * Returns the host activity's decor view, so lookups also reach views outside the fragment's
     * own view.
     */
    private static View tab(MainFoodieHomeFragment fragment) {
        return fragment.getActivity().getWindow().getDecorView();
    }

    /** lays the tab out (lists fill as they are laid out) and returns the texts of views with id */
    private static List<String> shown(MainFoodieHomeFragment fragment, int id) {
        View root = tab(fragment);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 40000);
        return texts(root, id);
    }

    @Test
    public void food1_recommendedFeedShowsApprovedPhotosAndUsers() {
        MainFoodieHomeFragment fragment = startFragment(new MainFoodieHomeFragment());
        waitFor("feed", () -> shown(fragment, R.id.tvContent).contains("照着老李的秘籍做的番茄炒蛋，酸甜下饭！"));
        List<String> photos = shown(fragment, R.id.tvContent);
        // A photo present in the store but absent from the approved feed must not be shown.
        assertFalse(photos.contains("早市买的新鲜蔬菜。"));
        // At least two user names are expected among the shown rows.
        assertTrue(shown(fragment, R.id.tvUserName).size() >= 2);
    }

    @Test
    public void food2_followFeedNeedsLoginThenShowsFollowedUsersPhotos() {
        MainFoodieHomeFragment fragment = startFragment(new MainFoodieHomeFragment());
        // While logged out, tapping the follow tab starts the login screen instead of switching
        // feeds.
        click(tab(fragment).findViewById(R.id.rlFollowRoot));
        assertEquals(LoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001", "123456");
        // After logging in, the same tap switches to the feed of followed users, which includes
        // one followed user's photo and leaves out another's.
        click(tab(fragment).findViewById(R.id.rlFollowRoot));
        waitFor("follow feed", () -> shown(fragment, R.id.tvContent).contains("楼下新开的甜品店，芒果糯米糍超好吃。"));
        assertFalse(shown(fragment, R.id.tvContent).contains("麻婆豆腐，够麻够辣才过瘾。"));
    }

    @Test
    public void food3_discoverFoodies() {
        MainFoodieHomeFragment fragment = startFragment(new MainFoodieHomeFragment());
        waitFor("user card", () -> shown(fragment, R.id.ivFollowText).size() == 3);
        // user 1 follows users 2 and 3: "换一批" now brings only user 4
        loginAs("13800000001", "123456");
        click(scrolledTo(find(tab(fragment), R.id.llLoad, null)));
        waitFor("new users", () -> shown(fragment, R.id.ivFollowText).size() == 1
                && shown(fragment, R.id.tvUserName).contains("川味阿强"));
        click(scrolledTo(find(tab(fragment), R.id.llFindfoodie, null)));
        Intent search = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the extra is missing.
        assertEquals(2, search.getIntExtra("intent_type_data", 0));
    }

    @Test
    public void soc1_soc8_likeAndFollowFromTheFeed() {
        loginAs("13800000004", "888888");
        MainFoodieHomeFragment fragment = startFragment(new MainFoodieHomeFragment());
        // For user 4, the discover card shows two follow buttons.
        waitFor("feed", () -> shown(fragment, R.id.ivFollowText).size() == 2);
        // the first photo row is the newest approved photo, no. 1
        click(scrolledTo(find(tab(fragment), R.id.hivLike, null)));
        waitFor("like stored", () -> server.store().count("likes", "targetType", "youchi", "targetId", 1, "userId", 4) == 1);
        // The result is ignored. The call only re-lays out the tab so the follow row is bound
        // before find() looks for rlFollowOutLayout.
        shown(fragment, R.id.ivFollowText);
        click(scrolledTo(find(tab(fragment), R.id.rlFollowOutLayout, null)));
        // The wait ends when the store holds exactly two follows for user 4.
        waitFor("follow stored", () -> server.store().where("follows", "userId", 4).size() == 2);
    }
}
