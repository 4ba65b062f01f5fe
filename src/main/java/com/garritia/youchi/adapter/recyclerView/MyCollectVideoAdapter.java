/*
 * Feeds a RecyclerView with the videos of a VideoList, drawing each as a row with picture, title,
 * description, play time and a favorite button. The held VideoList is shared state: addVo appends
 * to its list, setVo replaces it, and deleteItem and changeFollowState edit it in place. Each of
 * these calls notifyDataSetChanged, so every visible row is rebound from the current data. Row
 * taps and favorite taps go to an OnItemClick callback as video ids and positions, and the adapter
 * changes no data by itself.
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
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.model.Video;
import com.garritia.youchi.vo.model.VideoList;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 我的收藏 视频列表
 */
public class MyCollectVideoAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null, or hold a null list; getItemCount then reports 0 rows.
     */
    private VideoList videoList;

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MyCollectVideoAdapter(Context context, VideoList videoList) {
        this.context = context;
        this.videoList = videoList;
        inflater = LayoutInflater.from(context);
    }

    public List<Video> getList() {
        return videoList != null ? videoList.getVideoList() : null;
    }

    /**
     * Appends the new page to the list already held, so 10 shown plus 10 new gives 20 rows. The
     * held VideoList and its list must be non-null. A null argument or null inner list is ignored
     * with no refresh.
     */
    public void addVo(VideoList videoList) {
        if (videoList != null && videoList.getVideoList() != null) {
            this.videoList.getVideoList().addAll(videoList.getVideoList());
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole data set. Null is accepted and shows no rows.
     */
    public void setVo(VideoList videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    /**
     * Matches by video id, not position, and removes only the first match: ids [5, 7, 5] with
     * videoId 5 leave [7, 5]. If nothing matches, nothing is removed and no refresh happens.
     */
    public void deleteItem(int videoId) {
        if (videoList == null || videoList.getVideoList() == null ||
                videoList.getVideoList().isEmpty()) {
            return;
        }

        for (int i = 0; i < videoList.getVideoList().size(); i++) {
            Video video = videoList.getVideoList().get(i);
            if (video.getId() == videoId) {
                videoList.getVideoList().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Writes followState into the favorite flag of the video at position, which sets the button's
     * look and the value its next tap sends. A null or empty list is skipped, but otherwise
     * position must be a valid index.
     */
    public void changeFollowState(int position, int followState) {
        if (videoList == null || videoList.getVideoList() == null ||
                videoList.getVideoList().isEmpty()) {
            return;
        }
        Video video = videoList.getVideoList().get(position);
        video.setIsFavorite(followState);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (videoList == null || videoList.getVideoList() == null) {
            return 0;
        }
        return videoList.getVideoList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_video_details_hot_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            final Video video = videoList.getVideoList().get(position);

            ImageUtil.loadImageToMedium(context, video.getImagePath(), viewHolder.ivVideoPicture);

            viewHolder.tvTitle.setText(video.getTitle());
            viewHolder.tvDescription.setText(video.getDescription());
            viewHolder.tvPlayTime.setText("时长 " + video.getPlayTime());
            // Only the exact unfavorite constant gets the unfavorited style; any other value
            // counts as favorited.
            if (video.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                viewHolder.ibFavorite.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                viewHolder.tvFollowTitle.setText("收藏");

            } else {
                viewHolder.ibFavorite.setBackgroundResource(R.drawable.view_userfollow_followed);
                viewHolder.tvFollowTitle.setText("取消收藏");
            }

            // Listeners are attached only when a callback is set at bind time, so setOnItemClick
            // must come before binding or be followed by a refresh.
            if (onItemClick != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.clickItem(video.getId());
                    }
                });
                viewHolder.ibFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read at tap time from the captured Video, so a change made
                        // through changeFollowState is seen. The callback gets 1 when the video is
                        // unfavorited and 0 otherwise.
                        if (video.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE) {
                            onItemClick.clickFollow(position, video.getId(), 1);
                        } else {
                            onItemClick.clickFollow(position, video.getId(), 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * The fields are package-private so the binder class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivVideoPicture)
        ImageView ivVideoPicture;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDescription)
        TextView tvDescription;
        @Bind(R.id.tvPlayTime)
        TextView tvPlayTime;
        @Bind(R.id.tvFollowTitle)
        TextView tvFollowTitle;
        @Bind(R.id.ibFavorite)
        LinearLayout ibFavorite;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClick {

        void clickItem(int videoId);

        void clickFollow(int position, int videoId, int followState);
    }
}
