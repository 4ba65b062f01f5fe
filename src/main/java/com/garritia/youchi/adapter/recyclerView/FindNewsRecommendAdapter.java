/*
 * Shows a NewsVo's news list as the same picture cards that FindNewsNewAdapter shows, with one
 * view type and no footer row. Data changes go through setNewsVo, addVo or the favorite setters,
 * each of which refreshes the whole list with notifyDataSetChanged. Card and favorite button
 * clicks go to an OnItemClick listener, and the favorite click passes the opposite of the item's
 * current state.
 */
package com.garritia.youchi.adapter.recyclerView;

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
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.vo.NewsVo;
import com.garritia.youchi.vo.model.NewsList;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

@Deprecated
public class FindNewsRecommendAdapter extends RecyclerView.Adapter {
    private Context context;
    private NewsVo newsVo;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;

    /**
     * clickFavorite gets 1 when the item is currently unfavorited and 0 for any other state.
     */
    public interface OnItemClick {
        void clickItem(int itemId, NewsList newsList);

        void clickFavorite(int position, int isFavorite, NewsVo newsVo, int newId);
    }

    /**
     * Must be called before rows are bound, because click listeners are only attached when this is
     * non-null.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * A null newsVo is accepted and yields an empty list.
     */
    public FindNewsRecommendAdapter(Context context, NewsVo newsVo) {
        this.context = context;
        this.newsVo = newsVo;
        inflater = LayoutInflater.from(context);
    }

    public List<NewsList> getList() {
        if (newsVo != null && newsVo.getNewsList() != null) {
            return newsVo.getNewsList();
        }
        return null;
    }

    /**
     * Appends into the current NewsVo's list; a null argument or one without a list changes
     * nothing.
     */
    public void addVo(NewsVo newsVo) {
        if (newsVo != null && newsVo.getNewsList() != null) {
            this.newsVo.getNewsList().addAll(newsVo.getNewsList());
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps the whole data set and redraws; null empties the list.
     */
    public void setNewsVo(NewsVo newsVo) {
        this.newsVo = newsVo;
        notifyDataSetChanged();
    }

    /**
     * Indexes straight into the list with no null or range check.
     */
    public void setFavoriteState(int position, int isFavorite, int favoriteNumber) {
        NewsList newsList = newsVo.getNewsList().get(position);
        newsList.setIsFavorite(isFavorite);
        newsList.setFavoriteCount(favoriteNumber);
        notifyDataSetChanged();
    }

    /**
     * Updates the first item whose id matches and stops, leaving any duplicates as they were.
     */
    public void setFavoriteStateOther(int newId, int isFavorite, int favoriteNumber) {
        if (newsVo != null && newsVo.getNewsList() != null && !newsVo.getNewsList().isEmpty()) {
            for (NewsList newsList : newsVo.getNewsList()) {
                if (newsList.getId() == newId) {
                    newsList.setIsFavorite(isFavorite);
                    newsList.setFavoriteCount(favoriteNumber);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    /**
     * Without a footer the row count equals the list size, or 0 when there is no list.
     */
    @Override
    public int getItemCount() {
        if (newsVo != null && newsVo.getNewsList() != null) {
            return newsVo.getNewsList().size();
        } else {
            return 0;
        }
    }


    /**
     * viewType is ignored because every row is a card. With a null parent the row root's XML
     * layout attributes are not turned into layout params, and RecyclerView supplies its default
     * params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_find_news, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built here is a ViewHolder, so this check always passes.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final NewsList newsList = newsVo.getNewsList().get(position);
            int tendp = DimensionUtil.dp2px(context, 10);
            // The picture width leaves 10dp on each side of the screen.
            int windowWidth = ScreenUtil.getScreenWidth(context) - tendp - tendp;
            ImageUtil.computePictureHeight(context, windowWidth, newsList.getImageWidth(), newsList.getImageHeight());
            ViewGroup.LayoutParams layoutParams = viewHolder.ivPicture.getLayoutParams();
            layoutParams.width = windowWidth;
            // The height comes only from the width, so all pictures share one size.
            layoutParams.height = ScreenUtil.getWindowRatioHight(windowWidth);
            viewHolder.ivPicture.setLayoutParams(layoutParams);
            ImageUtil.loadImageToMedium(context, newsList.getImagePath(), viewHolder.ivPicture);
            viewHolder.tvName.setText(newsList.getTitle());
            viewHolder.tvReadNumber.setText("阅读量：" + newsList.getPv());
            viewHolder.tvDate.setText(DateUtil.formatterDateYYMMDD(newsList.getCreatedDate()));
            int favoritNumber = newsList.getFavoriteCount();
            // Any value other than unfavorite takes the else branch and shows the favorited look,
            // unlike FindNewsNewAdapter, which checks both constants.
            if (newsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                viewHolder.tvFollowNumber.setText("收藏(" + favoritNumber + ")");
            } else {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                viewHolder.tvFollowNumber.setText("取消收藏(" + favoritNumber + ")");
            }

            if (onItemClick != null) {
                viewHolder.llNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.clickItem(newsList.getId(), newsList);
                    }
                });
                viewHolder.llFollowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item at click time, so a state changed by a setter is
                        // reflected without rebinding this listener.
                        if (newsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                            onItemClick.clickFavorite(position, 1, newsVo, newsList.getId());
                        } else {
                            onItemClick.clickFavorite(position, 0, newsVo, newsList.getId());
                        }
                    }
                });
            }
        }
    }


    /**
     * The ViewBinder fills these fields by id when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPicture)
        ImageView ivPicture;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvReadNumber)
        TextView tvReadNumber;
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvFollowNumber)
        TextView tvFollowNumber;
        @Bind(R.id.llFollowLayout)
        LinearLayout llFollowLayout;
        @Bind(R.id.llNews)
        LinearLayout llNews;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
