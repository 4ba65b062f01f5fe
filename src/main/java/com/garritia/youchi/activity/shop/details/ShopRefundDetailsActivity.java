/*
 * Shows the refund request for one order line and lets the user re-apply, open the product, phone
 * support, or cancel the request. onCreate reads the order-product id and a serialized
 * ShopOrderProductsVo from the intent extras, then calls setData. setData fetches the refund
 * record, fills the views in its success callback and installs two tab listeners that switch
 * tvRefundCause between the refund reason and the processing result. Price and quantity come from
 * the intent's ShopOrderProductsVo, while status, reason and result come from the fetched
 * ShopRefundDetailsVo. That record is kept in a field so the cancel action can read its refund id.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.shop.ShopCarShopProduct;
import com.garritia.youchi.vo.shop.ShopOrderProductsVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.ShopRefundDetailsList;
import com.garritia.youchi.vo.shop.ShopRefundDetailsVo;
import com.garritia.youchi.utils.MoneyUtil;

import java.util.HashMap;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 退款受理详细任务信息
 */
public class ShopRefundDetailsActivity extends BaseActivity {

    /**
     * tvAgainOnClick reuses these same keys when it starts ShopApplyRefundActivity.
     */
    public static final String INTENT_ORDERPRODUCT_ID = "intent_orderproduct_id";
    public static final String INTENT_SHOP_ORDER_PRODUCTS_VO = "intent_shop_order_products_vo";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvAgain)
    TextView tvAgain;
    @Bind(R.id.tvCondition)
    TextView tvCondition;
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
    @Bind(R.id.vCauseLines)
    View vCauseLines;
    @Bind(R.id.rlCause)
    RelativeLayout rlCause;
    @Bind(R.id.vResultLines)
    View vResultLines;
    @Bind(R.id.rlResult)
    RelativeLayout rlResult;
    @Bind(R.id.tvRefundCause)
    TextView tvRefundCause;

    /**
     * Read from the intent extra, where -1 means it was absent.
     */
    int orderProductId;
    /**
     * Taken from the product inside shopOrderProductsVo and passed on to the product details
     * screen.
     */
    int productId;
    ShopOrderProductsVo shopOrderProductsVo;
    /**
     * Stays null until setData succeeds, and btnReturnRefundOnClick checks for that.
     */
    ShopRefundDetailsVo shopRefundDetailsVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_refund_details);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and toolbar is used on the next lines.
        ButterKnife.bind(this);

        // The title is blanked before the toolbar becomes the action bar, so no title text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // -1 is the sentinel default: an intent without this extra yields -1, and onCreate throws
        // instead of loading data for a nonexistent id.
        orderProductId = getIntent().getExtras().getInt(INTENT_ORDERPRODUCT_ID, -1);
        if (orderProductId == -1) {
            throw new RuntimeException("没有传递子订单id");
        }
        // The vo and its product must be non-null, because productId is read from the product
        // straight away.
        shopOrderProductsVo = (ShopOrderProductsVo) getIntent().getExtras().getSerializable(INTENT_SHOP_ORDER_PRODUCTS_VO);
        ShopProductDetailsItemVo shopProductDetailsItemVo = shopOrderProductsVo.getShopProduct();
        shopOrderProductsVo.getShopSpec();
        productId = shopProductDetailsItemVo.getProductId();

        // Runs last because its callback reads orderProductId and shopOrderProductsVo, which are
        // set above.
        setData();
    }

    /**
     * Shows a loading dialog, then posts orderProductId to the refund lookup endpoint and parses
     * the reply as a ShopRefundDetailsVo. Both the success and the error callback dismiss the
     * dialog.
     */
    public void setData() {
        final AlertView pAlertViewLoaging = DialogUtil.showLoadingDialog(this, "正在加载数据");
        Map<String, Object> params = new HashMap<>();
        params.put("orderProductId", orderProductId);

        HttpEngine.getInstance(getApplicationContext()).requestShop(
                "order/getReturnGoodsByOrderProductId.json", params,
                ShopRefundDetailsVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        shopRefundDetailsVo = ((ShopRefundDetailsVo) response);
                        final ShopRefundDetailsList shopRefundDetailsList = shopRefundDetailsVo.getContent();

                        final ShopCarShopProduct shopCarShopProduct = shopRefundDetailsList.getShopProduct();
                        // The number shown is the local orderProductId, not a value from the
                        // response.
                        tvNumber.setText("受理编号:" + orderProductId);
                        // Status 1 hides tvAgain, so re-applying is offered only for statuses 2, 3
                        // and 4. Any other value leaves the status text and the tvAgain visibility
                        // as the layout set them.
                        if (shopRefundDetailsList.getRefundStatus() == 1) {
                            tvCondition.setText("审核中");
                            tvAgain.setVisibility(View.GONE);
                        } else if (shopRefundDetailsList.getRefundStatus() == 2) {
                            tvCondition.setText("已处理");
                            tvAgain.setVisibility(View.VISIBLE);
                        } else if (shopRefundDetailsList.getRefundStatus() == 3) {
                            tvCondition.setText("已退款");
                            tvAgain.setVisibility(View.VISIBLE);
                        } else if (shopRefundDetailsList.getRefundStatus() == 4) {
                            tvCondition.setText("已拒绝");
                            tvAgain.setVisibility(View.VISIBLE);
                        }

                        ShopImageUtil.loadImageToMedium(getApplicationContext(), shopCarShopProduct.getImagePath(), ivWaresPicture);
                        tvWaresName.setText(shopCarShopProduct.getProductName());
                        tvWaresNorms.setVisibility(View.GONE);
                        // Ant-coin products show qty times antPrice (2 × 150 shows "300 蚁币").
                        // Other products show the money total after MoneyUtil.rint, with both
                        // paths using quantity and spec from the intent's vo.
                        if(shopCarShopProduct.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                            tvWaresPrice.setText(shopOrderProductsVo.getQty()*shopOrderProductsVo.getShopSpec().getAntPrice() + " 蚁币");
                        } else {
                            tvWaresPrice.setText("￥" + MoneyUtil.rint(shopOrderProductsVo.getQty()*shopOrderProductsVo.getShopSpec().getSpecMoneyPrice()));
                        }
                        tvWaresAmount.setText("x" + shopOrderProductsVo.getQty());
                        // The reason tab's content is shown first.
                        tvRefundCause.setText("退货原因:" + shopRefundDetailsList.getRefundDesc());

                        // vCauseLines and vResultLines act as underlines for the two tabs.
                        // INVISIBLE keeps the hidden line's space, so the layout does not shift.
                        // These tab listeners exist only after a successful response.
                        rlCause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vCauseLines.setVisibility(View.VISIBLE);
                                vResultLines.setVisibility(View.INVISIBLE);
                                tvRefundCause.setText("退货原因:" + shopRefundDetailsList.getRefundDesc());
                            }
                        });

                        rlResult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vResultLines.setVisibility(View.VISIBLE);
                                vCauseLines.setVisibility(View.INVISIBLE);
                                // A null or empty processing description shows a fixed waiting
                                // message instead.
                                if (TextUtils.isEmpty(shopRefundDetailsList.getRefundProcessDesc())) {
                                    tvRefundCause.setText("处理结果: 客官请耐心等待我们正在处理当中");
                                } else {
                                    tvRefundCause.setText("处理结果:" + shopRefundDetailsList.getRefundProcessDesc());
                                }
                            }
                        });

                        // The loading dialog is dismissed only after every view has been filled.
                        pAlertViewLoaging.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        pAlertViewLoaging.dismiss();
                    }
                }
        );
    }

    /**
     * Opens the apply-refund screen with the id from shopOrderProductsVo (not the orderProductId
     * field) plus the same vo. It then finishes, so back navigation skips this screen.
     */
    @OnClick(R.id.tvAgain)
    public void tvAgainOnClick() {
        Intent intent = new Intent(getApplicationContext(), ShopApplyRefundActivity.class);
        intent.putExtra(INTENT_ORDERPRODUCT_ID, shopOrderProductsVo.getOrderProductId());
        intent.putExtra(INTENT_SHOP_ORDER_PRODUCTS_VO, shopOrderProductsVo);
        startActivity(intent);
        finish();
    }

    /**
     * Passes productId under the "intent_product_id" key.
     */
    @OnClick(R.id.llShopProductInfo)
    public void llShopProductInfoOnClick() {
        Intent intent = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
        intent.putExtra("intent_product_id", productId);
        startActivity(intent);
    }

    /**
     * Shows a two-button dialog. The positive button starts ACTION_CALL for the fixed number in
     * the message, which on Android dials directly and needs the CALL_PHONE permission. Cancel
     * dismisses the dialog.
     */
    @OnClick(R.id.llCall)
    public void llCallOnClick() {
        DialogUtil.showSingleOptionDialog(this, "拨打电话", "拨打: 4001234567",
                "拨打", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(final AlertView alertView) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4001234567"));
                        startActivity(intent);
                    }
                }, "取消", new DialogUtil.OnCancelListener() {
                    @Override
                    public void onCancelClick(AlertView alertView) {
                        alertView.dismiss();
                    }
                });
    }

    /**
     * Asks for confirmation before cancelling the refund request.
     */
    @OnClick(R.id.btnReturnRefund)
    public void btnReturnRefundOnClick() {
        DialogUtil.showSingleOptionDialog(this, "是否取消退货申请？",
                new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(final AlertView alertView) {
                        // The refund id only exists once setData has succeeded. Until then,
                        // confirming just closes the dialog.
                        if (shopRefundDetailsVo == null) {
                            alertView.dismiss();
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("refundId", shopRefundDetailsVo.getContent().getRefundId());

                        // The reply body is parsed as a plain Object and ignored. Success shows a
                        // toast, failure shows the server error, and both close the dialog.
                        HttpEngine.getInstance(getApplicationContext()).requestShop(
                                "order/cancelRefundRequest.json", params,
                                Object.class,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        ToastUtil.getToastMeg(getApplicationContext(), "已经取消退货申请");
                                        alertView.dismiss();
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                        alertView.dismiss();
                                    }
                                }
                        );
                    }
                }
        );
    }
}
