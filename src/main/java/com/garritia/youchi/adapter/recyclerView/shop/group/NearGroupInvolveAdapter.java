/*
 * Shows group buys the user can join as RecyclerView rows, each with a screen-wide product
 * picture, join count, current and next discount, a brief and a strip of participant avatars. The
 * list lives inside the GroupStartShopVo passed to the constructor: addVo appends pages into that
 * same list, deleteItem removes entries by group-buy id, and getItemCount and onBindViewHolder
 * read it by position. Clicks on a row, its two buttons and each avatar are passed as ids to the
 * OnItemClickListener, which must be set before rows are bound for row and button clicks to reach
 * it.
 */
package com.garritia.youchi.adapter.recyclerView.shop.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.model.TAppUser;
import com.garritia.youchi.vo.model.group.GroupStartShopList;
import com.garritia.youchi.vo.model.group.ShopGroupBuySubs;
import com.garritia.youchi.vo.shop.group.GroupStartShopVo;

import java.util.List;

public class NearGroupInvolveAdapter extends RecyclerView.Adapter<NearGroupInvolveAdapter.ViewHolder> {
    /**
     * Every callback receives an id taken from the bound item, never an adapter position, so it
     * stays correct after items are removed.
     */
    public interface OnItemClickListener {
        void onItemClick(int groupBuyId);

        void onGOScanClick(int groupBuyId);

        void onCanceClick(int groupBuyId);

        void onOtherUserClick(int otherUserId);
    }

    /**
     * Checked when a row is bound: if it is null then, that row's item and button clicks get no
     * listeners, while avatar clicks check it again at click time.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the one list the adapter shows; getList, addVo and deleteItem all work on the list
     * this object returns.
     */
    private GroupStartShopVo groupStartShopVo;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivNearGroupProduct)
        ImageView ivNearGroupProduct;
        @Bind(R.id.tvNearGroupNumber)
        TextView tvNearGroupNumber;
        @Bind(R.id.tvNearGroupName)
        TextView tvNearGroupName;
        @Bind(R.id.tvNearGroupPrice)
        TextView tvNearGroupPrice;
        @Bind(R.id.tvNearGroupLackNumber)
        TextView tvNearGroupLackNumber;
        @Bind(R.id.tvNextDiscountName)
        TextView tvNextDiscountName;
        @Bind(R.id.tvClassDiscount)
        TextView tvClassDiscount;
        @Bind(R.id.tvGroupBrief)
        TextView tvGroupBrief;
        @Bind(R.id.btnScan)
        Button btnScan;
        @Bind(R.id.btnSure)
        Button btnSure;
        @Bind(R.id.llInvolveMan)
        LinearLayout llInvolveMan;
        @Bind(R.id.groupinvolve)
        RelativeLayout groupinvolve;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public List<GroupStartShopList> getList() {

        return groupStartShopVo.getContent();

    }

    /**
     * Appends the page's entries to the stored list; a null page or null content changes nothing.
     * No notify call is made here, so the caller must notify the adapter afterwards, and the
     * stored vo and its list must already be non-null.
     */
    public void addVo(GroupStartShopVo groupStartShopVo) {
        if (groupStartShopVo == null || groupStartShopVo.getContent() == null) {
        } else {
            //------- 加载 -------
            this.groupStartShopVo.getContent().addAll(groupStartShopVo.getContent());
        }
    }

    /**
     * 从本地删除对应数据
     *
     * @param groupBuyId
     */
    public void deleteItem(int groupBuyId) {
        if (groupStartShopVo == null || groupStartShopVo.getContent() == null || groupStartShopVo.getContent().isEmpty()) {
        } else {
            // Stepping i back after a remove makes the next pass re-check the index the following
            // item just moved into, so consecutive matches are all removed: ids [5,5,7] deleting 5
            // removes index 0, i returns to 0, removes again, leaving [7]. notifyDataSetChanged
            // runs once per removed item.
            for (int i = 0; i < groupStartShopVo.getContent().size(); i++) {
                GroupStartShopList groupStartShopList = groupStartShopVo.getContent().get(i);
                if (groupStartShopList.getGroupBuyId() == groupBuyId) {
                    groupStartShopVo.getContent().remove(i);
                    i--;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The inflater is taken once from the context and reused by onCreateViewHolder.
     */
    public NearGroupInvolveAdapter(Context context, GroupStartShopVo groupStartShopVo) {
        this.context = context;
        this.groupStartShopVo = groupStartShopVo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null vo or null content counts as an empty list, so the RecyclerView shows no rows
        // instead of failing.
        if (groupStartShopVo == null || groupStartShopVo.getContent() == null) {
            return 0;
        } else {
            return groupStartShopVo.getContent().size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root params resolve.
        View rootView = inflater.inflate(R.layout.layout_near_group_involve_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GroupStartShopList groupStartShopList = groupStartShopVo.getContent().get(position);

        // The container is made as wide as the screen and its height is derived from that width by
        // ScreenUtil.getWindowRatioHight; the image is then given the same size and cropped to
        // fill it.
        ViewGroup.LayoutParams imageViewParams = holder.groupinvolve.getLayoutParams();
        imageViewParams.width = ScreenUtil.getScreenWidth(context);
        imageViewParams.height = ScreenUtil.getWindowRatioHight(imageViewParams.width);
        holder.groupinvolve.setLayoutParams(imageViewParams);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageViewParams.width, imageViewParams.height);
        holder.ivNearGroupProduct.setLayoutParams(imageParams);
        holder.ivNearGroupProduct.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ShopImageUtil.loadImageToMedium(context, groupStartShopList.getShopProduct().getImagePath(), holder.ivNearGroupProduct); //商品图片

        holder.tvNearGroupNumber.setText("" + groupStartShopList.getJoinCount()); //参与人数
        holder.tvNearGroupName.setText(groupStartShopList.getShopProduct().getProductName()); //商品名称
        // The discount is a fraction: times 100, rounded, then divided by 10.0 gives tenths with
        // the 折 suffix, so 0.85 gives 85 then 8.5折, and 0.8 gives 80 then 8.0折.
        holder.tvNearGroupPrice.setText(Math.round(groupStartShopList.getNowProductStrategy().getDiscount() * 100) / 10.0 + "折");//折扣
        holder.tvClassDiscount.setText(groupStartShopList.getNowProductStrategy().getStrategyName());//折扣名

        // Any exception while filling the next-discount texts is printed and leaves those two
        // views as they were, which on a recycled holder means the previous row's text.
        try {
            //----------- 下一个折扣  -------------

            if (groupStartShopList.getNextProductStrategy() == null) {
                holder.tvNextDiscountName.setText("已达到最大折扣"); //可低价活动名称
                holder.tvNearGroupLackNumber.setText(" ");//差xx人
            } else {
                double discount = groupStartShopList.getNextProductStrategy().getDiscount();

                holder.tvNextDiscountName.setText("距离商品可以" + Math.round(discount * 100) / 10.0 + "折还差"); //可低价活动名称
                // The subtraction is done before the concatenation because + and - evaluate left
                // to right: gteCount 10 and joinCount 7 give 3, then "3人".
                holder.tvNearGroupLackNumber.setText(groupStartShopList.getNextProductStrategy().getGteCount() - groupStartShopList.getJoinCount() + "人");//差xx人
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvGroupBrief.setText(groupStartShopList.getShopProduct().getBrief());

        //----------- 参与人  -------------

        // Clears avatars left by an earlier row, because recycled holders keep their old children.
        holder.llInvolveMan.removeAllViews();
        // Rows with no participants keep the strip empty because removeAllViews already ran above.
        if (groupStartShopList == null || groupStartShopList.getShopGroupBuySubs() == null || groupStartShopList.getShopGroupBuySubs().isEmpty()) {
        } else {
            for (int i = 0; i < groupStartShopList.getShopGroupBuySubs().size(); i++) {
                ShopGroupBuySubs shopGroupBuySubs = groupStartShopList.getShopGroupBuySubs().get(i);

                final TAppUser appUser = shopGroupBuySubs.getAppUser();
                // Each participant gets its own avatar view inflated with no parent, so addView
                // gives it the LinearLayout's default layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_like_user_picture, null);
                ImageView ivUserPhoto = (ImageView) view.findViewById(R.id.ivUserPhoto);
                ImageUtil.loadImageToSmall(context, appUser.getImagePath(), ivUserPhoto);
                holder.llInvolveMan.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // appUser is a final local captured per loop pass, so each avatar
                            // reports its own user's id.
                            onItemClickListener.onOtherUserClick(appUser.getId());
                        }
                    }
                });
            }
        }

        // Each bind replaces the holder's earlier listeners so they report this row's groupBuyId,
        // not that of the row the holder last showed.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(groupStartShopList.getGroupBuyId());
                }
            });
            holder.btnScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onGOScanClick(groupStartShopList.getGroupBuyId());
                }
            });
            // The confirm button reports through onCanceClick.
            holder.btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCanceClick(groupStartShopList.getGroupBuyId());
                }
            });
        }
    }
}
