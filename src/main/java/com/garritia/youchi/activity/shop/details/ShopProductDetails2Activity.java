/*
 * Shows one shop product and lets the user share it, favorite it, pick a spec and quantity, add it
 * to the cart or buy it. onCreate reads the product id from the launching intent and requests the
 * details. On success the response is kept in vo and shopProductDetailsItemVo, bindInfo fills
 * every section, and the later handlers read those fields. shopNumber and shopSpecsIndex hold the
 * chosen quantity and spec, and bindShopSpecsData copies that spec's stock into specsNumber, which
 * gates the cart and buy handlers. Buying branches on ANT versus money pay and on presell. The
 * cart badge refreshes at start, after a cart add and on each cart change event, and isRun stops
 * most request callbacks from acting after onDestroy.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.VideoPlayerActivity;
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.order.ConfirmAntOrderActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.adapter.recyclerView.shop.detalis.ShopDetailProductVerifyAdapter;
import com.garritia.youchi.adapter.viewpager.shop.ShopDetailPictureAdapter;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.ShopCarDateChangeEvent;
import com.garritia.youchi.vo.model.ShopCreditExchangeList;
import com.garritia.youchi.vo.shop.ShopBuyNow;
import com.garritia.youchi.vo.shop.ShopCarVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsVo;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopProductVerify;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.umeng.message.PushAgent;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * View fields are assigned when ButterKnife.bind(this) runs in onCreate, so none may be used
 * before that call.
 */
public class ShopProductDetails2Activity extends BaseShareFragmentActivity {
    @Bind(R.id.vpPicturePager)
    ViewPager vpPicturePager;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.llPointLayout)
    LinearLayout llPointLayout;
    @Bind(R.id.videocard2)
    LinearLayout videocard2;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.ibShare)
    ImageButton ibShare;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvShowQty)
    TextView tvShowQty;
    @Bind(R.id.tvShowSalesQty)
    TextView tvShowSalesQty;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvIsPresell)
    TextView tvIsPresell;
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
    @Bind(R.id.llProductVerifyLayout)
    LinearLayout llProductVerifyLayout;
    @Bind(R.id.llCommentLayout)
    LinearLayout llCommentLayout;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.llDetailsInfoLayout)
    LinearLayout llDetailsInfoLayout;
    @Bind(R.id.tvTreaty)
    TextView tvTreaty;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.llCommentNumber)
    TextView llCommentNumber;
    @Bind(R.id.ivFavorite)
    ImageView ivFavorite;
    @Bind(R.id.ivFavoriteText)
    TextView ivFavoriteText;
    @Bind(R.id.rlFavorite)
    RelativeLayout rlFavorite;
    @Bind(R.id.ivShopCark)
    ImageView ivShopCark;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.tvShopCarNumber)
    TextView tvShopCarNumber;
    @Bind(R.id.rlShopCar)
    RelativeLayout rlShopCar;
    @Bind(R.id.tvPayLayout)
    TextView tvPayLayout;
    @Bind(R.id.tvAddCartLayout)
    TextView tvAddCartLayout;
    @Bind(R.id.tvPayNowLayout)
    TextView tvPayNowLayout;
    @Bind(R.id.rvProductVerify)
    RecyclerView rvProductVerify;
    @Bind(R.id.llPayLin)
    LinearLayout llPayLin;
    /**
     * Inflates the spec rows in bindShopSpecsData; it is set in onCreate from the application
     * context.
     */
    private LayoutInflater inflater;
    /**
     * Cleared in onDestroy. The callbacks of the detail, favorite, cart-add and buy requests check
     * it first, so a response arriving after the screen is destroyed touches no views and starts
     * no screens.
     */
    private boolean isRun = true;
    /**
     * Key of the int extra holding the product id. onCreate defaults it to -1 and throws when it
     * is absent.
     */
    public static final String INTENT_PRODUCT_ID = "intent_product_id";
    public static final String INTENT_SHOP_CREDIT_EXCHANGE_LIST_VO = "intent_shop_credit_exchange_list_vo";
    private int productId;
    /**
     * Whole detail response. Its content is the same object as shopProductDetailsItemVo, and
     * payNowForRMB reads specs through it in the presell branch.
     */
    private ShopProductDetailsVo vo;
    /**
     * Starts at 1, and the minus handler never lets it drop below 1.
     */
    private int shopNumber = 1;//商品数量
    /**
     * Index of the selected spec in getShopSpecs(). It starts at 0 and changes only when a spec
     * row is tapped.
     */
    private int shopSpecsIndex = 0;//商品规格位置
    /**
     * Index of the enabled indicator dot, so the page listener knows which dot to disable next.
     */
    private int correntPointPosition = 0;//当前小白点的位置
    /**
     * Stays null until the detail request succeeds with content.
     */
    private ShopProductDetailsItemVo shopProductDetailsItemVo;
    /**
     * Stock of the selected spec, written in bindShopSpecsData. It stays 0 until details are
     * bound, so before loading the cart and buy handlers show their out-of-stock toast and never
     * reach shopProductDetailsItemVo while it is null.
     */
    private int specsNumber;
    /**
     * A null or empty path hides the play button on the first detail image. The field is read
     * again when the button is clicked.
     */
    private String videoPath;
    /**
     * Product name used to build the video player's title.
     */
    private String shopname;

    /**
     * Order matters: the layout is set and bound before any view field is used, and the event bus
     * registration here is matched by unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_details2);
        ButterKnife.bind(this);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        int phoneWidth = ScreenUtil.getScreenWidth(getApplicationContext());
        // The app bar height is three quarters of the screen width. Integer division runs first,
        // so a width of 1080 gives 270 * 3 = 810, and a width of 1081 also gives 810.
        appBarLayoutParams.height = (phoneWidth / 4) * 3;
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(getApplicationContext());
        // Certification tags are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);

        rvProductVerify.setLayoutManager(layoutManager);
        rvProductVerify.setHasFixedSize(true);
        // An empty title keeps the action bar from showing its own text; toolbarTitle shows the
        // product name instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Bundle intent = getIntent().getExtras();
        productId = intent.getInt(INTENT_PRODUCT_ID, -1);
        // -1 is the default for a missing extra, so a launch without a product id fails
        // immediately.
        if (productId == -1) {
            throw new RuntimeException("没有传递商品id");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        LogUtils.i("商品id = " + productId);
        // The loading dialog is dismissed by whichever callback runs, unless isRun is already
        // false.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在加载数据,请等待...");
        // Posts productId and parses the reply as ShopProductDetailsVo. A reply with null content
        // shows a toast and leaves every section unfilled.
        HttpEngine.getInstance(getApplicationContext()).requestShop("product/getProductDetailById.json", params, ShopProductDetailsVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    vo = (ShopProductDetailsVo) response;
                    if (vo != null && vo.getContent() != null) {
                        shopProductDetailsItemVo = vo.getContent();
                        bindInfo();
                        dialog.dismiss();
                    } else {
                        ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    LogUtils.e(error);
                    dialog.dismiss();
                }
            }
        });
        // Runs alongside the detail request, without a dialog, and does nothing for a guest.
        showShopCarNumber(false);
    }

    //EventBus:收到消息后执行的方法
    public void onEventMainThread(ShopCarDateChangeEvent event) {
        // The event bus calls this on the main thread for each posted ShopCarDateChangeEvent while
        // this screen is registered; it refreshes the badge without a dialog.
        showShopCarNumber(false);
    }

    @Override
    protected void onDestroy() {
        // Cleared before unregistering, so callbacks that are already queued see the screen as
        // gone.
        isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //点击分享
    @OnClick(R.id.ibShare)
    public void ibShareOnClick() {
        // Guests are sent to login. Logged-in users can share only after the details have loaded.
        // The image is the item's image path appended to the shop image server address, the title
        // is the product name and the text is the description. The link and the entity id both
        // carry the product id.
        UserVo vo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (vo == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else if (shopProductDetailsItemVo != null) {
            UMImage shareImage = new UMImage(getApplicationContext(), HttpConstant.API_HTTP_SHOP_IMAGE_SERVER + shopProductDetailsItemVo.getImagePath());

            String title = shopProductDetailsItemVo.getProductName();
            String content = shopProductDetailsItemVo.getDesc();
            String targetURL = "http://shop.example/shop/youmi/product2.html?id=" + shopProductDetailsItemVo.getProductId();
            // ShopProduct id
            int entityId = shopProductDetailsItemVo.getProductId();
            // ShopProduct 对应类别
            int entityType = VoParamConstant.SHARE_TYPE_SHOP;
            setShareContent(shareImage, title, content, targetURL, entityId, entityType);
            LogUtils.i(targetURL);
        }
    }

    /**
     * Toggles the favorite on the server: markStatus 0 is sent when the product is currently a
     * favorite, and 1 when it is not. The local flag and icon flip only in the success callback,
     * so a failed request leaves both as they were.
     */
    @OnClick(R.id.rlFavorite)
    public void rlFavoriteOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else if (shopProductDetailsItemVo != null) {
            final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在收藏,请等待...");
            Map<String, Object> params = new HashMap<>();
            params.put("productId", productId);
            if (shopProductDetailsItemVo.getIsMyFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                params.put("markStatus", 0);
            } else {
                params.put("markStatus", 1);
            }
            HttpEngine.getInstance(getApplicationContext()).requestShop("product/markFavoriteProduct.json", params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        //变更收藏样式
                        if (shopProductDetailsItemVo.getIsMyFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                            shopProductDetailsItemVo.setIsMyFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                        } else {
                            shopProductDetailsItemVo.setIsMyFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                        }
                        changeFavoriteStyle(shopProductDetailsItemVo.getIsMyFavorite());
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

    /**
     * Quantity clamps at 1: from 3 it goes to 2, and from 1 it stays at 1. Either way the number
     * and the spec rows are redrawn.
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
     * Adds one per tap and redraws the number and the spec rows.
     */
    @OnClick(R.id.ivNumberADD)
    public void ivNumberADDOnClick() {
        shopNumber++;
        changeShopNumberData();
    }

    /**
     * Guests go to login, and logged-in users go to the cart screen.
     */
    @OnClick(R.id.rlShopCar)
    public void rlShopCarOnClick() {
        UserVo vo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (vo == null) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), ShopCarActivity.class));
        }
    }

    /**
     * Buy path for the regular pay button. Guests go to login and zero stock stops with a toast.
     * Otherwise, payNowForANT runs when getIsMoneyPay() equals SHOP_MONEY_PAY_ANT, and
     * payNowForRMB runs for every other value.
     */
    @OnClick(R.id.tvPayLayout)
    public void tvPayLayoutOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (specsNumber <= 0) {
                ToastUtil.getToastMeg(getApplicationContext(), "没有库存不能立即购买");
            } else {
                if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                    payNowForANT();
                } else {
                    payNowForRMB();
                }
            }
        }
    }

    /**
     * Same checks and branching as tvPayLayoutOnClick. bindInfo shows this button only for presell
     * products, while the llPayLin row is shown for all others.
     */
    @OnClick(R.id.tvPayNowLayout)
    public void tvPayNowLayoutOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (specsNumber <= 0) {
                ToastUtil.getToastMeg(getApplicationContext(), "没有库存不能立即购买");
            } else {
                if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                    payNowForANT();
                } else {
                    payNowForRMB();
                }
            }
        }
    }

    /**
     * Adds the selected spec at the current quantity to the cart after the login and stock checks,
     * and refuses presell products with a toast. On success the badge is refreshed with a loading
     * dialog.
     */
    @OnClick(R.id.tvAddCartLayout)
    public void tvAddCartLayoutOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (specsNumber <= 0) {
                ToastUtil.getToastMeg(getApplicationContext(), "没有库存不能添加到购物车");
            } else {
                if (shopProductDetailsItemVo.isPresell()) {
                    ToastUtil.getToastMeg(getApplicationContext(), "预售产品不能添加到购物车");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("productId", shopProductDetailsItemVo.getProductId());
                    // The spec id comes from the row selected by shopSpecsIndex, the same spec
                    // whose stock was checked.
                    params.put("productSpecId", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());
                    params.put("count", shopNumber);
                    final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在加入购物成功,请等待...");
                    HttpEngine.getInstance(getApplicationContext()).requestShop("cart/addCartItem.json", params, Object.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                ToastUtil.getDebugToastMeg(getApplicationContext(), "加入购物成功");
                                dialog.dismiss();
                                showShopCarNumber(true);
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
        }
    }

    /**
     * 可配送区域
     */
    @OnClick(R.id.llAreaLayout)
    public void llAreaLayoutOnClick() {
        // Opens the delivery-area screen in its shop mode with the loaded detail item.
        Intent intent = new Intent(getApplicationContext(), ShopAreaDetalisActivity.class);
        intent.putExtra("intent_type_vo", ShopAreaDetalisActivity.INTENT_SHOP);
        intent.putExtra("intent_shop_Product_Details_Item_Vo", shopProductDetailsItemVo);
        startActivity(intent);
    }

    /**
     * Gives the comment screen both the id from the launching intent and the loaded detail item.
     */
    @OnClick(R.id.llCommentLayout)
    public void llCommentLayoutOnClick() {
        Intent intent = new Intent(getApplicationContext(), ShopCommentDetalisActivity.class);
        intent.putExtra("intent_shop_detalis_id", productId);
        intent.putExtra("intent_shop_order_products_vo", shopProductDetailsItemVo);
        startActivity(intent);
    }

    /**
     * 绑定值
     */
    private void bindInfo() {
        // Fills every section from shopProductDetailsItemVo, which the success callback sets just
        // before calling this. It runs once per successful detail reply.
        toolbarTitle.setText(shopProductDetailsItemVo.getProductName() + "详情");
        shopname = shopProductDetailsItemVo.getProductName();
        videoPath = shopProductDetailsItemVo.getVideoPath();
        // changeShopNumberData also builds the spec rows and sets the price, stock and specsNumber
        // for the selected spec.
        changeFavoriteStyle(shopProductDetailsItemVo.getIsMyFavorite());
        changeShopNumberData();
        if (shopProductDetailsItemVo.isPresell()) {
            tvAddCartLayout.setVisibility(View.GONE);
        }
        // ANT-pay products hide favorite, both quantity buttons and the cart button; all other
        // products show these four.
        if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
            rlFavorite.setVisibility(View.GONE);
            ivNumberSUB.setVisibility(View.INVISIBLE);
            ivNumberADD.setVisibility(View.INVISIBLE);
            tvAddCartLayout.setVisibility(View.GONE);
        } else {
            rlFavorite.setVisibility(View.VISIBLE);
            ivNumberSUB.setVisibility(View.VISIBLE);
            ivNumberADD.setVisibility(View.VISIBLE);
            tvAddCartLayout.setVisibility(View.VISIBLE);
        }
        showPictureListPager();
        tvName.setText(shopProductDetailsItemVo.getBrief());
        tvDescription.setText(shopProductDetailsItemVo.getDesc());
        tvShowSalesQty.setText(shopProductDetailsItemVo.getShowSalesQty() + "份");
        // Without shipping data the area row is hidden; otherwise its text depends on isShipping.
        if (shopProductDetailsItemVo.getShopShipping() != null) {
            llAreaLayout.setVisibility(View.VISIBLE);
            if (shopProductDetailsItemVo.getShopShipping().isShipping()) {
                tvArea.setText("可配送地区");
            } else {
                tvArea.setText("不可配送地区");
            }
        } else {
            llAreaLayout.setVisibility(View.GONE);
        }
        showProductVerify();
        bindShopSpecsData();
        // Presell products show the single pay-now button and hide the llPayLin row; all others do
        // the reverse.
        if (shopProductDetailsItemVo.isPresell()) {
            tvIsPresell.setText("预售产品");
            tvPayNowLayout.setVisibility(View.VISIBLE);
            llPayLin.setVisibility(View.GONE);
        } else {
            tvIsPresell.setText("1-3天内发货");
            tvPayNowLayout.setVisibility(View.GONE);
            llPayLin.setVisibility(View.VISIBLE);
        }
        llCommentNumber.setText("商品评价（" + shopProductDetailsItemVo.getCommentCount() + "）");
        // Cleared first, so binding again does not stack a second set of detail images.
        llDetailsInfoLayout.removeAllViews();
        if (shopProductDetailsItemVo.getShopProductImages() != null) {
            // Sorts the item's own list in place by seqNo, so later readers of the list see the
            // new order too.
            Collections.sort(shopProductDetailsItemVo.getShopProductImages(), new Comparator<ShopProductImage>() {
                @Override
                public int compare(ShopProductImage lhs, ShopProductImage rhs) {
                    return lhs.getSeqNo().compareTo(rhs.getSeqNo());
                }
            });
            for (int i = 0; i < shopProductDetailsItemVo.getShopProductImages().size(); i++) {
                ShopProductImage shopProductImage = shopProductDetailsItemVo.getShopProductImages().get(i);
                int phoneWidth = ScreenUtil.getScreenWidth(getApplicationContext());
                // Scales each image to the screen width and keeps its aspect ratio. For example, a
                // 720-pixel screen and a 1440 by 900 image give a scale of 0.5 and a height of
                // 450.
                double scaleByWidth = ((double) phoneWidth) / shopProductImage.getWidth();
                double phoneHeight = scaleByWidth * shopProductImage.getHeight();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(phoneWidth, (int) phoneHeight);
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Only the first image is wrapped in a RelativeLayout, so a play button can sit
                // centered over it; the others are added directly.
                if (i == 0) {
                    RelativeLayout layoutForImage = new RelativeLayout(getApplicationContext());
                    layoutForImage.setLayoutParams(layoutParams);
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    RelativeLayout.LayoutParams videoBtnLp =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    videoBtnLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    ImageView videoButton = new ImageButton(getApplicationContext());
                    videoButton.setLayoutParams(videoBtnLp);
                    videoButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Transparent background, so only the play icon shows over the image.
                    videoButton.setBackgroundResource(android.R.color.transparent);
                    videoButton.setImageResource(R.mipmap.video_btn);
                    if (videoPath != null && !videoPath.isEmpty()) {
                        videoButton.setVisibility(View.VISIBLE);
                    } else {
                        videoButton.setVisibility(View.GONE);
                    }
                    // Opens the video player with the product name plus a suffix as the title, and
                    // the stored video path.
                    videoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                            intent.putExtra("intent_actionbar_title", shopname + "视频");
                            intent.putExtra("INTENT_VIDEO_PATH", videoPath);
                            startActivity(intent);
                        }
                    });
                    layoutForImage.addView(imageView);
                    layoutForImage.addView(videoButton);
                    llDetailsInfoLayout.addView(layoutForImage);
                } else {
                    imageView.setLayoutParams(layoutParams);
                    llDetailsInfoLayout.addView(imageView);
                }
                // Loads into the ImageView whether it sits in the wrapper or directly in the list.
                ShopImageUtil.loadImageToMedium(getApplicationContext(), shopProductImage.getImagePath(), imageView);
            }
        }
    }

    /**
     * 显示商品认证标签
     */
    private void showProductVerify() {
        // Hides the tag section when the list is null or empty. Otherwise a new adapter replaces
        // any previous one in the three-column grid.
        List<ShopProductVerify> shopProductVerifys = shopProductDetailsItemVo.getShopProductVerifys();
        if (shopProductVerifys == null || shopProductVerifys.isEmpty()) {
            llProductVerifyLayout.setVisibility(View.GONE);
        } else {
            llProductVerifyLayout.setVisibility(View.VISIBLE);
            ShopDetailProductVerifyAdapter productVerifyAdapter = new ShopDetailProductVerifyAdapter(getApplicationContext(), shopProductVerifys);
            rvProductVerify.setAdapter(productVerifyAdapter);
        }
    }

    /**
     * 显示封面图片列表
     */
    private void showPictureListPager() {
        // Does nothing when there are no cover images. Otherwise it sets the pager adapter,
        // rebuilds one indicator dot per image with a 5 dp right margin converted to pixels, and
        // tracks the current dot in correntPointPosition.
        List<ShopProductImage> adList = shopProductDetailsItemVo.getShopProductCoverImages();
        if (adList != null && !adList.isEmpty()) {
            ShopDetailPictureAdapter pictureAdapter = new ShopDetailPictureAdapter(getApplicationContext(), adList);
            vpPicturePager.setAdapter(pictureAdapter);
            llPointLayout.removeAllViews();
            for (int position = 0; position < adList.size(); position++) {
                ImageView imageView = new ImageView(getApplicationContext());
                int left = LinearLayout.LayoutParams.WRAP_CONTENT;
                int top = LinearLayout.LayoutParams.WRAP_CONTENT;
                int right = DimensionUtil.dp2px(getApplicationContext(), 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(left, top);
                layoutParams.rightMargin = right;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.banner_point);
                // Only the first dot starts enabled, matching the pager's first page.
                if (position == 0) {
                    correntPointPosition = position;
                    imageView.setEnabled(true);
                } else {
                    imageView.setEnabled(false);
                }
                llPointLayout.addView(imageView);
            }//for
            // The dots switch in onPageScrolled, using the position reported there: the tracked
            // dot is disabled, the dot at that position is enabled, and that position becomes the
            // tracked one.
            vpPicturePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    ImageView lastImageView = (ImageView) llPointLayout.getChildAt(correntPointPosition);
                    lastImageView.setEnabled(false);
                    ImageView imageView = (ImageView) llPointLayout.getChildAt(position);
                    imageView.setEnabled(true);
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

    /**
     * Shows the quantity and rebuilds the spec rows; the quantity does not change the unit price
     * those rows display.
     */
    private void changeShopNumberData() {
        tvNumber.setText(String.valueOf(shopNumber));
        bindShopSpecsData();
    }

    /**
     * 绑定规格的ui样式
     */
    private void bindShopSpecsData() {
        // Rebuilds all spec rows on each call instead of updating them. Old rows are removed and
        // one row is inflated per spec. Tapping a row stores its index and calls this method
        // again, so the tick mark, price, stock and specsNumber follow the tap.
        llShopSpecsLayout.removeAllViews();
        for (int i = 0; i < shopProductDetailsItemVo.getShopSpecs().size(); i++) {
            final ShopSpecsVo shopSpecsVo = shopProductDetailsItemVo.getShopSpecs().get(i);
            View rootView = inflater.inflate(R.layout.layout_shop_product_details_spec, llShopSpecsLayout, false);
            final ShopSpecsViewHolder viewHolder = new ShopSpecsViewHolder(rootView);
            viewHolder.textView.setText(shopSpecsVo.getSpecName());
            //使用软件绘制,使虚线生效
            viewHolder.vLines.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // With a single spec, its divider line is hidden.
            if (shopProductDetailsItemVo.getShopSpecs().size() <= 1) {
                viewHolder.vLines.setVisibility(View.GONE);
            }
            // Only the selected row sets the price and stock views. ANT-pay products show the
            // spec's antPrice and others the spec's money price, both passed through
            // MoneyUtil.rint.
            if (i == shopSpecsIndex) {
                //金额定义
                if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                    tvMoney.setText(MoneyUtil.rint(shopSpecsVo.getAntPrice()) + " 个蚁币/ 份");
                    tvShowQty.setText(shopSpecsVo.getSpecQty() + "份");
                } else {
                    tvMoney.setText("¥ " + MoneyUtil.rint(shopSpecsVo.getSpecMoneyPrice()) + "/ 份");
                    tvShowQty.setText(shopSpecsVo.getSpecQty() + "份");
                }
                // specsNumber follows the selected spec, so picking a spec with no stock blocks
                // the cart and buy actions.
                specsNumber = shopSpecsVo.getSpecQty();
                viewHolder.ivNike.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNike.setVisibility(View.INVISIBLE);
            }
            // Copy of i for the listener, which can only capture an effectively final local.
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
     * Holds one spec row's label, tick mark, row container and divider. The constructor binds them
     * from the row's root view.
     */
    static class ShopSpecsViewHolder {
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.ivNike)
        ImageView ivNike;
        @Bind(R.id.itemView)
        LinearLayout itemView;
        @Bind(R.id.vLines)
        View vLines;

        ShopSpecsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Money purchase. Presell products skip the server and open order confirmation with the
     * product id, quantity, spec id and presell flag. Other products first call buyItNow and pass
     * the id from its reply to confirmation as a one-element array. The dialog is dismissed when
     * the screen is started or when the request fails.
     */
    private void payNowForRMB() {
        //添加加载弹窗
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "生成订单中...");
        //当前是否为预售
        if (shopProductDetailsItemVo.isPresell()) {
            Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
            intent.putExtra("intent_product_Id", shopProductDetailsItemVo.getProductId());
            intent.putExtra("intent_qty", shopNumber);
            // Reads the spec through vo.getContent(), which is the same item held in
            // shopProductDetailsItemVo.
            intent.putExtra("intent_product_Spec_Id", vo.getContent().getShopSpecs().get(shopSpecsIndex).getSpecId());
            intent.putExtra("intent_type_ispresell", ConfirmOrderActivity.INTENT_ISPRESELL);
            startActivity(intent);
            dialog.dismiss();
        } else {
            //添加提交参数
            Map<String, Object> params = new HashMap<>();
            params.put("productId", shopProductDetailsItemVo.getProductId());
            params.put("qty", shopNumber);
            params.put("productSpecId", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());

            HttpEngine.getInstance(getApplicationContext()).requestShop("order/buyItNow.json", params, ShopBuyNow.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        final ShopBuyNow shopBuyNow = (ShopBuyNow) response;
                        Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                        intent.putExtra("intent_car_ids", new int[]{shopBuyNow.getContent()});
                        intent.putExtra("intent_type_ispresell", ConfirmOrderActivity.INTENT_ISNOTPRESELL);
                        startActivity(intent);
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


    /**
     * Callers have already checked login, so getLoginUser is non-null here. Compares the selected
     * spec's antPrice with the stored coin balance; a price equal to the balance passes.
     */
    private void payNowForANT() {
        // Only the selected spec's unit price is compared; bindInfo hides the quantity buttons for
        // ANT-pay products. Example: a price of 50 against a balance of 49 shows the not-enough
        // toast.
        int antCoin = UserInfoPreference.getLoginUser(getApplicationContext()).getAppUser().getAntCoin();
        //蚁币商品
        double antPrice = shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getAntPrice();
        if (antPrice > antCoin) {
            ToastUtil.getToastMeg(getApplicationContext(), "你的蚁币不够,不能购买");
        } else {
            final AlertView dialog = DialogUtil.showLoadingDialog(this, "生成订单中...");
            //当前是否为预售
            if (shopProductDetailsItemVo.isPresell()) {
                // Presell ANT-pay products go straight to ConfirmOrderActivity with the presell
                // flag, as in payNowForRMB, without a server call.
                Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                intent.putExtra("intent_product_Id", shopProductDetailsItemVo.getProductId());
                intent.putExtra("intent_qty", shopNumber);
                intent.putExtra("intent_product_Spec_Id", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());
                intent.putExtra("intent_type_ispresell", ConfirmOrderActivity.INTENT_ISPRESELL);
                startActivity(intent);
                dialog.dismiss();
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("productId", shopProductDetailsItemVo.getProductId());
                params.put("qty", shopNumber);
                params.put("productSpecId", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());

                // The reply body is parsed as Object and ignored. On success,
                // ConfirmAntOrderActivity receives a ShopCreditExchangeList rebuilt from the
                // loaded item, including its full spec list.
                HttpEngine.getInstance(getApplicationContext()).requestShop("order/buyItNow.json", params, Object.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            //兑换页面
                            ShopCreditExchangeList shopCreditExchangeList = new ShopCreditExchangeList();
                            shopCreditExchangeList.setProductId(shopProductDetailsItemVo.getProductId());
                            shopCreditExchangeList.setImagePath(shopProductDetailsItemVo.getImagePath());
                            shopCreditExchangeList.setAntPrice(shopProductDetailsItemVo.getAntPrice());
                            shopCreditExchangeList.setCategorySubName(shopProductDetailsItemVo.getCategorySubName());
                            shopCreditExchangeList.setProductName(shopProductDetailsItemVo.getProductName());
                            shopCreditExchangeList.setShopSpecs(shopProductDetailsItemVo.getShopSpecs());

                            Intent intent = new Intent(getApplicationContext(), ConfirmAntOrderActivity.class);
                            intent.putExtra("intent_Shop_Credit_Exchange_List_vo", shopCreditExchangeList);
                            startActivity(intent);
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
    }

    /**
     * Any state other than the two favorite constants leaves the icon and text color as they are.
     */
    private void changeFavoriteStyle(int stateId) {
        if (stateId == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            ivFavorite.setImageResource(R.mipmap.shop_favorite);
            ivFavoriteText.setTextColor(getResources().getColor(R.color.shop_detail_favorite));
        } else if (stateId == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
            ivFavorite.setImageResource(R.mipmap.shop_unfavorite);
            ivFavoriteText.setTextColor(getResources().getColor(R.color.shop_detail_unfavorite));
        }
    }

    /**
     * Guests get no request, and the badge keeps its current state. The dialog exists only when
     * isShowDialog is true, which is why each dismiss is guarded by that flag. The badge shows the
     * number of entries in the cart list and is hidden when ShopVoUtil.isNull is true for the
     * reply.
     */
    private void showShopCarNumber(final boolean isShowDialog) {
        UserVo user = UserInfoPreference.getLoginUser(getApplicationContext());
        if (user != null) {
            //添加加载弹窗
            final AlertView dialog;
            if (isShowDialog) {
                dialog = DialogUtil.showLoadingDialog(this, "购物车数量正在读取..");
            } else {
                dialog = null;
            }
            // The cart list request sends no parameters.
            Map<String, Object> params = new HashMap<>();
            HttpEngine.getInstance(getApplicationContext()).requestShop("cart/getMyCartList.json", params, ShopCarVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    ShopCarVo shopCarVo = (ShopCarVo) response;
                    if (!ShopVoUtil.isNull(shopCarVo)) {
                        tvShopCarNumber.setVisibility(View.VISIBLE);
                        tvShopCarNumber.setText(String.valueOf(shopCarVo.getContent().size()));
                    } else {
                        tvShopCarNumber.setVisibility(View.GONE);
                    }
                    if (isShowDialog) {
                        dialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    if (isShowDialog) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}//class
