/*
 * Shows a list of recipe entries in a RecyclerView, one card per entry with a picture, the
 * author's photo, a name and like, comment, favorite or more buttons. The adapter keeps a single
 * CheatsVo whose recipe list is the data source. setVo replaces it, addVo appends a further page,
 * and the change and delete methods edit entries in place, each followed by notifyDataSetChanged
 * so every visible row is rebound. onBindViewHolder reads the entry at the row position, sizes and
 * loads both images, and routes clicks to the OnItemClick listener with the entry id, the
 * requested new state and the row position.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.vo.CheatsVo;
import com.garritia.youchi.vo.model.CheatsList;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class CheatsListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the recipe list that every count, bind and edit reads; a null vo or a null list shows
     * as zero rows.
     */
    private CheatsVo cheatsVo;
    /**
     * When true each row shows the more button in place of the favorite button; it is fixed at
     * construction.
     */
    private boolean isFavoriteReplaceMore;
    /**
     * Callback for row clicks; only rows bound after it is set get click listeners.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CheatsListAdapter(Context context, CheatsVo cheatsVo, boolean isFavoriteReplaceMore) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cheatsVo = cheatsVo;
        this.isFavoriteReplaceMore = isFavoriteReplaceMore;
    }

    /**
     * Defaults to showing the favorite button rather than the more button.
     */
    public CheatsListAdapter(Context context, CheatsVo cheatsVo) {
        this(context, cheatsVo, false);
    }

    /**
     * Returns whatever the current vo's getRecipeList gives, or null when no vo has been set.
     */
    public List<CheatsList> getList() {
        return cheatsVo != null ? cheatsVo.getRecipeList() : null;
    }

    //end 上拉刷新 ,分页显示
    public void addVo(CheatsVo cheatsVo) {
        // Appends the next page's entries to the current list, so setVo with a vo holding a
        // non-null list must come first; a null page or a page with a null list leaves the rows
        // unchanged.
        if (cheatsVo != null && cheatsVo.getRecipeList() != null) {
            this.cheatsVo.getRecipeList().addAll(cheatsVo.getRecipeList());
            notifyDataSetChanged();
        }
    }

    //初始化显示数据
    public void setVo(CheatsVo cheatsVo) {
        // Replaces the whole data source, for example with the first page; passing null shows no
        // rows because getItemCount then returns zero.
        this.cheatsVo = cheatsVo;
        notifyDataSetChanged();
    }

    /**
     * 修改对应的喜欢状态
     */
    public void changeLikeState(int position, int likeType) {
        if (cheatsVo != null && cheatsVo.getRecipeList() != null) {
            // position indexes the current recipe list, so a value outside 0 to size-1 throws from
            // get; the new state shows once the rows are rebound.
            cheatsVo.getRecipeList().get(position).setIsLike(likeType);
            notifyDataSetChanged();
        }
    }

    /**
     * 修改对应的喜欢状态ById
     */
    public void changeLikeStateById(int id, int likeType) {
        if (cheatsVo != null && cheatsVo.getRecipeList() != null) {
            // Linear scan that updates only the first entry with a matching id and stops; an id
            // not in the list changes nothing and triggers no refresh.
            for (int i = 0; i < cheatsVo.getRecipeList().size(); i++) {
                CheatsList cheatsList = cheatsVo.getRecipeList().get(i);
                if(cheatsList.getId() == id){
                    cheatsList.setIsLike(likeType);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 修改对应的收藏状态
     */
    public void changeFavoriteState(int position, int favoriteType) {
        if (cheatsVo != null && cheatsVo.getRecipeList() != null) {
            // Same position rule as changeLikeState, applied to the favorite flag.
            cheatsVo.getRecipeList().get(position).setIsFavorite(favoriteType);
            notifyDataSetChanged();
        }
    }
    /**
     * 修改对应的收藏状态ById
     */
    public void changeFavoriteStateById(int id, int favoriteType) {
        if (cheatsVo != null && cheatsVo.getRecipeList() != null) {
            // As in changeLikeStateById, only the first entry with this id is updated.
            for (int i = 0; i < cheatsVo.getRecipeList().size(); i++) {
                CheatsList cheatsList = cheatsVo.getRecipeList().get(i);
                if(cheatsList.getId() == id){
                    cheatsList.setIsFavorite(favoriteType);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 通过cheatsId 删除
     */
    public void deleteCheatsId(int cheatsId) {
        // Nothing to delete from a missing or empty list.
        if (cheatsVo == null || cheatsVo.getRecipeList() == null || cheatsVo.getRecipeList().isEmpty())
            return;

        // Removes every entry with this id, not just the first.
        for (int i = 0; i < cheatsVo.getRecipeList().size(); i++) {
            CheatsList cheatsList = cheatsVo.getRecipeList().get(i);
            if(cheatsList.getId() == cheatsId){
                cheatsVo.getRecipeList().remove(i);
                // Stepping back makes the loop re-check index i, which now holds the entry that
                // followed the removed one. For example, ids [5,7,7,9] with cheatsId 7 remove
                // index 1, re-check index 1 (the second 7), remove it, then reach 9, leaving
                // [5,9].
                i--;
                // The refresh runs once per removed entry.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return cheatsVo != null && cheatsVo.getRecipeList() != null ? cheatsVo.getRecipeList().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view; the RecyclerView attaches the returned row itself.
        return new CheatsViewHolder(inflater.inflate(R.layout.adapter_foodiehome_cheats, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CheatsViewHolder) {
            CheatsViewHolder viewHolder = (CheatsViewHolder) holder;
            // Visibility is set in both branches because holders are reused and may still carry
            // the other state from an earlier row.
            if (isFavoriteReplaceMore) {
                viewHolder.hivFavorite.setVisibility(View.GONE);//隐藏favorite按钮，显示more按钮
                viewHolder.hivMore.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hivFavorite.setVisibility(View.VISIBLE);
                viewHolder.hivMore.setVisibility(View.GONE);
            }


            // Captured as final so the click listeners below read this entry's flags at click
            // time.
            final CheatsList cheatsList = cheatsVo.getRecipeList().get(position);

            // Height is derived by ImageUtil from the entry's stored image width and height, and
            // the picture is stretched to the full screen width with that height.
            final int pictureSumHeight = ImageUtil.computePictureHeight(context, cheatsList.getImageWidth(), cheatsList.getImageHeight());
            ViewGroup.LayoutParams layoutParams = viewHolder.ivPicture.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(context);
            layoutParams.height = pictureSumHeight;//获取图片显示的高度
            viewHolder.ivPicture.setLayoutParams(layoutParams);
            //设置图片显示
            ImageUtil.loadImageToMedium(context, cheatsList.getImagePath(), viewHolder.ivPicture);

            //获取图片高度，设置头像地位置
            RelativeLayout.LayoutParams userLayoutParams = (RelativeLayout.LayoutParams) viewHolder.ivUserPhoto.getLayoutParams();
            // Pulls the avatar up by 30dp from the picture's bottom edge so the two overlap; a
            // 600px picture at a density where 30dp is 90px gives a top margin of 510px. The cast
            // above requires the avatar's parent in the layout to be a RelativeLayout.
            final int marginTopNumber = pictureSumHeight - DimensionUtil.dp2px(context, 30.0F);
            userLayoutParams.setMargins(0, marginTopNumber, 0, 0);
            viewHolder.ivUserPhoto.setLayoutParams(userLayoutParams);
            //设置头像显示
            ImageUtil.loadImageToMedium(context, cheatsList.getUserImage(), viewHolder.ivUserPhoto);

            viewHolder.tvCheatsName.setText(cheatsList.getName());

            // Any value other than LIKE_TYPE_LIKE, including an unset one, shows the not-liked
            // icon, color and label.
            if (cheatsList.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_click);
                viewHolder.hivLike.setTextColor(R.color.tv_yellow_good);
                viewHolder.hivLike.setText("已赞");
            } else {
                viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_default);
                viewHolder.hivLike.setTextColor(R.color.tv_black);
                viewHolder.hivLike.setText("赞");
            }

            // Favorited entries show the cancel-favorite label; any other value shows the plain
            // favorite icon, color and label.
            if (cheatsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_click);
                viewHolder.hivFavorite.setTextColor(R.color.tv_yellow_good);
                viewHolder.hivFavorite.setText("取消收藏");
            } else {
                viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_default);
                viewHolder.hivFavorite.setTextColor(R.color.tv_black);
                viewHolder.hivFavorite.setText("收藏");
            }

            // Listeners are attached only while a callback is set; a callback set after binding
            // takes effect from the next rebind.
            if (onItemClick != null) {
                //点击布局
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.cheatsClickLayout(cheatsList.getId());
                    }
                });
                //喜欢与取消喜欢
                viewHolder.hivLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the state the user is asking for, read at click time: 0 to remove
                        // a like when the entry is liked, 1 to add one otherwise. It also sends
                        // the bound position, which changeLikeState accepts.
                        if (cheatsList.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                            onItemClick.cheatsClicklikeAndUnLike(cheatsList.getId(), 0, position);
                        } else {
                            onItemClick.cheatsClicklikeAndUnLike(cheatsList.getId(), 1, position);
                        }
                    }
                });
                //评论
                viewHolder.hivComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.cheatsClickComment(cheatsList);
                    }
                });
                //收藏与取消收藏
                viewHolder.hivFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same scheme for favorites: 0 to remove, 1 to add.
                        if (cheatsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                            onItemClick.cheatsClickFavoriteAndUnFavorite(cheatsList.getId(), 0, position);
                        } else {
                            onItemClick.cheatsClickFavoriteAndUnFavorite(cheatsList.getId(), 1, position);
                        }
                    }
                });
                //more
                viewHolder.hivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.cheatsClickMore(cheatsList.getId());
                    }
                });
            }
        }
    }

    static class CheatsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivPicture)
        ImageView ivPicture;
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvCheatsName)
        TextView tvCheatsName;
        @Bind(R.id.hivLike)
        HorizontalIconView hivLike;
        @Bind(R.id.hivComment)
        HorizontalIconView hivComment;
        @Bind(R.id.hivFavorite)
        HorizontalIconView hivFavorite;
        @Bind(R.id.hivMore)
        HorizontalIconView hivMore;

        CheatsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接口  点布局，喜欢与取消喜欢，评论，收藏与取消收藏，more
    public interface OnItemClick {
        /**
         * Receives the entry id when the row body is tapped.
         */
        void cheatsClickLayout(int cheatsId);

        /**
         * likeType is the requested new state, 1 to like and 0 to unlike; position is the adapter
         * position at bind time.
         */
        void cheatsClicklikeAndUnLike(int cheatsId, int likeType, int position);

        /**
         * Receives the whole entry rather than its id.
         */
        void cheatsClickComment(CheatsList cheatsList);

        /**
         * favoriteType is the requested new state, 1 to add and 0 to remove; position is the
         * adapter position at bind time.
         */
        void cheatsClickFavoriteAndUnFavorite(int cheatsId, int favoriteType, int position);

        /**
         * Fires only from the more button, which is visible only when the adapter was built with
         * isFavoriteReplaceMore set to true.
         */
        void cheatsClickMore(int cheatsId);
    }
}
