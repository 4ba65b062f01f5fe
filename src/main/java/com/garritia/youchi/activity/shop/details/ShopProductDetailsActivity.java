/*
 * Shows one shop product and lets the user favorite it, choose a specification and quantity, buy
 * it now or add it to the cart. onCreate needs a product id extra and requests the details; only
 * when they arrive does bindInfo fill the screen. From then on bindShopSpecsData rebuilds the
 * specification rows, price, stock text and specsNumber whenever the quantity or chosen
 * specification changes. The handlers share shopProductDetailsItemVo, shopNumber, shopSpecsIndex
 * and specsNumber, and every network callback checks isRun first, so responses arriving after
 * onDestroy change nothing.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.shop.order.ConfirmAntOrderActivity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.model.ShopCreditExchangeList;
import com.garritia.youchi.vo.shop.ShopBuyNow;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsVo;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.umeng.socialize.media.UMImage;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

@Deprecated
public class ShopProductDetailsActivity extends BaseShareFragmentActivity {
    /**
     * Required int extra; -1 stands for absent and makes onCreate throw.
     */
    public static final String INTENT_PRODUCT_ID = "intent_product_id"; // 商品id
    public static final String INTENT_SHOP_CREDIT_EXCHANGE_LIST_VO = "intent_shop_credit_exchange_list_vo"; // 商品对象
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.ivFavorite)
    ImageView ivFavorite;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.ivPicture)
    ImageView ivPicture;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvShowQty)
    TextView tvShowQty;
    @Bind(R.id.llShopSpecsLayout)
    LinearLayout llShopSpecsLayout;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.ivNumberSUB)
    ImageView ivNumberSUB;
    @Bind(R.id.ivNumberADD)
    ImageView ivNumberADD;
    @Bind(R.id.llAddCartLayout)
    LinearLayout llAddCartLayout;
    @Bind(R.id.llCommentNumber)
    TextView llCommentNumber;
    @Bind(R.id.llDetailsInfoLayout)
    LinearLayout llDetailsInfoLayout;
    @Bind(R.id.tvTreaty)
    TextView tvTreaty;
    /**
     * Product id from the launching intent, sent with the details and favorite requests; buying
     * and cart requests use the id inside the loaded details instead.
     */
    private int productId;
    /**
     * Set to false in onDestroy; every request callback returns without touching views, dialogs or
     * state once it is false.
     */
    private boolean isRun = true;
    /**
     * Chosen quantity, kept at 1 or more by the minus handler, multiplied into the shown price and
     * sent with buy and cart requests.
     */
    private int shopNumber = 1;
    /**
     * Index into the details' spec list of the selected specification; 0 selects the first. Buy
     * now and add to cart send the spec id at this index.
     */
    private int shopSpecsIndex = 0;
    /**
     * Null until the details request succeeds. The area and agriculture handlers read it without
     * a check.
     */
    private ShopProductDetailsItemVo shopProductDetailsItemVo;
    /**
     * Stock of the selected spec, written by bindShopSpecsData. It stays 0 until that has run, so
     * the stock checks in the buy and cart handlers also turn away taps made before the details
     * arrive.
     */
    private int specsNumber;
    /**
     * Built from the application context and used to inflate every spec row.
     */
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_details);

        // Must follow setContentView, since the binder searches the layout just set.
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(getApplicationContext());

        // The toolbar's own title is emptied; the product name goes into toolbarTitle in bindInfo.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        //获取商品ID
        productId = getIntent().getExtras().getInt(INTENT_PRODUCT_ID, -1);
        // A missing id ends the activity with an exception instead of showing an empty screen.
        if (productId == -1) {
            throw new RuntimeException("没有传递商品id");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        LogUtils.i("商品id = " + productId);

        // While isRun holds, each callback branch below dismisses this dialog.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在加载数据,请等待...");
        // 请求数据
        HttpEngine.getInstance(getApplicationContext()).requestShop("product/getProductDetailById.json", params, ShopProductDetailsVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    // The cast relies on ShopProductDetailsVo being the class passed to
                    // requestShop; a null body or null content shows a toast and leaves the screen
                    // unfilled.
                    ShopProductDetailsVo detailsVo = (ShopProductDetailsVo) response;
                    if (detailsVo != null && detailsVo.getContent() != null) {
                        // Stored before bindInfo, which reads it throughout.
                        shopProductDetailsItemVo = detailsVo.getContent();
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ibShare)
    public void ibShareOnClick() {
        // Sharing does nothing until the details have loaded.
        if (shopProductDetailsItemVo == null) {
            return;
        }
        // The image address is the shop image server prefix joined with the product's relative
        // image path; the page address ends with the product id, and entityId plus the shop share
        // type go along to setShareContent in the base activity.
        UMImage image = new UMImage(getApplicationContext(), HttpConstant.API_HTTP_SHOP_IMAGE_SERVER + shopProductDetailsItemVo.getImagePath());
        String title = shopProductDetailsItemVo.getProductName();
        String content = shopProductDetailsItemVo.getDesc();
        String targetURL = "http://api.shop.example/shop/youmi/product2.html?id=" + shopProductDetailsItemVo.getProductId();
        int entityId = shopProductDetailsItemVo.getProductId();
        int from = VoParamConstant.SHARE_TYPE_SHOP;
        setShareContent(image, title, content, targetURL, entityId, from);
        LogUtils.i(targetURL);
    }

    /**
     * 收藏按钮
     */
    @OnClick(R.id.ivFavorite)
    public void ivFavoriteOnClick() {
        // Users not logged in are sent to the login screen and nothing is requested.
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (shopProductDetailsItemVo == null) {
                return;
            }
            final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在收藏,请等待...");
            Map<String, Object> params = new HashMap<>();
            params.put("productId", productId);
            // markStatus is the state being asked for: 0 removes a current favorite, 1 adds one.
            // For example, isMyFavorite equal to FAVORITE_TYPE_FAVORITE sends 0.
            if (shopProductDetailsItemVo.getIsMyFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                params.put("markStatus", 0);
            } else {
                params.put("markStatus", 1);
            }
            HttpEngine.getInstance(getApplicationContext()).requestShop("product/markFavoriteProduct.json", params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        // The response body is not read; success alone flips the local flag and
                        // icon, and a failure leaves both unchanged.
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
     * 减少商品数量按钮
     */
    @OnClick(R.id.ivNumberSUB)
    public void ivNumberSUBOnClick() {
        // Clamps at 1: from 3 a tap gives 2, from 1 it stays 1; either way the rows and price are
        // redrawn.
        if (shopNumber <= 1) {
            shopNumber = 1;
        } else {
            shopNumber--;
        }
        changeShopNumberData();
    }

    /**
     * 修改增加商品按钮
     */
    @OnClick(R.id.ivNumberADD)
    public void ivNumberADDOnClick() {
        shopNumber++;
        changeShopNumberData();
    }

    /**
     * 立即支付按钮
     */
    @OnClick(R.id.llPayLayout)
    public void llPayLayoutOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            // specsNumber holds the stock of the selected spec; zero or less blocks the purchase.
            if (specsNumber <= 0) {
                ToastUtil.getToastMeg(getApplicationContext(), "没有库存不能立即购买");
            } else {
                // Ant coin products go through payNowForANT; every other payment mode goes through
                // payNowForRMB.
                if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) { // 支付蚂蚁币的立即购买
                    payNowForANT();
                } else {
                    payNowForRMB();
                }
            }
        }
    }

    // 支付蚂蚁币的立即购买
    private void payNowForANT() {
        // Compares the user's ant coin balance with the unit ant price of the selected spec. In
        // this mode bindInfo hides the quantity buttons, so the quantity cannot be changed on this
        // screen. Example: a price of 50 against a balance of 40 shows a toast and sends nothing.
        int size = UserInfoPreference.getLoginUser(getApplicationContext()).getAppUser().getAntCoin();
        double antPrice = shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getAntPrice();
        if (antPrice > size) {
            ToastUtil.getToastMeg(getApplicationContext(), "你的蚁币不够,不能购买");
        } else {
            final AlertView dialog = DialogUtil.showLoadingDialog(this, "生成订单中...");
            Map<String, Object> params = new HashMap<>();
            params.put("productId", shopProductDetailsItemVo.getProductId());
            params.put("qty", shopNumber);
            params.put("productSpecId", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());
            // The order is first created on the server; its response is not read, and on success
            // the confirm screen instead receives a ShopCreditExchangeList copied from the loaded
            // details.
            HttpEngine.getInstance(getApplicationContext()).requestShop("order/buyItNow.json", params, Object.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                ShopCreditExchangeList list = new ShopCreditExchangeList();
                                list.setProductId(shopProductDetailsItemVo.getProductId());
                                list.setImagePath(shopProductDetailsItemVo.getImagePath());
                                list.setAntPrice(shopProductDetailsItemVo.getAntPrice());
                                list.setCategorySubName(shopProductDetailsItemVo.getCategorySubName());
                                list.setProductName(shopProductDetailsItemVo.getProductName());
                                list.setShopSpecs(shopProductDetailsItemVo.getShopSpecs());

                                Intent intent = new Intent(getApplicationContext(), ConfirmAntOrderActivity.class);
                                // This extra key is a literal; the confirm activity must read it
                                // with exactly this spelling.
                                intent.putExtra("intent_Shop_Credit_Exchange_List_vo", list);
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

    // 支付人民币的立即购买
    private void payNowForRMB() {
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "生成订单中...");
        Map<String, Object> params = new HashMap<>();
        params.put("productId", shopProductDetailsItemVo.getProductId());
        params.put("qty", shopNumber);
        params.put("productSpecId", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());
        // Here the response is parsed as ShopBuyNow, and its content value is passed on as a
        // one-element int array under intent_car_ids.
        HttpEngine.getInstance(getApplicationContext()).requestShop("order/buyItNow.json", params, ShopBuyNow.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            ShopBuyNow buyNowVo = (ShopBuyNow) response;
                            Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                            intent.putExtra("intent_car_ids", new int[]{buyNowVo.getContent()});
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

    /**
     * 加入购物车按钮
     */
    @OnClick(R.id.llAddCartLayout)
    public void llAddCartLayoutOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (specsNumber <= 0) {
                ToastUtil.getToastMeg(getApplicationContext(), "没有库存不能添加到购物车");
            } else {
                // Sends the product, the selected spec id and the quantity as count.
                Map<String, Object> params = new HashMap<>();
                params.put("productId", shopProductDetailsItemVo.getProductId());
                params.put("productSpecId", shopProductDetailsItemVo.getShopSpecs().get(shopSpecsIndex).getSpecId());
                params.put("count", shopNumber);

                final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在加入购物成功,请等待...");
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
                        }
                );
            }
        }
    }

    /**
     * 可以配送地区按钮
     */
    @OnClick(R.id.llAreaLayout)
    public void llAreaLayoutOnClick() {
        // The whole details object travels as an extra, so its type must be Serializable or
        // Parcelable for this putExtra overload.
        Intent intent = new Intent(getApplicationContext(), ShopAreaDetalisActivity.class);
        intent.putExtra("intent_type_vo", ShopAreaDetalisActivity.INTENT_SHOP);
        intent.putExtra("intent_shop_Product_Details_Item_Vo", shopProductDetailsItemVo);
        startActivity(intent);
    }

    /**
     * 农情按钮
     */
    @OnClick(R.id.llAgricultureLayout)
    public void llAgricultureLayoutOnClick() {
        Intent intent = new Intent(getApplicationContext(), ShopAgricultureDetailsActivity.class);
        intent.putExtra("intent_shop_Product_Details_Item_Vo", shopProductDetailsItemVo);
        startActivity(intent);
    }

    /**
     * 查看全部评论按钮
     */
    @OnClick(R.id.llCommentLayout)
    public void llCommentLayoutOnClick() {

    }

    /**
     * Fills every section from shopProductDetailsItemVo; it runs only after the details request
     * succeeded and assumes that field is set.
     */
    private void bindInfo() {
        // 设置标题
        toolbarTitle.setText(shopProductDetailsItemVo.getProductName() + "详情");
        //修改收藏按钮图片
        changeFavoriteStyle(shopProductDetailsItemVo.getIsMyFavorite());
        // 绑定商品数量
        changeShopNumberData();

        // 如果使用蚂蚁币支付隐藏收藏、修改商品数量和加入购物车按钮
        if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
            // INVISIBLE keeps the buttons' space but stops taps on them, while GONE removes the
            // cart button from the layout.
            ivFavorite.setVisibility(View.INVISIBLE);
            ivNumberSUB.setVisibility(View.INVISIBLE);
            ivNumberADD.setVisibility(View.INVISIBLE);
            llAddCartLayout.setVisibility(View.GONE);
        } else {
            ivFavorite.setVisibility(View.VISIBLE);
            ivNumberSUB.setVisibility(View.VISIBLE);
            ivNumberADD.setVisibility(View.VISIBLE);
            llAddCartLayout.setVisibility(View.VISIBLE);
        }

        // The main picture is requested square at the screen width, for example 1080 by 1080 on a
        // 1080-pixel-wide screen.
        int number = ScreenUtil.getScreenWidth(getApplicationContext());
        ShopImageUtil.loadImage(getApplicationContext(), shopProductDetailsItemVo.getImagePath(), number, number, true, ivPicture);

        //设置商品名称
        tvName.setText(shopProductDetailsItemVo.getProductName());
        // 设置描述
        tvDescription.setText(shopProductDetailsItemVo.getDesc());

        // 设置配送地区
        if (shopProductDetailsItemVo.getShopShipping() != null) {
            // Without shipping info the area row is removed; otherwise its text says whether
            // delivery is possible.
            this.llAreaLayout.setVisibility(View.VISIBLE);
            if (shopProductDetailsItemVo.getShopShipping().isShipping()) {
                tvArea.setText("可配送地区");
            } else {
                tvArea.setText("不可配送地区");
            }
        } else {
            this.llAreaLayout.setVisibility(View.GONE);
        }

        //添加商品规格
        bindShopSpecsData();

        //设置评论数量
        llCommentNumber.setText("共" + shopProductDetailsItemVo.getCommentCount() + "条评论");

        //添加详情图片
        llDetailsInfoLayout.removeAllViews();
        // The detail images were cleared just above so rebinding does not stack duplicates. A null
        // list adds nothing. The sort reorders the details' own list in place by seqNo, which must
        // be non-null on every image since compareTo is called on it.
        if (shopProductDetailsItemVo.getShopProductImages() != null) {

            // 升序
            Collections.sort(shopProductDetailsItemVo.getShopProductImages(), new Comparator<ShopProductImage>() {
                @Override
                public int compare(ShopProductImage lhs, ShopProductImage rhs) {
                    return lhs.getSeqNo().compareTo(rhs.getSeqNo());
                }
            });

            for (int i = 0; i < shopProductDetailsItemVo.getShopProductImages().size(); i++) {
                ShopProductImage shopProductImage = shopProductDetailsItemVo.getShopProductImages().get(i);
                ImageView iv = new ImageView(getApplicationContext());
                // FIT_XY stretches the bitmap to these bounds, which already follow the image's
                // own aspect ratio.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                int width = ScreenUtil.getScreenWidth(getApplicationContext());
                // Each image fills the screen width and its height is scaled by the same factor: a
                // 720 by 1440 image on a 1080-pixel screen gives 1.5 and a height of 2160; the int
                // cast drops any fraction.
                double valuePercentage = ((double) width) / shopProductImage.getWidth();
                int height = (int) (valuePercentage * shopProductImage.getHeight());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                iv.setLayoutParams(params);

                // 加载图片
                ShopImageUtil.loadImageToMedium(getApplicationContext(), shopProductImage.getImagePath(), iv);
                llDetailsInfoLayout.addView(iv);
            }
        }
    }

    //添加商品规格
    private void bindShopSpecsData() {
        // Rebuilds every row from scratch on each call, so the tick, price and stock always match
        // the current shopSpecsIndex and shopNumber. With an empty spec list no row is added, the
        // price and stock texts keep their old content and specsNumber is not written.
        llShopSpecsLayout.removeAllViews();
        for (int i = 0; i < shopProductDetailsItemVo.getShopSpecs().size(); i++) {
            // Copy of the loop index for the click listener, which cannot capture the changing i.
            final int finalI = i;
            ShopSpecsVo shopSpecsVo = shopProductDetailsItemVo.getShopSpecs().get(i);

            // Inflated with the container as parent but not attached, so the row gets LinearLayout
            // params; addView attaches it at the end of the loop body.
            View rootView = inflater.inflate(R.layout.layout_shop_product_details_spec, llShopSpecsLayout, false);
            ShopSpecsViewHolder viewHolder = new ShopSpecsViewHolder(rootView);

            viewHolder.textView.setText(shopSpecsVo.getSpecName());
            viewHolder.vLines.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Only the selected row writes price, stock text and specsNumber; if shopSpecsIndex is
            // past the end of the list none of them change.
            if (i == shopSpecsIndex) {
                if (shopProductDetailsItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                    // Ant price times quantity, rounded by MoneyUtil.rint.
                    tvMoney.setText(MoneyUtil.rint(shopSpecsVo.getAntPrice() * shopNumber) + " 个蚁币");
                    tvShowQty.setText("货物剩余数量" + shopSpecsVo.getSpecQty() + "份");
                } else {
                    // Money price times quantity before rounding, for example 12.5 at quantity 3
                    // gives 37.5.
                    tvMoney.setText("¥ " + MoneyUtil.rint(shopSpecsVo.getSpecMoneyPrice() * shopNumber));
                    tvShowQty.setText("货物剩余数量" + shopSpecsVo.getSpecQty() + "份");
                }
                specsNumber = shopSpecsVo.getSpecQty();
                viewHolder.ivNike.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNike.setVisibility(View.INVISIBLE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a row only changes the index and redraws; the quantity is kept.
                    shopSpecsIndex = finalI;
                    bindShopSpecsData();
                }
            });

            llShopSpecsLayout.addView(rootView);
        }
    }

    /**
     * Holds one spec row's views, filled by ButterKnife.bind against the inflated row.
     */
    static class ShopSpecsViewHolder {
        @Bind(R.id.ivNike)
        ImageView ivNike;
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.vLines)
        View vLines;
        @Bind(R.id.itemView)
        LinearLayout itemView;

        ShopSpecsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void changeFavoriteStyle(int number) {
        // Only the two known favorite values change the icon; any other value leaves the current
        // image.
        if (number == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            ivFavorite.setImageResource(R.mipmap.shop_favorite);
        } else if (number == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
            ivFavorite.setImageResource(R.mipmap.shop_unfavorite);
        }
    }

    // 修改商品数量
    private void changeShopNumberData() {
        tvNumber.setText(String.valueOf(shopNumber));
        // Redrawing the rows here is what recomputes the price for the new quantity.
        bindShopSpecsData();
    }

    /**
     * 购买协议按钮
     */
    @OnClick(R.id.tvTreaty)
    public void tvTreatyOnclick() {
        // Opens the purchase agreement page in the shared web activity, passing its address under
        // intent_key_url.
        Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("intent_key_url", "http://api.shop.example/shop/youmi/购买协议.html");
        startActivity(intent);
    }

    private Spanned getTreatyText() {
        StringBuffer sb = new StringBuffer();
        sb.append("<a href=\"http://api.shop.example/shop/kuaiyi/rule/register.html\"> 购买友吃有什么保障呢 </a> ");
        return Html.fromHtml(sb.toString());
    }
}
