/*
 * Lists shipping areas for either a shop product or a group-buy item, picked by an int type extra.
 * onCreate binds the views and reads both serializable extras plus the type and address-flag ints.
 * It sets the toolbar title from the chosen item's shipping flag, then gives that item's area list
 * to a ShopAreaAdapter. The toolbar's up button closes the screen.
 */
package com.garritia.youchi.activity.shop.details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.shop.detalis.ShopAreaAdapter;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowVo;

public class ShopAreaDetalisActivity extends BaseActivity {

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rvList)
    RecyclerView rvList;


    //已填地址
    public final static int INTENT_ISWRITEADRESS = 1;
    // 默认
    public final static int INTENT_ISNOTWRITEADRESS = 2;

    //商城
    private ShopProductDetailsItemVo detailsItemVo;
    //团购
    private GroupStartNowVo groupStartNowVo;
    //两个界面传一个值===================
    public static final String INTENT_TYPE_VO = "intent_type_vo";
    /**
     * Holds INTENT_SHOP or INTENT_GROUP; getInt yields 0 when the extra is absent, which matches
     * neither constant.
     */
    private int type;
    //商城时候
    public static final String INTENT_SHOP_PRODUCT_DETAILS_ITEM_VO = "intent_shop_Product_Details_Item_Vo";
    public static final int INTENT_SHOP = 1;
    //团购时候
    public static final String INTENT_GROUP_START_NOW_VO = "intent_group_start_now_vo";
    public static final int INTENT_GROUP = 2;
    public static final String INTENT_TYPE_ISWRITEADRESS = "intent_iswriteadress";
    /**
     * Only INTENT_ISWRITEADRESS picks the nested-product source; any other value, including 0 from
     * a missing extra, takes the default group-buy branch.
     */
    private int isWriteAddreass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_detalis);
        // Must follow setContentView so the bound fields find their views; every later step in
        // onCreate uses them.
        ButterKnife.bind(this);
        // Clears the Toolbar's own title so only the toolbarTitle TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setHasFixedSize(true);

        // Both objects are read whatever the type, so one of them is normally null; the type
        // branch below decides which one must be present.
        detailsItemVo = (ShopProductDetailsItemVo) getIntent().getExtras().getSerializable(INTENT_SHOP_PRODUCT_DETAILS_ITEM_VO);
        groupStartNowVo = (GroupStartNowVo) getIntent().getExtras().getSerializable(INTENT_GROUP_START_NOW_VO);
        type = getIntent().getExtras().getInt(INTENT_TYPE_VO);
        isWriteAddreass = getIntent().getExtras().getInt(INTENT_TYPE_ISWRITEADRESS);

        // Titles read "deliverable areas" when isShipping() is true and "non-deliverable areas"
        // when it is false; a missing object throws "no object received".
        if (type == INTENT_SHOP) { //商城
            if (detailsItemVo==null){
                throw new RuntimeException("没有接收到对象");
            }
            if (detailsItemVo.getShopShipping().isShipping()) {
                toolbarTitle.setText("可配送地区");
            } else {
                toolbarTitle.setText("不可配送地区");
            }
        } else if (type == INTENT_GROUP) { //团购
            if (groupStartNowVo==null){
                throw new RuntimeException("没有接收到对象");
            }
            // With an address filled in, shipping data comes from the group item's nested product;
            // otherwise it comes from the group item itself.
            if (isWriteAddreass == INTENT_ISWRITEADRESS) {//已填地址
                if (groupStartNowVo.getShopProduct().getShopShipping().isShipping()) {
                    toolbarTitle.setText("可配送地区");
                } else {
                    toolbarTitle.setText("不可配送地区");
                }
            } else {//默认
                if (groupStartNowVo.getShopShipping().isShipping()) {
                    toolbarTitle.setText("可配送地区");
                } else {
                    toolbarTitle.setText("不可配送地区");
                }
            }
        }

        // Unlike the title block, the else here catches every type that is not INTENT_SHOP, so any
        // other type value reads the group-buy sources.
        if (type == INTENT_SHOP) {//商城界面
            rvList.setAdapter(new ShopAreaAdapter(getApplicationContext(), detailsItemVo.getShopShipping().getShopShippingAreas()));
        } else {//团购界面
            if (isWriteAddreass == INTENT_ISWRITEADRESS) {//已填地址
                rvList.setAdapter(new ShopAreaAdapter(getApplicationContext(), groupStartNowVo.getShopProduct().getShopShipping().getShopShippingAreas()));
            } else {
                rvList.setAdapter(new ShopAreaAdapter(getApplicationContext(), groupStartNowVo.getShopShipping().getShopShippingAreas()));
            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home; returning true marks the event
        // handled so the superclass does not process it.
        if (item.getItemId() == android.R.id.home)  {  // back button
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
