/*
 * Third step of a province, city and district picker. It receives the province and city items
 * already chosen, requests the town list for that city id from the shop service, and shows the
 * towns in a vertical RecyclerView. Tapping a town posts events on the default EventBus that close
 * the first two picker screens, finishes this screen, and posts the province, city and town items
 * together for the address form. The isRun flag, cleared in onDestroy, stops the network callbacks
 * from touching views or the loading dialog once the screen is destroyed.
 */
package com.garritia.youchi.activity.shop.address.selected;

import android.content.Context;
import android.content.Intent;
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
import com.garritia.youchi.vo.event.CloseSelectedProvince2ActivityEvent;
import com.garritia.youchi.vo.event.GetSelectedProvinceDataEvent;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.SelectProvinceVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SelectedProvince3Activity extends BaseActivity {

    /**
     * Extra keys shared by getProvince3ActivityIntent and onCreate; both sides must use the same
     * strings or onCreate finds null and throws.
     */
    private static final String INTENT_PROVINCE_VO = "intent_province_Vo";
    private static final String INTENT_CITY_VO = "INTENT_city_VO";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * True from construction until onDestroy; both Volley callbacks check it before touching the
     * UI.
     */
    private boolean isRun = true;
    private SelectProvinceItemVo provinceVo;
    private SelectProvinceItemVo cityVo;

    /**
     * Builds the launch Intent with both chosen items as extras, read back with getSerializable in
     * onCreate; callers should start this screen through this method.
     */
    public static Intent getProvince3ActivityIntent(Context context, SelectProvinceItemVo provinceVo, SelectProvinceItemVo cityVo) {
        Intent intent = new Intent(context, SelectedProvince3Activity.class);
        intent.putExtra(INTENT_PROVINCE_VO, provinceVo);
        intent.putExtra(INTENT_CITY_VO, cityVo);
        return intent;
    }

    /**
     * Last town list returned by the server, handed whole to the adapter.
     */
    private SelectProvinceVo selectProvinceVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_province);
        ButterKnife.bind(this);

        toolbar.setTitle("");
        textView.setText("选择城区");
        setSupportActionBar(toolbar);

        // Relies on the Intent carrying extras; a missing province or city item throws and aborts
        // creation, because every later step needs the city id.
        provinceVo = (SelectProvinceItemVo) getIntent().getExtras().getSerializable(INTENT_PROVINCE_VO);
        if (provinceVo == null) throw new RuntimeException("没有接收到省份对象");

        cityVo = (SelectProvinceItemVo) getIntent().getExtras().getSerializable(INTENT_CITY_VO);
        if (cityVo == null) throw new RuntimeException("没有接收到城市对象");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the city id is sent; the province item is carried along just to be passed on when a
        // town is chosen.
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityVo.getCityId());
        // The loading dialog is dismissed from whichever callback runs, but only while isRun is
        // still true.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "获取省区中...");
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/getTownListByCityId.json", params, SelectProvinceVo.class, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    selectProvinceVo = (SelectProvinceVo) response;
                    // The adapter gets the application context and the whole response; its click
                    // listener is what ends the picker flow.
                    SelectProvinceAdapter selectProvinceAdapter = new SelectProvinceAdapter(getApplicationContext(), selectProvinceVo);
                    selectProvinceAdapter.setOnItemClickListener(new SelectProvinceAdapterListener());
                    recyclerView.setAdapter(selectProvinceAdapter);
                    dialog.dismiss();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    dialog.dismiss();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        super.onDestroy();
    }

    /**
     * Handles a tapped town by closing the whole picker chain and publishing the full province,
     * city and town choice.
     */
    private class SelectProvinceAdapterListener implements SelectProvinceAdapter.OnItemClickListener {
        @Override
        public void clickItem(SelectProvinceItemVo selectProvinceItemVo) {
            // 关闭第一个city选择界面
            EventBus.getDefault().post(new CloseSelectedProvince1ActivityEvent());
            // 关闭第二个city选择界面
            EventBus.getDefault().post(new CloseSelectedProvince2ActivityEvent());
            // This screen finishes before the result is posted; UpdateAddressActivity receives
            // GetSelectedProvinceDataEvent in onEventMainThread.
            finish();
            // 把province，city的对象传递给更新地址界面
            EventBus.getDefault().post(new GetSelectedProvinceDataEvent(provinceVo, cityVo, selectProvinceItemVo));
        }
    }

}
