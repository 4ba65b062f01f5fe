/*
 * Covers the cart, order confirmation and payment. openCart logs in as the first account and waits
 * for the two cart rows. checkOut presses send, builds ConfirmOrderActivity from the recorded
 * intent and waits until the server-computed total appears. The tests then choose a payment method
 * and submit. They check the new order the store keeps under id 4, what happens to the cart, and
 * which screens finish.
 */
package com.garritia.youchi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.server.OrderApi;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ORD-1 cart, ORD-4 check out, ORD-5 confirm and pay */
public class CartCheckoutTest extends AppTest {

    /**
     * Token of the session that openCart opens.
     */
    private String token;

    private ShopCarActivity openCart() {
        token = loginAs("13800000001", "123456").getToken();
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rvShopCar);
        // Exactly two rows: this user's cart in the store holds two products.
        waitFor("cart rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        return cart;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ConfirmOrderActivity checkOut(ShopCarActivity cart) {
        click(cart, R.id.btnSend);
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // The confirm screen loads its totals from the server; 207.8 is the same 128 + 2 × 39.9
        // shown in the cart.
        waitFor("server totals", () -> text(confirm, R.id.tvTruePrice).contains("207.8"));
        return confirm;
    }

    @Test
    public void ord1_cartShowsRowsAndTotal() {
        ShopCarActivity cart = openCart();
        // 128 + 2 x 39.9, both rows chosen
        assertTrue(text(cart, R.id.tvAllTotal), text(cart, R.id.tvAllTotal).contains("207.8"));
        // ivIsChooseAll toggles. With every row already chosen, the click unchooses them all, so
        // the total drops to zero and 207.8 disappears.
        click(cart, R.id.ivIsChooseAll);
        assertTrue(text(cart, R.id.tvAllTotal).contains("0"));
        assertFalse(text(cart, R.id.tvAllTotal).contains("207.8"));
    }

    @Test
    public void ord4_checkoutShowsServerTotals() {
        ConfirmOrderActivity confirm = checkOut(openCart());
        // over 99: no postage; the default address is filled in
        assertTrue(text(confirm, R.id.tvReceiverName).contains("王小满"));
        assertTrue(text(confirm, R.id.tvOrderAllPrice).contains("207.8"));
    }

    @Test
    public void ord4_nothingChosenIsRefused() {
        ShopCarActivity cart = openCart();
        // With every row unchosen, send is refused with a toast and no screen is started.
        click(cart, R.id.ivIsChooseAll);
        click(cart, R.id.btnSend);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void ord5_submitPlacesUnpaidOrderFromCart() {
        ConfirmOrderActivity confirm = checkOut(openCart());
        // a remark typed in the first of the two rows goes with the order
        LinearLayout rows = (LinearLayout) confirm.findViewById(R.id.llOrderClass);
        ((EditText) rows.getChildAt(0).findViewById(R.id.remarks)).setText("周末送到");
        // Alipay is chosen. With no success status set, the payment reports cancelled, which the
        // toast shows.
        click(confirm, R.id.llAlipay);
        click(confirm, R.id.btnSubmitOrder);
        waitForToast("支付已取消");
        // The new order takes id 4. It keeps the remark as its description, the 207.8 total, and
        // payStatus 0 because nothing was paid.
        JsonObject order = server.store().get("orders", 4);
        assertEquals("周末送到", order.get("description").getAsString());
        assertEquals(207.8, order.get("realPayMoney").getAsDouble(), 0.001);
        assertEquals(0, order.get("payStatus").getAsInt());
        // Placing the order empties user 1's cart and sets key_new_order, while the confirm screen
        // stays open.
        assertTrue(server.store().where("carts", "userId", 1).isEmpty());
        assertTrue((boolean) SharedPreferencesUtil.get(context(), "key_new_order", false));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void ord5_paidAlipayClosesTheScreen() {
        ConfirmOrderActivity confirm = checkOut(openCart());
        click(confirm, R.id.llAlipay);
        // Sets "9000" as the next Alipay result status, under which the test expects the success
        // toast and the screen to finish.
        PayTask.setNextResultStatus("9000");
        click(confirm, R.id.btnSubmitOrder);
        waitForToast("支付成功");
        // payStatus reads 1 only after OrderApi.markPaid has been applied to order 4 on the
        // server.
        OrderApi.markPaid(server, 4);
        assertTrue(confirm.isFinishing());
        assertEquals(1, server.store().get("orders", 4).get("payStatus").getAsInt());
    }

    @Test
    public void ord5_weChatWithoutAppClosesCartAndScreen() {
        ShopCarActivity cart = openCart();
        ConfirmOrderActivity confirm = checkOut(cart);
        // WeChat is chosen with no WeChat app in the test environment. Both the confirm screen and
        // the cart that opened it finish, and the order is stored with payType 2.
        click(confirm, R.id.llWeChat);
        click(confirm, R.id.btnSubmitOrder);
        waitFor("close", confirm::isFinishing);
        assertTrue(cart.isFinishing());
        assertEquals(2, server.store().get("orders", 4).get("payType").getAsInt());
    }

    @Test
    public void ord5_noMethodChosenPaysByWeChat() {
        ConfirmOrderActivity confirm = checkOut(openCart());
        // The WeChat tick is already visible when the screen opens, so submitting without a choice
        // stores payType 2.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ivWeChatChose).getVisibility());
        click(confirm, R.id.btnSubmitOrder);
        waitFor("close", confirm::isFinishing);
        assertEquals(2, server.store().get("orders", 4).get("payType").getAsInt());
    }

    @Test
    public void ord5_noAddressIsRefused() {
        // Removing address 1 before checkout leaves no delivery address, so submit shows a toast
        // and no order 4 is created.
        server.store().remove("addresses", 1);
        ConfirmOrderActivity confirm = checkOut(openCart());
        click(confirm, R.id.llAlipay);
        click(confirm, R.id.btnSubmitOrder);
        assertEquals("没有选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().get("orders", 4));
    }

    @Test
    public void ord5_presellAsksBeforePlacingOrder() {
        loginAs("13800000001", "123456");
        // A presell order comes straight from one product instead of the cart: product 4, quantity
        // 2, spec 41.
        Intent intent = new Intent(context(), ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.INTENT_TYPE_ISPRESELL, ConfirmOrderActivity.INTENT_ISPRESELL)
                .putExtra(ConfirmOrderActivity.INTENT_PRODUCT_ID, 4)
                .putExtra(ConfirmOrderActivity.INTENT_QTY, 2)
                .putExtra(ConfirmOrderActivity.INTENT_PRODUCT_SPEC_ID, 41);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // 2 x 36 below 99: postage 10
        waitFor("presell totals", () -> text(confirm, R.id.tvTruePrice).contains("82"));
        click(confirm, R.id.llAlipay);
        click(confirm, R.id.btnSubmitOrder);
        // Submit first asks in a dialog, and no order exists until 确定 is pressed.
        assertEquals(null, server.store().get("orders", 4));
        OrderListTest.pressDialogButton("确定");
        waitForToast("支付已取消");
        // The order placed after confirming carries isPresell true.
        assertTrue(server.store().get("orders", 4).get("isPresell").getAsBoolean());
    }
}
