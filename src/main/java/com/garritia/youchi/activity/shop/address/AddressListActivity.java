/*
 * Lists the user's shop addresses in a vertical RecyclerView filled from
 * "address/getMyShopUserAddressList.json". A tap opens UpdateAddressActivity in update mode with
 * that address, a long press confirms and deletes it on the server, and the add button opens
 * UpdateAddressActivity in add mode. The activity is registered on EventBus from onCreate until
 * onDestroy. ShopLoadAddressEvent reloads the whole list, and AddressListDeleteEvent removes one
 * entry from the adapter. A successful delete posts ShopLoadAddressEvent, which this same activity
 * receives, so the list is refetched after each deletion.
 */
package com.garritia.youchi.activity.shop.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.address.update.UpdateAddressActivity;
import com.garritia.youchi.adapter.recyclerView.shop.address.AddressListAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopLoadAddressEvent;
import com.garritia.youchi.vo.shop.AddressListDeleteEvent;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.SelectProvinceVo;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopAddressVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AddressListActivity extends BaseActivity {


    @Bind(R.id.rvList)
    RecyclerView rvList;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    ShopAddressVo shopAddressVo;
    /**
     * Stays null until the first list response arrives; every reload replaces it with a new
     * adapter.
     */
    AddressListAdapter adapter;
    SelectProvinceItemVo selectProvinceItemVo;
    private SelectProvinceVo selectProvinceVo;
    private SelectProvinceItemVo provinceVo;
    private SelectProvinceItemVo cityVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // Registering after bind means event handlers that reach the views find them already
        // bound.
        EventBus.getDefault().register(this);
        //======toolbar=======//
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //======rv=======//
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvList.setHasFixedSize(true);
        //======end=======//
        setData();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button; returning true marks the click as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //删除事件
    public void onEventMainThread(AddressListDeleteEvent addressListDeleteEvent) {
        // Removes the entry locally by id without asking the server for the list again.
        adapter.removeVo(addressListDeleteEvent.getId());
    }

    //地址变更后的刷新事件
    public void onEventMainThread(ShopLoadAddressEvent shopLoadAddressEvent) {
        // Refetches the full list, which builds a new adapter in setData.
        setData();
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // No parameters are sent, and requestShop is used rather than request.
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/getMyShopUserAddressList.json",
                params, ShopAddressVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // This local shadows the shopAddressVo field, which is left unchanged by
                        // the response.
                        ShopAddressVo shopAddressVo = (ShopAddressVo) response;
                        adapter = new AddressListAdapter(getApplicationContext(), shopAddressVo, "icon_style_more");
                        // The item listener has to be set on each new adapter, because one is
                        // built per response.
                        adapter.setOnItemListenter(new AddressListListener());
                        rvList.setAdapter(adapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a message is shown, and the previous adapter and list
                        // stay as they were.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });

    }

    @OnClick(R.id.tvAddAddress)
    public void tvAddAddressOnClick() {
        //添加新地址
        Intent intent = new Intent(getApplicationContext(), UpdateAddressActivity.class);
        // Add mode passes no address object, only the "INTENT_TYPE_add" type.
        intent.putExtra("intent_type", "INTENT_TYPE_add");
        startActivity(intent);
    }

    class AddressListListener implements AddressListAdapter.OnItemListenter {

        @Override
        public void onClickItemLayout(ShopAddressList shopAddressList, int position) {

            Intent intent = new Intent(getApplicationContext(), UpdateAddressActivity.class);
            // Update mode sends the tapped address as "intent_address_object", so ShopAddressList
            // must be a type putExtra can carry.
            intent.putExtra("intent_type", "INTENT_TYPE_update");
            intent.putExtra("intent_address_object", shopAddressList);
            startActivity(intent);
        }

        @Override
        public void onLongClickItemLayout(final ShopAddressList shopAddressList, int position) {
            DialogUtil.showSingleOptionDialog(AddressListActivity.this, "是否删除",
                    new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(final AlertView alertView) {
                            // The loading dialog is kept in a final local so both response
                            // callbacks can dismiss it.
                            final AlertView dialog = DialogUtil.showLoadingDialog(AddressListActivity.this,
                                    "您确定要删除");
                            Map<String, Object> params = new HashMap<>();
                            // The server identifies the address to delete by its user address id.
                            params.put("addressId", shopAddressList.getUserAddressId());
                            HttpEngine.getInstance(getApplicationContext()).requestShop("address/deletedUserAddress.json",
                                    params, Object.class,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            // Instead of removing the item locally, the reload
                                            // event makes this activity refetch the list through
                                            // setData.
                                            EventBus.getDefault().post(new ShopLoadAddressEvent());
                                            dialog.dismiss();
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On failure an error message is shown and the loading
                                            // dialog closed, with the list left unchanged.
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                            dialog.dismiss();
                                        }
                                    });

                        }
                    });
        }
    }

}
