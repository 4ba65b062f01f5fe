/*
 * Shows a user's collected products as RecyclerView rows, one per ShopMyCollectList entry in a
 * ShopMyCollectVo. Each entry is unwrapped to its ShopProductItemVo and displayed with
 * layout_product_collect_item. Rows carry three click targets: the row, the cart button and the
 * favorite view. Each one tags the clicked view with the row's product before calling the
 * ShopItemClientEventListener. addVo appends further pages and removeVo deletes entries; both work
 * on the same live content list that getList returns and getItemCount counts, then ask the
 * RecyclerView to redraw.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopMyCollectList;
import com.garritia.youchi.vo.shop.ShopMyCollectVo;
import com.garritia.youchi.vo.shop.ShopProductItemVo;

import java.util.ArrayList;
import java.util.List;

public class ShopProductCollectAdapter extends RecyclerView.Adapter {
    private ShopMyCollectVo shopMyCollectVo;
    private Context context;
    private LayoutInflater inflater;

    private ShopItemClientEventListener eventListener;

    public void setEventListener(ShopItemClientEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ShopProductCollectAdapter(Context context, ShopMyCollectVo shopMyCollectVo) {
        this.shopMyCollectVo = shopMyCollectVo;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Hands out the live content list, so callers' changes show in the rows. The fresh empty list
     * returned when content is null is not kept.
     */
    public List getList() {
        if (shopMyCollectVo != null && shopMyCollectVo.getContent() != null) {
            return shopMyCollectVo.getContent();
        } else {
            return new ArrayList<ShopProductItemVo>();
        }
    }

    /**
     * Each entry of removeVo's content is removed from the live list with List.remove(Object),
     * which matches by equals and drops only the first equal entry; entries with no match are
     * skipped. The full redraw runs once per entry, so removing three entries redraws three times.
     */
    public void removeVo(ShopMyCollectVo removeVo) {
        if (removeVo != null && removeVo.getContent() != null && !removeVo.getContent().isEmpty()) {
            for (int i = 0; i < removeVo.getContent().size(); i++) {
                getList().remove(removeVo.getContent().get(i));
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_product_collect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the collect entries, and the product shown is the one each entry
        // wraps.
        final ShopMyCollectList shopMyCollectList = shopMyCollectVo.getContent().get(position);
        final ShopProductItemVo itemVo = shopMyCollectList.getShopProduct();

        ViewHolder viewHolder = (ViewHolder) holder;

        ShopImageUtil.loadImageToMedium(context, itemVo.getImagePath(), viewHolder.ivProductImage);

        // Listeners are reassigned on every bind so a recycled holder forwards this row's product,
        // not one it showed before.
        viewHolder.ibAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopProductCollectAdapter.this.eventListener != null) {
                    view.setTag(itemVo);
                    ShopProductCollectAdapter.this.eventListener.onItemAddCartButtonClick((ImageButton) view);
                }
            }
        });


        viewHolder.rlProductItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopProductCollectAdapter.this.eventListener != null) {
                    view.setTag(itemVo);
                    ShopProductCollectAdapter.this.eventListener.onItemClick((RelativeLayout) view);
                }
            }
        });

        viewHolder.ibFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopProductCollectAdapter.this.eventListener != null) {
                    // The cast to LinearLayout matches how ibFavorite is declared and bound. The
                    // listener gets the product through the view's tag, which is set just before.
                    view.setTag(itemVo);
                    ShopProductCollectAdapter.this.eventListener.onItemIsCollectClick((LinearLayout) view);
                }
            }
        });

        if (itemVo.getShopKeyword() != null) {
            viewHolder.tvKeyWord.setVisibility(View.VISIBLE);
            viewHolder.tvKeyWord.setText(itemVo.getShopKeyword().getKeyword());
        } else {
            // Reset to GONE explicitly, as a recycled holder may still be VISIBLE from another
            // row.
            viewHolder.tvKeyWord.setVisibility(View.GONE);
        }
        viewHolder.tvMarketPrice.setText("￥" + itemVo.getMarketPrice());
        viewHolder.tvOurPrice.setText("￥" + itemVo.getShopPrice());
        viewHolder.tvProductName.setText(itemVo.getProductName());
        viewHolder.tvProductContent.setText(itemVo.getDesc());
        viewHolder.tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        // The flag is OR-ed in, keeping the paint's other flags. The market price is drawn struck
        // through while our price is not.
        viewHolder.tvMarketPrice.getPaint().setFlags(viewHolder.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
    }

    /**
     * Replaces the stored page info with the new page's and appends its entries after the current
     * ones; the stored vo and its content must already be non-null. A null argument only triggers
     * the redraw.
     */
    public void addVo(ShopMyCollectVo moreShopMyCollectVo) {
        if (moreShopMyCollectVo != null) {
            shopMyCollectVo.setPageInfo(moreShopMyCollectVo.getPageInfo());
            shopMyCollectVo.getContent().addAll(moreShopMyCollectVo.getContent());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null vo or null content counts as zero rows, so onBindViewHolder is never asked for a
        // position in that state.
        if (shopMyCollectVo != null && shopMyCollectVo.getContent() != null) {
            return shopMyCollectVo.getContent().size();
        }

        return 0;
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
        @Bind(R.id.tvProductContent)
        TextView tvProductContent;
        @Bind(R.id.tvMarketPrice)
        TextView tvMarketPrice;
        @Bind(R.id.tvKeyWord)
        TextView tvKeyWord;
        @Bind(R.id.ibAddCart)
        ImageButton ibAddCart;
        @Bind(R.id.ibFavorite)
        LinearLayout ibFavorite;
        @Bind(R.id.rlProductItemLayout)
        RelativeLayout rlProductItemLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each callback receives the clicked view, whose tag holds the row's ShopProductItemVo, not
     * the ShopMyCollectList entry.
     */
    public interface ShopItemClientEventListener {
        public void onItemClick(RelativeLayout v);

        public void onItemAddCartButtonClick(ImageButton v);

        public void onItemIsCollectClick(LinearLayout v);
    }
}
