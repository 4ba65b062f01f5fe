/*
 * Checks the nearby group-buy screen and its tabs against the test server's seeded data: the tab
 * titles, the rows each tab loads, and the intent each row or row button starts. Tests log in
 * first where a tab needs a user, open the screen through the base helper, and wait for a tab's
 * list before reading rows. Each getNextStartedActivity call takes the oldest queued start, so a
 * test reads the starts in the order its clicks caused them.
 */
package com.garritia.youchi.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.shop.group.GroupConfirmAddressActivity;
import com.garritia.youchi.activity.shop.group.GroupScanActivity;
import com.garritia.youchi.activity.shop.group.NearGroupActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.fragment.shop.group.NearGroupFragment;
import com.garritia.youchi.fragment.shop.group.NearGroupInvolveFragment;
import com.garritia.youchi.fragment.shop.group.NearGroupNewFragment;
import com.garritia.youchi.fragment.shop.group.NearGroupStartFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** NearGroupActivity and its tabs: GRP-1, 2, 13, 14 */
public class NearGroupTest extends GroupTestBase {

    /** the list of one tab, once its first page is shown */
    private static RecyclerView list(NearGroupActivity activity, Class<? extends Fragment> tab, int rows) {
        // The group tabs live in a fragment placed in R.id.fragment, and each tab's page is a
        // child fragment of it, so the search runs over its child fragment manager.
        NearGroupFragment tabs = (NearGroupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        Fragment page = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // Keeps the last child that is an instance of the tab class; the tab must already be
            // attached, or page stays null and the getView call below throws.
            page = tab.isInstance(f) ? f : page;
        }
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        // Waits for an exact row count, so passing 0 waits until the adapter exists and is empty
        // rather than until it has any rows.
        waitFor(tab.getSimpleName() + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // RecyclerView creates view holders only during layout, so without measuring and laying it
        // out on a 1080×1920 area findViewHolderForAdapterPosition would return null for every
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Works only for rows that the layout in list created holders for.
     */
    private static TextView rowText(RecyclerView list, int row, int id) {
        return (TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void grp1_nearGroupsShowTheirTabs() {
        loginAs("13800000001", "123456");
        NearGroupActivity activity = openNearGroups();

        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("新开团", tabLayout.getTabAt(0).getText());
        assertEquals("我参与的", tabLayout.getTabAt(2).getText());
        assertEquals("附近团拼", text(activity, R.id.toolbarTitle));
    }

    @Test
    public void grp2_productsOpenForGroupBuying() {
        loginAs("13800000001", "123456");
        NearGroupActivity activity = openNearGroups();
        RecyclerView list = list(activity, NearGroupNewFragment.class, 3);
        // Row 0 is the first of the three products the server offers for group buying.
        assertEquals("智利车厘子 JJ级 2斤装", rowText(list, 0, R.id.tvNearGroupName).getText().toString());
        assertEquals("1", rowText(list, 1, R.id.tvNearGroupNumber).getText().toString());

        // A click on the row itself opens the product in product mode (mode 2), the same extras
        // openProduct in the base class sends.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent toProduct = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopGroupDetailsActivity.class.getName(), toProduct.getComponent().getClassName());
        assertEquals(1, toProduct.getIntExtra("intent_product_id", 0));
        assertEquals(2, toProduct.getIntExtra("intent_iswriteadress", 0));

        // The row's btnSure button bypasses the details screen and starts the address confirmation
        // with the same product id.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSure));
        Intent toStart = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupConfirmAddressActivity.class.getName(), toStart.getComponent().getClassName());
        assertEquals(1, toStart.getIntExtra("intent_product_id", 0));
    }

    @Test
    public void grp2_lastPageSaysNoMore() {
        // No login here: the new-groups tab loads without a user.
        NearGroupActivity activity = openNearGroups();
        RecyclerView list = list(activity, NearGroupNewFragment.class, 3);

        // the user's scroll stops at the last row
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        // Going from dragging to idle is the transition the list's scroll listener reacts to; with
        // all three rows on the first page, it reports the end of the data as a toast.
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));

        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grp13_groupsIStarted() {
        loginAs("13800000003", "abc123");
        NearGroupActivity activity = openNearGroups();
        // The user logged in here started exactly one group, so the started tab shows one row.
        RecyclerView list = list(activity, NearGroupStartFragment.class, 1);
        assertEquals("赣南脐橙 5斤装", rowText(list, 0, R.id.tvNearGroupName).getText().toString());

        // The row's btnScan button starts the invite screen for that group, passing group id 1.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnScan));
        Intent toInvite = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupScanActivity.class.getName(), toInvite.getComponent().getClassName());
        assertEquals(1, toInvite.getIntExtra("intent_group_id", 0));
    }

    @Test
    public void grp14_groupsIJoined() {
        loginAs("13800000004", "888888");
        NearGroupActivity activity = openNearGroups();
        // This user started no group, so the started tab must load an empty list before the joined
        // tab is read.
        assertEquals(0, list(activity, NearGroupStartFragment.class, 0).getAdapter().getItemCount());
        RecyclerView list = list(activity, NearGroupInvolveFragment.class, 1);

        // A joined group opens in group mode by its group id, not by product id.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent toGroup = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopGroupDetailsActivity.class.getName(), toGroup.getComponent().getClassName());
        assertEquals(1, toGroup.getIntExtra("intent_group_id", 0));
    }

    @Test
    public void grp13_myGroupsNeedLogin() {
        NearGroupActivity activity = openNearGroups();

        // the started and the joined tab each ask for a login
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second call returns the second queued start; if only one tab had asked for a login
        // it would return null.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
