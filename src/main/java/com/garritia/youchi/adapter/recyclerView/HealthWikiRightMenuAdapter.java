/*
 * Lists the user's favorite knowledge articles in a side menu, one row per KnowledgeFavorite, each
 * showing the title and a small image of the wrapped Knowledge. Rows are inflated in
 * onCreateViewHolder and filled by list index in onBindViewHolder. setDeleteBtnVisibility changes
 * a flag that every row reads on its next bind. Delete taps go to the OnItemClickListener along
 * with the favorite page and position.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.KnowledgeFavoriteVo;
import com.garritia.youchi.vo.serverobj.Knowledge;
import com.garritia.youchi.vo.serverobj.KnowledgeFavorite;

import java.util.List;

public class HealthWikiRightMenuAdapter extends UltimateViewAdapter {
    private Context context;
    private LayoutInflater inflater;
    private KnowledgeFavoriteVo knowledgeFavoriteVo;
    private OnItemClickListener onItemClickListener;
    /**
     * Shared by all rows, and it only shows on screen once rows rebind, which
     * setDeleteBtnVisibility triggers.
     */
    private boolean isShowDeleteBtn = false;

    public HealthWikiRightMenuAdapter(Context context, KnowledgeFavoriteVo knowledgeFavoriteVo) {
        this.context = context;
        this.knowledgeFavoriteVo = knowledgeFavoriteVo;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<KnowledgeFavorite> getList() {
        return knowledgeFavoriteVo.getContent();
    }

    /**
     * Unlike addList, it does not check for a missing page, so it needs one to have been given.
     */
    public void setList(List<KnowledgeFavorite> list) {
        knowledgeFavoriteVo.setContent(list);
        notifyDataSetChanged();
    }

    public void addList(KnowledgeFavoriteVo knowledgeFavoriteVo) {
        if (this.knowledgeFavoriteVo == null) {
            this.knowledgeFavoriteVo = knowledgeFavoriteVo;
        }
        this.knowledgeFavoriteVo.getContent().addAll(knowledgeFavoriteVo.getContent());
        notifyDataSetChanged();
    }

    /**
     * Redraws every row because the flag is read per row in onBindViewHolder.
     */
    public void setDeleteBtnVisibility(boolean isShow) {
        if (isShow) {
            isShowDeleteBtn = true;
        } else {
            isShowDeleteBtn = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return (knowledgeFavoriteVo != null && knowledgeFavoriteVo.getContent() != null) ? knowledgeFavoriteVo.getContent().size() : 0;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // With a null parent the layout root's layout_* attributes are not applied. setTag lets
        // code that holds only the view find its holder.
        View view = inflater.inflate(R.layout.adapter_right_slidingmenu_item, null);
        UltimateRecyclerviewViewHolder vh = new ViewHolder(view);
        view.setTag(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder){
            // Each favorite entry wraps a Knowledge, which supplies the image and the title.
            final Knowledge knowledge = knowledgeFavoriteVo.getContent().get(position).getKnowledge();
            ViewHolder vh = (ViewHolder) viewHolder;

            ImageUtil.loadImageToSmall(context, knowledge.getImagePath(), vh.ivPhoto);

            vh.tvTitle.setText(knowledge.getTitle());

            // Attached only if a listener exists at bind time. The position is captured at bind,
            // so a row that moves without rebinding reports its old position.
            if(onItemClickListener != null){
                vh.ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnItemDeleteClick(knowledgeFavoriteVo, knowledge, position);
                    }
                });
            }

            // Both branches are set because recycled holders would otherwise keep the last
            // visibility.
            if (isShowDeleteBtn) {
                vh.ibDelete.setVisibility(View.VISIBLE);
            } else {
                vh.ibDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    /**
     * Delete callbacks receive the favorite page, the wrapped article and the row position.
     */
    public interface OnItemClickListener {
        public void onItemGoClick(Knowledge knowledge, int position);

        public void onItemCollectClick(KnowledgeFavoriteVo knowledgeFavoriteVo, Knowledge knowledge, int position);

        public void OnItemDeleteClick(KnowledgeFavoriteVo knowledgeFavoriteVo, Knowledge knowledge, int position);
    }

    /**
     * ButterKnife fills these fields from adapter_right_slidingmenu_item when the holder is built.
     */
    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ibDelete)
        ImageButton ibDelete;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
