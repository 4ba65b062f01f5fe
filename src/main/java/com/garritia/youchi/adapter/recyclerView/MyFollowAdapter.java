/*
 * Shows the users in a FollowVo as rows with photo, name, signature and a follow button that hides
 * its icon when the user is followed. addVo appends a page and removeItem drops a row by position,
 * and each refreshes all rows with notifyDataSetChanged. Tapping the follow area passes the
 * followed user's id and the row position to OnItemClick. Unlike the fans list, no follow status
 * is sent, so the caller decides what the tap means.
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

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.FollowVo;
import com.garritia.youchi.vo.model.FollowUser;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 我的关注适配器
 */
@Deprecated
public class MyFollowAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private FollowVo followVo;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MyFollowAdapter(Context context, FollowVo followVo) {
        this.context = context;
        this.followVo = followVo;
        inflater = LayoutInflater.from(context);
    }

    public List<FollowUser> getList() {
        return followVo != null ? followVo.getFollowUserList() : null;
    }

    /**
     * This also checks that the held list is non-null, but the held FollowVo itself must be
     * non-null; 20 rows plus 10 new gives 30.
     */
    public void addVo(FollowVo followVo) {
        if (followVo != null && followVo.getFollowUserList() != null
                && this.followVo.getFollowUserList() != null) {
            this.followVo.getFollowUserList().addAll(followVo.getFollowUserList());
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by position, not by user id, so the index must come from the current list. When the
     * list exists, the index must be valid; a null FollowVo or list does nothing.
     */
    public void removeItem(int position) {
        if (followVo != null && followVo.getFollowUserList() != null) {
            followVo.getFollowUserList().remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (followVo == null || followVo.getFollowUserList() == null) {
            return 0;
        }
        return followVo.getFollowUserList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_my_follow_fans_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final FollowUser followUser = followVo.getFollowUserList().get(position);
            ImageUtil.loadImageToSmall(context, followUser.getFollowUserImage(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(followUser.getFollowUserName());
            viewHolder.tvUserSign.setText(followUser.getFollowUserSignature());
            // A followed user gets the followed style with ivFollowIcon set to GONE, so it takes
            // no space. Any other flag shows the icon again, which matters because rows are
            // reused.
            if (followUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                viewHolder.ivFollowIcon.setVisibility(View.GONE);
                viewHolder.tvFollowText.setText("取消关注");
            } else {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                viewHolder.ivFollowIcon.setVisibility(View.VISIBLE);
                viewHolder.tvFollowText.setText("关注");
            }
            // The listener is set only when a callback exists at bind time. The captured position
            // stays correct because every data change above rebinds all rows.
            if (onItemClick != null) {
                viewHolder.llFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onItemFollowClick(followUser.getFollowUserId(), position);
                    }
                });
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserSign)
        TextView tvUserSign;
        @Bind(R.id.llFollowOutLayout)
        LinearLayout llFollowOutLayout;
        @Bind(R.id.llFollowLayout)
        LinearLayout llFollowLayout;
        @Bind(R.id.tvFollowText)
        TextView tvFollowText;
        @Bind(R.id.ivFollowIcon)
        ImageView ivFollowIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemFollowClick takes the user id first and the position second, the reverse of the
     * position-first order in the fans adapter's callback.
     */
    public interface OnItemClick {
        /**
         * 当前Item被点击
         */
        void onItemClick();

        /**
         * 关注按钮点击
         */
        void onItemFollowClick(int followUserId, int position);
    }
}
