/*
 * Shows one small user photo for each entry in a list of recipe likes, serving as the horizontal
 * inner list of the detail info row. The list is given only in the constructor and read by
 * getItemCount and onBindViewHolder; with no setter, a new list needs a new adapter.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.RecipeLike;

import java.util.List;

/**
 * Find -> Foodie Home -> Details
 */
public class FindFoodieHomeDetailsUserAdapter extends RecyclerView.Adapter<FindFoodieHomeDetailsUserAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageview_owner_userpic)
        ImageView ivUserPhoto;

        /**
         * ButterKnife fills ivUserPhoto from the item layout before any bind reads it.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private List<RecipeLike> recipeLikeList;

    public FindFoodieHomeDetailsUserAdapter(Context context, List<RecipeLike> recipeLikeList) {
        this.context = context;
        this.recipeLikeList = recipeLikeList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an index.
        return recipeLikeList != null ? recipeLikeList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.adapter_foodiehome_details_user_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position stays within 0 to size - 1 because getItemCount uses the same list.
        RecipeLike recipeLike = recipeLikeList.get(position);
        ImageUtil.loadImageToSmall(context, recipeLike.getUserImage(), viewHolder.ivUserPhoto);
    }
}
