/*
 * Drives the signed-in order list under Robolectric and checks each row action against the test
 * server's store. openOrders lays out the pager, takes the page whose argument marks the "all"
 * list, waits for the expected row count and lays that list out so row() can reach bound rows.
 * Tests then click a row's button, confirm any dialog and read the order back from server.store()
 * by its id.
 */
package com.garritia.youchi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.details.ShopOrderActivity;
import com.garritia.youchi.activity.shop.order.MyOrderActivity;
import com.garritia.youchi.fragment.shop.order.OrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ORD-8 order list, ORD-9 detail, ORD-10 cancel, ORD-12 pay, ORD-13 receive, ORD-14 delete */
public class OrderListTest extends AppTest {

    /** MyOrderActivity with the "all" list loaded: orders 3, 2, 1 (newest first) */
    private RecyclerView openOrders(int rows) {
        loginAs("13800000001", "123456");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View pager = activity.findViewById(R.id.viewPager);
        // Pages get views and sizes only after a layout pass, so a fixed 480 by 4000 pixel size is
        // forced; 4000 leaves room for every row.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 4000);
        RecyclerView list = null;
        // The last fragment with the "all" argument wins; if none has it, list stays null.
        for (android.support.v4.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (OrderListFragment.FRAGMENT_ORDER_TYPE_ALL.equals(tab.getArguments().getString(OrderListFragment.ARGUMENT_ORDER_TYPE))) {
                list = (RecyclerView) tab.getView().findViewById(R.id.recyclerView);
            }
        }
        // The lambda needs an effectively final copy, since list is assigned inside the loop.
        RecyclerView all = list;
        waitFor("orders", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == rows);
        // Runs work still posted to the main looper, so the loaded rows are in the adapter before
        // the layout below.
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView binds rows only during layout; findViewHolderForAdapterPosition returns
        // null for a position that was never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }



    @Test
    public void ord8_listShowsOrdersWithTheirButtons() {
        RecyclerView list = openOrders(3);
        assertEquals("YC00000003", ((TextView) row(list, 0, R.id.tvOrderNo)).getText().toString());
        // paid, not shipped: refund; shipped: receive; done: delete
        assertEquals(View.VISIBLE, row(list, 0, R.id.tvReturnMoney).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2, R.id.tvReceiptGood).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.tvDeleteOrder).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.tvGOPay).getVisibility());
    }

    @Test
    public void ord9_rowOpensDetailWithServerAmounts() {
        RecyclerView list = openOrders(3);
        // Position 2 is order 1. Robolectric records the click's intent instead of launching it,
        // and the test replays that intent below to build the detail screen.
        click(scrolledTo(list.findViewHolderForAdapterPosition(2).itemView));
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), intent.getComponent().getClassName());
        ShopOrderActivity detail = Robolectric.buildActivity(ShopOrderActivity.class, intent).setup().get();
        TextView orderNo = (TextView) detail.findViewById(R.id.tvOrderNo);
        waitFor("detail", () -> orderNo.getText().toString().contains("YC00000001"));
        assertTrue(((TextView) detail.findViewById(R.id.tvAllPrice)).getText().toString().contains("69"));
    }

    @Test
    public void ord13_receiveShippedOrderAfterConfirm() {
        RecyclerView list = openOrders(3);
        click(row(list, 2, R.id.tvReceiptGood));
        pressDialogButton("确定");
        waitForToast("收货成功");
        // Row 2 is order 1; 5 is its stored orderStatus after receipt.
        assertEquals(5, server.store().get("orders", 1).get("orderStatus").getAsInt());
    }

    @Test
    public void ord14_deleteFinishedOrderAfterConfirm() {
        RecyclerView list = openOrders(3);
        click(row(list, 1, R.id.tvDeleteOrder));
        pressDialogButton("确定");
        waitForToast("删除成功");
        // Row 1 is order 2, which the delete removes from the store.
        assertNull(server.store().get("orders", 2));
    }

    @Test
    public void ord10_cancelAndOrd12_payUnpaidOrder() {
        // Creates a fourth order for cart 2 through the server API (cartIdArrayJson is the
        // URL-encoded JSON array [2]), so the list shows 4 rows with order 4 at position 0.
        post("/shop/order/confirmOrder.json", "token=" + enc(loginAs("13800000001", "123456").getToken())
                + "&cartIdArrayJson=%5B2%5D&userAddressId=1&payActionType=1");
        RecyclerView list = openOrders(4);
        assertEquals(View.VISIBLE, row(list, 0, R.id.tvGOPay).getVisibility());
        click(row(list, 0, R.id.tvGOPay));
        waitFor("unpaid answer", () -> ShadowToast.showedToast("开始支付") && ShadowToast.showedToast("支付已取消"));
        // The pay attempt shows both toasts, yet payStatus stays 0.
        assertEquals(0, server.store().get("orders", 4).get("payStatus").getAsInt());
        click(row(list, 0, R.id.tvCancelOrder));
        pressDialogButton("确定");
        // 2 is the orderStatus stored once the cancel is confirmed.
        waitFor("cancelled", () -> server.store().get("orders", 4).get("orderStatus").getAsInt() == 2);
    }
}
