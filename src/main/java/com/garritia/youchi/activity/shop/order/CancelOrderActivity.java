/*
 * Shows an order's products and lets the user cancel it with a required reason and an optional
 * phone number. The caller builds the launch intent with getDefultIntent, and onCreate reads the
 * order id and order object back from it, binds the views and adds one row per product. Tapping
 * tvSend posts the id, phone and reason to the shop cancel endpoint. On success it broadcasts
 * ShopCancelOrderEvent and closes, and the isRun flag stops callbacks from touching the activity
 * after onDestroy.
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

public class CancelOrderActivity extends BaseActivity {
	private static final String INTENT_SHOP_MY_ORDER_ITEM_VO = "intent_shop_my_order_item_vo";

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

	int orderProductId;
	int productId;
	private ShopMyOrderItemVo shopMyOrderItemVo;
	ShopOrderProductsVo shopOrderProductsVo;
	String etCancelCauseContent;
	String etPhoneContent;


	/**
	 * Set false in onDestroy. Both request callbacks check it, so a reply that arrives after the
	 * screen is gone shows no toast, posts no event and calls no finish.
	 */
	private boolean isRun = true;


	private static final String INTENT_ORDERPRODUCT_ID = "intent_orderproduct_id";

	/**
	 * The orderId argument is stored under the order-product key and read into orderProductId in
	 * onCreate. It is later sent to the server as orderId, and the order object travels as a
	 * Serializable extra.
	 */
	public static Intent getDefultIntent(Context context,ShopMyOrderItemVo shopMyOrderItemVo,int orderId) {
		Intent intent = new Intent(context, CancelOrderActivity.class);
		intent.putExtra(INTENT_ORDERPRODUCT_ID, orderId);

		intent.putExtra(INTENT_SHOP_MY_ORDER_ITEM_VO,shopMyOrderItemVo);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_order);
		ButterKnife.bind(this);

		toolbar.setTitle("");
		setSupportActionBar(toolbar);

		// -1 marks a missing extra, and the screen then aborts with a RuntimeException instead of
		// showing an order it cannot cancel.
		orderProductId = getIntent().getExtras().getInt(INTENT_ORDERPRODUCT_ID,
				-1);
		if (orderProductId == -1) {
			throw new RuntimeException("没有传递子订单id");
		} else {
			shopMyOrderItemVo = (ShopMyOrderItemVo) getIntent().getSerializableExtra(INTENT_SHOP_MY_ORDER_ITEM_VO);

			orderNumber.setText("订单号:"+shopMyOrderItemVo.getOrderNo());
			View view;
			// Cleared first so the container holds exactly one row per product of this order.
			llShopProductInfo.removeAllViews();
			for (int i=0;i<shopMyOrderItemVo.getShopOrderProducts().size();i++) {
				shopOrderProductsVo = shopMyOrderItemVo.getShopOrderProducts().get(i);

				// Inflated against the container to get its layout params but not attached, since
				// the row is added only after its views are filled.
				view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_order_good,llShopProductInfo,false);
				OrderViewHolder viewHolder = new OrderViewHolder(view);
				ShopImageUtil.loadImageToSmall(getApplicationContext(),shopOrderProductsVo.getShopProduct().getImagePath(),viewHolder.imageView);
				viewHolder.tvName.setText(shopOrderProductsVo.getShopProduct().getProductName());
				viewHolder.tvCategoryName.setText(shopOrderProductsVo.getShopSpec().getSpecName());
				viewHolder.tvPty.setText("x "+shopOrderProductsVo.getQty());

				// Ant-coin orders show qty times antPrice unrounded; for example, qty 2 at 15.0
				// gives "30.0 蚁币". Other orders show qty times specMoneyPrice, passed through
				// MoneyUtil.rint, after a "￥ " prefix.
				if(shopMyOrderItemVo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT){
					double ant = shopOrderProductsVo.getQty()*shopOrderProductsVo.getShopSpec().getAntPrice();
					viewHolder.tvSpecMoneyPrice.setText(ant +" 蚁币");
				}else{
					double rmb = shopOrderProductsVo.getQty()*shopOrderProductsVo.getShopSpec().getSpecMoneyPrice();
					viewHolder.tvSpecMoneyPrice.setText("￥ "+MoneyUtil.rint(rmb));
				}
				llShopProductInfo.addView(view);

			}
			// shopOrderProductsVo still holds the last product from the loop, so productId comes
			// from that product.
			ShopProductDetailsItemVo shopProduct = shopOrderProductsVo.getShopProduct();
			shopOrderProductsVo.getShopSpec();
			productId = shopProduct.getProductId();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == android.R.id.home) {

			finish();

			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onDestroy() {
		isRun = false;
		super.onDestroy();
	}

	@OnClick(R.id.tvSend)
	public void tvSendOnClick() {
		etCancelCauseContent = etRefundCause.getText().toString();
		LogUtils.i(etCancelCauseContent);
		etPhoneContent = etPhone.getText().toString();
		LogUtils.i(etPhoneContent);

		// Only the reason is checked; an empty phone is sent as an empty string.
		if(TextUtils.isEmpty(etCancelCauseContent)){
			ToastUtil.getToastMeg(getApplicationContext(),"请填写取消订单的原因");
		}else{
			// The server receives the intent's order id under orderId, plus phone and
			// refundRemark. The response is parsed as a plain Object and not inspected.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orderId", orderProductId);
			params.put("phone", etPhoneContent);
			params.put("refundRemark", etCancelCauseContent);
			HttpEngine.getInstance(getApplicationContext()).requestShop("order/cancelOrder.json", params,
					Object.class,
					new Response.Listener() {
						public void onResponse(Object pBindingDeviceRespJson) {
							if (isRun) {
								ToastUtil.getToastMeg(getApplicationContext(),"取消订单成功");
								// Notifies subscribers on the default EventBus that an order was
								// cancelled before this screen closes.
								EventBus.getDefault().post(new ShopCancelOrderEvent());
								finish();
							}
						};
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError pError) {
							if (isRun) {
								ToastUtil.getResponseErrorMsg(getApplicationContext(),
										pError);
							}
						}
					});
		}
	}
	/**
	 * Holds one product row's views. The constructor binds them from the inflated row, so a holder
	 * is created per row and not reused.
	 */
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
}
