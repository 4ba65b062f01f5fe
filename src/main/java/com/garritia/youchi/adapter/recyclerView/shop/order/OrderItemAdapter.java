/*
 * Shows a paged list of shop orders in a RecyclerView, one card per order, each with its product
 * rows, a paid total and action buttons. The adapter keeps one ShopMyOrderVo whose content list
 * backs every row; addVo appends later pages to it and getList exposes it. onBindViewHolder turns
 * the numeric order status into text and picks which of five action buttons to show from the
 * order, pay and shipping states. It then inflates one product row per product into the card and
 * routes clicks to the OnItemClickListener. The listener must be set before rows are bound,
 * because it is attached only during binding.
 */
package com.garritia.youchi.adapter.recyclerView.shop.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.vo.enumModel.OrderStateEnum;
import com.garritia.youchi.vo.enumModel.PayStateEnum;
import com.garritia.youchi.vo.enumModel.ShippingStateEnum;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopMyOrderVo;
import com.garritia.youchi.vo.shop.ShopOrderProductsVo;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * getItemCount, onBindViewHolder and getList all read this object's content list, so it must
     * be non-null once rows are counted.
     */
    private ShopMyOrderVo shopMyOrderVo;
    /**
     * Read only in onBindViewHolder; while it is null, binding attaches no click handlers to a
     * card.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;

    public List<ShopMyOrderItemVo> getList(){
        return shopMyOrderVo.getContent();
    }
    /**
     * Adds pages of orders. If an order list is already held, nextPage's orders are appended, and a nextPage
     * that ShopVoUtil reports as null is ignored. Otherwise nextPage becomes the list. Either change
     * redraws every row.
     */
    public void addVo(ShopMyOrderVo nextPage){
        if(!ShopVoUtil.isNull(shopMyOrderVo)){
            if(!ShopVoUtil.isNull(nextPage)){
                shopMyOrderVo.getContent().addAll(nextPage.getContent());
                this.notifyDataSetChanged();
            }
        }else{
            this.shopMyOrderVo = nextPage;
            this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * If ShopVoUtil reports vo as null, the first addVo call replaces it instead of appending to
     * it.
     */
    public OrderItemAdapter(Context context,ShopMyOrderVo vo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.shopMyOrderVo = vo;
    }

    @Override
    public int getItemCount() {
        // A null content list counts as zero rows; a page holding 3 orders gives 3.
        return shopMyOrderVo.getContent()==null?0:shopMyOrderVo.getContent().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Product rows are not inflated here because their number varies per order;
        // onBindViewHolder refills llGoodLayout on every bind.
        return new ViewHolder(inflater.inflate(R.layout.adapter_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // vo is final so the click handlers below capture the order at this position when it is
        // bound.
        final ShopMyOrderItemVo vo = shopMyOrderVo.getContent().get(position);

        LogUtils.i("订单id = "+vo.getOrderId());
        viewHolder.tvOrderNo.setText(vo.getOrderNo());

        String orderStatus = OrderStateEnum.getValueByNumber(vo.getOrderStatus());
        viewHolder.tvOrderStatus.setText(orderStatus);

        // All five buttons are hidden first because holders are reused; without this, a button
        // shown for an earlier order would stay on a card that does not qualify.
        viewHolder.tvReceiptGood.setVisibility(View.GONE);  //确认收货
        viewHolder.tvGOPay.setVisibility(View.GONE);        //去付款
        viewHolder.tvCancelOrder.setVisibility(View.GONE);  //取消订单
        viewHolder.tvDeleteOrder.setVisibility(View.GONE);  //删除订单
        viewHolder.tvReturnMoney.setVisibility(View.GONE);  //申请退款

        //确认收货 = 订单已审核 && 发货状态 = 已发货
        if(vo.getOrderStatus() == OrderStateEnum.已审核.getNumber() && vo.getShippingStatus() == ShippingStateEnum.已发货.getNumber()){
            viewHolder.tvReceiptGood.setVisibility(View.VISIBLE);
        }
        //申请退款 = 已付款 && 未发货 && 非预售商品
        if(vo.getPayStatus() == PayStateEnum.已付款.getNumber() && vo.getShippingStatus() == ShippingStateEnum.未发货.getNumber() && !vo.isPresell()){
            // The refund check reads only pay status, shipping status and the presell flag, not
            // the order status.
            viewHolder.tvReturnMoney.setVisibility(View.VISIBLE);
        }
        //判断显示 “去付款” "取消订单"
        if(vo.getOrderStatus() == OrderStateEnum.未审核.getNumber()
                || vo.getOrderStatus() == OrderStateEnum.已审核.getNumber()
                || vo.getOrderStatus() == OrderStateEnum.部分人已经付款.getNumber()){
            //判断"去付款""取消订单"		付款状态 = 未付款
            if(vo.getPayStatus() == PayStateEnum.未付款.getNumber()){
                // For order states 未审核, 已审核 or 部分人已经付款 with pay state 未付款, both 去付款 and 取消订单 are
                // shown.
                viewHolder.tvGOPay.setVisibility(View.VISIBLE);
                viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
            }
            if(vo.getPayStatus() == PayStateEnum.未付款.getNumber() && vo.getShippingStatus() == ShippingStateEnum.未发货.getNumber()){
                viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
            }
        }
        //判断显示 "删除订单"
        if(vo.getOrderStatus() == OrderStateEnum.已完成.getNumber() || vo.getOrderStatus() == OrderStateEnum.已取消.getNumber() ){
                // Only orders in state 已完成 or 已取消 get 删除订单.
                viewHolder.tvDeleteOrder.setVisibility(View.VISIBLE);//显示"删除订单"
        }

        // These totals restart at zero for each order bound.
        double moneyPrice = 0d;             //实付金额
        double specMoneyPrice = 0.0;        //商品总金额
        double antPrice = 0.0;              //商品总蚁币

        List<ShopOrderProductsVo> shopOrderProductsVos = vo.getShopOrderProducts();
        // Clears the product rows left by this holder's previous order, also for an order with no
        // products.
        viewHolder.llGoodLayout.removeAllViews();
        if (shopOrderProductsVos != null && !shopOrderProductsVos.isEmpty()) {
            for (int i = 0; i < shopOrderProductsVos.size(); i++) {
                ShopOrderProductsVo shopOrderProductsVo = shopOrderProductsVos.get(i);
                // Inflating with attachToRoot false gives the row llGoodLayout's layout params,
                // and the addView below attaches it exactly once.
                View view = inflater.inflate(R.layout.layout_order_good, viewHolder.llGoodLayout, false);
                // A plain holder, not a RecyclerView one, binds the row's five views so they can
                // be filled at once.
                ShopItemViewHolder shopItemViewHolder = new ShopItemViewHolder(view);
                ShopImageUtil.loadImageToSmall(context, shopOrderProductsVo.getShopProduct().getImagePath(), shopItemViewHolder.imageView);
                shopItemViewHolder.tvName.setText(shopOrderProductsVo.getShopProduct().getProductName());
                shopItemViewHolder.tvCategoryName.setText(shopOrderProductsVo.getShopProduct().getCategoryName());
                // Quantity shows as "x " followed by qty; qty 2 gives "x 2".
                shopItemViewHolder.tvPty.setText("x "+shopOrderProductsVo.getQty());
                // The payment kind decides both the row's price text and which total grows. For
                // ant pay, an antPrice of 5.0 and qty 3 give the row text "15.0 蚁币" and add 15.0
                // to antPrice.
                if(vo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT){
                    double antPriceSingle = shopOrderProductsVo.getShopSpec().getAntPrice();
                    antPrice += antPriceSingle*shopOrderProductsVo.getQty();
                    shopItemViewHolder.tvSpecMoneyPrice.setText(String.valueOf(antPriceSingle*shopOrderProductsVo.getQty())+" 蚁币");
                }else{
                    // For cash pay, the row shows "￥ " and then the spec price times qty passed
                    // through MoneyUtil.rint.
                    double specMoneyPriceSingle = shopOrderProductsVo.getShopSpec().getSpecMoneyPrice();
                    specMoneyPrice += specMoneyPriceSingle*shopOrderProductsVo.getQty();
                    shopItemViewHolder.tvSpecMoneyPrice.setText("￥ "+String.valueOf(MoneyUtil.rint(specMoneyPriceSingle*shopOrderProductsVo.getQty())));
                }
                // The cash total shown later is the order's real pay money, not the summed product
                // prices. It is read inside this loop, so it is set only when the order has at
                // least one product.
                moneyPrice = vo.getRealPayMoney();

                viewHolder.llGoodLayout.addView(view);
            }
        }

        //实付金额 / 实付蚁币
        if(vo.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT){      //蚁币购买
            // For ant pay the shown total is the sum built in the loop; in the 3 × 5.0 example it
            // is MoneyUtil.rint(15.0).
            viewHolder.tvRealPayTitle.setText("实付蚁币:");
            viewHolder.tvRealPayMoney.setText(String.valueOf(MoneyUtil.rint(antPrice)));
        }else{                                  //现金购买
            viewHolder.tvRealPayTitle.setText("实付金额:");
            viewHolder.tvRealPayMoney.setText(String.valueOf(MoneyUtil.rint(moneyPrice)));
        }

        // Each handler captures this card's vo, so a click reports the order that was bound, by
        // id, by item or both, depending on the callback.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.orderItemClick(vo.getOrderId());
                }
            });
            viewHolder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.cancelOrderItemClick(vo.getOrderId(),vo);
                }
            });
            viewHolder.tvReceiptGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.receiptGoodItemClick(vo.getOrderId());
                }
            });
            viewHolder.tvGOPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.goPayItemClick(vo);
                }
            });
            viewHolder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.deleteOrderItemClick(vo.getOrderId(),vo);
                }
            });
            viewHolder.tvReturnMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.returnMoneyItemClick(vo.getOrderId(),vo);
                }
            });
        }
    }

    /**
     * Holds the views of one product row. A new one is made per product during binding and is
     * dropped once its row is added.
     */
    static class ShopItemViewHolder {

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

        ShopItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps one order card's views found once at creation, so rebinding a recycled card does not
     * search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvOrderNo)
        TextView tvOrderNo;         //订单编号
        @Bind(R.id.tvOrderStatus)
        TextView tvOrderStatus;     //订单状态
        @Bind(R.id.llGoodLayout)
        LinearLayout llGoodLayout;  //商品布局
        @Bind(R.id.tvRealPayTitle)
        TextView tvRealPayTitle;    //实付金钱/蚁币
        @Bind(R.id.tvRealPayMoney)
        TextView tvRealPayMoney;    //实付金额
        @Bind(R.id.tvCancelOrder)
        TextView tvCancelOrder;     //取消订单
        @Bind(R.id.tvReceiptGood)
        TextView tvReceiptGood;     //确认收货
        @Bind(R.id.tvGOPay)
        TextView tvGOPay;           //去付款
        @Bind(R.id.tvDeleteOrder)
        TextView tvDeleteOrder;     //删除订单
        @Bind(R.id.tvReturnMoney)
        TextView tvReturnMoney;     //申请退款
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for a tap on the card and for the five action buttons; each one receives the bound
     * order's id, its full item, or both.
     */
    public interface OnItemClickListener {
        void orderItemClick(int orderId);
        void cancelOrderItemClick(int orderId,ShopMyOrderItemVo vo);
        void receiptGoodItemClick(int orderId);
        void goPayItemClick(ShopMyOrderItemVo vo);
        void deleteOrderItemClick(int orderId,ShopMyOrderItemVo vo);
        void returnMoneyItemClick(int orderId,ShopMyOrderItemVo vo);
    }

}
