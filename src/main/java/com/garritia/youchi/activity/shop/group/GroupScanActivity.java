/*
 * Shows a group-buy invitation screen with the initiator, the joined members, the receiver
 * address, the current and next discount tier, and a QR code for inviting others. onCreate reads
 * the group-buy id from the intent, shows a prompt dialog, then requests the invite data from the
 * shop server. The success callback stores the response in vo, groupStartNowVo and address and
 * calls bindInfo, which fills the views and then calls bindInvolveUsers for the member avatars.
 * Until that response arrives, the fields holding server data stay null.
 */
package com.garritia.youchi.activity.shop.group;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.model.TAppUser;
import com.garritia.youchi.vo.model.group.ShopGroupBuySubs;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.group.GroupStartNowContentVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowVo;

import java.util.HashMap;
import java.util.Map;

public class GroupScanActivity extends BaseActivity {
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivStartPeoplePhoto)
    ImageView ivStartPeoplePhoto;
    @Bind(R.id.tvStartPeopleName)
    TextView tvStartPeopleName;
    @Bind(R.id.llInvolveMan)
    LinearLayout llInvolveMan;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.tvGroupShopName)
    TextView tvGroupShopName;
    @Bind(R.id.ivEncoding)
    ImageView ivEncoding;

    @Bind(R.id.llNoAddressLayout)
    LinearLayout llNoAddressLayout;
    @Bind(R.id.tLackMan)
    TextView tLackMan;
    @Bind(R.id.tvClassDiscount)
    TextView tvClassDiscount;
    @Bind(R.id.tvLackToDiscount)
    TextView tvLackToDiscount;
    @Bind(R.id.tvNowDiscount)
    TextView tvNowDiscount;

    /**
     * Content of the last successful response; bindInfo and bindInvolveUsers both read it, so it
     * must be set before either runs.
     */
    private GroupStartNowVo groupStartNowVo;
    private int groupBuyId;//团购商品ID
    /**
     * Receiver address taken from the response; bindInfo dereferences it without a check.
     */
    private ShopAddressList address;
    private GroupStartNowContentVo vo;
    private LayoutInflater inflater;
    /**
     * Number of member entries, written by bindInvolveUsers; it stays 0 when the member list is
     * null or empty.
     */
    private int alreadyJoinNumber;

    /**
     * Intent extra keys; callers must put an int group id under INTENT_GROUP_ID.
     */
    public static final String INTENT_GROUP_ID = "intent_group_id";
    public static final String INTENT_ADDRESS = "intent_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_scan);
        ButterKnife.bind(this);

        // -1 serves as the not-passed marker, so a missing extra ends in the exception below
        // rather than in a request with an invalid id.
        groupBuyId = getIntent().getExtras().getInt(INTENT_GROUP_ID, -1);
        if (groupBuyId == -1) {
            throw new RuntimeException("没有传递商品id");
        }
        // Prompts the user to invite partners with the app's scan feature; neither button handler
        // runs any code of its own.
        DialogUtil.showSingleOptionDialog(this, "请使用有吃APP扫描功能邀请伙伴加入", "", "确定", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick(AlertView alertView) {
            }
        }, "取消", new DialogUtil.OnCancelListener() {
            @Override
            public void onCancelClick(AlertView alertView) {
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("groupBuyId", groupBuyId);
        // The loading dialog is dismissed on each of the three callback paths: empty response,
        // success and error.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在加载数据,请等待...");
        // The response is parsed as GroupStartNowContentVo, which is why the listener casts it
        // back to that type.
        HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/inviteJoinGroupBuy.json", params, GroupStartNowContentVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        vo = (GroupStartNowContentVo) response;
                        // A null response or missing content only shows a toast and leaves the
                        // screen unfilled.
                        if (vo == null || vo.getContent() == null) {
                            dialog.dismiss();
                            ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                        } else {
                            groupStartNowVo = vo.getContent();
                            address = groupStartNowVo.getShopUserAddress();
                            // bindInfo runs before the dismiss, so the loading dialog stays up
                            // while the views are populated.
                            bindInfo();
                            dialog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        LogUtils.e(error);
                    }
                });
    }


    /**
     * Fills the screen from groupStartNowVo and address; the app user, product, current strategy
     * and address must all be present, since none of them is null-checked here.
     */
    private void bindInfo() {
        // The title is cleared before the toolbar becomes the action bar, so only toolbarTitle
        // shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TAppUser appUser = groupStartNowVo.getAppUser();
        ImageUtil.loadImageToMedium(getApplicationContext(), appUser.getImagePath(), ivStartPeoplePhoto);
        tvStartPeopleName.setText(appUser.getNickName());
        tvGroupShopName.setText("" + groupStartNowVo.getShopProduct().getProductName());
        // A null next strategy means there is no higher tier, so the maximum-discount text is
        // shown and the missing-people count is blanked.
        if (groupStartNowVo.getNextProductStrategy() == null) {
            tvLackToDiscount.setText("已达到最大折扣");
            tLackMan.setText(" ");
        } else {
            // The discount fraction is turned into tenths: 0.85 gives Math.round(85) / 10.0 = 8.5,
            // shown as "8.5折", and 0.8 gives 8.0.
            tvLackToDiscount.setText("距离" + Math.round(groupStartNowVo.getNextProductStrategy().getDiscount() * 100) / 10.0 + "折还差");
            // Members still needed for the next tier: a tier needing 5 with 3 already joined gives
            // 2, shown as "2人".
            int lackNumber=groupStartNowVo.getNextProductStrategy().getGteCount()-groupStartNowVo.getJoinCount();
            tLackMan.setText(lackNumber + "人");
        }

        tvNowDiscount.setText(Math.round(groupStartNowVo.getNowProductStrategy().getDiscount() * 100) / 10.0 + "折");
        tvClassDiscount.setText("/第" + groupStartNowVo.getNowProductStrategy().getStrategyName());

        bindInvolveUsers();

        tvReceiverName.setText("收件人:" + address.getReceiverName());
        tvReceiverPhone.setText(address.getReceiverPhone());
        tvReceiverAddress.setText("收货地址: " + address.getProvinceName() + address.getCityName() + address.getTownName() + address.getReceiverAddress());
        // The QR code image comes from the response and is loaded through the shop image loader
        // rather than ImageUtil.
        ShopImageUtil.loadImageToMedium(getApplicationContext(), groupStartNowVo.getQrcodePath(), ivEncoding);

    }


    /**
     * Rebuilds the member avatar row from the member list; when there is no data or no members it
     * returns early and leaves the row unchanged.
     */
    private void bindInvolveUsers() {
        if (groupStartNowVo == null || groupStartNowVo.getShopGroupBuySubs() == null || groupStartNowVo.getShopGroupBuySubs().isEmpty()) {
            return;
        }
        // Clearing first keeps avatars from being duplicated if this method runs again.
        llInvolveMan.removeAllViews();
        alreadyJoinNumber = groupStartNowVo.getShopGroupBuySubs().size();
        for (int i = 0; i < groupStartNowVo.getShopGroupBuySubs().size(); i++) {
            ShopGroupBuySubs shopGroupBuySubs = groupStartNowVo.getShopGroupBuySubs().get(i);
            // Each avatar layout is inflated without a parent, so it gets default layout params
            // when it is added to llInvolveMan.
            View userPictureLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_like_user_picture, null);
            ImageView ivUserPhoto = (ImageView) userPictureLayout.findViewById(R.id.ivUserPhoto);
            // Each member's app user must be non-null, since its image path and id are read
            // directly.
            ImageUtil.loadImageToSmall(getApplicationContext(), shopGroupBuySubs.getAppUser().getImagePath(), ivUserPhoto);
            Log.e("UseeID", shopGroupBuySubs.getAppUser().getId() + "");
            llInvolveMan.addView(userPictureLayout);
        }
    }


    /**
     * The toolbar's home item closes this screen; any other item is passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
