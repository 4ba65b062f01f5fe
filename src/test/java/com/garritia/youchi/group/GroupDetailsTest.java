/*
 * Exercises the group-buy detail screen and the screens around it against the test server's store.
 * startScreen and startGroup chain the product page, the confirm screen and an address result into
 * a new group, and each test compares what a screen shows with records in the store. The login
 * before each opening decides the role the screen shows: the sponsor sees the dismiss control, a
 * member sees leave, and a user outside the group sees join. Several tests edit the store directly
 * before opening a screen, so the screen reads the changed record.
 */
package com.garritia.youchi.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.details.ShopOrderActivity;
import com.garritia.youchi.activity.shop.group.GroupAccountsActivity;
import com.garritia.youchi.activity.shop.group.GroupConfirmAddressActivity;
import com.garritia.youchi.activity.shop.group.GroupScanActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The group screen: GRP-3..6 and 8..12, and the rules they rest on */
public class GroupDetailsTest extends GroupTestBase {

    @Test
    public void grp3_groupShowsSponsorMembersAndTiers() {
        loginAs("13800000004", "888888");
        // User 4 is a member of the seeded group 1, not its sponsor, so the leave control is
        // visible.
        ShopGroupDetailsActivity activity = openGroup(1);

        assertEquals("赣南脐橙 5斤装", text(activity, R.id.tvName));
        assertEquals("甜品控Lily", text(activity, R.id.tvStartPeopleName));
        assertEquals("2", text(activity, R.id.tvInvolveQty));
        // Two members in the other-accounts list and two price tiers in the strategy list.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.llOtherAccountsInfo)).getChildCount());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.llStrategy)).getChildCount());
        assertEquals("9.0折", text(activity, R.id.tvDiscountTop));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibCancelGroup).getVisibility());

        // a discount a double can't hold exactly still shows as tenths
        server.store().get("groupBuyProducts", 2).getAsJsonArray("shopProductStrategys").get(0).getAsJsonObject()
                .addProperty("discount", 0.78);
        // Group 1's product is product 2 in the store, so editing its first tier changes what a
        // freshly opened group 1 shows; 0.78 must appear as 7.8.
        assertEquals("7.8折", text(openGroup(1), R.id.tvDiscountTop));
    }

    /** product page → start: the start screen, loaded */
    private static GroupConfirmAddressActivity startScreen(int productId) {
        // Tapping start on the product page must start the confirm screen, which is built from
        // that exact intent and polled until the product name has loaded.
        ShopGroupDetailsActivity details = openProduct(productId);
        click(details, R.id.btnNowGroup);
        Intent toConfirm = nextStarted(details, GroupConfirmAddressActivity.class);
        GroupConfirmAddressActivity confirm = Robolectric.buildActivity(GroupConfirmAddressActivity.class, toConfirm).setup().get();
        waitFor("product", () -> text(confirm, R.id.tvName).length() > 0);
        return confirm;
    }

    /** start screen → pick the user's address → confirm; answers the new group's id */
    private static int startGroup(GroupConfirmAddressActivity confirm, int userAddressId) {
        // Tapping the address row starts the picker for a result. Instead of running the picker,
        // the test answers with the store's address record converted into the app's address
        // object.
        click(confirm, R.id.llNoAddressLayout);
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        ShopAddressList address = new Gson().fromJson(server.store().get("addresses", userAddressId), ShopAddressList.class);
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_address_object", address));
        // Confirming starts the new group's details screen, and the group id is read from its
        // intent; -1 means the extra was absent.
        click(confirm, R.id.btnNowGroup);
        return nextStarted(confirm, ShopGroupDetailsActivity.class).getIntExtra("intent_group_id", -1);
    }

    @Test
    public void grp4_startGroupWithSpecAndAddress() {
        loginAs("13800000001", "123456");
        GroupConfirmAddressActivity confirm = startScreen(1);
        // The price shown for the default spec, at the two-person tier.
        assertEquals("￥115.2(2人以上)", text(confirm, R.id.tvMoney1));

        // Picks the second spec row. The price updates after the tap, so the test polls for it,
        // and spec 12 is later expected on the sponsor's sub-record.
        click(((LinearLayout) confirm.findViewById(R.id.llShopSpecsLayout)).getChildAt(1).findViewById(R.id.itemView));
        waitFor("prices of the 4斤 spec", () -> "￥214.2(2人以上)".equals(text(confirm, R.id.tvMoney1)));
        int groupBuyId = startGroup(confirm, 1);

        // User 1 is the sponsor, and address 1 is the one passed to startGroup.
        assertEquals(1, storedGroup(groupBuyId).get("sponsorId").getAsInt());
        assertEquals(1, storedGroup(groupBuyId).get("userAddressId").getAsInt());
        assertEquals(12, server.store().first("groupBuySubs", "groupBuyId", groupBuyId).get("specId").getAsInt());
        ShopGroupDetailsActivity sponsorView = openGroup(groupBuyId);
        assertEquals("吃货小满", text(sponsorView, R.id.tvStartPeopleName));
        // Reopened by its sponsor, the group shows the dismiss control.
        assertEquals(View.VISIBLE, sponsorView.findViewById(R.id.ibDismissGroup).getVisibility());
    }

    /** the whole path: started by user 1, joined by user 2, both shown, settled into an order */
    @Test
    public void grp5_grp12_joinedGroupShowsBothMembersAndIsSettled() {
        UserVo sponsor = loginAs("13800000001", "123456");
        // Product 2 with address 1; the returned id links every later step.
        int groupBuyId = startGroup(startScreen(2), 1);

        loginAs("13800000002", "654321");
        ShopGroupDetailsActivity joinerView = openGroup(groupBuyId);
        assertEquals(View.VISIBLE, joinerView.findViewById(R.id.btnJoinGroup).getVisibility());
        click(joinerView, R.id.btnJoinGroup);
        waitFor("joined", () -> "2".equals(text(joinerView, R.id.tvInvolveQty)));
        assertEquals(2, ((LinearLayout) joinerView.findViewById(R.id.llOtherAccountsInfo)).getChildCount());
        assertEquals(View.VISIBLE, joinerView.findViewById(R.id.ibCancelGroup).getVisibility());
        assertEquals(2, memberCount(groupBuyId));

        // Switches back to the sponsor by writing the saved user directly, which keeps the
        // sponsor's earlier token instead of logging in again.
        UserInfoPreference.saveUser(context(), sponsor);
        ShopGroupDetailsActivity sponsorView = openGroup(groupBuyId);
        // Both members now appear in the involved list.
        assertEquals(2, ((LinearLayout) sponsorView.findViewById(R.id.llInvolveMan)).getChildCount());
        click(sponsorView, R.id.btnNowGroupAccount);
        Intent toConfirm = shadowOf(sponsorView).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), toConfirm.getComponent().getClassName());
        // The order request marks a group order and carries address 1.
        assertEquals(1, toConfirm.getIntExtra("intent_type_group", 0));
        assertEquals(1, toConfirm.getIntExtra("intnet_key_group_buying_user_address", 0));

        // ConfirmOrderActivity (order area) then asks for the bill and submits the order
        String form = "token=" + sponsor.getToken() + "&groupBuyId=" + toConfirm.getIntExtra("intent_key_group_buying_id", 0);
        // The test plays the order screen's part by posting the same form: the bill for one unit
        // of spec 21 at address 1 totals 35.91, compared within 0.001.
        JsonObject bill = post("/shop/groupBuy/toPay.json", form + "&qty=1&specId=21&userAddressId=1").getAsJsonObject("result");
        assertEquals(35.91, bill.getAsJsonObject("content").get("actualityPayTotal").getAsDouble(), 0.001);
        // Submitting with payType 2 creates an order stored as unpaid and moves the group to
        // status 2.
        JsonObject order = post("/shop/groupBuy/confirmGroupBuyOrder.json", form + "&payType=2").getAsJsonObject("result");
        int orderId = order.getAsJsonObject("content").get("orderId").getAsInt();
        assertEquals(0, server.store().get("orders", orderId).get("payStatus").getAsInt());
        assertEquals(2, storedGroup(groupBuyId).get("status").getAsInt());
        // the unpaid share is paid from the group screen (order/payItNow.json, order area)
        ShopGroupDetailsActivity payView = openGroup(groupBuyId);
        // With an unpaid order, the settle button reads as a pay button.
        assertEquals("立即支付", text(payView, R.id.btnNowGroupAccount));
        click(payView, R.id.btnNowGroupAccount);
        waitForToast("开始支付");
        // the order's detail shows the group's members
        Intent toOrder = new Intent(context(), ShopOrderActivity.class).putExtra(ShopOrderActivity.INTENT_ORDER_ID, orderId);
        ShopOrderActivity detail = Robolectric.buildActivity(ShopOrderActivity.class, toOrder).setup().get();
        // The order detail lists one pay-status row per member, two here.
        waitFor("members", () -> ((LinearLayout) detail.findViewById(R.id.llGroupPayStatusLayout)).getChildCount() == 2);
    }

    @Test
    public void grp6_inviteShowsGroupWithQrCode() {
        loginAs("13800000004", "888888");
        ShopGroupDetailsActivity details = openGroup(1);
        // Invite starts the scan screen, which is built from that intent and polled until the
        // sponsor's name shows.
        click(details, R.id.btnInvite);
        Intent toScan = shadowOf(details).getNextStartedActivity();

        GroupScanActivity scan = Robolectric.buildActivity(GroupScanActivity.class, toScan).setup().get();

        waitFor("invite", () -> text(scan, R.id.tvStartPeopleName).equals("甜品控Lily"));
        assertEquals("收件人:林莉莉", text(scan, R.id.tvReceiverName));
        assertEquals(2, ((LinearLayout) scan.findViewById(R.id.llInvolveMan)).getChildCount());
        // The group record holds a QR code path ending in .png.
        assertTrue(storedGroup(1).get("qrcodePath").getAsString().endsWith(".png"));
    }

    @Test
    public void grp8_memberLeavesGroup() {
        loginAs("13800000004", "888888");
        ShopGroupDetailsActivity activity = openGroup(1);

        click(activity, R.id.ibCancelGroup);
        // Leaving needs the dialog's confirm; the screen then closes and the group keeps one
        // member.
        pressDialogButton("确定");

        waitFor("closed", activity::isFinishing);
        assertEquals(1, memberCount(1));
    }

    @Test
    public void grp9_sponsorDissolvesGroup() {
        loginAs("13800000003", "abc123");
        ShopGroupDetailsActivity activity = openGroup(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibDismissGroup).getVisibility());

        click(activity, R.id.ibDismissGroup);
        pressDialogButton("确定");

        waitFor("closed", activity::isFinishing);
        // Dissolving removes the group record and all its member records.
        assertNull(storedGroup(1));
        assertEquals(0, memberCount(1));
    }

    @Test
    public void grp10_sponsorKicksMember() {
        loginAs("13800000003", "abc123");
        ShopGroupDetailsActivity activity = openGroup(1);

        // Row 1 of the involved list is the member and row 0 the sponsor, as the next test relies
        // on.
        click(((LinearLayout) activity.findViewById(R.id.llInvolveMan)).getChildAt(1));
        pressDialogButton("踢出团拼");

        waitForToast("踢掉了");
        assertEquals(1, memberCount(1));
    }

    @Test
    public void grp10_onlySponsorKicksNotHimselfNorAPayer() {
        loginAs("13800000003", "abc123");
        ShopGroupDetailsActivity sponsorView = openGroup(1);
        // The sponsor tapping row 0, their own row, is refused with a toast.
        click(((LinearLayout) sponsorView.findViewById(R.id.llInvolveMan)).getChildAt(0));
        pressDialogButton("踢出团拼");
        assertEquals("你想踢你自己啊！", ShadowToast.getTextOfLatestToast());

        loginAs("13800000004", "888888");
        ShopGroupDetailsActivity memberView = openGroup(1);
        // A member trying to kick anyone is refused too.
        click(((LinearLayout) memberView.findViewById(R.id.llInvolveMan)).getChildAt(0));
        pressDialogButton("踢出团拼");
        assertEquals("参与人不能踢人", ShadowToast.getTextOfLatestToast());

        // user 4 has paid (the test's own call: the payment stand-ins answer unpaid)
        JsonObject paid = server.store().insert("orders", new JsonObject());
        paid.addProperty("payStatus", 1);
        server.store().get("groupBuySubs", 2).add("orderId", paid.get(server.store().idField("orders")));
        loginAs("13800000003", "abc123");
        ShopGroupDetailsActivity paidView = openGroup(1);
        click(((LinearLayout) paidView.findViewById(R.id.llInvolveMan)).getChildAt(1));
        pressDialogButton("踢出团拼");
        assertEquals("他付款了", ShadowToast.getTextOfLatestToast());
        // The refused kick leaves both members in place.
        assertEquals(2, memberCount(1));
    }

    @Test
    public void grp11_urgeMemberToPay() {
        loginAs("13800000003", "abc123");
        ShopGroupDetailsActivity activity = openGroup(1);
        View memberRow = ((LinearLayout) activity.findViewById(R.id.llOtherAccountsInfo)).getChildAt(1);

        // Urging a member records an urge aimed at user 4 and disables this row's button.
        click(memberRow.findViewById(R.id.settlement_button));

        waitForToast("已催促");
        assertEquals(4, server.store().all("groupBuyUrges").get(0).get("toUserId").getAsInt());
        assertFalse(memberRow.findViewById(R.id.settlement_button).isEnabled());
    }

    @Test
    public void grp12_belowMinimumCannotSettle() {
        UserVo user = loginAs("13800000001", "123456");
        // Starts a group through the API with only the sponsor, skipping the start screens, so it
        // stays below the minimum size.
        JsonObject started = post("/shop/groupBuy/confirmGroupBuy.json",
                "token=" + user.getToken() + "&productId=1&productSpecId=11&qty=1&userAddressId=1").getAsJsonObject("result");
        ShopGroupDetailsActivity activity = openGroup(started.getAsJsonObject("content").get("groupBuyId").getAsInt());

        click(activity, R.id.btnNowGroupAccount);

        assertEquals("该团拼未达到最低开团人数", ShadowToast.getTextOfLatestToast());
        // The refusal starts no screen. The API itself answers an unknown group id with a message.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("暂未发现该项团拼信息", post("/shop/groupBuy/toPay.json", "token=" + user.getToken() + "&groupBuyId=99").get("msg").getAsString());
    }

    @Test
    public void grp3_unknownGroupAndNoComments() {
        // Group 99 does not exist: opening it yields a toast, and after pending answers arrive,
        // the comment row reports no comments.
        Intent intent = new Intent(context(), ShopGroupDetailsActivity.class);
        intent.putExtra("intent_group_id", 99);
        intent.putExtra("intent_iswriteadress", 1);
        ShopGroupDetailsActivity activity = Robolectric.buildActivity(ShopGroupDetailsActivity.class, intent).setup().get();
        waitForToast("没有相关数据");
        waitForAnswers();

        click(activity, R.id.llCommentLayout);
        assertEquals("此商品暂无评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grp4_noAddressNoGroup() {
        loginAs("13800000001", "123456");
        GroupConfirmAddressActivity confirm = startScreen(1);

        // Confirming without picking an address is refused, and the store keeps its single seeded
        // group.
        click(confirm, R.id.btnNowGroup);

        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().all("groupBuys").size());
    }

    @Test
    public void grp15_unusedSettleScreenShowsGroup() {
        // The screen is built directly with group 1 and store address 502, then polled until the
        // group's name appears.
        ShopAddressList address = new Gson().fromJson(server.store().get("addresses", 502), ShopAddressList.class);
        Intent intent = new Intent(context(), GroupAccountsActivity.class)
                .putExtra("intent_group_id", 1).putExtra("intent_address", address);
        GroupAccountsActivity activity = Robolectric.buildActivity(GroupAccountsActivity.class, intent).setup().get();

        waitFor("group", () -> text(activity, R.id.tvName).length() > 0);
        assertEquals("甜品控Lily", text(activity, R.id.tvStartPeopleName));
        assertEquals("2", text(activity, R.id.tLackMan));
        assertEquals("收件人:林莉莉", text(activity, R.id.tvReceiverName));
    }
}
