/*
 * Feeds a paged list of skill articles, held in a SkillVo, to an UltimateRecyclerView.
 * getItemViewType gives position 0 the header layout and positions 1 up to size-1 the item layout.
 * Any other view type gets the footer view supplied by FootNextPageCtrlViewCtrl. Header and item
 * rows both read skillVo.getContent() at the adapter position and show the image, title and a
 * collect icon chosen by isFavorite. A collect tap is routed to OnItemClickListener as collect or
 * cancel, and a photo tap opens the article through goWebView. Data arrives through setSkillList
 * (replace the page), setList (replace content) or addList (append the next page).
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.AntCommonWebActivity;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.vo.SkillVo;
import com.garritia.youchi.vo.serverobj.Skill;

import java.util.List;

public class GetNewSkillAdapter extends UltimateViewAdapter {

    private SkillVo skillVo;
    private Context context;
    private LayoutInflater inflater;
    /**
     * View type for position 0, drawn with the header layout.
     */
    public final static int TYPE_USER_LAYOUT = 1;
    /**
     * View type for positions 1 up to content size minus 1.
     */
    public final static int TYPE_HEALTH_ITEM = 2;
    /**
     * Supplies the view used as the load-more footer row.
     */
    private FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl;
    /**
     * The adapter only reports which action a tap asks for; it never changes isFavorite or the
     * icon itself.
     */
    public interface OnItemClickListener {
        void onItemCollectClick(Skill skill, int position);
        void onItemCancelCollectClick(Skill skill, int position);
        void onItemGoClick(Skill skill, int position);
    }
    /**
     * When null, collect icons get no click listener during bind.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GetNewSkillAdapter(Context context, SkillVo skillVo, FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl) {
        this.context = context;
        this.skillVo = skillVo;
        this.inflater = LayoutInflater.from(context);
        this.footAdapterNextPageCtrlViewCtrl = footAdapterNextPageCtrlViewCtrl;
    }

    /**
     * Replaces the whole page object and redraws; null is accepted and counts as zero items.
     */
    public void setSkillList(SkillVo skillVo) {
        this.skillVo = skillVo;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the content list and keeps the rest of the SkillVo; does nothing while no page
     * is held.
     */
    public void setList(List<Skill> list) {
        if (skillVo != null) {
            skillVo.setContent(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the next page's content to the current list, so both pages need non-null content.
     * When no page is held yet, the given page becomes the current one as it is.
     */
    public void addList(SkillVo skillVo) {
        if(this.skillVo==null)this.skillVo=skillVo;
        else{
            this.skillVo.getContent().addAll(skillVo.getContent());
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the live content list, not a copy, or null when no page is held.
     */
    public List<Skill> getList() {
        return  skillVo==null?null:skillVo.getContent();

    }

    @Override
    public int getAdapterItemCount() {
        // Counts only content rows; a null page or null content gives 0.
        return (skillVo==null||skillVo.getContent()==null)?0:skillVo.getContent().size();
    }

    /**
     * The size check comes first. With 3 skills: 0 is header, 1 and 2 are items, and 3 is the
     * footer (-1). With empty content, position 0 matches the size and becomes the footer, not the
     * header.
     */
    @Override
    public int getItemViewType(int position) {
        // 增加底部
        if (position == getAdapterItemCount()) {
            return -1;
        }else if (position == 0) {
            return TYPE_USER_LAYOUT;
        }else if (position<=skillVo.getContent().size()){

            return TYPE_HEALTH_ITEM;

        }
            return -1;

    }

    /**
     * Returns null; views are created by the overload that takes a viewType.
     */
    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UltimateRecyclerviewViewHolder holder=null;
        // -1 and any other unlisted type fall through to the footer branch.
        if (viewType == TYPE_USER_LAYOUT) {
            View view = inflater.inflate(R.layout.adapter_healthwiki_header, parent, false);
            holder=new HeaderViewHolder(view);
        } else if (viewType == TYPE_HEALTH_ITEM) {
            View view = inflater.inflate(R.layout.adapter_healthwiki_item, parent, false);
            holder=new ItemViewHolder(view);
        } else {
            //底部加载更多布局
            holder=new FootLoadMoreViewHolder(footAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeaderViewHolder) {
            // The header draws content item 0, so the first skill appears in the header layout
            // rather than as a normal item.
            final Skill skill = skillVo.getContent().get(position);
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Image loading errors are swallowed so the title, text and collect icon still get
            // bound.
            try {
                ImageUtil.loadImageToMedium(context, skill.getImagePath(), viewHolder.ivPhoto);
            } catch (Exception e) {
            }

            viewHolder.tvTitle.setText(skill.getTitle());
            viewHolder.tvContent.setText(skill.getDescription());

            //收藏
            if (skill.getIsFavorite() == Integer.valueOf("0")) {
                viewHolder.ivcollect.setImageResource(R.drawable.collect_default);
            } else {
                viewHolder.ivcollect.setImageResource(R.drawable.collect_click);
            }

            if (onItemClickListener != null) {
                viewHolder.ivcollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decided at tap time from the skill's current flag. Once the listener
                        // updates the skill, the next tap asks for the opposite action.
                        if (skill.getIsFavorite() == Integer.valueOf("0")) {// 没收藏
                            onItemClickListener.onItemCollectClick(skill, position);
                        } else {// 已经收藏
                            onItemClickListener.onItemCancelCollectClick(skill, position);
                        }
                    }
                });
            }

            // Tapping the photo opens the article page.
            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goWebView(skill);
                }
            });


        } else if (holder instanceof ItemViewHolder) {
            // Item rows index content with the raw adapter position, the same way the header does.
            final Skill skill = skillVo.getContent().get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            try {
                ImageUtil.loadImageToMedium(context, skill.getImagePath(), itemViewHolder.ivPhoto);
            } catch (Exception e) {
            }
            // Creation date is shown through DateUtils.formatterDateYYMMDD.
            itemViewHolder.tvTime.setText(DateUtils.formatterDateYYMMDD(skill.getCreatedDate()));
            itemViewHolder.tvTitle.setText(skill.getTitle());

            //收藏
            if (skill.getIsFavorite() == Integer.valueOf("0")) {
                itemViewHolder.ivcollect.setImageResource(R.drawable.collect_default);
            } else {
                itemViewHolder.ivcollect.setImageResource(R.drawable.collect_click);
            }

            if (onItemClickListener != null) {
                itemViewHolder.ivcollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (skill.getIsFavorite() == Integer.valueOf("0")) {// 没收藏
                            onItemClickListener.onItemCollectClick(skill, position);
                        } else {// 已经收藏
                            onItemClickListener.onItemCancelCollectClick(skill, position);
                        }
                    }
                });
            }

            itemViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goWebView(skill);
                }
            });
        }

    }

    /**
     * The url is API_HTTP_IMAGE_SERVER plus originalAction. Share extras use the title for both
     * content and title, and the share image is the path rewritten by ImageUtil.changeUrl with
     * "/small/". FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and any
     * exception is printed rather than thrown.
     */
    public void goWebView(Skill skill) {
        try {
            Intent intent = new Intent(context, AntCommonWebActivity.class);
            intent.putExtra("url", HttpConstants.API_HTTP_IMAGE_SERVER + skill.getOriginalAction());
            LogUtil.d("[IntentUrl]", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + HttpConstants.API_HTTP_IMAGE_SERVER + skill.getOriginalAction());
            intent.putExtra("share_content", skill.getTitle());
            intent.putExtra("share_title", skill.getTitle());
            intent.putExtra("share_img", HttpConstants.API_HTTP_IMAGE_SERVER+ImageUtil.changeUrl(skill.getImagePath(),"/small/"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every position gets header id 0; the visible header is the TYPE_USER_LAYOUT row, not these
     * header callbacks.
     */
    @Override
    public long generateHeaderId(int position) {
         return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
         return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    // 底部加载更多布局
    static class FootLoadMoreViewHolder extends  UltimateRecyclerviewViewHolder {

        /**
         * Wraps the footer view; it has no bound fields.
         */
        public FootLoadMoreViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Views of the position-0 layout, adapter_healthwiki_header, bound by ButterKnife.
     */
    static class HeaderViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.ivcollect)
        ImageView ivcollect;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the adapter_healthwiki_item rows, bound by ButterKnife.
     */
    static class ItemViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivcollect)
        ImageView ivcollect;
        @Bind(R.id.llItem)
        LinearLayout llItem;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
