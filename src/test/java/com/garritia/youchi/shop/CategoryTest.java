/*
 * Opens the category and product-list screens as a guest and checks what they list and which
 * screen each click starts. Tabs and rows come from the server, so tests wait on tab or row counts
 * and lay the window out before reaching pages or rows. Some tests edit server.store() first to
 * shape the data. The cart buttons are tried twice: as a guest, which must start login, and again
 * after loginAs.
 */
package com.garritia.youchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.category.ShopCategoryByIdActivity;
import com.garritia.youchi.activity.shop.category.ShopClass2Activity;
import com.garritia.youchi.activity.shop.category.ShopClassActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.product.AllShopProductActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** SHOP-5, 6, 8, 9, 10: categories and product lists */
public class CategoryTest extends ShopTest {

    /**
     * type tells ShopCategoryByIdActivity whether id names a category or a sub-category; both go
     * in as intent extras.
     */
    private static Intent byId(String type, int id) {
        return new Intent(context(), ShopCategoryByIdActivity.class)
                .putExtra(ShopCategoryByIdActivity.INTENT_TYPE, type)
                .putExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, id);
    }

    /**
     * The window is laid out first so the list has a size; the wait needs at least one row but no
     * exact count.
     */
    private static RecyclerView productList(Activity activity) {
        layout(activity.getWindow().getDecorView());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertNotNull(list);
        waitFor("products", () -> count(list) > 0);
        return list;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvProductName)).getText().toString();
    }

    @Test
    public void shop5_oneTabPerCategoryWithItsSubCategories() {
        ShopClass2Activity activity = Robolectric.buildActivity(ShopClass2Activity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        waitFor("tabs", () -> tabs.getTabCount() == 3);
        assertEquals("新鲜水果", tabs.getTabAt(0).getText().toString());
        assertEquals("休闲零食", tabs.getTabAt(2).getText().toString());
        layout(activity.getWindow().getDecorView());
        ViewPager pages = (ViewPager) activity.findViewById(R.id.viewPager);
        // The pager is laid out above, so the first page's fragment has a view to search.
        Fragment fruit = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        RecyclerView subs = (RecyclerView) fruit.getView().findViewById(R.id.recyclerView);
        assertEquals(3, count(subs)); // 2 sub-categories + "more"
        // Rows 0 and 1 are the two sub-categories; row 1, id 102, passes both its id and its
        // display name.
        click(row(subs, 1).findViewById(R.id.imageView));
        Intent sub = lastStarted();
        assertEquals(102, sub.getIntExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, -1));
        assertEquals("国产水果", sub.getStringExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_NAME));
        // The trailing "more" cell opens the parent category itself, id 1, with the category type
        // rather than the sub-category type.
        click(row(subs, 2).findViewById(R.id.imageView));
        Intent more = lastStarted();
        assertEquals(ShopCategoryByIdActivity.KEY_INTENT_TYPE_CATEGORY, more.getStringExtra(ShopCategoryByIdActivity.INTENT_TYPE));
        assertEquals(1, more.getIntExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, -1));
        click(activity, R.id.allshop);
        assertStarted(AllShopProductActivity.class);
    }

    @Test
    public void shop6_categoryListsItsProductsInEachOrderOfItsTabs() {
        // three products in category 2, each first in another order
        server.store().get("products", 5).addProperty("categoryId", 2);
        // The newest creation date puts product 3 first in the third ordering below.
        server.store().get("products", 3).addProperty("createdDate", "2016-03-20 10:00:00");
        Activity activity = Robolectric.buildActivity(ShopCategoryByIdActivity.class,
                byId(ShopCategoryByIdActivity.KEY_INTENT_TYPE_CATEGORY, 2)).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        ViewPager pages = (ViewPager) activity.findViewById(R.id.viewPager);
        String[][] orders = {
                {"每日坚果 25袋", "内蒙古羔羊肉卷 500g", "农家散养土鸡蛋 30枚"}, // 销量: 540, 215, 88 sold
                {"农家散养土鸡蛋 30枚", "内蒙古羔羊肉卷 500g", "每日坚果 25袋"}, // 价格: 36, 59, 99
                {"内蒙古羔羊肉卷 500g", "农家散养土鸡蛋 30枚", "每日坚果 25袋"}}; // 上新: 03-20 first
        for (int i = 0; i < orders.length; i++) {
            // The TabLayout's first child is the strip holding one view per tab, so child i is tab
            // i, and clicking it must switch the pager to page i.
            click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            assertEquals(i, pages.getCurrentItem());
            layout(activity.getWindow().getDecorView());
            // Each page keeps its own list, so page i's list is looked up again after the layout.
            RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
            waitFor("products", () -> count(list) == 3);
            for (int row = 0; row < 3; row++) {
                assertEquals(orders[i][row], name(list, row));
            }
            if (i == orders.length - 1) {
                // Row 1 of the last ordering is product 4, which the click opens by id.
                click(row(list, 1).findViewById(R.id.rlProductItemLayout));
                assertEquals(4, lastStarted().getIntExtra(ShopProductDetails2Activity.INTENT_PRODUCT_ID, -1));
            }
        }
        click(activity, R.id.ivShoppingCart);
        // A guest tapping the cart starts login; after loginAs the same button opens the cart.
        assertStarted(LoginActivity.class);
        loginAs("13800000001", "123456");
        click(activity, R.id.ivShoppingCart);
        assertStarted(ShopCarActivity.class);
    }

    @Test
    public void shop6_subCategoryListsOnlyItsProducts() {
        Activity activity = Robolectric.buildActivity(ShopCategoryByIdActivity.class,
                byId(ShopCategoryByIdActivity.KEY_INTENT_TYPE_SUB_CATEGORY, 102)).setup().get();
        RecyclerView list = productList(activity);
        // Sub-category 102 holds one product, and only it is listed.
        assertEquals(1, count(list));
        assertEquals("赣南脐橙 5斤装", name(list, 0));
    }

    @Test
    public void shop8_allMoneyPayProducts() {
        Activity activity = Robolectric.buildActivity(AllShopProductActivity.class).setup().get();
        RecyclerView list = productList(activity);
        assertEquals(5, count(list)); // the ant-coin product is not listed
        assertEquals("赣南脐橙 5斤装", name(list, 0));
    }

    @Test
    public void shop9_cartButtonAddsOneOfTheFirstSpec() {
        Activity activity = Robolectric.buildActivity(ShopCategoryByIdActivity.class,
                byId(ShopCategoryByIdActivity.KEY_INTENT_TYPE_SUB_CATEGORY, 101)).setup().get();
        RecyclerView list = productList(activity);
        // As a guest the add button starts login; logged in as user 2 it adds a single cart row.
        click(row(list, 0).findViewById(R.id.ibAddCart));
        assertStarted(LoginActivity.class);
        loginAs("13800000002", "654321");
        click(row(list, 0).findViewById(R.id.ibAddCart));
        waitFor("cart row", () -> server.store().count("carts", "userId", 2) == 1);
        JsonObject cart = server.store().first("carts", "userId", 2);
        // Spec 11 with qty 1: the button adds one unit of the product's first spec, with no spec
        // chosen on screen.
        assertEquals(11, cart.get("specId").getAsInt());
        assertEquals(1, cart.get("qty").getAsInt());
    }

    @Test
    public void shop10_olderCategoryScreenOpensSubCategory() {
        ShopClassActivity activity = Robolectric.buildActivity(ShopClassActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvShopClassDetails);
        // The grid fills from the server, so the click waits for a first cell.
        waitFor("sub-categories", () -> count(grid) > 0);
        click(row(grid, 0));
        Intent sub = lastStarted();
        // The first cell is sub-category 101, opened with the sub-category type.
        assertEquals(101, sub.getIntExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, -1));
        assertEquals(ShopCategoryByIdActivity.KEY_INTENT_TYPE_SUB_CATEGORY, sub.getStringExtra(ShopCategoryByIdActivity.INTENT_TYPE));
    }
}
