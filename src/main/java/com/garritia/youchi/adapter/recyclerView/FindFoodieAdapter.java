/*
 * Lists AppUser entries as rows with photo, nickname, level, signature, a sex icon, and either a
 * follow button or a followed label. setList and setAppUserList both replace the list that came
 * from the constructor, and addAppUserListList appends a later page; each of these redraws every
 * row. Binding picks the icon and which follow view is visible from the user's string fields. It
 * also wires two taps to the OnItemClickListener: the whole row, and the follow button, which also
 * hands over the row's ViewHolder.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.AppUser;

import java.util.List;

public class FindFoodieAdapter extends UltimateViewAdapter {

    /**
     * The class and its follow views are public, so code outside the adapter can reach the follow
     * button and label of the holder passed to OnFollowerItemClick.
     */
    public static class ViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {

        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivUserPhoto)
        ImageView ivUserPhoto;
        @Bind(R.id.ivSex)
        ImageView ivSex;
        @Bind(R.id.ivUserName)
        TextView ivUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvSignature)
        TextView tvSignature;
        @Bind(R.id.ibFollower)
        public ImageButton ibFollower;
        @Bind(R.id.tvFollower)
        public TextView tvFollower;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private List<AppUser> appUserList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AppUser appUser, int position);
        /**
         * Gets the holder as well as the user, so the listener can switch that row's follow button
         * and label directly.
         */
        void OnFollowerItemClick(AppUser appUser, ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener _onItemClickListener) {
        this.onItemClickListener = _onItemClickListener;
    }

    public void setAppUserList(List<AppUser> _appUserList) {
        this.appUserList = _appUserList;
        notifyDataSetChanged();
    }

    /**
     * If no list is held yet, the given one is adopted as is. Otherwise its users are appended in
     * place, so 20 loaded users plus a page of 10 gives 30 rows.
     */
    public void addAppUserListList(List<AppUser> _appUserList) {
        if (appUserList == null) {
            appUserList = _appUserList;
        } else {
            appUserList.addAll(_appUserList);
        }
        notifyDataSetChanged();
    }


    public List<AppUser> getList() {
        return appUserList;
    }

    /**
     * Has the same effect as setAppUserList.
     */
    public void setList(List<AppUser> appUserList) {
        this.appUserList = appUserList;
        notifyDataSetChanged();
    }


    public FindFoodieAdapter(Context context, List<AppUser> _appUserList) {
        this.context = context;
        this.appUserList = _appUserList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list shows no rows.
        return appUserList == null ? 0 : appUserList.size();
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // One row layout serves every position.
        View view= inflater.inflate(R.layout.adapter_findfoodie_item, null);
        UltimateViewAdapter.UltimateRecyclerviewViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            // The position indexes the same list that getAdapterItemCount counts.
            final AppUser appUser = appUserList.get(position);
            final ViewHolder viewHolder = (ViewHolder)holder;
            ImageUtil.loadImageToSmall(context, appUser.getImagePath(), viewHolder.ivUserPhoto);
            viewHolder.ivUserName.setText(appUser.getNickName());
            viewHolder.tvUserLevel.setText(appUser.getLevelName());
            // A sex value of "0" gets the lady icon and any other value gets the man icon. Both
            // branches set an image, so a reused row never keeps the previous user's icon.
            if (appUser.getSex().equalsIgnoreCase("0")) {
                viewHolder.ivSex.setImageResource(R.drawable.icon_sex_lady);
            } else {
                viewHolder.ivSex.setImageResource(R.drawable.icon_sex_man);
            }

            // After the signature comes the follow state. An isFollow value of "0" shows the
            // follow button and hides the followed label, and any other value does the reverse.
            // Setting both views in each branch keeps a recycled row from showing another user's
            // state.
            viewHolder.tvSignature.setText(appUser.getSignature());
            //关注信息
            if (appUser.getIsFollow().equalsIgnoreCase("0")) {
                //未关注
                viewHolder.ibFollower.setVisibility(View.VISIBLE);
                viewHolder.tvFollower.setVisibility(View.GONE);
            } else {
                //已关注
                viewHolder.ibFollower.setVisibility(View.GONE);
                viewHolder.tvFollower.setVisibility(View.VISIBLE);
            }

            // Both handlers are attached only when a listener is set, and each reports the
            // position captured at this bind.
            if (onItemClickListener != null) {
                viewHolder.ibFollower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.OnFollowerItemClick(appUser, viewHolder, position);
                    }
                });

                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(appUser, position);
                    }
                });
            }
        }
    }

    /**
     * Every position gets header id 0; no header holder is created, and nothing is bound for
     * headers.
     */
    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
