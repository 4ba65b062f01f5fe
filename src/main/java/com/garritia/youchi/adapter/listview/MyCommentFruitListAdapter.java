/*
 * Feeds a recycler list of comment messages. Each row shows the posting user's avatar, name and
 * level, the message text, and the recipe the message concerns. Rows come from the content list of
 * a UserMessageVo. Callers replace or extend that list through setUserMessageVo, setList and
 * addList, while onBindViewHolder reads it by position. Binding fills a recycled ViewHolder,
 * resets its top spacing and wires three click targets to the OnItemClickListener, which must be
 * set before rows are bound for them to respond.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserMessage;

import java.util.List;

public class MyCommentFruitListAdapter extends UltimateViewAdapter {

    private Context context;
    private LayoutInflater inflater;
    private UserMessageVo userMessageVo;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    OnItemClickListener onItemClickListener;

    /**
     * Callbacks for the three click targets of a row: the whole row, the recipe block and the
     * reply button.
     */
    public interface OnItemClickListener {
        void onItemClick(UserMessage userMessage, AppUser appUser, Recipe recipe);

        void onItemReplyClick(String userName, long recipeId, long messageId, long pushUserId);

        void onItemRecipeClick(long recipeId);
    }

    /**
     * Handlers are attached in onBindViewHolder only while a listener is present, so a listener
     * set here reaches only rows bound after this call.
     */
    public void setonItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public MyCommentFruitListAdapter(Context context, UserMessageVo userMessageVo, FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl) {
        this.context = context;
        this.userMessageVo = userMessageVo;
        inflater = LayoutInflater.from(context);
        this.footNextPageCtrlViewCtrl = footNextPageCtrlViewCtrl;
    }

    /**
     * Swaps in a whole new data object and rebinds every row; null is accepted and gives an empty
     * list.
     */
    public void setUserMessageVo(UserMessageVo userMessageVo) {
        this.userMessageVo = userMessageVo;
        notifyDataSetChanged();
    }

    /**
     * With no data yet the given object is adopted; otherwise only its content list is copied onto
     * the current object, which keeps its own other fields. No notifyDataSetChanged call is made
     * here, so the caller has to notify the adapter before the new rows show.
     */
    public void setList(UserMessageVo userMessageVo) {
        if (this.userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.setContent(userMessageVo.getContent());
        }
    }

    /**
     * Appends the new page after the existing rows, e.g. 10 loaded rows plus a page of 10 give 20;
     * the current content list must be non-null here. As with setList, no notification is sent.
     */
    public void addList(UserMessageVo userMessageVo) {
        if (this.userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.getContent().addAll(userMessageVo.getContent());
        }
    }

    /**
     * Needs the data object to be set, otherwise the call throws NullPointerException.
     */
    public List<UserMessage> getList() {
        return userMessageVo.getContent();
    }

    @Override
    public int getAdapterItemCount() {
        // Zero when either the data object or its content list is null, so the list can be shown
        // empty before the first load.
        return userMessageVo == null || userMessageVo.getContent() == null ? 0 : userMessageVo.getContent().size();
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = inflater.inflate(R.layout.adapter_comment, null);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyCommentFruitListAdapter.ViewHolder) {
            final ViewHolder viewHolder = (MyCommentFruitListAdapter.ViewHolder) holder;
            // Each message needs a push user, because the user lines below run outside the try
            // block; the recipe alone may be null.
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final AppUser user = userMessage.getPushUser();
            final Recipe recipe = userMessage.getRecipe();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            // Holders are recycled, so both branches must set the margin: a holder first bound at
            // position 0 and reused for position 5 would otherwise keep the 42dp gap.
            if (position == 0) {
                layoutParams.topMargin = WindowInfoUtils.getPxFromDip(context, 42);
            } else {
                layoutParams.topMargin = viewHolder.defaultTopMargin;
            }
            viewHolder.llTopMargin.setLayoutParams(layoutParams);

            //加载用户头像
            ImageUtil.loadImageToSmall(context, user.getImagePath(), viewHolder.imageviewOwnerUserpic);
            viewHolder.tvCommentUserName.setText(user.getNickName());
            // 设置用户等级
            viewHolder.tvUserLevel.setText(context.getResources().getString(R.string.level) + user.getLevelName());
            //回复的内容
            viewHolder.tvReplyInfo.setText(userMessage.getMessage());

            //加载推荐内容的图片 名称 描述 时间
            try {
                // Any exception while filling the recipe part clears that part. The row still keeps
                // the user text above and gets the click handlers below.
                ImageUtil.loadImageToMedium(context, recipe.getImagePath(), viewHolder.ivRecipePhoto);
                viewHolder.tvRecipeTitle.setText(recipe.getName());
                viewHolder.tvRecipeContent.setText(recipe.getDescription());
                viewHolder.tvRecipeCreateDate.setText(DateUtils.formatterDate(recipe.getCreatedDate()));

            } catch (Exception e) {
                // Clearing matters on a recycled holder: without it, a row whose recipe is null
                // would keep the previous row's photo, title, text and date.
                viewHolder.ivRecipePhoto.setImageDrawable(null);
                viewHolder.tvRecipeTitle.setText("");
                viewHolder.tvRecipeContent.setText("");
                viewHolder.tvRecipeCreateDate.setText("");
            }
            if (onItemClickListener != null) {

                //回复父评论和查看详细
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The recipe passed here can be null; the receiver gets it as is.
                        onItemClickListener.onItemClick(userMessage, user, recipe);
                    }
                });
                //点击整个推荐
                viewHolder.llRecipeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recipe != null) {
                            onItemClickListener.onItemRecipeClick(recipe.getId());
                        }
                    }
                });
                //点击回复，回复评论
                viewHolder.btReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recipe != null) {
                            // Sends the push user's nickname, the recipe id, the message id and
                            // the push user id in the interface's order; nothing is sent when the
                            // row has no recipe.
                            onItemClickListener.onItemReplyClick(user.getNickName(), recipe.getId(), userMessage.getMessageId(), user.getId());
                        }
                    }
                });
            }
        }
    }

    static class ViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {
        //父评论用户头像和名字
        @Bind(R.id.imageview_owner_userpic)
        SelectableRoundedImageView imageviewOwnerUserpic;
        @Bind(R.id.tvCommentUserName)
        TextView tvCommentUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        //父评论的内容
        @Bind(R.id.tvReplyInfo)
        TextView tvReplyInfo;
        //回复按钮
        @Bind(R.id.btReply)
        Button btReply;
        //回复的Recipe相关信息
        @Bind(R.id.ivRecipePhoto)
        ImageView ivRecipePhoto;
        @Bind(R.id.tvRecipeTitle)
        TextView tvRecipeTitle;
        @Bind(R.id.tvRecipeContent)
        TextView tvRecipeContent;
        @Bind(R.id.tvRecipeCreateDate)
        TextView tvRecipeCreateDate;
        //整个Item布局
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.llRecipeLayout)
        LinearLayout llRecipeLayout;
        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;
        /**
         * Margin taken from the inflated layout in the constructor, before any bind changes it,
         * and restored for every row except the first.
         */
        int defaultTopMargin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTopMargin = ((LinearLayout.LayoutParams) llTopMargin.getLayoutParams()).topMargin;
        }
    }


    @Override
    public long generateHeaderId(int position) {
        // Header hooks: every position gets header id 0, no header holder is created and header
        // binding does nothing.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder view, int position) {

    }
}
