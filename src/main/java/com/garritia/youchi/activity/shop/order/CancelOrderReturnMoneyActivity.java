/*
 * Screen where a user requests a refund for one sub-order of a shop order. The caller builds the
 * launch intent with getDefultIntent, which carries the order item and the sub-order id. onCreate
 * shows the order number and one inflated row per product, pricing each row in ant coins or yuan
 * according to the order's pay flag. Tapping send checks that a reason was typed, then posts the
 * sub-order id, phone and reason to the cancel endpoint. On success it shows a toast, posts a
 * ShopCancelOrderEvent on the EventBus and closes. The isRun flag, cleared in onDestroy, stops the
 * network callbacks from acting once the screen is gone.
 */
package com.garritia.youchi.activity.shop.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopCancelOrderEvent;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopOrderProductsVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.utils.MoneyUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 取消订单和退款.
 */
public class CancelOrderReturnMoneyActivity extends BaseActivity {
    private static final String INTENT_ORDERPRODUCT_ID = "intent_orderproduct_id";
    private static final String INTENT_SHOP_MY_ORDER_ITEM_VO = "intent_shop_my_order_item_vo";

    /**
     * The order item travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate. The sub-order id must not be -1, because onCreate treats that value as absent.
     */
    public static Intent getDefultIntent(Context context, ShopMyOrderItemVo shopMyOrderItemVo, int orderProductId) {
        Intent intent = new Intent(context, CancelOrderReturnMoneyActivity.class);
        intent.putExtra(INTENT_ORDERPRODUCT_ID, orderProductId);
        intent.putExtra(INTENT_SHOP_MY_ORDER_ITEM_VO, shopMyOrderItemVo);
        return intent;
    }

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvSend)
    TextView tvSend;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.llShopProductInfo)
    LinearLayout llShopProductInfo;
    @Bind(R.id.etRefundCause)
    EditText etRefundCause;
    @Bind(R.id.etPhone)
    EditText etPhone;
    private ShopMyOrderItemVo shopMyOrderItemVo;//订单item内容
    int productId; // 商品Id
    /**
     * Sub-order id from the intent, sent as the orderId parameter of the cancel request.
     */
    int orderProductId;
    ShopOrderProductsVo shopOrderProductsVo;//订单商品实体类
    /**
     * Cleared in onDestroy; the response callbacks check it so they do not toast or finish after
     * the activity is destroyed.
     */
    private boolean isRun = true;
    String etCancelCauseContent;
    String etPhoneContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        tvTitle.setText("申请退款");
        tvSend.setText("确定退款");
        etRefundCause.setHint("请描述清楚你需要申请退款的原因");

        // A missing extra yields the default -1, and the screen then stops with an exception.
        orderProductId = getIntent().getExtras().getInt(INTENT_ORDERPRODUCT_ID, -1);
        if (orderProductId == -1) {
            throw new RuntimeException("没有传递子订单id");
        }

        shopMyOrderItemVo = (ShopMyOrderItemVo) getIntent().getSerializableExtra(INTENT_SHOP_MY_ORDER_ITEM_VO);
        orderNumber.setText("订单号:" + shopMyOrderItemVo.getOrderNo());

        // Rows are rebuilt from scratch. shopOrderProductsVo is reassigned on each pass, so after
        // the loop it holds the last product.
        llShopProductInfo.removeAllViews();
        for (int i = 0; i < shopMyOrderItemVo.getShopOrderProducts().size(); i++) {
            shopOrderProductsVo = shopMyOrderItemVo.getShopOrderProducts().get(i);
            // Inflating with the container as parent but attachToRoot false gives the row its
            // layout params; the row is attached later by addView.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_order_good, llShopProductInfo, false);
            OrderViewHolder mViewHolder = new OrderViewHolder(view);
            ShopImageUtil.loadImageToSmall(getApplicationContext(), shopOrderProductsVo.getShopProduct().getImagePath(), mViewHolder.imageView);
            //设置标题
            mViewHolder.tvName.setText(shopOrderProductsVo.getShopProduct().getProductName());
            //分类显示
            mViewHolder.tvCategoryName.setText(shopOrderProductsVo.getShopSpec().getSpecName());
            //设置数量
            mViewHolder.tvPty.setText("x " + shopOrderProductsVo.getQty());
            //如果是蚁币支付
            if (shopMyOrderItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                //得到所有蚁币总数
                double sumAntMoney = shopOrderProductsVo.getQty() * shopOrderProductsVo.getShopSpec().getAntPrice();
                // For example, qty 3 with antPrice 2.5 gives 7.5, shown as "7.5 蚁币". The double is
                // printed unformatted, so a whole amount shows as, for example, 6.0.
                mViewHolder.tvSpecMoneyPrice.setText(sumAntMoney + " 蚁币");
            } else {//人民币支付
                // Yuan totals go through MoneyUtil.rint before display, unlike the ant-coin total.
                double sumMoney = shopOrderProductsVo.getQty() * shopOrderProductsVo.getShopSpec().getSpecMoneyPrice();
                mViewHolder.tvSpecMoneyPrice.setText("￥ " + MoneyUtil.rint(sumMoney));
            }
            llShopProductInfo.addView(view);
        }

        // productId is taken from the last product the loop visited, not from the one matching
        // orderProductId.
        ShopProductDetailsItemVo shopProductDetailsItemVo = shopOrderProductsVo.getShopProduct();
        shopOrderProductsVo.getShopSpec();
        productId = shopProductDetailsItemVo.getProductId();
    }

    static class OrderViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.tvSpecMoneyPrice)
        TextView tvSpecMoneyPrice;
        @Bind(R.id.tvPty)
        TextView tvPty;

        OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The toolbar's home button closes the screen; any other item falls back to the base
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        isRun = false;

        super.onDestroy();
    }

    @OnClick(R.id.tvSend)
    public void tvSendOnClick() {
        // The phone may be empty; only the reason is required before a request is sent.
        etCancelCauseContent = etRefundCause.getText().toString();
        LogUtils.i(etCancelCauseContent);

        etPhoneContent = etPhone.getText().toString();
        LogUtils.i(etPhoneContent);

        if (!TextUtils.isEmpty(etCancelCauseContent)) {//请输入内容才能申请
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // The orderId parameter carries the sub-order id, not the order number shown on
            // screen.
            paramMap.put("orderId", orderProductId);
            paramMap.put("phone", etPhoneContent);
            paramMap.put("refundRemark", etCancelCauseContent);

            // The response type is Object, so the body is not parsed, and any success response is
            // treated as a cancelled order.
            HttpEngine.getInstance(getApplicationContext()).requestShop("order/cancelOrder.json", paramMap, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        ToastUtil.getToastMeg(getApplicationContext(), "取消订单成功");
                        // The event carries no data; subscribers learn only that a cancel
                        // succeeded.
                        EventBus.getDefault().post(new ShopCancelOrderEvent());

                        finish();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        // An error leaves the screen open, so the user can tap send again.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
            });
        } else {
            ToastUtil.getToastMeg(getApplicationContext(), "请填写取消订单的原因");
        }

    }
}
