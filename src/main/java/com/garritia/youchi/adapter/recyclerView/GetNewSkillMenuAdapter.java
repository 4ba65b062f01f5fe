/*
 * Shows the user's favorited skills as rows of thumbnail and title, each with a delete button
 * whose visibility is switched for the whole list at once. The held SkillFavoriteListVo is the one
 * data source: getItemCount and getAdapterItemCount both read its content size, and
 * onBindViewHolder takes the Skill inside the SkillFavorite at each position. Deletion is not done
 * here; the delete button hands the list, skill and position to the registered
 * OnItemClickListener, which must be set before rows are bound. goWebView opens a skill's page in
 * AntCommonWebActivity with share extras.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.AntCommonWebActivity;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.vo.SkillFavoriteListVo;
import com.garritia.youchi.vo.serverobj.Skill;
import com.garritia.youchi.vo.serverobj.SkillFavorite;

import java.util.List;

public class GetNewSkillMenuAdapter extends UltimateViewAdapter {

    private SkillFavoriteListVo skillFavoriteListVo;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Applied to every row on bind; setDeleteBtnVisibility changes it and rebinds all rows so the
     * buttons appear or vanish together.
     */
    private boolean isShowDeleteBtn = false;
    /**
     * Read at bind time, so a listener set after rows are bound only reaches them on their next
     * rebind.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 侧滑菜单->收藏列表点击
     */
    public static interface OnItemClickListener {
        public void onItemGoClick(Skill skill, int position);

        /**
         * Receives the whole list object as well, so the receiver can remove the entry and push
         * the result back through setList or setSkillFavoriteListVo.
         */
        public void OnItemDeleteClick(SkillFavoriteListVo list, Skill skill, int position);
    }

    public GetNewSkillMenuAdapter(Context context, SkillFavoriteListVo skillFavoriteListVo) {
        this.context = context;
        this.skillFavoriteListVo = skillFavoriteListVo;
        inflater = LayoutInflater.from(context);
    }

    public void setSkillFavoriteListVo(SkillFavoriteListVo skillFavoriteListVo) {
        this.skillFavoriteListVo = skillFavoriteListVo;
        notifyDataSetChanged();
    }

    /**
     * Replaces the content inside the current list object; does nothing when no list object has
     * been given yet.
     */
    public void setList(List<SkillFavorite> list) {
        if (this.skillFavoriteListVo != null) {
            this.skillFavoriteListVo.setContent(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the next page's items into the held content list in place; when nothing is held yet
     * the incoming object is adopted as is, without a notify.
     */
    public void addList(SkillFavoriteListVo skillFavoriteListVo) {
        if (this.skillFavoriteListVo == null) {
            this.skillFavoriteListVo = skillFavoriteListVo;
        } else {
            this.skillFavoriteListVo.getContent().addAll(skillFavoriteListVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Needs a list object already set, since its content is read without a null check.
     */
    public List<SkillFavorite> getList() {
        return skillFavoriteListVo.getContent();
    }

    /**
     * 控制是否显示删除按钮
     */
    public void setDeleteBtnVisibility(boolean output) {
        if (output) {
            isShowDeleteBtn = true;
        } else
            isShowDeleteBtn = false;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // The log line dereferences the list directly, so it is wrapped to keep a null list from
        // throwing here; the return below counts a null list or null content as zero rows.
        try {
            LogUtil.i("get新技能 -> 收藏列表", "item count : " + this.skillFavoriteListVo.getContent().size());
        } catch (Exception ex) {
        }
        return this.skillFavoriteListVo == null || this.skillFavoriteListVo.getContent() == null ? 0 : this.skillFavoriteListVo.getContent().size();
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.adapter_right_slidingmenu_item, null);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setTag(holder);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Each row's data is the Skill inside the SkillFavorite at this position.
            final Skill skill = skillFavoriteListVo.getContent().get(position).getSkill();
            ViewHolder viewHolder = (ViewHolder) holder;
            // Image loading failures are swallowed so the title and delete button still bind.
            try {
                ImageUtil.loadImageToSmall(context, skill.getImagePath(), viewHolder.ivPhoto);
            } catch (Exception ex) {
            }
            viewHolder.tvTitle.setText(skill.getTitle());
            if (onItemClickListener != null) {
                // The position is captured at this bind; if rows shift before the next rebind, the
                // callback still reports this older position.
                viewHolder.ibDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnItemDeleteClick(skillFavoriteListVo, skill, position);
                    }
                });
            }

            if (isShowDeleteBtn) {
                viewHolder.ibDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ibDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public int getItemCount() {
        return skillFavoriteListVo == null || skillFavoriteListVo.getContent() == null ? 0 : skillFavoriteListVo.getContent().size();
    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvTitle)
        TextView  tvTitle;
        @Bind(R.id.ibDelete)
        ImageButton ibDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the page url and the share image by prefixing HttpConstants.API_HTTP_IMAGE_SERVER to
     * the skill's paths, the image path first passed through ImageUtil.changeUrl with "/small/".
     */
    public void goWebView(Skill skill) {
        Intent it = new Intent(context, AntCommonWebActivity.class);
        it.putExtra("url", HttpConstants.API_HTTP_IMAGE_SERVER + skill.getOriginalAction());
        Log.e("[IntentUrl]", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + HttpConstants.API_HTTP_IMAGE_SERVER + skill.getOriginalAction());
        it.putExtra("share_content", skill.getTitle());
        it.putExtra("share_title", skill.getTitle());
        it.putExtra("share_img", HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(skill.getImagePath(), "/small/"));
        // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the activity even when it is not
        // an Activity; EXCLUDE_FROM_RECENTS keeps the page out of the recent tasks list.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(it);
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }
}
