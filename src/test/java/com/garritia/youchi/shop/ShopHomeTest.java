/*
 * Exercises the Shop tab's home list: paging, reloading on a RefreshEvent, where banner, tile,
 * channel and floating buttons lead, and which of them send a guest to log in. startShopTab starts
 * the fragment, keeps its list in the list field and waits until that list has settled, because
 * the screen can load twice. Every test calls it, and row and count then read the field. Some
 * tests insert a home record into the test server's store: before the tab starts when the first
 * load must include it, or after it together with a RefreshEvent to force a reload.
 */
package com.garritia.youchi.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.my.AboutOutActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.category.ShopCategoryByIdActivity;
import com.garritia.youchi.activity.shop.category.ShopClass2Activity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.product.AllShopProductActivity;
import com.garritia.youchi.activity.shop.search.SearchProductRequestActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.fragment.shop.Shop2Fragment;
import com.garritia.youchi.vo.event.RefreshEvent;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SHOP-1..4: the Shop tab */
public class ShopHomeTest extends ShopTest {

    /**
     * Set by startShopTab; each test reads its rows from it.
     */
    private RecyclerView list;

    private View startShopTab() {
        Shop2Fragment fragment = startFragment(new Shop2Fragment());
        list = (RecyclerView) fragment.getView().findViewById(R.id.rvList);
        // Waits for rows and for an adapter that has stayed the same for 300 ms, so tests do not
        // read an adapter that is about to be replaced.
        waitForSettled(list);
        return fragment.getView();
    }

    @Test
    public void shop1_showsHomeRowsAndAppendsTheNextPage() {
        startShopTab();
        // search row + the 10 rows of page 1 + footer
        assertEquals(12, count(list));
        // Scrolling to the footer asks for page 2, which adds two rows, so 12 becomes 14.
        scrollToEnd(list);
        waitFor("page 2", () -> count(list) == 14);
        // Row 12 lies in the appended page.
        assertEquals("早餐好物", ((android.widget.TextView) row(list, 12).findViewById(R.id.tvTitle)).getText().toString());
        scrollToEnd(list);
        // A second scroll to the end finds no third page.
        waitForToast("没有更多数据了");
    }

    @Test
    public void shop1_refreshEventReloadsFromTheServer() {
        startShopTab();
        // The record goes into the store after the first load, so only a reload can show it;
        // originalType 0 with a URL action makes its picture open a web page.
        server.store().insert("shopHome", JsonParser.parseString("{\"id\":0,\"styleType\":1,\"isShowName\":true,\"recommendGroupName\":\"新品上架\","
                + "\"shopRecommendSubitems\":[{\"width\":320,\"height\":240,\"recommendSubitemImagePath\":\"shop/p2.jpg\",\"originalType\":0,\"originalAction\":\"" + HttpConstant.INVITE_FRIEND + "\"}]}").getAsJsonObject());
        // Kept to detect the reload, which installs a new adapter.
        RecyclerView.Adapter before = list.getAdapter();
        EventBus.getDefault().post(new RefreshEvent());
        waitFor("reloaded", () -> list.getAdapter() != before);
        assertEquals("新品上架", ((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString());
        click(row(list, 1).findViewById(R.id.ivPicture1));
        Intent web = lastStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives the tile's address under the intent_key_url extra.
        assertEquals(HttpConstant.INVITE_FRIEND, web.getStringExtra("intent_key_url"));
    }

    @Test
    public void shop2_bannerAndTilesOpenTheirTargets() {
        startShopTab();
        ViewPager banner = (ViewPager) row(list, 1).findViewById(R.id.vpBanner);
        // The first banner page opens product 1, and the second opens category 301.
        click(banner.getChildAt(0));
        Intent product = lastStarted();
        assertEquals(ShopProductDetails2Activity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("intent_product_id", -1));
        click(banner.getChildAt(1));
        Intent subCategory = lastStarted();
        assertEquals(ShopCategoryByIdActivity.class.getName(), subCategory.getComponent().getClassName());
        assertEquals(301, subCategory.getIntExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, -1));
        // The second picture of the tile in row 4 opens product 6.
        click(row(list, 4).findViewById(R.id.ivPicture2));
        assertEquals(6, lastStarted().getIntExtra("intent_product_id", -1));
    }

    @Test
    public void shop2_tileWithBadProductIdShowsServiceMessage() {
        // Inserted before the tab starts so the first load includes a product tile whose action is
        // not a number; tapping it shows a toast instead of opening a screen.
        server.store().insert("shopHome", JsonParser.parseString("{\"id\":0,\"styleType\":1,\"isShowName\":true,\"recommendGroupName\":\"坏数据\","
                + "\"shopRecommendSubitems\":[{\"width\":320,\"height\":240,\"recommendSubitemImagePath\":\"shop/p1.jpg\",\"originalType\":1,\"originalAction\":\"abc\"}]}").getAsJsonObject());
        startShopTab();
        click(row(list, 1).findViewById(R.id.ivPicture1));
        assertEquals("服务器数据问题, 请反馈给客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shop3_channelsAskGuestsToLogInExceptCategories() {
        startShopTab();
        // Row 2 holds a nested channel list, which must be laid out before its children exist.
        RecyclerView channels = (RecyclerView) row(list, 2).findViewById(R.id.rvList);
        layout(channels);
        click(channels.getChildAt(0));
        assertStarted(LoginActivity.class);
        // The second channel, categories, opens for a guest; after login the fifth channel opens
        // all products.
        click(channels.getChildAt(1));
        assertStarted(ShopClass2Activity.class);
        loginAs("13800000001", "123456");
        click(channels.getChildAt(4));
        assertStarted(AllShopProductActivity.class);
    }

    @Test
    public void shop4_floatingShortcuts() {
        View tab = startShopTab();
        click(tab.findViewById(R.id.ivFloatCar));
        assertStarted(LoginActivity.class);
        click(tab.findViewById(R.id.ivFloatPhoto));
        assertStarted(LoginActivity.class);
        click(tab.findViewById(R.id.ivFloatClass));
        assertStarted(ShopClass2Activity.class);
        click(tab.findViewById(R.id.ivFloatSearch));
        assertStarted(SearchProductRequestActivity.class);
        // Row 0 is the search row, and it opens search just like the floating button.
        click(row(list, 0));
        assertStarted(SearchProductRequestActivity.class);
        loginAs("13800000001", "123456");
        // After login, the cart and photo buttons open their screens instead of login.
        click(tab.findViewById(R.id.ivFloatCar));
        assertStarted(ShopCarActivity.class);
        click(tab.findViewById(R.id.ivFloatPhoto));
        assertStarted(AboutOutActivity.class);
    }
}
