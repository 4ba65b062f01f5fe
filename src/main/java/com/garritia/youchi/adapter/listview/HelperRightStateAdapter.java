/*
 * Lists recipe-assistant entries, each wrapping a Recipe, as rows showing the recipe photo and
 * name, the author's avatar, name and level, and a formatted creation date. The list can be
 * replaced with setRecipeList or extended with addRecipeList for paging; both refresh the view.
 * When a listener is registered before rows are built, tapping a row passes the wrapped Recipe and
 * its position to it.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.RecipeAssistant;

import java.util.List;

public class HelperRightStateAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    private List<RecipeAssistant> recipeList;

    /**
     * Registers the row-click listener. Rows built before this call get no click handler until
     * they are bound again.
     */
    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRecipeList(List<RecipeAssistant> recipeList) {
        this.recipeList = recipeList;
        notifyDataSetChanged();
    }

    public List<RecipeAssistant> getList() {
        return recipeList;
    }

    /**
     * When no list is held yet, the given list object is adopted as-is; otherwise its entries are
     * appended to the list already held. Either way, the held list may be the caller's own object
     * and is changed in place.
     */
    public void addRecipeList(List<RecipeAssistant> recipeList) {
        if(this.recipeList == null) {
            this.recipeList = recipeList;
        } else {
            this.recipeList.addAll(recipeList);
        }
        notifyDataSetChanged();
    }

    public HelperRightStateAdapter(Context context, List<RecipeAssistant> recipeList) {
        this.context = context;
        this.recipeList = recipeList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return recipeList == null ? 0 : recipeList.size();
    }

    @Override
    public Object getItem(int position) {
        return recipeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_helper_fruitlist_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Each row reads its data from the Recipe inside the entry, not from the entry itself.
        final Recipe recipe = this.recipeList.get(position).getRecipe();

        // 菜谱照片
        ImageUtil.loadImageToMedium(context, recipe.getImagePath(), viewHolder.ivPhoto);
        //菜谱名
        viewHolder.tvTitle.setText(recipe.getName());
        //用户头像
        ImageUtil.loadImageToSmall(context, recipe.getUserImage(), viewHolder.ivUserPhoto);
        // 用户名
        viewHolder.tvUserName.setText(recipe.getUserName());
        // 等级名
        viewHolder.tvUserLevel.setText(recipe.getLevelName());

        // The raw creation date is shown only after DateUtils.formatterDate has formatted it.
        viewHolder.tvTime.setText(DateUtils.formatterDate(recipe.getCreatedDate()));

        if (onItemClickListener != null) {
            // The handler is set on the whole row, and it is set again on every bind. That way a
            // recycled row reports the recipe and position it now shows, not the ones it held
            // before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(recipe,position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;//菜谱照片
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;//用户头像
        @Bind(R.id.tvTitle)
        TextView tvTitle;//菜谱名称
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvTime)
        TextView tvTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(Recipe recipe,int position);
    }
}
