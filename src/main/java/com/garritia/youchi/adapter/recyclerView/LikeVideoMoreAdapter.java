/*
 * Lists users who liked a video, one row per LikeUser showing avatar, name and creation date. It
 * shares the adapter_likemore row layout with the random-photo likes list. It holds the VO given
 * at construction and reads that VO's user list on every count and bind. addVo appends a later
 * page to that list in place and redraws, and a row tap reports its position and user id through
 * OnItemClick.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.garritia.youchi.vo.LikeUserVo;
import com.garritia.youchi.vo.model.LikeUser;

import java.util.List;

public class LikeVideoMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * A null VO or a null list both count as zero rows.
     */
    private LikeUserVo likeUserVo;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;

    public static interface OnItemClick {
        public void onItemClick(int position, int userId);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public LikeVideoMoreAdapter(Context context, LikeUserVo likeUserVo) {
        this.likeUserVo = likeUserVo;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<LikeUser> getList() {
        if (likeUserVo != null) {
            return likeUserVo.getUserLikeList();
        }
        return null;
    }

    /**
     * Only the incoming page is null-checked; the held VO and list must already exist, as the new
     * entries are added to them directly. notifyDataSetChanged rebinds the rows, refreshing the
     * positions captured by click listeners.
     */
    public void addVo(LikeUserVo likeUserVo){
        if (likeUserVo != null && likeUserVo.getUserLikeList() != null) {
            this.likeUserVo.getUserLikeList().addAll(likeUserVo.getUserLikeList());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (likeUserVo != null && likeUserVo.getUserLikeList() != null) {
            return likeUserVo.getUserLikeList().size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_likemore, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Indexes the same list whose size getItemCount returned.
            final LikeUser likeUser = likeUserVo.getUserLikeList().get(position);
            ImageUtil.loadImageToSmall(context, likeUser.getUserImage(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(likeUser.getUserName());
            viewHolder.tvCreatedDate.setText(DateUtil.formatterDateYYMMDD(likeUser.getCreatedDate()));
            // The listener is attached only if a callback was set before this bind.
            if(onItemClick!=null){
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured when the row was bound.
                        onItemClick.onItemClick(position,likeUser.getUserId());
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
        @Bind(R.id.tvCreatedDate)
        TextView tvCreatedDate;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
