/*
 * Shows the users in a FansVo as rows with photo, name, signature and a follow button whose look
 * depends on each user's follow flag. The FansVo is shared state: addVo appends to its list and
 * setFollowState edits one user in place, and each then calls notifyDataSetChanged. A tap on the
 * follow area reports the row position, a follow status and the fan's id to OnItemClick. The
 * adapter changes no flag itself; a row changes only after setFollowState is called.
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
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.FansVo;
import com.garritia.youchi.vo.model.FansUser;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 我的粉丝适配器
 */
@Deprecated
public class MyFansAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private FansVo fansVo;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MyFansAdapter(Context context, FansVo fansVo) {
        this.fansVo = fansVo;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<FansUser> getList() {
        return fansVo != null ? fansVo.getFansUserList() : null;
    }

    /**
     * Appends the new page to the held list. The held FansVo must be non-null, and a null argument
     * or null inner list is ignored.
     */
    public void addVo(FansVo fansVo) {
        if (fansVo != null && fansVo.getFansUserList() != null) {
            this.fansVo.getFansUserList().addAll(fansVo.getFansUserList());
            notifyDataSetChanged();
        }
    }

    /**
     * Requires a non-null FansVo with a list and a valid position. After the rebind, the row's
     * button text and the status its next tap sends both follow the new flag.
     */
    public void setFollowState(int position, int followStatus) {
        FansUser fansUser = fansVo.getFansUserList().get(position);
        fansUser.setIsFollow(followStatus);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (fansVo == null || fansVo.getFansUserList() == null) {
            return 0;
        }
        return fansVo.getFansUserList().size();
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
            final FansUser fansUser = fansVo.getFansUserList().get(position);
            // Any exception from loading the photo is swallowed, so the name, signature and follow
            // button are still bound.
            try {
                ImageUtil.loadImageToSmall(context, fansUser.getFansUserImage(), viewHolder.ivUserPhoto);
            } catch (Exception e) {

            }
            viewHolder.tvUserName.setText(fansUser.getFansUserName());
            viewHolder.tvUserSign.setText(fansUser.getFansUserSignature());
            // Only the follow constant gets the followed style; any other flag shows the
            // unfollowed one.
            if (fansUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
                viewHolder.tvFollowText.setText("取消关注");
            } else {
                viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
                viewHolder.tvFollowText.setText("关注");
            }
            if (onItemClick != null) {
                viewHolder.llFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 is sent for a followed fan and 1 for an unfollowed one. A flag
                        // matching neither constant sends nothing. The flag is read at tap time
                        // from the captured FansUser.
                        if (fansUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) {
                            onItemClick.onItemFollowClick(position, 0, fansUser.getFansId());
                        } else if (fansUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_UNFOLLOW) {
                            onItemClick.onItemFollowClick(position, 1, fansUser.getFansId());
                        }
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


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * userId receives the value of getFansId for the tapped row.
     */
    public interface OnItemClick {
        void onItemFollowClick(int position, int followStatus, int userId);
    }
}
