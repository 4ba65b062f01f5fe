/*
 * Shows the cities of one province and forwards the chosen city, together with that province, to
 * SelectedProvince3Activity. Callers build the launch intent with getProvince2ActivityIntent,
 * which stores the province item as an extra. onCreate reads it back and requests the city list by
 * its province id. The screen reuses the province layout and adapter with a different title. It
 * follows the same pattern of loading dialog, isRun guard for late responses and EventBus
 * registration, which lets a CloseSelectedProvince2ActivityEvent finish it.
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
import com.garritia.youchi.vo.event.CloseSelectedProvince2ActivityEvent;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.SelectProvinceVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SelectedProvince2Activity extends BaseActivity {

    /**
     * Extra key shared by getProvince2ActivityIntent and onCreate; both sides must use it for the
     * province to arrive.
     */
    private static final String INTENT_PROVINCE_VO = "intent_province_Vo";

    @Bind(R.id.toolbar)         Toolbar toolbar;
    @Bind(R.id.textView)        TextView textView;
    @Bind(R.id.recyclerView)    RecyclerView recyclerView;

    /**
     * The province chosen on the previous screen. It is set once in onCreate and is non-null after
     * the check there.
     */
    private SelectProvinceItemVo provinceVo;

    private boolean isRun = true;
    private SelectProvinceVo selectProvinceVo;


    /**
     * Builds the intent onCreate expects. onCreate reads the province back with getSerializable,
     * so vo must be serializable, and it throws if the extra is absent.
     */
    public static Intent getProvince2ActivityIntent(Context context, SelectProvinceItemVo vo) {
        Intent intent = new Intent(context, SelectedProvince2Activity.class);
        intent.putExtra(INTENT_PROVINCE_VO, vo);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_province);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        toolbar.setTitle("");
        textView.setText("选择城市");
        setSupportActionBar(toolbar);


        // getSerializable returns null when the key is missing. The next check turns that into a
        // RuntimeException, so the screen never runs without a province.
        provinceVo = (SelectProvinceItemVo) getIntent().getExtras().getSerializable(INTENT_PROVINCE_VO);
        if (provinceVo == null){
            throw new RuntimeException("没有接收到省份对象");
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Map<String, Object> params = new HashMap<>();
        // The city list request is keyed by the incoming province's id.
        params.put("provinceId",provinceVo.getProvinceId());
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "获取城市中...");
        HttpEngine.getInstance(getApplicationContext()).requestShop("address/getCityListByProvinceId.json", params,
                SelectProvinceVo.class,
                new Response.Listener<SelectProvinceVo>() {
                    @Override
                    public void onResponse(SelectProvinceVo response) {
                        // Ignores a response that arrives after onDestroy, when the views may no
                        // longer be usable.
                        if (isRun == false) return;
                        selectProvinceVo = response;
                        SelectProvinceAdapter selectProvinceAdapter = new SelectProvinceAdapter(getApplicationContext(),selectProvinceVo);
                        selectProvinceAdapter.setOnItemClickListener(new SelectProvinceAdapterListener());
                        recyclerView.setAdapter(selectProvinceAdapter);
                        dialog.dismiss();
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun == false) return;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        dialog.dismiss();
                    }
                });
    }



    /**
     * Called on the main thread when a CloseSelectedProvince2ActivityEvent is posted; closes this
     * screen.
     */
    public void onEventMainThread(CloseSelectedProvince2ActivityEvent event) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering so callbacks still in flight return early.
        this.isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class SelectProvinceAdapterListener implements SelectProvinceAdapter.OnItemClickListener{

        @Override
        public void clickItem(SelectProvinceItemVo data) {
            // Sends both the stored province and the tapped city; this screen stays open beneath
            // the next one.
            startActivity(SelectedProvince3Activity.getProvince3ActivityIntent(getApplicationContext(), provinceVo, data));
        }
    }


}
