/*
 * Lists users found by a search in a ListView, one row per AppUser with picture, nickname, level
 * and fan and follower counts. Rows are read from the user page inside a RecipevoAndUserVo, and
 * setAppUserVo swaps that object out and refreshes. getView reuses rows through a ViewHolder kept
 * as the view's tag. Taps report the user and position to an optional OnItemClickListener.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.RecipevoAndUserVo;
import com.garritia.youchi.vo.serverobj.AppUser;

public class SearchFoodieAdapter extends BaseAdapter {
    private Context context;

    private RecipevoAndUserVo recipevoAndUserVo;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    public SearchFoodieAdapter(Context context, RecipevoAndUserVo recipevoAndUserVo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.recipevoAndUserVo = recipevoAndUserVo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole data set; passing null, or an object with no user page or content, gives
     * a count of 0.
     */
    public void setAppUserVo(RecipevoAndUserVo recipevoAndUserVo) {
        this.recipevoAndUserVo = recipevoAndUserVo;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Each step of the chain is null-checked, so a missing object, page or content list shows
        // an empty list instead of throwing.
        return recipevoAndUserVo != null
                && recipevoAndUserVo.getAppUserPage() != null
                && recipevoAndUserVo.getAppUserPage().getContent() != null  ? recipevoAndUserVo.getAppUserPage().getContent().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Not null-guarded. The ListView only asks for positions below getCount(), which is 0 when
        // anything in the chain is missing.
        return recipevoAndUserVo.getAppUserPage().getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already holds its ViewHolder as its tag, so the layout is not inflated or
        // bound again.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_search_foodie_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final AppUser appUser = recipevoAndUserVo.getAppUserPage().getContent().get(position);
        // Any exception while loading the picture is dropped, so the row still shows its text
        // fields.
        try {
            ImageUtil.loadImageToSmall(context, appUser.getImagePath(), viewHolder.ivUser);
        } catch (Exception ex){}

        viewHolder.tvUserName.setText(appUser.getNickName());
        viewHolder.tvUserLevel.setText(appUser.getLevelName());
        // Counts are turned into strings first, because TextView.setText(int) would treat the
        // number as a string resource id.
        viewHolder.tvFansCount.setText(String.valueOf(appUser.getFansCount()));
        viewHolder.tvFollowerCount.setText(String.valueOf(appUser.getFollowerCount()));

        // The handler is attached only if a listener was set before this row was bound. It
        // captures this row's user and position.
        if (onItemClickListener != null) {
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onitemClick(appUser, position);
                }
            });
        }
        return convertView;
    }

    /**
     * A plain holder object stored in the row's tag, unlike the RecyclerView holders, because
     * BaseAdapter has no holder type of its own.
     */
    static class ViewHolder {
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivUser)
        SelectableRoundedImageView ivUser;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvFansCount)
        TextView tvFansCount;
        @Bind(R.id.tvFollowerCount)
        TextView tvFollowerCount;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onitemClick(AppUser user, int position);
    }
}
