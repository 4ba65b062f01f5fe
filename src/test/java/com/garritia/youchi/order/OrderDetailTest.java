/*
 * Exercises the order detail screen and the screens it opens: the service call, cancelling and
 * receiving through the state button, buying again, courier tracking, returns and reviews.
 * openOrder logs in as the first account and waits until the goods rows are filled in. good
 * reaches a view inside the first goods row. follow checks which activity was started and builds
 * it from the recorded intent. Some tests first post straight to the shop order endpoints to put
 * an order in the state they need, then read the results from server.store().
 */
package com.garritia.youchi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.shop.details.ShopApplyRefundActivity;
import com.garritia.youchi.activity.shop.details.ShopCommentDetalisActivity;
import com.garritia.youchi.activity.shop.details.ShopCommentShowActivity;
import com.garritia.youchi.activity.shop.details.ShopLogisticsDetailsActivity;
import com.garritia.youchi.activity.shop.details.ShopOrderActivity;
import com.garritia.youchi.activity.shop.details.ShopRefundDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ORD-9 detail, ORD-10/13 state button, ORD-15 buy again, ORD-16 tracking, ORD-17/18 return, ORD-19 review */
public class OrderDetailTest extends AppTest {

    private ShopOrderActivity openOrder(int orderId) {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(context(), ShopOrderActivity.class).putExtra(ShopOrderActivity.INTENT_ORDER_ID, orderId);
        ShopOrderActivity detail = Robolectric.buildActivity(ShopOrderActivity.class, intent).setup().get();
        LinearLayout goods = (LinearLayout) detail.findViewById(R.id.llGoodLayout);
        // The goods rows are filled in from the server, so the detail is only usable once at least
        // one row has been added.
        waitFor("order detail", () -> goods.getChildCount() > 0);
        return detail;
    }

    private static View good(Activity detail, int id) {
        // Only the first goods row is used, so the order must have at least one.
        return ((LinearLayout) detail.findViewById(R.id.llGoodLayout)).getChildAt(0).findViewById(id);
    }

    private static <A extends Activity> A follow(Activity from, Class<A> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Asserting the class first gives a clear failure when the wrong screen was started; a
        // missing intent fails here with a null dereference.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** taps the grid's add tile, which opens the picture picker (foodie's screen) */
    private static void addPhotoOpensPicker(Activity activity) {
        // The grid is measured at exactly 480 wide and at most 800 high, then laid out, so its
        // first child exists and can be clicked.
        android.widget.GridView grid = (android.widget.GridView) activity.findViewById(R.id.gvPhoto);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 800);
        click(grid.getChildAt(0).findViewById(R.id.ivPhoto));
        // The picker is started for a result; the test only checks which screen was asked for.
        assertEquals(SelectPictureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ord9_callServiceAfterConfirm() {
        ShopOrderActivity detail = openOrder(1);
        click(detail, R.id.tvkuaiyiPhone);
        // The call needs confirmation. Pressing 拨打 starts an intent whose data is the service
        // number as a tel: URI.
        pressDialogButton("拨打");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void ord10_detailCancelsUnpaidOrder() {
        // the detail offers to cancel an order that is not paid yet (a paid one asks for a refund: ORD-11)
        post("/shop/order/confirmOrder.json", "token=" + enc(loginAs("13800000001", "123456").getToken())
                + "&cartIdArrayJson=%5B2%5D&userAddressId=1&payActionType=1");
        ShopOrderActivity detail = openOrder(4);
        click(detail, R.id.tvStateButton);
        pressDialogButton("确定");
        waitForToast("取消成功");
        // orderStatus 2 is the value the cancelled order is stored with.
        assertEquals(2, server.store().get("orders", 4).get("orderStatus").getAsInt());
        // the reloaded detail no longer offers it
        waitFor("reloaded", () -> detail.findViewById(R.id.tvStateButton).getVisibility() == View.GONE);
    }

    @Test
    public void ord9_detailShowsTheCancelNoteOfARefundRequest() {
        // a paid, unshipped order whose refund was asked for in the order list (ORD-11)
        post("/shop/order/cancelOrder.json", "token=" + enc(loginAs("13800000001", "123456").getToken())
                + "&orderId=3&refundRemark=" + enc("不想要了") + "&phone=13800000001");
        ShopOrderActivity detail = openOrder(3);
        // The cancel block becomes visible once the loaded detail includes the refund request;
        // tapping it shows the reason text.
        waitFor("cancel note", () -> detail.findViewById(R.id.llCancelRootLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.llCancelInfoLayout);
        assertTrue(text(detail, R.id.tvReturnContent).startsWith("取消订单原因"));
    }

    @Test
    public void ord13_detailReceivesShippedOrder() {
        ShopOrderActivity detail = openOrder(1);
        // Order 1 has shipped, so the state button receives it; shippingStatus is 2 after
        // confirming.
        click(detail, R.id.tvStateButton);
        pressDialogButton("确定");
        waitForToast("收货成功");
        assertEquals(2, server.store().get("orders", 1).get("shippingStatus").getAsInt());
    }

    @Test
    public void ord15_buyAgainAddsToCart() {
        ShopOrderActivity detail = openOrder(1);
        // Buy again on the first goods row adds product 3 to the cart with quantity 1.
        click(good(detail, R.id.tvAddShopCar));
        waitFor("cart row", () -> server.store().first("carts", "productId", 3) != null);
        assertEquals(1, server.store().first("carts", "productId", 3).get("qty").getAsInt());
    }

    @Test
    public void ord16_parcelRowShowsCourierSteps() {
        ShopOrderActivity detail = openOrder(1);
        // The first parcel row opens the tracking screen for that parcel.
        click(((LinearLayout) detail.findViewById(R.id.llWUliuLayout)).getChildAt(0));
        ShopLogisticsDetailsActivity tracking = follow(detail, ShopLogisticsDetailsActivity.class);
        waitFor("courier", () -> text(tracking, R.id.tvExpressNumber).contains("SF1000000001"));
        assertTrue(text(tracking, R.id.tvExpress).contains("顺丰速运"));
        click(tracking, R.id.llCall);
        pressDialogButton("拨打");
        assertEquals("tel:4000000000", shadowOf(tracking).getNextStartedActivity().getDataString());
    }

    @Test
    public void ord17_returnGoodsChecksThenApplies_ord18_cancelsIt() {
        ShopOrderActivity detail = openOrder(2);
        click(good(detail, R.id.tvReturnedGoods));
        ShopApplyRefundActivity apply = follow(detail, ShopApplyRefundActivity.class);
        addPhotoOpensPicker(apply);
        // The checks run in order: an empty problem text first, then a missing phone. No photo is
        // needed, since none is picked before the request succeeds.
        click(apply, R.id.btnApplyRefund);
        assertEquals("请填写商品问题", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.etRefundCause, "坚果受潮");
        click(apply, R.id.btnApplyRefund);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.etPhone, "13800000001");
        click(apply, R.id.btnApplyRefund);
        waitForToast("申请退货成功");
        // The refund row is looked up by orderProductId 2.
        assertEquals("坚果受潮", server.store().first("refunds", "orderProductId", 2).get("refundDesc").getAsString());

        // After applying, the form starts the refund detail screen, whose status reads 审核中.
        ShopRefundDetailsActivity refund = follow(apply, ShopRefundDetailsActivity.class);
        waitFor("refund", () -> text(refund, R.id.tvRefundCause).contains("坚果受潮"));
        assertEquals("审核中", text(refund, R.id.tvCondition));
        click(refund, R.id.btnReturnRefund);
        pressDialogButton("确定");
        waitForToast("已经取消退货申请");
        // Cancelling the return deletes the refund row.
        assertEquals(null, server.store().first("refunds", "orderProductId", 2));
    }

    @Test
    public void ord19_reviewChecksTextThenPosts() {
        ShopOrderActivity detail = openOrder(2);
        click(good(detail, R.id.tvSendComment));
        ShopCommentShowActivity review = follow(detail, ShopCommentShowActivity.class);
        addPhotoOpensPicker(review);
        // An empty review is refused with a toast.
        click(review, R.id.tvSend);
        assertEquals("请填写商品评价", ShadowToast.getTextOfLatestToast());
        type(review, R.id.etShopComment, "很新鲜");
        click(review, R.id.tvSend);
        waitForToast("评论晒单成功");
        // Success opens the comment detail screen, and the showoff is stored for order product 2
        // with the typed text.
        assertEquals(ShopCommentDetalisActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        assertEquals("很新鲜", server.store().first("productShowoffs", "orderProductId", 2).get("description").getAsString());
    }
}
