/*
 * Shows recipe task cards, one row per RecipeTask held in a RecipeTaskVo, with every row drawn
 * from the task's recipe. setRecipeTaskVo replaces the data and addRecipeTaskVo appends a page,
 * and both refresh the whole list. Rows reuse the favorites row layout. Photo and share taps pass
 * the whole RecipeTask and its position to OnItemClickListener. There are no headers: the header
 * id is 0, header creation returns null and header binding does nothing.
 */
package com.garritia.youchi.adapter.recyclerview.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.RecipeTaskVo;
import com.garritia.youchi.vo.serverobj.RecipeTask;

import java.util.List;

/**
 * description:  我的-任务-任务卡
 */
public class MyTaskCardAdapter extends UltimateViewAdapter{


    private Context context;
    private LayoutInflater inflater;
    /**
     * Read during binding, so it must be set before rows are bound for them to respond to taps.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Its content list supplies the rows, and a null holder or list means zero rows.
     */
    private RecipeTaskVo recipeTaskVo;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole data set and redraws every row.
     */
    public void setRecipeTaskVo(RecipeTaskVo recipeTaskVo) {
        this.recipeTaskVo = recipeTaskVo;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of tasks onto the held list, or adopts the passed holder when none is held.
     * 10 tasks plus a page of 10 shows 20.
     */
    public void addRecipeTaskVo(RecipeTaskVo recipeTaskVo) {
        if(this.recipeTaskVo == null){
            this.recipeTaskVo = recipeTaskVo;
        }else {
            this.recipeTaskVo.getContent().addAll(recipeTaskVo.getContent());
        }
        notifyDataSetChanged();
    }
    
    /**
     * Returns the live content list, so changes through it appear after a notify.
     */
    public List<RecipeTask> getList(){
        return recipeTaskVo.getContent();
    }


    /**
     * Both callbacks receive the whole task rather than just its recipe.
     */
    public interface OnItemClickListener{
        /**
         * 食谱图片被点击
         */
        void onItemFoodiePhotoClick(RecipeTask recipe, int position);

        /**
         * 分享按钮被点击
         */
        void OnItemShareClick(RecipeTask recipe, int position);
    }

    /**
     * The holder may be null here, and rows then stay empty until data is set or added.
     */
    public MyTaskCardAdapter(Context context, RecipeTaskVo recipeTaskVo){
        this.context = context;
        this.recipeTaskVo = recipeTaskVo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getAdapterItemCount() {
        // Zero when the holder or its content list is null.
        return recipeTaskVo==null || recipeTaskVo.getContent()==null ? 0 : recipeTaskVo.getContent().size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row shares header id 0, and no header view exists.
        return 0;
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Uses the same row layout as the favorites list, so every id the ViewHolder binds is
        // looked up in that layout.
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
        // Fills only item holders built by onCreateViewHolder.
        if(viewHolder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) viewHolder;
            // All fields shown come through getRecipe(), which must return non-null for every
            // task.
            final RecipeTask recipeTask = recipeTaskVo.getContent().get(position);
            ImageUtil.loadImageToMedium(context, recipeTask.getRecipe().getImagePath(), vh.ivFoodiePhoto);
            vh.tvTitle.setText(recipeTask.getRecipe().getName());
            ImageUtil.loadImageToSmall(context, recipeTask.getRecipe().getUserImage(), vh.ivUserPhoto);
            vh.tvUserName.setText(recipeTask.getRecipe().getUserName());
            vh.tvUserLevel.setText(recipeTask.getRecipe().getLevelName());

            // Each handler captures this bind's task and position, and is attached only when a
            // listener is present.
            if (onItemClickListener != null) {
                vh.ivFoodiePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemFoodiePhotoClick(recipeTask, position);
                    }
                });
                vh.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnItemShareClick(recipeTask, position);
                    }
                });
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Filled by ButterKnife.bind from adapter_my_collect_item.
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
        @Bind(R.id.btnShare)
        Button btnShare;

        ViewHolder(View view) {
            // Binding runs right after super, so the fields exist before onBindViewHolder uses
            // them.
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
