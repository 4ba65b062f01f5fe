/*
 * Walks the shop address screens: picking an address, managing and editing one, adding one with
 * field checks, and the three-level province, city and district picker. list waits until a
 * RecyclerView's adapter holds an exact row count, then lays the list out so its rows can be
 * clicked. tapFirstAndFollow clicks the first row and builds the next activity from the intent
 * Robolectric recorded, because started activities are not launched for the test. Each test logs
 * in with loginAs and checks saved data in server.store().
 */
package com.garritia.youchi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.address.AddressListActivity;
import com.garritia.youchi.activity.shop.address.SelectAddressListActivity;
import com.garritia.youchi.activity.shop.address.selected.SelectedProvince1Activity;
import com.garritia.youchi.activity.shop.address.selected.SelectedProvince2Activity;
import com.garritia.youchi.activity.shop.address.selected.SelectedProvince3Activity;
import com.garritia.youchi.activity.shop.address.update.UpdateAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ADDR-1 pick, ADDR-2 manage, ADDR-3 add, ADDR-4 province/city/district */
public class AddressTest extends AppTest {

    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // The count must match exactly, so a list that loads more or fewer rows keeps waiting
        // until waitFor gives up.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 480 by 2000 layout then creates the
        // child views; without it getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static <A extends Activity> A tapFirstAndFollow(Activity from, int listId, int rows, Class<A> next) {
        click(list(from, listId, rows).getChildAt(0));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class first gives a clear failure when the row opens the wrong
        // screen.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void addr1_pickAddressReturnsIt() {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(context(), SelectAddressListActivity.class).putExtra("INTENT_select_address_id", 0);
        SelectAddressListActivity select = Robolectric.buildActivity(SelectAddressListActivity.class, intent).setup().get();
        // Tapping the only row must finish the screen with RESULT_OK and put the address object
        // into the result intent.
        click(list(select, R.id.rvList, 1).getChildAt(0));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(shadowOf(select).getResultIntent().hasExtra(SelectAddressListActivity.RESULT_ADDRESS_OBJECT));
    }

    @Test
    public void addr2_manageOpensListAndEditsRow() {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(context(), SelectAddressListActivity.class).putExtra("INTENT_select_address_id", 1);
        SelectAddressListActivity select = Robolectric.buildActivity(SelectAddressListActivity.class, intent).setup().get();
        // The address list link starts AddressListActivity, which is built here from the recorded
        // intent.
        click(select, R.id.tvAddressList);
        Intent next = shadowOf(select).getNextStartedActivity();
        AddressListActivity manage = Robolectric.buildActivity(AddressListActivity.class, next).setup().get();
        // The managed list has one row; tapping it opens the editor for address 1, whose stored
        // receiverAddress is checked at the end.
        UpdateAddressActivity edit = tapFirstAndFollow(manage, R.id.rvList, 1, UpdateAddressActivity.class);
        type(edit, R.id.tvUserAddress, "建国路1号");
        click(edit, R.id.btnAddressManager);
        waitForToast("修改成功");
        assertEquals("建国路1号", server.store().get("addresses", 1).get("receiverAddress").getAsString());
    }

    @Test
    public void addr3_addAddressChecksEachFieldThenSaves() {
        loginAs("13800000002", "654321");
        Intent intent = new Intent(context(), UpdateAddressActivity.class).putExtra(UpdateAddressActivity.INTENT_TYPE, UpdateAddressActivity.INTENT_TYPE_ADD);
        UpdateAddressActivity add = Robolectric.buildActivity(UpdateAddressActivity.class, intent).setup().get();
        // Each save attempt checks the fields in order and stops at the first one missing. An
        // empty form reports the receiver. After name, phone and postcode it reports the province.
        // After the picker it reports the detailed address.
        click(add, R.id.btnAddressManager);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tvUserName, "李四");
        type(add, R.id.tvUserPhone, "13900000000");
        type(add, R.id.tvUserPostCode, "610000");
        click(add, R.id.btnAddressManager);
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());

        // ADDR-4: the picker fills province, city and district
        click(add, R.id.llSelectedAddressLayout);
        SelectedProvince1Activity p1 = Robolectric.buildActivity(SelectedProvince1Activity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // The province screen lists 4 rows. The first leads to a city screen with 1 row, and that
        // row leads to a district screen with 2.
        SelectedProvince2Activity p2 = tapFirstAndFollow(p1, R.id.recyclerView, 4, SelectedProvince2Activity.class);
        SelectedProvince3Activity p3 = tapFirstAndFollow(p2, R.id.recyclerView, 1, SelectedProvince3Activity.class);
        // Tapping the second district writes it back into the add form, which then shows 海淀区.
        click(list(p3, R.id.recyclerView, 2).getChildAt(1));
        assertEquals("海淀区", ((android.widget.TextView) add.findViewById(R.id.tvUserDistrict)).getText().toString());

        click(add, R.id.btnAddressManager);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tvUserAddress, "中关村大街1号");
        click(add, R.id.btnAddressManager);
        waitForToast("添加成功");
        // The record is found by the receiver name typed above. Its province and townId come from
        // the picker.
        JsonObject saved = server.store().first("addresses", "receiverName", "李四");
        assertEquals("北京市", saved.get("provinceName").getAsString());
        assertEquals(10102, saved.get("townId").getAsInt());
    }

    @Test
    public void addr2_longPressDeletesAfterConfirm() {
        loginAs("13800000001", "123456");
        AddressListActivity manage = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // A long press asks for confirmation; the dialog button is pressed through OrderListTest's
        // helper.
        longClick(list(manage, R.id.rvList, 1).getChildAt(0));
        OrderListTest.pressDialogButton("确定");
        waitFor("deleted", () -> server.store().get("addresses", 1) == null);
        // The manage screen reloads its list after the delete, so its adapter must drop to zero
        // rows.
        waitFor("list reloaded", () -> ((RecyclerView) manage.findViewById(R.id.rvList)).getAdapter().getItemCount() == 0);
    }
}
