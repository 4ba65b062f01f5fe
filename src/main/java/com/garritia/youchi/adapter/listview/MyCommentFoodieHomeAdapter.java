/*
 * Feeds a RecyclerView with comment messages from one UserMessageVo. Each message gets one of
 * three row layouts, chosen from its youchi type, and the row is filled with the pushing user's
 * details, the message text and the youchi's photos or recipe. getAdapterItemCount and
 * getItemViewType read the held content list, and the position equal to the count gets type -1,
 * which onCreateViewHolder turns into the load-more footer view from footNextPageCtrlViewCtrl.
 * setUserMessageVo, setList and addList replace or extend that list, and onBindViewHolder reads it
 * by position. Clicks go to an optional OnItemClickListener, which only rows bound after it is set
 * will use.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.viewpager.YouchiPhotoImageAdapter;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.serverobj.UserMessage;
import com.garritia.youchi.vo.serverobj.Youchi;

import java.util.List;

/**
 * Adapter for the comment list, one row per UserMessage. The row layout is picked from the
 * message's youchi type ("1", "2" or "3"), rows of any other type get an empty view, and the
 * footer slot gets the load-more footer view.
 */
public class MyCommentFoodieHomeAdapter extends UltimateViewAdapter {

    /**
     * Callbacks for row clicks: the three item callbacks get the youchi id of the clicked row, and
     * the two photo callbacks get an image path taken from the youchi or its recipe.
     */
    public interface OnItemClickListener {
        void onReadilyBeatItemClick(long youchiId);

        void onShareRecipeItemClick(long youchiId);

        void onTodoItemClick(long youchiId);

        void onRecipePhotoItemClick(String recipePhotoPath);

        void onTodoPhotoItemClick(String todoPhotoPath);
    }

    /**
     * May stay null; onBindViewHolder then attaches no click handlers at all.
     */
    OnItemClickListener onItemClickListener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Source of every row; may be null, in which case the adapter reports zero data rows.
     */
    private UserMessageVo userMessageVo;

    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    public MyCommentFoodieHomeAdapter(Context context, UserMessageVo userMessageVo, FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl) {
        this.context = context;
        this.userMessageVo = userMessageVo;
        this.inflater = LayoutInflater.from(context);
        this.footNextPageCtrlViewCtrl = footNextPageCtrlViewCtrl;
    }

    /**
     * Only rows bound after this call get click handlers, because onBindViewHolder checks the
     * listener once, at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole holder object and always refreshes the list.
     */
    public void setUserMessageVo(UserMessageVo userMessageVo) {
        this.userMessageVo = userMessageVo;
        notifyDataSetChanged();
    }

    /**
     * With no current holder the argument is stored as is and no refresh is requested; otherwise
     * only the content list of the existing holder is replaced and the list is refreshed.
     */
    public void setList(UserMessageVo userMessageVo) {
        if (this.userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.setContent(userMessageVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of messages to the held list, for load-more paging; the else path expects the
     * held content list and the argument's content to be non-null, since addAll is called on the
     * one and reads the other.
     */
    public void addList(UserMessageVo userMessageVo) {
        if (this.userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.getContent().addAll(userMessageVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the held list itself, so changes made by the caller change the rows; userMessageVo
     * must already be set or this call fails.
     */
    public List<UserMessage> getList() {
        return userMessageVo.getContent();
    }

    /**
     * 获取适配器数据长度
     *
     * @return UltimateRecyclerView Adapter中的数据长度
     */
    @Override
    public int getAdapterItemCount() {
        // Null holder or null content both count as zero rows, so an empty adapter still shows
        // only the footer slot.
        return userMessageVo != null && userMessageVo.getContent() != null ? userMessageVo.getContent().size() : 0;
    }

    /**
     * 获取项目视图类型
     *
     * @param position int
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // The position equal to the data count is the slot just past the last message, which gets
        // type -1; for example with 3 messages, positions 0 to 2 get types from their youchi and
        // position 3 gets -1.
        if (position != getAdapterItemCount()) {
            // The type is compared as a string, ignoring case. "1" maps to 1, "2" to 2 and "3" to
            // 3. A missing youchi, a null type or any other value falls through to 0.
            if (userMessageVo != null && userMessageVo.getContent() != null && userMessageVo.getContent().get(position).getYouchi() != null) {
                String youchiType = userMessageVo.getContent().get(position).getYouchi().getYouchiType();
                LogUtil.d("评论 -> 吃货营 -> adapter -> 类型", youchiType);
                if (youchiType != null) {
                    if (youchiType.equalsIgnoreCase("1")) {
                        return Integer.valueOf("1");
                    } else if (youchiType.equalsIgnoreCase("2")) {
                        return Integer.valueOf("2");
                    } else if (youchiType.equalsIgnoreCase("3")) {
                        return Integer.valueOf("3");
                    }
                }
            }

            return 0;
        }
        return -1;
    }


    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        // Returns no holder; row creation goes through the two-argument variant below.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Integer.valueOf("1") unboxes to 1 for the == comparison, so these checks match the
        // values returned by getItemViewType.
        if (viewType == Integer.valueOf("1")) {// 即打即有
            // The layout is inflated without a parent, so layout attributes on its root element
            // are not applied; attributes of inner views such as llTopMargin are kept.
            View itemView = inflater.inflate(R.layout.adapter_mygood_foodiehome_photo_item, null);
            vh = new ReadilyBeatViewHolder(itemView);
        } else if (viewType == Integer.valueOf("2")) {// 分享菜谱
            View itemView = inflater.inflate(R.layout.adapter_mygood_foodiehome_fruitlist_item, null);
            vh = new ShareRecipeViewHolder(itemView);
        } else if (viewType == Integer.valueOf("3")) {// Todo
            View itemView = inflater.inflate(R.layout.adapter_mygood_foodiehome_todo_item, null);
            vh = new TodoViewHolder(itemView);
        } else if (viewType == 0) {
            // Rows of unknown type get an empty view of their own.
            vh = new FootLoadMoreViewHolder(new View(context));
        } else {
            // -1 and every other type get the footer view from footNextPageCtrlViewCtrl.
            // onBindViewHolder writes nothing into it.
            vh = new FootLoadMoreViewHolder(footNextPageCtrlViewCtrl.getNextPageCtrlView());
        }

        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder class, not the viewType, picks the branch; FootLoadMoreViewHolder matches
        // none and is left untouched.
        if (holder instanceof ReadilyBeatViewHolder) {
            final ReadilyBeatViewHolder viewHolder = (ReadilyBeatViewHolder) holder;
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Youchi youchi = userMessage.getYouchi();

            // Holders are reused across positions, so the margin is set on every bind: position 0
            // gets 42dp, and any other position restores the margin read from the layout when the
            // holder was built.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            if (position == 0) {// 首个item，顶部间距
                params.topMargin = WindowInfoUtils.getPxFromDip(context, 42);
            } else {
                params.topMargin = viewHolder.defaultTopMargin;
            }
            viewHolder.llTopMargin.setLayoutParams(params);

            // 用户头像
            try {
                // Only the avatar load is guarded; any exception from it is dropped and the row
                // keeps binding.
                ImageUtil.loadImageToSmall(context, userMessage.getPushUser().getImagePath(), viewHolder.ivUserPhoto);
            } catch (Exception e) {
            }

            viewHolder.tvUserName.setText(userMessage.getPushUser().getNickName());// 用户名称
            // Level text here comes from the youchi, while the other two row types read it from
            // the push user and prefix the level string resource.
            viewHolder.tvUserLevel.setText(userMessage.getYouchi().getLevelName());// 用户等级
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getPushUser().getCreatedDate()));// 创建时间
            viewHolder.tvContent.setText(userMessage.getMessage());// 内容

            // 显示多行照片
            YouchiPhotoImageAdapter simpleImageAdapter = new YouchiPhotoImageAdapter(youchi.getYouchiPhotoList(), context, false);
            // Captured once so the page listener below shows the total as it was at bind time.
            final int youchiPhotoListSize = youchi.getYouchiPhotoList().size();
            viewHolder.vpPhotoList.setAdapter(simpleImageAdapter);

            // Index text is the current page plus one over the count; for example page 0 of 4
            // photos shows "1/4".
            viewHolder.tvphotoIndex.setText((viewHolder.vpPhotoList.getCurrentItem() + 1) + "/" + youchi.getYouchiPhotoList().size());
            // Replaces any listener from an earlier bind of this holder, so only the current
            // message's count is used.
            viewHolder.vpPhotoList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Reads the pager's current item rather than the callback's position argument;
                    // after selecting the third of 4 photos it shows "3/4".
                    viewHolder.tvphotoIndex.setText((viewHolder.vpPhotoList.getCurrentItem() + 1) + "/" + youchiPhotoListSize);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            if (onItemClickListener != null) {
                // The listener captures this row's youchi, so a click reports the id of the
                // message bound here even after scrolling.
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onReadilyBeatItemClick(youchi.getId());
                    }
                });
            }

        } else if (holder instanceof ShareRecipeViewHolder) {
            final ShareRecipeViewHolder viewHolder = (ShareRecipeViewHolder) holder;
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Youchi youchi = userMessage.getYouchi();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            if (position == 0) {// 首个item，顶部间距
                params.topMargin = WindowInfoUtils.getPxFromDip(context, 42);
            } else {
                params.topMargin = viewHolder.defaultTopMargin;
            }
            viewHolder.llTopMargin.setLayoutParams(params);

            ImageUtil.loadImageToSmall(context, userMessage.getPushUser().getImagePath(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(userMessage.getPushUser().getNickName());// 用户名称
            // The level string resource is prepended to the push user's level name.
            viewHolder.tvUserLevel.setText(context.getResources().getString(R.string.level) + userMessage.getPushUser().getLevelName());// 用户等级
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getPushUser().getCreatedDate()));// 创建时间
            viewHolder.tvContent.setText(userMessage.getMessage());// 内容

            // If the youchi has no recipe, the first failing call skips the rest of this block,
            // and the remaining recipe fields stay cleared.
            viewHolder.ivPhoto.setImageDrawable(null);
            viewHolder.ivFoodieHomeUserPhoto.setImageDrawable(null);
            viewHolder.tvTitle.setText("");
            viewHolder.tvGoodNumber.setText("");
            // The clearing above matters because holders are reused: without it a message with no
            // recipe would keep the previous row's recipe image, title and like count.
            try {
                // 菜谱图片
                ImageUtil.loadImageToMedium(context, youchi.getRecipe().getImagePath(), viewHolder.ivPhoto);

                ImageUtil.loadImageToSmall(context, youchi.getRecipe().getUserImage(), viewHolder.ivFoodieHomeUserPhoto);// 用户头像
                viewHolder.tvTitle.setText(youchi.getRecipe().getName());// 名字
                viewHolder.tvGoodNumber.setText(String.valueOf(youchi.getRecipe().getLikeCount()));// 点赞数
            } catch (Exception e) {
            }

            // Always hidden for this row type, on every bind.
            viewHolder.llLikeLayout.setVisibility(View.GONE);// 隐藏"已被点赞"

            if (onItemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onShareRecipeItemClick(youchi.getId());
                    }
                });

                // The recipe is checked again at click time, so tapping the image of a message
                // without a recipe calls nothing.
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (youchi.getRecipe() != null) {
                            onItemClickListener.onRecipePhotoItemClick(youchi.getRecipe().getImagePath());
                        }
                    }
                });
            }

        } else if (holder instanceof TodoViewHolder) {
            final TodoViewHolder viewHolder = (TodoViewHolder) holder;
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Youchi youchi = userMessage.getYouchi();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            if (position == 0) {// 首个item，顶部间距
                params.topMargin = WindowInfoUtils.getPxFromDip(context, 42);
            } else {
                params.topMargin = viewHolder.defaultTopMargin;
            }
            viewHolder.llTopMargin.setLayoutParams(params);

            ImageUtil.loadImageToSmall(context, userMessage.getPushUser().getImagePath(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(userMessage.getPushUser().getNickName());// 用户名称
            viewHolder.tvUserLevel.setText(context.getResources().getString(R.string.level) + userMessage.getPushUser().getLevelName());// 用户等级
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getPushUser().getCreatedDate()));// 创建时间

            viewHolder.tvContent.setText(userMessage.getMessage());// 内容
            // Unlike the recipe fields, the youchi image is loaded outside the try block, so a
            // failure here is not caught.
            ImageUtil.loadImageToMedium(context, youchi.getImagePath(), viewHolder.ivTodoFoodie);// 吃货图片

            viewHolder.ivPhoto.setImageDrawable(null);
            viewHolder.ivFoodieHomeUserPhoto.setImageDrawable(null);
            viewHolder.tvTitle.setText("");
            viewHolder.tvGoodNumber.setText("");
            // Same clear-then-fill order as the recipe row, so a message with no recipe leaves the
            // recipe views empty instead of showing stale data from a reused holder.
            try {
                // 菜谱图片
                ImageUtil.loadImageToMedium(context, youchi.getRecipe().getImagePath(), viewHolder.ivPhoto);

                ImageUtil.loadImageToSmall(context, youchi.getRecipe().getUserImage(), viewHolder.ivFoodieHomeUserPhoto);// 用户头像
                viewHolder.tvTitle.setText(youchi.getRecipe().getName());// 名字
                viewHolder.tvGoodNumber.setText(String.valueOf(youchi.getRecipe().getLikeCount()));// 点赞数
            } catch (Exception e) {
            }

            if (onItemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onTodoItemClick(youchi.getId());
                    }
                });

                // Sends the youchi's own image path, not the recipe's, so tapping the youchi image
                // and tapping the recipe image report different paths.
                viewHolder.ivTodoFoodie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onTodoPhotoItemClick(youchi.getImagePath());
                    }
                });

                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (youchi.getRecipe() != null) {
                            onItemClickListener.onRecipePhotoItemClick(youchi.getRecipe().getImagePath());
                        }
                    }
                });
            }
        }

    }

    @Override
    public long generateHeaderId(int position) {
        // Every position reports header id 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header holder is created.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    /**
     * Holder for type 1 rows, with a photo pager and a page index label.
     */
    static class ReadilyBeatViewHolder extends UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;

        @Bind(R.id.tvUserName)
        TextView tvUserName;

        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;

        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;

        @Bind(R.id.tvContent)
        TextView tvContent;

        @Bind(R.id.vpPhotoList)
        ViewPager vpPhotoList;

        @Bind(R.id.tvphotoIndex)
        TextView tvphotoIndex;

        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;

        /**
         * Top margin of llTopMargin as inflated, restored on every bind except at position 0.
         */
        int defaultTopMargin;

        ReadilyBeatViewHolder(View view) {
            super(view);
            // Fields are null until this bind runs, so it has to come before llTopMargin is read
            // on the next line.
            ButterKnife.bind(this, view);
            // Read before any bind changes the margin, so it keeps the layout's own value even
            // after this holder has served position 0.
            defaultTopMargin = ((LinearLayout.LayoutParams) llTopMargin.getLayoutParams()).topMargin;
        }

    }

    /**
     * Holder for type 3 rows: the youchi's own image plus the same recipe block as the recipe row,
     * without the like layout.
     */
    static class TodoViewHolder extends UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;

        @Bind(R.id.tvUserName)
        TextView tvUserName;

        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;

        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;

        @Bind(R.id.tvContent)
        TextView tvContent;

        @Bind(R.id.ivTodoFoodie)
        ImageView ivTodoFoodie;

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        @Bind(R.id.ivFoodieHomeUserPhoto)
        SelectableRoundedImageView ivFoodieHomeUserPhoto;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvGoodNumber)
        TextView tvGoodNumber;

        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;

        int defaultTopMargin;

        TodoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultTopMargin = ((LinearLayout.LayoutParams) llTopMargin.getLayoutParams()).topMargin;
        }
    }

    /**
     * Holder for type 2 rows; llLikeLayout is bound so that onBindViewHolder can hide it.
     */
    static class ShareRecipeViewHolder extends UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;

        @Bind(R.id.tvUserName)
        TextView tvUserName;

        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;

        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;

        @Bind(R.id.tvContent)
        TextView tvContent;

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        @Bind(R.id.ivFoodieHomeUserPhoto)
        SelectableRoundedImageView ivFoodieHomeUserPhoto;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvGoodNumber)
        TextView tvGoodNumber;

        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        @Bind(R.id.llLikeLayout)
        LinearLayout llLikeLayout;

        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;

        int defaultTopMargin;

        ShareRecipeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultTopMargin = ((LinearLayout.LayoutParams) llTopMargin.getLayoutParams()).topMargin;
        }
    }


    /**
     * 尾加载更多
     */
    static class FootLoadMoreViewHolder extends UltimateRecyclerviewViewHolder {

        /**
         * Used both for the footer view and for the empty view given to rows of unknown type, so
         * onBindViewHolder skips both alike.
         */
        public FootLoadMoreViewHolder(View itemView) {
            super(itemView);
        }

    }

}
