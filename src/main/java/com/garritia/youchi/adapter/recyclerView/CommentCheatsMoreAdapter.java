/*
 * Shows the comments on a recipe as RecyclerView rows with the commenter's photo, name, formatted
 * date and comment text. When a comment answers another user, a colored reply label and that
 * user's name come first. The data source is one CheatsCommentVo whose comment list is read by
 * count and bind. addVo appends a page, addCommentItem appends one comment and removeCommentItem
 * drops one by position, each followed by a full notifyDataSetChanged. Taps on a row go to
 * OnItemClick with the position and the comment.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.CheatsCommentVo;
import com.garritia.youchi.vo.model.CommentItem;

import java.util.List;

public class CommentCheatsMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * A null vo or a null list means zero rows and turns addCommentItem and removeCommentItem into
     * no-ops.
     */
    private CheatsCommentVo cheatsCommentVo;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CommentCheatsMoreAdapter(Context context, CheatsCommentVo cheatsCommentVo) {
        this.cheatsCommentVo = cheatsCommentVo;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<CommentItem> getList() {
        return cheatsCommentVo != null ? cheatsCommentVo.getRecipeCommentList() : null;
    }

    /**
     * Appends to the list of the vo passed to the constructor, which must therefore be non-null
     * with a non-null list; a null page or page list is ignored.
     */
    public void addVo(CheatsCommentVo cheatsCommentVo) {
        if (cheatsCommentVo != null && cheatsCommentVo.getRecipeCommentList() != null) {
            this.cheatsCommentVo.getRecipeCommentList().addAll(cheatsCommentVo.getRecipeCommentList());
            notifyDataSetChanged();
        }
    }

    public void addCommentItem(CommentItem commentItem) {
        if (cheatsCommentVo != null && cheatsCommentVo.getRecipeCommentList() != null) {
            // New comments go at the end of the list, so they show as the last row.
            cheatsCommentVo.getRecipeCommentList().add(commentItem);
            notifyDataSetChanged();
        }
    }

    /**
     * 通过position删除
     */
    public void removeCommentItem(int position) {
        if (cheatsCommentVo != null && cheatsCommentVo.getRecipeCommentList() != null) {
            // position must be a valid index into the comment list, otherwise remove throws.
            cheatsCommentVo.getRecipeCommentList().remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return cheatsCommentVo != null && cheatsCommentVo.getRecipeCommentList() != null ? cheatsCommentVo.getRecipeCommentList().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, since RecyclerView adds the row
        // itself, so the root's layout attributes from the layout still apply.
        return new ViewHolder(inflater.inflate(R.layout.layout_details_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final CommentItem commentItem = cheatsCommentVo.getRecipeCommentList().get(position);
            ImageUtil.loadImageToSmall(context, commentItem.getUserImage(), viewHolder.ivCommentUserPhoto);
            viewHolder.tvUserName.setText(commentItem.getUserName());
            viewHolder.tvCreatedDate.setText(DateUtil.formatterDate(commentItem.getCreatedDate()));
            // A reply user id above zero marks a reply; zero or negative ids show the comment text
            // alone.
            if (commentItem.getReplyUserId() > 0) {
                /**
                 * 使用SpannableStringBuilder 设置部分颜色
                 */
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                SpannableString replyLabelSpan = new SpannableString("回复");
                ForegroundColorSpan colorReplySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.reply_text_color));
                // Spans are set on each piece before appending, and the builder keeps them at
                // their new offsets.
                replyLabelSpan.setSpan(colorReplySpan, 0, replyLabelSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(replyLabelSpan);
                // The name is padded with a space on each side. For reply name Ann and comment ok
                // the text reads 回复 Ann ok, with the label colored over characters 0 to 2, the
                // padded name over 2 to 7, and the comment uncolored.
                SpannableString replyUserSpan = new SpannableString(" " + commentItem.getReplyUserName() + " ");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.reply_user_text_color));
                replyUserSpan.setSpan(colorSpan, 0, replyUserSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(replyUserSpan);
                stringBuilder.append(commentItem.getComment());
                viewHolder.ivComment.setText(stringBuilder);
            } else {
                viewHolder.ivComment.setText(commentItem.getComment());
            }
            //comment item click
            if (onItemClick != null) {
                // The listener is attached only if a callback is set at bind time. It reports the
                // bound position, which stays current because every list change here rebinds all
                // rows.
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onItemClick(position, commentItem);
                    }
                });
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCommentUserPhoto)
        SelectableRoundedImageView ivCommentUserPhoto;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCreatedDate)
        TextView tvCreatedDate;
        @Bind(R.id.ivComment)
        TextView ivComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接口  点击评论
    public interface OnItemClick {
        /**
         * position is the adapter position at bind time, which removeCommentItem accepts.
         */
        void onItemClick(int position, CommentItem commentItem);
    }
}
