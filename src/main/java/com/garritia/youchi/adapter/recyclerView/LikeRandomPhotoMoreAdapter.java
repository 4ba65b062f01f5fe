/*
 * Shows a paged list of users who liked a random photo, one row per RandomPhotoUserLike with
 * avatar, name and date. The adapter keeps the VO passed to its constructor and reads that VO's
 * user list on every count and bind. addVo grows that same list in place and then asks the
 * RecyclerView to redraw. Row taps go to the OnItemClick callback, which has to be set before rows
 * are bound to take effect on them.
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
import com.garritia.youchi.vo.RandomLikeUserVo;
import com.garritia.youchi.vo.model.RandomPhotoUserLike;

import java.util.List;

public class LikeRandomPhotoMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Source of all rows; it may be null, in which case the list shows nothing.
     */
    private RandomLikeUserVo randomLikeUserVo;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;

    public static interface OnItemClick {
        public void onItemClick(int position, int userId);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public LikeRandomPhotoMoreAdapter(Context context, RandomLikeUserVo randomLikeUserVo) {
        this.randomLikeUserVo = randomLikeUserVo;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Returns whatever list the held VO gives, or null when no VO is held.
     */
    public List<RandomPhotoUserLike> getList() {
        if (randomLikeUserVo != null) {
            return randomLikeUserVo.getUserLikeList();
        }
        return null;
    }

    /**
     * Appends the incoming page to the held list and redraws all rows. An incoming VO or list that
     * is null is ignored, while the held VO and its list are expected to exist already.
     */
    public void addVo(RandomLikeUserVo randomLikeUserVo) {
        if (randomLikeUserVo != null && randomLikeUserVo.getUserLikeList() != null) {
            this.randomLikeUserVo.getUserLikeList().addAll(randomLikeUserVo.getUserLikeList());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (randomLikeUserVo != null && randomLikeUserVo.getUserLikeList() != null) {
            return randomLikeUserVo.getUserLikeList().size();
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
            ViewHolder viewHolder = (ViewHolder) holder;
            // The position is in range because getItemCount reports the size of this same list.
            final RandomPhotoUserLike randomPhotoUserLike = randomLikeUserVo.getUserLikeList().get(position);
            ImageUtil.loadImageToSmall(context, randomPhotoUserLike.getUserImagePath(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(randomPhotoUserLike.getUserName());
            viewHolder.tvCreatedDate.setText(DateUtil.formatterDateYYMMDD(randomPhotoUserLike.getCreatedDate()));
            // With no callback set the row gets no listener, so a callback set later reaches only
            // rows bound after it.
            if(onItemClick!=null){
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time; addVo's full redraw rebinds
                        // rows and refreshes it.
                        onItemClick.onItemClick(position,randomPhotoUserLike.getUserId());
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
