/*
 * Covers the cart, order confirmation, coupon, refund, ant-coin exchange and balance screens, each
 * test building one activity under Robolectric and following the intents it starts. rows waits for
 * a list to reach a count and lays it out so row can read bound views; tab lays out a pager and
 * finds a page by its argument; follow turns the next recorded intent into a running activity.
 * Results are checked on screen and in server.store(), which some tests edit beforehand to force a
 * refusal.
 */
package com.garritia.youchi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.shop.balance.BalanceActivity;
import com.garritia.youchi.activity.shop.balance.RechargeActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.coupon.CouponListActivity;
import com.garritia.youchi.activity.shop.coupon.SelectedCouponActivity;
import com.garritia.youchi.activity.shop.credit.CreditExchangeActivity;
import com.garritia.youchi.activity.shop.order.CancelOrderReturnMoneyActivity;
import com.garritia.youchi.activity.shop.order.ConfirmAntOrderActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.activity.shop.order.MyOrderActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ORD-2/3 cart rows, ORD-6 coupon, ORD-7 ant-coin order, ORD-11 refund, CPN-1..3, BAL-1..3 */
public class ShopMoreTest extends AppTest {

    /**
     * Waits for exactly count rows, then forces a 480 by 4000 pixel layout so RecyclerView binds
     * them; without it findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        waitFor("rows " + count, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * The row at that adapter position must have been bound by an earlier layout, otherwise the
     * view holder lookup is null.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** lays the pager out and returns the view of the tab whose argument has this value */
    private static View tab(FragmentActivity activity, String key, String value) {
        View pager = activity.findViewById(R.id.viewPager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 4000);
        // Fragments exist only after the pager layout above; the first whose argument under key
        // equals value is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (value.equals(fragment.getArguments().getString(key))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + value);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each follow consumes
     * one started activity, and the class check fails if another screen was started.
     */
    private static <A extends Activity> A follow(Activity from, Class<A> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Logs in as user 1, whose cart shows two rows.
     */
    private ShopCarActivity openCart() {
        loginAs("13800000001", "123456");
        return Robolectric.buildActivity(ShopCarActivity.class).setup().get();
    }

    @Test
    public void ord2_plusAndMinusChangeQuantityNeverBelowOne() {
        ShopCarActivity cart = openCart();
        RecyclerView list = rows(cart.getWindow().getDecorView(), R.id.rvShopCar, 2);
        // Row 0 is cart 1 at 128 a unit: 207.8 is 128 plus the other row's 79.8, and one more unit
        // gives 128 + 128 + 79.8 = 335.8.
        click(row(list, 0, R.id.ivCarPlus));
        waitFor("qty 2", () -> server.store().get("carts", 1).get("qty").getAsInt() == 2);
        waitFor("total", () -> text(cart.findViewById(R.id.tvAllTotal)).contains("335.8"));
        click(row(list, 0, R.id.ivCarSubtract));
        waitFor("qty 1", () -> text(cart.findViewById(R.id.tvAllTotal)).contains("207.8"));
        assertEquals(1, server.store().get("carts", 1).get("qty").getAsInt());
        // at 1 the minus sends 1 again
        list.layout(0, 0, 480, 4000);
        click(row(list, 0, R.id.ivCarSubtract));
        // Layout runs inside the condition so every check reads the row as last rebound.
        waitFor("row shows 1", () -> {
            list.layout(0, 0, 480, 4000);
            return text(row(list, 0, R.id.tvShopNumber)).equals("1");
        });
        assertEquals(1, server.store().get("carts", 1).get("qty").getAsInt());
    }

    @Test
    public void ord3_deleteRowAfterConfirm() {
        ShopCarActivity cart = openCart();
        RecyclerView list = rows(cart.getWindow().getDecorView(), R.id.rvShopCar, 2);
        // Row 1 is cart 2; once it is gone the total falls from 207.8 to the remaining row's 128.
        click(row(list, 1, R.id.ivDelete));
        pressDialogButton("确定");
        waitFor("row removed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, server.store().get("carts", 2));
        assertTrue(text(cart.findViewById(R.id.tvAllTotal)).contains("128"));
    }

    @Test
    public void ord6_chosenCouponLowersServerTotal() {
        ShopCarActivity cart = openCart();
        rows(cart.getWindow().getDecorView(), R.id.rvShopCar, 2);
        // Moves from the cart to order confirmation, whose total starts at the cart's 207.8.
        click(cart, R.id.btnSend);
        ConfirmOrderActivity confirm = follow(cart, ConfirmOrderActivity.class);
        waitFor("totals", () -> text(confirm.findViewById(R.id.tvTruePrice)).contains("207.8"));
        click(confirm, R.id.btnChooseCoupons);
        // The coupon picker is started for a result, so its intent comes from the result queue and
        // the picker is built by hand.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectedCouponActivity coupons = Robolectric.buildActivity(SelectedCouponActivity.class, pick).setup().get();
        RecyclerView list = rows(coupons.getWindow().getDecorView(), R.id.recyclerView, 1);
        click(row(list, 0, R.id.btnGetCoupon));
        // Choosing a coupon finishes the picker; the separately built activities do not pass
        // results on their own, so receiveResult hands the picker's result intent to the confirm
        // screen.
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 207.8 down to 197.8 means the chosen coupon takes 10 off the total.
        waitFor("discount", () -> text(confirm.findViewById(R.id.tvTruePrice)).contains("197.8"));
    }

    @Test
    public void ord11_refundPaidOrderNeedsReason() {
        loginAs("13800000001", "123456");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Row 0 of the all-orders tab is order 3, paid and not shipped, which carries the refund
        // button.
        RecyclerView list = rows(tab(orders, "fragment_order_type", "fragment_order_type_all"), R.id.recyclerView, 3);
        click(row(list, 0, R.id.tvReturnMoney));
        pressDialogButton("确定");
        CancelOrderReturnMoneyActivity refund = follow(orders, CancelOrderReturnMoneyActivity.class);
        // Sending with no reason gives the prompt toast, read right after the click without
        // waiting.
        click(refund, R.id.tvSend);
        assertEquals("请填写取消订单的原因", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.etRefundCause, "不想要了");
        type(refund, R.id.etPhone, "13800000001");
        click(refund, R.id.tvSend);
        waitForToast("取消订单成功");
        // 7 is the orderStatus stored after the refund request, and refundRemark keeps the typed
        // reason.
        assertEquals(7, server.store().get("orders", 3).get("orderStatus").getAsInt());
        assertTrue(server.store().get("orders", 3).get("refundRemark").getAsString().contains("不想要了"));
    }

    @Test
    public void bal3_exchangeAntCoinsAndOrd7_placeAntOrder() {
        loginAs("13800000001", "123456");
        CreditExchangeActivity credit = Robolectric.buildActivity(CreditExchangeActivity.class).setup().get();
        // head row and the one ant-coin product
        RecyclerView list = rows(credit.getWindow().getDecorView(), R.id.rvShopCreditExchange, 2);
        click(row(list, 0, R.id.tvHowToGet));
        // Row 0 is the head row; its link opens the web screen.
        assertEquals(CommonWebActivity.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
        click(row(list, 1, R.id.btnExchange));
        ConfirmAntOrderActivity order = follow(credit, ConfirmAntOrderActivity.class);
        // The order screen loads the default address, so the test waits until its receiver name is
        // shown before submitting.
        waitFor("address", () -> text(order.findViewById(R.id.tvReceiverName)).contains("王小满"));
        click(order, R.id.btnSubmitOrder);
        waitForToast("购买成功");
        assertEquals(MyOrderActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The exchange is paid in coins: the user's antCoin falls to 220 and the new order 4 is
        // stored with payStatus 1.
        assertEquals(220, server.store().get("users", 1).get("antCoin").getAsInt());
        assertEquals(1, server.store().get("orders", 4).get("payStatus").getAsInt());
    }

    @Test
    public void ord7_noAddressIsRefused() {
        // Removing address 1 before login leaves the user with none, so the order screen hides the
        // address block.
        server.store().remove("addresses", 1);
        loginAs("13800000001", "123456");
        CreditExchangeActivity credit = Robolectric.buildActivity(CreditExchangeActivity.class).setup().get();
        RecyclerView list = rows(credit.getWindow().getDecorView(), R.id.rvShopCreditExchange, 2);
        click(row(list, 1, R.id.btnExchange));
        ConfirmAntOrderActivity order = follow(credit, ConfirmAntOrderActivity.class);
        waitFor("no address", () -> order.findViewById(R.id.llAddressLayout).getVisibility() == View.GONE);
        click(order, R.id.btnSubmitOrder);
        assertEquals("没有选择地址", ShadowToast.getTextOfLatestToast());
        // No order 4 exists, so the refusal came before any order was stored.
        assertEquals(null, server.store().get("orders", 4));
    }

    @Test
    public void bal3_tooFewCoinsIsRefused() {
        // Lowering user 1's coins before login makes the exchange button refuse; the toast is read
        // right after the click and no screen is followed.
        server.store().get("users", 1).addProperty("antCoin", 100);
        loginAs("13800000001", "123456");
        CreditExchangeActivity credit = Robolectric.buildActivity(CreditExchangeActivity.class).setup().get();
        RecyclerView list = rows(credit.getWindow().getDecorView(), R.id.rvShopCreditExchange, 2);
        click(row(list, 1, R.id.btnExchange));
        assertEquals("你的蚁币不够,不能购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bal1_balanceAndLog_bal2_rechargeCard() {
        loginAs("13800000001", "123456");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        RecyclerView list = rows(balance.getWindow().getDecorView(), R.id.rvList, 3);
        // Row 0 carries the balance and the recharge button; the other two rows are log entries.
        assertTrue(text(row(list, 0, R.id.tvMoney)).contains("88.5"));
        click(row(list, 0, R.id.btnRecharge));
        RechargeActivity recharge = follow(balance, RechargeActivity.class);
        click(recharge, R.id.btnPay);
        // An empty card number is refused with a toast read right after the click.
        assertEquals("请输入充值卡", ShadowToast.getTextOfLatestToast());
        click(recharge, R.id.llSOSO);
        // The scan icon starts the capture screen for a result; only the started class is checked.
        assertEquals(CaptureActivity.class.getName(), shadowOf(recharge).getNextStartedActivityForResult().intent.getComponent().getClassName());
        type(recharge, R.id.etRechargeCard, "YC2016CARD50");
        click(recharge, R.id.btnPay);
        waitForToast("充值成功");
        // 138.5 is the starting 88.5 plus 50 from the card, and the log grows from 3 rows to 4.
        assertEquals(138.5, server.store().get("users", 1).get("balance").getAsDouble(), 0.001);
        waitFor("log reloaded", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void cpn1_claimNewCoupon_cpn3_rules() {
        loginAs("13800000001", "123456");
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = rows(tab(coupons, "argument_fragment_type", "fragment_type_new"), R.id.rvList, 3);
        // Rows 0 and 2 show fixed labels before any click; row 1, the one claimed below, is coupon
        // 2.
        assertEquals("已领取", text(row(list, 0, R.id.btnGetCoupon)));
        assertEquals("已抢完", text(row(list, 2, R.id.btnGetCoupon)));
        click(row(list, 1, R.id.btnGetCoupon));
        // After the claim, row 1 is rebound with the same label row 0 shows, so the list is laid
        // out again on each check.
        waitFor("claimed", () -> {
            list.layout(0, 0, 480, 4000);
            return text(row(list, 1, R.id.btnGetCoupon)).equals("已领取");
        });
        // Exactly one userCoupons record links user 1 and coupon 2 after the claim.
        assertEquals(1, server.store().count("userCoupons", "userId", 1, "couponId", 2));
        click(coupons, R.id.tvUseRule);
        assertEquals(CommonWebActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cpn2_myCouponsTab() {
        loginAs("13800000001", "123456");
        // getIntentBySelectTag with true opens the screen on the user's own coupons page, which
        // tab then finds by its argument.
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class,
                CouponListActivity.getIntentBySelectTag(context(), true)).setup().get();
        RecyclerView list = rows(tab(coupons, "argument_fragment_type", "fragment_type_my"), R.id.rvList, 1);
        assertEquals(View.VISIBLE, row(list, 0, R.id.ivStataLogo).getVisibility());
    }
}
