/*
 * Lists followed users or fans, one row per UserFollow taken from a UserFollowtVo. The typeInfo
 * string given at construction decides on every bind whether the delete button shows: "field_FANS"
 * in any letter case hides it, and any other value shows it. addList appends pages, setList
 * replaces the content list, and getList exposes it. A row tap reports the user id. A delete tap
 * reports the id, the nickname and the row position.
 */
package com.garritia.youchi.adapter.recyclerview.my;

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

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.UserFollowtVo;
import com.garritia.youchi.vo.serverobj.UserFollow;

import java.util.List;

import org.apache.http.util.TextUtils;

/**
 * description: 我的-好友
 */
public class MyFansAdapter extends UltimateViewAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Its content list is the row source, and a null holder or null list gives zero rows.
     */
    private UserFollowtVo userFollowtVo;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed for the adapter's life, since there is no setter. It is compared on each bind, so it
     * must be non-null once rows are bound.
     */
    private String typeInfo;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for row actions. The delete callback also receives the nickname and the bound
     * position.
     */
    public interface OnItemClickListener{
        /**
         * 头像条目被点击
         * @param userId 用户id
         */
        void onItemClick(final long userId);

        /**
         * 删除按钮被点击
         */
        void OnItemDeleteClick(final long userId, String nickName, final int position);
    }

    /**
     * Returns the live content list, so changes through it appear after a notify.
     */
    public List<UserFollow> getList(){
        return userFollowtVo.getContent();
    }

    /**
     * Replaces the list inside the held holder, which must already exist, and then redraws all
     * rows.
     */
    public void setList(List<UserFollow> userFollowList){
        userFollowtVo.setContent(userFollowList);
        notifyDataSetChanged();
    }

    /**
     * Appends a page onto the current list, or adopts the passed holder when none is held. Either
     * way it refreshes, so 20 rows plus a page of 10 shows 30 rows.
     */
    public void addList(UserFollowtVo userFollowtVo){
        if(this.userFollowtVo==null){
            this.userFollowtVo = userFollowtVo;
        }else {
            this.userFollowtVo.getContent().addAll(userFollowtVo.getContent());
        }
        notifyDataSetChanged();
    }

    public MyFansAdapter(Context context, UserFollowtVo userFollowtVo,String typeInfo){
        this.context = context;
        this.userFollowtVo = userFollowtVo;
        this.inflater = LayoutInflater.from(context);
        this.typeInfo = typeInfo;
    }

    @Override
    public int getAdapterItemCount() {
        // A null holder or a null list gives 0 rows.
        return userFollowtVo==null || userFollowtVo.getContent()==null ? 0 : userFollowtVo.getContent().size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row shares header id 0, and no header is built.
        return 0;
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the list.
        View viewItem = inflater.inflate(R.layout.adapter_my_fans_item, null);
        ViewHolder viewHolder  = new ViewHolder(viewItem);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Fills only item holders built by onCreateViewHolder.
        if(viewHolder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) viewHolder;
            final UserFollow userFollow = userFollowtVo.getContent().get(position);

            ImageUtil.loadImageToSmall(context, userFollow.getUserImage(), vh.ivUserPhoto);
            vh.tvName.setText(userFollow.getUserName());
            // Only "1", compared ignoring case, selects the male icon. Null, empty or any other
            // value falls to the female icon.
            if(!TextUtils.isEmpty(userFollow.getUserSex()) && userFollow.getUserSex().equalsIgnoreCase("1")){
                    vh.ivSex.setImageResource(R.drawable.icon_sex_man);
            }else{
                    vh.ivSex.setImageResource(R.drawable.icon_sex_lady);
            }
            vh.tvUserLevel.setText(userFollow.getUserLevel());
            vh.tvSignature.setText(userFollow.getUserSignature());
            // Visibility is set in both branches, so a recycled row never keeps the state from its
            // previous bind.
            if(typeInfo.equalsIgnoreCase("field_FANS")){
                vh.ibDelete.setVisibility(View.GONE);
            }else{
                vh.ibDelete.setVisibility(View.VISIBLE);
            }
            // Handlers are attached only when a listener exists, and each captures this bind's
            // user and position.
            if (onItemClickListener != null) {
                vh.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(userFollow.getUserId());
                    }
                });

                vh.ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnItemDeleteClick(userFollow.getUserId(),userFollow.getUserName(), position);
                    }
                });
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Filled by ButterKnife.bind, so every id below must exist in adapter_my_fans_item.
     */
    static class ViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {

        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSex)
        ImageView ivSex;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvSignature)
        TextView tvSignature;
        @Bind(R.id.ibDelete)
        ImageButton ibDelete;

        /**
         * Fields are bound right after super, before any bind reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
