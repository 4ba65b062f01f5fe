/*
 * Shows the user's favorited recipes as list rows, one row per UserFavorite, with each row drawn
 * from the Recipe that favorite wraps. A single UserFavoriteVo holds the data: its content list
 * supplies the rows, addList appends later pages to it, and setUserFavoriteVo or setList replace
 * it. There are no headers, since generateHeaderId returns 0, onCreateHeaderViewHolder returns
 * null and onBindHeaderViewHolder does nothing. Taps on the photo, share and delete icons go to
 * OnItemClickListener with the bound recipe and row position.
 */
package com.garritia.youchi.adapter.recyclerview.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.vo.UserFavoriteVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserFavorite;

import java.util.List;

/**
 * description: 我的-收藏食谱
 */
public class MyCollectAdapter extends UltimateViewAdapter{


    /**
     * Used only to load images while rows are bound.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the list behind every row and may be null, in which case getAdapterItemCount reports
     * zero rows.
     */
    private UserFavoriteVo userFavoriteVo;
    /**
     * Read during binding, so a listener set later takes effect only for rows bound after that.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole data set and redraws every row.
     */
    public void setUserFavoriteVo(UserFavoriteVo userFavoriteVo) {
        this.userFavoriteVo = userFavoriteVo;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page's favorites onto the current content list, so 10 rows held plus a page
     * of 10 gives 20 rows. When nothing is held yet, the passed object itself becomes the data
     * set.
     */
    public void addList(UserFavoriteVo userFavoriteVo){
        if(this.userFavoriteVo==null){
            this.userFavoriteVo = userFavoriteVo;
        }else {
            this.userFavoriteVo.getContent().addAll(userFavoriteVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live content list, so edits made through it change the rows once the adapter is
     * notified.
     */
    public List<UserFavorite> getList(){
        return userFavoriteVo.getContent();
    }

    /**
     * Swaps only the content list inside the held object, and does nothing when no object is held
     * yet.
     */
    public void setList(List<UserFavorite> userFavoriteList){
        if(userFavoriteVo!=null){
            userFavoriteVo.setContent(userFavoriteList);
            notifyDataSetChanged();
        }
    }

    /**
     * Row callbacks. Position is the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener{
        /**
         * 食谱图片被点击
         * @param position 点击第几个条目
         */
        void onItemFoodiePhotoClick(Recipe recipe, final int position);

        /**
         * 分享按钮被点击
         */
        void onItemShareClick(Recipe recipe, final int position);

        /**
         * 根据id删除收藏问题
         */
        void onItemDelete(long id, String recipeName, final int position);
    }

    public MyCollectAdapter(Context context, UserFavoriteVo userFavoriteVo){
        this.context = context;
        this.userFavoriteVo = userFavoriteVo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getAdapterItemCount() {
        // Rows come only from the content list. A null holder or a null list both give 0.
        return userFavoriteVo==null || userFavoriteVo.getContent()==null ? 0 : userFavoriteVo.getContent().size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row shares header id 0, and no header view is ever created.
        return 0;
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with a null parent, so the layout params on the XML root are not resolved
        // against the list.
        View viewItem = inflater.inflate(R.layout.adapter_my_collect_item, null);
        ViewHolder viewHolder  = new ViewHolder(viewItem);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Fills only item rows made by onCreateViewHolder, which skips any other holder type.
        if(viewHolder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) viewHolder;
            // All text and images shown come from the wrapped recipe, not from the favorite
            // itself.
            final UserFavorite userFavorite = userFavoriteVo.getContent().get(position);
            final Recipe recipe = userFavorite.getRecipe();

            LogUtil.d("hugo", "UserFavorite.id = " + userFavorite.getId());
            LogUtil.d("hugo", "recipe.id = " + recipe.getId());

            ImageUtil.loadImageToMedium(context, recipe.getImagePath(), vh.ivFoodiePhoto);
            vh.tvTitle.setText(recipe.getName());
            ImageUtil.loadImageToSmall(context, recipe.getUserImage(), vh.ivUserPhoto);
            vh.tvUserName.setText(recipe.getUserName());
            vh.tvUserLevel.setText(recipe.getLevelName());

            // Each handler captures the recipe and position of this bind, so later shifts in the
            // list do not update them until the row is rebound.
            if (onItemClickListener != null) {
                vh.ivFoodiePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemFoodiePhotoClick(recipe, position);
                    }
                });

                vh.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemShareClick(recipe, position);
                    }
                });

                vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //根据食谱id删除
                        onItemClickListener.onItemDelete(recipe.getId(), recipe.getName(), position);
                    }
                });
            }
        }
    }

    /**
     * Left empty to match the null header holder.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Each field is filled from the item layout by ButterKnife.bind, so every id below must
     * exist in adapter_my_collect_item.
     */
    static class ViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivFoodiePhoto)
        ImageView ivFoodiePhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.ivShare)
        ImageView ivShare;
        @Bind(R.id.ivDelete)
        ImageView ivDelete;

        /**
         * Binding runs right after super, so the fields are set before onBindViewHolder reads
         * them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
