/*
 * Binds the Recipe list inside a RecipeVo to list rows that show an image, a name, a description
 * and step, like and comment counts. setRecipe swaps in a new RecipeVo and asks the list to
 * redraw, and getCount reports zero when the RecipeVo or its content is null. getView reuses
 * recycled rows through the ViewHolder kept as the row's tag. If a listener was set before a row
 * is bound, tapping that row's llLayout passes the Recipe and its position to it.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.RecipeVo;
import com.garritia.youchi.vo.serverobj.Recipe;

public class SearchFruitListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private RecipeVo recipeVo;
    /**
     * Read only inside getView, so rows bound before it is set get no click handler until they are
     * bound again.
     */
    private OnItemClickListener onItemClickListener;

    public SearchFruitListAdapter(Context context, RecipeVo recipeVo) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.recipeVo = recipeVo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRecipe(RecipeVo recipeVo) {
        this.recipeVo = recipeVo;
        // Redrawing makes the list ask getCount and getView again, so rows then read from the new
        // RecipeVo.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recipeVo == null || recipeVo.getContent() == null ? 0 : recipeVo.getContent().size();
    }

    @Override
    public Object getItem(int position) {
        return recipeVo.getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so the same Recipe gets a different id if the content order
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row already carries the ViewHolder that was attached as its tag when it was
        // first inflated, so no lookups are repeated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_search_fruitlist_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final Recipe recipe = recipeVo.getContent().get(position);
        // A failed image load is caught here, so the text fields below are still filled for the
        // row.
        try {
        ImageUtil.loadImageToSmall(context, recipe.getImagePath(), viewHolder.tvFoodiePhoto);
        } catch (Exception e) {
        }
        viewHolder.tvFoodName.setText(recipe.getName());
        viewHolder.tvDescription.setText(recipe.getDescription());
        // Counts are turned into text with String.valueOf, because passing an int to setText would
        // be read as a string resource id.
        viewHolder.tvStepCount.setText(String.valueOf(recipe.getStepCount()));
        viewHolder.tvLikeCount.setText(String.valueOf(recipe.getLikeCount()));
        viewHolder.tvCommentCount.setText(String.valueOf(recipe.getCommentCount()));
        if (onItemClickListener != null) {
            // Each bind installs a new handler that captures this call's recipe and position,
            // replacing the one left on a recycled row.
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onitemClick(recipe, position);
                }
            });
        }
        return convertView;
    }

    /**
     * Built once per inflated row; ButterKnife fills each field from the view with the matching
     * id.
     */
    static class ViewHolder {
        @Bind(R.id.tvFoodiePhoto)
        ImageView tvFoodiePhoto;
        @Bind(R.id.tvFoodName)
        TextView tvFoodName;
        @Bind(R.id.tvDescription)
        TextView tvDescription;
        @Bind(R.id.tvStepCount)
        TextView tvStepCount;
        @Bind(R.id.tvLikeCount)
        TextView tvLikeCount;
        @Bind(R.id.tvCommentCount)
        TextView tvCommentCount;

        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Called with the tapped row's Recipe and its list position.
     */
    public interface OnItemClickListener {
        public void onitemClick(Recipe recipe, int position);
    }

}
