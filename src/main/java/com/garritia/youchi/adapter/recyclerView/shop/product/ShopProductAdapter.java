/*
 * Shows the products of a ShopProductVo as RecyclerView rows, one per entry in its content list,
 * each built from layout_product_item. onCreateViewHolder inflates a row and its ViewHolder binds
 * the views. onBindViewHolder fills in the image, name, brief, prices and keyword, and wires the
 * row and its cart button to the ShopItemClientEventListener set through setEventListener. Each
 * click tags the clicked view with that row's ShopProductItemVo before forwarding it. addVo
 * appends another page into the same content list that getList hands out, so changes made through
 * either are what the rows show.
 */
package com.garritia.youchi.adapter.recyclerView.shop.product;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.vo.shop.ShopProductItemVo;
import com.garritia.youchi.vo.shop.ShopProductVo;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter extends RecyclerView.Adapter {
    private ShopProductVo shopProductVo;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Stays null until setEventListener is called; until then clicks are ignored rather than
     * failing.
     */
    private ShopItemClientEventListener eventListener;

    public void setEventListener(ShopItemClientEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ShopProductAdapter(Context context, ShopProductVo shopProductVo) {
        this.shopProductVo = shopProductVo;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the adapter's own content list, not a copy, so edits through it change the rows.
     * When the vo or its content is null, a fresh empty list is returned instead, and edits to it
     * affect nothing.
     */
    public List getList() {
        if (shopProductVo != null && shopProductVo.getContent() != null) {
            return shopProductVo.getContent();
        } else {
            return new ArrayList<ShopProductItemVo>();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be built for it.
        return new ViewHolder(inflater.inflate(R.layout.layout_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopProductItemVo itemVo = shopProductVo.getContent().get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        ShopImageUtil.loadImageToMedium(context, itemVo.getImagePath(), viewHolder.ivProductImage);

        // Listeners are replaced on every bind because holders are recycled. Each new closure
        // captures this position's itemVo, so a click never reports a row the holder showed
        // earlier.
        viewHolder.ibAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopProductAdapter.this.eventListener != null) {
                    // The listener reads the item back with view.getTag(), so the tag must be set
                    // before the call.
                    view.setTag(itemVo);
                    ShopProductAdapter.this.eventListener.onItemAddCartButtonClick((ImageButton) view);
                }
            }
        });

        viewHolder.rlProductItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopProductAdapter.this.eventListener != null) {
                    view.setTag(itemVo);
                    ShopProductAdapter.this.eventListener.onItemClick((RelativeLayout) view);
                }
            }
        });

        if (itemVo.getShopKeyword() != null) {
            viewHolder.tvKeyWord.setVisibility(View.VISIBLE);
            viewHolder.tvKeyWord.setText(itemVo.getShopKeyword().getKeyword());
        } else {
            // Hidden explicitly because a recycled holder may still be showing the keyword of a
            // previous row.
            viewHolder.tvKeyWord.setVisibility(View.GONE);
        }
        viewHolder.tvMarketPrice.setText("￥" + itemVo.getMarketPrice());
        viewHolder.tvOurPrice.setText("￥" + itemVo.getShopPrice());
        viewHolder.tvProductName.setText(itemVo.getProductName());
        viewHolder.tvSpecDesc.setText(itemVo.getBrief());
        viewHolder.tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        // OR keeps the existing paint flags and adds strike-through; repeating it on a recycled
        // holder leaves the flags unchanged.
        viewHolder.tvMarketPrice.getPaint().setFlags(viewHolder.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

    }

    /**
     * The incoming page's info replaces the stored one, and its items go to the end of the
     * existing list. Both the stored vo and its content must be non-null here. A null argument
     * changes nothing but still redraws all rows.
     */
    public void addVo(ShopProductVo moreShopProductVo) {
        if (moreShopProductVo != null) {
            shopProductVo.setPageInfo(moreShopProductVo.getPageInfo());
            shopProductVo.getContent().addAll(moreShopProductVo.getContent());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ShopVoUtil.isNull(shopProductVo) ? 0 : shopProductVo.getContent().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivProductImage)
        ImageView ivProductImage;
        @Bind(R.id.tvProductName)
        TextView tvProductName;
        @Bind(R.id.tvSpecDesc)
        TextView tvSpecDesc;
        @Bind(R.id.tvOurPrice)
        TextView tvOurPrice;
        @Bind(R.id.tvMarketPrice)
        TextView tvMarketPrice;
        @Bind(R.id.tvKeyWord)
        TextView tvKeyWord;
        @Bind(R.id.ibAddCart)
        ImageButton ibAddCart;
        @Bind(R.id.rlProductItemLayout)
        RelativeLayout rlProductItemLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ShopItemClientEventListener {
        public void onItemClick(RelativeLayout v);

        public void onItemAddCartButtonClick(ImageButton v);

    }
}
