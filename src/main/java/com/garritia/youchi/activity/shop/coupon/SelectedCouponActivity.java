/*
 * Shows the coupons the server reports as usable and hands the tapped one back to the activity
 * that started this screen. onCreate binds the views, sets up the adapter with its pick callback,
 * attaches it to recyclerView and then calls loadData, which sends the cart ids to the shop
 * endpoint. The response feeds the adapter and toggles tvEmpty. isRun, cleared in onDestroy, makes
 * both callbacks return early once the screen is gone.
 */
package com.garritia.youchi.activity.shop.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.adapter.recyclerView.shop.coupon.CouponListAdapter;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.shop.ShopCouponItemVo;
import com.garritia.youchi.vo.shop.ShopCouponVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择优惠券: the user's coupons usable for the carts of INTENT_CAR_IDS ("12,15"). The chosen one
 * goes back as result_coupon_id (userCouponId) and result_coupon_image.
 */
public class SelectedCouponActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    private CouponListAdapter adapter;
    private boolean isRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_coupon);
        // This must run before recyclerView or tvEmpty is touched, since both stay null until
        // bound.
        ButterKnife.bind(this);

        // The adapter starts with null data, and rows appear only once addVo receives the
        // response.
        adapter = new CouponListAdapter(this, null, CouponListAdapter.ADAPTER_TYPE_SELECTED_COUPON);
        adapter.setOnItemClickListener(new CouponListAdapter.OnItemClickListener() {
            @Override
            public void usingCouponClick(ShopCouponItemVo shopCouponItemVo, int potision) {
                Intent data = new Intent();
                data.putExtra("result_coupon_id", shopCouponItemVo.getUserCouponId());
                data.putExtra("result_coupon_image", shopCouponItemVo.getCouponImagePath());
                // The result is set before finish, so the caller's onActivityResult sees RESULT_OK
                // with both extras.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("cartIds", getIntent().getStringExtra(ConfirmOrderActivity.INTENT_CAR_IDS));
        HttpEngine.getInstance(getApplicationContext()).requestShop("coupon/getUsableCouponList.json", params, ShopCouponVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // Drops a response that arrives after onDestroy. The request itself is not
                        // cancelled.
                        if (!isRun) return;
                        ShopCouponVo vo = (ShopCouponVo) response;
                        adapter.addVo(vo);
                        // addVo runs even for an empty result, and tvEmpty's visibility is then
                        // decided by ShopVoUtil.isNull(vo) alone.
                        tvEmpty.setVisibility(ShopVoUtil.isNull(vo) ? View.VISIBLE : View.GONE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isRun) return;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // isRun is set before super.onDestroy, so any callback that runs later sees false.
        isRun = false;
        super.onDestroy();
    }
}
