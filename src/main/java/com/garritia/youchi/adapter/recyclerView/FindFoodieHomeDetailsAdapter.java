/*
 * Lays out a recipe detail screen as a vertical list whose first row shows the recipe and its
 * author and whose later rows show one comment each. getItemCount derives the row count from the
 * held recipe, getItemViewType marks position 0 as the info row, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the same recipe. The info row nests a
 * horizontal list of liking users driven by FindFoodieHomeDetailsUserAdapter. setRecipe swaps the
 * shared recipe and makes every row rebind.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.RecipeComment;

/**
 * Find -> Foodie Home -> Details
 */
public class FindFoodieHomeDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder, where any
     * value other than TYPE_INFO falls to the comment layout.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_COMMENT = 2;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Single source for every row; while it is null getItemCount reports zero rows, so
     * onBindViewHolder never reads it.
     */
    private Recipe recipe;

    /**
     * Holder for position 0; its fields stay null until ButterKnife binds them to the info
     * layout's ids in the constructor.
     */
    static class InfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageview_owner_userpic)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.ibGood)
        ImageButton ibGood;
        @Bind(R.id.ibShare)
        ImageButton ibShare;

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvGoodNumber)
        TextView tvGoodNumber;
        @Bind(R.id.rvUserList)
        RecyclerView rvUserList;

        InfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for each comment row, bound by ButterKnife to the comment layout's ids.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.ivReply)
        ImageView ivReply;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public FindFoodieHomeDetailsAdapter(Context context, Recipe recipe) {
        this.context = context;
        this.recipe = recipe;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes the RecyclerView call getItemCount again, so a new comment count
     * takes effect and all rows rebind from the new recipe.
     */
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the info row; positions 1, 2, 3 and on all return TYPE_COMMENT.
        switch (position) {
            case 0:
                return TYPE_INFO;
            default:
                return TYPE_COMMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_INFO:
                view = inflater.inflate(R.layout.adapter_foodiehome_details_info, null);
                viewHolder = new FindFoodieHomeDetailsAdapter.InfoViewHolder(view);
                // The holder is also stored as the view's tag, so code holding only the view can
                // get back to it.
                view.setTag(viewHolder);
                break;
            default:
                view = inflater.inflate(R.layout.adapter_foodiehome_details_comment_item, null);
                viewHolder = new FindFoodieHomeDetailsAdapter.CommentViewHolder(view);
                view.setTag(viewHolder);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class follows from the view type chosen in onCreateViewHolder, so this
        // branch matches getItemViewType for the position.
        if (viewHolder instanceof InfoViewHolder) {
            FindFoodieHomeDetailsAdapter.InfoViewHolder holder = (FindFoodieHomeDetailsAdapter.InfoViewHolder) viewHolder;
            ImageUtil.loadImageToSmall(context, recipe.getUserImage(), holder.ivUserPhoto);
            holder.tvUserName.setText(recipe.getUserName());
            // The level text is the level string resource with the level name appended directly;
            // comment rows show the level name alone.
            holder.tvUserLevel.setText(context.getResources().getString(R.string.level) + recipe.getLevelName());
            holder.tvTime.setText(DateUtils.formatterDate(recipe.getCreatedDate()));
            holder.tvContent.setText(recipe.getEffect());

            ImageUtil.loadImageToMedium(context, recipe.getImagePath(), holder.ivPhoto);
            holder.tvGoodNumber.setText(String.valueOf(recipe.getLikeCount()));
            // RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // A new layout manager and user adapter are built on every bind, so a rebind always
            // shows the current like list.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rvUserList.setLayoutManager(layoutManager);
            FindFoodieHomeDetailsUserAdapter adapter = new FindFoodieHomeDetailsUserAdapter(context, recipe.getRecipeLikeList());
            holder.rvUserList.setAdapter(adapter);
        } else if (viewHolder instanceof CommentViewHolder) {
            // Position p maps to comment index p - 1; with 3 comments, rows 1 to 3 read indices 0
            // to 2.
            // position 0 is the info item
            RecipeComment recipeComment = recipe.getRecipeCommentList().get(position - 1);

            FindFoodieHomeDetailsAdapter.CommentViewHolder holder = (FindFoodieHomeDetailsAdapter.CommentViewHolder) viewHolder;
            ImageUtil.loadImageToSmall(context, recipeComment.getUserImage(), holder.ivUserPhoto);
            holder.tvUserName.setText(recipeComment.getUserName());
            holder.tvUserLevel.setText(recipeComment.getLevelName());
            holder.tvTime.setText(DateUtils.formatterDate(recipeComment.getCreatedDate()));
            holder.tvContent.setText(recipeComment.getComment());
        }
    }

    @Override
    public int getItemCount() {
        // Rows are one info row plus one per comment: null recipe gives 0, a recipe without a
        // comment list gives 1, and 4 comments give 5, which keeps position - 1 in range for the
        // comment list.
        if (recipe != null) {
            if (recipe.getRecipeCommentList() != null) {
                return recipe.getRecipeCommentList().size() + 1;
            }
            return 1;
        }
        return 0;
    }
}
