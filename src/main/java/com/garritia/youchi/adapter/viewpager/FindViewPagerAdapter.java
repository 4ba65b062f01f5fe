/*
 * Shows one page per recipe category, with the category's image, name and description, and reports
 * taps on a page to an optional listener. Each page's view is inflated once and kept in an array
 * indexed by position, with its ViewHolder stored as the view's tag, so later visits only rebind
 * the data. The array is sized from the list, so a new list must go through setRecipeCategoryList,
 * which also resets the cache.
 */
package com.garritia.youchi.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.RecipeCategory;

import java.util.List;

public class FindViewPagerAdapter extends PagerAdapter {
    private List<RecipeCategory> recipeCategoryList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Caches one page view per position and is filled as pages are first shown; its length must
     * match the list, because instantiateItem indexes it with positions counted from the live
     * list.
     */
    private View[] views = null;

    public FindViewPagerAdapter(Context context, List<RecipeCategory> recipeCategoryList) {
        this.recipeCategoryList = recipeCategoryList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        views = new View[this.recipeCategoryList.size()];
    }

    /**
     * The listener is only read inside instantiateItem, so pages built before it is set get no
     * click handlers until they are built again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return recipeCategoryList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page object itself, which is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ViewHolder viewHolder;

        // destroyItem only detaches a view from the container, so a cached view comes back here
        // and reuses the holder in its tag instead of being inflated again.
        if (views[position] == null) {
            View view = inflater.inflate(R.layout.adapter_find_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            views[position] = view;
        } else {
            viewHolder = (ViewHolder) views[position].getTag();
        }

        // Data is bound on every call, cached or not, so a page always reflects the category
        // currently at its position.
        final RecipeCategory recipeCategory = recipeCategoryList.get(position);
        ImageUtil.loadImageToSmall(context, recipeCategory.getImagePath(), viewHolder.ivPic);
        viewHolder.tvName.setText(recipeCategory.getName());
        viewHolder.tvDetails.setText(recipeCategory.getDescription());

        // The whole row and the go button give the same callback; on a reused view the new
        // listeners replace the earlier ones.
        if(onItemClickListener != null) {
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.itemClick(position, recipeCategory);
                }
            });
            viewHolder.ibGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.itemClick(position, recipeCategory);
                }
            });
        }

        // The cached view must already be detached by destroyItem, since adding a view that still
        // has a parent throws.
        container.addView(views[position]);
        return views[position];
    }

    static class ViewHolder {
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvDetails)
        TextView tvDetails;
        @Bind(R.id.ibGo)
        ImageButton ibGo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the tapped page's position together with the category shown on it.
     */
    public interface OnItemClickListener {
        public void itemClick(int position, RecipeCategory recipeCategory);
    }

    public void setRecipeCategoryList(List<RecipeCategory> recipeCategoryList) {
        this.recipeCategoryList = recipeCategoryList;
        // A fresh array drops every view cached for the old list, so no page keeps showing stale
        // data, and the new length matches the new list size.
        views = new View[this.recipeCategoryList.size()];
        notifyDataSetChanged();
    }

}
