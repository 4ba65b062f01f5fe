/*
 * Shows comment notifications, one row per NoticeList: who sent it, the message, a preview of the
 * commented item taken from the notice's TargetBody, and the time. The adapter holds the NoticeVo
 * given at construction and reads its list on every count and bind, and addVo appends later pages
 * to that list in place. Taps go to OnItemClick. The avatar yields the sender's id, while the
 * reply button and the preview each branch on the notice's original type to one of four
 * content-specific callbacks.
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
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.NoticeVo;
import com.garritia.youchi.vo.model.NoticeList;
import com.garritia.youchi.vo.model.TargetBody;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class MessageCommentAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private NoticeVo noticeVo;
    private OnItemClick onItemClick;

    /**
     * Callbacks for row taps. The reply methods receive the sender's name, the content id from the
     * target body, the message id as reply id, and the sender's id as the user being replied to.
     */
    public static interface OnItemClick {
        public void clickUserPhoto(int userId);

        public void clickReplyCheats(String userName, int cheatId, int replyId, int replyUserId);

        public void clickReplyRandomPhoto(String userName, int randomPhotoId, int replyId, int replyUserId);

        public void clickReplyNews(String userName, int newsId, int replyId, int replyUserId);

        public void clickReplyVideo(String userName, int videoId, int replyId, int replyUserId);

        public void clickOriginalCheats(int cheatId);

        public void clickOriginalRandomPhoto(int randomPhotoId);

        public void clickOriginalVideo(int videoId);

        public void clickOriginaNews(String image, String newsTitle, String newsContent, String originalAction, int type, int commentCount);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MessageCommentAdapter(Context context, NoticeVo noticeVo) {
        this.context = context;
        this.noticeVo = noticeVo;
        inflater = LayoutInflater.from(context);
    }

    public List<NoticeList> getList() {
        if (noticeVo != null) {
            return noticeVo.getNoticeList();
        }
        return null;
    }

    /**
     * Appends only when both the held and the incoming VO and their lists exist, and does nothing
     * otherwise; then redraws the rows.
     */
    public void addVo(NoticeVo noticeVo) {
        if (this.noticeVo != null && noticeVo != null && this.noticeVo.getNoticeList() != null && noticeVo.getNoticeList() != null) {
            this.noticeVo.getNoticeList().addAll(noticeVo.getNoticeList());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the VO or its list is null or the list is empty.
        if (noticeVo != null && noticeVo.getNoticeList() != null && !noticeVo.getNoticeList().isEmpty()) {
            return noticeVo.getNoticeList().size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every notice uses the same comment row layout, whatever its original type.
        return new CommentViewHolder(inflater.inflate(R.layout.adapter_message_comment_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            final CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // Each notice must carry a target body, since its image, name, description and id are
            // read directly.
            final NoticeList noticeList = noticeVo.getNoticeList().get(position);
            final TargetBody targetBody = noticeList.getTargetBody();
            ImageUtil.loadImageToSmall(context, noticeList.getPushUserImage(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(noticeList.getPushUserName());
            viewHolder.tvComment.setText(noticeList.getMessage());
            ImageUtil.loadImageToSmall(context, targetBody.getImagePath(), viewHolder.ivGoodPicture);
            viewHolder.tvGoodName.setText(targetBody.getName());
            viewHolder.tvGoodInfo.setText(targetBody.getDesc());
            viewHolder.tvData.setText(DateUtil.formatterDateMMDDHHMMSS(noticeList.getCreatedDate()));

            // Listeners are attached only when a callback exists at bind time; with none, taps on
            // the avatar, reply button and preview do nothing.
            if (onItemClick != null) {
                viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the id of the user who pushed the notice.
                        onItemClick.clickUserPhoto(noticeList.getPushUserId());
                    }
                });

                // original types: 2 cheats, 3 random photo, 6 news, 4 video
                viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A notice whose original type matches none of the four constants is
                        // ignored on tap. For a news reply, for example, the sender's name, the
                        // target body's id, the message id and the sender's id go to
                        // clickReplyNews.
                        if (noticeList.getOriginalType() == VoParamConstant.PUSH_CHEATS) {
                            onItemClick.clickReplyCheats(noticeList.getPushUserName(), targetBody.getId(), noticeList.getMessageId(), noticeList.getPushUserId());
                        } else if (noticeList.getOriginalType() == VoParamConstant.PUSH_RANDOMPHOTO) {
                            onItemClick.clickReplyRandomPhoto(noticeList.getPushUserName(), targetBody.getId(), noticeList.getMessageId(), noticeList.getPushUserId());
                        } else if (noticeList.getOriginalType() == VoParamConstant.PUSH_NEWS) {
                            onItemClick.clickReplyNews(noticeList.getPushUserName(), targetBody.getId(), noticeList.getMessageId(), noticeList.getPushUserId());
                        } else if (noticeList.getOriginalType() == VoParamConstant.PUSH_VIDEO) {
                            onItemClick.clickReplyVideo(noticeList.getPushUserName(), targetBody.getId(), noticeList.getMessageId(), noticeList.getPushUserId());
                        }
                    }
                });

                viewHolder.tvGoodRootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noticeList.getOriginalType() == VoParamConstant.PUSH_CHEATS) {
                            // For cheats, random photos and videos, the original action string is
                            // parsed as the id passed on. Integer.parseInt throws
                            // NumberFormatException if that string is not a decimal integer.
                            onItemClick.clickOriginalCheats(Integer.parseInt(noticeList.getOriginalAction()));
                        } else if (noticeList.getOriginalType() == VoParamConstant.PUSH_RANDOMPHOTO) {
                            onItemClick.clickOriginalRandomPhoto(Integer.parseInt(noticeList.getOriginalAction()));
                        } else if (noticeList.getOriginalType() == VoParamConstant.PUSH_NEWS) {
                            // News passes the original action string unparsed, together with the
                            // target body's image, name and description. The target's id and the
                            // news share type go as the last two arguments.
                            onItemClick.clickOriginaNews(targetBody.getImagePath(), targetBody.getName(), targetBody.getDesc(), noticeList.getOriginalAction(), targetBody.getId(), VoParamConstant.SHARE_TYPE_NEWS);
                        } else if (noticeList.getOriginalType() == VoParamConstant.PUSH_VIDEO) {
                            onItemClick.clickOriginalVideo(Integer.parseInt(noticeList.getOriginalAction()));
                        }
                    }
                });

            }
        }
    }

    /**
     * Filled by ButterKnife.bind in the constructor through the CommentViewHolder binder. The
     * RecyclerView reuses each instance across positions.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvReply)
        TextView tvReply;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.ivGoodPicture)
        ImageView ivGoodPicture;
        @Bind(R.id.tvGoodName)
        TextView tvGoodName;
        @Bind(R.id.tvGoodInfo)
        TextView tvGoodInfo;
        @Bind(R.id.tvGoodRootLayout)
        LinearLayout tvGoodRootLayout;
        @Bind(R.id.tvData)
        TextView tvData;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
