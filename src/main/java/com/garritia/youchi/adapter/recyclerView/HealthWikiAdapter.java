/*
 * Feeds a RecyclerView of health knowledge articles from a KnowledgeVo page. Position 0 shows the
 * first article as a large header card, later positions show compact rows, and the position just
 * past the data shows the load-more footer view supplied by FootNextPageCtrlViewCtrl.
 * getItemViewType picks the kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it from the list entry at the same index. Favorite-icon taps go to an
 * OnItemClickListener, which must be set before rows are bound, while photo taps open the article
 * through goWebView. setList and addList change the shared content and redraw every row.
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
import com.garritia.youchi.vo.KnowledgeVo;
import com.garritia.youchi.vo.serverobj.Knowledge;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class HealthWikiAdapter extends UltimateViewAdapter {

    /**
     * View-type codes returned by getItemViewType; the footer uses -1 rather than a named
     * constant.
     */
    public static final int TYPE_USER_LAYOUT = 1;
    public static final int TYPE_HEALTH_ITEM = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Supplies the footer view, which onCreateViewHolder wraps in a holder whenever the footer
     * type is requested.
     */
    private FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl;
    /**
     * Holds the page whose content list backs every article position; getList, setList and addList
     * all work on it.
     */
    private KnowledgeVo knowledgeVo;

    /**
     * Read at bind time: rows bound while it is null get no favorite-click handler until they are
     * bound again.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HealthWikiAdapter(Context context, KnowledgeVo knowledgeVo, FootNextPageCtrlViewCtrl viewCtrl) {
        this.context = context;
        this.knowledgeVo = knowledgeVo;
        this.inflater = LayoutInflater.from(context);
        this.footAdapterNextPageCtrlViewCtrl = viewCtrl;
    }

    public List<Knowledge> getList() {
        return knowledgeVo.getContent();
    }

    /**
     * Does nothing when no KnowledgeVo was given, so the list is dropped rather than stored.
     */
    public void setList(List<Knowledge> list) {
        if (knowledgeVo != null) {
            knowledgeVo.setContent(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the incoming page's articles to the current content and redraws the whole list; the
     * incoming page becomes the holder only when none exists yet.
     */
    public void addList(KnowledgeVo knowledgeVo) {
        if (this.knowledgeVo == null) {
            this.knowledgeVo = knowledgeVo;
        }
        this.knowledgeVo.getContent().addAll(knowledgeVo.getContent());
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        if (knowledgeVo != null && knowledgeVo.getContent()!= null) {
            return knowledgeVo.getContent().size();
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int p = position;
        if (p == getAdapterItemCount()) return -1;
        if (p == 0) return TYPE_USER_LAYOUT;//头部  大图
        if (p <= knowledgeVo.getContent().size()) return TYPE_HEALTH_ITEM;//列表
        return -1;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        //末尾不用实现
        return null;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        UltimateRecyclerviewViewHolder holder;
        if (viewType == TYPE_USER_LAYOUT) {
            // Inflating against the parent applies the layout_* attributes on the layout's root
            // element.
            View v = inflater.inflate(R.layout.adapter_healthwiki_header, viewGroup, false);
            holder = new HeaderViewHolder(v);
        } else if (viewType == TYPE_HEALTH_ITEM) {
            View v = inflater.inflate(R.layout.adapter_healthwiki_item, viewGroup, false);
            holder = new ItemViewHolder(v);
        } else {//foot
            // The footer view comes ready-made from the controller instead of being inflated here.
            holder = new FootLoadMoreViewHolder(footAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        if (viewholder instanceof HeaderViewHolder) {
            final Knowledge knowledge = knowledgeVo.getContent().get(position);
            HeaderViewHolder headerVH = (HeaderViewHolder) viewholder;

            ImageUtil.loadImageToMedium(context, knowledge.getImagePath(), headerVH.ivPhoto);

            headerVH.tvTitle.setText(knowledge.getTitle());
            headerVH.tvContent.setText(knowledge.getContent());

            // The icon is set in both branches because holders are recycled and would otherwise
            // keep the previous article's icon.
            if(knowledge.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE){
                headerVH.ivcollect.setImageResource(R.drawable.collect_default);
            } else{
                headerVH.ivcollect.setImageResource(R.drawable.collect_click);
            }

            if (onItemClickListener != null) {
                // The favorite state is read again at tap time, so the listener is asked to
                // collect or cancel according to the article's current value, not the value it had
                // when bound.
                headerVH.ivcollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(knowledge.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE){
                            onItemClickListener.onItemCollectClick(knowledgeVo, knowledge, position);
                        }else {
                            onItemClickListener.onItemCancelCollectClick(knowledgeVo, knowledge, position);
                        }
                    }
                });
            }

            // Photo taps go straight to goWebView and do not pass through the listener.
            headerVH.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goWebView(knowledge);
                }
            });

        } else if (viewholder instanceof ItemViewHolder) {
            final Knowledge knowledge = knowledgeVo.getContent().get(position);
            ItemViewHolder itemVH = (ItemViewHolder) viewholder;

            ImageUtil.loadImageToMedium(context, knowledge.getImagePath(), itemVH.ivPhoto);

            // Only rows show the creation date; the header shows the content text instead.
            itemVH.tvTime.setText(DateUtils.formatterDateYYMMDD(knowledge.getCreatedDate()));
            itemVH.tvTitle.setText(knowledge.getTitle());

            if(knowledge.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE){
                itemVH.ivcollect.setImageResource(R.drawable.collect_default);
            }else{
                itemVH.ivcollect.setImageResource(R.drawable.collect_click);
            }

            if (onItemClickListener != null) {
                itemVH.ivcollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(knowledge.getIsFavorite() == VoParamConstant.FAVORITE_TYPE_UNFAVORITE){
                            onItemClickListener.onItemCollectClick(knowledgeVo, knowledge, position);
                        }else {
                            onItemClickListener.onItemCancelCollectClick(knowledgeVo, knowledge, position);
                        }
                    }
                });
            }

            itemVH.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goWebView(knowledge);
                }
            });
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
     * Callbacks receive the whole page, the tapped article and its adapter position, so the caller
     * can change the favorite state and refresh.
     */
    public interface OnItemClickListener {
        public void onItemGoClick(KnowledgeVo knowledgeVo, Knowledge knowledge, int position);
        public void onItemCollectClick(KnowledgeVo knowledgeVo, Knowledge knowledge, int position);
        public void onItemCancelCollectClick(KnowledgeVo knowledgeVo, Knowledge knowledge, int position);
    }

    /**
     * ButterKnife fills these fields from adapter_healthwiki_header when the holder is built.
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

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * ButterKnife fills these fields from adapter_healthwiki_item when the holder is built.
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

        ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Wraps the controller's footer view with no bound fields; onBindViewHolder leaves it
     * untouched.
     */
    static class FootLoadMoreViewHolder extends UltimateRecyclerviewViewHolder {
        public FootLoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The page URL is the image server base followed by the article's originalAction. The share
     * image is that same base followed by the image path after ImageUtil.changeUrl rewrites it
     * with "/small/".
     */
    public void goWebView(Knowledge knowledge) {
        Intent intent = new Intent(context, AntCommonWebActivity.class);
        intent.putExtra("url", HttpConstants.API_HTTP_IMAGE_SERVER + knowledge.getOriginalAction());
        LogUtil.e("[IntentUrl]", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + HttpConstants.API_HTTP_IMAGE_SERVER + knowledge.getOriginalAction());

        //分享到第三方所需的参数
        intent.putExtra("share_content", knowledge.getTitle());
        intent.putExtra("share_title", knowledge.getTitle());
        intent.putExtra("share_img",
                HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(knowledge.getImagePath(), "/small/"));

        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an Activity,
        // and FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the page out of the recent tasks list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

}
