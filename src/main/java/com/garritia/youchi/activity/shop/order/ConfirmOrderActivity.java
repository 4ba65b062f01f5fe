/*
 * Shows an order before payment and submits it in one of three modes, chosen from the launching
 * intent: a presale product, a group buy, or a set of cart rows. onCreate reads that mode's
 * extras, loadInfo asks the shop server for a priced preview, and bindData or
 * bindDataForGroupBuying fills the address, product rows, coupon and bill views from the reply.
 * Picking a coupon or an address in another screen comes back through onActivityResult, which
 * either reloads or rebinds. Submitting posts the order with the chosen payType and hands the
 * server's reply to the WeChat or Alipay helper. isRun keeps every network callback from touching
 * the screen once the activity is destroyed.
 */
package com.garritia.youchi.activity.shop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.address.SelectAddressListActivity;
import com.garritia.youchi.activity.shop.coupon.SelectedCouponActivity;
import com.garritia.youchi.activity.shop.details.vo.VirtualGroupBuyOrderResponse;
import com.garritia.youchi.db.dao.OrderDao;
import com.garritia.youchi.db.model.OrderModel;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.pay.AlipayUtil;
import com.garritia.youchi.utils.pay.WXpayUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.OrderDataChangeEvent;
import com.garritia.youchi.vo.event.ShopCarCloseEvent;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopCarList;
import com.garritia.youchi.vo.shop.ShopCarShopProduct;
import com.garritia.youchi.vo.shop.ShopCarShopSpec;
import com.garritia.youchi.vo.shop.ShopConfirmOrderItemVo;
import com.garritia.youchi.vo.shop.ShopConfirmOrderVo;
import com.garritia.youchi.vo.shop.ShopOrderItemVo;
import com.garritia.youchi.vo.shop.ShopOrderVo;
import com.garritia.youchi.vo.shop.group.VirtualGroupBuyOrder;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Extra key for the int array of cart ids used in cart mode. btnChooseCouponsOnClick reuses
     * the same key to pass those ids to the coupon screen as one comma-joined string.
     */
    public static final String INTENT_CAR_IDS = "intent_car_ids";
    /**
     * These are request codes for startActivityForResult, not result codes. onActivityResult tells
     * the coupon and address replies apart by them, and it also requires RESULT_OK.
     */
    public static final int RESULT_COUPON = 1;
    public static final int RESULT_ADDRESS = 2;
    /**
     * The int stored under this key selects presale mode only when it equals INTENT_ISPRESELL. Any
     * other value, including a missing extra read as 0, leaves presale off.
     */
    public static final String INTENT_TYPE_ISPRESELL = "intent_type_ispresell";//判断是否是预售商品
    public static final String INTENT_PRODUCT_ID = "intent_product_Id";//商品id
    public static final String INTENT_QTY = "intent_qty";//商品数量
    public static final String INTENT_PRODUCT_SPEC_ID = "intent_product_Spec_Id";//商品规格id
    public static final int INTENT_ISPRESELL = 1;//是预售商品
    public static final int INTENT_ISNOTPRESELL = 2;//不是预售商品

    public static final String INTENT_TYPE_GROUP = "intent_type_group";//判断是否是团拼商品
    public static final String INTENT_KEY_GROUP_BUYING_ID = "intent_key_group_buying_id";//团拼商品id
    public static final String INTENT_GROUP_QTY = "intent_group_qty";//团拼商品数量
    public static final String INTENT_KEY_SPEC_ID = "intent_key_spec_id";//团拼商品规格id
    public static final String INTENT_KEY_GROUP_BUYING_ADDRESS_ID="intnet_key_group_buying_user_address";//团拼商品地址id
    public static final String INTENT_GROUP_TAG="intent_group_tag";
    public static final String INTENT_TYPE_PAY="intent_type_pay";
    /**
     * INTENT_TYPE_GROUP is compared only with INTENT_ISGROUP. Any other value, including a missing
     * extra read as 0, falls through to presale or cart mode.
     */
    public static final int INTENT_ISGROUP=1;//是团拼商品
    public static final int INTENT_ISNOTGROUPL=2;//不是团拼商品
    public static final int INTENT_IS_GROUP_BUYING=1;
    public static final int INTENT_NOT_GROUP_BUGYING=2;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivCoupon)
    ImageView ivCoupon;
    @Bind(R.id.ivChoose)
    ImageView ivChoose;
    @Bind(R.id.ivWeChatChose)
    ImageView ivWeChatChose;
    @Bind(R.id.llWeChat)
    LinearLayout llWeChat;
    @Bind(R.id.ivAplipayChoose)
    ImageView ivAplipayChoose;
    @Bind(R.id.llAlipay)
    LinearLayout llAlipay;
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
    @Bind(R.id.llCoupons)
    LinearLayout llCoupons;
    @Bind(R.id.llOrderClass)
    LinearLayout llOrderClass;
    @Bind(R.id.btnChooseCoupons)
    Button btnChooseCoupons;
    @Bind(R.id.btnSubmitOrder)
    Button btnSubmitOrder;
    @Bind(R.id.tvCoupons)
    TextView tvCoupons;
    @Bind(R.id.tvOrderAllPrice)
    TextView tvOrderAllPrice;
    @Bind(R.id.tvOrderFreight)
    TextView tvOrderFreight;
    @Bind(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @Bind(R.id.tvUserMoney)
    TextView tvUserMoney;
    @Bind(R.id.tvAllPrice)
    TextView tvAllPrice;
    @Bind(R.id.tvTruePrice)
    TextView tvTruePrice;
    @Bind(R.id.tvOrderFreightTitle)
    TextView tvOrderFreightTitle;
    @Bind(R.id.llGroupAddressLayout)
    LinearLayout llGroupAddressLayout;
    @Bind(R.id.tvGroupOrderAllPrice)
    TextView tvGroupOrderAllPrice;
    @Bind(R.id.tvGroupOrderFreightTitle)
    TextView tvGroupOrderFreightTitle;
    @Bind(R.id.tvGroupOrderFreight)
    TextView tvGroupOrderFreight;
    @Bind(R.id.tvGroupSBlishanMoney)
    TextView tvGroupSBlishanMoney;
    @Bind(R.id.llGroupBillDetails)
    LinearLayout llGroupBillDetails;
    @Bind(R.id.llBillDetails)
    LinearLayout llBillDetails;
    @Bind(R.id.tvAllPriceForGroupBuying)
    TextView tvAllPriceForGroupBuying;
    /**
     * Holds the address chosen in the picker. onActivityResult copies it into shopOrderVo's
     * content. A failed read leaves it null, and bindData then shows the no-address panel.
     */
    private ShopAddressList shopAddressList;
    @Bind(R.id.tvReceiverNameForGroupBuy)
    TextView tvReceiverNameForGroupBuy;
    @Bind(R.id.tvReceiverPhoneForGroupBuy)
    TextView tvReceiverPhoneForGroupBuy;
    @Bind(R.id.tvReceiverAddressForGroupBuy)
    TextView tvReceiverAddressForGroupBuy;
    @Bind(R.id.ivChooseForGroupBuy)
    ImageView ivChooseForGroupBuy;//团拼的item
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams shopLayoutParams;
    /**
     * Cleared in onDestroy. Each network callback checks it first, so a reply that arrives after
     * the screen is gone does not touch views, dismiss dialogs or launch payment.
     */
    private boolean isRun = true;

    /**
     * 0 means no coupon is selected. loadInfo sends this value as userCouponId in cart mode and
     * the cart submit sends it too, while presale requests always send 0.
     */
    private int couponId = 0;
    /**
     * 1 is Alipay and 2 is WeChat, matching payActionType on the server. It starts at 0, and the
     * order's bind makes that WeChat.
     */
    private int payType;
    /**
     * Image shown in place of the choose button while couponId is nonzero. It is set from the
     * coupon screen's result and emptied when the coupon is removed.
     */
    private String couponImagePath;
    /**
     * Set only in cart mode, where onCreate requires at least one id.
     */
    private int[] carIds;
    /**
     * Priced preview for presale and cart mode. It stays null until the first loadInfo reply, and
     * the address, coupon and non-group submit handlers return early while it is null.
     */
    private ShopOrderVo shopOrderVo;
    private int ispresell;//1:预售商品
    private int productId;// *预售藏品id
    private int qty;// *购买数量
    private int productSpecId;// *规格id
    private String remarksInfo;
    private int isGroup;
    private long groupBuyId;
    private int groupqty;
    private int specId;
    /**
     * Sent as userAddressId when the group-buy preview is fetched. A group order cannot change it
     * on this screen.
     */
    private int groupBuyAddressId;
    /**
     * Group-buy preview returned by groupBuy/toPay.json. Only bindDataForGroupBuying reads it.
     */
    private VirtualGroupBuyOrder virtualGroupBuyOrder;
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        // Used later by bindData and bindDataForGroupBuying to inflate one view per order row.
        inflater =LayoutInflater.from(getApplicationContext());

        // One shared params object gives every order row full width and a 5 dp gap below it. The
        // dp value is converted to pixels once here.
        shopLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shopLayoutParams.bottomMargin = DimensionUtil.dp2px(getApplicationContext(), 5);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Mode precedence: presale is checked before group, so an intent carrying both flags is
        // handled as presale. With neither flag set, the screen expects cart ids. The intent must
        // carry extras, since getExtras() is dereferenced directly.
        ispresell=getIntent().getExtras().getInt(INTENT_TYPE_ISPRESELL);
        isGroup=getIntent().getExtras().getInt(INTENT_TYPE_GROUP);
        if(ispresell==INTENT_ISPRESELL){
            productId = getIntent().getExtras().getInt(INTENT_PRODUCT_ID);
            // In presale mode, a product id, quantity or spec id of -1 counts as a caller error
            // and throws instead of finishing the screen.
            if (productId == -1) {
                throw new RuntimeException("没有传递商品id");
            }
            qty = getIntent().getExtras().getInt(INTENT_QTY);
            if (qty == -1) {
                throw new RuntimeException("没有传递商品数量");
            }
            productSpecId = getIntent().getExtras().getInt(INTENT_PRODUCT_SPEC_ID);
            if (productSpecId == -1) {
                throw new RuntimeException("没有传递商品规格id");
            }
        }else if(isGroup==INTENT_ISGROUP){
            // A group id of -1 closes the screen with a message instead of throwing. The return
            // skips loadInfo, so no request is sent for an activity that is finishing.
            groupBuyId = getIntent().getExtras().getInt(INTENT_KEY_GROUP_BUYING_ID);
            if (groupBuyId == -1) {
                ToastUtil.getToastMeg(getApplicationContext(), "暂未发现该项团拼信息");
                finish();
                return;
            }
            groupqty = getIntent().getExtras().getInt(INTENT_GROUP_QTY);
            specId = getIntent().getExtras().getInt(INTENT_KEY_SPEC_ID);
            groupBuyAddressId=getIntent().getExtras().getInt(INTENT_KEY_GROUP_BUYING_ADDRESS_ID);
            tag=getIntent().getExtras().getInt(INTENT_GROUP_TAG);
        } else {
            // Cart mode needs a non-empty id array. Null or length 0 throws before any request is
            // made.
            carIds = getIntent().getExtras().getIntArray(INTENT_CAR_IDS);
            if (carIds == null || carIds.length < 1) {
                throw new RuntimeException("没有传入购物车id数组");
            }
        }

        // Runs in all three modes. Only the group branch can return before reaching this point,
        // and only when it is finishing.
        loadInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A coupon choice changes the price, so the whole preview is fetched again with the new
        // couponId.
        if (requestCode == RESULT_COUPON && resultCode == RESULT_OK) {
            // The coupon screen returns both an id and an image path. bindData shows the image
            // whenever the id is nonzero.
            couponId = data.getExtras().getInt("result_coupon_id");
            couponImagePath = data.getExtras().getString("result_coupon_image");
            loadInfo();
        } else if (requestCode == RESULT_ADDRESS && resultCode == RESULT_OK) {


            // The read is wrapped so that a missing or wrong-type extra becomes null, which
            // bindData then shows as the no-address panel.
            try{
                shopAddressList = (ShopAddressList) data.getExtras().getSerializable("result_address_object");
            }catch (Exception e){
                shopAddressList=null;
            }
            // Only the address changes, so the held preview is rebound without a new request.
            // shopOrderVo is non-null here because openSelectedAddressOnClick only opens the
            // picker once it is set.
            shopOrderVo.getContent().setAddress(shopAddressList);
            bindData();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so callbacks that arrive during or after teardown see
        // false.
        isRun = false;
        super.onDestroy();
    }

    @OnClick({R.id.llAddressLayout, R.id.llNoAddressLayout, R.id.llGroupAddressLayout})
    public void openSelectedAddressOnClick() {
        // Group orders keep the address given at launch, so in that mode all three panels only
        // show a message.
        if(isGroup==INTENT_ISGROUP){
            ToastUtil.getToastMeg(getApplicationContext(), "团拼订单发起结算后，不能修改地址");
        }else {
            if (shopOrderVo == null) {
                return;
            }
            Intent intent = new Intent(getApplicationContext(), SelectAddressListActivity.class);
            // Passes the current address id so the picker can mark it, or 0 when the preview has
            // no address.
            if (shopOrderVo.getContent().getAddress() == null) {
                intent.putExtra("INTENT_select_address_id", 0);
            } else {
                intent.putExtra("INTENT_select_address_id", shopOrderVo.getContent().getAddress().getUserAddressId());
            }
            startActivityForResult(intent, RESULT_ADDRESS);
        }
    }

    @OnClick(R.id.btnSubmitOrder)
    public void btnSubmitOrderOnClick() {
        // Presale and cart orders need a loaded preview that has an address. Group orders are sent
        // using the ids read in onCreate and only need viewHolder, which bindDataForGroupBuying
        // sets.
        if (isGroup != INTENT_ISGROUP && shopOrderVo == null) {
            return;
        }
        if(isGroup!=INTENT_ISGROUP&&shopOrderVo.getContent().getAddress()==null){
            ToastUtil.getToastMeg(getApplicationContext(),"没有选择地址");
            return;
        }else if (isGroup==INTENT_ISGROUP){

            // The group confirm request sends the group id, the pay choice under the name payType
            // (the other modes call it payActionType), and the remarks of its single row.
            Map<String,Object> params=new HashMap<>();
            params.put("groupBuyId",groupBuyId);
            params.put("payType",payType);
            //备注
            params.put("description", viewHolder.remarks.getText().toString());

            HttpEngine.getInstance(getApplicationContext()).requestShop(
                    "groupBuy/confirmGroupBuyOrder.json",
                    params,
                    ShopConfirmOrderVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // After onDestroy, the reply is ignored entirely, so no payment is
                            // launched from a destroyed screen.
                            if (isRun) {
                                ShopConfirmOrderVo vo = (ShopConfirmOrderVo) response;
                                ShopConfirmOrderItemVo itemVo = vo.getContent();
                                // The WeChat path closes this screen and posts ShopCarCloseEvent
                                // right after handing off, even when the reply has no WeChat data.
                                // The Alipay path keeps the screen open.
                                if (payType == PAY_TYPE_WX) {
                                    if(itemVo.getWeixinMap()!=null){
                                        new WXpayUtil(ConfirmOrderActivity.this).sendWXPay(itemVo.getWeixinMap().getPrepayid());
                                    }else{
                                        ToastUtil.getToastMeg(getApplicationContext(),"微信支付服务器数据问题,请联系客服反馈错误");
                                    }
                                    setSharedPrefence();
                                    finish();
                                    EventBus.getDefault().post(new ShopCarCloseEvent());
                                } else if (payType == PAY_TYPE_ALIPAY) {
                                    new AlipayUtil(ConfirmOrderActivity.this, true).sendAlipay(itemVo.getAlipayVo());
                                    setSharedPrefence();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                // A failed confirm only shows a toast. The screen stays open, so
                                // the user can tap submit again.
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        }
                    });
        } else {
            // Collects the cart ids from the preview's rows in display order rather than from the
            // carIds extra. For example, rows with ids 3 and 7 give [3, 7].
            final int[] carids = new int[shopOrderVo.getContent().getShopCarts().size()];
            for (int i = 0; i < shopOrderVo.getContent().getShopCarts().size(); i++) {
                ShopCarList shopCarList = shopOrderVo.getContent().getShopCarts().get(i);
                carids[i] = shopCarList.getCartId();
            }
            // Presale orders ask for confirmation first, because a paid presale order cannot be
            // cancelled. The request is built and sent only from the dialog's positive button.
            if (ispresell == INTENT_ISPRESELL) {
                DialogUtil.showSingleOptionDialog(this, "预售商品付款后不可取消订单,是否继续付款?", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertView alertView) {
                        Map<String, Object> params = new HashMap<>();
                        String submitUrl;
                        if (ispresell == INTENT_ISPRESELL) {
                            //商品订单页为预售状态时的预售商品id
                            submitUrl = "order/confirmOrderPresell.json";
                            params.put("productId", productId);
                            params.put("userCouponId", 0);
                            params.put("qty", qty);
                            params.put("productSpecId", productSpecId);
                            //备注
                            params.put("description", viewHolder.remarks.getText().toString());
                        } else {
                            submitUrl = "order/confirmOrder.json";
                            params.put("cartIdArrayJson", new Gson().toJson(carids));
                            params.put("userCouponId", couponId);
                            //备注
                            params.put("description", cartRemarks());
                        }

                        //收货地址id
                        params.put("userAddressId", shopOrderVo.getContent().getAddress().getUserAddressId());
                        //支付请求类型 1.支付宝 2 微信
                        params.put("payActionType", payType);

                        // Posts the order. Depending on the payActionType sent, the reply carries
                        // either WeChat prepay data or an Alipay payload.
                        HttpEngine.getInstance(getApplicationContext()).requestShop(
                                submitUrl,
                                params,
                                ShopConfirmOrderVo.class,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        if (isRun) {
                                            ShopConfirmOrderVo vo = (ShopConfirmOrderVo) response;
                                            ShopConfirmOrderItemVo itemVo = vo.getContent();
                                            if (payType == PAY_TYPE_WX) {
                                                //微信支付
                                                if(itemVo.getWeixinMap()!=null){
                                                    new WXpayUtil(ConfirmOrderActivity.this).sendWXPay(itemVo.getWeixinMap().getPrepayid());
                                                }else{
                                                    ToastUtil.getToastMeg(getApplicationContext(),"微信支付服务器数据问题,请联系客服反馈错误");
                                                }
                                                setSharedPrefence();
                                                finish();
                                                EventBus.getDefault().post(new ShopCarCloseEvent());
                                            } else if (payType == PAY_TYPE_ALIPAY) {
                                                //支付宝支付
                                                new AlipayUtil(ConfirmOrderActivity.this, true).sendAlipay(itemVo.getAlipayVo());
                                                // setSharedPrefence runs right after the hand-off to
                                                // Alipay, before any payment result is known here.
                                                setSharedPrefence();
                                            }
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (isRun) {
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                        }
                                    }
                                });
                    }
                });
            } else {
                // Cart checkout is sent without a confirmation dialog. The remarks of all the cart
                // rows go as the order's one description.
                Map<String, Object> params = new HashMap<>();
                String submitUrl;
                if (ispresell == INTENT_ISPRESELL) {
                    //商品订单页为预售状态时的预售商品id
                    submitUrl = "order/confirmOrderPresell.json";
                    params.put("productId", productId);
                    params.put("userCouponId", 0);
                    params.put("qty", qty);
                    params.put("productSpecId", productSpecId);
                    //备注
                    params.put("description", viewHolder.remarks.getText().toString());
                } else {
                    submitUrl = "order/confirmOrder.json";
                    // Gson turns the collected ids into a JSON array string, for example "[3,7]"
                    // for cart ids 3 and 7.
                    params.put("cartIdArrayJson", new Gson().toJson(carids));
                    params.put("userCouponId", couponId);
                    //备注
                    params.put("description", cartRemarks());
                }

                //收货地址id
                params.put("userAddressId", shopOrderVo.getContent().getAddress().getUserAddressId());
                //支付请求类型 1.支付宝 2 微信
                params.put("payActionType", payType);

                HttpEngine.getInstance(getApplicationContext()).requestShop(
                        submitUrl,
                        params,
                        ShopConfirmOrderVo.class,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if (isRun) {
                                    ShopConfirmOrderVo vo = (ShopConfirmOrderVo) response;
                                    ShopConfirmOrderItemVo itemVo = vo.getContent();
                                    if (payType == PAY_TYPE_WX) {
                                        //微信支付
                                        if(itemVo.getWeixinMap()!=null){
                                            new WXpayUtil(ConfirmOrderActivity.this).sendWXPay(itemVo.getWeixinMap().getPrepayid());
                                        }else{
                                            ToastUtil.getToastMeg(getApplicationContext(),"微信支付服务器数据问题,请联系客服反馈错误");
                                        }
                                        setSharedPrefence();
                                        finish();
                                        EventBus.getDefault().post(new ShopCarCloseEvent());
                                    } else if (payType == PAY_TYPE_ALIPAY) {
                                        //支付宝支付
                                        new AlipayUtil(ConfirmOrderActivity.this, true).sendAlipay(itemVo.getAlipayVo());
                                        setSharedPrefence();
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // As with the other confirm requests, an error only shows a toast
                                // and leaves the order ready to submit again.
                                if (isRun) {
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                }
                            }
                        });
            }
        }
    }

    @OnClick(R.id.btnChooseCoupons)
    public void btnChooseCouponsOnClick() {
        if (shopOrderVo == null) {
            return;
        }
        // Joins the preview's cart ids with commas; ids 3 and 7 give "3,7,", and deleteCharAt then
        // drops the trailing comma to leave "3,7". This needs at least one row, since an empty
        // builder would make deleteCharAt receive -1 and throw.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < shopOrderVo.getContent().getShopCarts().size(); i++) {
            ShopCarList shopCarList = shopOrderVo.getContent().getShopCarts().get(i);
            builder.append(shopCarList.getCartId());
            builder.append(",");
        }
        builder.deleteCharAt(builder.length()-1);

        Intent intent = new Intent(getApplicationContext(), SelectedCouponActivity.class);
        intent.putExtra(INTENT_CAR_IDS, builder.toString());
        // The coupon screen's reply returns to onActivityResult under RESULT_COUPON, carrying
        // result_coupon_id and result_coupon_image.
        startActivityForResult(intent, RESULT_COUPON);
    }

    /**
     * Saves key_new_order as true and posts OrderDataChangeEvent. It is called after every confirm
     * reply that reaches a payment helper.
     */
    private void setSharedPrefence() {
        //标记有新订单,并通知订单数据变更
        SharedPreferencesUtil.save(getApplicationContext(), "key_new_order", true);
        EventBus.getDefault().post(new OrderDataChangeEvent());
    }

    private void setOrderData(int id){
        OrderDao orderDao=new OrderDao(getApplicationContext());
        OrderModel orderModel=new OrderModel();
        orderModel.setIsNew(id);
        orderDao.add(orderModel);
        EventBus.getDefault().post(new OrderDataChangeEvent());
    }

    private void loadInfo() {
        // Builds the request for the current mode with the same precedence as onCreate: presale
        // first, then group, then cart.
        Map<String, Object> params = new HashMap<>();
        String url;
        if (ispresell == INTENT_ISPRESELL) {//如果页面是预售商品结算页,传递的是商品id,数量,规格,
            params.put("productId", productId);
            params.put("qty", qty);
            params.put("productSpecId", productSpecId);
            url = "orderPresell/getVirtualOrderPresell.json";
        }else if(isGroup==INTENT_ISGROUP){
            params.put("groupBuyId",groupBuyId);
            params.put("qty",groupqty);
            params.put("specId",specId);
            params.put("userAddressId",groupBuyAddressId);
            url="groupBuy/toPay.json";
        } else {
            // The cart preview is priced with the current couponId, so reloading after a coupon is
            // picked or removed recalculates the totals.
            params.put("cartIdArrayJson", new Gson().toJson(carIds));
            params.put("userCouponId", couponId);
            url = "order/getVirtualOrder.json";
        }
        // The loading dialog is dismissed only inside the isRun-guarded callbacks.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "计算金额...");
        // Group previews use their own response type and binder. A failed group preview closes the
        // screen, while a failed cart or presale preview only shows a toast and keeps whatever was
        // bound before.
        if(isGroup==INTENT_ISGROUP){
            HttpEngine.getInstance(getApplicationContext()).requestShop(
                    url,
                    params,
                    VirtualGroupBuyOrderResponse.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                VirtualGroupBuyOrderResponse responseForVirtualGroupBuy=(VirtualGroupBuyOrderResponse)response;
                                virtualGroupBuyOrder = responseForVirtualGroupBuy.getContent();
                                bindDataForGroupBuying();
                                dialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                dialog.dismiss();
                                finish();
                            }
                        }
                    });
        }else {
            HttpEngine.getInstance(getApplicationContext()).requestShop(
                    url,
                    params,
                    ShopOrderVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                // A new reply replaces the whole preview, including any address
                                // set from the picker, so bindData then shows the reply's address.
                                shopOrderVo = (ShopOrderVo) response;
                                bindData();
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
    }

    private void bindDataForGroupBuying() {
        // Group orders show no coupon area and use the group bill panel in place of the regular
        // one.
        llCoupons.setVisibility(View.GONE);
        llGroupBillDetails.setVisibility(View.VISIBLE);
        llBillDetails.setVisibility(View.GONE);

        // Amounts appear as the server sends them, prefixed with a currency sign; nothing is
        // recomputed here.
        tvGroupOrderAllPrice.setText("¥" + virtualGroupBuyOrder.getProductTotalPrice());
        tvGroupOrderFreightTitle.setText("运费（团拼优惠政策）");
        tvGroupOrderFreight.setText("¥" + virtualGroupBuyOrder.getFreightPrice());
        tvGroupSBlishanMoney.setText("¥" + virtualGroupBuyOrder.getGroupCoupon());
        tvAllPriceForGroupBuying.setText("¥" + virtualGroupBuyOrder.getActualityPayTotal());

        tvTruePrice.setText("实付款: ￥" + virtualGroupBuyOrder.getActualityPayTotal());
        Log.e("实付款: ", virtualGroupBuyOrder.getActualityPayTotal()+"");
        ShopAddressList address = virtualGroupBuyOrder.getAddress();
        // The group address panel is made visible whether or not an address exists. The regular
        // panels start hidden, and the empty panel is shown only when the address is null.
        llGroupAddressLayout.setVisibility(View.VISIBLE);
        llAddressLayout.setVisibility(View.GONE);
        llNoAddressLayout.setVisibility(View.GONE);
        if (address == null) {
            llAddressLayout.setVisibility(View.GONE);
            llNoAddressLayout.setVisibility(View.VISIBLE);
        } else {
            llGroupAddressLayout.setVisibility(View.VISIBLE);
            if(isGroup==INTENT_ISGROUP){
                llGroupAddressLayout.setVisibility(View.VISIBLE);
            }else{
                llAddressLayout.setVisibility(View.VISIBLE);
            }
            tvReceiverNameForGroupBuy.setText("收件人:" + address.getReceiverName());
            tvReceiverPhoneForGroupBuy.setText(address.getReceiverPhone());
            tvReceiverAddressForGroupBuy.setText("收货地址: " + address.getProvinceName()
                            + address.getCityName()
                            + address.getTownName()
                            + address.getReceiverAddress()
            );
            ivChooseForGroupBuy.setVisibility(View.VISIBLE);
            ivChooseForGroupBuy.setImageResource(R.mipmap.shop_more);
        }


        // Unlike bindData, this always resets the choice to WeChat, then updates the marks and
        // attaches listeners that switch payType on tap.
        payType= PAY_TYPE_WX;

        changePayTypeStyle();

        //默认微信支付
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_TYPE_WX;
                changePayTypeStyle();
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_TYPE_ALIPAY;
                changePayTypeStyle();
            }
        });


        // Clears earlier rows so that a reload leaves exactly one row, the group product.
        llOrderClass.removeAllViews();
        ShopCarShopProduct shopProduct = virtualGroupBuyOrder.getShopProduct();
        Log.e("[shopProduct]",">>>>>>"+groupBuyId);
        ShopCarShopSpec shopSpec =virtualGroupBuyOrder.getShopSpec();


        View rootView = inflater.inflate(R.layout.layout_confirm_order_class_item, llOrderClass, false);
        rootView.setLayoutParams(shopLayoutParams);

        // The single row's holder is kept in viewHolder because the group submit reads its
        // remarks.
        viewHolder = new ShopCarViewHolder(rootView);
        viewHolder.tvWaresClass.setText(shopProduct.getCategoryName());
        ShopImageUtil.loadImageToSmall(getApplicationContext(), shopProduct.getImagePath(), viewHolder.ivWaresPicture);
        viewHolder.tvWaresName.setText(shopProduct.getProductName());
        viewHolder.tvWaresNorms.setText("规格:" + shopSpec.getSpecName());
        viewHolder.tvWaresAmount.setText(String.valueOf(virtualGroupBuyOrder.getQty()));
        viewHolder.tvWaresPrice.setText("￥" + shopSpec.getSpecMoneyPrice());
        // The subtotal is the quantity times the spec price in double arithmetic, passed through
        // MoneyUtil.rint before display; for example, 2 × 19.9 gives 39.8.
        viewHolder.tvWaresAllPrice.setText("小计:￥ "
                        + MoneyUtil.rint(virtualGroupBuyOrder.getQty() * shopSpec.getSpecMoneyPrice().doubleValue()));
        llOrderClass.addView(rootView);

    }

    private void bindData() {


        // Requires shopOrderVo to be set. It is called from the preview reply and from
        // onActivityResult after an address pick.
        ShopOrderItemVo shopOrderItemVo = shopOrderVo.getContent();

        tvTruePrice.setText("实付款: ￥" + shopOrderItemVo.getActualityPayTotal());

        ShopAddressList address = shopOrderItemVo.getAddress();
        // Hides the group panel, then shows either the empty panel or, when an address is present,
        // the regular address panel.
        llGroupAddressLayout.setVisibility(View.GONE);
        if (address == null) {
            llAddressLayout.setVisibility(View.GONE);
            llNoAddressLayout.setVisibility(View.VISIBLE);
        } else {
            llNoAddressLayout.setVisibility(View.GONE);
            if(isGroup==INTENT_ISGROUP){
                llGroupAddressLayout.setVisibility(View.VISIBLE);
            }else{
                llAddressLayout.setVisibility(View.VISIBLE);
            }



            tvReceiverName.setText("收件人:" + address.getReceiverName());
            tvReceiverPhone.setText(address.getReceiverPhone());
            // The full address is the province, city, town and street fields joined without
            // separators after the label.
            tvReceiverAddress.setText("收货地址: " + address.getProvinceName()
                            + address.getCityName()
                            + address.getTownName()
                            + address.getReceiverAddress()
            );
            // The shop_more image appears next to the address only when an address is present.
            ivChoose.setVisibility(View.VISIBLE);
            ivChoose.setImageResource(R.mipmap.shop_more);
        }
        // A nonzero payType survives a rebind after a coupon or address change, so the user's
        // earlier pick is kept.
        if (payType == 0) {
            payType = PAY_TYPE_WX;
        }
        // Shows the mark for the current choice. The listeners set below replace any set by an
        // earlier bind, so each tap runs exactly one handler.
        changePayTypeStyle();


        //支付请求类型 1.支付宝 2 微信

        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_TYPE_WX;
                changePayTypeStyle();
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_TYPE_ALIPAY;
                changePayTypeStyle();
            }
        });


        List<ShopCarList> shopCarts = shopOrderItemVo.getShopCarts();
        // Rows are rebuilt from scratch on every bind, so a reload or an address change does not
        // stack duplicate rows.
        llOrderClass.removeAllViews();
        //多个产品时,循环绑定数据
        for (int i = 0; i < shopCarts.size(); i++) {
            ShopCarList shopCarList = shopCarts.get(i);
            ShopCarShopProduct shopProduct = shopCarList.getShopProduct();
            ShopCarShopSpec shopSpec = shopCarList.getShopSpec();


            View rootView = inflater.inflate(R.layout.layout_confirm_order_class_item, llOrderClass, false);
            rootView.setLayoutParams(shopLayoutParams);

            // Overwritten for each row. After the loop it holds the last row; a cart order's
            // submit reads the remarks of all the rows.
            viewHolder = new ShopCarViewHolder(rootView);
            viewHolder.tvWaresClass.setText(shopProduct.getCategoryName());
            ShopImageUtil.loadImageToSmall(getApplicationContext(), shopProduct.getImagePath(), viewHolder.ivWaresPicture);
            viewHolder.tvWaresName.setText(shopCarList.getShopProduct().getProductName());
            viewHolder.tvWaresNorms.setText("规格:" + shopSpec.getSpecName());
            viewHolder.tvWaresAmount.setText(String.valueOf(shopCarList.getQty()));
            viewHolder.tvWaresPrice.setText("￥" + shopSpec.getSpecMoneyPrice());
            viewHolder.tvWaresAllPrice.setText("小计:￥ "
                            + MoneyUtil.rint(shopCarList.getQty() * shopSpec.getSpecMoneyPrice().doubleValue()));
            llOrderClass.addView(rootView);
        }

        //优惠券: 预售商品无优惠券; 未选优惠券显示选择按钮; 已选则显示优惠券图片,长按可删除

        if (ispresell == INTENT_ISPRESELL) {
            // Presale hides the whole coupon area.
            llCoupons.setVisibility(View.GONE);
        } else {
            // A couponId of 0 shows the prompt and choose button. Any other id shows the coupon
            // image instead, and a long press on it asks whether to remove the coupon.
            if (couponId == 0) {
                tvCoupons.setVisibility(View.VISIBLE);
                btnChooseCoupons.setVisibility(View.VISIBLE);
                ivCoupon.setVisibility(View.GONE);
            } else {
                tvCoupons.setVisibility(View.GONE);
                btnChooseCoupons.setVisibility(View.GONE);
                ivCoupon.setVisibility(View.VISIBLE);
                ShopImageUtil.loadImageToMedium(getApplicationContext(), couponImagePath, ivCoupon);
                // After confirmation, the long press resets the coupon and fetches a new preview
                // priced without it. Returning true consumes the long press.
                ivCoupon.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DialogUtil.showSingleOptionDialog(ConfirmOrderActivity.this,
                                "是否删除", new DialogUtil.OnPositiveListener() {
                                    @Override
                                    public void onPositiveClick(AlertView alertView) {
                                        couponId = 0;
                                        couponImagePath = "";
                                        loadInfo();
                                    }
                                });
                        return true;
                    }
                });
            }
        }

        // The (int) cast drops any fraction from the free-shipping threshold in the title; for
        // example, 99.5 would show as 99.
        int howManyFullShipping = (int) shopOrderVo.getContent().getHowManyFullShipping();
        tvOrderFreightTitle.setText("运费(满" + howManyFullShipping + "包邮)");
        if(isGroup==INTENT_ISGROUP){
            llGroupBillDetails.setVisibility(View.VISIBLE);
            llBillDetails.setVisibility(View.GONE);
        }else{
            llGroupBillDetails.setVisibility(View.GONE);
            llBillDetails.setVisibility(View.VISIBLE);
        }

        // Each bill line copies one server total as sent, with no arithmetic done here.
        tvOrderAllPrice.setText("￥" + shopOrderItemVo.getProductTotalPrice());
        tvOrderFreight.setText("￥" + shopOrderItemVo.getFreightPrice());
        tvCouponMoney.setText("￥" + shopOrderItemVo.getPreferentialTotal());
        tvUserMoney.setText("￥" + shopOrderItemVo.getAccountPayTotal());
        tvAllPrice.setText("￥" + shopOrderItemVo.getActualityPayTotal());
    }

    /**
     * Holder of the most recently bound row. The presale and group submits read its remarks field,
     * while the cart submit uses cartRemarks instead.
     */
    private ShopCarViewHolder viewHolder;

    /**
     * The remarks typed in the cart rows, one line each and empty ones left out, for the order's
     * single description.
     */
    private String cartRemarks() {
        StringBuilder remarks = new StringBuilder();
        for (int i = 0; i < llOrderClass.getChildCount(); i++) {
            // Every child of llOrderClass is inflated from layout_confirm_order_class_item, so
            // each one has a remarks EditText to read.
            String remark = ((EditText) llOrderClass.getChildAt(i).findViewById(R.id.remarks)).getText().toString();
            if (!remark.isEmpty()) {
                // The newline goes before every remark except the first. For example, rows with
                // "fast", "" and "gift" give "fast\ngift".
                remarks.append(remarks.length() > 0 ? "\n" : "").append(remark);
            }
        }
        return remarks.toString();
    }
    private static final int PAY_TYPE_WX = 2;
    private static final int PAY_TYPE_ALIPAY = 1;

    /**
     * Hides both marks, then shows the one matching payType. Any value other than the two codes,
     * such as 0, leaves both hidden.
     */
    private void changePayTypeStyle() {
        ivAplipayChoose.setVisibility(View.GONE);
        ivWeChatChose.setVisibility(View.GONE);

        switch (payType) {
            case PAY_TYPE_ALIPAY:
                ivAplipayChoose.setVisibility(View.VISIBLE);
                break;
            case PAY_TYPE_WX:
                ivWeChatChose.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Holds one order row's views. The constructor binds them from that row's inflated view, so
     * each row gets its own holder and its own remarks field.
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
        @Bind(R.id.remarks)
        EditText remarks;

        ShopCarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
