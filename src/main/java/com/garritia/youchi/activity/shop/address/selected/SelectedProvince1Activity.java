/*
 * Loads the province list from the shop server, shows it in a RecyclerView and opens
 * SelectedProvince2Activity for the tapped province. A loading dialog shows while the request runs
 * and is dismissed in either callback. isRun is cleared in onDestroy so a response arriving after
 * the screen closes is ignored. A CloseSelectedProvince1ActivityEvent posted on EventBus finishes
 * the screen, which registers in onCreate and unregisters in onDestroy.
 */
package com.garritia.youchi.activity.shop.address.selected;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.shop.address.SelectProvinceAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.CloseSelectedProvince1ActivityEvent;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.SelectProvinceVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SelectedProvince1Activity extends BaseActivity {

    @Bind(R.id.toolbar)         Toolbar         toolbar;
    @Bind(R.id.textView)        TextView        textView;
    @Bind(R.id.recyclerView)    RecyclerView    recyclerView;

    /**
     * True from creation until onDestroy. Both callbacks return early once it is false, leaving
     * the views and the dialog untouched.
     */
    private boolean isRun = true;
    /**
     * Holds the last province list received; the adapter is built from it.
     */
    private SelectProvinceVo selectProvinceVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_province);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        toolbar.setTitle("");
        // The visible title goes through the layout's own text view, because the toolbar title is
        // blanked.
        textView.setText("选择地区");
        setSupportActionBar(toolbar);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Map<String, Object> params = new HashMap<>();
        final AlertView 获取省份对话框 = DialogUtil.showLoadingDialog(this, "获取省份中...");
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/getProvinceList.json", params,
                SelectProvinceVo.class,
                new Response.Listener<SelectProvinceVo>() {
                    @Override
                    public void onResponse(SelectProvinceVo response) {
                        // Guards against touching views after onDestroy; in that case the dialog
                        // is not dismissed here.
                        if (isRun == false) return;
                        selectProvinceVo = response;
                        SelectProvinceAdapter selectProvinceAdapter = new SelectProvinceAdapter(getApplicationContext(),selectProvinceVo);
                        selectProvinceAdapter.setOnItemClickListener(new SelectProvinceAdapterListener());
                        recyclerView.setAdapter(selectProvinceAdapter);
                        // Dismissed only after the adapter is set, just as the error path
                        // dismisses it after its toast.
                        获取省份对话框.dismiss();
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun == false) return;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        获取省份对话框.dismiss();
                    }
                });
    }

    /**
     * Called on the main thread when a CloseSelectedProvince1ActivityEvent is posted; closes this
     * screen.
     */
    public void onEventMainThread(CloseSelectedProvince1ActivityEvent event) {
        this.finish();
    }


    @Override
    protected void onDestroy() {
        // Cleared before unregistering so pending network callbacks become no-ops.
        this.isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class SelectProvinceAdapterListener implements SelectProvinceAdapter.OnItemClickListener{

        @Override
        public void clickItem(SelectProvinceItemVo data) {
            // Passes the tapped province to the city screen; this screen stays open beneath it.
            startActivity(SelectedProvince2Activity.getProvince2ActivityIntent(getApplicationContext(), data));
        }
    }

}
