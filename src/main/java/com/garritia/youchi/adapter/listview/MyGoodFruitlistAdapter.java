/*
 * Feeds a recycler list built from UserMessage entries. Each row shows the attached recipe's
 * photo, like count and title together with the avatar, name and level of the message's user. Data
 * sits in a UserMessageVo whose content list is replaced by setList or extended by addList, and
 * both notify the adapter once data already exists. Binding first blanks every field of the
 * recycled holder, then fills the fields in order inside a try block. Last, it wires the row and
 * the share button to the OnItemClickListener when one is set.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserMessage;

import java.util.List;

/**
 * 我爱的
 *
 */
public class MyGoodFruitlistAdapter extends UltimateViewAdapter {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private UserMessageVo userMessageVo;
    private LayoutInflater inflater;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    public interface OnItemClickListener{
        void onItemClick(long recipeId);

        void onItemShare(Recipe recipe);
    }

    /**
     * Handlers are attached during binding, so a listener set after rows are bound reaches only
     * rows bound later.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyGoodFruitlistAdapter(Context context , UserMessageVo userMessageVo, FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl){
        this.context = context;
        this.userMessageVo = userMessageVo;
        inflater = LayoutInflater.from(context);
        this.footNextPageCtrlViewCtrl = footNextPageCtrlViewCtrl;
    }
    public void setUserMessageVo(UserMessageVo userMessageVo){
        this.userMessageVo = userMessageVo;
        notifyDataSetChanged();
    }
    /**
     * When no data object exists yet, the given one is adopted without a notification. After that,
     * each call replaces only the content list of the current object and rebinds all rows.
     */
    public void setList(UserMessageVo userMessageVo){
        if (this.userMessageVo == null){
            this.userMessageVo = userMessageVo;
        }else{
            // 清空当前已经加载的所有内存，实现刷新功能
            this.userMessageVo.setContent(userMessageVo.getContent());
            notifyDataSetChanged();
        }
    }
    /**
     * Same first-call rule as setList; later calls append, e.g. 20 loaded rows plus a page of 10
     * become 30, which needs the current content list to be non-null.
     */
    public void addList(UserMessageVo userMessageVo){
        if (this.userMessageVo == null){
            this.userMessageVo = userMessageVo;
        }else{
            // 实现数据追加功能
            this.userMessageVo.getContent().addAll(userMessageVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Throws NullPointerException before any data has been set.
     */
    public List<UserMessage> getList() {
        return userMessageVo.getContent();
    }

    @Override
    public int getAdapterItemCount() {
        // Zero while there is no data object or no content list.
        return userMessageVo==null || userMessageVo.getContent()==null ? 0 : userMessageVo.getContent().size();

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = inflater.inflate(R.layout.adapter_mygood_fruitlist_item, null);
        ViewHolder vh=new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final Recipe recipe = userMessage.getRecipe();

            //如果position==0，动态计算并设置它的MarginTop
            if (position == 0){
                //获取LayoutParams
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.llLayout.getLayoutParams();
                //设置它的上边距
                lp.topMargin = WindowInfoUtils.getPxFromDip(context, 42);
                //重新设置给View
                viewHolder.llLayout.setLayoutParams(lp);
            } else {
                // Recycled holders need the margin reset. Here it goes to 0 rather than to the
                // value from the layout file, so only the first row is spaced from the top.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.llLayout.getLayoutParams();
                lp.topMargin = 0;
                viewHolder.llLayout.setLayoutParams(lp);
            }


            // Blanking first means a row whose fill fails part way keeps none of the holder's
            // previous data.
            viewHolder.ivPhoto.setImageDrawable(null);
            viewHolder.tvGoodNumber.setText("");
            viewHolder.tvTitle.setText("");
            viewHolder.ivUserPhoto.setImageDrawable(null);
            viewHolder.tvName.setText("");
            viewHolder.tvUserLevel.setText("");
            // Fields are filled in order, and an exception stops the rest. With a null recipe
            // every field stays blank; with a recipe but no user, the photo, like count and title
            // show while the user fields stay blank.
            try {
                //加载推荐的图片
                ImageUtil.loadImageToMedium(context, recipe.getImagePath(), viewHolder.ivPhoto);
                //设置推荐的点赞数
                viewHolder.tvGoodNumber.setText(String.valueOf(recipe.getLikeCount()));

                //设置推荐的名称
                viewHolder.tvTitle.setText(recipe.getName());
                //加载用户的头像
                ImageUtil.loadImageToSmall(context, userMessage.getUser().getImagePath(), viewHolder.ivUserPhoto);
                //用户的名称
                viewHolder.tvName.setText(userMessage.getUser().getNickName());
                //用户的等级
                viewHolder.tvUserLevel.setText(userMessage.getUser().getLevelName());
            } catch (Exception e) {
            }
            // Handlers are attached only when a listener exists at bind time, and both skip the
            // callback when the recipe is null.
            if (onItemClickListener != null){
                //点击推荐，跳入详细页面
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recipe != null) {
                            onItemClickListener.onItemClick(recipe.getId());
                        }
                    }
                });
                //点击推荐，分享
                viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recipe != null) {
                            // The whole Recipe object is handed over here, while the row click
                            // passes only its id.
                            onItemClickListener.onItemShare(recipe);
                        }
                    }
                });
            }


        }

    }

    static class ViewHolder extends UltimateViewAdapter.UltimateRecyclerviewViewHolder{
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvGoodNumber)
        TextView tvGoodNumber;//推荐点赞数
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;//用户头像
        @Bind(R.id.tvName)
        TextView tvName;//用户名称
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;//用户等级
        @Bind(R.id.btnShare)
        Button btnShare;//分享

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public long generateHeaderId(int position) {
        // Header hooks: every position gets header id 0, no header holder is created and header
        // binding does nothing.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder view, int position) {

    }
}
