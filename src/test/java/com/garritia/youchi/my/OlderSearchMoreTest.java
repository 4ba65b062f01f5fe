/*
 * Drives the older search-more screens under Robolectric and counts the rows in their RecyclerView
 * adapters. The news screen follows a typed word, then a pull to refresh, then a refreshed list.
 * The photo and user screens are given looper time to fill their rows, and the video screen is
 * only built.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.search.more.SearchMoreNewsActivity;
import com.garritia.youchi.activity.search.more.SearchMoreRandomPhotoActivity;
import com.garritia.youchi.activity.search.more.SearchMoreUserActivity;
import com.garritia.youchi.activity.search.more.SearchMoreViedeoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/** SRCH-4: the older search-more screens */
public class OlderSearchMoreTest extends MyAreaTest {

    /**
     * Returns -1 while no adapter is set, so a wait for 0 means the screen has attached an empty
     * adapter, not that it has none yet.
     */
    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** a pull on the list: the refresh listener the screen set on its SwipeRefreshLayout */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener field is private, so it is read by reflection and called directly. If the
        // screen never set one, the cast yields null and onRefresh throws a NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void srch4_newsScreenSearchesTheTypedWordOnPull() throws Exception {
        SearchMoreNewsActivity activity = Robolectric.buildActivity(SearchMoreNewsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvSearchNews);
        // Waiting for the empty list first lets the opening load finish before the word is typed,
        // so the later count of 1 comes from the pull.
        waitFor("empty search", () -> items(list) == 0);
        type(activity, R.id.evSearchContent, "车厘子");
        pull((SwipeRefreshLayout) activity.findViewById(R.id.srlSearchNews));
        waitFor("news found", () -> items(list) == 1);
    }

    @Test
    public void srch4_userAndPhotoScreensShowTheirLocalRowsAndVideoScreenOpens() {
        SearchMoreRandomPhotoActivity photos = Robolectric.buildActivity(SearchMoreRandomPhotoActivity.class).setup().get();
        SearchMoreUserActivity users = Robolectric.buildActivity(SearchMoreUserActivity.class).setup().get();
        // Two seconds of main-looper time let both screens post their rows before the counts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, items((RecyclerView) photos.findViewById(R.id.rvSearchRandomPhoto)));
        assertTrue(items((RecyclerView) users.findViewById(R.id.rvMyFans)) > 0);
        Robolectric.buildActivity(SearchMoreViedeoActivity.class).setup();
    }
}
