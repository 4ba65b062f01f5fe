/*
 * Binds one small picture per YouchiLike, loaded from that entry's user image path; the caller's
 * list is kept by reference and read at each bind, and rows have no click handling.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.YouchiLike;

import java.util.List;

/**
 * Row of the pictures of the users who liked a foodie-home post.
 */
public class UserClickLikeAdapter extends RecyclerView.Adapter<UserClickLikeAdapter.ViewHolder> {
    private Context context;
    private List<YouchiLike> youchiLikeList;

    public UserClickLikeAdapter(Context context, List<YouchiLike> youchiLikeList) {
        this.context = context;
        this.youchiLikeList = youchiLikeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row and parent only supplies layout
        // params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_user_click_like_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the stored list directly, so the list must not shrink without notifying
        // the adapter.
        ImageUtil.loadImageToSmall(context, youchiLikeList.get(position).getUserImagePath(), holder.ivUserPhoto);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return youchiLikeList == null ? 0 : youchiLikeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserPhoto;

        ViewHolder(View view) {
            super(view);
            ivUserPhoto = (ImageView) view.findViewById(R.id.ivUserPhoto);
        }
    }
}
