/*
 * Checks product search and the web shop tab. The search request screen passes its keyword to the
 * result screen in an intent extra and then closes. The result screen lists matching products, and
 * the keyword lands once in the search history table, whose rows on a new request screen repeat
 * the search. Empty input is refused on both screens with different toasts. The web shop tab loads
 * the shop address into its WebView and keeps links to other sites from replacing it.
 */
package com.garritia.youchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.search.SearchProductRequestActivity;
import com.garritia.youchi.activity.shop.search.SearchProductResultAcivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.db.dao.SearchProductHistoryDao;
import com.garritia.youchi.fragment.shop.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** SHOP-7 product search with its history, SHOP-11 the web shop */
public class SearchAndWebShopTest extends ShopTest {

    @Test
    public void shop7_searchKeepsHistoryAndListsMatches() {
        SearchProductRequestActivity request = Robolectric.buildActivity(SearchProductRequestActivity.class).setup().get();
        type(request, R.id.etSearchText, "水果");
        click(request, R.id.tvSearch);
        // lastStarted drains all started intents and keeps the last one, which here is the result
        // screen.
        Intent search = lastStarted();
        assertEquals("水果", search.getStringExtra(SearchProductResultAcivity.INTENT_KEY_SEARCH_TARGET_TEXT));
        // The request screen finishes itself once the search starts.
        assertTrue(request.isFinishing());

        SearchProductResultAcivity result = Robolectric.buildActivity(SearchProductResultAcivity.class, search).setup().get();
        // Laid out first so the list can bind its rows.
        layout(result.getWindow().getDecorView());
        RecyclerView list = (RecyclerView) result.findViewById(R.id.recyclerView);
        waitFor("results", () -> count(list) > 0);
        assertEquals(2, count(list)); // 进口水果, 国产水果; the best seller first
        assertEquals("赣南脐橙 5斤装", ((TextView) row(list, 0).findViewById(R.id.tvProductName)).getText().toString());
        // the search is kept once
        assertEquals(1, new SearchProductHistoryDao(context()).findList().size());

        // the history row searches again
        SearchProductRequestActivity again = Robolectric.buildActivity(SearchProductRequestActivity.class).setup().get();
        LinearLayout history = (LinearLayout) again.findViewById(R.id.LlSearchProductHistory);
        // The history must hold an entry before its row can be tapped.
        assertTrue(new SearchProductHistoryDao(context()).findList().size() > 0);
        click(history.getChildAt(0).findViewById(R.id.tvSearchTextDisplay));
        assertEquals("水果", lastStarted().getStringExtra(SearchProductResultAcivity.INTENT_KEY_SEARCH_TARGET_TEXT));
    }

    @Test
    public void shop7_emptySearchIsRefused() {
        SearchProductRequestActivity request = Robolectric.buildActivity(SearchProductRequestActivity.class).setup().get();
        // Input made only of spaces counts as empty.
        type(request, R.id.etSearchText, "  ");
        click(request, R.id.tvSearch);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The result screen is opened directly with a keyword, and then its own search box is
        // cleared.
        SearchProductResultAcivity result = Robolectric.buildActivity(SearchProductResultAcivity.class,
                new Intent(context(), SearchProductResultAcivity.class).putExtra(SearchProductResultAcivity.INTENT_KEY_SEARCH_TARGET_TEXT, "坚果")).setup().get();
        type(result, R.id.etSearchText, "");
        click(result, R.id.tvSearch);
        assertEquals("需要输入搜索的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shop11_webShopLoadsTheShopPage() throws Exception {
        ShopFragment fragment = startFragment(new ShopFragment());
        WebView web = (WebView) fragment.getView().findViewById(R.id.wvShop);
        // The fragment loads the shop address as soon as it starts.
        assertEquals(HttpConstant.SHOP, shadowOf(web).getLastLoadedUrl());
        // Fetches the same address directly to confirm that the test server serves the shop page
        // with a known product name on it.
        try (InputStream in = new URL(HttpConstant.SHOP).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("智利车厘子"));
        }
        // a link out of the shop's site is not loaded where the page's interface is
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://outside.example/page.html");
        assertEquals(HttpConstant.SHOP, shadowOf(web).getLastLoadedUrl());
    }
}
