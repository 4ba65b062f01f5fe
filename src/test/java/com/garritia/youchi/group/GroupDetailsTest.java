package com.garritia.youchi.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;

import org.junit.Test;

/** GRP-3, GRP-5 and the rules of the group screen */
public class GroupDetailsTest extends GroupTestBase {

    @Test
    public void grp3_groupShowsSponsorMembersAndTiers() {
        loginAs("13800000004", "123456");
        ShopGroupDetailsActivity activity = openGroup(1);

        assertEquals("赣南脐橙 5斤装", text(activity, R.id.tvName));
        assertEquals("甜品控Lily", text(activity, R.id.tvStartPeopleName));
        assertEquals("2", text(activity, R.id.tvInvolveQty));
        assertEquals(2, ((android.widget.LinearLayout) activity.findViewById(R.id.llOtherAccountsInfo)).getChildCount());
        assertEquals(2, ((android.widget.LinearLayout) activity.findViewById(R.id.llStrategy)).getChildCount());
        assertEquals("9.0折", text(activity, R.id.tvDiscountTop));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibCancelGroup).getVisibility());
    }
}
