/*
 * Covers three areas: the search screen with its history per module, the result screen with its
 * photo, video, news and user sections, and the screens that show more of one kind. A search is
 * made on SearchActivity, and the result intent it starts is opened. The sections are read as
 * LinearLayout children or RecyclerView rows after waiting for the test server's answers. History
 * is read straight from HistorySearchDao by module number, and modules 1 and 2 are wiped before
 * each test.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.activity.search.SearchActivity;
import com.garritia.youchi.activity.search.SearchMoreActivity;
import com.garritia.youchi.activity.search.SearchResultActivity;
import com.garritia.youchi.db.dao.HistorySearchDao;
import com.garritia.youchi.db.model.HistorySearchModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** SRCH-1 search with a history, SRCH-2 results, SRCH-3 more of one kind */
public class SearchTest extends MyAreaTest {

    @Before
    public void clearHistory() {
        // the app's database outlives a test
        new HistorySearchDao(context()).deletemoudleAllInfo(1);
        new HistorySearchDao(context()).deletemoudleAllInfo(2);
    }

    /**
     * The module number travels in INTENT_TYPE_DATA, and the result intent carries it on, as srch1
     * checks.
     */
    private static SearchActivity searchScreen(int module) {
        Intent intent = new Intent(context(), SearchActivity.class).putExtra(SearchActivity.INTENT_TYPE_DATA, module);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static List<HistorySearchModel> history(int module) {
        // Entries come back in the order findListOrderId gives. The tests below expect the latest
        // search at index 0.
        return new HistorySearchDao(context()).findListOrderId(module);
    }

    /** searches a word on the search screen and opens the result screen it starts */
    private static SearchResultActivity search(String word) {
        SearchActivity activity = searchScreen(1);
        type(activity, R.id.evSearchContent, word);
        click(activity, R.id.btSearch);
        // The search runs under module 1, and the result screen is built from the intent the click
        // started.
        return open(started(activity));
    }

    private static String rowTitle(LinearLayout section, int index) {
        // Only video rows are read this way, and they keep their title in a view named
        // tvFollowUserName.
        return ((TextView) section.getChildAt(index).findViewById(R.id.tvFollowUserName)).getText().toString();
    }

    @Test
    public void srch1_searchesAndKeepsHistoryPerModule() {
        SearchActivity activity = searchScreen(1);
        click(activity, R.id.btSearch);
        // An empty field is refused with a toast, read at once.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.evSearchContent, " 芒果 ");
        click(activity, R.id.btSearch);
        Intent result = started(activity);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        // The word is trimmed before it is passed on and stored.
        assertEquals("芒果", result.getStringExtra("intent_search_content"));
        assertEquals(1, result.getIntExtra(SearchActivity.INTENT_TYPE_DATA, 0));
        assertEquals("芒果", history(1).get(0).getTitle());
        // Module 2 has no entry, so history is kept apart per module.
        assertTrue(history(2).isEmpty());

        SearchActivity again = searchScreen(1);
        LinearLayout rows = (LinearLayout) again.findViewById(R.id.llSearchHistory);
        assertEquals(1, rows.getChildCount());
        assertEquals(View.GONE, again.findViewById(R.id.tvNoHistory).getVisibility());
        // Clicking a history row's text searches that word again. Its cancel button removes both
        // the row and the database entry, and with no rows left the no-history label shows again.
        click(rows.getChildAt(0).findViewById(R.id.tvSearchHistory));
        assertEquals("芒果", started(again).getStringExtra("intent_search_content"));
        click(rows.getChildAt(0).findViewById(R.id.ibCancel));
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvNoHistory).getVisibility());
        assertTrue(history(1).isEmpty());
    }

    @Test
    public void srch1_deleteAllClearsOnlyThisModule() {
        HistorySearchDao dao = new HistorySearchDao(context());
        for (int module : new int[]{1, 2}) {
            HistorySearchModel model = new HistorySearchModel();
            // The same title is added under both modules, so a delete that cleared every module
            // would show up as module 1 losing its row.
            model.setTitle("番茄");
            model.setMoudle(module);
            dao.add(model);
        }
        SearchActivity activity = searchScreen(2);
        click(activity, R.id.btnDeleteAllHistory);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.llSearchHistory)).getChildCount());
        assertTrue(history(2).isEmpty());
        assertEquals(1, history(1).size());
    }

    @Test
    public void srch2_showsFoundPhotosVideosAndNews() {
        SearchResultActivity result = search("芒果");
        LinearLayout photos = (LinearLayout) result.findViewById(R.id.llSearchRandomPhoto);
        LinearLayout videos = (LinearLayout) result.findViewById(R.id.llSearchVideo);
        // Two photo rows show the more-photos link, one video row leaves the more-videos link
        // hidden, and no news hides the news section.
        waitFor("results", () -> photos.getChildCount() == 2);
        assertEquals(1, videos.getChildCount());
        assertEquals("芒果班戟零失败做法", rowTitle(videos, 0));
        assertEquals(View.VISIBLE, result.findViewById(R.id.llMoreRandomPhoto).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.llMoreVideo).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.llNewsInfo).getVisibility());

        click(photos.getChildAt(0).findViewById(R.id.llDetails));
        Intent photo = started(result);
        assertEquals(RandomPhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        // The first photo row opens the detail screen with id 2.
        assertEquals(2, photo.getIntExtra("intent_randomphoto_id", 0));
        click(videos.getChildAt(0).findViewById(R.id.llDetails));
        assertEquals(VideoDetailsActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void srch2_keyboardSearchFindsUsersAndRecordsHistory() {
        SearchResultActivity result = search("火星");
        // This word finds nothing, so the result screen shows the empty toast. The same screen is
        // then reused for keyboard searches.
        waitForToast("暂无相关内容");

        EditText word = (EditText) result.findViewById(R.id.evSearchContent);
        word.setText("吃货");
        // The field is given focus before the search action is sent, as a real keyboard search
        // would leave it.
        shadowOf(result).setCurrentFocus(word);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LinearLayout users = (LinearLayout) result.findViewById(R.id.llSearchFoodie);
        waitFor("users", () -> users.getChildCount() == 1);
        assertEquals("吃货小满", ((TextView) users.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        // The keyboard search records its word too, and it is expected at index 0, ahead of the
        // first search's word.
        assertEquals("吃货", history(1).get(0).getTitle());

        // following a found user needs a login
        click(users.getChildAt(0).findViewById(R.id.llFollowOutLayout));
        // No login was made in this test, so the follow row starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(result).getComponent().getClassName());

        // a search that finds nothing takes the earlier rows away
        word.setText("火星");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no users", () -> users.getChildCount() == 0);
        assertEquals(View.GONE, result.findViewById(R.id.llFoodieInfo).getVisibility());
    }

    @Test
    public void srch3_moreOfOneKindIsAPagedList() {
        SearchResultActivity result = search("芒果");
        waitFor("results", () -> result.findViewById(R.id.llMoreRandomPhoto).getVisibility() == View.VISIBLE);
        click(result, R.id.llMoreRandomPhoto);
        Intent more = started(result);
        assertEquals(SearchMoreActivity.class.getName(), more.getComponent().getClassName());
        // Container type 1 is the photo kind here; soc2 uses 3 for videos.
        assertEquals(1, more.getIntExtra("intent_type_container", 0));
        SearchMoreActivity activity = open(more);
        assertEquals("更多随手拍", ((TextView) activity.findViewById(R.id.tvTitleName)).getText().toString());
        waitFor("photos", () -> {
            // Both the list from firstList and its adapter are checked for null, since either may
            // not be in place when the wait starts.
            RecyclerView list = firstList(activity.findViewById(R.id.flSearchMoreContent));
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
    }

    /** SOC-2 from the more-videos list: a favourited result stays, marked as favourited */
    @Test
    public void soc2_favouritedVideoStaysInTheMoreVideosList() {
        loginAs("13800000001", "123456");
        SearchMoreActivity activity = open(new Intent(context(), SearchMoreActivity.class)
                .putExtra(SearchMoreActivity.INTENT_TYPE_CONTAINER, 3)
                .putExtra(SearchMoreActivity.INTENT_SEARCH_CONTENT, "芒果"));
        RecyclerView list = firstList(activity.findViewById(R.id.flSearchMoreContent));
        // One video matches, so the list is expected to hold one row.
        waitFor("videos", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.ibFavorite));
        // The row count is checked again, so the favourited row must stay in the list. The wait
        // also needs that row's label to read 取消收藏.
        waitFor("favourited", () -> list.getChildCount() == 1
                && "取消收藏".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvFollowTitle)).getText().toString()));
    }
}
