/*
 * Shows comment items in a RecyclerView; each row gives the commenter's small avatar, name,
 * formatted creation time and comment text. The adapter reads and changes the list held inside the
 * YouchiCommentVo given at construction. addVo, addCommentItem and removeCommentItem edit that
 * list in place and then call notifyDataSetChanged, so every visible row is rebound.
 * onCreateViewHolder inflates layout_details_comment into a ViewHolder whose fields ButterKnife
 * fills. onBindViewHolder fills those fields from the item at the given position. A callback
 * passed to setOnItemClick only reaches rows bound after it is set.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.garritia.youchi.vo.YouchiCommentVo;
import com.garritia.youchi.vo.model.CommentItem;

import java.util.List;

public class CommentRandomPhotoMoreAdapter extends RecyclerView.Adapter {
    /**
     * When this vo or its list is null, getItemCount reports zero rows, and addCommentItem and
     * removeCommentItem return without doing anything.
     */
    private YouchiCommentVo youchiCommentVo;

    private LayoutInflater inflater;
    private Context context;

    /**
     * Optional. While it is null, onBindViewHolder attaches no click listener.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CommentRandomPhotoMoreAdapter(Context context, YouchiCommentVo youchiCommentVo) {
        this.youchiCommentVo = youchiCommentVo;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Returns null when no vo was supplied; otherwise returns whatever list the vo holds.
     */
    public List<CommentItem> getList() {
        return youchiCommentVo != null ? youchiCommentVo.getYouchiCommentList() : null;
    }

    /**
     * Only the argument is null-checked, so the adapter's own vo and its list must already exist
     * before this appends the incoming items to the end.
     */
    public void addVo(YouchiCommentVo youchiCommentVo) {
        if (youchiCommentVo == null || youchiCommentVo.getYouchiCommentList() == null) return;
        this.youchiCommentVo.getYouchiCommentList().addAll(youchiCommentVo.getYouchiCommentList());
        notifyDataSetChanged();
    }

    public void addCommentItem(CommentItem commentItem) {
        if (youchiCommentVo == null || youchiCommentVo.getYouchiCommentList() == null) return;
        youchiCommentVo.getYouchiCommentList().add(commentItem);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size-1, or List.remove(int) throws IndexOutOfBoundsException; with 3
     * items, position 3 throws.
     */
    public void removeCommentItem(int position) {
        if (youchiCommentVo == null || youchiCommentVo.getYouchiCommentList() == null) return;
        youchiCommentVo.getYouchiCommentList().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return youchiCommentVo != null && youchiCommentVo.getYouchiCommentList() != null ? youchiCommentVo.getYouchiCommentList().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.layout_details_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder commentViewHolder = (ViewHolder) holder;
            // position indexes straight into the list, so the list must not change without a
            // notify call or the index may point past its end.
            final CommentItem commentItem = youchiCommentVo.getYouchiCommentList().get(position);
            ImageUtil.loadImageToSmall(context, commentItem.getUserImage(), commentViewHolder.ivCommentUserPhoto);
            commentViewHolder.tvUserName.setText(commentItem.getUserName());
            commentViewHolder.tvCreatedDate.setText(DateUtil.formatterDateMMDDHHMMSS(commentItem.getCreatedDate()));

            // A positive reply user id switches to the reply form. For reply name N and comment C,
            // the text becomes the reply label in reply_text_color, then " N " in
            // reply_user_text_color, then C in the default color.
            if (commentItem.getReplyUserId() > 0) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

                SpannableString replyLabelSpan = new SpannableString("回复");
                ForegroundColorSpan colorReplySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.reply_text_color));
                // The span covers the whole label. With INCLUSIVE_EXCLUSIVE, text inserted at its
                // start would take the color and text appended at its end would not, so the name's
                // own span decides the next color.
                replyLabelSpan.setSpan(colorReplySpan, 0, replyLabelSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(replyLabelSpan);

                // The leading and trailing spaces separate the name from the label before it and
                // the comment after it.
                SpannableString replyUserSpan = new SpannableString(" " + commentItem.getReplyUserName() + " ");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.reply_user_text_color));
                replyUserSpan.setSpan(colorSpan, 0, replyUserSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(replyUserSpan);

                stringBuilder.append(commentItem.getComment());

                commentViewHolder.ivComment.setText(stringBuilder);
            } else {
                commentViewHolder.ivComment.setText(commentItem.getComment());
            }

            // The listener captures this bind's position and item, so a tap reports the values
            // from the latest time this row was bound.
            if (onItemClick != null) {
                commentViewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onItemClick(position, commentItem);
                    }
                });
            }
        }
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are package-visible so the
     * binder class can assign them directly.
     */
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
            // Fills every @Bind field from view and fails if any of the ids is missing from the
            // inflated layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bound position and item when a row's llLayout is tapped.
     */
    public interface OnItemClick {
        void onItemClick(int position, CommentItem commentItem);
    }
}
