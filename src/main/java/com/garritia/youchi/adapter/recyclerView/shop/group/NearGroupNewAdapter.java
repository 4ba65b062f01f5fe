/*
 * Lists products with which a new group buy can be started, one RecyclerView row each, showing a
 * screen-wide image, sponsor count, name, shop and market prices and a brief whose first character
 * is enlarged. The rows come from the list inside the GroupNewShopVo given to the constructor;
 * addVo appends pages into it, while getItemCount and onBindViewHolder read it by position. Clicks
 * on a row or its confirm button pass the product id to the OnItemClickListener if one was set
 * before the row was bound.
 */
package com.garritia.youchi.adapter.recyclerView.shop.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import com.garritia.youchi.vo.model.group.GroupNewShopList;
import com.garritia.youchi.vo.shop.group.GroupNewShopVo;

import java.util.List;

public class NearGroupNewAdapter extends RecyclerView.Adapter<NearGroupNewAdapter.ViewHolder> {
    /**
     * Both callbacks receive the bound item's product id, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(int productId);

        void onSureStartClick(int productId);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    private LayoutInflater inflater;
    private GroupNewShopVo groupNewShopVo;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivNearGroupProduct)
        ImageView ivNearGroupProduct;
        @Bind(R.id.tvNearGroupNumber)
        TextView tvNearGroupNumber;
        @Bind(R.id.tvNearGroupName)
        TextView tvNearGroupName;
        @Bind(R.id.tvNearGroupPrice)
        TextView tvNearGroupPrice;
        @Bind(R.id.tvShopPrice)
        TextView tvShopPrice;
        @Bind(R.id.tvNearGroupAlreadyNumber)
        TextView tvNearGroupAlreadyNumber;
        @Bind(R.id.btnSure)
        Button btnSure;
        @Bind(R.id.groupnewrela)
        RelativeLayout groupnewrela;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public List<GroupNewShopList> getList() {

        return groupNewShopVo.getContent();

    }

    /**
     * Appends the page's entries to the stored list; null input changes nothing and no notify is
     * made, so the caller must notify the adapter and the stored vo must already hold a list.
     */
    public void addVo(GroupNewShopVo groupNewShopVo) {
        if (groupNewShopVo == null || groupNewShopVo.getContent() == null) {
        } else {
            //------- 加载 -------
            this.groupNewShopVo.getContent().addAll(groupNewShopVo.getContent());
        }
    }

    public NearGroupNewAdapter(Context context, GroupNewShopVo groupNewShopVo) {
        this.context = context;
        this.groupNewShopVo = groupNewShopVo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null vo or null content gives zero rows.
        if (groupNewShopVo == null || groupNewShopVo.getContent() == null) {
            return 0;
        } else {
            return groupNewShopVo.getContent().size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.layout_near_group_new_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GroupNewShopList groupNewShopList = groupNewShopVo.getContent().get(position);
        // Prefixing "" turns the count into text; passed as a bare int, setText would treat it as
        // a string resource id.
        holder.tvNearGroupNumber.setText("" + groupNewShopList.getSponsorCount());

        // Same sizing as the involve list: screen width, with height from
        // ScreenUtil.getWindowRatioHight, and the image matched to it and cropped.
        ViewGroup.LayoutParams imageViewParams = holder.groupnewrela.getLayoutParams();
        imageViewParams.width = ScreenUtil.getScreenWidth(context);
        imageViewParams.height = ScreenUtil.getWindowRatioHight(imageViewParams.width);
        holder.groupnewrela.setLayoutParams(imageViewParams);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageViewParams.width, imageViewParams.height);
        holder.ivNearGroupProduct.setLayoutParams(imageParams);
        holder.ivNearGroupProduct.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ShopImageUtil.loadImageToMedium(context, groupNewShopList.getImagePath(), holder.ivNearGroupProduct); //商品图片

            holder.tvNearGroupName.setText(groupNewShopList.getProductName()); //商品名称
            holder.tvNearGroupPrice.setText("" + groupNewShopList.getShopPrice());//优惠价格
            holder.tvShopPrice.setText("" + groupNewShopList.getMarketPrice());//平台价格
            //---------- 描述 --------------

            Spannable sp = new SpannableString(groupNewShopList.getBrief());

            // AbsoluteSizeSpan(60) makes the brief's first character 60 pixels tall over the range
            // [0,1); an empty brief makes setSpan throw because that range falls outside the text.
            sp.setSpan(new AbsoluteSizeSpan(60), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvNearGroupAlreadyNumber.setText(sp);
            // Listeners are set anew on each bind, so a recycled holder reports this row's product
            // id.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(groupNewShopList.getProductId());
                    }
                });
                // The confirm button reports through onSureStartClick, separate from the row
                // click.
                holder.btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onSureStartClick(groupNewShopList.getProductId());
                    }
                });
            }
        }
    }
