/*
 * Feeds a RecyclerView with one image cell per sub-category, followed by a single trailing "more"
 * cell. getItemCount and getItemViewType split positions into content and more types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches on the holder
 * class, either to size and load the image or to wire the more click. The listener must be set
 * with setOnItemClick before cells are bound, because a click handler is attached during binding
 * only when a listener is present.
 */
package com.garritia.youchi.adapter.recyclerView.shop.category;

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

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopCategorySubList;

import java.util.List;

public class ShopClass2Adapter extends RecyclerView.Adapter {
    private List<ShopCategorySubList> shopCategorySubList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickLinener onItemClickLinener;

    public void setOnItemClick(OnItemClickLinener onItemClickLinener) {
        this.onItemClickLinener = onItemClickLinener;
    }

    public interface OnItemClickLinener {
        void onItemClick(ShopCategorySubList shopCategorySubList);

        void onMoreItemClick();
    }

    public ShopClass2Adapter(Context context, List<ShopCategorySubList> shopCategorySubList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.shopCategorySubList = shopCategorySubList;

    }

    @Override
    public int getItemCount() {
        // A null list gives no cells at all. Otherwise one extra cell is appended, so a list of 3
        // yields 4 positions: 0 to 2 are content and 3 is the more cell.
        return shopCategorySubList != null ? shopCategorySubList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last list index map to the more type; with a 3-item list, only
        // position 3 does.
        return position < shopCategorySubList.size() ? ITEM_CONTENT : ITEM_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_CONTENT:
                return new ContentViewHolder(inflater.inflate(R.layout.adapter_shop_class_item2, parent, false));
            case ITEM_MORE:
                return new MoreViewHolder(inflater.inflate(R.layout.adapter_shop_class_item2_more, parent, false));

        }
        // Any view type other than the two constants also gets a more cell.
        return new MoreViewHolder(inflater.inflate(R.layout.adapter_shop_class_item2_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            bindContentData((ContentViewHolder) holder, position);
        } else if (holder instanceof MoreViewHolder) {
            bindMoreData((MoreViewHolder) holder);
        }
    }

    /**
     * A handler is attached only when a listener exists; a click on the more cell calls
     * onMoreItemClick and passes no data.
     */
    private void bindMoreData(MoreViewHolder viewHolder) {
        if (onItemClickLinener != null) {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickLinener.onMoreItemClick();
                }
            });
        }
    }

    private void bindContentData(ContentViewHolder viewHolder, int position) {
        // The item is captured as final so the click handler below passes this exact item.
        final ShopCategorySubList shopCategorySubList = this.shopCategorySubList.get(position);

        // A stored width of zero would make the scale below divide by zero, so such items fall
        // back to the layout's own size.
        if (shopCategorySubList.getWidth() != 0) {
            int width = ScreenUtil.getScreenWidth(context);
            // Scales the item to full screen width while keeping its aspect ratio. On a 1080-pixel
            // screen, an item 540 wide and 300 high gives a scale of 2.0 and a height of 600. The
            // int cast truncates, so 1000 by 333 on a 720 screen gives 239.76 and then 239.
            double imageScale = (double) width / shopCategorySubList.getWidth();
            int height = (int) (shopCategorySubList.getHeight() * imageScale);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            viewHolder.imageView.setLayoutParams(layoutParams);

            ShopImageUtil.loadImage(context, shopCategorySubList.getImagePath(), width, height, false, viewHolder.imageView);
        } else {
            // Restores the params captured when the holder was created, since a recycled holder
            // may still carry the fixed size set for an earlier item.
            viewHolder.imageView.setLayoutParams(viewHolder.defaultLayoutParams);
            ShopImageUtil.loadImageToMedium(context, shopCategorySubList.getImagePath(), viewHolder.imageView);
        }

        if (onItemClickLinener != null) {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickLinener.onItemClick(shopCategorySubList);
                }
            });
        }
    }


    static class MoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        TextView imageView;

        MoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        /**
         * The layout params the inflated image view had before any binding replaced them.
         */
        ViewGroup.LayoutParams defaultLayoutParams;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, which is what fills imageView.
            defaultLayoutParams = imageView.getLayoutParams();
        }
    }

    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_MORE = 2;
}
