/*
 * Shows the user's shop addresses as a radio-style list and hands the chosen address back to the
 * calling screen as an activity result. onCreate binds views, registers with EventBus and fetches
 * the list. Each successful fetch replaces shopAddressVo and builds a new adapter, whose selection
 * back() reads when leaving. A ShopLoadAddressEvent refetches the list and preselects the last
 * entry; setDefaultAddress posts that event once the server accepts a new default. The
 * registration made in onCreate is undone in onDestroy.
 */
package com.garritia.youchi.activity.shop.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.shop.address.AddressListAdapter;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopLoadAddressEvent;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopAddressVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SelectAddressListActivity extends BaseActivity {

    /**
     * Intent extra key for the id of the address the caller already has. It preselects the radio
     * and lets back() skip returning an unchanged choice.
     */
    public static final String INTENT_SELECT_ADDRESS_ID = "INTENT_select_address_id";
    /**
     * Result extra key under which the chosen ShopAddressList is returned.
     */
    public static final String RESULT_ADDRESS_OBJECT = "result_address_object";

    /**
     * Null until the first list response arrives, and replaced on every reload.
     */
    AddressListAdapter adapter;
    @Bind(R.id.toolbar)                     Toolbar             toolbar;
    @Bind(R.id.rvList)                      RecyclerView        rvList;
    /**
     * Last list received from the server. setDefaultAddress and back() index into its content, so
     * both depend on a response having arrived.
     */
    ShopAddressVo shopAddressVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address_list);
        ButterKnife.bind(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Needed for onEventMainThread to receive ShopLoadAddressEvent; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        //RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvList.setHasFixedSize(true);

        setData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();
        // The toolbar's up button leaves through back(), so it reports the same result as the back
        // key.
        if (id == android.R.id.home) {
            back();
            handled = true;
        }
        return handled || super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() already sets the result and calls finish(); the key event is still passed on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the result before finishing. With an empty list it returns RESULT_OK with no address
     * extra. Otherwise it returns the adapter's selected address only when its id differs from the
     * one passed in. For example, opened with id 7 while entry 0 with id 7 is selected, no result
     * is set; with entry 1, id 9, selected, that address is returned. If the list never loaded, no
     * result is set.
     */
    private void back(){
        //获取从哪里选择的地址Id
        int selectAddressId = getIntent().getExtras().getInt("INTENT_select_address_id",0);
        //获取Adapter当前选择的地址
        int selectIndex = adapter != null ? adapter.getSelectIndex() : 0;

        if (shopAddressVo != null && shopAddressVo.getContent() != null){
            if (shopAddressVo.getContent().size() == 0){
                Intent data = new Intent();
                setResult(RESULT_OK, data);
            }else {
                ShopAddressList shopAddressList = shopAddressVo.getContent().get(selectIndex);
                if (selectAddressId != shopAddressList.getUserAddressId()){
                    Intent data = new Intent();
                    data.putExtra(RESULT_ADDRESS_OBJECT,shopAddressList);
                    setResult(RESULT_OK, data);
                }
            }
        }

        finish();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread for each posted ShopLoadAddressEvent, including the one
     * setDefaultAddress posts. It reloads the list with the last entry marked.
     */
    public void onEventMainThread(ShopLoadAddressEvent event) {
        setDataMarkingLast();
    }

    //加载地址
    private void setData(){
        Map<String, Object> params = new HashMap<>();
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/getMyShopUserAddressList.json", params,
                ShopAddressVo.class,
                new Response.Listener<ShopAddressVo>() {
                    @Override
                    public void onResponse(ShopAddressVo response) {
                        shopAddressVo = response;
                        // A fresh adapter is built per response. The radio starts on the address
                        // whose id came in the intent, or 0 when the extra is absent.
                        adapter = new AddressListAdapter(getApplicationContext(),shopAddressVo,"icon_style_radio");
                        adapter.setIconStyleRadioid(getIntent().getExtras().getInt(INTENT_SELECT_ADDRESS_ID,0));
                        adapter.setOnItemListenter(new AddressListListener());
                        rvList.setAdapter(adapter);
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                    }
                });
    }

    //加载地址
    private void setDataMarkingLast(){
        Map<String, Object> params = new HashMap<>();
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/getMyShopUserAddressList.json", params,
                ShopAddressVo.class,
                new Response.Listener<ShopAddressVo>() {
                    @Override
                    public void onResponse(ShopAddressVo response) {
                        // Overwrites the shared list so back() and setDefaultAddress see the
                        // refreshed entries.
                        shopAddressVo = response;
                        Log.e("SIZE",""+shopAddressVo.getContent().size());
                        adapter = new AddressListAdapter(getApplicationContext(),shopAddressVo,"icon_style_radio");
                        int addressCount = shopAddressVo.getContent().size();
                        // Preselects by position rather than by id: with three addresses the radio
                        // goes to index 2, the last item in the returned order.
                        adapter.setIconStyleRadioIndex(addressCount-1);
                        adapter.setOnItemListenter(new AddressListListener());
                        rvList.setAdapter(adapter);
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the list and adapter already shown are kept, and only a
                        // message appears.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    /**设置默认地址*/
    public void setDefaultAddress(int position) {
        Map<String, Object> params = new HashMap<>();
        // position indexes the current shopAddressVo content, so it must refer to the list now on
        // screen. The server is sent that entry's user address id.
        params.put("addressId",shopAddressVo.getContent().get(position).getUserAddressId());
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/setDefaultShopUserAddress.json", params,
                Object.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtil.getToastMeg(getApplicationContext(),"设置默认地址成功");
                        // This activity is still registered when the event is posted, so it
                        // reloads its own list as well as notifying other subscribers. It then
                        // finishes without calling setResult.
                        EventBus.getDefault().post(new ShopLoadAddressEvent());
                        finish();
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    @OnClick(R.id.tvAddressList)
    public void tvAddressListOnClick() {
        // Started with startActivity, so no result comes back to this screen from it.
        Intent intent = new Intent(getApplicationContext(),AddressListActivity.class);
        startActivity(intent);
    }



    /**
     * Handles taps on list rows. A tap returns the tapped address at once, even when it matches
     * the incoming id, unlike back(). Long presses do nothing.
     */
    class AddressListListener implements AddressListAdapter.OnItemListenter {

        @Override
        public void onClickItemLayout(ShopAddressList shopAddressList, int index) {
            // Updates the radio before finishing. The result comes from the tapped item, not from
            // the adapter's selection.
            adapter.setIconStyleRadioIndex(index);

            Intent data = new Intent();
            data.putExtra(RESULT_ADDRESS_OBJECT,shopAddressList);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onLongClickItemLayout(ShopAddressList data, int position) {

        }
    }

}
