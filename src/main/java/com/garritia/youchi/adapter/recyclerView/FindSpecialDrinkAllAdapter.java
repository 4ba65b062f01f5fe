/*
 * Lists recipes in an UltimateViewAdapter, each row showing the recipe photo, author, level, name,
 * like count, and like and favorite state. Pages arrive through addRecipeList, which keeps the
 * first RecipeVo and appends the content of later ones to it, while setList replaces that content.
 * onBindViewHolder turns the like and favorite flags into icons and, when a listener is set, sends
 * row, like and collect taps to it, picking the do or undo callback from the flag at tap time. No
 * header is produced.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.vo.RecipeVo;
import com.garritia.youchi.vo.serverobj.Recipe;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * Find -> Special Drink -> All
 */
public class FindSpecialDrinkAllAdapter extends UltimateViewAdapter {

    /**
     * Optional; rows bound while it is null get no click handlers until they are bound again.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Each callback gets the recipe and the adapter position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(Recipe recipe, int i);
        void onItemGoodClick(Recipe recipe, int i);
        void onItemCancelGoodClick(Recipe recipe, int i);
        void onItemCollectClick(Recipe recipe, int i);
        void onItemCancelCollectClick(Recipe recipe, int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.ivUserName)
        TextView ivUserName;
        @Bind(R.id.ivUserlevel)
        TextView ivUserlevel;
        @Bind(R.id.ivFoodieName)
        TextView ivFoodieName;
        @Bind(R.id.ibCollect)
        ImageButton ibCollect;

        @Bind(R.id.ibGood)
        LinearLayout ibGood;
        @Bind(R.id.ibGoodPhoto)
        ImageView ibGoodPhoto;
        @Bind(R.id.ibGoodCount)
        TextView ibGoodCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private RecipeVo recipeVo;

    /**
     * The first call keeps the given object itself; later calls append its content to the held
     * list, so holding 10 recipes and adding 10 gives 20 rows. Appending needs the held content
     * list to be non-null.
     */
    public void addRecipeList(RecipeVo recipeVo) {
        if (this.recipeVo == null) {
            this.recipeVo = recipeVo;
        } else {
            this.recipeVo.getContent().addAll(recipeVo.getContent());
        }
        notifyDataSetChanged();
    }

    /**
     * Writes into the held RecipeVo, so one must already be held.
     */
    public void setList(List<Recipe> list) {
        this.recipeVo.setContent(list);
        notifyDataSetChanged();
    }

    /**
     * Reads from the held RecipeVo, so one must already be held.
     */
    public List<Recipe> getList() {
        return this.recipeVo.getContent();
    }

    public FindSpecialDrinkAllAdapter(Context context, RecipeVo recipeVo) {
        this.context = context;
        this.recipeVo = recipeVo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        // A null RecipeVo or null content counts as zero rows.
        return recipeVo != null && recipeVo.getContent() != null ? recipeVo.getContent().size() : 0;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_findspecialdrink_all_item, null);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Only holders made by this adapter's onCreateViewHolder are filled; any other holder kind
        // is left untouched.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) viewHolder;
            final Recipe recipe = recipeVo.getContent().get(position);

            ImageUtil.loadImageToSmall(context, recipe.getImagePath(), vh.ivPhoto);
            ImageUtil.loadImageToSmall(context, recipe.getUserImage(), vh.ivUserPhoto);
            vh.ivUserName.setText(recipe.getUserName());
            vh.ivUserlevel.setText(context.getResources().getString(R.string.level) + recipe.getLevelName());
            vh.ivFoodieName.setText(recipe.getName());

            vh.ibGoodCount.setText(String.valueOf(recipe.getLikeCount()));
            LogUtil.i("rowan", "ClickLike(点赞):" + recipe.getClickLike() + ", 点赞数："
                    + recipe.getLikeCount() + ", Favorite(收藏):" + recipe.getIsFavorite());
            // Any value other than LIKE_TYPE_UNLIKE shows the clicked icon.
            if (recipe.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                vh.ibGoodPhoto.setImageResource(R.drawable.icon_good_default);
            } else {
                vh.ibGoodPhoto.setImageResource(R.drawable.icon_good_click);
            }

            // Any value other than FAVORITE_TYPE_UNFAVORITE shows the clicked collect icon.
            if (recipe.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                vh.ibCollect.setImageResource(R.drawable.icon_collect_default);
            } else {
                vh.ibCollect.setImageResource(R.drawable.icon_collect_click);
            }

            // The handlers capture this bind's recipe and position, so a tap reports them even if
            // the list has changed since.
            if (onItemClickListener != null) {
                vh.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(recipe, position);
                    }
                });

                vh.ibGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read when tapped, not at bind; these handlers only report
                        // the tap, and the icon changes only when the row is bound again.
                        if (recipe.getClickLike() == VoParamConstant.LIKE_TYPE_UNLIKE) {
                            onItemClickListener.onItemGoodClick(recipe, position);
                        } else {
                            onItemClickListener.onItemCancelGoodClick(recipe, position);
                        }
                    }
                });

                vh.ibCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same choice as the like button: an unfavorited recipe asks to collect,
                        // any other value asks to cancel.
                        if (recipe.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                            onItemClickListener.onItemCollectClick(recipe, position);
                        } else {
                            onItemClickListener.onItemCancelCollectClick(recipe, position);
                        }
                    }
                });
            }
        }
    }
}
