/*
 * Shows a category's sub-categories as cells of one shared layout, each with an icon and a name,
 * plus a trailing cell that opens the whole category. The sub-categories live inside a
 * ShopCategoryList, which setVo can replace at any time. The item count, the binding and the click
 * callbacks all read from that list. Content and more cells share the same holder type, so each
 * bind resets the padding and text that the other kind of cell changes.
 */
package com.garritia.youchi.adapter.recyclerView.shop.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopCategoryList;
import com.garritia.youchi.vo.shop.ShopCategorySubList;

import java.util.List;

@Deprecated
public class ShopClassAdapter extends RecyclerView.Adapter<ShopClassAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ShopCategoryList shopCategoryList;
    private OnItemClickLinener onItemClickLinener;

    public void setOnItemClick(OnItemClickLinener onItemClickLinener) {
        this.onItemClickLinener = onItemClickLinener;
    }

    public interface OnItemClickLinener {
        void onItemClick(int categorySubItemId,String categoryName);

        void moreClick(int categoryId,String categoryName);
    }

    public ShopClassAdapter(Context context, ShopCategoryList shopCategoryList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.shopCategoryList = shopCategoryList;
    }

    /**
     * Returns null when either the category or its sub-list is absent; otherwise it returns the
     * held sub-list itself.
     */
    public List<ShopCategorySubList> getList() {
        if (shopCategoryList == null || shopCategoryList.getShopCategorySubs() == null) {
            return null;
        } else {
            return shopCategoryList.getShopCategorySubs();
        }
    }

    /**
     * Replacing the category and notifying redraws every cell, including the more cell, whose
     * click reads the new category's id and name.
     */
    public void setVo(ShopCategoryList shopCategoryList) {
        this.shopCategoryList = shopCategoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (shopCategoryList == null || shopCategoryList.getShopCategorySubs() == null) {
            return 0;
        }
        // Adds one extra position for the more cell, so 5 sub-categories give 6 cells; a missing
        // category or sub-list gives none.
        return shopCategoryList.getShopCategorySubs().size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_shop_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Only reached when the count is non-zero, which means the sub-list is present. The index
        // equal to its size is the more cell.
        if (position < shopCategoryList.getShopCategorySubs().size()) {
            bindCategoryItemData(viewHolder,position);
        } else {
            bindMoreCategoryData(viewHolder);
        }
    }

    private void bindMoreCategoryData(ViewHolder viewHolder) {
        // 25 dp of padding on every side shrinks the more icon inside the same image view used for
        // sub-category pictures.
        int padding = DimensionUtil.dp2px(context, 25);
        viewHolder.ivShopClass.setPadding(padding, padding, padding, padding);
        viewHolder.ivShopClass.setImageResource(R.mipmap.shop_class_more_icon);
        // Clears any name left by a sub-category that used this recycled holder.
        viewHolder.tvShopCLassName.setText("");
        if (onItemClickLinener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The category is read at click time, so after setVo the callback gets the
                    // current category's id and name.
                    onItemClickLinener.moreClick(shopCategoryList.getCategoryId(),shopCategoryList.getCategoryName());
                }
            });
        }
    }

    private void bindCategoryItemData(ViewHolder viewHolder,int position) {
        final ShopCategorySubList shopCategorySubList = shopCategoryList.getShopCategorySubs().get(position);

        viewHolder.tvShopCLassName.setText(shopCategorySubList.getCategoryName());
        // Removes any padding a recycled more cell may have left.
        viewHolder.ivShopClass.setPadding(0, 0, 0, 0);
        ShopImageUtil.loadImageToSmall(context, shopCategorySubList.getImagePath(), viewHolder.ivShopClass);

        if (onItemClickLinener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reports the clicked sub-category's own id and name, taken from the item
                    // captured for this position.
                    onItemClickLinener.onItemClick(shopCategorySubList.getCategorySubId(),shopCategorySubList.getCategoryName());
                }
            });
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivShopClass)
        ImageView ivShopClass;
        @Bind(R.id.tvShopCLassName)
        TextView tvShopCLassName;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
