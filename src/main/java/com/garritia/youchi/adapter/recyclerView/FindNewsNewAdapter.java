/*
 * Shows the items of a NewsVo's news list as picture cards with title, read count, date and a
 * favorite button, optionally followed by one empty footer row. The NewsVo is shared mutable
 * state: addVo appends into its list, the favorite setters change entries in place, and each
 * change calls notifyDataSetChanged so every visible row is bound again. Clicks on a card or its
 * favorite button go to an OnItemClick listener, which passes the requested new state. A row shows
 * a new favorite state only once one of the setters has changed the item.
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

public class FindNewsNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private NewsVo newsVo;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;
    /**
     * When true, getItemCount reports one row more than the list holds, and that last position
     * becomes the footer type.
     */
    private boolean isAddNullFooter;

    /**
     * Any position at or past the end of the news list maps to TYPE_NULL_FOOTER_ITEM; all earlier
     * positions map to TYPE_CONTENT_ITEM.
     */
    private final int TYPE_CONTENT_ITEM = 1;
    private final int TYPE_NULL_FOOTER_ITEM = 2;


    /**
     * newsVo may be null here; getItemCount then returns 0 and nothing is bound. The inflater is
     * created once and reused for every row.
     */
    public FindNewsNewAdapter(Context context, NewsVo newsVo, boolean isAddNullFooter) {
        this.context = context;
        this.newsVo = newsVo;
        this.isAddNullFooter = isAddNullFooter;
        inflater = LayoutInflater.from(context);
    }

    public FindNewsNewAdapter(Context context, NewsVo newsVo) {
        this(context, newsVo, false);
    }


    /**
     * clickFollow receives the state the user asks for (1 to favorite, 0 to unfavorite), the row
     * position from bind time, the whole NewsVo and the news id.
     */
    public interface OnItemClick {
        void clickItem(int itemId, NewsList newsList);

        void clickFollow(int position, int isFavorite, NewsVo newsVo, int newId);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns null when either the NewsVo or its list is missing, so callers must check before
     * iterating.
     */
    public List<NewsList> getList() {
        if (newsVo != null && newsVo.getNewsList() != null) {
            return newsVo.getNewsList();
        }
        return null;
    }

    /**
     * Appends into the list of the NewsVo the adapter already holds rather than replacing it. A
     * null argument or one without a list changes nothing and skips the refresh.
     */
    public void addVo(NewsVo newsVo) {
        if (newsVo != null && newsVo.getNewsList() != null) {
            this.newsVo.getNewsList().addAll(newsVo.getNewsList());
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole data set; passing null makes getItemCount return 0.
     */
    public void setVo(NewsVo newsVo) {
        this.newsVo = newsVo;
        notifyDataSetChanged();
    }

    /**
     * Removes every item with this id, not only the first. The i-- makes the loop check the
     * element that shifted into slot i: with ids [5,7,7,9] and id 7, both 7s go and [5,9] remains.
     */
    public void deleteItem(int id) {
        if (newsVo != null && newsVo.getNewsList() != null && !newsVo.getNewsList().isEmpty()) {
            for (int i = 0; i < newsVo.getNewsList().size(); i++) {
                NewsList news = newsVo.getNewsList().get(i);
                if (news.getId() == id) {
                    newsVo.getNewsList().remove(i);
                    i--;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Updates only the first item with a matching id and stops; later duplicates keep their old
     * state.
     */
    public void changeFavoriteStateById(int id, int isFavorite, int favoriteNumber) {
        if(newsVo != null && newsVo.getNewsList() != null){
            for(int i=0; i< newsVo.getNewsList().size() ; i++ ){
                NewsList news = newsVo.getNewsList().get(i);
                if(news.getId() == id){
                    news.setIsFavorite(isFavorite);
                    news.setFavoriteCount(favoriteNumber);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Looks up by list index with no null or bounds check, so position must be a real news index
     * and not the footer position.
     */
    public void setFavoriteState(int position, int isFavorite, int favoriteNumber) {
        NewsList newsList = newsVo.getNewsList().get(position);
        newsList.setIsFavorite(isFavorite);
        newsList.setFavoriteCount(favoriteNumber);
        notifyDataSetChanged();
    }

    /**
     * Matches on news id, as changeFavoriteStateById does, and stops after the first match.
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
     * With 10 news items and the footer enabled this returns 11; with no list it returns 0
     * whatever the footer flag is.
     */
    @Override
    public int getItemCount() {
        if (newsVo != null && newsVo.getNewsList() != null) {
            return isAddNullFooter ? newsVo.getNewsList().size() + 1 : newsVo.getNewsList().size();
        } else {
            return 0;
        }
    }


    /**
     * Only called for positions below getItemCount, which is above zero only when the list exists,
     * so the list is not null here. With 10 items and a footer, position 10 gives the footer type.
     */
    @Override
    public int getItemViewType(int position) {
        return position < newsVo.getNewsList().size() ? TYPE_CONTENT_ITEM : TYPE_NULL_FOOTER_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT_ITEM) {
            // Passing parent with attachToRoot false lets the row root take its layout parameters
            // from the XML without being added to the RecyclerView yet.
            View view = inflater.inflate(R.layout.adapter_find_news, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = inflater.inflate(R.layout.adapter_main_footer, parent, false);
            NullFooterViewHolder viewHolder = new NullFooterViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, so the footer row binds no data.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final NewsList newsList = newsVo.getNewsList().get(position);
            int tendp = DimensionUtil.dp2px(context, 10);
            // Card width is the screen width minus 10dp on each side; if dp2px gives 30 px on a
            // 1080 px screen, the width is 1020 px.
            int windowWidth = ScreenUtil.getScreenWidth(context) - tendp - tendp;

            ViewGroup.LayoutParams layoutParams = viewHolder.ivPicture.getLayoutParams();
            layoutParams.width = windowWidth;
            // Height is derived from the width alone, so every card picture has the same size
            // whatever the source image's dimensions.
            layoutParams.height = ScreenUtil.getWindowRatioHight(windowWidth);
            viewHolder.ivPicture.setLayoutParams(layoutParams);
            ImageUtil.loadImageToMedium(context, newsList.getImagePath(), viewHolder.ivPicture);
            viewHolder.tvName.setText(newsList.getTitle());
            viewHolder.tvReadNumber.setText("阅读量：" + newsList.getPv());
            viewHolder.tvDate.setText(DateUtil.formatterDateYYMMDD(newsList.getCreatedDate()));
            int favoritNumber = newsList.getFavoriteCount();
            // A value that matches neither constant runs neither branch, and a recycled row keeps
            // the background and text from its previous item.
            if (newsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                viewHolder.tvFollowNumber.setText("收藏(" + favoritNumber + ")");
            } else if (newsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                viewHolder.tvFollowNumber.setText("取消收藏(" + favoritNumber + ")");
            }

            // Listeners are attached only if one is already set; a listener set later reaches only
            // rows bound after that.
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
                        // Reads the item's state at click time, so after a setter has changed it,
                        // the same button asks for the opposite state.
                        if (newsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                            onItemClick.clickFollow(position, 1, newsVo, newsList.getId());
                        } else if (newsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                            onItemClick.clickFollow(position, 0, newsVo, newsList.getId());
                        }
                    }
                });
            }
        }
    }


    /**
     * The fields are filled by the ViewBinder through ButterKnife.bind in the constructor.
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


    /**
     * The footer row has no bound fields; the holder only wraps the inflated footer view.
     */
    static class NullFooterViewHolder extends RecyclerView.ViewHolder {
        NullFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}
