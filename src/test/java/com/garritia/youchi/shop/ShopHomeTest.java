package com.garritia.youchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.garritia.youchi.AppTest;
import com.garritia.youchi.R;
import com.garritia.youchi.fragment.shop.Shop2Fragment;

import org.junit.Test;

/** SHOP-1..4: the Shop tab */
public class ShopHomeTest extends AppTest {

    @Test
    public void shop1_showsHomeRowsFromServer() {
        Shop2Fragment fragment = startFragment(new Shop2Fragment());
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rvList);
        waitFor("home rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // search row + 10 server rows + footer
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
