/*
 * Shows a user-profile header row, then one row per Recipe from a RecipeVo, then a footer row, in
 * a RecyclerView driven by UltimateViewAdapter. The position-to-type mapping in
 * getAdapterItemCount and getItemViewType decides which layout onCreateViewHolder inflates, and
 * onBindViewHolder subtracts one from the position to read the recipe list. setRecipeVo, setList,
 * addList and deleteItemById replace, extend or shrink that list and call notifyDataSetChanged
 * when it changes. Each recipe row reports taps on itself and on its share icon to an
 * OnItemClickListener, together with the recipe's list index.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.RecipeVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.Recipe;

import java.util.List;

public class UserFruitListAdapter extends UltimateViewAdapter {
    /**
     * getItemViewType returns -1 for the footer, a value distinct from both of these types.
     */
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_CONTENT = 2;

    /**
     * Holds the recipes listed under the header; while it is null, getAdapterItemCount reports no
     * rows.
     */
    private RecipeVo recipeVo;

    /**
     * Source of the header's photo, nickname and sex, which are read again each time the header
     * binds.
     */
    private UserVo userVo;

    private LayoutInflater inflater;

    private Context context;

    private OnItemClickListener onItemClickListener;
    /**
     * Gives onCreateViewHolder the footer view for any type other than header or content.
     */
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    /**
     * Both callbacks receive the list index (adapter position minus one), not the adapter
     * position.
     */
    public static interface OnItemClickListener {
        public void onItemClick(Recipe recipe, int position);

        public void onItemShareClick(Recipe recipe, int position);
    }

    /**
     * Handlers are attached during binding only when a listener is present, so rows bound before
     * this call stay without them until they rebind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRecipeVo(RecipeVo recipeVo) {
        this.recipeVo = recipeVo;
        notifyDataSetChanged();
    }

    /**
     * Expects a list index: index 0 is the recipe at adapter position 1. It throws when recipeVo
     * or its content is null or the index is out of range.
     */
    public void deleteItemById(int position) {
        recipeVo.getContent().remove(position);
        notifyDataSetChanged();
    }

    /**
     * Adds a further page to the held content list. Passing the instance already held appends
     * nothing and sends no refresh; for any other instance, the held RecipeVo and its content must
     * exist.
     */
    public void addList(RecipeVo recipeVo) {
        if (this.recipeVo == recipeVo) {
            this.recipeVo = recipeVo;
        } else {
            this.recipeVo.getContent().addAll(recipeVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Throws NullPointerException while no RecipeVo is held.
     */
    public List<Recipe> getList() {
        return recipeVo.getContent();
    }

    /**
     * Swaps the recipes inside the held RecipeVo; with no RecipeVo held, nothing changes and
     * nothing refreshes.
     */
    public void setList(List<Recipe> recipeVo) {
        if (this.recipeVo != null) {
            this.recipeVo.setContent(recipeVo);
            notifyDataSetChanged();
        }
    }

    public UserFruitListAdapter(Context context, RecipeVo recipeVo, UserVo userVo,
            FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl) {
        this.context = context;
        this.recipeVo = recipeVo;
        this.userVo = userVo;
        this.footNextPageCtrlViewCtrl = footNextPageCtrlViewCtrl;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns one for the header plus one per recipe: 5 recipes give 6, null content gives 1, and
     * a null RecipeVo gives 0.
     */
    @Override
    public int getAdapterItemCount() {
        if (recipeVo != null) {
            if (recipeVo.getContent() != null) {
                return recipeVo.getContent().size() + 1;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * With 5 recipes, position 0 maps to TYPE_HEADER, positions 1 to 5 map to TYPE_CONTENT, and
     * position 6, equal to the count, maps to -1 for the footer.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == getAdapterItemCount() ? -1 : (position == 0 ? TYPE_HEADER
                : (position <= recipeVo.getContent().size() ? TYPE_CONTENT : -1)));
    }

    /**
     * These header hooks are filled with fixed or null returns; the header row is instead produced
     * through the view-type path below.
     */
    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return null;
    }

    /**
     * The second argument holds a view type: TYPE_HEADER gives the profile header, TYPE_CONTENT
     * gives a recipe row, and every other value, -1 included, gives the footer built around
     * footNextPageCtrlViewCtrl's view.
     */
    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        UltimateRecyclerviewViewHolder holder = null;
        if (position == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.adapter_myfruitlist_head, null);
            holder = new UserInfoViewHolder(view);
        } else {
            if (position == TYPE_CONTENT) {
                View view = inflater.inflate(R.layout.adapter_user_fruitlist_item, null);
                holder = new ContentViewHolder(view);
            } else {
                holder = new FootLoadMoreViewHolder(footNextPageCtrlViewCtrl.getNextPageCtrlView());
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position_) {
        // Converts the adapter position to a list index past the header; for example, adapter
        // position 3 reads the recipe at index 2.
        final int position = position_ - 1;
        if (holder instanceof UserInfoViewHolder) {
            UserInfoViewHolder userInfoViewHolder = (UserInfoViewHolder) holder;
            // Reads userVo's registered user for each header field, so userVo has to be set before
            // the header binds.
            ImageUtil.loadImageToSmall(context, userVo.getRegedAppUser().getImagePath(),
                    userInfoViewHolder.ivUserPhoto);
            userInfoViewHolder.tvUserName.setText(userVo.getRegedAppUser().getNickName());
            // "1" gives the man icon; any other value, or null, gives the lady icon.
            if (userVo.getRegedAppUser().getSex() != null && userVo.getRegedAppUser().getSex().equalsIgnoreCase("1")) {
                userInfoViewHolder.tvUserSex.setImageResource(R.drawable.icon_sex_man);
            } else {
                userInfoViewHolder.tvUserSex.setImageResource(R.drawable.icon_sex_lady);
            }
        } else if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentHolder = (ContentViewHolder) holder;
            final Recipe recipe = recipeVo.getContent().get(position);

            // Any exception from the image load is caught so that the title and counts are still
            // shown.
            try {
                ImageUtil.loadImageToMedium(context, recipe.getImagePath(),
                        contentHolder.ivFoodiePhoto);
            } catch (Exception e) {
            }
            contentHolder.tvTitle.setText(recipe.getName());
            contentHolder.tvStepCount.setText(String.valueOf(recipe.getStepCount()));
            contentHolder.tvMaxSpendTime.setText(String.valueOf(recipe.getMaxSpendTime()));
            contentHolder.tvDifficulty.setText(recipe.getDifficulty());

            // Handlers close over this bind's recipe and index; after notifyDataSetChanged,
            // rebinding refreshes them.
            if (onItemClickListener != null) {
                contentHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemShareClick(recipe, position);
                    }
                });

                contentHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(recipe, position);
                    }
                });
            }
        }
    }

    static class ContentViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivFoodiePhoto)
        ImageView ivFoodiePhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvStepCount)
        TextView tvStepCount;
        @Bind(R.id.tvMaxSpendTime)
        TextView tvMaxSpendTime;
        @Bind(R.id.tvDifficulty)
        TextView tvDifficulty;
        @Bind(R.id.ivShare)
        ImageView ivShare;
        @Bind(R.id.rlLayout)
        RelativeLayout rlLayout;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    /**
     * Header holder whose photo, name and sex-icon fields are resolved by ButterKnife in its
     * constructor.
     */
    static class UserInfoViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserSex)
        ImageView tvUserSex;

        UserInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Wraps the load-more footer view; neither branch of onBindViewHolder matches this holder, so
     * binding leaves it untouched.
     */
    static class FootLoadMoreViewHolder extends UltimateRecyclerviewViewHolder {
        public FootLoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

}
