/*
 * Opens the product page for a given id and checks its fields, spec and quantity controls,
 * favourite, cart, buy-now and navigation buttons. open stores the activity in page and waits for
 * the product to load, and the text and pickSpec helpers read that stored page. Outcomes are
 * checked through toasts, the intent the page starts next and the records in server.store(); for a
 * guest, buttons that need an account must start the login screen.
 */
package com.garritia.youchi.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.VideoPlayerActivity;
import com.garritia.youchi.activity.shop.details.ShopAreaDetalisActivity;
import com.garritia.youchi.activity.shop.details.ShopCommentDetalisActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.order.ConfirmAntOrderActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.google.gson.JsonObject;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** PROD-1..8: the product page */
public class ProductTest extends ShopTest {

    /**
     * Set by open; a second open in one test replaces it, as the stock test does when it moves
     * from product 2 to product 4.
     */
    private ShopProductDetails2Activity page;

    private ShopProductDetails2Activity open(int productId) {
        Intent intent = new Intent(context(), ShopProductDetails2Activity.class)
                .putExtra(ShopProductDetails2Activity.INTENT_PRODUCT_ID, productId);
        page = Robolectric.buildActivity(ShopProductDetails2Activity.class, intent).setup().get();
        // Any title other than the placeholder means the loaded product has been applied.
        waitFor("product", () -> !text(R.id.toolbarTitle).equals("商品详情")); // the layout's placeholder
        return page;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * index counts spec views in layout order; the click goes to the inner itemView of that child.
     */
    private void pickSpec(int index) {
        LinearLayout specs = (LinearLayout) page.findViewById(R.id.llShopSpecsLayout);
        click(specs.getChildAt(index).findViewById(R.id.itemView));
    }

    @Test
    public void prod1_showsTheProductTheServerHolds() {
        String token = loginAs("13800000002", "654321").getToken();
        // Puts one unit of product 3 in user 2's cart through the API first, so the page's cart
        // badge has 1 to show.
        post("/shop/cart/addCartItem.json", "token=" + token + "&productId=3&productSpecId=0&count=1");
        open(1);
        assertEquals("智利车厘子 JJ级 2斤装详情", text(R.id.toolbarTitle));
        assertEquals("¥ 128.0/ 份", text(R.id.tvMoney));
        assertEquals("50份", text(R.id.tvShowQty));
        assertEquals("326份", text(R.id.tvShowSalesQty));
        assertEquals("1-3天内发货", text(R.id.tvIsPresell));
        assertEquals("商品评价（12）", text(R.id.llCommentNumber));
        // Two spec views, one for each spec of product 1.
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.llShopSpecsLayout)).getChildCount());
        waitFor("cart badge", () -> page.findViewById(R.id.tvShopCarNumber).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.tvShopCarNumber));
    }

    @Test
    public void prod1_unknownProductShowsNoData() {
        Intent intent = new Intent(context(), ShopProductDetails2Activity.class)
                .putExtra(ShopProductDetails2Activity.INTENT_PRODUCT_ID, 99);
        ShopProductDetails2Activity activity = Robolectric.buildActivity(ShopProductDetails2Activity.class, intent).setup().get();
        // Product 99 does not exist in the store, so the page only shows the no-data toast.
        waitForToast("没有相关数据");
        // with nothing loaded, share has nothing to share
        loginAs("13800000001", "123456");
        // Logging in after the failed load lets the share button run, and the empty shares table
        // shows nothing was reported.
        click(activity, R.id.ibShare);
        assertEquals(0, server.store().count("shares"));
    }

    @Test
    public void prod1_videoButtonPlaysTheProductVideo() {
        // The same string is checked again as the player's playlist URL.
        String video = HttpConstant.API_HTTP_IMAGE_SERVER + "video/v1.mp4";
        server.store().get("products", 1).addProperty("videoPath", video);
        open(1);
        ViewGroup firstPicture = (ViewGroup) ((LinearLayout) page.findViewById(R.id.llDetailsInfoLayout)).getChildAt(0);
        // The first child of the details layout is the first picture's group, and its child at
        // index 1 is the button that starts the player.
        click(firstPicture.getChildAt(1));
        Intent play = lastStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals("智利车厘子 JJ级 2斤装视频", ((TextView) player.findViewById(R.id.actionbarTitle)).getText().toString());
        assertEquals(video, ((VideoRootFrame) player.findViewById(R.id.vrfPlay)).getPlayList().get(0).url);
    }

    @Test
    public void prod2_specAndQuantityDrivePriceAndStock() {
        open(1);
        pickSpec(1);
        // Choosing the second spec swaps in its own price and stock, 238.0 and 20 against the
        // default 128.0 and 50.
        assertEquals("¥ 238.0/ 份", text(R.id.tvMoney));
        assertEquals("20份", text(R.id.tvShowQty));
        // Quantity starts at 1 and minus keeps it there; two presses of plus then give 3.
        click(page, R.id.ivNumberSUB);
        assertEquals("1", text(R.id.tvNumber));
        click(page, R.id.ivNumberADD);
        click(page, R.id.ivNumberADD);
        assertEquals("3", text(R.id.tvNumber));
    }

    @Test
    public void prod3_favouriteTogglesOnTheServer() {
        loginAs("13800000001", "123456"); // product 1 is among user 1's favourites
        open(1);
        // The heart's text colour carries the favourite state and is compared with the two
        // resource colours.
        int marked = context().getResources().getColor(R.color.shop_detail_favorite);
        int unmarked = context().getResources().getColor(R.color.shop_detail_unfavorite);
        TextView heart = (TextView) page.findViewById(R.id.ivFavoriteText);
        assertEquals(marked, heart.getCurrentTextColor());
        click(page, R.id.rlFavorite);
        waitFor("unmarked", () -> heart.getCurrentTextColor() == unmarked);
        // Each toggle is checked in the store: no matching favourite after unmarking, one after
        // marking again.
        assertEquals(0, server.store().count("favorites", "targetType", "product", "targetId", 1, "userId", 1));
        click(page, R.id.rlFavorite);
        waitFor("marked", () -> heart.getCurrentTextColor() == marked);
        assertEquals(1, server.store().count("favorites", "targetType", "product", "targetId", 1, "userId", 1));
    }

    @Test
    public void prod3_to6_guestIsSentToLogin() {
        open(1);
        // The page stays open, so every button is tried in turn and each must start login.
        for (int button : new int[]{R.id.rlFavorite, R.id.tvAddCartLayout, R.id.tvPayLayout, R.id.ibShare, R.id.rlShopCar}) {
            click(page, button);
            assertStarted(LoginActivity.class);
        }
    }

    @Test
    public void prod4_addToCartWithSpecAndQuantity() {
        loginAs("13800000002", "654321");
        open(1);
        pickSpec(1);
        click(page, R.id.ivNumberADD);
        click(page, R.id.tvAddCartLayout);
        // pickSpec(1) on product 1 is spec 12, and one plus makes qty 2; the badge then reads 1.
        waitFor("cart row", () -> server.store().count("carts", "userId", 2, "specId", 12, "qty", 2) == 1);
        waitFor("cart badge", () -> "1".equals(text(R.id.tvShopCarNumber)));
    }

    @Test
    public void prod4_noStockOrPresellIsNotAddedToCart() {
        loginAs("13800000002", "654321");
        open(2);
        pickSpec(1); // 10斤装, none in stock
        click(page, R.id.tvAddCartLayout);
        // Both refusals are toasts read right after each click, and no cart row is stored for user
        // 2.
        assertEquals("没有库存不能添加到购物车", ShadowToast.getTextOfLatestToast());
        click(page, R.id.tvPayLayout);
        assertEquals("没有库存不能立即购买", ShadowToast.getTextOfLatestToast());
        // open replaces page with product 4, a presell product.
        open(4);
        assertEquals("预售产品", text(R.id.tvIsPresell));
        // a presell product offers only "buy now", no add-to-cart
        assertFalse(page.findViewById(R.id.tvAddCartLayout).isShown());
        assertTrue(page.findViewById(R.id.tvPayNowLayout).isShown());
        assertEquals(0, server.store().count("carts", "userId", 2));
    }

    @Test
    public void prod5_buyNowPassesTheServersCartIdToTheOrder() {
        loginAs("13800000002", "654321");
        // One plus makes qty 2; buy now stores a cart row and the order screen starts once the
        // server answers, hence the wait.
        open(3);
        click(page, R.id.ivNumberADD);
        click(page, R.id.tvPayLayout);
        waitFor("order screen", () -> peekStarted() != null);
        Intent order = lastStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject cart = server.store().first("carts", "userId", 2);
        assertEquals(2, cart.get("qty").getAsInt());
        // idField gives the store's id field for carts, so the expected array holds the id of user
        // 2's only cart row.
        assertArrayEquals(new int[]{cart.get(server.store().idField("carts")).getAsInt()}, order.getIntArrayExtra("intent_car_ids"));
        // The presell extra is 2 here and 1 in the presell test below.
        assertEquals(2, order.getIntExtra("intent_type_ispresell", 0));
    }

    @Test
    public void prod5_presellGoesToThePresellOrder() {
        loginAs("13800000002", "654321");
        open(4);
        // The presell button goes straight to the order screen with spec id 41 and stores no cart
        // row, so the intent is read without waiting.
        click(page, R.id.tvPayNowLayout);
        Intent order = lastStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("intent_type_ispresell", 0));
        assertEquals(41, order.getIntExtra("intent_product_Spec_Id", 0));
        assertEquals(0, server.store().count("carts", "userId", 2));
    }

    @Test
    public void prod6_antCoinProductGoesToTheAntOrder() {
        loginAs("13800000002", "654321"); // 1200 coins, the product costs 300
        open(6);
        // The ant-coin price is shown in coins and add-to-cart is hidden.
        assertEquals("300.0 个蚁币/ 份", text(R.id.tvMoney));
        assertEquals(View.GONE, page.findViewById(R.id.tvAddCartLayout).getVisibility());
        // Buying adds a cart row for product 6 and starts the ant-coin order screen once the
        // server answers, hence the wait.
        click(page, R.id.tvPayLayout);
        waitFor("ant order", () -> peekStarted() != null);
        assertStarted(ConfirmAntOrderActivity.class);
        assertEquals(1, server.store().count("carts", "userId", 2, "productId", 6));
    }

    @Test
    public void prod6_tooFewCoinsAreRefused() {
        loginAs("13800000004", "888888"); // 50 coins
        open(6);
        click(page, R.id.tvPayLayout);
        // The refusal toast is read right after the click, with no wait.
        assertEquals("你的蚁币不够,不能购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prod7_refusedShareReportsNothing() {
        loginAs("13800000001", "123456");
        open(1);
        click(page, R.id.ibShare);
        // Logged in, the share is refused, and the empty shares table shows nothing was reported.
        assertEquals(0, server.store().count("shares"));
    }

    @Test
    public void prod8_deliveryAreasOfTheProduct() {
        open(1);
        click(page, R.id.llAreaLayout);
        Intent areas = lastStarted();
        assertEquals(ShopAreaDetalisActivity.class.getName(), areas.getComponent().getClassName());
        // The area screen is built from the page's intent and lists 4 areas, checked by the first
        // row's name.
        ShopAreaDetalisActivity screen = Robolectric.buildActivity(ShopAreaDetalisActivity.class, areas).setup().get();
        assertEquals("可配送地区", ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvList);
        assertEquals(4, count(list));
        assertEquals("北京市", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void prod9_commentRowOpensTheReviews() {
        open(1);
        click(page, R.id.llCommentLayout);
        Intent reviews = lastStarted();
        assertEquals(ShopCommentDetalisActivity.class.getName(), reviews.getComponent().getClassName());
        // The reviews intent carries the product id, 1 here.
        assertEquals(1, reviews.getIntExtra(ShopCommentDetalisActivity.INTENT_SHOP_DETALIS_ID, -1));
    }
}
