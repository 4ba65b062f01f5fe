/*
 * Shows one group-buy offer and lets the user start, join, leave, dissolve, settle or pay for it.
 * onCreate binds the views and starts a load through the refresh listener. addatad picks one of
 * two server endpoints from the intent mode and stores the returned content, address, tag and
 * order id in fields. bindInfo then rebuilds every dynamic part of the screen from that shared
 * state. Click handlers read the same fields (groupBuyId, productSpecId, shopNumber, tag, oderId,
 * address) to call further group-buy endpoints or to open the order, payment, profile and detail
 * screens. The isRun flag, cleared in onDestroy, lets several network callbacks skip view work
 * once the activity is gone.
 */
package com.garritia.youchi.activity.shop.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.VideoPlayerActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.activity.shop.details.ShopAreaDetalisActivity;
import com.garritia.youchi.activity.shop.details.ShopOrderActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.adapter.recyclerView.shop.detalis.ShopDetailProductVerifyAdapter;
import com.garritia.youchi.adapter.viewpager.shop.ShopDetailPictureAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.ui.viewpager.DetailesViewPager;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.pay.AlipayUtil;
import com.garritia.youchi.utils.pay.WXpayUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.enumModel.GroupShopStateEnum;
import com.garritia.youchi.vo.event.ChangeGroupEvent;
import com.garritia.youchi.vo.event.MainShopOrderListLoadEvent;
import com.garritia.youchi.vo.model.TAppUser;
import com.garritia.youchi.vo.model.group.ShopGroupBuySubs;
import com.garritia.youchi.vo.model.group.ShopP;
import com.garritia.youchi.vo.model.group.ShopProduct;
import com.garritia.youchi.vo.model.group.ShopProductStrategy;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopNowItPayVo;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopProductVerify;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.garritia.youchi.vo.shop.group.GroupDissolution;
import com.garritia.youchi.vo.shop.group.GroupKickOne;
import com.garritia.youchi.vo.shop.group.GroupPressMoney;
import com.garritia.youchi.vo.shop.group.GroupStartNowContentVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowVo;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The caller picks the mode with the INTENT_TYPE_ISWRITEADRESS extra and must also supply the id
 * extra that mode needs, or addatad throws before any request is sent.
 */
public class ShopGroupDetailsActivity extends BaseActivity {
    /**
     * Mode values for the INTENT_TYPE_ISWRITEADRESS extra. Value 1 opens an existing group buy by
     * INTENT_GROUP_ID; value 2 opens a product by INTENT_PRODUCT_ID and shows the start-group
     * button. Some methods test for 1 and others for 2, so callers should pass exactly one of
     * these two values.
     */
    public static final int INTENT_ISWRITEADRESS = 1;
    public static final int INTENT_ISNOTWRITEADRESS = 2;
    /**
     * Extra keys. addatad reads the mode key and then, depending on the mode, either the group id
     * or the product id.
     */
    public static final String INTENT_TYPE_ISWRITEADRESS = "intent_iswriteadress";
    public static final String INTENT_PRODUCT_ID = "intent_product_id";
    public static final String INTENT_GROUP_ID = "intent_group_id";
    public static final String INTENT_ADDRESS = "intent_address";
    /**
     * Group-buy id, read from the intent in mode 1. It is sent as groupBuyId by the join, leave,
     * dissolve, invite, avatar-kick and order actions.
     */
    private int groupBuyId;
    /**
     * Last response wrapper from the details or join request. Its content is copied into
     * groupStartNowVo, which every bind method reads.
     */
    private GroupStartNowContentVo vo;
    /**
     * Current group-buy or product details. It is null until the first successful load, so the
     * click handlers that read it assume a load has already finished.
     */
    private GroupStartNowVo groupStartNowVo;
    /**
     * Shipping address from the response. bindInfo prints it in mode 1, and its id is passed to
     * ConfirmOrderActivity by every settle path, so it must be non-null whenever those paths run.
     */
    private ShopAddressList address;
    /**
     * Discount tiers, reassigned on each groupStrategy call from whichever source the mode uses.
     */
    private List<ShopProductStrategy> shopProductStrategys;
    /**
     * Product name saved by bindInfo in both modes. It is used later as the title of the video
     * player screen.
     */
    private String shopname;
    private int alreadyJoinNumber;

    private LayoutInflater inflater;
    /**
     * Order-state number from the response, compared against GroupShopStateEnum values to choose
     * button labels and what the settle buttons do. Only addatad assigns it, so a join response
     * does not change it.
     */
    private int tag;
    private int specId;   //规格ID
    @Bind(R.id.groupdetailsswip)
    SwipeRefreshAndLoadLayout groupdetailsswip;
    @Bind(R.id.ivNumberSUB)
    ImageView ivNumberSUB;
    @Bind(R.id.ivNumberADD)
    ImageView ivNumberADD;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDiscountTop)
    TextView tvDiscountTop;
    @Bind(R.id.tvNowDiscount)
    TextView tvNowDiscount;
    @Bind(R.id.tvClassDiscount)
    TextView tvClassDiscount;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.tvIsPayLack)
    TextView tvIsPayLack;
    @Bind(R.id.llPointLayout)
    LinearLayout llPointLayout;
    @Bind(R.id.vpPicturePager)
    DetailesViewPager vpPicturePager;
    @Bind(R.id.rvProductVerify)
    RecyclerView rvProductVerify;
    @Bind(R.id.tvStartPeopleName)
    TextView tvStartPeopleName;
    @Bind(R.id.tvGroupShopName)
    TextView tvGroupShopName;
    @Bind(R.id.tLackMan)
    TextView tLackMan;
    @Bind(R.id.ivStartPeoplePhoto)
    ImageView ivStartPeoplePhoto;
    @Bind(R.id.llProductVerifyLayout)
    LinearLayout llProductVerifyLayout;
    @Bind(R.id.llShopSpecsLayout)
    LinearLayout llShopSpecsLayout;
    @Bind(R.id.llDetailsInfoLayout)
    LinearLayout llDetailsInfoLayout;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.llOtherAccountsInfo)
    LinearLayout llOtherAccountsInfo;
    @Bind(R.id.llIsNotPayGongLueLayout)
    LinearLayout llIsNotPayGongLueLayout;
    @Bind(R.id.llIsPayUserLayout)
    LinearLayout llIsPayUserLayout;
    @Bind(R.id.cvStartUserInfo)
    CardView cvStartUserInfo;
    @Bind(R.id.tvLackToDiscount)
    TextView tvLackToDiscount;
    @Bind(R.id.llStrategy)
    LinearLayout llStrategy;
    @Bind(R.id.tvStartQty)
    TextView tvStartQty;
    @Bind(R.id.tvInvolveQty)
    TextView tvInvolveQty;
    @Bind(R.id.btnNowGroupAccount)
    Button btnNowGroupAccount;
    @Bind(R.id.llBTN)
    LinearLayout llBTN;
    @Bind(R.id.btnNowGroup)
    Button btnNowGroup;
    @Bind(R.id.llNoAddressLayout)
    LinearLayout llNoAddressLayout;
    @Bind(R.id.btnInvite)
    Button btnInvite;
    @Bind(R.id.ibDismissGroup)
    Button ibDismissGroup;
    @Bind(R.id.dizhicard)
    CardView dizhicard;
    @Bind(R.id.llNumberGroup)
    LinearLayout llNumberGroup;
    @Bind(R.id.ibCancelGroup)
    Button ibCancelGroup;
    @Bind(R.id.btnJoinGroup)
    Button btnJoinGroup;
    @Bind(R.id.btnIsPayNowGroupAccount)
    Button btnIsPayNowGroupAccount;
    @Bind(R.id.detailsback)
    ImageView detailsback;
    @Bind(R.id.gl_details)
    TextView gl_details;
    /**
     * Shared by the first load in onCreate and by pull-to-refresh, so both go through the same
     * spinner-then-load path.
     */
    private GroupRefreshListener groupRefreshListener;
    /**
     * Mode read from the intent in addatad. Nearly every bind method and several click handlers
     * branch on it.
     */
    private int isWriteAddreass;
    //    规格的索引
    private int shopSpecsIndex = 0;

    /**
     * Quantity chosen with the plus and minus buttons; the minus button keeps it at 1 or more. It
     * is sent as qty when starting or joining a group and as intent_group_qty to
     * ConfirmOrderActivity.
     */
    private int shopNumber = 1;
    /**
     * Set in pictureDetails. A null or empty value hides the play button on the first detail
     * image, and the click handler reads the field when tapped.
     */
    private String videoPath;
    //    正在展示的图片索引
    private int correntPointPosition = 0;
    @Bind(R.id.llInvolveMan)
    LinearLayout llInvolveMan;
    @Bind(R.id.btnCanNotAccount)
    Button btnCanNotAccount;
    @Bind(R.id.btnStartPeopleIsNotPay)
    Button btnStartPeopleIsNotPay;
    @Bind(R.id.videocard)
    LinearLayout vidrocard;
    @Bind(R.id.viewpagerlayout)
    RelativeLayout viewpagerlayout;


    /**
     * Endpoint path chosen by addatad from the mode and used for that request.
     */
    String url;
    /**
     * Choice dialog opened by tapping a member avatar in showGroupMembers. It is kept in a field
     * so that setCancelable can be called on it after it is created.
     */
    private  AlertView pictureOperationDialog;
    /**
     * Cleared in onDestroy. Guarded callbacks skip all view work once it is false.
     */
    private boolean isRun = true;
    /**
     * Spec id sent to the server and to ConfirmOrderActivity. bindShopSpecsData resets it to the
     * spec at shopSpecsIndex on every rebuild, so it always follows the visible tick.
     */
    private int productSpecId;
    /**
     * Product id, read from the intent in mode 2 and sent when starting a group buy.
     */
    private int productId;
    /**
     * Quantity value of the selected spec, stored by bindShopSpecsData each time the spec rows are
     * rebuilt.
     */
    private int specsNumber;
    /**
     * Order id from the last full load. The paid-order and view-order paths open ShopOrderActivity
     * with it.
     */
    private int oderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_group_details);
        // Views must be bound before addatad runs, because it resizes viewpagerlayout and
        // configures rvProductVerify.
        ButterKnife.bind(this);
        addatad();
        groupRefreshListener = new GroupRefreshListener();
        // Starts a load with the refresh spinner showing. setRefreshing(false) is called in
        // the success and error callbacks.
        groupRefreshListener.onRefresh();
        groupdetailsswip.setOnRefreshListener(groupRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(groupdetailsswip);

    }

    /**
     * Reads the mode and id from the intent, sizes the cover pager, prepares the verify grid and
     * requests the details. It runs on the first load and again on every pull-to-refresh, so all
     * of these steps repeat each time.
     */
    private void addatad() {
        // The intent must carry extras. Bundle.getInt returns 0 when the mode key is absent, and 0
        // selects the product branch below.
        isWriteAddreass = getIntent().getExtras().getInt(INTENT_TYPE_ISWRITEADRESS);
        if (isWriteAddreass == INTENT_ISWRITEADRESS) {
            url = "groupBuy/getOneGroupBuyDetails.json";
            // -1 is the sentinel default. A missing id aborts with a RuntimeException instead of
            // sending a request with no id; the same rule applies to the product id below.
            groupBuyId = getIntent().getExtras().getInt(INTENT_GROUP_ID, -1);
            if (groupBuyId == -1) {
                throw new RuntimeException("没有传递团拼id");
            }
        }else {
            url="groupBuy/getOneGroupBuyProductDetails.json";
            productId=getIntent().getExtras().getInt(INTENT_PRODUCT_ID, -1);
            if (productId == -1) {
                throw new RuntimeException("没有传递商品id");
            }
        }

        // Sets the pager container to a 4:3 box based on the screen width. The integer division
        // runs first, so a 1080-pixel screen gives 1080 / 4 = 270, then 270 × 3 = 810 pixels. The
        // params object is changed in place, so the new height takes effect at the next layout
        // pass.
        ViewGroup.LayoutParams appBarLayoutParams = viewpagerlayout.getLayoutParams();
        appBarLayoutParams.height = ScreenUtil.getScreenWidth(getApplicationContext()) / 4 * 3;
        //        规格提供的评语
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rvProductVerify.setLayoutManager(layoutManager);
        rvProductVerify.setHasFixedSize(true);
        // The request carries only the id that matches the mode: groupBuyId for an existing group
        // buy, productId for a product.
        Map<String, Object> params = new HashMap<>();
        if (isWriteAddreass==INTENT_ISWRITEADRESS){
            params.put("groupBuyId",groupBuyId);
        }else {
            params.put("productId",productId);
        }
        // Loading dialog for this request. Each branch of both callbacks that passes the isRun
        // check dismisses it.
        final AlertView dialog = DialogUtil.showLoadingDialog(ShopGroupDetailsActivity.this, "正在加载数据,请等待...");
        HttpEngine.getInstance(getApplicationContext()).requestShop(url, params, GroupStartNowContentVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // Once the activity has been destroyed, everything is skipped, including stopping
                // the spinner and closing the dialog.
                if (isRun) {
                    groupdetailsswip.setRefreshing(false);
                    vo = (GroupStartNowContentVo) response;
                    // A null wrapper or null content is treated as no data. A toast appears and
                    // the screen keeps whatever it showed before.
                    if (vo == null || vo.getContent() == null) {
                        ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                        dialog.dismiss();
                    } else {
                        groupStartNowVo = vo.getContent();
                        address = groupStartNowVo.getShopUserAddress();
                        // tag must be stored before bindInfo runs, because bindInfo compares it
                        // against the state constants to label the account button and choose the
                        // visible buttons.
                        tag = groupStartNowVo.getTag();
                        Log.e("GETGETGETTTTTTTTTT",tag+"___");
                        oderId = groupStartNowVo.getOrderId();
                        bindInfo();
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    // On failure the spinner stops and the server error is shown. The previous
                    // content stays on screen.
                    groupdetailsswip.setRefreshing(false);
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    LogUtils.e(error);
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; all other items go to the superclass.
        boolean result;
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
        // Cleared before super.onDestroy, so callbacks that arrive later see false and leave the
        // views alone.
        this.isRun = false;
        super.onDestroy();
    }
    //返回
    @OnClick(R.id.detailsback)
    public void gotobcak(){
        finish();
    }
    //参与者退出团拼
    @OnClick(R.id.ibCancelGroup)
    public void ibCancelGroupOnClick(){
        DialogUtil.showSingleOptionDialog(this, "退出团拼", "你确定你要退出这个团拼吗", "确定", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick(AlertView alertView) {
                Map<String, Object> parm = new HashMap<>();
                parm.put("groupBuyId",groupBuyId);
                HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/cancelGroupBuy.json", parm, GroupDissolution.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        EventBus.getDefault().post(new ChangeGroupEvent(groupBuyId));
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                    }
                });
            }
        }, "取消", new DialogUtil.OnCancelListener() {
            @Override
            public void onCancelClick(AlertView alertView) {

            }
        });
    }

    //    发起者解散团拼
    @OnClick(R.id.ibDismissGroup)
    public void ibDismissGroupOnClick() {
        DialogUtil.showSingleOptionDialog(this, "解散团拼", "你确定你要解散这个团拼吗", "确定", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick(AlertView alertView) {
                Map<String, Object> parm = new HashMap<>();
//                拿到groupbuying端ID
                parm.put("groupBuyId",groupBuyId);
                HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/dissolveGroupBuy.json", parm, GroupDissolution.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        EventBus.getDefault().post(new ChangeGroupEvent(groupBuyId));
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                    }
                });
            }
        }, "取消", new DialogUtil.OnCancelListener() {
            @Override
            public void onCancelClick(AlertView alertView) {

            }
        });
    }

    /*
    数量--
     */
    @OnClick(R.id.ivNumberSUB)
    public void ivNumberSUBOnClick() {
        if (shopNumber <= 1) {
            shopNumber = 1;
        } else {
            shopNumber--;
        }
        changeShopNumberData();
    }
    /**
     * 改变数量之后,重新加载数量相关的数据
     */
    private void changeShopNumberData() {
        tvNumber.setText(String.valueOf(shopNumber));
        bindShopSpecsData();
    }
    /*
    数量++
     */
    @OnClick(R.id.ivNumberADD)
    public void ivNumberADDOnClick() {
        shopNumber++;
        changeShopNumberData();
    }


    //    点击跳转到区域详情页面
    @OnClick(R.id.llAreaLayout)
    public void llAreaLayoutOnClick() {
        Intent intent = new Intent(getApplicationContext(), ShopAreaDetalisActivity.class);
        intent.putExtra("intent_type_vo", ShopAreaDetalisActivity.INTENT_GROUP);
        intent.putExtra("intent_group_start_now_vo", groupStartNowVo);
        if (isWriteAddreass==INTENT_ISWRITEADRESS){
            intent.putExtra(INTENT_TYPE_ISWRITEADRESS,INTENT_ISWRITEADRESS);
        }
        startActivity(intent);
    }
    /*
    跳转服务评论
     */
    @OnClick(R.id.llCommentLayout)
    public void llCommentLayoutOnClick() {
        ToastUtil.getToastMeg(getApplicationContext(), "此商品暂无评论");


    }
    @OnClick(R.id.gl_details)
    public void gl_detailsOnClick(){
        Intent intent=new Intent(this,CommonWebActivity.class);
        intent.putExtra("intent_key_url","https://guide.example/group-buy-strategy");
        startActivity(intent);
    }
    /*
    立即开团
     */
    @OnClick(R.id.btnNowGroup)
    public void btnNowGroupOnClick() {
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在提交数据,请等待...");
        Map<String , Object> params=new HashMap<>();
        params.put("productId",productId);
        params.put("productSpecId",productSpecId);
        params.put("qty",shopNumber);
        HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/sponsorGroupBuy.json", params, ShopProduct.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    ShopProduct shopProduct = (ShopProduct) response;
                    if (shopProduct != null && shopProduct.getContent() != null) {
                        ShopP shopP = shopProduct.getContent();
                        Intent intent = new Intent(getApplicationContext(), GroupConfirmAddressActivity.class);
                        intent.putExtra("intent_product_id", productId);
                        // The tier list is passed as a Serializable extra. The cast succeeds only
                        // if the runtime list type implements Serializable; otherwise it throws
                        // ClassCastException.
                        intent.putExtra("INTENT_SHOPPRODUCTSTRATEGY", (Serializable) shopP.getShopProductStrategys());
                        intent.putExtra("productSpecId",productSpecId);
                        startActivity(intent);
                        dialog.dismiss();
                        Log.e("productSpecId",""+productSpecId);
                    } else {
                        ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error path: shows the server message and closes the loading dialog.
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                LogUtils.e(error);
                dialog.dismiss();

            }
        });


    }

    @OnClick(R.id.btnInvite)
    public void btnInviteOnClick() {
        Intent intent = new Intent(getApplicationContext(), GroupScanActivity.class);
        intent.putExtra("intent_group_id", groupBuyId);
        Log.e("groupBuyId", "" + groupBuyId);
        startActivity(intent);
    }

    @OnClick(R.id.btnNowGroupAccount)
    public void btnNowGroupAccountOnClick() {
        if (!groupStartNowVo.isEnough()) {
            ToastUtil.getToastMeg(getApplicationContext(), "该团拼未达到最低开团人数");
        } else {
            Log.e("getAccounttag ______", tag + "");
            if (tag == GroupShopStateEnum.提交過訂單并已支付.getNumber()) {
                Intent intent = new Intent(getApplicationContext(), ShopOrderActivity.class);
                intent.putExtra("intent_order_id", oderId);
                Log.e("if tag==5_______", tag + "");
                startActivity(intent);
            } else if (tag == GroupShopStateEnum.提交過訂單并未支付.getNumber()) {
                payItNow();
                Log.e("if tag ==4_______", tag + "");
            } else if (tag == GroupShopStateEnum.未提交過訂單.getNumber() || tag==GroupShopStateEnum.发起结算中.getNumber()) {
                Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                intent.putExtra("intent_type_group", ConfirmOrderActivity.INTENT_ISGROUP);
                intent.putExtra("intent_key_group_buying_id", groupBuyId);
                intent.putExtra("intent_group_qty",shopNumber);
                intent.putExtra("intent_key_spec_id",productSpecId);
                Log.e("tag ==2 or3________", tag + "________");
                intent.putExtra("intent_group_tag",tag);
                // address must be non-null here. Its id is passed under the group-buying user
                // address key, next to the group id, quantity, spec id and tag.
                intent.putExtra("intnet_key_group_buying_user_address", address.getUserAddressId());
                startActivity(intent);
                // This screen closes once the order screen starts, so Back from there does not
                // return here.
                finish();
            } else if (tag == GroupShopStateEnum.未发起结算.getNumber()) {
                // Only the sponsor can move a group that has not started settlement into the order
                // screen. For other users this branch does nothing.
                if (groupStartNowVo.isSponsor()){
                    Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                    intent.putExtra("intent_type_group", ConfirmOrderActivity.INTENT_ISGROUP);
                    intent.putExtra("intent_key_group_buying_id", groupBuyId);
                    intent.putExtra("intent_group_qty",shopNumber);
                    intent.putExtra("intent_key_spec_id",productSpecId);
                    Log.e("SPECID________",tag+"_jjj_______");
                    intent.putExtra("intent_group_tag",tag);
                    intent.putExtra("intnet_key_group_buying_user_address", address.getUserAddressId());
                    startActivity(intent);
                    finish();
                }
            }
        }

    }

    /**
     * Rebuilds the screen from groupStartNowVo, tag and address. Mode 1 reads product data through
     * getShopProduct() and shows the sponsor card, settlement rows, tier progress and receiver
     * address. Any other mode reads the same data from the top level and shows the quantity picker
     * and start button. The shared tail then fills price, members, tiers, verify badges, specs and
     * detail images. It runs again after a join and after a kick.
     */
    private void bindInfo() {

        // Cover pager and dots come first. showPictureListPager also decides whether the video
        // card is visible.
        showPictureListPager();
        tvStartQty.setText("" + groupStartNowVo.getSponsorCount());
        tvInvolveQty.setText("" + groupStartNowVo.getJoinCount());
        // Relabels the account button for the two order states. Other states keep the label from
        // the layout or from an earlier bind.
        if (tag == GroupShopStateEnum.提交過訂單并已支付.getNumber()) {
            btnNowGroupAccount.setText("查看订单");
        } else if (tag == GroupShopStateEnum.提交過訂單并未支付.getNumber()) {
            btnNowGroupAccount.setText("立即支付");
            int orderLId = groupStartNowVo.getOrderId();
            Log.e("ddddddddddd",orderLId + "————————————");
        }

//        显示是不是团拼的界面   区别在于参与人数的显示部分
        if (isWriteAddreass == INTENT_ISWRITEADRESS) {
            toolbarTitle.setText(groupStartNowVo.getShopProduct().getProductName() + "详情");
            shopname = groupStartNowVo.getShopProduct().getProductName();
            tvName.setText(groupStartNowVo.getShopProduct().getProductName());
            tvDescription.setText(groupStartNowVo.getShopProduct().getDesc());
            // The discount is a fraction. Math.round(d * 100) / 10.0 turns it into the one-decimal
            // figure shown before 折, so 0.85 gives 85 and then 8.5.
            tvDiscountTop.setText(Math.round(groupStartNowVo.getNowProductStrategy().getDiscount() * 100) / 10.0 + "折");
            llBTN.setVisibility(View.VISIBLE);
            btnNowGroup.setVisibility(View.GONE);
            // Settlement rows are built only in mode 1 and need a non-null member list.
            showJoinGroupUser();
            // isJoin, isSponsor, isPay and the group status decide which buttons appear. Each
            // branch sets only the views it names. Views a branch does not touch keep the
            // visibility they had from the layout or from an earlier bind.
            if (groupStartNowVo.isJoin()) {
                if (groupStartNowVo.isSponsor()) {
                    ibDismissGroup.setVisibility(View.VISIBLE);
                    ibCancelGroup.setVisibility(View.GONE);
                } else {
                    ibDismissGroup.setVisibility(View.GONE);
                    ibCancelGroup.setVisibility(View.VISIBLE);
                    // A non-sponsor member whose group is in the settling status sees the
                    // settled-users block with the settle label.
                    if (groupStartNowVo.getStatus() == GroupShopStateEnum.发起结算中.getNumber()) {
                        btnIsPayNowGroupAccount.setText("结算");
                        llIsPayUserLayout.setVisibility(View.VISIBLE);
                        llIsNotPayGongLueLayout.setVisibility(View.GONE);
                    }
                }

                // A member who has paid sees the unpaid-count line, the order button and the
                // settled-users block instead of the guide block.
                if (groupStartNowVo.isPay()) {
                    tvIsPayLack.setVisibility(View.VISIBLE);
                    btnIsPayNowGroupAccount.setVisibility(View.VISIBLE);
                    llIsPayUserLayout.setVisibility(View.VISIBLE);
                    llIsNotPayGongLueLayout.setVisibility(View.GONE);
                } else {
                    llIsPayUserLayout.setVisibility(View.GONE);
                    llIsNotPayGongLueLayout.setVisibility(View.VISIBLE);
                    // An unpaid sponsor gets the account button, or btnCanNotAccount when tag
                    // equals the finished-group constant.
                    if (groupStartNowVo.isSponsor()) {
                        if (tag == GroupShopStateEnum.团拼已经完成.getNumber()) {
                            btnCanNotAccount.setVisibility(View.VISIBLE);
                        } else {
                            btnNowGroupAccount.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unpaid non-sponsor sees btnStartPeopleIsNotPay while settlement has
                        // not started. In the settling status they get the account button labelled
                        // 结算, unless tag equals the finished-group constant.
                        if (groupStartNowVo.getStatus() == GroupShopStateEnum.未发起结算.getNumber()) {
                            btnStartPeopleIsNotPay.setVisibility(View.VISIBLE);
                            btnNowGroupAccount.setVisibility(View.GONE);
                            btnJoinGroup.setVisibility(View.GONE);
                        } else if (groupStartNowVo.getStatus() == GroupShopStateEnum.发起结算中.getNumber()) {
                            if (tag == GroupShopStateEnum.团拼已经完成.getNumber()) {
                                btnCanNotAccount.setVisibility(View.VISIBLE);
                            } else {
                                btnNowGroupAccount.setVisibility(View.VISIBLE);
                                btnNowGroupAccount.setText("结算");
                            }
                            btnStartPeopleIsNotPay.setVisibility(View.GONE);
                            btnJoinGroup.setVisibility(View.GONE);
                        }
                    }
                    // An existing unpaid order overrides the label set above.
                    // btnNowGroupAccountOnClick calls payItNow for this same tag.
                    if (tag== GroupShopStateEnum.提交過訂單并未支付.getNumber()){
                        btnNowGroupAccount.setText("立即支付");
                    }
                    btnInvite.setVisibility(View.VISIBLE);
                }
            } else {
                // A user who has not joined gets the join and invite buttons, and the account
                // button is hidden.
                btnJoinGroup.setVisibility(View.VISIBLE);
                btnInvite.setVisibility(View.VISIBLE);
                btnNowGroupAccount.setVisibility(View.GONE);
            }
            llNoAddressLayout.setVisibility(View.VISIBLE);
            llNumberGroup.setVisibility(View.GONE);
            cvStartUserInfo.setVisibility(View.VISIBLE);
//            加载用户头像和信息
            TAppUser appUser = groupStartNowVo.getAppUser();
            ImageUtil.loadImageToMedium(getApplicationContext(), appUser.getImagePath(), ivStartPeoplePhoto);
//            发起人名字
            tvStartPeopleName.setText(appUser.getNickName());
//              商品简单描述
            tvGroupShopName.setText("" + groupStartNowVo.getShopProduct().getProductName());
            // With no next tier the group is already at its best discount, and the missing-people
            // text is blanked.
            if (groupStartNowVo.getNextProductStrategy() == null) {
                tvLackToDiscount.setText("已达到最大折扣");
                tLackMan.setText(" ");
            } else {
                tvLackToDiscount.setText("距离" + Math.round(groupStartNowVo.getNextProductStrategy().getDiscount() * 100) / 10.0 + "折还差");
                // People still needed equals the next tier's lower bound minus the current
                // joiners. For a next tier starting at 10 with 7 joined, this shows 3人.
                int lackNumber = groupStartNowVo.getNextProductStrategy().getGteCount() - groupStartNowVo.getJoinCount();
                tLackMan.setText(lackNumber + "人");
            }
//            显示当前的折扣
            tvNowDiscount.setText(Math.round(groupStartNowVo.getNowProductStrategy().getDiscount() * 100) / 10.0 + "折");
//            显示当前是第几阶段
            tvClassDiscount.setText("/第" + groupStartNowVo.getNowProductStrategy().getStrategyName());
//        收件人信息
            tvReceiverName.setText("收件人:" + address.getReceiverName());
            tvReceiverPhone.setText(address.getReceiverPhone());

            // Province, city, town and street are joined with no separator between them.
            tvReceiverAddress.setText("收货地址: " + address.getProvinceName() + address.getCityName() + address.getTownName() + address.getReceiverAddress());
//            显示多少人尚未支付货款
            if (groupStartNowVo.getNoPayCount() <= 0) {
                tvIsPayLack.setText("所有人已结算");
            } else {
                tvIsPayLack.setText("还差" + groupStartNowVo.getNoPayCount() + "人尚未结算");
            }
            // Sponsors and paid members get the view-order label, which matches
            // btnIsPayNowGroupAccountOnClick opening the order in exactly those two cases.
            if (groupStartNowVo.isSponsor()) {
                btnIsPayNowGroupAccount.setText("查看订单");
            } else if (groupStartNowVo.isPay()) {
                btnIsPayNowGroupAccount.setText("查看订单");
            } else {
                btnIsPayNowGroupAccount.setText("结算");
            }
//            商品配送地区的描述信息
            if (groupStartNowVo.getShopProduct().getShopShipping() != null) {
                llAreaLayout.setVisibility(View.VISIBLE);
                if (groupStartNowVo.getShopProduct().getShopShipping().isShipping()) {
                    tvArea.setText("可配送地区");
                } else {
                    tvArea.setText("不可配送地区");
                }
            } else {
                llAreaLayout.setVisibility(View.GONE);
            }

        } else {
            // Product mode reads the name, description and shipping from the top-level content,
            // hides the group controls and address card, and shows the quantity picker.
            toolbarTitle.setText(groupStartNowVo.getProductName() + "详情");
            shopname = groupStartNowVo.getProductName();
            tvName.setText(groupStartNowVo.getProductName());
            tvDescription.setText(groupStartNowVo.getDesc());
            // Shows a fixed label here instead of a discount figure.
            tvDiscountTop.setText("单独购");
            llBTN.setVisibility(View.GONE);
            btnNowGroup.setVisibility(View.VISIBLE);
            llNoAddressLayout.setVisibility(View.GONE);
            dizhicard.setVisibility(View.GONE);
            llNumberGroup.setVisibility(View.VISIBLE);
            cvStartUserInfo.setVisibility(View.GONE);


            if (groupStartNowVo.getShopShipping() != null) {
                llAreaLayout.setVisibility(View.VISIBLE);
                if (groupStartNowVo.getShopShipping().isShipping()) {
                    tvArea.setText("可配送地区");
                } else {
                    tvArea.setText("不可配送地区");
                }
            } else {
                llAreaLayout.setVisibility(View.GONE);
            }

        }
//        显示costs
        tvMoney.setText(groupStartNowVo.getMarketPrice() + "");
        tvNumber.setText(String.valueOf(shopNumber));
        // These rebuilds run after the mode-specific part, so they see the fields set above.
        // bindShopSpecsData also fixes productSpecId before any button can be tapped.
        showGroupMembers();
        groupStrategy();
        showProductVerify();
        bindShopSpecsData();
        pictureDetails();

    }
    /**
     * Holds the views of one tier card, bound by ButterKnife from the inflated tier layout.
     */
    static class GroupStrategyViewHolder {
        @Bind(R.id.tvStrategyClass)
        TextView tvStrategyClass;
        @Bind(R.id.tvStrategyMinPeople)
        TextView tvStrategyMinPeople;
        @Bind(R.id.tvStrategyMaxPeople)
        TextView tvStrategyMaxPeople;
        @Bind(R.id.cvStrategy)
        CardView cvStrategy;
        @Bind(R.id.tvDiscount)
        TextView tvDiscount;

        GroupStrategyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.btnJoinGroup)
    public void btnJoinGroupOnClick() {
        Map<String,Object> params=new HashMap<>();
        params.put("groupBuyId",groupBuyId);
        params.put("qty",shopNumber);
        params.put("specId",productSpecId);
        final AlertView dialog=DialogUtil.showLoadingDialog(this,"正在加载数据,请等待...");
        HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/joinGroupBuy.json", params, GroupStartNowContentVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    vo = (GroupStartNowContentVo) response;
                    if (vo == null || vo.getContent() == null) {
                        ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                    } else {
                        groupStartNowVo = vo.getContent();
                        address = groupStartNowVo.getShopUserAddress();
                        bindInfo();
                        dialog.dismiss();
                    }
                }
                // Dismisses the dialog on every response, whether or not isRun is still true and
                // whether or not content arrived.
                dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                LogUtils.e(error);
                dialog.dismiss();
            }
        });


    }

    @OnClick(R.id.btnIsPayNowGroupAccount)
    public void btnIsPayNowGroupAccountOnClick() {
        if (groupStartNowVo.isSponsor()) {
            Intent intent = new Intent(getApplicationContext(), ShopOrderActivity.class);
            intent.putExtra("intent_order_id",oderId);
            startActivity(intent);
        } else if (groupStartNowVo.isPay()) {
            Intent intent=new Intent(getApplicationContext(),ShopOrderActivity.class);
            intent.putExtra("intent_order_id",oderId);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
            intent.putExtra("intent_type_group", ConfirmOrderActivity.INTENT_ISGROUP);
            intent.putExtra("intent_key_group_buying_id", groupBuyId);
            intent.putExtra("intent_group_qty",shopNumber);
            intent.putExtra("intent_key_spec_id",productSpecId);
            intent.putExtra("intnet_key_group_buying_user_address", address.getUserAddressId());
            intent.putExtra("intent_group_tag",tag);
            startActivity(intent);

        }

    }

    /**
     * Fills llInvolveMan with one avatar per member and gives each a two-item menu. When the
     * member list is null or empty nothing is cleared, so avatars from an earlier bind stay in
     * that case.
     */
    private void showGroupMembers() {
        if (groupStartNowVo != null && groupStartNowVo.getShopGroupBuySubs() != null && !groupStartNowVo.getShopGroupBuySubs().isEmpty()) {
            llInvolveMan.removeAllViews();

            for (int i = 0; i <groupStartNowVo.getShopGroupBuySubs().size(); i++) {
                final ShopGroupBuySubs shopGroupBuySubs = groupStartNowVo.getShopGroupBuySubs().get(i);
                final TAppUser appUser = shopGroupBuySubs.getAppUser();
                // Inflated with a null parent, so the root's XML layout parameters are not applied
                // and the LinearLayout supplies default ones when the view is added.
                View memberView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_like_user_picture, null);
                ImageView ivUserPhoto = (ImageView) memberView.findViewById(R.id.ivUserPhoto);
                ImageUtil.loadImageToSmall(getApplicationContext(), appUser.getImagePath(), ivUserPhoto);
                llInvolveMan.addView(memberView);
                memberView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Item 0 opens the member's profile. Item 1 tries to kick the member,
                        // subject to the checks below.
                        pictureOperationDialog = DialogUtil.showSingleChoiceDialog(ShopGroupDetailsActivity.this, "对用户进行操作",
                                new String[]{"用户资料", "踢出团拼"},
                                new DialogUtil.OnItemListener() {
                                    @Override
                                    public void onItemClick(int index) {
                                        switch (index) {
                                            case 0:
                                                // The profile screen receives the member's app-user
                                                // id under intent_user_id.
                                                int ID=shopGroupBuySubs.getAppUser().getId();
                                                Toast.makeText(ShopGroupDetailsActivity.this,"用户资料",Toast.LENGTH_SHORT).show();
                                                Intent intent=new Intent(getApplicationContext(),OtherUserInfoActivity.class);
                                                intent.putExtra("intent_user_id",ID);
                                                startActivity(intent);
                                                break;
                                            case 1:
                                                // A kick request is sent only when the viewer is the
                                                // sponsor and the chosen member is someone else who
                                                // has not paid. Every other case just shows a toast.
                                                if (groupStartNowVo.isSponsor()) {
                                                    if (shopGroupBuySubs.isMe()) {
                                                        if (shopGroupBuySubs.isPay()) {
                                                            Toast.makeText(ShopGroupDetailsActivity.this, "是我付款了", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(ShopGroupDetailsActivity.this, "你想踢你自己啊！", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        if (shopGroupBuySubs.isPay()) {
                                                            Toast.makeText(ShopGroupDetailsActivity.this, "他付款了", Toast.LENGTH_SHORT).show();
                                                        } else {

                                                            // The kick uses the groupBuyId field and the
                                                            // member's app-user id as kickUserId.
                                                            Map<String, Object> params = new HashMap<String, Object>();
                                                            params.put("groupBuyId", groupBuyId);
                                                            params.put("kickUserId", shopGroupBuySubs.getAppUser().getId());

                                                            HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/kickOne.json", params, GroupKickOne.class, new Response.Listener() {
                                                                @Override
                                                                public void onResponse(Object response) {
                                                                    // Success only shows a toast, and the avatar and
                                                                    // settlement rows are not rebuilt here. The error
                                                                    // callback rebinds the screen from the current data.
                                                                    Toast.makeText(ShopGroupDetailsActivity.this, "踢掉了", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }, new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(VolleyError error) {
                                                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                                                    LogUtils.e(error);
                                                                    bindInfo();

                                                                }
                                                            });
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(ShopGroupDetailsActivity.this, "参与人不能踢人", Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                        }
                                    }


                                });
                        // Marks the menu as cancelable once it has been created.
                        pictureOperationDialog.setCancelable(true);
                    }
                });
            }
        }
    }

    /**
     * Rebuilds llStrategy with one card per discount tier. This method tests for
     * INTENT_ISNOTWRITEADRESS, so any mode other than 2 reads the tiers through getShopProduct().
     * A null tier list leaves the container empty.
     */
    private void groupStrategy() {
        llStrategy.removeAllViews();
        if (isWriteAddreass == INTENT_ISNOTWRITEADRESS) {
            shopProductStrategys = groupStartNowVo.getShopProductStrategys();
        } else {
            shopProductStrategys = groupStartNowVo.getShopProduct().getShopProductStrategys();
        }
        if (shopProductStrategys != null) {
            for (int i = 0; i < shopProductStrategys.size(); i++) {
                ShopProductStrategy shopProductStrategy = shopProductStrategys.get(i);
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_group_product_strategy_spec, llStrategy, false);
                GroupStrategyViewHolder strategyViewHolder = new GroupStrategyViewHolder(view);
                // Each card shows the tier name, its lower bound from getGteCount and its upper
                // bound from getLtCount.
                strategyViewHolder.tvStrategyClass.setText("第" + shopProductStrategy.getStrategyName() + ":");
                strategyViewHolder.tvStrategyMinPeople.setText(shopProductStrategy.getGteCount() + "人以上");
                strategyViewHolder.tvStrategyMaxPeople.setText(shopProductStrategy.getLtCount() + "人以下参与团拼");
                double discount = shopProductStrategy.getDiscount();
                // These are exact double comparisons. Only values equal to the literals 0.9, 0.8
                // and 0.7 get their own colours and the plain discount * 10 text. Anything else,
                // for example 0.85, gets the fallback colour and the rounded text 8.5折.
                if (discount == 0.9) {
                    strategyViewHolder.cvStrategy.setCardBackgroundColor(getResources().getColor(R.color.group_strategy_night));
                    strategyViewHolder.tvDiscount.setText(discount * 10 + "折");
                } else if (discount == 0.8) {
                    strategyViewHolder.cvStrategy.setCardBackgroundColor(getResources().getColor(R.color.group_strategy_eight));
                    strategyViewHolder.tvDiscount.setText(discount * 10 + "折");
                } else if (discount == 0.7) {
                    strategyViewHolder.cvStrategy.setCardBackgroundColor(getResources().getColor(R.color.group_strategy_seven));
                    strategyViewHolder.tvDiscount.setText(discount * 10 + "折");
                } else {
                    strategyViewHolder.cvStrategy.setCardBackgroundColor(getResources().getColor(R.color.group_strategy_other));
                    strategyViewHolder.tvDiscount.setText(Math.round(discount * 100) / 10.0 + "折");
                }
                llStrategy.addView(view);
            }
        }

    }

    /**
     * 拿到图片信息之后,进行排序,然后加载图片
     */
    private void pictureDetails() {
        List<ShopProductImage> shopProductImages;
        if (isWriteAddreass == INTENT_ISWRITEADRESS) {
            shopProductImages = groupStartNowVo.getShopProduct().getShopProductImages();
        } else {
            shopProductImages = groupStartNowVo.getShopProductImages();
        }
        // videoPath is read from the top-level content in both modes.
        videoPath= groupStartNowVo.getVideoPath();
        llDetailsInfoLayout.removeAllViews();
        if (shopProductImages != null) {
            //            排序
            Collections.sort(shopProductImages, new Comparator<ShopProductImage>() {
                @Override
                public int compare(ShopProductImage lhs, ShopProductImage rhs) {
                    return lhs.getSeqNo().compareTo(rhs.getSeqNo());
                }
            });
            for (int i = 0; i < shopProductImages.size(); i++) {
                ShopProductImage shopProductImage = shopProductImages.get(i);
                //        计算图片的尺寸
                int imageWidth = ScreenUtil.getScreenWidth(getApplicationContext());
                double imageScale = imageWidth / (double) shopProductImage.getWidth();
                double imageHeight = imageScale * shopProductImage.getHeight();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, (int) imageHeight);
                ImageView imageView = new ImageView(getApplicationContext());
                // FIT_XY stretches the bitmap to exactly the computed bounds, which already match
                // the image's ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Only the first image is wrapped in a RelativeLayout so the play button can be
                // centred over it. The other images are added directly to the column.
                if (i==0){
                    RelativeLayout layoutForImage=new RelativeLayout(getApplicationContext());
                    layoutForImage.setLayoutParams(layoutParams);
                    // The image fills its wrapper, and the wrapper carries the computed size.
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                    RelativeLayout.LayoutParams videoBtnLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    videoBtnLp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                    // An ImageButton with a transparent background, so only the play icon shows
                    // over the picture.
                    ImageView videoButton=new ImageButton(getApplicationContext());
                    videoButton.setLayoutParams(videoBtnLp);
                    videoButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    videoButton.setBackgroundResource(android.R.color.transparent);
                    videoButton.setImageResource(R.mipmap.video_btn);
                    if (videoPath==null||videoPath.isEmpty()){
                        videoButton.setVisibility(View.GONE);
                    }else{
                        videoButton.setVisibility(View.VISIBLE);
                    }
                    videoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                            // The title is the product name saved by bindInfo plus a suffix. The
                            // path is read from the field at tap time, so a later refresh's value
                            // is used.
                            intent.putExtra("intent_actionbar_title", shopname+"视频");
                            intent.putExtra("INTENT_VIDEO_PATH", videoPath);
                            startActivity(intent);
                        }
                    });
                    layoutForImage.addView(imageView);
                    layoutForImage.addView(videoButton);
                    llDetailsInfoLayout.addView(layoutForImage);
                }else {
                    imageView.setLayoutParams(layoutParams);
                    llDetailsInfoLayout.addView(imageView);
                }


                // The image is loaded into the view whether it sits inside the wrapper or directly
                // in the column.
                ShopImageUtil.loadImageToMedium(getApplicationContext(), shopProductImage.getImagePath(), imageView);
            }
        }
    }

    /**
     * Shows the verify grid only when the list has entries. A new adapter replaces the old one on
     * each bind.
     */
    private void showProductVerify() {
        List<ShopProductVerify> shopProductVerifys = groupStartNowVo.getShopProductVerifys();
        if (shopProductVerifys != null && !shopProductVerifys.isEmpty()) {
            llProductVerifyLayout.setVisibility(View.VISIBLE);
            ShopDetailProductVerifyAdapter productVerifyAdapter = new ShopDetailProductVerifyAdapter(getApplicationContext(), shopProductVerifys);
            rvProductVerify.setAdapter(productVerifyAdapter);
        } else {
            llProductVerifyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载商品的规格选择
     */
    private void bindShopSpecsData() {

        llShopSpecsLayout.removeAllViews();
        List<ShopSpecsVo> shopSpecs;
        // This tests for INTENT_ISNOTWRITEADRESS, like groupStrategy, so any mode other than 2
        // reads the specs through getShopProduct().
        if (isWriteAddreass == INTENT_ISNOTWRITEADRESS){
            shopSpecs = groupStartNowVo.getShopSpecs();
            // Defaults to the first spec. The loop then overwrites it with the spec at
            // shopSpecsIndex.
            productSpecId=shopSpecs.get(0).getSpecId();
        }else {
            shopSpecs = groupStartNowVo.getShopProduct().getShopSpecs();
            productSpecId=shopSpecs.get(0).getSpecId();

        }

        for (int i = 0; i < shopSpecs.size(); i++) {

            final ShopSpecsVo shopSpecsVo = shopSpecs.get(i);
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_shop_product_details_spec, llShopSpecsLayout, false);
            final ShopSpecsViewHolder viewHolder = new ShopSpecsViewHolder(view);
            viewHolder.textView.setText(shopSpecsVo.getSpecName());
            // Draws the separator view on a software layer.
            viewHolder.vLines.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // With a single spec there is nothing to separate, so the line is hidden.
            if (shopSpecs.size() <= 1) {
                viewHolder.vLines.setVisibility(View.GONE);
            }
//            判断当前的索引是否等于点击所在索引；不等于则影藏imgview等于则显示
            if (i == shopSpecsIndex) {
                // Only the selected row updates the price label and specsNumber. The price goes
                // through MoneyUtil.rint and gets a per-portion suffix.
                tvMoney.setText("¥ " + MoneyUtil.rint(shopSpecsVo.getSpecMoneyPrice()) + "/ 份");
                specsNumber=shopSpecsVo.getSpecQty();
                viewHolder.ivNike.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNike.setVisibility(View.INVISIBLE);
            }

            // A final copy of i for the listener, because an anonymous class can only capture
            // final locals.
            final int finalI = i;
//            规格选择
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopGroupDetailsActivity.this.shopSpecsIndex = finalI;
                    bindShopSpecsData();
                }
            });
            // Assigned on every pass to the same value. After the loop it holds the id of the spec
            // at shopSpecsIndex, which must be a valid index into the list.
            productSpecId=shopSpecs.get(shopSpecsIndex).getSpecId();

            llShopSpecsLayout.addView(view);

        }

    }

    /**
     * Views of one spec row: the clickable row, its name, the selection tick and the separator
     * line.
     */
    static class ShopSpecsViewHolder {
        @Bind(R.id.itemView)
        LinearLayout itemView;
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.ivNike)
        ImageView ivNike;
        @Bind(R.id.vLines)
        View vLines;

        ShopSpecsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 加载图片
     */
    private void showPictureListPager() {
        List<ShopProductImage> adList;
        if (isWriteAddreass == INTENT_ISWRITEADRESS) {
            adList = groupStartNowVo.getShopProduct().getShopProductCoverImages();
            if (groupStartNowVo.getShopProduct().getVideoPath()==null){
                vidrocard.setVisibility(View.GONE);
            }else {
                vidrocard.setVisibility(View.VISIBLE);
            }
        } else {
            adList = groupStartNowVo.getShopProductCoverImages();
            if (groupStartNowVo.getVideoPath()==null){
                vidrocard.setVisibility(View.GONE);
            }else {
                vidrocard.setVisibility(View.VISIBLE);
            }
        }
        if (adList != null && !adList.isEmpty()) {
            ShopDetailPictureAdapter pictureAdapter = new ShopDetailPictureAdapter(getApplicationContext(), adList);
            vpPicturePager.setAdapter(pictureAdapter);
            llPointLayout.removeAllViews();
            // Each dot uses the banner_point drawable with a 5 dp right margin. Its enabled state
            // marks the current page.
            for (int i = 0; i < adList.size(); i++) {
                ImageView imageView = new ImageView(getApplicationContext());
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int heihgt = LinearLayout.LayoutParams.WRAP_CONTENT;
                int rightMargin = DimensionUtil.dp2px(getApplicationContext(), 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heihgt);
                layoutParams.rightMargin = rightMargin;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.banner_point);
                if (i == 0) {
                    // Resets the tracked dot to 0 so it matches the freshly enabled first dot
                    // after a rebuild.
                    correntPointPosition = i;
                    imageView.setEnabled(true);
                } else {
                    imageView.setEnabled(false);
                }
                llPointLayout.addView(imageView);
            }
            // onPageScrolled moves the highlight: it disables the dot at correntPointPosition and
            // enables the dot for the reported position. For example, when the pager reports
            // position 1 after showing page 0, dot 0 is cleared and dot 1 is lit.
            vpPicturePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    llPointLayout.getChildAt(correntPointPosition).setEnabled(false);
                    llPointLayout.getChildAt(position).setEnabled(true);
                    correntPointPosition = position;
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }
    /*
    点击立即支付
     */
    private void payItNow(){
        Map<String, Object> params = new HashMap<>();
        // Uses the order id from groupStartNowVo, not the oderId field. After a join the two can
        // differ, because only addatad updates oderId.
        params.put("orderId", groupStartNowVo.getOrderId());
        HttpEngine.getInstance(getApplicationContext()).requestShop("order/payItNow.json", params, ShopNowItPayVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    ShopNowItPayVo payResponse = (ShopNowItPayVo) response;
                    // The response and its content are used without null checks, so both must be
                    // present.
                    final ShopMyOrderItemVo payContent = payResponse.getContent();
                    switch (payContent.getPayType()) {
                        case 1:
                            if (payContent.getAlipayVo() != null) {
                                new AlipayUtil(ShopGroupDetailsActivity.this, true)
                                        .sendAlipay(payContent.getAlipayVo());
                            } else {
                                ToastUtil.getToastMeg(getApplicationContext(), "服务器数据有问题,请联系客服");
                            }
                            break;
                        case 2:
                            if (payContent.getWeixinMap() != null) {

                                new WXpayUtil(ShopGroupDetailsActivity.this)
                                        .sendWXPay(payContent.getWeixinMap().getPrepayid());
                            } else {
                                ToastUtil.getToastMeg(getApplicationContext(), "服务器数据有问题,请联系客服");
                            }
                            break;
                    }
                    ToastUtil.getToastMeg(getApplicationContext(), "开始支付");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    // 提交失败，通知订单列表刷新数据
                    EventBus.getDefault().post(new MainShopOrderListLoadEvent());

                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            }
        });
    }
    /**
     * Views of one settlement row: member name, price, avatar, spec-and-quantity text, the
     * long-press area and the action button.
     */
    static class SettlementItemHolder{
        @Bind(R.id.settlement_name)
        TextView settlement_name;
        @Bind(R.id.settlement_price)
        TextView settlement_price;
        @Bind(R.id.settlement_head)
        ImageView settlement_head;
        @Bind(R.id.settlement_number)
        TextView settlement_number;
        @Bind(R.id.rlJoinUserList)
        RelativeLayout rlJoinUserList;
        @Bind(R.id.settlement_button)
        Button settlement_button;
        SettlementItemHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
    /**
     *
     加载参与者信息
     */
    private void showJoinGroupUser() {
        llOtherAccountsInfo.removeAllViews();
        for (int i = 0; i < groupStartNowVo.getShopGroupBuySubs().size(); i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.settlement_item, llOtherAccountsInfo, false);
            final SettlementItemHolder viewhodler = new SettlementItemHolder(view);
            ImageUtil.loadImageToSmall(getApplicationContext(), groupStartNowVo.getShopGroupBuySubs().get(i).getAppUser().getImagePath(), viewhodler.settlement_head);
            viewhodler.settlement_name.setText(groupStartNowVo.getShopGroupBuySubs().get(i).getAppUser().getNickName());
            viewhodler.settlement_price.setText("￥ " + groupStartNowVo.getShopGroupBuySubs().get(i).getPrice());
            // The text reads (spec name/1盒)×qty; a spec named A with qty 2 shows (A/1盒)×2.
            viewhodler.settlement_number.setText("(" + groupStartNowVo.getShopGroupBuySubs().get(i).getShopSpec().getSpecName() + "/1盒" + ")" + "×" + groupStartNowVo.getShopGroupBuySubs().get(i).getQty());
            final int id=groupStartNowVo.getShopGroupBuySubs().get(i).getAppUser().getId();
//            拿到groupid
            final int groupBuyId=groupStartNowVo.getGroupBuyId();
            final int finalI = i;
//            发起人对参与者的点击事件  可以对参与者进行移除的操作
            viewhodler.rlJoinUserList.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    DialogUtil.showSingleOptionDialog(ShopGroupDetailsActivity.this, "踢出用户", "你确定你要踢除此用户吗", "确定", new DialogUtil.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(AlertView alertView) {
                            Map<String, Object> parm = new HashMap<>();
                            parm.put("groupBuyId",groupBuyId);
                            // Takes the member id from getUserId(), while the avatar menu uses
                            // getAppUser().getId().
                            parm.put("kickUserId",groupStartNowVo.getShopGroupBuySubs().get(finalI).getUserId());
                            HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/kickOne.json", parm, Objects.class, new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    // Removes the row and the list entry at the captured index,
                                    // then bindInfo rebuilds all rows, which gives the remaining
                                    // listeners fresh indices. Without the rebuild, listeners on
                                    // rows after the removed one would point one entry too far.
                                    llOtherAccountsInfo.removeViewAt(finalI);
                                    groupStartNowVo.getShopGroupBuySubs().remove(finalI);
                                    bindInfo();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(),error);
                                }
                            });
                        }
                    }, "取消", new DialogUtil.OnCancelListener() {
                        @Override
                        public void onCancelClick(AlertView alertView) {

                        }
                    });
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            // Default action: sends payUserId and groupBuyId to urgePay. On success the button is
            // relabelled, disabled and restyled so the same member cannot be urged again from this
            // row.
            viewhodler.settlement_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("payUserId", id);
                    params.put("groupBuyId",groupBuyId);
                    HttpEngine.getInstance(ShopGroupDetailsActivity.this).requestShop("groupBuy/urgePay.json", params, GroupPressMoney.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                Toast.makeText(getApplicationContext(),"已催促",Toast.LENGTH_SHORT).show();
                                viewhodler.settlement_button.setText("已催促");
                                viewhodler.settlement_button.setEnabled(false);
                                viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_urge);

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
            // On the viewer's own row the urge listener is replaced with a settle action. The
            // not-submitted and settling tags open ConfirmOrderActivity, and the unpaid-order tag
            // calls payItNow. Any other tag makes the tap do nothing.
            if (groupStartNowVo.getShopGroupBuySubs().get(i).isMe()) {
                Log.e("orderId",""+oderId);
                viewhodler.settlement_button.setText("结算");
                viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_isme);
//                当有未支付的   并且参与人为自己的时候
                viewhodler.settlement_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tag==GroupShopStateEnum.未提交過訂單.getNumber() || tag==GroupShopStateEnum.发起结算中.getNumber()) {
                            Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                            intent.putExtra("intent_type_group", ConfirmOrderActivity.INTENT_ISGROUP);
                            intent.putExtra("intent_key_group_buying_id", groupBuyId);
                            intent.putExtra("intent_group_qty", shopNumber);
                            intent.putExtra("intent_key_spec_id", productSpecId);
                            Log.e("tag ==2 or3________", tag + "________");
                            intent.putExtra("intent_group_tag", tag);
                            intent.putExtra("intnet_key_group_buying_user_address", address.getUserAddressId());
                            startActivity(intent);
                        } else if (tag==GroupShopStateEnum.提交過訂單并未支付.getNumber()) {
//                               调起支付接口
                            payItNow();
                        }

                    }
                });
            }
            // This check comes last, so a paid row is relabelled and disabled whichever listener
            // was set above.
            if (groupStartNowVo.getShopGroupBuySubs().get(i).isPay()) {
                viewhodler.settlement_button.setText("已经结算");
                viewhodler.settlement_button.setEnabled(false);
                viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_ispay);
            }
            llOtherAccountsInfo.addView(view);
        }
    }

    /**
     * Pull-to-refresh and the first load both go through here: the spinner is shown, then addatad
     * reloads with the same mode and id read again from the intent.
     */
    class GroupRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            groupdetailsswip.setRefreshing(true);
            addatad();
        }
    }
}
