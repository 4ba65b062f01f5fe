/*
 * Lists the comments of a RecipeCommentVo page by page, showing each comment's author picture,
 * name, level, text and time. The adapter holds one RecipeCommentVo. addRecipeCommentVo adopts the
 * first one it is given and appends the content of later ones to it, then redraws. The row count
 * comes from that object's content list, and a tap on a row's reply button goes to the
 * OnItemClickListener. The header methods UltimateViewAdapter requires return fixed values.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.RecipeCommentVo;
import com.garritia.youchi.vo.serverobj.RecipeComment;

import java.util.List;

public class CommentAdapter extends UltimateViewAdapter {

    static class ViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder {
        @Bind(R.id.imageview_userpic)
        ImageView imageviewUserpic;
        @Bind(R.id.textview_username)
        TextView textviewUsername;
        @Bind(R.id.textview_content)
        TextView textviewContent;
        @Bind(R.id.textview_user_level)
        TextView textviewUserLevel;
        @Bind(R.id.textview_datetime)
        TextView textviewDatetime;
        @Bind(R.id.button_reply)
        Button buttonReply;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds every loaded comment; later pages are merged into this object's content list instead
     * of being kept separately.
     */
    private RecipeCommentVo recipeCommentVo;

    public CommentAdapter(Context context, RecipeCommentVo _recipeCommentVo) {
        this.context = context;
        this.recipeCommentVo = _recipeCommentVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rows bound by this adapter call only onItemReplyClick.
     */
    public interface OnItemClickListener {
        void onItemClick(RecipeComment recipeComment, int position);
        void onItemReplyClick(RecipeComment recipeComment, int position);
    }

    public void setOnItemClickListener(OnItemClickListener _onItemClickListener) {
        this.onItemClickListener = _onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * With 10 comments loaded and a new page of 5, the existing content list grows in place to 15,
     * and the new RecipeCommentVo object itself is not kept.
     */
    public void addRecipeCommentVo(RecipeCommentVo _recipeCommentVo) {
        if (recipeCommentVo == null) {
            recipeCommentVo = _recipeCommentVo;
        } else {
            recipeCommentVo.getContent().addAll(_recipeCommentVo.getContent());
        }
        notifyDataSetChanged();
    }

    public List<RecipeComment> getList() {
        return recipeCommentVo.getContent();
    }

    /**
     * Returns 0 while nothing has been loaded or when the loaded object has no content list.
     */
    @Override
    public int getAdapterItemCount() {
        return recipeCommentVo != null && recipeCommentVo.getContent() != null ? recipeCommentVo.getContent().size() : 0;
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // One row layout serves every position.
        View rootView = inflater.inflate(R.layout.layout_foodiehome_comment, null);
        UltimateViewAdapter.UltimateRecyclerviewViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;
            // The position indexes the same content list that getAdapterItemCount counts. The
            // level label is the level string resource followed by the level name, and the
            // creation time is formatted through DateUtils.formatterDate.
            final RecipeComment recipeComment = recipeCommentVo.getContent().get(position);
            //食客头像
            ImageUtil.loadImageToSmall(context, recipeComment.getUserImage(), viewHolder.imageviewUserpic);

            //食客用户名
            viewHolder.textviewUsername.setText(recipeComment.getUserName());

            //食客评论内容
            viewHolder.textviewContent.setText(recipeComment.getComment());

            //食客等级
            viewHolder.textviewUserLevel.setText(context.getResources().getString(R.string.level) + recipeComment.getLevelName());

            //评论时间
            viewHolder.textviewDatetime.setText(DateUtils.formatterDate(recipeComment.getCreatedDate()));

            // The reply handler is attached only when a listener is set, and it reports the
            // position captured at this bind.
            if (onItemClickListener != null) {
                viewHolder.buttonReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemReplyClick(recipeComment, position);
                    }
                });
            }
        }
    }

    /**
     * Every position gets header id 0.
     */
    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    /**
     * No header holder is created, so onBindHeaderViewHolder has nothing to fill.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
