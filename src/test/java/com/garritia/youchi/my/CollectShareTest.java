/*
 * Checks the favourites screen and the shares screen against the test server's store. Favourites
 * are inserted for the logged-in user before the screen opens, and each tab is then polled until
 * its list shows the expected count; the shares screen swaps one fragment when its headers are
 * clicked, so that fragment is looked up again on each poll.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.my.MyCollectActivity;
import com.garritia.youchi.activity.my.MyShareActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** MY-3 my favourites of each kind, MY-4 my shares */
public class CollectShareTest extends MyAreaTest {

    private static int items(Fragment fragment) {
        RecyclerView list = fragment.getView() == null ? null : firstList(fragment.getView());
        // Returns -1 while the fragment has no view, list or adapter yet, so a wait cannot mistake
        // a list still loading for an empty one.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void favourite(String targetType, int targetId) {
        JsonObject fav = new JsonObject();
        fav.addProperty("targetType", targetType);
        fav.addProperty("targetId", targetId);
        // Each favourite belongs to userId 1 and is stored with a fixed creation time.
        fav.addProperty("userId", 1);
        fav.addProperty("createdDate", "2016-03-22 10:00:00");
        server.store().insert("favorites", fav);
    }

    @Test
    public void my3_listsFavouritesOfEachKind() {
        loginAs("13800000001", "123456");
        favourite("youchi", 2);
        favourite("youchi", 3);
        favourite("video", 3);
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // The screen holds five tab fragments, one per kind of favourite.
        assertEquals(5, tabs.size());
        Map<String, Integer> expected = new HashMap<>();
        // Two favourites of the type youchi are inserted, and this tab is expected to list both.
        expected.put("FoodieHomeListFragment", 2);
        expected.put("CheatsFragment", 1);
        expected.put("NewsFragment", 1);
        expected.put("VideoFragment", 1);
        expected.put("CategoryItemFramgent", 1);
        for (Fragment tab : tabs) {
            String kind = tab.getClass().getSimpleName();
            // expected.get unboxes to int; a tab whose class name is not a key would give null and
            // throw here.
            waitFor("list of " + kind, () -> items(tab) == expected.get(kind));
        }
        click(activity, R.id.rlVideoRoot);
        // Clicking the rlVideoRoot header moves the pager to page 3, the fourth page counted from
        // 0.
        assertEquals(3, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vpCollect)).getCurrentItem());
    }

    @Test
    public void my4_listsMySharedPhotosThenRecipes() {
        loginAs("13800000003", "abc123");
        MyShareActivity activity = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        // The fragment in flShareLayout is fetched again on each poll because clicking a header
        // replaces it.
        waitFor("my photos", () -> items(activity.getSupportFragmentManager().findFragmentById(R.id.flShareLayout)) == 2);
        click(activity, R.id.rlCheatsLayout);
        waitFor("my recipes", () -> items(activity.getSupportFragmentManager().findFragmentById(R.id.flShareLayout)) == 1);
    }
}
