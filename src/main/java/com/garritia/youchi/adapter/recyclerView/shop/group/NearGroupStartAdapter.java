/*
 * Shows the group buys that are already open as RecyclerView rows, using the content list of a
 * GroupStartShopVo. Each row gets a full-width picture, the join count, the current discount and
 * how many more people reach the next tier. It also shows a settle button or a "people still
 * missing" button, depending on the current tier's threshold. Taps on the row, the scan button and
 * the settle button go to one OnItemClickListener with the group-buy id. addVo and deleteItem
 * change that same list in place, so the adapter and its callers share it.
 */
package com.garritia.youchi.adapter.recyclerView.shop.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.model.group.GroupStartShopList;
import com.garritia.youchi.vo.shop.group.GroupStartShopVo;

import java.util.List;

/**
 * 附近的团购里面已开团Adapter
 */
public class NearGroupStartAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private GroupStartShopVo groupStartShopVo;
    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks receive only the group-buy id of the tapped row, not the row object or its
     * position.
     */
    public interface OnItemClickListener {

        void onItemClick(int groupBuyId);

        void onGOScanClick(int groupBuyId);

        void onAcountClick(int groupBuyId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list held by the adapter, so callers that change it change what is
     * displayed.
     */
    public List<GroupStartShopList> getList() {
        return groupStartShopVo.getContent();
    }

    /**
     * Appends in place to the existing content list, which must already be non-null. The method
     * does not notify the adapter, so the caller has to refresh the view itself.
     */
    public void addVo(GroupStartShopVo groupStartShopVo) {
        if (groupStartShopVo != null && groupStartShopVo.getContent() != null) {
            this.groupStartShopVo.getContent().addAll(groupStartShopVo.getContent());
        }
    }

    /**
     * Removes every entry with this group-buy id, not just the first. After a removal, i--
     * re-checks the slot the next element moved into. For ids [5,7,7], deleting 7 removes index 1,
     * then checks index 1 again and removes the second 7.
     */
    public void deleteItem(int id) {
        if (groupStartShopVo != null && groupStartShopVo.getContent() != null && !groupStartShopVo.getContent().isEmpty()) {
            for (int i = 0; i < groupStartShopVo.getContent().size(); i++) {
                GroupStartShopList groupStartShopList = groupStartShopVo.getContent().get(i);
                if (groupStartShopList.getGroupBuyId() == id) {
                    groupStartShopVo.getContent().remove(i);
                    i--;
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    public NearGroupStartAdapter(Context context, GroupStartShopVo groupStartShopVo) {
        this.context = context;
        this.groupStartShopVo = groupStartShopVo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null vo or null content counts as an empty list, so the RecyclerView shows no rows and
        // never calls onBindViewHolder.
        if (groupStartShopVo != null && groupStartShopVo.getContent() != null) {
            return groupStartShopVo.getContent().size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false as attachToRoot keeps the parent's layout params but leaves attaching to
        // the RecyclerView.
        View rootView = inflater.inflate(R.layout.layout_near_group_start_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final GroupStartShopList groupStartShopList = groupStartShopVo.getContent().get(position);

        // The row becomes exactly as wide as the screen, and ScreenUtil derives its height from
        // that width. The image below is given the same size so it fills the row.
        ViewGroup.LayoutParams layoutParams = holder.groupstart.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.height = ScreenUtil.getWindowRatioHight(layoutParams.width);
        holder.groupstart.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams ivParam = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
        holder.ivNearGroupProduct.setLayoutParams(ivParam);
        // CENTER_CROP fills the fixed box without distortion, cropping whatever part of the
        // picture overflows.
        holder.ivNearGroupProduct.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ShopImageUtil.loadImageToMedium(context, groupStartShopList.getShopProduct().getImagePath(), holder.ivNearGroupProduct);
        holder.tvNearGroupJoinNumber.setText(groupStartShopList.getJoinCount() + "");
        holder.tvNearGroupName.setText(groupStartShopList.getShopProduct().getProductName());
        // The discount fraction is shown as a tenths figure: 0.85 times 100 rounds to 85, and 85 /
        // 10.0 gives "8.5折". A value of 0.8 shows as "8.0折", because the division is floating
        // point.
        holder.tvNearGroupPrice.setText((Math.round(groupStartShopList.getNowProductStrategy().getDiscount() * 100) / 10.0) + "折");
        holder.tvClassDiscount.setText(groupStartShopList.getNowProductStrategy().getStrategyName());
        // A missing next strategy means no higher tier exists, so the row shows the
        // maximum-discount text and blanks the missing-count field.
        if (groupStartShopList.getNextProductStrategy() == null) {
            holder.tvNextDiscountName.setText("已达到最大折扣");
            holder.tvNearGroupLackNum.setText(" ");
        } else {
            holder.tvNextDiscountName.setText("距离商品可以" + (Math.round(groupStartShopList.getNextProductStrategy().getDiscount() * 100) / 10.0) + "折还差");
            // People still needed for the next tier: its gteCount minus the current join count,
            // for example 10 - 7 gives "3人".
            holder.tvNearGroupLackNum.setText((groupStartShopList.getNextProductStrategy().getGteCount() - groupStartShopList.getJoinCount()) + "人");
        }
        holder.tvGroupBrief.setText(groupStartShopList.getShopProduct().getBrief());

        // This count uses the current strategy's threshold, not the next one's. Any positive value
        // hides the settle button and shows the missing-people button; zero or less shows settle.
        int lackPeople = groupStartShopList.getNowProductStrategy().getGteCount() - groupStartShopList.getJoinCount();
        if (lackPeople > 0) {
            holder.btnLackPeple.setVisibility(View.VISIBLE);
            holder.btnLackPeple.setText("还差" + lackPeople + "才人能结算");
            holder.btnSure.setVisibility(View.GONE);
        } else {
            holder.btnLackPeple.setVisibility(View.GONE);
            holder.btnSure.setVisibility(View.VISIBLE);
        }

        // Listeners are attached during binding so that each click captures the item for this
        // position, because holders are reused across rows. Rows bound before
        // setOnItemClickListener was called get no handlers until they are bound again.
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
            holder.btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onAcountClick(groupStartShopList.getGroupBuyId());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivNearGroupProduct)
        ImageView ivNearGroupProduct;
        @Bind(R.id.tvNearGroupJoinNumber)
        TextView tvNearGroupJoinNumber;
        @Bind(R.id.tvNearGroupName)
        TextView tvNearGroupName;
        @Bind(R.id.tvNearGroupPrice)
        TextView tvNearGroupPrice;
        @Bind(R.id.tvClassDiscount)
        TextView tvClassDiscount;
        @Bind(R.id.tvNearGroupLackNum)
        TextView tvNearGroupLackNum;
        @Bind(R.id.tvNextDiscountName)
        TextView tvNextDiscountName;
        @Bind(R.id.tvGroupBrief)
        TextView tvGroupBrief;
        @Bind(R.id.btnScan)
        Button btnScan;
        @Bind(R.id.btnSure)
        Button btnSure;
        @Bind(R.id.btnLackPeple)
        Button btnLackPeple;
        @Bind(R.id.groupstart)
        RelativeLayout groupstart;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
