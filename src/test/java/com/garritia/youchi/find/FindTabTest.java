/*
 * Shows MainFindFragment alone in AppTest's host activity, picks its news or video tab, and checks
 * the lists it fills from the FakeServer's seeded data. The news tests cover recommended against
 * latest news and paging to the end. They also cover opening a news item or the banner in
 * CommonWebActivity, favouriting news on the server, and the login gate on messages. The video
 * tests cover the grid's two lists and its link to details. Views are found by the text they show,
 * through FindTest's texts, withText and row, and each started screen is read from the host
 * activity's shadow. The tall window set by @Config lets whole lists lay out at once, so rows are
 * found without scrolling.
 */
package com.garritia.youchi.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.message.MessageActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.fragment.find.MainFindFragment;
import com.garritia.youchi.vo.event.MainFindLoadEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** FIND-1 news lists, FIND-2 open a news item, FIND-3 favourite news, FIND-4 video grid and banner */
@Config(qualifiers = "w360dp-h2000dp")
public class FindTabTest extends FindTest {

    /**
     * Set by openTab, or directly in a test; nextStarted reads the host activity through it, so it
     * must be set before that call.
     */
    private MainFindFragment find;

    /** the Find tab with one of its two tabs chosen */
    private View openTab(int tabId) {
        // Each call builds a new host activity; AppTest tears all of them down after the test.
        find = startFragment(new MainFindFragment());
        click(find.getView().findViewById(tabId));
        return find.getView();
    }

    private static View newsList(View root, int frameId, String firstTitle) {
        // Each news frame holds its own rvFindNewsNew, so the lookup is scoped to frameId first to
        // tell the recommended list from the latest one.
        RecyclerView list = (RecyclerView) root.findViewById(frameId).findViewById(R.id.rvFindNewsNew);
        // The wait ends when the given title shows, which proves that this list's answer has
        // arrived and been bound.
        waitFor("news " + firstTitle, () -> withText(list, firstTitle) != null);
        return list;
    }

    private Intent nextStarted() {
        return shadowOf(find.getActivity()).getNextStartedActivity();
    }

    @Test
    public void find1_newsTabsShowRecommendedAndLatestNews() {
        View root = openTab(R.id.llNew);
        List<String> recommended = texts(newsList(root, R.id.flRecommendRefresh, "春天吃什么？这五种时令菜别错过"));
        assertTrue(recommended.contains("一天吃几个鸡蛋最合适？"));
        // A latest-only title must be missing here, so the recommended list is not simply the
        // latest data.
        assertTrue(!recommended.contains("在家做火锅，羊肉卷这样涮最嫩"));
        // Either favourite label is accepted; what is pinned is that one row shows a favourite
        // count of 1.
        assertTrue(recommended.contains("取消收藏(1)") || recommended.contains("收藏(1)"));
        // Tapping rlNewRoot switches to the latest list, which must then be visible in
        // llNewRefresh.
        click(root.findViewById(R.id.rlNewRoot));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llNewRefresh).getVisibility());
        RecyclerView latest = (RecyclerView) newsList(root, R.id.llNewRefresh, "在家做火锅，羊肉卷这样涮最嫩");
        assertTrue(texts(latest).contains("零食也能吃得健康：坚果选购指南"));
        // Scrolling down asks the latest list for its next page; advancing the main looper by 2 s
        // lets the scroll finish, and the end-of-data toast must follow.
        latest.smoothScrollBy(0, 500);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void find2_newsItemOpensItsWebPage() {
        View list = newsList(openTab(R.id.llNew), R.id.flRecommendRefresh, "车厘子怎么挑？看果梗就知道");
        click(row(list, "车厘子怎么挑？看果梗就知道"));
        Intent web = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is NEWS_WEB followed by the news id, through string plus int; the tapped title
        // has id 2, so NEWS_WEB + "2".
        assertEquals(HttpConstant.NEWS_WEB + 2, web.getStringExtra(CommonWebActivity.INTENT_KEY_URL));
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, web).setup().get();
        // The WebView shadow records the URL passed to loadUrl, so this shows that the activity
        // loads its extra unchanged.
        assertEquals(HttpConstant.NEWS_WEB + 2, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void find3_favouriteNewsChangesServerCount() {
        // Logs in as seeded user 2, matching the userId 2 filter in the count below.
        loginAs("13800000002", "654321");
        View list = newsList(openTab(R.id.llNew), R.id.flRecommendRefresh, "一天吃几个鸡蛋最合适？");
        // news 4 (no favourites yet) is the third recommended row
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(2).itemView;
        click(row.findViewById(R.id.llFollowLayout));
        waitFor("favourite", () -> texts(row).contains("取消收藏(1)"));
        // count matches rows in which every given field pair holds, here one favourite of news 4
        // by user 2.
        assertEquals(1, server.store().count("favorites", "targetType", "news", "targetId", 4, "userId", 2));
        click(row.findViewById(R.id.llFollowLayout));
        waitFor("unfavourite", () -> texts(row).contains("收藏(0)"));
        // Without the userId filter, this asserts that no user at all still favourites news 4.
        assertEquals(0, server.store().count("favorites", "targetType", "news", "targetId", 4));
    }

    @Test
    public void find3_guestIsSentToLogin() {
        View list = newsList(openTab(R.id.llNew), R.id.flRecommendRefresh, "一天吃几个鸡蛋最合适？");
        // As a guest, the favourite tap opens LoginActivity instead of reaching the server.
        click(((RecyclerView) list).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llFollowLayout));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void find4_videoGridSwitchesBetweenRecommendedAndLatest() {
        View root = openTab(R.id.llVideo);
        RecyclerView grid = (RecyclerView) root.findViewById(R.id.rvVideo);
        waitFor("videos", () -> withText(grid, "三分钟学会番茄炒蛋") != null);
        assertTrue(texts(grid).contains("芒果班戟零失败做法"));
        // The recommended grid must not yet hold this latest-only title.
        assertTrue(!texts(grid).contains("正宗麻婆豆腐"));
        // The switch to the latest list is a view inside the grid itself, so it is found under
        // rvVideo.
        click(grid.findViewById(R.id.rlNewRoot));
        waitFor("latest videos", () -> withText(grid, "正宗麻婆豆腐") != null);
        click(row(grid, "正宗麻婆豆腐"));
        Intent details = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id travels under intent_video_id; the default 0 also makes the assertion fail if the
        // extra is missing.
        assertEquals(3, details.getIntExtra("intent_video_id", 0));

        // with no video at all, the grid still offers its two lists
        for (int id = 1; id <= 4; id++) {
            // Removes videos 1 to 4 from the store so the next load returns none; AppTest's reset
            // restores them before the next test.
            server.store().remove("videos", id);
        }
        // A second host activity is started; the first one stays until teardown.
        RecyclerView empty = (RecyclerView) openTab(R.id.llVideo).findViewById(R.id.rvVideo);
        // Only rlNewRoot is awaited inside the grid, which shows that the list switch is bound
        // even when there are no video rows.
        waitFor("tabs of an empty grid", () -> empty.findViewById(R.id.rlNewRoot) != null);
    }

    @Test
    public void find4_bannerOpensItsWebPage() throws Exception {
        View root = openTab(R.id.llVideo);
        // The banner pager is filled after its answer arrives, so the wait covers both the view
        // and its first page.
        waitFor("banner", () -> root.findViewById(R.id.vpBanner) != null
                && ((ViewGroup) root.findViewById(R.id.vpBanner)).getChildCount() > 0);
        click(((ViewGroup) root.findViewById(R.id.vpBanner)).getChildAt(0));
        Intent web = nextStarted();
        // The expected link uses the FakeServer's current address, because the port is chosen when
        // the server starts.
        String url = "http://" + server.address() + "/h5/news?id=1";
        assertEquals(url, web.getStringExtra(CommonWebActivity.INTENT_KEY_URL));
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // Fetches the page over HTTP to show that the link serves that news item's title.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("春天吃什么？这五种时令菜别错过"));
        }
    }

    @Test
    public void find1_loadEventOpensNewsAndMessagesNeedLogin() {
        find = startFragment(new MainFindFragment());
        // Posting MainFindLoadEvent on the default EventBus triggers the news load with no tab
        // click; the fragment must be listening once it has started.
        EventBus.getDefault().post(new MainFindLoadEvent());
        ShadowLooper.idleMainLooper();
        newsList(find.getView(), R.id.flRecommendRefresh, "春天吃什么？这五种时令菜别错过");
        // As a guest, the message button opens LoginActivity; after loginAs stores a user, the
        // same fragment opens MessageActivity, so the login check happens at click time.
        click(find.getView().findViewById(R.id.ibMessage));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs("13800000001", "123456");
        click(find.getView().findViewById(R.id.ibMessage));
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
