/*
 * Feeds a RecyclerView from one FoodieHomeRecommendVo, whose content items become banner, random
 * photo or recommended-user rows by their youchi type, optionally followed by one empty footer
 * row. getItemViewType maps each item to a view type, onCreateViewHolder inflates that type's
 * layout into a ButterKnife-bound holder, and onBindViewHolder passes the holder to that type's
 * fill method. Listeners forward ids, the shared Vo and positions to one OnItemClick callback, and
 * they are attached only if the callback is set at bind time. Methods that change data edit the
 * Vo's list or its models in place, then refresh the whole list.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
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
import com.garritia.youchi.adapter.viewpager.FoodieHomeRandomPhotoAdapter;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.vo.FoodieHomeRecommendVo;
import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.FoodieHomeRecipe;
import com.garritia.youchi.vo.model.RandomPhotoPhoto;
import com.garritia.youchi.vo.model.RecommendUser;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 首页推荐模块列表适配器
 */
public class FoodieHomeRecommendAdapter extends RecyclerView.Adapter {
    /**
     * These view type codes are separate from the youchi type codes on the items, and
     * getItemViewType maps one onto the other. onCreateViewHolder only needs them to differ from
     * each other and from -1, the value given to unknown items.
     */
    private static final int TYPE_BANNER_ITEM = 1;              // Banner模块
    private static final int TYPE_RANDOMPHOTO_ITEM = 2;        // 随机出来的游记
    private static final int TYPE_USERFOLLOW_ITEM = 4;          // 推荐用户模块
    /**
     * The footer type goes to positions at or past the end of the content list. Such positions
     * exist only when isAddNullFooter adds the extra row.
     */
    private static final int TYPE_NULL_FOOTER_ITEM = 5;

    /**
     * Whether listeners are attached is decided when a row is bound, but the listeners read this
     * field when clicked. Setting it does not refresh the list, so rows bound while it was null
     * stay without listeners until they rebind.
     */
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * 是否将收藏改为删除
     */
    private boolean isFavoriteReplaceDelete;
    /**
     * 首页推荐对象
     */
    private FoodieHomeRecommendVo foodieHomeRecommendVo;
    /**
     * Android上下文对象
     */
    private Context context;
    /**
     * 布局填充类
     */
    private LayoutInflater inflater;
    /**
     * 是否要在底部添加一个空的View
     */
    private boolean isAddNullFooter;


    /**
     * 构造方法
     *
     * @param context           Android上下文对象
     * @param foodieHomeRecommendVo 首页推荐对象
     */
    public FoodieHomeRecommendAdapter(Context context, FoodieHomeRecommendVo foodieHomeRecommendVo) {
        // Shows the favorite button rather than delete, and adds no footer row.
        this(context, foodieHomeRecommendVo, false);
    }


    public FoodieHomeRecommendAdapter(Context context, FoodieHomeRecommendVo foodieHomeRecommendVo, boolean isFavoriteReplaceDelete) {
        // Adds no footer row.
        this(context, foodieHomeRecommendVo, isFavoriteReplaceDelete, false);
    }


    /**
     * The Vo is kept by reference, so list edits made here are visible through the caller's
     * object. It may be null, which gives an empty list until setVo supplies one. The inflater is
     * built once and reused for every row.
     */
    public FoodieHomeRecommendAdapter(Context context, FoodieHomeRecommendVo foodieHomeRecommendVo, boolean isFavoriteReplaceDelete, boolean isAddNullFooter) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.foodieHomeRecommendVo = foodieHomeRecommendVo;
        this.isFavoriteReplaceDelete = isFavoriteReplaceDelete;
        this.isAddNullFooter = isAddNullFooter;
    }


    /**
     * Returns the adapter's live content list, not a copy, or null when there is no Vo or no list.
     */
    public List<FoodieHome> getList() {
        if (foodieHomeRecommendVo != null && foodieHomeRecommendVo.getContent() != null) {
            return foodieHomeRecommendVo.getContent();
        }
        return null;
    }


    /**
     * Appends the new Vo's items after the current ones. It expects the adapter to already hold a
     * Vo with a content list, and it ignores a null Vo or null content without refreshing.
     */
    public void addVo(FoodieHomeRecommendVo foodieHomeRecommendVo) {
        if (foodieHomeRecommendVo != null && foodieHomeRecommendVo.getContent() != null) {
            this.foodieHomeRecommendVo.getContent().addAll(foodieHomeRecommendVo.getContent());
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the Vo by reference; passing null empties the list, because getItemCount then
     * returns 0.
     */
    public void setVo(FoodieHomeRecommendVo foodieHomeRecommendVo) {
        this.foodieHomeRecommendVo = foodieHomeRecommendVo;
        notifyDataSetChanged();
    }

    /**
     * Removes every item whose id matches, refreshing after each removal. A missing Vo, a missing
     * list or an empty list makes this a no-op.
     */
    public void deleteItem(int id) {
        if (foodieHomeRecommendVo == null || foodieHomeRecommendVo.getContent() == null || foodieHomeRecommendVo.getContent().isEmpty()) {
            return;
        }
        for (int i = 0; i < foodieHomeRecommendVo.getContent().size(); i++) {
            FoodieHome foodieHome = foodieHomeRecommendVo.getContent().get(i);
            if (foodieHome.getId() == id) {
                foodieHomeRecommendVo.getContent().remove(i);
                // Stepping back re-checks the element that shifted into slot i. For ids [7, 7, 9]
                // and id 7: at i=0 the first 7 is removed, i goes to -1 and then 0, the second 7
                // is removed, and [9] is left. Without this step the second 7 would be skipped.
                i--;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除随机图的item
     *
     * @param id
     */
    public void deleteRandomPhotoItem(int id) {
        // Unlike deleteItem, this removes only the first matching item and then stops; the Vo and
        // its list must be present.
        for (int i = 0; i < foodieHomeRecommendVo.getContent().size(); i++) {
            FoodieHome foodieHome = foodieHomeRecommendVo.getContent().get(i);
            if (foodieHome.getId() == id) {
                foodieHomeRecommendVo.getContent().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
        // Refreshes even when no item matched.
        notifyDataSetChanged();
    }


    /**
     * 设置推荐用户的关注状态
     *
     * @param userId
     * @param followState
     */
    public void setFollowState(int userId, int followState) {
        // Searches the user lists of all items in order and changes only the first user whose id
        // matches, then refreshes; the same user listed in a later group keeps the old state. The
        // row shows the new value because setForUserFollowData reads isFollow from the model on
        // the next bind.
        for (FoodieHome foodieHome : foodieHomeRecommendVo.getContent()) {
            if (foodieHome.getUserList() == null || foodieHome.getUserList().isEmpty()) {
                continue;
            }
            for (RecommendUser recommendUser : foodieHome.getUserList()) {
                if (recommendUser.getId() == userId) {
                    recommendUser.setIsFollow(followState);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // With the footer enabled the count is one more than the content size: 10 items give 11
        // rows, and row 10 is the footer, just past the last list index, 9.
        if (foodieHomeRecommendVo != null && foodieHomeRecommendVo.getContent() != null) {
            // TRUE 要添加一个Item就+=1
            return isAddNullFooter ? foodieHomeRecommendVo.getContent().size() + 1 : foodieHomeRecommendVo.getContent().size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (foodieHomeRecommendVo != null && foodieHomeRecommendVo.getContent() != null) {

            // A position past the last item can only be the footer row, so this is checked before
            // the list is indexed.
            if (position >= foodieHomeRecommendVo.getContent().size()) {
                return TYPE_NULL_FOOTER_ITEM;
            }

            // 1-推荐图文
            // 3-banner
            // 4-推荐美食家
            switch (foodieHomeRecommendVo.getContent().get(position).getYouchiType()) {
                // Translates the item's youchi type code into one of this adapter's view type
                // constants.
                case VoParamConstant.CHEATS_TYPE_RANDOMPHOTO:
                    return TYPE_RANDOMPHOTO_ITEM;
                case VoParamConstant.CHEATS_TYPE_BANNER:
                    return TYPE_BANNER_ITEM;
                case VoParamConstant.CHEATS_TYPE_USERFOLLOW:
                    return TYPE_USERFOLLOW_ITEM;
            }
        }
        // Any other youchi type, or a missing Vo or list, yields -1. onCreateViewHolder gives such
        // rows an empty view, and onBindViewHolder leaves them unbound.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER_ITEM) {
            // Each layout is inflated against the parent to get its layout parameters but is not
            // attached, because the RecyclerView attaches it. Each holder constructor binds its
            // views by id, so every layout must contain every id its holder declares.
            View rootView = inflater.inflate(R.layout.adapter_foodiehome_banner, viewGroup, false);
            holder = new BannerViewHolder(rootView);
        } else if (viewType == TYPE_RANDOMPHOTO_ITEM) {
            View rootView = inflater.inflate(R.layout.adapter_foodiehome_randomphoto, viewGroup, false);
            holder = new RandomPhotoViewHolder(rootView);
        } else if (viewType == TYPE_USERFOLLOW_ITEM) {
            View rootView = inflater.inflate(R.layout.adapter_foodiehome_userfollow_list, viewGroup, false);
            holder = new UserfollowViewHolder(rootView);
        } else if (viewType == TYPE_NULL_FOOTER_ITEM) {
            View rootView = inflater.inflate(R.layout.adapter_main_footer, viewGroup, false);
            holder = new NullFooterViewHolder(rootView);
        } else {
            // Unknown type codes get an empty row with nothing to bind.
            holder = new NullFooterViewHolder(new View(context));
        }

        return holder;
    }

    /**
     * Dispatch goes by holder class, so footer and unknown rows fall through unbound. Because the
     * footer comes after all items, an item row's position equals its index in the content list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            setBannerItemData((BannerViewHolder) holder, position);
        } else if (holder instanceof RandomPhotoViewHolder) {
            setRandomphotoItem(context, (RandomPhotoViewHolder) holder, position);
        } else if (holder instanceof UserfollowViewHolder) {
            setUserFollowItemData((UserfollowViewHolder) holder, position);
        }
    }

    /**
     * 设置Banner类型所有View的属性
     *
     * @param holder   ViewHolderLayout
     * @param position Item的位置
     */
    private void setBannerItemData(BannerViewHolder holder, int position) {
        // Before the image load starts, the picture's width is set to the screen width, and its
        // height comes from ImageUtil using the item's stored image width and height.
        FoodieHome foodieHomeRecommend = foodieHomeRecommendVo.getContent().get(position);
        ViewGroup.LayoutParams layoutParams = holder.ivPicture.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.height = ImageUtil.computePictureHeight(context, foodieHomeRecommend.getImageWidth(), foodieHomeRecommend.getImageHeight());
        holder.ivPicture.setLayoutParams(layoutParams);
        ImageUtil.loadImageToMedium(context, foodieHomeRecommend.getImagePath(), holder.ivPicture);
        holder.tvTitle.setText(foodieHomeRecommend.getTitle());

        // A click passes the item's original action string to the callback.
        if (onItemClick != null) {
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.bannerClickLayout(foodieHomeRecommend.getOriginalAction());
                }
            });
        }
    }

    /**
     * 设置随机出来游记的属性
     *
     * @param context    Android上下文对象
     * @param viewHolder ViewHolderLayout
     * @param position   Item的位置
     */
    public void setRandomphotoItem(Context context, final RandomPhotoViewHolder viewHolder, final int position) {
        // Exactly one of favorite and delete is visible in each row, chosen by the constructor
        // flag. Both branches set both views because holders are reused.
        if (isFavoriteReplaceDelete) {
            viewHolder.hivFavorite.setVisibility(View.GONE);
            viewHolder.hivDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hivFavorite.setVisibility(View.VISIBLE);
            viewHolder.hivDelete.setVisibility(View.GONE);
        }
        final FoodieHome foodieHomeRecommend = foodieHomeRecommendVo.getContent().get(position);

        int paddingRight = DimensionUtil.dp2px(context, 3f);
        int margin = DimensionUtil.dp2px(context, 2f);
        // Thumbnails are square: a sixth of the screen width, minus the 3 dp right gap and the 2
        // dp margin on each side. On a 1080 px screen where dp2px gives 9 and 6 px, the side is
        // 1080/6 - 9 - 12 = 159 px, and each thumbnail takes 159 + 12 + 9 = 180 px, so six fill
        // the width.
        int widthAndHeight = ScreenUtil.getScreenWidth(context) / 6 - paddingRight - (margin * 2);
        // Holders are reused, so the old thumbnails are removed first; otherwise each bind would
        // add another set.
        viewHolder.llSmallPicture.removeAllViews();
        // Adds one thumbnail per photo. Index i is both the wrapper's child index in
        // llSmallPicture and the photo's page index in the pager, and onPageSelected relies on
        // that match.
        for (int i = 0; i < foodieHomeRecommend.getYouchiPhotoList().size(); i++) {
            // 添加小图
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);
            imageViewLayoutParams.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImageToSmall(context, foodieHomeRecommend.getYouchiPhotoList().get(i).getImagePath(), imageView);
            // Tapping a thumbnail switches the pager to the matching photo.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.vpBigPicture.setCurrentItem(finalI);
                }
            });

            // Each thumbnail sits in its own wrapper, and the wrappers are the direct children of
            // llSmallPicture. So the border set below, and its removal in onPageSelected, apply to
            // the wrapper around the image.
            LinearLayout linearLayout = new LinearLayout(context);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, 0, paddingRight, 0);
            linearLayout.setLayoutParams(linearLayoutParams);

            // The border marks the item's stored pictureIndex, so the selected thumbnail is
            // restored when the row is bound again after scrolling.
            if (i == foodieHomeRecommend.getPictureIndex()) {
                linearLayout.setBackgroundResource(R.drawable.recommend_thumbnail_border);
            }

            linearLayout.addView(imageView);
            viewHolder.llSmallPicture.addView(linearLayout);
        }

        // 添加ViewPager
        final ViewGroup.LayoutParams layoutParams = viewHolder.vpBigPicture.getLayoutParams();
        // The pager fills the screen width, and ScreenUtil derives its height from that width.
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.height = ScreenUtil.getWindowRatioHight(layoutParams.width);
        viewHolder.vpBigPicture.setLayoutParams(layoutParams);

        // A new page adapter is built on each bind from the same photo list as the thumbnails,
        // sized to the pager's width and height.
        final FoodieHomeRandomPhotoAdapter foodieHomeRandomPhotoAdapter = new FoodieHomeRandomPhotoAdapter(context, foodieHomeRecommend.getYouchiPhotoList(), layoutParams.width, layoutParams.height);

        viewHolder.vpBigPicture.setAdapter(foodieHomeRandomPhotoAdapter);

        // Reopens the page recorded in pictureIndex; the adapter has to be set first.
        viewHolder.vpBigPicture.setCurrentItem(foodieHomeRecommend.getPictureIndex());
        // setOnPageChangeListener keeps a single listener, so a reused holder's previous listener
        // is replaced, not stacked.
        viewHolder.vpBigPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Moves the border from the thumbnail at the previously stored index to the
                    // one for the new page. Any exception while doing this is caught and ignored,
                    // so the new index is still recorded below.
                    viewHolder.llSmallPicture.getChildAt(foodieHomeRecommend.getPictureIndex()).setBackgroundResource(0);
                    viewHolder.llSmallPicture.getChildAt(position).setBackgroundResource(R.drawable.recommend_thumbnail_border);
                } catch (Exception e) {

                }
                // The selection is stored on the model, so later binds of this item restore both
                // the page and the border.
                foodieHomeRecommend.setPictureIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 添加用户头像
        ImageUtil.loadImageToSmall(context, foodieHomeRecommend.getUserImage(), viewHolder.ivUserPhoto);
        viewHolder.tvUserName.setText(foodieHomeRecommend.getUserName());
        viewHolder.tvUserSign.setText(foodieHomeRecommend.getSignature());


        // The like count is shown followed by a suffix string from resources.
        String listSuffix = context.getResources().getString(R.string.randomphoto_like_suffix);
        viewHolder.hivLikeCount.setText(foodieHomeRecommend.getLikeCount() + listSuffix);
        viewHolder.ivMapTitle.setText(foodieHomeRecommend.getCity());
        viewHolder.tvTitle.setText(foodieHomeRecommend.getMaterialName());
        viewHolder.tvContent.setText(foodieHomeRecommend.getDescription());
        // The comment view's count slot shows the comment count.
        viewHolder.hivComment.setLikeCount(foodieHomeRecommend.getCommentCount());

        // The recipe section is shown only when the item has at least one recipe; otherwise the
        // whole layout is hidden.
        if (foodieHomeRecommend.getRecipeList() != null && !foodieHomeRecommend.getRecipeList().isEmpty()) {
            viewHolder.llCheatsLayout.setVisibility(View.VISIBLE);
            // The number comes from recipeCount, not from the list, so it can differ from the
            // number of images shown below.
            viewHolder.tvCheatsNumber.setText(foodieHomeRecommend.getRecipeCount() + "个相关食材的秘籍");
            // Cleared first because the holder may be reused.
            viewHolder.llCheats.removeAllViews();

            int marginRight = DimensionUtil.dp2px(context, 10f);
            // Each recipe image is a square a fifth of the screen width wide, minus 10 dp. With
            // 1080 px and 10 dp at 30 px, each is 216 - 30 = 186 px. Since every image but the
            // last is followed by a 30 px gap, five take 4 x 216 + 186 = 1050 px.
            int width = ScreenUtil.getScreenWidth(context) / 5 - marginRight;
            for (int i = 0; i < foodieHomeRecommend.getRecipeList().size(); i++) {
                final FoodieHomeRecipe foodieHomeRecipe = foodieHomeRecommend.getRecipeList().get(i);

                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(width, width);
                if (i != foodieHomeRecommend.getRecipeList().size() - 1) {
                    imageViewLayoutParams.rightMargin = marginRight;
                }

                imageView.setLayoutParams(imageViewLayoutParams);
                ImageUtil.loadImageToSmall(context, foodieHomeRecipe.getImagePath(), imageView);
                viewHolder.llCheats.addView(imageView);

                // A tap opens that recipe by its own id.
                if (onItemClick != null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.randomPhotoClickCheatsDetails(foodieHomeRecipe.getId());
                        }
                    });
                }
            }

            // The more link passes the item's id and its material name.
            if (onItemClick != null) {
                viewHolder.tvCheatsMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.randomPhotoClickCheatsMore(foodieHomeRecommend.getId(), foodieHomeRecommend.getMaterialName());
                    }
                });
            }
        } else {
            viewHolder.llCheatsLayout.setVisibility(View.GONE);
        }

        // The like view's icon, label and colors follow the item's isLike value, and both branches
        // also set the like count.
        if (foodieHomeRecommend.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
            viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_click);
            viewHolder.hivLike.setTextColor(R.color.tv_orange);
            viewHolder.hivLike.setText("已赞");
            viewHolder.hivLike.setLikeCountColor(R.color.tv_orange);
            viewHolder.hivLike.setLikeCount(foodieHomeRecommend.getLikeCount());
        } else {
            viewHolder.hivLike.setIconId(R.mipmap.layout_icon_good_default);
            viewHolder.hivLike.setTextColor(R.color.tv_black);
            viewHolder.hivLike.setText("赞");
            viewHolder.hivLike.setLikeCountColor(R.color.tv_black);
            viewHolder.hivLike.setLikeCount(foodieHomeRecommend.getLikeCount());
        }

        // The favorite view's icon, label and color follow isFavorite.
        if (foodieHomeRecommend.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
            viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_click);
            viewHolder.hivFavorite.setTextColor(R.color.tv_orange);
            viewHolder.hivFavorite.setText("已收藏");
        } else {
            viewHolder.hivFavorite.setIconId(R.mipmap.layout_icon_collect_default);
            viewHolder.hivFavorite.setTextColor(R.color.tv_black);
            viewHolder.hivFavorite.setText("收藏");
        }


        // All remaining listeners, including the click handler given to the pager adapter, are
        // attached only when a callback exists.
        if (onItemClick != null) {
            viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.userPhoto(foodieHomeRecommend.getUserId());
                }
            });
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.randomPhotoClickLayout(foodieHomeRecommend.getId());
                }
            });

            // Tapping a page in the pager opens the same detail as tapping the row.
            foodieHomeRandomPhotoAdapter.setOnItemClick(new FoodieHomeRandomPhotoAdapter.OnItemClick() {
                @Override
                public void onItemClick() {
                    onItemClick.randomPhotoClickLayout(foodieHomeRecommend.getId());
                }
            });

            // The like state is read from the model at click time: opt 0 asks to undo a like, 1 to
            // like. Nothing changes here; the view changes only after the model's isLike changes
            // and the row is bound again. The shared Vo and the bound position are passed along
            // with the id.
            viewHolder.hivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (foodieHomeRecommend.getIsLike() == VoParamConstant.LIKE_TYPE_LIKE) {
                        onItemClick.randomPhotoClicklikeAndUnLike(foodieHomeRecommend.getId(), 0, foodieHomeRecommendVo, position);
                    } else {
                        onItemClick.randomPhotoClicklikeAndUnLike(foodieHomeRecommend.getId(), 1, foodieHomeRecommendVo, position);
                    }
                }
            });
            viewHolder.hivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.randomPhotoClickComment(foodieHomeRecommend.getId());
                }
            });
            // Follows the same rule as the like button: opt 0 removes the favorite and 1 adds it,
            // based on isFavorite at click time.
            viewHolder.hivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (foodieHomeRecommend.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_FAVORITE) {
                        onItemClick.randomPhotoClickFavoriteAndUnFavorite(foodieHomeRecommend.getId(), 0, foodieHomeRecommendVo, position);
                    } else {
                        onItemClick.randomPhotoClickFavoriteAndUnFavorite(foodieHomeRecommend.getId(), 1, foodieHomeRecommendVo, position);
                    }
                }
            });

            // Delete passes the item's id, its material name and the bound position.
            viewHolder.hivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.randomPhotoClickDelete(foodieHomeRecommend.getId(), foodieHomeRecommend.getMaterialName(), position);
                }
            });
        }
    }

    /**
     * 设置推荐用户Item的属性
     *
     * @param viewHolder ViewHolderLayout
     * @param position   Item的位置
     */
    private void setUserFollowItemData(UserfollowViewHolder viewHolder, int position) {
        // Fills the user rows first, then attaches the two action listeners.
        final FoodieHome foodieHomeRecommend = foodieHomeRecommendVo.getContent().get(position);
        setForUserFollowData(viewHolder, foodieHomeRecommend);
        if (onItemClick != null) {
            // The load action receives this holder and its item, the same pair that the public
            // setForUserFollowData takes to rebuild the user rows.
            viewHolder.llLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.userFollowClickfindfoodieUserLoad(viewHolder, foodieHomeRecommend);
                }
            });
            viewHolder.llFindfoodie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.userFollowClickfindfoodie();
                }
            });
        }
    }

    /**
     * Rebuilds llUserLayout from scratch, with one inflated row per recommended user in list
     * order; the item's user list must not be null.
     */
    public void setForUserFollowData(UserfollowViewHolder viewHolder, final FoodieHome foodieHomeRecommend) {
        // 动态添加多个推荐用户到LinearLayout上
        viewHolder.llUserLayout.removeAllViews();
        for (int i = 0; i < foodieHomeRecommend.getUserList().size(); i++) {
            // Inflating with no parent drops the row root's layout attributes, so rows given no
            // explicit parameters take the defaults that addView supplies.
            View rootview = inflater.inflate(R.layout.layout_userfollow_item, null);
            // A fresh holder binds this row's views, searching only inside rootview.
            final UserItemViewHolder userItem = new UserItemViewHolder(rootview);
            final RecommendUser recommendUser = foodieHomeRecommend.getUserList().get(i);
            ImageUtil.loadImageToSmall(context, recommendUser.getImagePath(), userItem.ivUserPhoto);
            userItem.tvUserName.setText(recommendUser.getNickName());
            userItem.tvUserSign.setText(recommendUser.getSignature());

            // Every row except the last gets a 2 dp gap below it.
            if (i != foodieHomeRecommend.getUserList().size() - 1) {
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.setMargins(0, 0, 0, DimensionUtil.dp2px(context, 2f));
                rootview.setLayoutParams(linearLayoutParams);
            }

            // The follow button's background and label follow isFollow.
            if (recommendUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) {
                userItem.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                userItem.ivFollowText.setText("已关注");
            } else {
                userItem.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                userItem.ivFollowText.setText("关注");
            }

            if (onItemClick != null) {
                userItem.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.userPhoto(recommendUser.getId());
                    }
                });

                // The follow state is read at click time: opt 0 cancels the follow and 1 follows.
                // The row does not change here; setFollowState updates the model and refreshes the
                // list, which rebuilds these rows.
                userItem.rlFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recommendUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) {
                            onItemClick.userFollowClicFollowAndCancelFollow(recommendUser.getId(), 0);
                        } else {
                            onItemClick.userFollowClicFollowAndCancelFollow(recommendUser.getId(), 1);
                        }
                    }
                });
            }

            viewHolder.llUserLayout.addView(rootview);
        }
    }

    /**
     * A plain holder, not a RecyclerView holder. One is made for each inflated user row, and its
     * constructor binds that row's views.
     */
    public static class UserItemViewHolder {
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;

        @Bind(R.id.tvUserName)
        TextView tvUserName;

        @Bind(R.id.tvUserSign)
        TextView tvUserSign;

        @Bind(R.id.ivFollowText)
        TextView ivFollowText;

        @Bind(R.id.rlFollowOutLayout)
        RelativeLayout rlFollowOutLayout;

        @Bind(R.id.llFollowLayout)
        LinearLayout llFollowLayout;

        UserItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a random photo row; the constructor binds them by id from the row's root
     * view.
     */
    static class RandomPhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;

        @Bind(R.id.tvUserName)
        TextView tvUserName;

        /**
         * Shows the like count with its suffix as text.
         */
        @Bind(R.id.hivLikeCount)
        HorizontalIconView hivLikeCount;

        @Bind(R.id.tvUserSign)
        TextView tvUserSign;

        @Bind(R.id.llUserInfoLayout)
        LinearLayout llUserInfoLayout;

        /**
         * 大图停留控制器
         */
        @Bind(R.id.vpBigPicture)
        ViewPager vpBigPicture;

        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        /**
         * 小图集合
         */
        @Bind(R.id.llSmallPicture)
        LinearLayout llSmallPicture;

        @Bind(R.id.ivMapPhoto)
        ImageView ivMapPhoto;

        /**
         * Receives the item's city name.
         */
        @Bind(R.id.ivMapTitle)
        TextView ivMapTitle;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvContent)
        TextView tvContent;

        /**
         * 对应的食材多少个
         */
        @Bind(R.id.tvCheatsNumber)
        TextView tvCheatsNumber;
        /**
         * 更多相关的食材按钮
         */
        @Bind(R.id.tvCheatsMore)
        TextView tvCheatsMore;

        /**
         * 对应的食材集合外层的LinearLayout
         */
        @Bind(R.id.llCheatsLayout)
        LinearLayout llCheatsLayout;

        /**
         * 对应的食材集合的LinearLayout
         */
        @Bind(R.id.llCheats)
        LinearLayout llCheats;

        @Bind(R.id.hivLike)
        HorizontalIconView hivLike;

        @Bind(R.id.hivComment)
        HorizontalIconView hivComment;

        /**
         * hivDelete and hivFavorite are shown one at a time, depending on the adapter's
         * constructor flag.
         */
        @Bind(R.id.hivDelete)
        HorizontalIconView hivDelete;

        @Bind(R.id.hivFavorite)
        HorizontalIconView hivFavorite;

        RandomPhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the banner row's views, bound by id in the constructor.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        @Bind(R.id.ivPicture)
        ImageView ivPicture;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the recommended-users row, and is also passed to the callback by the load action.
     */
    public static class UserfollowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llUserLayout)
        LinearLayout llUserLayout;

        @Bind(R.id.llFindfoodie)
        LinearLayout llFindfoodie;

        @Bind(R.id.llLoad)
        LinearLayout llLoad;

        UserfollowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Serves both the footer layout and the empty view of unknown types. It declares no bound
     * fields, and onBindViewHolder leaves it alone.
     */
    public static class NullFooterViewHolder extends RecyclerView.ViewHolder {
        NullFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives every click in the list. Where a method takes opt, the adapter passes 1 to like,
     * favorite or follow and 0 to undo, judged from the model's state at click time.
     */
    public interface OnItemClick {
        public void bannerClickLayout(String originalAction);

        public void userPhoto(int userId);

        public void randomPhotoClickLayout(int id);

        public void randomPhotoClickCheatsDetails(int id);

        public void randomPhotoClickCheatsMore(int id, String cheatsName);

        /**
         * The Vo is the adapter's own instance, and position is the row's index in its content
         * list.
         */
        public void randomPhotoClicklikeAndUnLike(int id, int opt, FoodieHomeRecommendVo foodieHomeRecommendVo, int position);

        public void randomPhotoClickComment(int id);

        public void randomPhotoClickFavoriteAndUnFavorite(int id, int opt, FoodieHomeRecommendVo foodieHomeRecommendVo, int position);

        public void randomPhotoClickDelete(int id, String title, int position);

        /**
         * Receives the row holder and the group item that the load button belongs to.
         */
        public void userFollowClickfindfoodieUserLoad(UserfollowViewHolder userfollowViewHolder, FoodieHome foodieHome);

        public void userFollowClickfindfoodie();

        public void userFollowClicFollowAndCancelFollow(int userId, int opt);

    }
}
