/*
 * Shows one group-buy order for checkout. It loads the group's details by the id passed in the
 * intent, then fills the page: product, organiser, discount tiers, members, receiver address from
 * the intent, specs, certifications, detail images and each member's settlement state. onCreate
 * binds the views, reads the extras and starts the request. The response listener stores the
 * result and calls bindInfo, which calls the other bind and show methods. shopNumber,
 * shopSpecsIndex and specsNumber hold the quantity and spec choice, shared by the click handlers
 * and bindShopSpecsData. isRun keeps late callbacks off the views.
 */
package com.garritia.youchi.activity.shop.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.adapter.recyclerView.shop.detalis.ShopDetailProductVerifyAdapter;
import com.garritia.youchi.adapter.viewpager.shop.ShopDetailPictureAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.model.TAppUser;
import com.garritia.youchi.vo.model.group.ShopGroupBuySubs;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopProductVerify;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowContentVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowVo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团拼结算界面
 */
public class GroupAccountsActivity extends BaseActivity {

    /**
     * These are the intent extra keys. The group id must be an int, and the address must be a
     * Serializable ShopAddressList, because bindInfo reads its fields without a null check.
     */
    public static final String INTENT_GROUP_ID = "intent_group_id";
    public static final String INTENT_ADDRESS = "intent_address";

    @Bind(R.id.vpPicturePager)
    ViewPager vpPicturePager;
    @Bind(R.id.llPointLayout)
    LinearLayout llPointLayout;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.ibCancelGroup)
    Button ibCancelGroup;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.ivStartPeoplePhoto)
    ImageView ivStartPeoplePhoto;
    @Bind(R.id.tvStartPeopleName)
    TextView tvStartPeopleName;
    @Bind(R.id.tvGroupShopName)
    TextView tvGroupShopName;
    @Bind(R.id.tvLackToDiscount)
    TextView tvLackToDiscount;
    @Bind(R.id.tLackMan)
    TextView tLackMan;
    @Bind(R.id.tvNowDiscount)
    TextView tvNowDiscount;
    @Bind(R.id.tvClassDiscount)
    TextView tvClassDiscount;
    @Bind(R.id.llInvolveMan)
    LinearLayout llInvolveMan;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.llNoAddressLayout)
    LinearLayout llNoAddressLayout;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.ivNumberSUB)
    ImageView ivNumberSUB;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.ivNumberADD)
    ImageView ivNumberADD;
    @Bind(R.id.llShopSpecsLayout)
    LinearLayout llShopSpecsLayout;
    @Bind(R.id.rvProductVerify)
    RecyclerView rvProductVerify;
    @Bind(R.id.llProductVerifyLayout)
    LinearLayout llProductVerifyLayout;
    @Bind(R.id.ivPeoplePicture)
    ImageView ivPeoplePicture;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.cvAccount)
    CardView cvAccount;
    @Bind(R.id.llOtherAccountsInfo)
    LinearLayout llOtherAccountsInfo;
    @Bind(R.id.tvIsPresell)
    TextView tvIsPresell;
    @Bind(R.id.llCommentNumber)
    TextView llCommentNumber;
    @Bind(R.id.llCommentLayout)
    LinearLayout llCommentLayout;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.llDetailsInfoLayout)
    LinearLayout llDetailsInfoLayout;
    @Bind(R.id.tvTreaty)
    TextView tvTreaty;
    @Bind(R.id.tvLack)
    TextView tvLack;
    @Bind(R.id.btnNowGroupAccount)
    Button btnNowGroupAccount;
    @Bind(R.id.llBTN)
    LinearLayout llBTN;

    /**
     * Raw response of the details request, kept so its content can be checked and unwrapped.
     */
    private GroupStartNowContentVo vo;
    /**
     * Content of vo; it is null until a request succeeds with content, and changeShopNumberData
     * treats null as not loaded.
     */
    private GroupStartNowVo groupStartNowVo;
    /**
     * Read from INTENT_GROUP_ID, where -1 means the extra is missing.
     */
    private int groupBuyId;
    private boolean isRun = true;//判断当前页面是否处于运行状态
    private ShopAddressList address;//收件人地址
    /**
     * Index of the indicator dot that is currently enabled under the picture pager; the page
     * change listener moves it.
     */
    private int correntPointPosition = 0;//当前点的位置
    /**
     * Chosen quantity. The minus button keeps it at 1 or more; the plus button stops at the
     * selected spec's stock.
     */
    private int shopNumber = 1;
    /**
     * Index into the product's spec list; it starts at the first spec and changes only when a spec
     * row is tapped.
     */
    private int shopSpecsIndex = 0;//当前规格位置
    /**
     * Stock of the selected spec, copied in bindShopSpecsData. It stays 0 until data arrives, so
     * plus cannot raise the quantity before then.
     */
    private int specsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_accounts);

        // Must run after setContentView so the binder finds the views in the inflated layout.
        ButterKnife.bind(this);

        // 获取团拼Id
        groupBuyId = getIntent().getExtras().getInt(INTENT_GROUP_ID, -1);
        // A group id is required; without one the activity fails at start instead of sending a
        // request without an id.
        if (groupBuyId == -1) {
            throw new RuntimeException("没有传递团拼id");
        }
        // 获取收件人地址
        address = (ShopAddressList) getIntent().getExtras().getSerializable(INTENT_ADDRESS);

        // The toolbar's own title is blank, so only toolbarTitle shows text, and bindInfo fills it
        // after loading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // 设置适配图片比例
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The height is three quarters of the screen width, with integer division done first: a
        // width of 1080 gives 1080/4*3 = 810, and 1081 also gives 810.
        appBarLayoutParams.height = ScreenUtil.getScreenWidth(getApplicationContext()) / 4 * 3;

        //商品认证
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        // Three columns for the certification grid that showProductVerify fills later.
        rvProductVerify.setLayoutManager(layoutManager);
        rvProductVerify.setHasFixedSize(true);

        Map<String, Object> params = new HashMap<>();
        params.put("groupBuyId", groupBuyId);

        // 加载页面数据
        final AlertView dialog = DialogUtil.showLoadingDialog(GroupAccountsActivity.this, "正在加载数据,请等待...");
        // The request is asynchronous, so the views are filled only when a listener runs, and the
        // loading dialog stays up until one of the two listeners dismisses it.
        HttpEngine.getInstance(getApplicationContext()).requestShop("groupBuy/getOneGroupBuyDetails.json",
                params, GroupStartNowContentVo.class, new Response.Listener<GroupStartNowContentVo>() {
                    @Override
                    public void onResponse(GroupStartNowContentVo response) {
                        // If the activity was destroyed while waiting, the response is ignored.
                        if (isRun) {
                            vo = response;

                            // An empty body or empty content gives a toast and leaves the page
                            // unfilled; groupStartNowVo stays null, so the quantity buttons only
                            // run their own checks.
                            if (vo == null || vo.getContent() == null) {
                                ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                                dialog.dismiss();
                                return;
                            }
                            groupStartNowVo = vo.getContent();

                            // bindInfo runs before the dialog closes, so the dialog covers the
                            // page while it is being filled.
                            bindInfo();

                            // 取消加载提示框
                            dialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors get the same destroyed check before the toast and logging.
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            LogUtils.e(error);
                            dialog.dismiss();
                        }
                    }

                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes this screen; any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so a request callback that arrives later sees false and
        // does nothing.
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ivNumberSUB)
    public void ivNumberSUBOnClick() {
        // The quantity never drops below 1: at 1, minus leaves it at 1, and at 3 it becomes 2.
        if (shopNumber <= 1) {
            shopNumber = 1;
        } else {
            shopNumber--;
        }
        changeShopNumberData();
    }

    @OnClick(R.id.ivNumberADD)
    public void ivNumberADDOnClick() {
        // Plus stops at the selected spec's stock: with specsNumber 5, a quantity of 5 stays 5.
        if (shopNumber < specsNumber) {
            shopNumber++;
        }
        changeShopNumberData();
    }

    @OnClick(R.id.llAreaLayout)
    public void llAreaLayoutOnClick() {
    }

    @OnClick(R.id.llCommentLayout)
    public void llCommentLayoutOnClick() {
    }

    @OnClick(R.id.btnNowGroupAccount)
    public void btnNowGroupAccountOnClick() {
    }

    /**
     * 绑定信息
     */
    private void bindInfo() {
        // 设置标题
        toolbarTitle.setText("开团商品详情");

        // 轮播展示图片
        showPictureListPager();

        // 开团人
        TAppUser appUser = groupStartNowVo.getAppUser();
        // Requires the organiser (getAppUser) to be non-null, and likewise getShopProduct and both
        // strategies below.
        ImageUtil.loadImageToMedium(getApplicationContext(), appUser.getImagePath(), ivStartPeoplePhoto);
        tvStartPeopleName.setText(appUser.getNickName());

        // 商品名称
        tvGroupShopName.setText(groupStartNowVo.getShopProduct().getProductName() + "");

        // Discount is a fraction shown in tenths: 0.85 gives round(85)/10.0 = 8.5, and 0.8 gives
        // 8.0.
        tvLackToDiscount.setText("距离" + (Math.round(groupStartNowVo.getNextProductStrategy().getDiscount() * 100) / 10.0) + "折还差");

        // People still needed for the next tier: a threshold of 5 with 3 joined shows 2.
        int lackNumber = (groupStartNowVo.getNextProductStrategy().getGteCount() - groupStartNowVo.getJoinCount());
        tLackMan.setText(lackNumber + "");

        tvNowDiscount.setText((Math.round(groupStartNowVo.getNowProductStrategy().getDiscount() * 100) / 10.0) + "折");
        tvClassDiscount.setText("/第" + groupStartNowVo.getNowProductStrategy().getStrategyName());

        // 参与拼团人员
        bindInvolveUsers();

        // 收件人
        tvReceiverName.setText("收件人:" + address.getReceiverName());
        // Receiver fields come from the intent's address, not from the response. The address line
        // joins province, city, town and street with no separators.
        tvReceiverPhone.setText(address.getReceiverPhone());
        tvReceiverAddress.setText("收货地址: " + address.getProvinceName() + address.getCityName()
                + address.getTownName() + address.getReceiverAddress());

        // 商品名称
        tvName.setText(groupStartNowVo.getShopProduct().getProductName());

        // 商品描述
        tvDescription.setText(groupStartNowVo.getShopProduct().getDesc());
        // bindShopSpecsData replaces this text with the selected spec's price whenever the spec
        // list is non-empty.
        tvMoney.setText("Y 288/ 份");

        // 数量
        tvNumber.setText("1");

        // 商品规格
        bindShopSpecsData();

        // 商品认证
        showProductVerify();

        // 详情图片
        pictureDetails();

        // 可配送地区
        if (groupStartNowVo.getShopProduct().getShopShipping() != null) {
            // The area row appears only when shipping info exists, and its text depends on
            // isShipping.
            llAreaLayout.setVisibility(View.VISIBLE);
            if (groupStartNowVo.getShopProduct().getShopShipping().isShipping()) {
                tvArea.setText("可配送地区");
            } else {
                tvArea.setText("不可配送地区");
            }
        } else {
            llAreaLayout.setVisibility(View.GONE);
        }

        // 显示其他结算详细
        showJoinGroupUser();
        // 距离结算提示
        tvLack.setText("还有" + groupStartNowVo.getGapCount() + "尚未结算");
        // 结算按钮
        btnNowGroupAccount.setText("结算$47.08(8折)");

    }

    /**
     * 显示轮播图片
     */
    private void showPictureListPager() {
        // With no cover images, the pager gets no adapter and no dots are drawn.
        if (groupStartNowVo.getShopProduct().getShopProductCoverImages() == null
                || groupStartNowVo.getShopProduct().getShopProductCoverImages().isEmpty()) {
            return;
        }
        List<ShopProductImage> adList = groupStartNowVo.getShopProduct().getShopProductCoverImages();
        ShopDetailPictureAdapter pictureAdapter = new ShopDetailPictureAdapter(getApplicationContext(), adList);
        vpPicturePager.setAdapter(pictureAdapter);

        // Clearing first keeps exactly one dot per image.
        llPointLayout.removeAllViews();
        for (int i = 0; i < adList.size(); i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int heihgt = ViewGroup.LayoutParams.WRAP_CONTENT;
            int rightMargin = DimensionUtil.dp2px(getApplicationContext(), 5);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heihgt);
            layoutParams.rightMargin = rightMargin;
            imageView.setLayoutParams(layoutParams);

            imageView.setImageResource(R.drawable.banner_point);
            // Only the first dot starts enabled, matching the pager's first page.
            if (i == 0) {
                correntPointPosition = i;
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            llPointLayout.addView(imageView);
        }

        // The dot follows onPageScrolled's position, which is the leftmost page in view, so it
        // updates on every scroll frame rather than only when a page is selected.
        vpPicturePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Disabling the old dot before enabling the new one leaves one enabled dot, even
                // when both indexes are the same.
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

    /**
     * 改变商品数据
     */
    private void changeShopNumberData() {
        // Nothing to redraw before the details have loaded.
        if (groupStartNowVo == null) {
            return;
        }
        tvNumber.setText(String.valueOf(shopNumber));
        // Rebuilds the spec rows, which re-reads the selected spec's price and stock. The price
        // text is per unit and does not change with the quantity.
        bindShopSpecsData();
    }

    /**
     * 绑定规格数据
     */
    private void bindShopSpecsData() {
        // Each call rebuilds all rows from scratch, so the selection mark and listeners always
        // reflect the current shopSpecsIndex. The spec list must be non-null.
        llShopSpecsLayout.removeAllViews();
        for (int i = 0; i < groupStartNowVo.getShopProduct().getShopSpecs().size(); i++) {
            ShopSpecsVo shopSpecsVo = groupStartNowVo.getShopProduct().getShopSpecs().get(i);

            View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_shop_product_details_spec, llShopSpecsLayout, false);
            ShopSpecsViewHolder viewHolder = new ShopSpecsViewHolder(rootView);

            viewHolder.textView.setText(shopSpecsVo.getSpecName());
            viewHolder.vLines.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // With a single spec (or none), the separator line is hidden.
            if (groupStartNowVo.getShopProduct().getShopSpecs().size() <= 1) {
                viewHolder.vLines.setVisibility(View.GONE);
            }

            // Only the selected row updates the price text and specsNumber. For example, tapping
            // the second row sets shopSpecsIndex to 1, and the rebuild shows that spec's price and
            // caps the quantity at its stock.
            if (i == shopSpecsIndex) {
                tvMoney.setText("¥ "
                        + MoneyUtil.rint(shopSpecsVo.getSpecMoneyPrice())
                        + "/ 份");

                specsNumber = shopSpecsVo.getSpecQty();

                viewHolder.ivNike.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNike.setVisibility(View.INVISIBLE);
            }

            // Copied into a final local so each listener keeps its own row index.
            final int finalI = i;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopSpecsIndex = finalI;
                    bindShopSpecsData();
                }
            });

            llShopSpecsLayout.addView(rootView);
        }
    }

    /**
     * 绑定商品数据信息
     */
    private void pictureDetails() {
        // Sorts the list held by the response in place, so the new order also persists in
        // groupStartNowVo.
        List<ShopProductImage> shopProductImages = groupStartNowVo.getShopProduct().getShopProductImages();
        llDetailsInfoLayout.removeAllViews();
        // With no list the container stays empty, having just been cleared.
        if (shopProductImages == null) {
            return;
        }

        // 图片顺序
        Collections.sort(shopProductImages, new Comparator<ShopProductImage>() {
            @Override
            public int compare(ShopProductImage lhs, ShopProductImage rhs) {
                // Ascending seqNo; every image needs a non-null seqNo, or compareTo throws.
                return lhs.getSeqNo().compareTo(rhs.getSeqNo());
            }
        });

        for (int i = 0; i < shopProductImages.size(); i++) {
            ShopProductImage shopProductImage = shopProductImages.get(i);

            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            int imageWidth = ScreenUtil.getScreenWidth(getApplicationContext());
            // Each image fills the screen width and keeps its aspect ratio. A 1080 screen with a
            // 540x300 image gives scale 2.0 and height 600, and a 2160-wide image gives 0.5;
            // double division keeps the fraction.
            double scale = imageWidth / (double) shopProductImage.getWidth();
            double imageHeight = scale * shopProductImage.getHeight();
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(imageWidth, (int) imageHeight);

            imageView.setLayoutParams(layoutParams);

            ShopImageUtil.loadImageToMedium(getApplicationContext(),
                    shopProductImage.getImagePath(), imageView);

            llDetailsInfoLayout.addView(imageView);
        }

    }

    /**
     * 绑定参与人员
     */
    private void bindInvolveUsers() {
        // Returns without clearing llInvolveMan when there are no members, so avatars already in
        // it stay.
        if (groupStartNowVo == null
                || groupStartNowVo.getShopGroupBuySubs() == null
                || groupStartNowVo.getShopGroupBuySubs().isEmpty()) {
            return;
        }

        llInvolveMan.removeAllViews();

        for (int i = 0; i < groupStartNowVo.getShopGroupBuySubs().size(); i++) {
            final ShopGroupBuySubs shopGroupBuySubs = groupStartNowVo.getShopGroupBuySubs().get(i);
            TAppUser appUser = shopGroupBuySubs.getAppUser();

            // One avatar per member; tapping it opens that member's profile by user id.
            View userPictureLayout = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.layout_like_user_picture, null);
            ImageView ivUserPhoto = (ImageView) userPictureLayout.findViewById(R.id.ivUserPhoto);

            ImageUtil.loadImageToSmall(getApplicationContext(),
                    appUser.getImagePath(), ivUserPhoto);

            llInvolveMan.addView(userPictureLayout);

            // shopGroupBuySubs is final, so each listener keeps its own member.
            userPictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
                    intent.putExtra("intent_user_id", shopGroupBuySubs.getUserId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 显示商品认证
     */
    private void showProductVerify() {
        // The certification block is visible only when the list has entries.
        List<ShopProductVerify> shopProductVerifys = groupStartNowVo.getShopProductVerifys();
        if (shopProductVerifys == null || shopProductVerifys.isEmpty()) {
            llProductVerifyLayout.setVisibility(View.GONE);
            return;
        }
        llProductVerifyLayout.setVisibility(View.VISIBLE);

        ShopDetailProductVerifyAdapter productVerifyAdapter = new ShopDetailProductVerifyAdapter(
                getApplicationContext(), shopProductVerifys);
        rvProductVerify.setAdapter(productVerifyAdapter);
    }

    /**
     * 显示参与人员的结算信息
     */
    private void showJoinGroupUser() {
        // One row per participant. When getShopGroupBuySubs is null, no rows are shown.
        llOtherAccountsInfo.removeAllViews();
        if (groupStartNowVo.getShopGroupBuySubs() == null) {
            return;
        }

        // Each row shows the member's avatar, name, price, spec name and quantity; every member
        // needs a non-null app user and spec.
        for (int i = 0; i < groupStartNowVo.getShopGroupBuySubs().size(); i++) {
            View rootview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.settlement_item, llOtherAccountsInfo, false);

            SettlementItemHolder viewhodler = new SettlementItemHolder(rootview);

            // 头像
            ImageUtil.loadImageToSmall(getApplicationContext(),
                    groupStartNowVo.getShopGroupBuySubs().get(i).getAppUser().getImagePath(),
                    viewhodler.settlement_head);
            // 名字
            viewhodler.settlement_name.setText(groupStartNowVo.getShopGroupBuySubs().get(i).getAppUser().getNickName());
            // 价格
            viewhodler.settlement_price.setText("￥ " + groupStartNowVo.getShopGroupBuySubs().get(i).getPrice());
            // 规格
            viewhodler.settlement_number.setText("("+groupStartNowVo.getShopGroupBuySubs().get(i).getShopSpec().getSpecName()+"/1盒)×" + groupStartNowVo.getShopGroupBuySubs().get(i).getQty());
            // 催结算按钮
            viewhodler.settlement_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(getApplicationContext(), "點擊了催他结算", Toast.LENGTH_SHORT).show();
                }
            });
            // A button goes through up to three states in order. It starts with the default text
            // and listener; the member's own row then replaces its text, style and listener. A
            // paid row then gets paid text and style but keeps the listener set before, so your
            // own paid row still runs the settle listener.
            if (groupStartNowVo.getShopGroupBuySubs().get(i).isMe()) {
                viewhodler.settlement_button.setText("结算");
                viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_isme);
                viewhodler.settlement_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(getApplicationContext(), "點擊了结算", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // 是否结算
            if (groupStartNowVo.getShopGroupBuySubs().get(i).isPay()) {
                viewhodler.settlement_button.setText("已经结算");
                viewhodler.settlement_button.setBackgroundResource(R.drawable.settlement_button_shap_ispay);
            }


            // Rows are added in the order of the member list.
            llOtherAccountsInfo.addView(rootview);

        }
    }

    /**
     * 商品规格Holder
     */
    static class ShopSpecsViewHolder {
        /**
         * These fields are filled by ButterKnife.bind(this, view) through this holder's
         * $$ViewBinder, so every id must exist in layout_shop_product_details_spec.
         */
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.ivNike)
        ImageView ivNike;
        @Bind(R.id.vLines)
        View vLines;
        @Bind(R.id.itemView)
        LinearLayout itemView;

        /**
         * Binds against the given row view, so each inflated row gets its own holder.
         */
        ShopSpecsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one settlement_item row; its constructor binds them through
     * GroupAccountsActivity$SettlementItemHolder$$ViewBinder.
     */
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

        SettlementItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
