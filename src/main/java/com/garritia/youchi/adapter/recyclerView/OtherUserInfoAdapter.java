/*
 * Feeds a RecyclerView with another user's profile from one OtherUserInfoVo. Row 0 is a header
 * with user details, a follow button and two tabs. Later rows come from either the content list
 * (selectDataState 1) or the recipe list (selectDataState 2). getItemCount, getItemViewType and
 * onBindViewHolder all branch on that same state and reserve row 0 for the header, so list index
 * equals adapter position minus one. The adapter performs no actions itself: clicks are forwarded
 * as ids, 0/1 states and list indexes to the OnItemClick listener. New data comes back through
 * setVo, addVo or changeUserFollowState, and each of them calls notifyDataSetChanged.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garritia.youchi.adapter.viewpager.FoodieHomeRandomPhotoAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.vo.OtherUserInfoVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.model.CheatsList;
import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.FoodieHomeRecipe;
import com.garritia.youchi.vo.model.OtherUser;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class OtherUserInfoAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes from getItemViewType; onCreateViewHolder only recognises these three, and
     * any other value, such as the -1 fallback, gets no holder.
     */
    private static final int TYPE_USERINFO_ITEM = 1;
    private static final int TYPE_RANDOMPHOTO_ITEM = 2;
    private static final int TYPE_CHEATS_ITEM = 3;

    private Context context;
    private LayoutInflater inflater;

    /**
     * The only data source; every count, type and bind reads it live. When it is null the adapter
     * reports zero rows.
     */
    private OtherUserInfoVo otherUserInfoVo = null;

    /**
     * Read during binding. Click handlers are attached only while it is non-null, so setting it
     * later affects rows only once they are bound again.
     */
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){this.onItemClick = onItemClick;}
    public interface OnItemClick{
        void userPhoto(String imagePath, String nickName);
        void userInfoClickFollowerLayout(int userId);
        void userInfoClickFansLayout(int userId);
        void userInfoClickFollowUser(int userId, int isFollow);
        /**
         * Called from the header tabs after the header has already recoloured itself; the rows
         * switch only when the listener side supplies data with the new state.
         */
        void selectDataState(int dataState);////1发现2秘籍

        void randomPhotoClickLayout(int foodieHomeId);
        void randomPhotoClickCheatsMore(int foodieHomeId, String materialName);
        void randomPhotoClickCheatsDetails(int recipeId);
        void randomPhotoClickComment(int foodieHomeId);
        /**
         * position is the index in the content list, not the adapter position, and the held
         * OtherUserInfoVo is passed along with it.
         */
        void randomPhotoClicklikeAndUnLike(int foodieHomeId, int likeState, OtherUserInfoVo mOtherUserInfoVo, int position);
        void randomPhotoClickFavoriteAndUnFavorite(int foodieHomeId, int favoriteState, OtherUserInfoVo mOtherUserInfoVo, int position);

        void cheatsClickLayout(int cheatsId);
        /**
         * Here position is the index in the recipe list. likeState is 0 when the row was liked at
         * click time and 1 otherwise.
         */
        void cheatsClicklikeAndUnLike(int cheatsId, int likeState, int position);
        void cheatsClickComment(CheatsList cheatsList);
        void cheatsClickFavoriteAndUnFavorite(int cheatsId, int favoriteState, int position);
    }

    /**
     * The inflater is derived once from the given context and reused for all rows. The data object
     * may be null, which yields an empty list.
     */
    public OtherUserInfoAdapter(Context context, OtherUserInfoVo otherUserInfoVo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.otherUserInfoVo = otherUserInfoVo;
    }

    /**
     * Returns the list behind the currently selected tab, or null when the data is null, that list
     * is null, or the state is neither 1 nor 2.
     */
    public List<?> getList(){
        if (otherUserInfoVo != null) {
            if (otherUserInfoVo.getSelectDataState() == 1) {//发现
                if (otherUserInfoVo.getContent() != null) {
                    return otherUserInfoVo.getContent();
                }
            } else if (otherUserInfoVo.getSelectDataState() == 2) {//秘籍
                if (otherUserInfoVo.getRecipeList() != null) {
                    return otherUserInfoVo.getRecipeList();
                }
            }
        }
        return null;
    }

    /**
     * Appends a further page to the held lists. It chooses the target list by the incoming vo's
     * state rather than the held one, and needs the held vo and that list to be non-null and
     * modifiable. Example: 10 held content items plus 5 new ones give 15 items, and with the
     * header 16 rows.
     */
    public void addVo(OtherUserInfoVo vo){
        if (vo != null) {
            if (vo.getSelectDataState() == 1) {//发现
                if (vo.getContent() != null) {
                    otherUserInfoVo.getContent().addAll(vo.getContent());
                    notifyDataSetChanged();
                }
            } else if (vo.getSelectDataState() == 2) {//秘籍
                if (vo.getRecipeList() != null) {
                    otherUserInfoVo.getRecipeList().addAll(vo.getRecipeList());
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Replaces everything, including the selected state and the user. A full refresh follows, so
     * the header and every row are bound again.
     */
    public void setVo(OtherUserInfoVo otherUserInfoVo){
        this.otherUserInfoVo = otherUserInfoVo;
        notifyDataSetChanged();
    }

    /**
     * Stores the new follow value on the shown user. The header button's style and label come from
     * comparing this value with FOLLOW_TYPE_FOLLOW at the next bind.
     */
    public void changeUserFollowState(int actionType){
        if (otherUserInfoVo != null) {
            if (otherUserInfoVo.getAppUser() != null) {
                otherUserInfoVo.getAppUser().setIsFollow(actionType);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Header plus the selected list. Example: state 1 with 8 content items gives 9. A null list or
     * an unknown state gives 1, the header only, and a null data object gives 0.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if(otherUserInfoVo != null) {
            if (otherUserInfoVo.getSelectDataState() == 1) {//发现
                if (otherUserInfoVo.getContent() != null) {
                    itemCount = otherUserInfoVo.getContent().size() + 1;
                } else {
                    itemCount = 1;
                }
            } else if (otherUserInfoVo.getSelectDataState() == 2) {//秘籍
                if (otherUserInfoVo.getRecipeList() != null) {
                    itemCount = otherUserInfoVo.getRecipeList().size() + 1;
                } else {
                    itemCount = 1;
                }
            } else {
                itemCount = 1;
            }
        }
        return itemCount;
    }

    /**
     * Position 0 is always the header. Other positions take the type of the selected list, and -1
     * is returned when no branch matches.
     */
    @Override
    public int getItemViewType(int position) {
        if(otherUserInfoVo != null) {
            if (position == 0) {
                return TYPE_USERINFO_ITEM;
            }else if (otherUserInfoVo.getSelectDataState() == 1) {//发现
                if (otherUserInfoVo.getContent() != null) {
                    return TYPE_RANDOMPHOTO_ITEM;
                }
            } else if (otherUserInfoVo.getSelectDataState() == 2) {//秘籍
                if (otherUserInfoVo.getRecipeList() != null) {
                    return TYPE_CHEATS_ITEM;
                }
            }
        }
        return -1;
    }

    /**
     * The layouts are inflated without a parent ViewGroup, so the root's layout attributes are not
     * converted into parent layout params here. An unknown type leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_USERINFO_ITEM) {
            viewHolder = new UserInfoViewHolder(inflater.inflate(R.layout.adapter_other_user_info, null));
        }else if (viewType == TYPE_RANDOMPHOTO_ITEM) {
            viewHolder = new RandomPhotoViewHolder(inflater.inflate(R.layout.adapter_foodiehome_randomphoto, null));
        } else if (viewType == TYPE_CHEATS_ITEM) {
            viewHolder = new CheatsViewHolder(inflater.inflate(R.layout.adapter_foodiehome_cheats, null));
        }
        return viewHolder;
    }

    /**
     * Chooses the bind routine by holder class. For data rows the adapter position is shifted by
     * one, so position 3 reads element 2 of the list.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof UserInfoViewHolder){
            setUserInfoItem((UserInfoViewHolder) viewHolder, position);
        }else if (viewHolder instanceof RandomPhotoViewHolder) {
            setRandomphotoItem(context, (RandomPhotoViewHolder) viewHolder, position - 1);
        } else if (viewHolder instanceof CheatsViewHolder) {
            setCheatsItem((CheatsViewHolder) viewHolder, position - 1);
        }
    }

    /**
     * Fills the header from the data's user. When that user is null, nothing is touched, and a
     * recycled header keeps its previous content.
     */
    private void setUserInfoItem(final UserInfoViewHolder viewHolder, final int position){
        final OtherUser appUser = otherUserInfoVo.getAppUser();
        if(appUser != null) {
            ImageUtil.loadImageToSmall(context, appUser.getImagePath(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(appUser.getNickName());
            viewHolder.tvUserSign.setText(appUser.getSignature());
            // The level text is the prefix string resource, a space, then the level name.
            viewHolder.tvLevel.setText(context.getResources().getString(R.string.my_user_level_prefix) + " " + appUser.getLevelName());
            viewHolder.tvFollowerCount.setText(String.valueOf(appUser.getFollowerCount()));
            viewHolder.tvFansCount.setText(String.valueOf(appUser.getFansCount()));
            // Button background and label follow the stored follow value. Any value other than
            // FOLLOW_TYPE_FOLLOW counts as not followed.
            if(appUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW){//关注中
                viewHolder.tvFollow.setBackgroundResource(R.drawable.view_userfollow_followed);
                viewHolder.tvFollow.setText("取消关注");
            }else{//未关注
                viewHolder.tvFollow.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                viewHolder.tvFollow.setText("关注");
            }

            // The follow button and its top line are hidden only when a logged-in user exists with
            // a user object, a non-empty token and the same id as the shown user. Every other path
            // shows both.
            UserVo userVo = UserInfoPreference.getLoginUser(context);
            if(userVo != null){
                if(userVo.getAppUser() != null){
                    if(!TextUtils.isEmpty(userVo.getToken())){
                        if(userVo.getAppUser().getId() == appUser.getId()){
                            viewHolder.tvFollow.setVisibility(View.GONE);
                            viewHolder.vFollowTopLines.setVisibility(View.GONE);
                        }else{
                            viewHolder.tvFollow.setVisibility(View.VISIBLE);
                            viewHolder.vFollowTopLines.setVisibility(View.VISIBLE);
                        }
                    }else{
                        viewHolder.tvFollow.setVisibility(View.VISIBLE);
                        viewHolder.vFollowTopLines.setVisibility(View.VISIBLE);
                    }
                }else{
                    viewHolder.tvFollow.setVisibility(View.VISIBLE);
                    viewHolder.vFollowTopLines.setVisibility(View.VISIBLE);
                }
            }else{
                viewHolder.tvFollow.setVisibility(View.VISIBLE);
                viewHolder.vFollowTopLines.setVisibility(View.VISIBLE);
            }

            // Tab highlight follows the data's state, and any value other than 1 highlights the
            // second tab.
            if(otherUserInfoVo.getSelectDataState() == 1){//发现
                changeTopTypeColor(viewHolder, 1);
            }else{//秘籍
                changeTopTypeColor(viewHolder, 2);
            }

            // The listeners capture this bind's appUser, so they keep reporting that user's id
            // until the header is bound again.
            if (onItemClick != null) {
                viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick.userPhoto(appUser.getImagePath(), appUser.getNickName());
                    }
                });
                viewHolder.llFollowerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick.userInfoClickFollowerLayout(appUser.getId());
                    }
                });
                viewHolder.llFansLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick.userInfoClickFansLayout(appUser.getId());
                    }
                });
                // The follow value is read at click time. The listener receives 0 to undo an
                // existing follow and 1 to follow.
                viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(appUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW){//关注中
                            onItemClick.userInfoClickFollowUser(appUser.getId(), 0);//点击为取消关注
                        }else{//未关注
                            onItemClick.userInfoClickFollowUser(appUser.getId(), 1);//点击为关注
                        }
                    }
                });

                // The tab is recoloured at once, before the listener call. The row list itself
                // changes only after new data arrives.
                viewHolder.rlRandomPhotoRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeTopTypeColor(viewHolder, 1);
                        onItemClick.selectDataState(1);
                    }
                });
                viewHolder.rlCheatsRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeTopTypeColor(viewHolder, 2);
                        onItemClick.selectDataState(2);
                    }
                });
            }
        }
    }

    /**
     * Resets both tabs to black text with yellow underlines made INVISIBLE, then highlights the
     * chosen one. INVISIBLE keeps the underline's space, so switching does not shift the layout.
     * Values 1 and 2 leave exactly one tab highlighted; any other value leaves none.
     */
    private void changeTopTypeColor(UserInfoViewHolder viewHolder, int navTitleId){
        viewHolder.tvRandomPhoto.setTextColor(context.getResources().getColor(R.color.tv_black));
        viewHolder.vRandomPhotoLines.setBackgroundResource(R.color.tv_yellow);
        viewHolder.vRandomPhotoLines.setVisibility(View.INVISIBLE);
        viewHolder.tvCheats.setTextColor(context.getResources().getColor(R.color.tv_black));
        viewHolder.vCheatsLines.setBackgroundResource(R.color.tv_yellow);
        viewHolder.vCheatsLines.setVisibility(View.INVISIBLE);

        switch (navTitleId){
            case 1:
                //发现
                viewHolder.tvRandomPhoto.setTextColor(context.getResources().getColor(R.color.tv_yellow));
                viewHolder.vRandomPhotoLines.setVisibility(View.VISIBLE);
                break;
            case 2:
                //秘籍
                viewHolder.tvCheats.setTextColor(context.getResources().getColor(R.color.tv_yellow));
                viewHolder.vCheatsLines.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one content item, given by its list index. The method builds a thumbnail strip and a
     * full-width picture pager and fills the text fields. It also shows the related-recipe strip,
     * sets like and favourite states, and attaches listeners when one is set. It is public and
     * takes its own context, but still reads the held data object.
     */
    public void setRandomphotoItem(final Context context, RandomPhotoViewHolder viewHolder, final int position) {
        if(otherUserInfoVo != null)
            if(otherUserInfoVo.getContent() != null)
                if(!otherUserInfoVo.getContent().isEmpty()) {
                    final FoodieHome foodieHomeRecommend = otherUserInfoVo.getContent().get(position);

                    // The row holds six thumbnails per screen width, with 3dp between wrappers and
                    // 2dp margins around each image. Example, screen 1080px at density 3 (if dp2px
                    // gives 9 and 6): pictureWidth 180, so w = 180 - 9 - 12 = 159. With 12px of
                    // margins and the 9px wrapper margin, each slot takes exactly 180px.
                    int dp10 = DimensionUtil.dp2px(context, 3f);
                    int dp2 = DimensionUtil.dp2px(context, 2f);
                    int pictureWidth = ScreenUtil.getScreenWidth(context) / 6;
                    int w = pictureWidth - dp10 - dp2 * 2;
                    // Holders are recycled, so the strip is emptied first. Without this,
                    // thumbnails from earlier items would pile up.
                    viewHolder.llSmallPicture.removeAllViews();
                    for (int i = 0; i < foodieHomeRecommend.getYouchiPhotoList().size(); i++) {
                        // Each thumbnail captures its own index, so a tap moves the pager to that
                        // page.
                        final int finalI = i;
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
                        layoutParams.setMargins(dp2, dp2, dp2, dp2);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageUtil.loadImageToSmall(context, foodieHomeRecommend.getYouchiPhotoList().get(i).getImagePath(), imageView);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewHolder.vpBigPicture.setCurrentItem(finalI);
                            }
                        });
                        LinearLayout llContent = new LinearLayout(context);
                        LinearLayout.LayoutParams llContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        llContentParams.setMargins(0, 0, dp10, 0);
                        llContent.setLayoutParams(llContentParams);
                        // The border marks the page stored in the item's model, so the highlighted
                        // thumbnail survives recycling and rebinding.
                        if (i == foodieHomeRecommend.getPictureIndex()) {
                            llContent.setBackgroundResource(R.drawable.recommend_thumbnail_border);
                        }
                        llContent.addView(imageView);
                        viewHolder.llSmallPicture.addView(llContent);
                    }
                    // The pager takes the full screen width and a height computed from that width
                    // by ScreenUtil.
                    ViewGroup.LayoutParams layoutParams = viewHolder.vpBigPicture.getLayoutParams();
                    layoutParams.width = ScreenUtil.getScreenWidth(context);
                    layoutParams.height = ScreenUtil.getWindowRatioHight(layoutParams.width);
                    viewHolder.vpBigPicture.setLayoutParams(layoutParams);

                    // A fresh pager adapter is built for every bind, sized to the same width and
                    // height as the pager.
                    FoodieHomeRandomPhotoAdapter foodieHomeRandomPhotoAdapter = new FoodieHomeRandomPhotoAdapter(context, foodieHomeRecommend.getYouchiPhotoList(), layoutParams.width, layoutParams.height);
                    viewHolder.vpBigPicture.setAdapter(foodieHomeRandomPhotoAdapter);
                    // Reopens the page saved in the model, matching the bordered thumbnail.
                    viewHolder.vpBigPicture.setCurrentItem(foodieHomeRecommend.getPictureIndex());
                    // Keeps the thumbnail border and the model in step. Example: on page 0, a
                    // swipe to page 2 clears child 0's background, borders child 2 and stores 2.
                    // The stored index must match a child of the strip, because getChildAt is used
                    // directly.
                    viewHolder.vpBigPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int i) {
                            viewHolder.llSmallPicture.getChildAt(foodieHomeRecommend.getPictureIndex()).setBackgroundResource(0);
                            viewHolder.llSmallPicture.getChildAt(i).setBackgroundResource(R.drawable.recommend_thumbnail_border);
                            foodieHomeRecommend.setPictureIndex(i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });

                    ImageUtil.loadImageToSmall(context, foodieHomeRecommend.getUserImage(), viewHolder.ivUserPhoto);
                    viewHolder.tvUserName.setText(foodieHomeRecommend.getUserName());
                    viewHolder.tvUserSign.setText(foodieHomeRecommend.getSignature());
                    // The like count is shown with a suffix string resource appended.
                    String likeSuffix = context.getResources().getString(R.string.randomphoto_like_suffix);
                    viewHolder.hivLikeCount.setText(foodieHomeRecommend.getLikeCount() + likeSuffix);
                    viewHolder.ivMapTitle.setText(foodieHomeRecommend.getCity());
                    viewHolder.tvTitle.setText(foodieHomeRecommend.getMaterialName());
                    viewHolder.tvContent.setText(foodieHomeRecommend.getDescription());
                    // The comment count goes into hivComment through its setLikeCount method.
                    viewHolder.hivComment.setLikeCount(foodieHomeRecommend.getCommentCount());

                    // The recipe strip appears only for a non-null, non-empty recipe list;
                    // otherwise the whole section is hidden.
                    if (foodieHomeRecommend.getRecipeList() != null && !foodieHomeRecommend.getRecipeList().isEmpty()) {
                        viewHolder.llCheatsLayout.setVisibility(View.VISIBLE);
                        // The number in this text comes from getRecipeCount, not from the list
                        // size, so it can differ from the number of images shown.
                        viewHolder.tvCheatsNumber.setText(foodieHomeRecommend.getRecipeCount() + "个相关食材的秘籍");
                        viewHolder.llCheats.removeAllViews();
                        // Five recipe images fit per screen width. Example, 1080px at density 3:
                        // 216 - 30 = 186px per image, and each image except the last adds a 30px
                        // right margin.
                        int dp102 = DimensionUtil.dp2px(context, 10f);
                        int pictureWidth2 = ScreenUtil.getScreenWidth(context) / 5;
                        int w2 = pictureWidth2 - dp102;

                        for (int i = 0; i < foodieHomeRecommend.getRecipeList().size(); i++) {
                            final FoodieHomeRecipe foodieHomeRecipe = foodieHomeRecommend.getRecipeList().get(i);
                            ImageView imageView = new ImageView(context);
                            LinearLayout.LayoutParams cheatsLayoutParams = new LinearLayout.LayoutParams(w2, w2);
                            // Only the last image has no right margin, so the strip ends flush.
                            if (i != foodieHomeRecommend.getRecipeList().size() - 1) {
                                cheatsLayoutParams.rightMargin = dp102;
                            }
                            imageView.setLayoutParams(cheatsLayoutParams);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageUtil.loadImageToSmall(context, foodieHomeRecipe.getImagePath(), imageView);
                            viewHolder.llCheats.addView(imageView);

                            if (onItemClick != null) {
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onItemClick.randomPhotoClickCheatsDetails(foodieHomeRecipe.getId());
                                    }
                                });
                            }
                        }

                        if (onItemClick != null) {
                            viewHolder.tvCheatsMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onItemClick.randomPhotoClickCheatsMore(foodieHomeRecommend.getId(), foodieHomeRecommend.getMaterialName());
                                }
                            });
                        }
                    } else {
                        viewHolder.llCheatsLayout.setVisibility(View.GONE);
                    }

                    // Icon, text, colours and count all follow the like state; the count is set in
                    // both branches.
                    if (foodieHomeRecommend.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {//点赞
                        viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_click);
                        viewHolder.hivLike.setTextColor(R.color.tv_yellow);
                        viewHolder.hivLike.setText("已赞");
                        viewHolder.hivLike.setLikeCountColor(R.color.tv_yellow);
                        viewHolder.hivLike.setLikeCount(foodieHomeRecommend.getLikeCount());
                    } else {//赞
                        viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_default);
                        viewHolder.hivLike.setTextColor(R.color.tv_black);
                        viewHolder.hivLike.setText("赞");
                        viewHolder.hivLike.setLikeCountColor(R.color.tv_black);
                        viewHolder.hivLike.setLikeCount(foodieHomeRecommend.getLikeCount());
                    }

                    // Icon, label and colour follow the favourite state. Any value other than
                    // FAVORITE_TYPE_FAVORITE shows the unfavourited look.
                    if (foodieHomeRecommend.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {//收藏
                        viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_click);
                        viewHolder.hivFavorite.setTextColor(R.color.tv_yellow);
                        viewHolder.hivFavorite.setText("取消收藏");
                    } else {//收藏
                        viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_default);
                        viewHolder.hivFavorite.setTextColor(R.color.tv_black);
                        viewHolder.hivFavorite.setText("收藏");
                    }

                    // Every handler below captures this bind's item and list index. Without a
                    // listener, a recycled holder keeps whatever handlers it had before.
                    if (onItemClick != null) {
                        viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick.userPhoto(foodieHomeRecommend.getUserImage(), foodieHomeRecommend.getUserName());
                            }
                        });

                        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick.randomPhotoClickLayout(foodieHomeRecommend.getId());
                            }
                        });
                        // A tap on a picture inside the pager reports the same event as a tap on
                        // the row layout.
                        foodieHomeRandomPhotoAdapter.setOnItemClick(new FoodieHomeRandomPhotoAdapter.OnItemClick() {
                            @Override
                            public void onItemClick() {
                                onItemClick.randomPhotoClickLayout(foodieHomeRecommend.getId());
                            }
                        });
                        // The like value is read at click time. The listener receives 0 to remove
                        // a like and 1 to add one, together with the data object and list index.
                        viewHolder.hivLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (foodieHomeRecommend.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {//取消点赞
                                    onItemClick.randomPhotoClicklikeAndUnLike(foodieHomeRecommend.getId(), 0, otherUserInfoVo, position);
                                } else {//点赞
                                    onItemClick.randomPhotoClicklikeAndUnLike(foodieHomeRecommend.getId(), 1, otherUserInfoVo, position);
                                }
                            }
                        });
                        viewHolder.hivComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick.randomPhotoClickComment(foodieHomeRecommend.getId());
                            }
                        });
                        viewHolder.hivFavorite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same rule as likes: 0 removes the favourite and 1 adds it,
                                // judged at click time.
                                if (foodieHomeRecommend.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {//取消收藏
                                    onItemClick.randomPhotoClickFavoriteAndUnFavorite(foodieHomeRecommend.getId(), 0, otherUserInfoVo, position);
                                } else {//收藏
                                    onItemClick.randomPhotoClickFavoriteAndUnFavorite(foodieHomeRecommend.getId(), 1, otherUserInfoVo, position);
                                }
                            }
                        });
                    }
                }
    }

    /**
     * Binds one recipe row, given by its list index: a full-width picture, the author photo, the
     * name and the like and favourite states. Handlers for the row, like, comment and favourite
     * are added when a listener is set.
     */
    private void setCheatsItem(CheatsViewHolder viewHolder, final int position) {
        if (otherUserInfoVo != null) {
            if (otherUserInfoVo.getRecipeList() != null) {
                if (!otherUserInfoVo.getRecipeList().isEmpty()) {
                    final CheatsList cheatsList = otherUserInfoVo.getRecipeList().get(position);
                    // Visibility is set on every bind, so a recycled holder always shows favourite
                    // and hides more.
                    viewHolder.hivFavorite.setVisibility(View.VISIBLE);
                    viewHolder.hivMore.setVisibility(View.GONE);

                    // The picture is stretched to screen width, with the height derived from the
                    // image's stored width and height.
                    int sumHeight = ImageUtil.computePictureHeight(context, cheatsList.getImageWidth(), cheatsList.getImageHeight());
                    ViewGroup.LayoutParams layoutParams = viewHolder.ivPicture.getLayoutParams();
                    layoutParams.width = ScreenUtil.getScreenWidth(context);
                    layoutParams.height = sumHeight;
                    viewHolder.ivPicture.setLayoutParams(layoutParams);
                    ImageUtil.loadImageToMedium(context, cheatsList.getImagePath(), viewHolder.ivPicture);

                    // The cast requires the author photo to sit in a RelativeLayout. Its top
                    // margin is the picture height minus 30dp; for example, a 600px picture at
                    // density 3 gives 510px.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivUserPhoto.getLayoutParams();
                    int mtop = sumHeight - DimensionUtil.dp2px(context, 30f);
                    params.setMargins(0, mtop, 0, 0);
                    viewHolder.ivUserPhoto.setLayoutParams(params);
                    ImageUtil.loadImageToMedium(context, cheatsList.getUserImage(), viewHolder.ivUserPhoto);
                    viewHolder.tvCheatsName.setText(cheatsList.getName());
                    // Unlike content rows, recipe rows change only the icon and text colour for
                    // like and favourite; no label or count is set.
                    if (cheatsList.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {//点赞
                        viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_click);
                        viewHolder.hivLike.setTextColor(R.color.tv_yellow);
                    } else {//赞
                        viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_default);
                        viewHolder.hivLike.setTextColor(R.color.tv_black);
                    }

                    if (cheatsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {//收藏
                        viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_click);
                        viewHolder.hivFavorite.setTextColor(R.color.tv_yellow);
                    } else {//收藏
                        viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_default);
                        viewHolder.hivFavorite.setTextColor(R.color.tv_black);
                    }

                    if (onItemClick != null) {
                        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick.cheatsClickLayout(cheatsList.getId());
                            }
                        });
                        viewHolder.hivLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The like value is read at click time: 0 removes the like and 1
                                // adds it, with the recipe-list index passed along.
                                if (cheatsList.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {//取消点赞
                                    onItemClick.cheatsClicklikeAndUnLike(cheatsList.getId(), 0,position);
                                } else {//点赞
                                    onItemClick.cheatsClicklikeAndUnLike(cheatsList.getId(), 1,position);
                                }
                            }
                        });
                        // The whole recipe item is passed to the listener, not just its id.
                        viewHolder.hivComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick.cheatsClickComment(cheatsList);
                            }
                        });
                        viewHolder.hivFavorite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cheatsList.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {//取消收藏
                                    onItemClick.cheatsClickFavoriteAndUnFavorite(cheatsList.getId(), 0,position);
                                } else {//收藏
                                    onItemClick.cheatsClickFavoriteAndUnFavorite(cheatsList.getId(), 1,position);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
    /**
     * Header holder. The constructor fills its fields from the item view through ButterKnife, and
     * the adapter's bind code then writes into them.
     */
    static class UserInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserSign)
        TextView tvUserSign;
        @Bind(R.id.tvLevel)
        TextView tvLevel;
        @Bind(R.id.tvFollowerCount)
        TextView tvFollowerCount;
        @Bind(R.id.llFollowerLayout)
        LinearLayout llFollowerLayout;
        @Bind(R.id.tvFansCount)
        TextView tvFansCount;
        @Bind(R.id.llFansLayout)
        LinearLayout llFansLayout;
        @Bind(R.id.vFollowTopLines)
        View vFollowTopLines;
        @Bind(R.id.tvFollow)
        TextView tvFollow;
        @Bind(R.id.tvRandomPhoto)
        TextView tvRandomPhoto;
        @Bind(R.id.vRandomPhotoLines)
        View vRandomPhotoLines;
        @Bind(R.id.rlRandomPhotoRoot)
        RelativeLayout rlRandomPhotoRoot;
        @Bind(R.id.tvCheats)
        TextView tvCheats;
        @Bind(R.id.vCheatsLines)
        View vCheatsLines;
        @Bind(R.id.rlCheatsRoot)
        RelativeLayout rlCheatsRoot;

        /**
         * Binding happens in the constructor, so the fields are ready before the first
         * onBindViewHolder.
         */
        UserInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Content-row holder. Its thumbnail and recipe containers are refilled with fresh image views
     * on each bind.
     */
    static class RandomPhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.hivLikeCount)
        HorizontalIconView hivLikeCount;
        @Bind(R.id.llUserInfoLayout)
        LinearLayout llUserInfoLayout;
        @Bind(R.id.tvUserSign)
        TextView tvUserSign;
        @Bind(R.id.vpBigPicture)
        ViewPager vpBigPicture;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.llSmallPicture)
        LinearLayout llSmallPicture;
        @Bind(R.id.ivMapPhoto)
        ImageView ivMapPhoto;
        @Bind(R.id.ivMapTitle)
        TextView ivMapTitle;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvCheatsNumber)
        TextView tvCheatsNumber;
        @Bind(R.id.tvCheatsMore)
        TextView tvCheatsMore;
        @Bind(R.id.llCheatsLayout)
        LinearLayout llCheatsLayout;
        @Bind(R.id.llCheats)
        LinearLayout llCheats;
        @Bind(R.id.hivLike)
        HorizontalIconView hivLike;
        @Bind(R.id.hivComment)
        HorizontalIconView hivComment;
        @Bind(R.id.hivFavorite)
        HorizontalIconView hivFavorite;

        RandomPhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Recipe-row holder; its fields are set once from the item view in the constructor.
     */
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

        CheatsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
