/*
 * Lists health wiki materials: the first material appears as a large header card with its
 * description, the rest as dated rows, and a load-more footer follows. getItemViewType maps each
 * position to a layout, onCreateViewHolder(ViewGroup, int) builds the matching holder, and
 * onBindViewHolder fills it from the GoodMaterialVo content at the same index, so header and rows
 * share one list. The footer view is not inflated here but taken from the FootNextPageCtrlViewCtrl
 * passed to the constructor. Tapping a photo in either card opens the material's page through
 * goWebView. Pages arrive through addList, which appends, or setList and setKnowledgeVo, which
 * replace.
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
import com.garritia.youchi.vo.GoodMaterialVo;
import com.garritia.youchi.vo.serverobj.GoodMaterial;

import java.util.List;

/**
 * 健康维基
 */
public class GoodMaterialAdapter extends UltimateViewAdapter {

    /**
     * Single source of all cards; the header card is its element 0, not a separate object.
     */
    private GoodMaterialVo goodMaterialVo;
    private LayoutInflater inflater;
    private Context context;

    /**
     * View types returned by getItemViewType; anything else, which here is -1, is treated as the
     * footer.
     */
    public static final int TYPE_USER_LAYOUT = 1;
    public static final int TYPE_HEALTH_ITEM = 2;


    /**
     * Supplies the footer view used for any view type other than the two constants.
     */
    private FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl;


    public GoodMaterialAdapter(Context context, GoodMaterialVo goodMaterialVo, FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl) {
        this.context = context;
        this.goodMaterialVo = goodMaterialVo;
        inflater = LayoutInflater.from(context);
        this.footAdapterNextPageCtrlViewCtrl = footAdapterNextPageCtrlViewCtrl;
    }


    public void setKnowledgeVo(GoodMaterialVo goodMaterialVo) {
        this.goodMaterialVo = goodMaterialVo;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page's content into the held list in place; when nothing is held yet the
     * incoming object is adopted without a notify.
     */
    public void addList(GoodMaterialVo goodMaterialVo) {
        if (this.goodMaterialVo == null) {
            this.goodMaterialVo = goodMaterialVo;
        } else {
            this.goodMaterialVo.getContent().addAll(goodMaterialVo.getContent());
            notifyDataSetChanged();
        }
    }


    /**
     * Returns null rather than throwing when no data is held yet.
     */
    public List<GoodMaterial> getList() {
        return goodMaterialVo == null ? null : goodMaterialVo.getContent();
    }

    /**
     * Swaps in the new page's content while keeping the held object; the first call just adopts
     * the object, again without a notify.
     */
    public void setList(GoodMaterialVo goodMaterialVo) {
        if (this.goodMaterialVo == null) {
            this.goodMaterialVo = goodMaterialVo;
        } else {
            this.goodMaterialVo.setContent(goodMaterialVo.getContent());
            notifyDataSetChanged();
        }

    }


    @Override
    public int getAdapterItemCount() {
        return goodMaterialVo == null || goodMaterialVo.getContent() == null ? 0 : goodMaterialVo.getContent().size();
    }


    @Override
    public int getItemViewType(int position) {

        // the position after the last item is the load-more footer
        if (position == getAdapterItemCount())
            return -1;
        // Example with three materials: position 0 gives TYPE_USER_LAYOUT, 1 and 2 give
        // TYPE_HEALTH_ITEM, and 3 equals the count so it already returned -1 above and becomes the
        // footer.
        if (position == 0) {
            LogUtil.d("HUGO", "getItemViewType ： position " + position);
            return TYPE_USER_LAYOUT;
        }
        if (position != 0 && position <= goodMaterialVo.getContent().size()) {
            LogUtil.d("HUGO", "getItemViewType ：  position : " + position + ", list : " + goodMaterialVo.getContent().size());
            return TYPE_HEALTH_ITEM;
        }
        return -1;

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {


        // Holders are built in the two-argument overload below, which receives the view type.
        return null;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Layouts are inflated against the parent but not attached, so the RecyclerView attaches
        // them itself.
        if (viewType == TYPE_USER_LAYOUT) {
            View itemView = inflater.inflate(R.layout.adapter_healthwiki_header, parent, false);
            UltimateRecyclerviewViewHolder viewHolder = new HeaderViewHolder(itemView);
            return viewHolder;
        }
        if (viewType == TYPE_HEALTH_ITEM) {
            View itemView = inflater.inflate(R.layout.adapter_healthwiki_item, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(itemView);
            return viewHolder;
        }

        // Any unmatched type, here -1 from the footer position, gets a holder around the view from
        // getNextPageCtrlView.
        return new FootLoadMoreViewHolder(footAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        LogUtil.d("HUGO", "position : " + position + ", list : " + getAdapterItemCount());
        // Header and item cards both index the content list by adapter position, so the header
        // shows element 0 and row n shows element n, with nothing skipped for the header.
        if (holder instanceof HeaderViewHolder) {
            final GoodMaterial goodMaterial = goodMaterialVo.getContent().get(position);
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

            // Image failures are swallowed so the text fields still bind.
            try {
                ImageUtil.loadImageToMedium(context, goodMaterial.getImagePath(), viewHolder.ivPhoto);
            } catch (Exception ex) {
            }
            viewHolder.tvTitle.setText(goodMaterial.getTitle());
            viewHolder.tvContent.setText(goodMaterial.getDescription());
            // The collect icon is hidden in both card layouts.
            viewHolder.ivcollect.setVisibility(View.GONE);

            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goWebView(goodMaterial);
                }
            });

        } else if (holder instanceof ItemViewHolder) {
            final GoodMaterial goodMaterial = goodMaterialVo.getContent().get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            try {
                ImageUtil.loadImageToMedium(context, goodMaterial.getImagePath(), itemViewHolder.ivPhoto);
            } catch (Exception ex) {
            }
            // Only item rows show a creation date, formatted by DateUtils.formatterDateYYMMDD;
            // only the header shows the description.
            itemViewHolder.tvTime.setText(DateUtils.formatterDateYYMMDD(goodMaterial.getCreatedDate()));
            itemViewHolder.tvTitle.setText(goodMaterial.getTitle());
            itemViewHolder.ivcollect.setVisibility(View.GONE);

            itemViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goWebView(goodMaterial);
                }
            });

        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    static class FootLoadMoreViewHolder extends UltimateRecyclerviewViewHolder {

        public FootLoadMoreViewHolder(View footView) {
            super(footView);
        }
    }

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

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivcollect)
        ImageView ivcollect;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The page url is HttpConstants.API_HTTP_IMAGE_SERVER plus the material's original action, and
     * the share image is the same server prefix plus the image path turned by ImageUtil.changeUrl
     * with "/small/"; title serves as both share title and content. No intent flags are set before
     * starting the activity from the adapter's context.
     */
    public void goWebView(GoodMaterial goodMaterial) {
        Intent it = new Intent(context, AntCommonWebActivity.class);
        it.putExtra("url", HttpConstants.API_HTTP_IMAGE_SERVER + goodMaterial.getOriginalAction());
        LogUtil.d("[IntentUrl]", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + HttpConstants.API_HTTP_IMAGE_SERVER + goodMaterial.getOriginalAction());
        it.putExtra("share_content", goodMaterial.getTitle());
        it.putExtra("share_title", goodMaterial.getTitle());
        it.putExtra("share_img", HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(goodMaterial.getImagePath(), "/small/"));
        context.startActivity(it);
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }
}
