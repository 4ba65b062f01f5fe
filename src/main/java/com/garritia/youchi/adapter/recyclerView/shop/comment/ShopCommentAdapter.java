/*
 * Lists reviews of one product beneath a header row that shows the product. Position 0 is always
 * the header, bound from the product details, and each later position is a comment row backed by
 * the content list of the ShopCommentVo. Pages of comments arrive through addVo, which appends to
 * the held content and redraws. Clicks on the header's add-to-cart button reach the listener given
 * to setOnItemClick, which has to be set before the header is bound.
 */
package com.garritia.youchi.adapter.recyclerView.shop.comment;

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
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.vo.shop.ShopCommentItemVo;
import com.garritia.youchi.vo.shop.ShopCommentVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;

import java.util.List;

public class ShopCommentAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private ShopProductDetailsItemVo shopProductDetailsItemVo;
    private ShopCommentVo shopCommentVo;
    private Context context;

    /**
     * View type ids: the header uses item_top and every comment row uses item_data.
     */
    private static final int item_top = 1;
    private static final int item_data = 2;

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void shopCarOnClick(int itemId);
    }

    /**
     * Returns the held content list itself, so callers see pages added later; returns null when
     * ShopVoUtil.isNull reports no comments.
     */
    public List<ShopCommentItemVo> getList() {
        return ShopVoUtil.isNull(shopCommentVo) ? null : shopCommentVo.getContent();
    }

    public void addVo(ShopCommentVo vo) {
        // The first page, or any page arriving while the held value counts as absent, replaces the
        // held value outright.
        if (ShopVoUtil.isNull(this.shopCommentVo)) {
            this.shopCommentVo = vo;
            notifyDataSetChanged();
        } else {
            if (!ShopVoUtil.isNull(vo)) {
                // Later pages are appended to the existing content list; a page that
                // ShopVoUtil.isNull rejects is ignored and triggers no redraw.
                this.shopCommentVo.getContent().addAll(vo.getContent());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Swaps the held comments without calling notifyDataSetChanged itself.
     */
    public void setVo(ShopCommentVo vo) {
        this.shopCommentVo = vo;
    }

    public ShopCommentAdapter(Context context, ShopProductDetailsItemVo vo, ShopCommentVo shopCommentVo) {
        this.context = context;
        this.shopProductDetailsItemVo = vo;
        this.shopCommentVo = shopCommentVo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Both the product and the comments must be present. With 10 comments this gives 11 rows,
        // the header at 0 and comments at 1 to 10, so the header never appears on its own.
        if (shopProductDetailsItemVo != null && !ShopVoUtil.isNull(shopCommentVo)) {
            return shopCommentVo.getContent().size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a comment row.
        return position == 0 ? item_top : item_data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case item_top:
                return new TopViewHolder(inflater.inflate(R.layout.adapter_shop_comment_top, parent, false));
            case item_data:
                return new DataViewHolder(inflater.inflate(R.layout.adapter_shop_comment_data, parent, false));
        }
        // Unknown view types fall back to a comment row.
        return new DataViewHolder(inflater.inflate(R.layout.adapter_shop_comment_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            bindTopData((TopViewHolder) holder);
        } else if (holder instanceof DataViewHolder) {
            bindListData((DataViewHolder) holder, position);
        }
    }

    private void bindTopData(TopViewHolder viewHolder) {
        // The header reads the product fields at bind time; rows exist only while the product is
        // non-null, because getItemCount checks it.
        ImageUtil.loadImageToSmall(context, shopProductDetailsItemVo.getImagePath(), viewHolder.imageView);
        viewHolder.tvTitle.setText(shopProductDetailsItemVo.getProductName());
        viewHolder.tvContent.setText(shopProductDetailsItemVo.getDesc());

        if (onItemClickListener != null) {
            viewHolder.btnAddShopCar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The product id is read when the button is clicked and passed to
                    // shopCarOnClick.
                    onItemClickListener.shopCarOnClick(shopProductDetailsItemVo.getProductId());
                }
            });
        }
    }

    private void bindListData(DataViewHolder viewHolder, int position) {
    }


    static class TopViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.btnAddShopCar)
        Button btnAddShopCar;

        TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCommentData)
        TextView tvCommentData;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.viewLine)
        View viewLine;
        @Bind(R.id.ivLike)
        ImageView ivLike;
        @Bind(R.id.tvLike)
        TextView tvLike;
        @Bind(R.id.llLikeLayout)
        LinearLayout llLikeLayout;

        DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
