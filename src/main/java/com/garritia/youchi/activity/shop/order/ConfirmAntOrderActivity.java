/*
 * Confirms an order for one unit of a product bought with its ant price, then submits it. onCreate
 * reads the product from the intent and calls loadInfo, which requests order/getAntOrder.json; the
 * success callback stores shopAntOrderItemVo and calls bindData to draw the address area and one
 * item row. Tapping the address area opens SelectAddressListActivity, and its result replaces the
 * address and redraws. Submitting posts pay/antPay.json and, on success, posts
 * CreditExchangeLoadEvent and opens MyOrderActivity. Both click handlers do nothing until
 * shopAntOrderItemVo is set, and isRun stops callbacks after onDestroy.
 */
package com.garritia.youchi.activity.shop.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.address.SelectAddressListActivity;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.CreditExchangeLoadEvent;
import com.garritia.youchi.vo.model.ShopCreditExchangeList;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopAntOrderItemVo;
import com.garritia.youchi.vo.shop.ShopAntOrderVo;
import com.garritia.youchi.vo.shop.ShopSpecsVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 蚁币兑换产品订单
 */
public class ConfirmAntOrderActivity extends BaseActivity {

    /**
     * Request code for the address picker; onActivityResult only acts when both this code and
     * RESULT_OK come back.
     */
    public static final int RESULT_ADDRESS = 0x01;
    /**
     * The extra under this key must hold a ShopCreditExchangeList, or onCreate throws.
     */
    public static final String INTENT_SHOP_CREDIT_EXCHANGE_LIST_VO = "intent_Shop_Credit_Exchange_List_vo";

    /**
     * Set once in onCreate and never null after that; its first spec supplies the spec id, spec
     * name and price used throughout.
     */
    private ShopCreditExchangeList shopCreditExchangeList;

    @Bind(R.id.ivChoose)
    ImageView ivChoose;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.llAddressLayout)
    LinearLayout llAddressLayout;
    @Bind(R.id.llNoAddressLayout)
    LinearLayout llNoAddressLayout;
    @Bind(R.id.llOrderClass)
    LinearLayout llOrderClass;
    @Bind(R.id.tvTruePrice)
    TextView tvTruePrice;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    // 产品信息
    private ShopAntOrderItemVo shopAntOrderItemVo;

    /**
     * Cleared in onDestroy; every network callback checks it first so a late response does not
     * update views or start activities for a destroyed screen.
     */
    private boolean isRun = true;

    /**
     * Both are built once in onCreate and reused by each bindData call.
     */
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams shopLayoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_ant_order);
        ButterKnife.bind(this);

        // A missing extra throws a RuntimeException, so the screen crashes at once instead of
        // showing an empty order.
        this.shopCreditExchangeList = (ShopCreditExchangeList) getIntent().getSerializableExtra(INTENT_SHOP_CREDIT_EXCHANGE_LIST_VO);
        if (shopCreditExchangeList == null) {
            throw new RuntimeException("没有传递ShopCreditExchangeList");
        }

        shopLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 5dp to pixels for the current density, giving the item row its bottom gap.
        shopLayoutParams.bottomMargin = DimensionUtil.dp2px(getApplicationContext(), 5.0F);

        inflater = LayoutInflater.from(getApplicationContext());

        //toolbar
        toolbar.setTitle("");
        // The title is blanked before the toolbar becomes the action bar, so no text title is
        // shown in it.
        setSupportActionBar(toolbar);

        // 初始化
        loadInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // 地址回传
            ShopAddressList shopAddressList = null;

            // A null intent, null extras or a wrong type all throw inside this block, and the
            // catch leaves the address null, so bindData switches to the no-address layout.
            try {
                shopAddressList = (ShopAddressList) data.getExtras().getSerializable("result_address_object");
            } catch (Exception e) {
                // 回传数据缺失时地址置空
            }

            // 给反馈的地址进行赋值
            shopAntOrderItemVo.setAddress(shopAddressList);
            // Redraws the whole page, including a fresh item row, with the newly chosen address.
            bindData();
        }
    }

    @Override
    protected void onDestroy() {
        this.isRun = false;
        super.onDestroy();
    }

    @OnClick({R.id.llAddressLayout, R.id.llNoAddressLayout})
    public void openSelectedAddressOnClick() {
        // Stays null until loadInfo succeeds, so taps made before that or after a failed load are
        // ignored.
        if (shopAntOrderItemVo == null) return;
        Intent intent = new Intent(getApplicationContext(), SelectAddressListActivity.class);
        if (shopAntOrderItemVo.getAddress() == null) {
            // With no current address the picker gets 0 as the selected id; otherwise it gets the
            // current address's id.
            intent.putExtra("INTENT_select_address_id", 0);
        } else {
            intent.putExtra("INTENT_select_address_id", shopAntOrderItemVo.getAddress().getUserAddressId());
        }
        startActivityForResult(intent, RESULT_ADDRESS);
    }

    /**
     * 提交订单按钮
     */
    @OnClick(R.id.btnSubmitOrder)
    public void btnSubmitOrderOnClick() {
        if (shopAntOrderItemVo == null) return;

        // The order cannot be sent without an address, so the user only sees a toast.
        if (shopAntOrderItemVo.getAddress() == null) {
            ToastUtil.getToastMeg(getApplicationContext(), "没有选择地址");
            return;
        }

        // Uses the same product, first spec and fixed quantity 1 as loadInfo, plus the chosen
        // address id.
        Map<String, Object> requestParameter = new HashMap<>();
        // 商品Id
        requestParameter.put("productId", shopCreditExchangeList.getProductId());
        // 规格Id
        requestParameter.put("specId", shopCreditExchangeList.getShopSpecs().get(0).getSpecId());
        // 用户地址Id
        requestParameter.put("userAddressId", shopAntOrderItemVo.getAddress().getUserAddressId());
        // 数量
        requestParameter.put("qty", 1);

        // The reply body is parsed as a plain Object and never read; only success or failure
        // matters.
        HttpEngine.getInstance(getApplicationContext()).requestShop("pay/antPay.json", requestParameter, Object.class,
                //服务器响应成功的回调
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (!isRun) return;
                        ToastUtil.getToastMeg(getApplicationContext(), "购买成功");

                        // Notifies subscribers of CreditExchangeLoadEvent on the default bus that
                        // a purchase went through.
                        EventBus.getDefault().post(new CreditExchangeLoadEvent());

                        Intent intent = new Intent(getApplicationContext(), MyOrderActivity.class);
                        startActivity(intent);
                        // finish removes this page, so going back from the order list does not
                        // return to an already placed order.
                        finish();
                    }
                },
                //服务器响应失败的回调
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isRun) return;

                        // On failure the page stays open with its data, so the user can press
                        // submit again.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    /**
     * 加载页面信息
     */
    private void loadInfo() {
        Map<String, Object> requestParameter = new HashMap<>();
        // 商品Id
        requestParameter.put("productId", shopCreditExchangeList.getProductId());
        // 规格Id
        requestParameter.put("specId", shopCreditExchangeList.getShopSpecs().get(0).getSpecId());
        // 数量
        requestParameter.put("qty", 1);

        // Kept final so both callbacks can dismiss the same dialog.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "计算金额...");
        HttpEngine.getInstance(getApplicationContext())
                .requestShop("order/getAntOrder.json", requestParameter, ShopAntOrderVo.class,
                        //服务器响应成功的回调
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if (!isRun) return;

                                ShopAntOrderVo shopAntOrderVo = (ShopAntOrderVo) response;
                                // From here on the address and submit handlers stop returning
                                // early.
                                ConfirmAntOrderActivity.this.shopAntOrderItemVo = shopAntOrderVo.getContent();
                                // The page is filled before the loading dialog closes.
                                bindData();
                                dialog.dismiss();
                            }
                        },
                        //服务器响应失败的回调
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (!isRun) return;

                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                dialog.dismiss();
                            }
                        });
    }

    /**
     * 绑定数据的显示
     */
    private void bindData() {
        // The price comes from the first spec passed in the intent, not from the server reply; for
        // example an ant price of 200 shows as "200".
        tvTruePrice.setText(String.valueOf(shopCreditExchangeList.getShopSpecs().get(0).getAntPrice()));

        ShopAddressList shopAddressList = shopAntOrderItemVo.getAddress();

        // Exactly one of the two address layouts is visible after this branch.
        if (shopAddressList == null) {
            // 顯示沒有地址的頁面
            llAddressLayout.setVisibility(View.GONE);
            llNoAddressLayout.setVisibility(View.VISIBLE);
        } else {
            // 顯示有地址的頁面
            llAddressLayout.setVisibility(View.VISIBLE);
            llNoAddressLayout.setVisibility(View.GONE);
            // 收件人
            tvReceiverName.setText("收件人:" + shopAddressList.getReceiverName());
            // 收件人電話
            tvReceiverPhone.setText(shopAddressList.getReceiverPhone());
            // 收件人地址
            tvReceiverAddress.setText("收货地址:" + shopAddressList.getReceiverAddress());

            // 顯示出選擇按鈕
            ivChoose.setVisibility(View.VISIBLE);
            // ivChoose is only made visible here, when an address exists.
            ivChoose.setImageResource(R.mipmap.shop_more);
        }

        // 產品顯示
        View shopCarItem = inflater.inflate(R.layout.layout_confirm_order_class_item, llOrderClass, false);
        shopCarItem.setLayoutParams(shopLayoutParams);
        ShopCarViewHolder shopCarViewHolder = new ShopCarViewHolder(shopCarItem);
        // Only the first spec is shown and ordered; other specs in the list are ignored.
        ShopSpecsVo shopSpecsVo = shopCreditExchangeList.getShopSpecs().get(0);

        // 填充數據
        // 産品分類
        shopCarViewHolder.tvWaresClass.setVisibility(View.GONE);
        // 産品照片
        ShopImageUtil.loadImageToSmall(getApplicationContext(), shopCreditExchangeList.getImagePath(), shopCarViewHolder.ivWaresPicture);
        // 産品名稱
        shopCarViewHolder.tvWaresName.setText(shopCreditExchangeList.getProductName());
        // 産品規格
        shopCarViewHolder.tvWaresNorms.setText("规格:" + shopSpecsVo.getSpecName());
        // 産品數量
        shopCarViewHolder.tvWaresAmount.setText(String.valueOf(1));
        // 産品單價
        shopCarViewHolder.tvWaresPrice.setText(shopCreditExchangeList.getShopSpecs().get(0).getAntPrice() + "蚁币");
        // 產品總價
        shopCarViewHolder.tvWaresAllPrice.setText(String.valueOf(shopCreditExchangeList.getShopSpecs().get(0).getAntPrice()) + "蚁币");

        // Clearing first makes repeated bindData calls, such as after an address change, replace
        // the row instead of adding another.
        llOrderClass.removeAllViews();
        llOrderClass.addView(shopCarItem);
    }

    /**
     * Holds the widgets of one order row; it is built only inside bindData.
     */
    static class ShopCarViewHolder {
        @Bind(R.id.tvWaresClass)
        TextView tvWaresClass;
        @Bind(R.id.ivWaresPicture)
        ImageView ivWaresPicture;
        @Bind(R.id.tvWaresName)
        TextView tvWaresName;
        @Bind(R.id.tvWaresNorms)
        TextView tvWaresNorms;
        @Bind(R.id.tvWaresPrice)
        TextView tvWaresPrice;
        @Bind(R.id.tvWaresAmount)
        TextView tvWaresAmount;
        @Bind(R.id.tvWaresAllPrice)
        TextView tvWaresAllPrice;

        /**
         * Binding against the row view scopes the id lookups to this row.
         */
        ShopCarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
