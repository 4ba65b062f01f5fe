/*
 * Shows one shipment, identified by an int passed in the intent. onCreate sends that id to the
 * shop service. The response callback stores the parsed result and calls setData. setData fills
 * the courier header, then adds one clickable row per ordered product and one row per tracking
 * entry, which it decodes from a JSON string with Gson. Two nested holders bind each row's views.
 * Two separate click targets open the same confirm-then-call dialog.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.google.gson.reflect.TypeToken;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.shop.ShopCarShopProduct;
import com.garritia.youchi.vo.shop.ShopCarShopSpec;
import com.garritia.youchi.vo.shop.ShopOrderProductsList;
import com.garritia.youchi.vo.shop.ShopWuliuInfoVo;
import com.garritia.youchi.vo.shop.ShopwuliuKuaidi;
import com.garritia.youchi.utils.MoneyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class ShopLogisticsDetailsActivity extends BaseActivity {
    /**
     * Extra key for the shipment id. The value must be an int other than -1, or onCreate throws.
     */
    public static final String INTENT_WULIU_ID = "intent_wuliu_id";

    @Bind(R.id.tvExpress)
    TextView tvExpress;
    @Bind(R.id.tvExpressNumber)
    TextView tvExpressNumber;
    @Bind(R.id.llPackage)
    LinearLayout llPackage;
    @Bind(R.id.llShopExpressState)
    LinearLayout llShopExpressState;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btnContactService)
    Button btnContactService;

    /**
     * Holds -1 when the extra is missing. Only a valid id is ever sent in the request.
     */
    int wuliuId;
    /**
     * Stays null until the response arrives. setData reads it, so setData must not run before the
     * callback.
     */
    ShopWuliuInfoVo shopWuliuInfoVo;
    /**
     * Created in onCreate before the request is sent, so it already exists when the callback
     * inflates rows.
     */
    LayoutInflater inflater;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_logistics);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        gson = new Gson();
        // The starting intent must carry extras. A missing key yields the -1 default checked next.
        wuliuId = getIntent().getExtras().getInt(INTENT_WULIU_ID, -1);
        // Stops with an exception instead of requesting a shipment with no id.
        if (wuliuId == -1) {
            throw new RuntimeException("没有传递商品id");
        }
        inflater = LayoutInflater.from(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("wuliuId", wuliuId);
        // requestShop is given the target class, and the success callback casts the response back
        // to that same class.
        HttpEngine.getInstance(getApplicationContext()).requestShop(
                "order/getCourierInfoById.json",
                params, ShopWuliuInfoVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The field must be assigned before setData, because setData reads only
                        // the field.
                        shopWuliuInfoVo = (ShopWuliuInfoVo) response;
                        setData();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast appears, and the views keep their layout
                        // defaults.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home in the toolbar closes the screen. Any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds both row containers from shopWuliuInfoVo. Each container is cleared before rows are
     * added, so a repeated call replaces rows instead of appending duplicates.
     */
    public void setData() {
        // 设置商品列表
        List<ShopOrderProductsList> shopOrderProducts = shopWuliuInfoVo.getContent().getShopOrderProducts();
        tvExpress.setText(shopWuliuInfoVo.getContent().getKuaidiName() + "物流 为你配送");//物流公司
        tvExpressNumber.setText("物流订单号:" + shopWuliuInfoVo.getContent().getShippingNo());//快递单号
        llPackage.removeAllViews();
        for (int i = 0; i < shopOrderProducts.size(); i++) {
            // This is the same element as shopOrderProducts.get(i), fetched again through the
            // content object.
            ShopOrderProductsList shopOrderProductsList = shopWuliuInfoVo.getContent().getShopOrderProducts().get(i);
            // Declared final so the row's click listener can read the product id later.
            final ShopCarShopProduct shopProduct = shopOrderProductsList.getShopProduct();
            final ShopCarShopSpec shopSpec = shopOrderProductsList.getShopSpec();

            View shopInfoView = inflater.inflate(R.layout.layout_shop_product_info_item, null);
            ShopInfoViewHolder viewHolder = new ShopInfoViewHolder(shopInfoView);
            ShopImageUtil.loadImageToMedium(getApplicationContext(), shopProduct.getImagePath(), viewHolder.ivWaresPicture);
            viewHolder.tvWaresName.setText(shopProduct.getProductName());
            viewHolder.tvWaresNorms.setText(shopSpec.getSpecDesc());
            // An isMoneyPay of 0 means the line is priced as qty × antPrice in the "蚁币" unit. Any
            // other value uses qty × specMoneyPrice rounded to cents, e.g. qty 3 at 9.9 shows "￥29.7".
            if (shopProduct.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
                viewHolder.tvWaresPrice.setText((shopOrderProductsList.getQty() * shopSpec.getAntPrice()) + " 蚁币");
            } else {
                viewHolder.tvWaresPrice.setText("￥" + MoneyUtil.rint(shopOrderProductsList.getQty() * shopSpec.getSpecMoneyPrice().doubleValue()));
            }
            // Shows the raw quantity that the price line above was multiplied by.
            viewHolder.tvWaresAmount.setText(String.valueOf(shopOrderProductsList.getQty()));

            // Tapping a product row opens its detail screen, passing the product id under the
            // "intent_product_id" extra.
            viewHolder.llShopInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
                    intent.putExtra("intent_product_id", shopProduct.getProductId());
                    startActivity(intent);
                }
            });
            llPackage.addView(shopInfoView);
        }
        //设置物流状态
        List<ShopwuliuKuaidi> kuaidiList = gson.fromJson(
                shopWuliuInfoVo.getContent().getWuliuJson(),
                new TypeToken<List<ShopwuliuKuaidi>>() {
                }.getType()
        );
        if (kuaidiList != null) {
            // Stores the decoded list back on the content object next to the raw JSON.
            shopWuliuInfoVo.getContent().setWuliuList(kuaidiList);
            llShopExpressState.removeAllViews();
            for (int i = 0; i < kuaidiList.size(); i++) {
                ShopwuliuKuaidi shopwuliuKuaidi = kuaidiList.get(i);
                View wuliuInfoView = inflater.inflate(R.layout.layout_shop_logistics_state_item, null);
                WuliuInfoViewHolder wuliuInfoViewHolder = new WuliuInfoViewHolder(wuliuInfoView);
                // Only the entry at index 0 is restyled: it gets a different icon, yellow status
                // and time text, and a left margin. All later entries keep the row layout's own
                // styling.
                if (i == 0) {
                    wuliuInfoViewHolder.ivLogisticsState.setBackgroundResource(R.mipmap.shop_logistics_details_new);
                    wuliuInfoViewHolder.tvLogisticsState.setTextColor(getResources().getColor(R.color.tv_yellow));
                    wuliuInfoViewHolder.tvTime.setTextColor(getResources().getColor(R.color.tv_yellow));
                    // These new params replace the icon's params with a wrap-content size and only
                    // a left margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The 9.5 dp offset is converted to pixels by DimensionUtil before it is used
                    // as the margin.
                    int margin = DimensionUtil.dp2px(getApplicationContext(), 9.5f);
                    layoutParams.setMargins(margin, 0, 0, 0);
                    wuliuInfoViewHolder.ivLogisticsState.setLayoutParams(layoutParams);
                }
                wuliuInfoViewHolder.tvLogisticsState.setText(shopwuliuKuaidi.getContext());
                wuliuInfoViewHolder.tvTime.setText(shopwuliuKuaidi.getTime());
                llShopExpressState.addView(wuliuInfoView);
            }
        }
    }

    /**
     * Holds the views of one inflated product row. A new holder is made for every row, and none
     * are reused.
     */
    static class ShopInfoViewHolder {
        @Bind(R.id.llShopInfo)
        LinearLayout llShopInfo;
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

        ShopInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the status text, time and icon of one tracking-entry row. Each holder is used once, in
     * setData.
     */
    static class WuliuInfoViewHolder {
        @Bind(R.id.tvLogisticsState)
        TextView tvLogisticsState;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivLogisticsState)
        ImageView ivLogisticsState;

        WuliuInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows a confirm dialog. Its positive button starts ACTION_CALL, which places the call
     * directly and needs the CALL_PHONE permission.
     */
    @OnClick(R.id.llCall)
    public void btnContactServiceOnClick() {
        DialogUtil.showSingleOptionDialog(
                ShopLogisticsDetailsActivity.this,
                "拨打电话",
                "拨打: 4000000000",
                "拨打",
                new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertView alertView) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                },
                "取消",
                new DialogUtil.OnCancelListener() {
                    @Override
                    public void onCancelClick(AlertView alertView) {
                        // Cancel only dismisses the dialog, and no call is made.
                        alertView.dismiss();
                    }
                }
        );
    }

    /**
     * Triggered by the contact button. It builds the same dialog as the call-row handler, with the
     * same texts and number.
     */
    @OnClick(R.id.btnContactService)
    public void btnContactServicebtnOnClick() {
        DialogUtil.showSingleOptionDialog(
                ShopLogisticsDetailsActivity.this,
                "拨打电话",
                "拨打: 4000000000",
                "拨打",
                new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertView alertView) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                },
                "取消",
                new DialogUtil.OnCancelListener() {
                    @Override
                    public void onCancelClick(AlertView alertView) {
                        alertView.dismiss();
                    }
                }
        );
    }
}
