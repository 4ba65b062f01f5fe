/*
 * Shows one of three user lists held in a UserListVo (followed users, fans, or users of a share),
 * with a follow button on each row. The type string given to the constructor picks the list for
 * every operation: counting, binding, appending a page, updating follow state and removing.
 * onBindViewHolder hands off to one of three fill methods. These draw the same row layout from
 * different user classes and attach handlers that report clicks to the OnItemClick listener. The
 * caller answers a follow click and then calls setFollowState or removeItem with the id or index
 * it was given.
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
import com.garritia.youchi.vo.UserListVo;
import com.garritia.youchi.vo.model.FansUser;
import com.garritia.youchi.vo.model.FollowUser;
import com.garritia.youchi.vo.model.User;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class UserAdapter extends RecyclerView.Adapter {
    /**
     * Passed to the image loader for user photos.
     */
    private Context context;
    private UserListVo userListVo;
    private LayoutInflater inflater;
    /**
     * Holds "fragment_type_follow", "fragment_type_fans" or "fragment_type_share", compared
     * ignoring case. Any other value gives zero rows and makes every other method do nothing. It
     * must not be null, since every method calls equalsIgnoreCase on it.
     */
    private String dataType;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        /**
         * Called with the row user's id when the photo is tapped.
         */
        void onItemClick(int userId);

        /**
         * followType is 0 when the user is followed at the moment of the tap and 1 otherwise;
         * index is the row position at bind time.
         */
        void onItemFollowClick(int userId, int followType, int index);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the list chosen by dataType, typed as List<?> because the three lists hold different
     * classes. Returns null when no UserListVo is set or the type matches none.
     */
    public List<?> getList() {
        if (userListVo != null) {
            if (dataType.equalsIgnoreCase("fragment_type_follow")) {
                return userListVo.getFollowUserList();
            } else if (dataType.equalsIgnoreCase("fragment_type_fans")) {
                return userListVo.getFansUserList();
            } else if (dataType.equalsIgnoreCase("fragment_type_share")) {
                return userListVo.getUserList();
            }
        }
        return null;
    }

    /**
     * Appends the next page's entries of the current type to the held list and redraws. Both the
     * held list and the incoming list must be non-null, or nothing is added. For example, a held
     * follow list of 10 plus an incoming page of 10 gives 20 rows. Only the list for dataType is
     * taken from the incoming object; its other lists are ignored.
     */
    public void addVo(UserListVo userListVo) {
        if (userListVo != null) {
            if (dataType.equalsIgnoreCase("fragment_type_follow")) {
                if (this.userListVo.getFollowUserList() != null && userListVo.getFollowUserList() != null) {
                    this.userListVo.getFollowUserList().addAll(userListVo.getFollowUserList());
                    notifyDataSetChanged();
                }
            } else if (dataType.equalsIgnoreCase("fragment_type_fans")) {
                if (this.userListVo.getFansUserList() != null && userListVo.getFansUserList() != null) {
                    this.userListVo.getFansUserList().addAll(userListVo.getFansUserList());
                    notifyDataSetChanged();
                }
            } else if (dataType.equalsIgnoreCase("fragment_type_share")) {
                if (this.userListVo.getUserList() != null && userListVo.getUserList() != null) {
                    this.userListVo.getUserList().addAll(userListVo.getUserList());
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sets the follow flag on every entry of the current list whose id equals userId, redrawing
     * after each match. The id compared is getFollowUserId for follows, getFansId for fans and
     * getId for shares, the same ids the click handlers report. The list is walked without a null
     * check, so it must exist whenever a UserListVo is set.
     */
    public void setFollowState(int userId, int followState) {
        if (userListVo != null) {
            if (dataType.equalsIgnoreCase("fragment_type_follow")) {
                for (FollowUser followUser : userListVo.getFollowUserList()) {
                    if (followUser.getFollowUserId() == userId) {
                        followUser.setIsFollow(followState);
                        notifyDataSetChanged();
                    }
                }
            } else if (dataType.equalsIgnoreCase("fragment_type_fans")) {
                for (FansUser fansUser : userListVo.getFansUserList()) {
                    if (fansUser.getFansId() == userId) {
                        fansUser.setIsFollow(followState);
                        notifyDataSetChanged();
                    }
                }
            } else if (dataType.equalsIgnoreCase("fragment_type_share")) {
                for (User user : userListVo.getUserList()) {
                    if (user.getId() == userId) {
                        user.setIsFollow(followState);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Removes by position, since index is an int and List.remove(int) is chosen. It does not
     * notify the RecyclerView, so the caller must redraw afterwards. An index outside the list
     * throws IndexOutOfBoundsException.
     */
    public void removeItem(int index) {
        if (userListVo != null) {
            if (dataType.equalsIgnoreCase("fragment_type_follow")) {
                if (userListVo.getFollowUserList() != null) {
                    userListVo.getFollowUserList().remove(index);
                }
            } else if (dataType.equalsIgnoreCase("fragment_type_fans")) {
                if (userListVo.getFansUserList() != null) {
                    userListVo.getFansUserList().remove(index);
                }
            } else if (dataType.equalsIgnoreCase("fragment_type_share")) {
                if (userListVo.getUserList() != null) {
                    userListVo.getUserList().remove(index);
                }
            }
        }
    }

    /**
     * type is stored as dataType and fixes which list this adapter shows, since nothing changes it
     * later. A null UserListVo gives an empty list.
     */
    public UserAdapter(Context context, UserListVo userListVo, String type) {
        this.context = context;
        this.userListVo = userListVo;
        inflater = LayoutInflater.from(context);
        dataType = type;
    }

    @Override
    public int getItemCount() {
        // Each type counts only its own list; a null UserListVo, a null list or an empty list
        // gives zero.
        if (dataType.equalsIgnoreCase("fragment_type_follow")) {
            return userListVo != null && userListVo.getFollowUserList() != null && !userListVo.getFollowUserList().isEmpty() ? userListVo.getFollowUserList().size() : 0;
        } else if (dataType.equalsIgnoreCase("fragment_type_fans")) {
            return userListVo != null && userListVo.getFansUserList() != null && !userListVo.getFansUserList().isEmpty() ? userListVo.getFansUserList().size() : 0;
        } else if (dataType.equalsIgnoreCase("fragment_type_share")) {
            return userListVo != null && userListVo.getUserList() != null && !userListVo.getUserList().isEmpty() ? userListVo.getUserList().size() : 0;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three types share one row layout, inflated without a parent.
        View view = inflater.inflate(R.layout.adapter_my_follow_fans_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The position indexes the list chosen by dataType, the same list that getItemCount
            // measured.
            if (dataType.equalsIgnoreCase("fragment_type_follow")) {
                setFollowUserData(position, viewHolder);
            } else if (dataType.equalsIgnoreCase("fragment_type_fans")) {
                setFansUserData(position, viewHolder);
            } else if (dataType.equalsIgnoreCase("fragment_type_share")) {
                setShareUserData(position, viewHolder);
            }

        }
    }

    /**
     * Fills a row from a FollowUser: photo, name, signature and the follow button style. It then
     * wires the photo and the follow button to the listener.
     */
    private void setFollowUserData(final int position, ViewHolder viewHolder) {
        final FollowUser followUser = userListVo.getFollowUserList().get(position);
        ImageUtil.loadImageToSmall(context, followUser.getFollowUserImage(), viewHolder.ivUserPhoto);
        viewHolder.tvUserName.setText(followUser.getFollowUserName());
        viewHolder.tvUserSign.setText(followUser.getFollowUserSignature());
        // FOLLOW_TYPE_FOLLOW means already followed: the button gets the followed background,
        // hides the icon and reads "取消关注" (unfollow). Any other value shows the unfollowed
        // background, the icon and "关注" (follow). Both branches set all three views, so a recycled
        // row does not keep the previous user's style.
        if (followUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) { //已关注
            viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
            viewHolder.ivFollowIcon.setVisibility(View.GONE);
            viewHolder.tvFollowText.setText("取消关注");
        } else { //未关注
            viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
            viewHolder.ivFollowIcon.setVisibility(View.VISIBLE);
            viewHolder.tvFollowText.setText("关注");
        }

        // Handlers are attached only when a listener is already set at bind time.
        if (onItemClick != null) {
            viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onItemClick(followUser.getFollowUserId());
                }
            });

            viewHolder.llFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read when tapped, from the same FollowUser object that
                    // setFollowState changes. A followed user sends 0 and anything else sends 1.
                    if (followUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) { //已关注
                        onItemClick.onItemFollowClick(followUser.getFollowUserId(), 0, position);
                    } else { //未关注
                        onItemClick.onItemFollowClick(followUser.getFollowUserId(), 1, position);
                    }
                }
            });
        }
    }

    /**
     * Works like setFollowUserData for a FansUser, whose id is getFansId.
     */
    private void setFansUserData(final int position, ViewHolder viewHolder) {
        final FansUser fansUser = userListVo.getFansUserList().get(position);
        ImageUtil.loadImageToSmall(context, fansUser.getFansUserImage(), viewHolder.ivUserPhoto);
        viewHolder.tvUserName.setText(fansUser.getFansUserName());
        viewHolder.tvUserSign.setText(fansUser.getFansUserSignature());
        if (fansUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) { //已关注
            viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
            viewHolder.ivFollowIcon.setVisibility(View.GONE);
            viewHolder.tvFollowText.setText("取消关注");
        } else { //未关注
            viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
            viewHolder.ivFollowIcon.setVisibility(View.VISIBLE);
            viewHolder.tvFollowText.setText("关注");
        }

        if (onItemClick != null) {
            viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onItemClick(fansUser.getFansId());
                }
            });

            viewHolder.llFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as for follows: 0 when followed, 1 otherwise, sent with the fan's
                    // id.
                    if (fansUser.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) { //已关注
                        onItemClick.onItemFollowClick(fansUser.getFansId(), 0, position);
                    } else { //未关注
                        onItemClick.onItemFollowClick(fansUser.getFansId(), 1, position);
                    }
                }
            });
        }
    }

    /**
     * Works like setFollowUserData for a plain User, using getId, getImagePath, getNickName and
     * getSignature.
     */
    private void setShareUserData(final int position, ViewHolder viewHolder) {
        final User user = userListVo.getUserList().get(position);
        ImageUtil.loadImageToSmall(context, user.getImagePath(), viewHolder.ivUserPhoto);
        viewHolder.tvUserName.setText(user.getNickName());
        viewHolder.tvUserSign.setText(user.getSignature());
        if (user.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) { //已关注
            viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_followed);
            viewHolder.ivFollowIcon.setVisibility(View.GONE);
            viewHolder.tvFollowText.setText("取消关注");
        } else { //未关注
            viewHolder.llFollowLayout.setBackgroundResource(R.drawable.view_userfollow_unfollow);
            viewHolder.ivFollowIcon.setVisibility(View.VISIBLE);
            viewHolder.tvFollowText.setText("关注");
        }

        if (onItemClick != null) {
            viewHolder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onItemClick(user.getId());
                }
            });

            viewHolder.llFollowOutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 0 when the user is followed, 1 otherwise; position is the bind-time index
                    // that removeItem takes.
                    if (user.getIsFollow() == VoParamConstant.FOLLOW_TYPE_FOLLOW) { //已关注
                        onItemClick.onItemFollowClick(user.getId(), 0, position);
                    } else { //未关注
                        onItemClick.onItemFollowClick(user.getId(), 1, position);
                    }
                }
            });
        }
    }

    /**
     * Holds the seven row views, bound by ButterKnife in the constructor. llFollowOutLayout takes
     * the follow taps, while llFollowLayout, tvFollowText and ivFollowIcon only show the state.
     */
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

}
