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
 * Extends UltimateViewAdapter, which sizes the list from getAdapterItemCount. The header hooks at
 * the end return 0, null or nothing, so no header row is built here.
 */
public class MyGoodFoodieHomeAdapter extends UltimateViewAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the current page, whose content list is indexed by adapter position in every bind; the
     * methods below replace it or add to it.
     */
    private UserMessageVo userMessageVo;
    /**
     * Supplies the view that onCreateViewHolder wraps for the footer row past the data.
     */
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    /**
     * userMessageVo may be null here; getAdapterItemCount then reports 0 rows until one of the
     * setters supplies a page.
     */
    public MyGoodFoodieHomeAdapter(Context context, UserMessageVo userMessageVo, FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl) {
        this.context = context;
        this.userMessageVo = userMessageVo;
        this.inflater = LayoutInflater.from(context);
        this.footNextPageCtrlViewCtrl = footNextPageCtrlViewCtrl;
    }

    /**
     * Package-visible and read at bind time; while it is null no click handlers are attached.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the page object outright and redraws every row.
     */
    public void setUserMessageVo(UserMessageVo userMessageVo) {
        this.userMessageVo = userMessageVo;
        notifyDataSetChanged();
    }

    /**
     * With a page already held, only its content list is swapped in and rows are redrawn, so the
     * held object and its other fields stay. With none held, the argument is adopted as is and no
     * notify call is made.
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
     * Appends the next page's messages to the held content list. Example: with 10 rows loaded and
     * a page of 10 added, getAdapterItemCount becomes 20 and the footer moves to position 20. The
     * held list must be non-null and accept addAll.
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
     * Returns whatever getContent gives for the held page, so a page must have been set before
     * this is called.
     */
    public List<UserMessage> getList() {
        return userMessageVo.getContent();
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data rows only; a null page or null content list gives 0, which puts the footer
        // at position 0.
        if (userMessageVo != null && userMessageVo.getContent() != null)
            return userMessageVo.getContent().size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the data count is the footer row, so it is ruled out before the list
        // is indexed. A null Youchi falls through to 0.
        if (position != getAdapterItemCount() && userMessageVo != null && userMessageVo.getContent() != null && userMessageVo.getContent().get(position).getYouchi() != null) {
            // Example: type "2" returns 2 and gets the recipe-share card, while a type of "4" or
            // null falls past these checks and gets 0.
            String youchiType = userMessageVo.getContent().get(position).getYouchi().getYouchiType();
            LogUtil.d("评论 -> 吃货营 -> adapter -> 类型", youchiType);
            if (youchiType != null) {
                if (youchiType.equalsIgnoreCase("1"))
                    return Integer.valueOf("1");
                else if (youchiType.equalsIgnoreCase("2"))
                    return Integer.valueOf("2");
                else if (youchiType.equalsIgnoreCase("3"))
                    return Integer.valueOf("3");
            }
        }
        // -1 is the footer row; a missing or unknown type gets 0, an empty view of its own.
        return position != getAdapterItemCount() ? 0 : -1;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        // Returns no holder; every layout is created in the viewType overload below.
        return null;
    }

    /**
     * View types must stay in step with getItemViewType. 0 gets an empty holder, anything else
     * other than 1, 2 or 3 the footer holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Integer.valueOf results unbox to int in these tests, so they are plain int equality
        // checks.
        RecyclerView.ViewHolder holder = null;
        if (viewType == Integer.valueOf("1")) {
            // Inflated with a null parent, so the card's root is not attached here and the
            // RecyclerView adds it itself.
            View rootView = inflater.inflate(R.layout.adapter_mygood_foodiehome_photo_item, null);
            holder = new ReadilyBeatViewHolder(rootView);
        } else if (viewType == Integer.valueOf("2")) {
            View rootView = inflater.inflate(R.layout.adapter_mygood_foodiehome_fruitlist_item, null);
            holder = new ShareRecipeViewHolder(rootView);
        } else if (viewType == Integer.valueOf("3")) {
            View rootView = inflater.inflate(R.layout.adapter_mygood_foodiehome_todo_item, null);
            holder = new TodoViewHolder(rootView);
        } else if (viewType == 0) {
            // Type 0 rows get a bare View with nothing bound to it, so messages without a known
            // type show no card.
            holder = new FootLoadMoreViewHolder(new View(context));
        } else {
            // -1 and any other unlisted type land here and show the load-more view.
            holder = new FootLoadMoreViewHolder(footNextPageCtrlViewCtrl.getNextPageCtrlView());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the branch, so footer holders match none and
        // are left as created.
        if (holder instanceof ReadilyBeatViewHolder) {
            final ReadilyBeatViewHolder viewHolder = (ReadilyBeatViewHolder) holder;
            // Position indexes the content list directly; this holds because footer rows never
            // reach these branches.
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Youchi youchi = userMessage.getYouchi();
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            // The layout's own top margin is saved in a tag the first time this holder is bound.
            // The param is overwritten below, and without the saved value a recycled holder would
            // keep the first row's margin.
            if (viewHolder.llTopMargin.getTag(R.id.llTopMargin) == null)
                viewHolder.llTopMargin.setTag(R.id.llTopMargin, param.topMargin);
            // Position 0 gets the pixel value WindowInfoUtils.getPxFromDip returns for 42; any
            // later position gets the saved margin back.
            param.topMargin = position == 0 ? WindowInfoUtils.getPxFromDip(context, 42) : (Integer) viewHolder.llTopMargin.getTag(R.id.llTopMargin);
            // Setting the params again makes the margin change take effect on the view.
            viewHolder.llTopMargin.setLayoutParams(param);
            // Any exception from the avatar load is dropped and binding continues with the text
            // fields.
            try {
                ImageUtil.loadImageToSmall(context, userMessage.getPushUser().getImagePath(), viewHolder.ivUserPhoto);
            } catch (Exception e) {
            }
            viewHolder.tvUserName.setText(userMessage.getPushUser().getNickName());
            // This card reads the level from the Youchi, while the other two cards read it from
            // the push user.
            viewHolder.tvUserLevel.setText(context.getResources().getString(R.string.level) + userMessage.getYouchi().getLevelName());
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getPushUser().getCreatedDate()));
            viewHolder.tvContent.setText(youchi.getDescription());
            // A fresh pager adapter is made on every bind, and the photo list must be non-null
            // because its size is read next.
            YouchiPhotoImageAdapter simpleImageAdapter = new YouchiPhotoImageAdapter(youchi.getYouchiPhotoList(), context, false);
            final int youchiPhotoListSize = youchi.getYouchiPhotoList().size();
            viewHolder.vpPhotoList.setAdapter(simpleImageAdapter);
            // The counter is 1-based: with three photos and the pager on its first page it reads
            // "1/3".
            viewHolder.tvphotoIndex.setText(viewHolder.vpPhotoList.getCurrentItem() + 1 + "/" + youchi.getYouchiPhotoList().size());
            final ReadilyBeatViewHolder finalViewHolder = viewHolder;
            // setOnPageChangeListener replaces any listener from an earlier bind, so a recycled
            // pager counts against the current row's photo total.
            viewHolder.vpPhotoList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Reads getCurrentItem rather than the page argument; selecting the second of
                    // four photos shows "2/4".
                    finalViewHolder.tvphotoIndex.setText(finalViewHolder.vpPhotoList.getCurrentItem() + 1 + "/" + youchiPhotoListSize);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            if (onItemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the id of the Youchi captured in this bind, so after rebinding
                        // the row reports its new item.
                        onItemClickListener.onReadilyBeatItemClick(youchi.getId());
                    }
                });
            }
        } else if (holder instanceof ShareRecipeViewHolder) {
            final ShareRecipeViewHolder viewHolder = (ShareRecipeViewHolder) holder;
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Youchi youchi = userMessage.getYouchi();

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            if (viewHolder.llTopMargin.getTag(R.id.llTopMargin) == null)
                viewHolder.llTopMargin.setTag(R.id.llTopMargin, param.topMargin);
            param.topMargin = position == 0 ? WindowInfoUtils.getPxFromDip(context, 42) : (Integer) viewHolder.llTopMargin.getTag(R.id.llTopMargin);
            viewHolder.llTopMargin.setLayoutParams(param);
            ImageUtil.loadImageToSmall(context, userMessage.getPushUser().getImagePath(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(userMessage.getPushUser().getNickName());
            // Unlike the photo card, the level here comes from the push user.
            viewHolder.tvUserLevel.setText(context.getResources().getString(R.string.level) + userMessage.getPushUser().getLevelName());
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getPushUser().getCreatedDate()));
            viewHolder.tvContent.setText(youchi.getDescription());
            // Recipe fields are cleared before the guarded block. If the recipe is null and the
            // block throws, a recycled holder then shows blanks, not the previous row's recipe.
            viewHolder.ivPhoto.setImageDrawable(null);
            viewHolder.ivFoodieHomeUserPhoto.setImageDrawable(null);
            viewHolder.tvTitle.setText("");
            viewHolder.tvGoodNumber.setText("");
            // A failure partway stops the remaining recipe fields from being set; those already
            // skipped keep the blanks set above.
            try {
                ImageUtil.loadImageToMedium(context, youchi.getRecipe().getImagePath(), viewHolder.ivPhoto);
                ImageUtil.loadImageToSmall(context, youchi.getRecipe().getUserImage(), viewHolder.ivFoodieHomeUserPhoto);
                viewHolder.tvTitle.setText(youchi.getRecipe().getName());
                viewHolder.tvGoodNumber.setText(String.valueOf(youchi.getRecipe().getLikeCount()));
            } catch (Exception e) {
            }
            if (onItemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onShareRecipeItemClick(youchi.getId());
                    }
                });
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checked at click time because cards without a recipe also get this
                        // handler; with none the click does nothing.
                        if (youchi.getRecipe() != null)
                            onItemClickListener.onRecipePhotoItemClick(youchi.getRecipe().getImagePath());
                    }
                });
            }
        } else if (holder instanceof TodoViewHolder) {
            final TodoViewHolder viewHolder = (TodoViewHolder) holder;
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Youchi youchi = userMessage.getYouchi();

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            if (viewHolder.llTopMargin.getTag(R.id.llTopMargin) == null)
                viewHolder.llTopMargin.setTag(R.id.llTopMargin, param.topMargin);
            param.topMargin = position == 0 ? WindowInfoUtils.getPxFromDip(context, 42) : (Integer) viewHolder.llTopMargin.getTag(R.id.llTopMargin);
            viewHolder.llTopMargin.setLayoutParams(param);
            ImageUtil.loadImageToSmall(context, userMessage.getPushUser().getImagePath(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(userMessage.getPushUser().getNickName());
            viewHolder.tvUserLevel.setText(context.getResources().getString(R.string.level) + userMessage.getPushUser().getLevelName());
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getPushUser().getCreatedDate()));
            viewHolder.tvContent.setText(youchi.getDescription());

            ImageUtil.loadImageToMedium(context, youchi.getImagePath(), viewHolder.ivTodoFoodie);

            viewHolder.ivPhoto.setImageDrawable(null);
            viewHolder.ivFoodieHomeUserPhoto.setImageDrawable(null);
            viewHolder.tvTitle.setText("");
            viewHolder.tvGoodNumber.setText("");
            // Same clearing and guard as the recipe card: a null recipe leaves the four fields
            // blank.
            try{
                ImageUtil.loadImageToMedium(context, youchi.getRecipe().getImagePath(), viewHolder.ivPhoto);
                ImageUtil.loadImageToSmall(context, youchi.getRecipe().getUserImage(), viewHolder.ivFoodieHomeUserPhoto);
                viewHolder.tvTitle.setText(youchi.getRecipe().getName());
                viewHolder.tvGoodNumber.setText(String.valueOf(youchi.getRecipe().getLikeCount()));
            }catch (Exception e){}

            if (onItemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onTodoItemClick(youchi.getId());
                    }
                });
                viewHolder.ivTodoFoodie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the same path that was loaded into ivTodoFoodie above.
                        onItemClickListener.onTodoPhotoItemClick(youchi.getImagePath());
                    }
                });
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (youchi.getRecipe() != null)
                            onItemClickListener.onRecipePhotoItemClick(youchi.getRecipe().getImagePath());
                    }
                });
            }
        }
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position shares header id 0, and no header holder is created.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Row callbacks: the item clicks carry the Youchi id, and the photo clicks carry the image
     * path this adapter loaded into the tapped view.
     */
    public interface OnItemClickListener {
        void onReadilyBeatItemClick(long id);

        void onShareRecipeItemClick(long id);

        void onTodoItemClick(long id);

        void onRecipePhotoItemClick(String large);

        void onTodoPhotoItemClick(String large);
    }

    /**
     * Wraps either the bare view for type 0 or the load-more footer, and nothing is bound into it.
     */
    static class FootLoadMoreViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {
        public FootLoadMoreViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Photo-pager card for type 1. ButterKnife fills these fields by id, so each id must be
     * present in the photo layout.
     */
    static class ReadilyBeatViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {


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
        /**
         * Its layout params are cast to LinearLayout.LayoutParams during binding, so its parent in
         * the layout must be a LinearLayout.
         */
        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;

        ReadilyBeatViewHolder(View view) {
            super(view);
            // Fills the @Bind fields. This must happen before onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Recipe-share card for type 2; besides the poster rows it shows the shared recipe's image,
     * author avatar, title and like count.
     */
    static class ShareRecipeViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {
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
        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;

        ShareRecipeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TodoViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {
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
        /**
         * Filled from youchi.getImagePath on every bind, and its click reports that same path.
         */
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

        TodoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
