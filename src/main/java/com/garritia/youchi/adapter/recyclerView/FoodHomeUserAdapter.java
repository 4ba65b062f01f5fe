/*
 * Shows recommended users in a RecyclerView, each row with avatar, nickname, gender icon and a
 * follow button. A follow tap changes the user's isFollow flag before the server replies ("1"
 * means followed, any other value means not followed). It then repaints the button, disables it
 * and posts to "appUser/followAction". On success the button is enabled again. On failure a toast
 * is shown, the button is enabled and the flag is flipped back. An avatar tap opens
 * UserSimpleInfoActivity, and the list is held by reference, so the click handlers and callers of
 * getList work on the same objects.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.userinfo.UserSimpleInfoActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.AppUser;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.HttpConstants;

public class FoodHomeUserAdapter extends RecyclerView.Adapter<FoodHomeUserAdapter.ViewHolder> {

    /**
     * The click handlers write isFollow into these elements directly, so anyone holding this list
     * sees toggled states; getItemCount needs it to be non-null.
     */
    private List<AppUser> recommendUserList;
    private Context context;
    private LayoutInflater inflater;

    public FoodHomeUserAdapter(Context context, List<AppUser> recommendUserList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.recommendUserList = recommendUserList;
    }

    /**
     * Swaps in the caller's list without copying and redraws every row.
     */
    public void setList(List<AppUser> recommendUserList) {
        this.recommendUserList = recommendUserList;
        notifyDataSetChanged();
    }

    public List<AppUser> getList() {
        return recommendUserList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params declared on the XML root are not
        // applied to the row.
        View rootView = inflater.inflate(R.layout.adapter_foodiehome_user_item, null);
        ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    /**
     * Text and background both come from isFollow: "1" gives "已关注" with is_follow_color_by_circle,
     * and anything else, including null, gives "关注" with un_follow_color_by_circle. Bind, toggle
     * and rollback all call this so the button matches the model.
     */
    private void setFollowState(ViewHolder holder, int position) {
        holder.textviewFollow.setText("1".equals(recommendUserList.get(position).getIsFollow()) ? "已关注" : "关注");
        holder.textviewFollow.setBackgroundColor(context.getResources().getColor("1".equals(recommendUserList.get(position).getIsFollow()) ? R.color.is_follow_color_by_circle : R.color.un_follow_color_by_circle));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageUtil.loadImageToSmall(context, recommendUserList.get(position).getImagePath(), holder.imageviewUserpic);
        holder.tvName.setText(recommendUserList.get(position).getNickName());
        setFollowState(holder, position);
        // Sex "1" shows the male icon; any other value, including null, shows the lady icon.
        holder.imageviewUserGender.setImageResource("1".equals(recommendUserList.get(position).getSex()) ? R.drawable.icon_sex_man : R.drawable.icon_sex_lady);
        // The handlers use the position captured when this row was bound.
        holder.textviewFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                // Flips the flag before the request. Example: isFollow "0" becomes "1", actionType
                // 1 is sent, and the button reads "已关注" at once. Unfollow sends ACTION_TYPE_CANCEL
                // and sets "0".
                if ("1".equals(recommendUserList.get(position).getIsFollow())) {
                    params.put("actionType", HttpConstants.ACTION_TYPE_CANCEL);
                    recommendUserList.get(position).setIsFollow("0");
                } else {
                    params.put("actionType", 1);
                    recommendUserList.get(position).setIsFollow("1");
                }
                setFollowState(holder, position);

                // Stays unclickable until either listener runs, so another tap cannot send a
                // second request for the same row meanwhile.
                holder.textviewFollow.setClickable(false);
                // Needs a logged-in user in UserInfoCache for the token; followUserId is the
                // tapped row's user id.
                params.put("token", UserInfoCache.getLoginUser(context).getToken());
                params.put("followUserId", recommendUserList.get(position).getId());
                HttpEngine.getInstance(context).request(context, "appUser/followAction",
                        Object.class,
                        params,
                        new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                holder.textviewFollow.setClickable(true);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(context, error);
                                holder.textviewFollow.setClickable(true);
                                // Inverts whatever the click set. A follow that failed goes from
                                // "1" back to "0", and the button returns to "关注".
                                if ("1".equals(recommendUserList.get(position).getIsFollow())) {
                                    recommendUserList.get(position).setIsFollow("0");
                                } else {
                                    recommendUserList.get(position).setIsFollow("1");
                                }
                                setFollowState(holder, position);
                            }
                        });

            }
        });

        holder.imageviewUserpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the viewer's token and the tapped user's id under the extras
                // "type_my_token" and "type_user_id".
                Intent intent = new Intent(context, UserSimpleInfoActivity.class);
                intent.putExtra("type_my_token", UserInfoCache.getLoginUser(context).getToken());
                intent.putExtra("type_user_id", recommendUserList.get(position).getId());
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return recommendUserList.size();
    }

    /**
     * Holds the four row views, which ButterKnife binds from the ids in the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_follow)
        TextView textviewFollow;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.imageview_user_gender)
        ImageView imageviewUserGender;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
