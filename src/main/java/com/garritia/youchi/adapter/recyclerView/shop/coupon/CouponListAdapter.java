/*
 * Shows a coupon list in a RecyclerView that can grow page by page, drawn in one of three modes
 * chosen at construction. addVo appends each further page's content to the held ShopCouponVo and
 * refreshes the list. getItemCount reads the size of that content, and onBindViewHolder passes
 * each row to the bind method for the adapter type. Rows with an active button report presses
 * through OnItemClickListener. After a successful claim the caller calls updateItemGetCoupon so
 * the row redraws as received. Set the listener before rows are bound, because a bind attaches a
 * click handler only when a listener is present.
 */
package com.garritia.youchi.adapter.recyclerView.shop.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.vo.shop.ShopCouponItemVo;
import com.garritia.youchi.vo.shop.ShopCouponVo;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * onBindViewHolder matches these strings with equalsIgnoreCase. A type that matches none of
     * the three leaves every row as inflated, with no data bound.
     */
    public static final String ADAPTER_TYLE_NEW_COUPON = "adapter_tyle_new_coupon";//新优惠券
    public static final String ADAPTER_TYLE_MY_COUPON = "adapter_tyle_my_coupon";//我的优惠券
    public static final String ADAPTER_TYPE_SELECTED_COUPON = "adapter_type_selected_coupon";//选择优惠券列表
    //创建的三种类型的优惠券列表
    //1.在新优惠券列表中，显示首页获取优惠券的不同状态按钮
    //2.我的优惠券列表不显示优惠券按钮
    //3.在购物车 优惠券列表中使用优惠券不使用优惠券
    private String adapterType;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private ShopCouponVo shopCouponVo;
    private LayoutInflater inflater;
    private Context context;

    /**
     * adapterType must not be null, because onBindViewHolder calls equalsIgnoreCase on it.
     * shopCouponVo may be null; the list then starts empty until addVo supplies a page.
     */
    public CouponListAdapter(Context context, ShopCouponVo shopCouponVo, String adapterType) {
        this.shopCouponVo = shopCouponVo;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.adapterType = adapterType;
    }

    /**
     * Returns the content of the held page, or null while no page is held.
     */
    public List<ShopCouponItemVo> getList() {
        return shopCouponVo != null ? shopCouponVo.getContent() : null;
    }

    /**
     * When a page is already held, the new page's items are appended to its content and the whole
     * list refreshes; a new page that ShopVoUtil.isNull rejects is then ignored. When
     * ShopVoUtil.isNull reports the held page as null, the new page simply replaces it.
     */
    public void addVo(ShopCouponVo shopCouponVo) {
        if (!ShopVoUtil.isNull(this.shopCouponVo)) {
            if (!ShopVoUtil.isNull(shopCouponVo)) {
                this.shopCouponVo.getContent().addAll(shopCouponVo.getContent());
                notifyDataSetChanged();
            }
        } else {
            this.shopCouponVo = shopCouponVo;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the page without notifying the RecyclerView, so the caller must trigger a refresh
     * for the change to show.
     */
    public void setVo(ShopCouponVo shopCouponVo) {
        this.shopCouponVo = shopCouponVo;
    }

    /**
     * 新优惠列表获取优惠券后
     *
     * @param position
     */
    public void updateItemGetCoupon(int position) {
        //1.更新内容
        shopCouponVo.getContent().get(position).setIsReceived(true);
        //2.更新视图
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // Zero when ShopVoUtil.isNull reports no page, so an adapter with no page binds no rows.
        return !ShopVoUtil.isNull(shopCouponVo) ? shopCouponVo.getContent().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every adapter type uses the same item_image layout. The bind methods differ only in
        // which parts of it they show and how.
        return new ViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (adapterType.equalsIgnoreCase(ADAPTER_TYLE_NEW_COUPON)) {
            bindTypeNewCoupon(holder, position);
        } else if (adapterType.equalsIgnoreCase(ADAPTER_TYLE_MY_COUPON)) {
            bindTypeMyCopon(holder, position);
        } else if (adapterType.equalsIgnoreCase(ADAPTER_TYPE_SELECTED_COUPON)) {
            bindTypeSelectedCopon(holder, position);
        }
    }

    /**
     * Cart selection mode: each coupon shows its validity date and an enabled "use" button that
     * hands the item and its position to usingCouponClick. The status logo is hidden.
     */
    private void bindTypeSelectedCopon(ViewHolder holder, final int position) {
        final ShopCouponItemVo shopCouponItemVo = shopCouponVo.getContent().get(position);
        //photo
        ShopImageUtil.loadImageToMedium(context
                , shopCouponItemVo.getCouponImagePath()
                , holder.ivPhoto);
        //infoLayout
        {
            holder.llInfoLayout.setVisibility(View.VISIBLE);
            holder.tvData.setText("有效期到: " + DateUtil.formatterDateYYMMDD(shopCouponItemVo.getValidDate()));
            holder.ivStataLogo.setVisibility(View.INVISIBLE);
            holder.btnGetCoupon.setBackgroundResource(R.drawable.shop_coupon_item_btn_get_bg);
            holder.btnGetCoupon.setText("使用该优惠劵");
            holder.btnGetCoupon.setClickable(true);
            //点击事件
            if (onItemClickListener != null) {
                holder.btnGetCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //返回到购物车中
                        onItemClickListener.usingCouponClick(shopCouponItemVo, position);
                    }
                });
            }
        }
    }

    /**
     * New-coupon mode chooses the button state in a fixed order: isEnd is checked before
     * isReceived, so a coupon that is both ended and received shows 已抢完. Only the normal state
     * attaches a click handler, and it reports through the same usingCouponClick used by cart
     * selection.
     */
    private void bindTypeNewCoupon(ViewHolder holder, final int position) {
        final ShopCouponItemVo shopCouponItemVo = shopCouponVo.getContent().get(position);
        //photo
        ShopImageUtil.loadImageToMedium(context
                , shopCouponItemVo.getCouponImagePath()
                , holder.ivPhoto);
        //infoLayout
        {
            holder.llInfoLayout.setVisibility(View.VISIBLE);
            holder.tvData.setText("有效期到: " + DateUtil.formatterDateYYMMDD(shopCouponItemVo.getValidDate()));
            holder.ivStataLogo.setVisibility(View.INVISIBLE);
            if (shopCouponItemVo.isEnd()) {
                //已抢完状态
                holder.btnGetCoupon.setText("已抢完");
                holder.btnGetCoupon.setBackgroundColor(context.getResources().getColor(R.color.shop_coupon_item_pay_get_not_clickable));
                holder.btnGetCoupon.setClickable(false);
            } else if (shopCouponItemVo.isReceived()) {
                //已领取状态
                holder.btnGetCoupon.setText("已领取");
                holder.btnGetCoupon.setBackgroundColor(context.getResources().getColor(R.color.shop_coupon_item_pay_get_not_clickable));
                holder.btnGetCoupon.setClickable(false);
            } else {
                //正常状态
                holder.btnGetCoupon.setBackgroundResource(R.drawable.shop_coupon_item_btn_get_bg);
                holder.btnGetCoupon.setText("获取优惠劵");
                // Background and clickability are restored here because a holder recycled from an
                // ended or received row arrives grey and not clickable.
                holder.btnGetCoupon.setClickable(true);
                //点击事件
                if (onItemClickListener != null) {
                    holder.btnGetCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //返回上层 获取该优惠券
                            onItemClickListener.usingCouponClick(shopCouponItemVo, position);
                        }
                    });
                }
            }
        }
    }

    /**
     * My-coupon mode hides the info layout and shows a status overlay instead. isExpired is
     * checked before isUsed, so a coupon that is both shows the failure logo. Both of those states
     * show tvMask; a usable coupon hides the mask but still shows its own logo.
     */
    private void bindTypeMyCopon(ViewHolder holder, int position) {
        ShopCouponItemVo shopCouponItemVo = shopCouponVo.getContent().get(position);
        //photo
        ShopImageUtil.loadImageToMedium(context
                , shopCouponItemVo.getCouponImagePath()
                , holder.ivPhoto);
        //infoLayout
        {
            holder.llInfoLayout.setVisibility(View.GONE);
        }
        //mask
        {
            if (shopCouponItemVo.isExpired()) {
                //已经过期
                holder.tvMask.setVisibility(View.VISIBLE);
                holder.ivStataLogo.setVisibility(View.VISIBLE);
                holder.ivStataLogo.setImageResource(R.mipmap.shop_coupon_logo_failure);
            } else if (shopCouponItemVo.isUsed()) {
                //正在使用
                holder.tvMask.setVisibility(View.VISIBLE);
                holder.ivStataLogo.setVisibility(View.VISIBLE);
                holder.ivStataLogo.setImageResource(R.mipmap.shop_coupon_logo_using);
            } else {
                //可使用
                holder.tvMask.setVisibility(View.GONE);
                holder.ivStataLogo.setVisibility(View.VISIBLE);
                holder.ivStataLogo.setImageResource(R.mipmap.shop_coupon_logo_notusing);
            }
        }
    }

    //region ButterknifeViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * CouponListAdapter$ViewHolder$$ViewBinder fills each of these fields when the constructor
         * calls ButterKnife.bind.
         */
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvMask)
        TextView tvMask;
        @Bind(R.id.ivStataLogo)
        ImageView ivStataLogo;
        @Bind(R.id.llInfoLayout)
        LinearLayout llInfoLayout;
        @Bind(R.id.tvData)
        TextView tvData;
        @Bind(R.id.btnGetCoupon)
        Button btnGetCoupon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    //endregion

    public interface OnItemClickListener {
        /**
         * Fired by both the get button and the use button, so the adapter type tells the receiver
         * which action was meant. potision is the position the row had when it was bound.
         */
        void usingCouponClick(ShopCouponItemVo shopCouponItemVo, int potision);
    }

}
