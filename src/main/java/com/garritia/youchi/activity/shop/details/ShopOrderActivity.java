/*
 * Shows one shop order in detail and lets the user act on it. The order id comes from the
 * launching intent, and loadInfo fetches the order from the shop server. bindInfo then renders the
 * status, receiver, logistics packages, product rows and amounts, and linearInfo renders the
 * group-buy participants. The last loaded order sits in shopMyOrderItemVo, which the click
 * handlers read. Cancel and confirm-receipt post to the server, and on success they reload this
 * screen and post MainShopOrderListLoadEvent. A posted MainShopOrderDeilaLoadEvent also triggers a
 * reload, and isRun keeps network callbacks from touching views after the activity is destroyed.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.shop.details.vo.RefuseInfoVo;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.pay.AlipayUtil;
import com.garritia.youchi.utils.pay.WXpayUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.enumModel.OrderStateEnum;
import com.garritia.youchi.vo.enumModel.PayStateEnum;
import com.garritia.youchi.vo.enumModel.RefundStateEnum;
import com.garritia.youchi.vo.enumModel.ShippingStateEnum;
import com.garritia.youchi.vo.event.MainShopOrderDeilaLoadEvent;
import com.garritia.youchi.vo.event.MainShopOrderListLoadEvent;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopNowItPayVo;
import com.garritia.youchi.vo.shop.ShopOrderDetailVo;
import com.garritia.youchi.vo.shop.ShopOrderProductsVo;
import com.garritia.youchi.vo.shop.ShopOrderWuliuInfoVo;
import com.garritia.youchi.vo.shop.ShopwuliuKuaidi;
import com.garritia.youchi.vo.shop.group.GroupPressMoney;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

//订单
public class ShopOrderActivity extends BaseShareFragmentActivity {
    /**
     * Extra key for the order id. The caller must put an int under it; if it is absent, getInt
     * returns -1 and onCreate throws.
     */
    public static final String INTENT_ORDER_ID = "intent_order_id";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.ivChoose)
    ImageView ivChoose;
    @Bind(R.id.tvOrder1Status)
    TextView tvOrder1Status;
    @Bind(R.id.tvOrder2Status)
    TextView tvOrder2Status;
    @Bind(R.id.llCancelRootLayout)
    LinearLayout llCancelRootLayout;

    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.llWUliuLayout)
    LinearLayout llWUliuLayout;
    @Bind(R.id.llGoodLayout)
    LinearLayout llGoodLayout;
    @Bind(R.id.tvAllPrice)
    TextView tvAllPrice;                  //实付款
    @Bind(R.id.tvCouponMoney)
    TextView tvCouponMoney;             //优惠券
    @Bind(R.id.tvUserMoney)
    TextView tvUserMoney;               //余额抵扣
    @Bind(R.id.tvOrderFreight)
    TextView tvOrderFreight;            //订单运费
    @Bind(R.id.tvOrderAllPrice)
    TextView tvOrderAllPrice;               //订单总金额
    @Bind(R.id.tvFreeFreight)
    TextView tvFreeFreight;                 //满多少包邮
    @Bind(R.id.llOrderInfolayout)
    LinearLayout llOrderInfolayout;               //订单金额总合计
    /**
     * Group-buy progress message. bindInfo fills it with the unpaid count, and linearInfo may
     * replace it when nobody is left to pay.
     */
    @Bind(R.id.DiscountGroup)
    TextView DiscountGroup;
    /**
     * Single action button whose text and visibility bindInfo sets from the order state; its click
     * handler picks cancel or confirm-receipt from the shipping status.
     */
    @Bind(R.id.tvStateButton)
    TextView tvStateButton;
    @Bind(R.id.tvkuaiyiPhone)
    TextView tvkuaiyiPhone;
    //拼团订单
    @Bind(R.id.llGroupPayStatusLayout)
    LinearLayout llGroupPayStatusLayout;        //订单拼团状态布局
    @Bind(R.id.llOrderInfolayoutGroup)
    LinearLayout llOrderInfolayoutGroup;        //拼团的金额布局
    @Bind(R.id.tvOrderAllPriceGroup)
    TextView tvOrderAllPriceGroup;              //总金额
    @Bind(R.id.tvOrderFreightGroup)
    TextView tvOrderFreightGroup;               //运费
    @Bind(R.id.tvCouponMoneyGroup)
    TextView tvCouponMoneyGroup;                //优惠
    @Bind(R.id.tvAllPriceGroup)
    TextView tvAllPriceGroup;                   //实付款

    //订单取消
    @Bind(R.id.llCancelInfoLayout)
    LinearLayout llCancelInfoLayout;              //订单取消
    /**
     * Shared by the cancel-reason and processing-result views; whichever of the two click handlers
     * ran last decides what this and tvReturnContent show.
     */
    @Bind(R.id.tvReturnDate)
    TextView tvReturnDate;
    @Bind(R.id.tvReturnContent)
    TextView tvReturnContent;
    /**
     * Underline under the cancel-reason tab; it and vResultCodeLines are toggled opposite each
     * other to mark which info is shown.
     */
    @Bind(R.id.vCancelInfoLines)
    View vCancelInfoLines;
    //订单申请结果
    @Bind(R.id.llResultCodeInfoLayout)
    LinearLayout llResultCodeInfoLayout;           //订单申请退款的时候的处理结果
    @Bind(R.id.vResultCodeLines)
    View vResultCodeLines;


    /**
     * Parses the JSON strings embedded in the order: the refund and refuse remarks and each
     * package's logistics trace.
     */
    private Gson gson;

    /**
     * Sent as "orderId" with the detail, cancel and confirm-receipt requests.
     */
    private int orderId;
    /**
     * Null until the first detail response with content arrives, then replaced on each successful
     * reload. Click handlers and the two render methods read it.
     */
    private ShopMyOrderItemVo shopMyOrderItemVo;
    /**
     * Inflates the package, trace, product and participant rows that the render methods add to
     * their containers.
     */
    private LayoutInflater inflater;
    /**
     * Cleared in onDestroy. Each Volley callback in this class checks it first, so a response
     * arriving after the screen is gone does no UI work.
     */
    private boolean isRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_details);
        // Views must be bound before anything below touches the toolbar or the layouts filled by
        // loadInfo.
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive reload events; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        gson = new Gson();
        inflater = LayoutInflater.from(getApplicationContext());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Returns -1 when the extra is missing, which the next check turns into a crash with a
        // message.
        orderId = getIntent().getExtras().getInt(INTENT_ORDER_ID, -1);
        if (orderId == -1) {
            throw new RuntimeException("没有传递订单id");
        }
        // First fetch; the screen stays empty until its response is rendered.
        loadInfo();
    }

    /**
     * greenrobot EventBus delivers MainShopOrderDeilaLoadEvent here on the main thread, so any
     * component can make this screen refetch and redraw the order.
     */
    public void onEventMainThread(MainShopOrderDeilaLoadEvent event) {
        loadInfo();
    }

    @Override
    protected void onDestroy() {
        // Cleared before unregistering, so pending requests that complete during teardown see the
        // screen as gone.
        isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tvkuaiyiPhone)
    public void tvkuaiyiPhoneOnClick() {
        final String tel = "4001234567";
        DialogUtil.showSingleOptionDialog(this, "拨打电话", "拨打: " + tel, "拨打", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick(AlertView alertView) {
                // ACTION_CALL places the call directly rather than opening the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        }, "取消", new DialogUtil.OnCancelListener() {
            @Override
            public void onCancelClick(AlertView alertView) {
                alertView.dismiss();
            }
        });
    }

    @OnClick(R.id.tvStateButton)
    public void tvStateButtonOnClick() {//根据订单的物流状态判断是否是取消订单还是确认收货
        if (shopMyOrderItemVo.getShippingStatus() == ShippingStateEnum.未发货.getNumber()) {
            //订单取消
            String mag = "是否取消订单操作?";
            DialogUtil.showSingleOptionDialog(this, mag, new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView alertView) {

                    // The server identifies the order only by its id.
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);
                    HttpEngine.getInstance(getApplicationContext()).requestShop("order/cancelOrder.json", params, Object.class,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    // On success, tells the order list to refresh and then reloads
                                    // this screen, so bindInfo redraws the status and button for
                                    // the cancelled order.
                                    if (isRun) {
                                        EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                        ToastUtil.getToastMeg(getApplicationContext(), "取消成功");
                                        loadInfo();
                                    }

                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On failure only a toast is shown; the current order data and
                                    // button are left as they were.
                                    if (isRun) {
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    }
                                }
                            });
                }
            });
        } else if (shopMyOrderItemVo.getShippingStatus() == ShippingStateEnum.已发货.getNumber()) {
            //订单确认收货
            String mag = "是否确认收货?";
            DialogUtil.showSingleOptionDialog(this, mag, new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView alertView) {

                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);
                    // Same flow as cancelling, but against the confirm-receipt endpoint.
                    HttpEngine.getInstance(getApplicationContext()).requestShop("order/confirmGotGoods.json", params, Object.class,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    // On success the list refreshes and this screen reloads, so
                                    // the new status replaces the confirm button.
                                    if (isRun) {
                                        EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                        ToastUtil.getToastMeg(getApplicationContext(), "收货成功");
                                        loadInfo();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    }
                                }
                            });
                }
            });
        }

    }

    //订单取消事件
    @OnClick(R.id.llCancelInfoLayout)
    public void llCancelInfoLayoutOnClick() {
        // Does nothing when the refund remark is empty. Otherwise the remark is a JSON object
        // parsed into RefuseInfoVo for its text and date. bindInfo also calls this directly, so
        // the cancel reason is the info shown by default.
        if (!TextUtils.isEmpty(shopMyOrderItemVo.getRefundRemark())) {
            RefuseInfoVo refuseInfoVo = gson.fromJson(shopMyOrderItemVo.getRefundRemark(), RefuseInfoVo.class);
            vCancelInfoLines.setVisibility(View.VISIBLE);
            vResultCodeLines.setVisibility(View.INVISIBLE);
            // The reason text and date are shown in the same two views the processing-result
            // handler uses.
            tvReturnContent.setText("取消订单原因: " + refuseInfoVo.getRemark());
            tvReturnDate.setText("申请时间: " + DateUtil.formatterDateMMDDHHMMSS(refuseInfoVo.getDate()));
        }
    }

    //订单处理结果事件
    @OnClick(R.id.llResultCodeInfoLayout)
    public void llResultCodeInfoLayoutOnClick() {
        // Mirror of the cancel-info handler, using the refuse remark. It switches the underline to
        // the result tab and shows the processing outcome instead.
        if (!TextUtils.isEmpty(shopMyOrderItemVo.getRefuseRemark())) {
            RefuseInfoVo refuseInfoVo = gson.fromJson(shopMyOrderItemVo.getRefuseRemark(), RefuseInfoVo.class);
            vCancelInfoLines.setVisibility(View.INVISIBLE);
            vResultCodeLines.setVisibility(View.VISIBLE);
            tvReturnContent.setText("处理结果: " + refuseInfoVo.getRemark());
            tvReturnDate.setText("处理时间: " + DateUtil.formatterDateMMDDHHMMSS(refuseInfoVo.getDate()));
        }
    }

    //订单请求信息
    private void loadInfo() {
        // Loads the full order detail.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // The loading dialog is dismissed in each branch of the response and error handlers.
        final AlertView dialog = DialogUtil.showLoadingDialog(ShopOrderActivity.this, "正在加载数据,请等待...");
        HttpEngine.getInstance(getApplicationContext()).requestShop("order/getOrderDetail.json", params, ShopOrderDetailVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            ShopOrderDetailVo shopOrderDetailVo = (ShopOrderDetailVo) response;
                            // A missing body or content shows a toast and keeps the previously
                            // loaded order, if any, on screen.
                            if (shopOrderDetailVo != null && shopOrderDetailVo.getContent() != null) {
                                shopMyOrderItemVo = shopOrderDetailVo.getContent();
                                // bindInfo runs before linearInfo because linearInfo may overwrite
                                // the DiscountGroup text that bindInfo sets for group orders.
                                bindInfo();
                                linearInfo();
                                dialog.dismiss();
                                Log.e("订单状态ID", "" + shopMyOrderItemVo.getOrderStatus());
                            } else {
                                dialog.dismiss();
                                ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            dialog.dismiss();
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            com.apkfuns.logutils.LogUtils.e(error);
                        }

                    }
                });
    }

    /**
     * Redraws every order section from shopMyOrderItemVo. It can run again on each reload, so it
     * resets visibilities and clears the dynamic containers before refilling them.
     */
    private void bindInfo() {
        // Hidden first so a reload after a state change does not leave a stale action showing.
        tvStateButton.setVisibility(View.GONE);
        // Only orders that are unreviewed or reviewed get an action. If unpaid, the action is
        // cancel; if paid and shipped, it is confirm receipt; otherwise the button stays hidden.
        if (shopMyOrderItemVo.getOrderStatus() == OrderStateEnum.未审核.getNumber() || shopMyOrderItemVo.getOrderStatus() == OrderStateEnum.已审核.getNumber()) {
            if (shopMyOrderItemVo.getPayStatus() == PayStateEnum.未付款.getNumber()) {
                tvStateButton.setVisibility(View.VISIBLE);
                tvStateButton.setText("取消订单");
            } else if (shopMyOrderItemVo.getShippingStatus() == ShippingStateEnum.已发货.getNumber()) {
                tvStateButton.setVisibility(View.VISIBLE);
                tvStateButton.setText("确认收货");
            }
        }


        //订单的状态显示
        tvOrderNo.setText(shopMyOrderItemVo.getOrderNo());
        beizhu.setText(shopMyOrderItemVo.getDescription());
        // With no refund request, only the plain status line is shown. Otherwise the status moves
        // into the cancel block, and its cancel-reason info is filled at once.
        if (shopMyOrderItemVo.getRefundStatus() == RefundStateEnum.未申请退款_默认.getNumber()) {
            tvOrder1Status.setVisibility(View.VISIBLE);
            tvOrder1Status.setText(OrderStateEnum.getValueByNumber(shopMyOrderItemVo.getOrderStatus()));
            llCancelRootLayout.setVisibility(View.GONE);
        } else {
            tvOrder1Status.setVisibility(View.GONE);
            llCancelRootLayout.setVisibility(View.VISIBLE);
            tvOrder2Status.setText(OrderStateEnum.getValueByNumber(shopMyOrderItemVo.getOrderStatus()));
            llCancelInfoLayoutOnClick();//显示取消订单的信息
        }
        ivChoose.setVisibility(View.GONE);
        //订单的收货人信息
        tvReceiverName.setText(shopMyOrderItemVo.getReceiverName());
        tvReceiverPhone.setText(shopMyOrderItemVo.getReceiverPhone());
        tvReceiverAddress.setText(shopMyOrderItemVo.getReceiverAddress());

        // Cleared so repeated loads do not stack duplicate package cards.
        llWUliuLayout.removeAllViews();
        if (shopMyOrderItemVo.getShopWuliuInfos() != null && !shopMyOrderItemVo.getShopWuliuInfos().isEmpty()) {
            for (int i = 0; i < shopMyOrderItemVo.getShopWuliuInfos().size(); i++) {
                final ShopOrderWuliuInfoVo shopOrderWuliuInfoVo = shopMyOrderItemVo.getShopWuliuInfos().get(i);
                View rootView = inflater.inflate(R.layout.layout_shop_order_kaidi, llWUliuLayout, false);
                KaidiViewHolder viewHolder = new KaidiViewHolder(rootView);
                // Packages are numbered from 1 in the title, e.g. the first card reads 包裹1物流情况.
                viewHolder.tvTitle.setText("包裹" + (i + 1) + "物流情况");
                viewHolder.tvOrderStatus.setText("物流单号：" + shopOrderWuliuInfoVo.getShippingNo());
                // The trace is a JSON array stored as a string. A TypeToken carries the generic
                // List element type that a plain class literal cannot.
                List<ShopwuliuKuaidi> ps = gson.fromJson(shopOrderWuliuInfoVo.getWuliuJson(), new TypeToken<List<ShopwuliuKuaidi>>() {
                }.getType());
                if (ps != null && !ps.isEmpty()) {
                    viewHolder.llkaidiLayout.removeAllViews();
                    // At most three trace entries are shown, indices 0 to 2. The first, the top
                    // entry of the parsed list, is highlighted yellow, and the rest are black.
                    for (int y = 0; y < ps.size(); y++) {
                        if (y == 3) {
                            break;
                        }
                        ShopwuliuKuaidi shopwuliuKuaidi = ps.get(y);
                        View v = inflater.inflate(R.layout.layout_shop_order_kaidi_item, viewHolder.llkaidiLayout, false);
                        KaidiItemViewHolder vh = new KaidiItemViewHolder(v);
                        if (y == 0) {
                            vh.imageView.setImageResource(R.mipmap.shop_order_yuan_yello);
                            vh.textView.setTextColor(getResources().getColor(R.color.shop_order_item_yellow));
                        } else {
                            vh.imageView.setImageResource(R.mipmap.shop_order_yuan_black);
                            vh.textView.setTextColor(getResources().getColor(R.color.shop_order_item_black));
                        }
                        vh.textView.setText(shopwuliuKuaidi.getContext());
                        viewHolder.llkaidiLayout.addView(v);
                    }
                }
                llWUliuLayout.addView(rootView);
                // Tapping a package card opens its full logistics trace, keyed by the package's
                // logistics info id.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), ShopLogisticsDetailsActivity.class);
                        i.putExtra("intent_wuliu_id", shopOrderWuliuInfoVo.getWuliuInfoId());
                        startActivity(i);
                    }
                });
            }
        }


        //这个地方是订单商品信息
        llGoodLayout.removeAllViews();
        // Running total of coin prices, summed only for coin-paid orders. For example, qty 2 at
        // 15.0 plus qty 1 at 10.0 gives 40.0, which is later shown as the paid amount. It stays 0
        // for RMB orders.
        double sumANT = 0;
        // One row per ordered product; each row's listeners capture that row's product object.
        for (int i = 0; i < shopMyOrderItemVo.getShopOrderProducts().size(); i++) {
            final ShopOrderProductsVo shopOrderProductsVo = shopMyOrderItemVo.getShopOrderProducts().get(i);
            View rootView = inflater.inflate(R.layout.layout_order_detail_good, llGoodLayout, false);
            GoodViewHolder viewHolder = new GoodViewHolder(rootView);
            ShopImageUtil.loadImageToSmall(getApplicationContext(), shopOrderProductsVo.getShopProduct().getImagePath(), viewHolder.imageView);
            viewHolder.tvName.setText(shopOrderProductsVo.getShopProduct().getProductName());
            viewHolder.tvCategoryName.setText(shopOrderProductsVo.getShopSpec().getSpecName());
            viewHolder.tvPty.setText("x " + shopOrderProductsVo.getQty());
            if (shopMyOrderItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {//蚁币
                // Line total in coins: quantity times the spec's coin price, e.g. 3 × 5.0 = 15.0
                // shown as "15.0 蚁币".
                double ant = shopOrderProductsVo.getQty() * shopOrderProductsVo.getShopSpec().getAntPrice();
                viewHolder.tvSpecMoneyPrice.setText(ant + " 蚁币");
                sumANT += ant;
            } else {//人民币
                // Line total in RMB: quantity times the spec price, passed through MoneyUtil.rint
                // before display, e.g. 2 × 19.9.
                double rmb = shopOrderProductsVo.getQty() * shopOrderProductsVo.getShopSpec().getSpecMoneyPrice();
                viewHolder.tvSpecMoneyPrice.setText("￥ " + MoneyUtil.rint(rmb));
            }
            // All three per-row actions start hidden and are re-shown below only when the order
            // state allows them.
            viewHolder.tvSendComment.setVisibility(View.GONE);//发表评论
            viewHolder.tvReturnedGoodsDetail.setVisibility(View.GONE);//退货详情
            viewHolder.tvReturnedGoods.setVisibility(View.GONE);//申请退货

            // Coin-paid orders never offer add-to-cart; RMB orders show it unless the order is a
            // presale.
            if (shopMyOrderItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                viewHolder.tvAddShopCar.setVisibility(View.GONE);//加入购物车
            } else {
                if (!shopMyOrderItemVo.isPresell()) {//预售不让加购物车
                    viewHolder.tvAddShopCar.setVisibility(View.VISIBLE);//加入购物车
                }
            }
            // Only completed orders offer a review. They also offer either the refund-detail or
            // the refund-request action, depending on whether this product already has a refund.
            if (shopMyOrderItemVo.getOrderStatus() == OrderStateEnum.已完成.getNumber()) {
                viewHolder.tvSendComment.setVisibility(View.VISIBLE);
                if (shopOrderProductsVo.isRefund()) {//退货详情
                    viewHolder.tvReturnedGoodsDetail.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvReturnedGoods.setVisibility(View.VISIBLE);//申请退货
                }
            }

            llGoodLayout.addView(rootView);

            // Adds one unit of the same product and spec to the cart, independent of the ordered
            // quantity.
            viewHolder.tvAddShopCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertView dialog = DialogUtil.showLoadingDialog(ShopOrderActivity.this, "正在加入购物成功,请等待...");
                    Map<String, Object> params = new HashMap<>();
                    params.put("productId", shopOrderProductsVo.getShopProduct().getProductId());
                    params.put("productSpecId", shopOrderProductsVo.getShopSpec().getSpecId());
                    params.put("count", 1);
                    HttpEngine.getInstance(getApplicationContext()).requestShop("cart/addCartItem.json", params, Object.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                ToastUtil.getDebugToastMeg(getApplicationContext(), "加入购物成功");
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
            });
            // The product object itself goes along as an extra, which Intent.putExtra accepts only
            // as a Serializable or Parcelable, so the refund form can show it without refetching.
            viewHolder.tvReturnedGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), ShopApplyRefundActivity.class);
                    i.putExtra("intent_orderproduct_id", shopOrderProductsVo.getOrderProductId());//订单的商品id
                    i.putExtra("intent_shop_order_products_vo", shopOrderProductsVo);
                    startActivity(i);
                }
            });

            LogUtils.e(shopOrderProductsVo.getOrderProductId());
            // Opens the existing refund's details for this product, passing the same id and
            // product object as the refund request does.
            viewHolder.tvReturnedGoodsDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e(shopOrderProductsVo.getOrderProductId());
                    Intent i = new Intent(getApplicationContext(), ShopRefundDetailsActivity.class);
                    i.putExtra("intent_orderproduct_id", shopOrderProductsVo.getOrderProductId());
                    i.putExtra("intent_shop_order_products_vo", shopOrderProductsVo);
                    startActivity(i);
                }
            });

            // The review screen additionally gets the order id taken from the loaded order.
            viewHolder.tvSendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), ShopCommentShowActivity.class);
                    i.putExtra("intent_orderproduct_id", shopOrderProductsVo.getOrderProductId());//订单的商品id
                    i.putExtra("intent_shop_order_products_vo", shopOrderProductsVo);
                    i.putExtra("intent_order_id", shopMyOrderItemVo.getOrderId());
                    LogUtils.i("orderId ----", orderId);
                    startActivity(i);
                }
            });
            // Tapping anywhere else on the row opens the product's detail page.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
                    i.putExtra("intent_product_id", shopOrderProductsVo.getShopProduct().getProductId());
                    startActivity(i);
                }
            });
        }

        // Coin orders show each amount with a 蚁币 suffix, and the paid amount comes from the
        // locally summed sumANT rather than a server field.
        if (shopMyOrderItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
            tvOrderAllPrice.setText(shopMyOrderItemVo.getOrderMoneyTotal() + " 蚁币");
            tvOrderFreight.setText(shopMyOrderItemVo.getPostMoney() + " 蚁币");
            tvCouponMoney.setText(shopMyOrderItemVo.getFavorableMoney() + " 蚁币");
            tvUserMoney.setText(shopMyOrderItemVo.getBalanceMoney() + " 蚁币");
            tvAllPrice.setText(sumANT + " 蚁币");
            llOrderInfolayout.setVisibility(View.GONE);
        } else {
            // Group-buy orders use a separate summary: the group coupon is the discount, and the
            // paid amount is the server's realPayMoney.
            if (shopMyOrderItemVo.isTeamOrder()) {
                llOrderInfolayoutGroup.setVisibility(View.VISIBLE);
                tvOrderAllPriceGroup.setText("￥ " + shopMyOrderItemVo.getOrderMoneyTotal());
                tvOrderFreightGroup.setText("￥ " + shopMyOrderItemVo.getPostMoney());
                tvCouponMoneyGroup.setText("￥ " + shopMyOrderItemVo.getGroupCoupon());
                tvAllPriceGroup.setText("￥ " + shopMyOrderItemVo.getRealPayMoney());
                long noPayCount = shopMyOrderItemVo.getNoPayCount();
                // Builds the waiting message from the count of members who have not yet paid.
                Spannable sp = new SpannableString("还差" + noPayCount + "人，尚未结算，等待所有小伙伴结算后立即发货");
                // Enlarges only the character at index 2, the first character after 还差, to 40 px.
                // With a count of 12, only the "1" is enlarged.
                sp.setSpan(new AbsoluteSizeSpan(40), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                DiscountGroup.setText(sp);
                DiscountGroup.setVisibility(View.VISIBLE);
            } else {
                //订单的显示
                tvOrderAllPrice.setText("￥ " + shopMyOrderItemVo.getOrderMoneyTotal());
                tvFreeFreight.setText("运费(满" + shopMyOrderItemVo.getHowManyFullShipping() + "包邮)");
                tvOrderFreight.setText("￥ " + shopMyOrderItemVo.getPostMoney());
                tvCouponMoney.setText("￥ " + shopMyOrderItemVo.getFavorableMoney());
                tvUserMoney.setText("￥ " + shopMyOrderItemVo.getBalanceMoney());
                tvAllPrice.setText("￥ " + shopMyOrderItemVo.getRealPayMoney());
                llOrderInfolayout.setVisibility(View.VISIBLE);
                llOrderInfolayoutGroup.setVisibility(View.GONE);
            }

        }
    }

    //拼团款项信息
    private void linearInfo() {
        if (shopMyOrderItemVo.isTeamOrder()) {
            llGroupPayStatusLayout.setVerticalGravity(LinearLayout.HORIZONTAL);
            // Cleared so reloads rebuild the participant rows instead of appending to them.
            llGroupPayStatusLayout.removeAllViews();
            // Replaces the "还差N人" text set in bindInfo once no member is left unpaid.
            if (shopMyOrderItemVo.getNoPayCount() == 0) {
                DiscountGroup.setText("所有小伙伴已支付");
            }
            for (int i = 0; i < shopMyOrderItemVo.getShopGroupBuySubs().size(); i++) {

                View rootview = inflater.inflate(R.layout.settlement_item, llGroupPayStatusLayout, false);//获得布局
                final SettlementItemHolder viewhodler = new SettlementItemHolder(rootview);
                ImageUtil.loadImageToSmall(getApplicationContext(), shopMyOrderItemVo.getShopGroupBuySubs().get(i).getAppUser().getImagePath(), viewhodler.settlement_head);
                viewhodler.settlement_name.setText(shopMyOrderItemVo.getShopGroupBuySubs().get(i).getAppUser().getNickName());
                viewhodler.settlement_price.setText("￥ " + shopMyOrderItemVo.getShopGroupBuySubs().get(i).getPrice());
                viewhodler.settlement_number.setText("(" + shopMyOrderItemVo.getShopGroupBuySubs().get(i).getShopSpec().getSpecName() + "/1盒)×" + shopMyOrderItemVo.getShopGroupBuySubs().get(i).getQty());
                // Copied into finals so the click listener can send this member's id and the group
                // id.
                final int id = shopMyOrderItemVo.getShopGroupBuySubs().get(i).getAppUser().getId();
                final Long groupBuyId = shopMyOrderItemVo.getShopGroupBuy().getGroupBuyId();
                viewhodler.settlement_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("payUserId", id);
                        params.put("groupBuyId", groupBuyId);
                        Log.e("团拼ID", "" + String.valueOf(groupBuyId));
                        // Sends a payment reminder for this member in this group.
                        HttpEngine.getInstance(ShopOrderActivity.this).requestShop("groupBuy/urgePay.json", params, GroupPressMoney.class,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        if (isRun) {
                                            Toast.makeText(getApplicationContext(), "已催促", Toast.LENGTH_SHORT).show();
                                            // The button is disabled after a successful reminder;
                                            // a later reload rebuilds the row and re-enables it
                                            // unless the member has paid.
                                            viewhodler.settlement_button.setText("已催促");
                                            viewhodler.settlement_button.setEnabled(false);
                                            viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_urge);
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (isRun) {
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                        }

                                    }
                                });
                    }
                });
                // The current user's own row replaces the urge listener with one that starts
                // payment for this order.
                if (shopMyOrderItemVo.getShopGroupBuySubs().get(i).isMe()) {
                    viewhodler.settlement_button.setText("结算");
                    viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_isme);
                    viewhodler.settlement_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", shopMyOrderItemVo.getOrderId());
                            // The server answers with the order, including its pay type and the
                            // matching payment payload.
                            HttpEngine.getInstance(ShopOrderActivity.this).requestShop("order/payItNow.json", params, ShopNowItPayVo.class,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            if (isRun) {
                                                ShopNowItPayVo payVo = (ShopNowItPayVo) response;
                                                ShopMyOrderItemVo payOrder = payVo.getContent();
                                                // Pay type 1 hands the Alipay payload to AlipayUtil,
                                                // and pay type 2 hands the WeChat prepay id to
                                                // WXpayUtil. Any other type starts nothing.
                                                switch (payOrder.getPayType()) {
                                                    case 1://支付宝
                                                        if (payOrder.getAlipayVo() != null) {
                                                            AlipayUtil alipayUtil = new AlipayUtil(ShopOrderActivity.this, true);
                                                            alipayUtil.sendAlipay(payOrder.getAlipayVo());
                                                        } else {
                                                            ToastUtil.getToastMeg(getApplicationContext(), "服务器数据有问题,请联系客服");
                                                        }
                                                        break;
                                                    case 2://微信
                                                        if (payOrder.getWeixinMap() != null) {
                                                            WXpayUtil wxPayUtil = new WXpayUtil(ShopOrderActivity.this);
                                                            wxPayUtil.sendWXPay(payOrder.getWeixinMap().getPrepayid());
                                                        } else {
                                                            ToastUtil.getToastMeg(getApplicationContext(), "服务器数据有问题,请联系客服");
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }

                                                // Shown after the switch in every case, including
                                                // when the payment data was missing or the type was
                                                // unknown.
                                                ToastUtil.getToastMeg(getApplicationContext(), "开始支付");
                                            }


                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (isRun) {
                                                // A failed pay-now request also tells the order list
                                                // to refresh before showing the error.
                                                EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                            }
                                        }
                                    });
                        }
                    });
                }
                // A paid member's row is disabled whether or not it is the current user's,
                // overriding the urge or pay-now state set above.
                if (shopMyOrderItemVo.getShopGroupBuySubs().get(i).isPay()) {
                    viewhodler.settlement_button.setText("已经结算");
                    viewhodler.settlement_button.setEnabled(false);
                    viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_ispay);
                }
                // If the order expired unpaid, the user's own row shows that state and cannot
                // start payment.
                if (shopMyOrderItemVo.getOrderStatus() == OrderStateEnum.未付款已过期.getNumber() && shopMyOrderItemVo.getShopGroupBuySubs().get(i).isMe()) {
                    viewhodler.settlement_button.setText("未付款已过期");
                    viewhodler.settlement_button.setEnabled(false);
                    viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_ispay);
                }
                // If the order is cancelled, the user's own row is disabled with a cancelled
                // label.
                if (shopMyOrderItemVo.getOrderStatus() == OrderStateEnum.已取消.getNumber() && shopMyOrderItemVo.getShopGroupBuySubs().get(i).isMe()) {
                    viewhodler.settlement_button.setText("已取消");
                    viewhodler.settlement_button.setEnabled(false);
                    viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_ispay);
                }
                llGroupPayStatusLayout.addView(rootview);
            }

        } else {
            // Non-group orders do not show the participant section.
            llGroupPayStatusLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Views of one package card: title, tracking number and the container for its trace rows.
     */
    static class KaidiViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @Bind(R.id.llkaidiLayout)
        LinearLayout llkaidiLayout;

        KaidiViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one logistics trace row: the status dot and the trace text that bindInfo colours by
     * position.
     */
    static class KaidiItemViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.textView)
        TextView textView;

        KaidiItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one product row: its image, name, spec, quantity and price, plus the four
     * per-product actions whose visibility bindInfo sets.
     */
    static class GoodViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.tvPty)
        TextView tvPty;
        @Bind(R.id.tvSpecMoneyPrice)
        TextView tvSpecMoneyPrice;
        @Bind(R.id.tvAddShopCar)
        TextView tvAddShopCar;
        @Bind(R.id.tvReturnedGoods)
        TextView tvReturnedGoods;
        @Bind(R.id.tvSendComment)
        TextView tvSendComment;
        @Bind(R.id.tvReturnedGoodsDetail)
        TextView tvReturnedGoodsDetail;


        GoodViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //拼团的详情
    static class SettlementItemHolder {
        @Bind(R.id.settlement_head)
        ImageView settlement_head;
        @Bind(R.id.settlement_name)
        TextView settlement_name;
        @Bind(R.id.settlement_price)
        TextView settlement_price;
        @Bind(R.id.settlement_number)
        TextView settlement_number;
        @Bind(R.id.settlement_button)
        Button settlement_button;

        /**
         * Binds one group-buy participant row: avatar, name, price, spec and quantity, and the
         * action button that linearInfo configures.
         */
        SettlementItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
